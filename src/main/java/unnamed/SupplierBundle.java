package unnamed;

/** The suppliers of the parts that a ComposedInstance is built from. */
public final class SupplierBundle {
    /**
     * Every field is an untyped Object and starts null until set.
     */
    public Object mainSupplier;
    public Object firstSupplier;
    public Object secondSupplier;
    public Object thirdSupplier;
    public Object factorySupplier;
    public Object settingsSupplier;
    public Object storeSupplier;
}
