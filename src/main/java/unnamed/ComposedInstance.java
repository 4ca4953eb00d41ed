package unnamed;

import java.util.function.Supplier;

/** An instance made of seven parts, held as their suppliers: main, first, second, third, factory, settings, store. */
public final class ComposedInstance {
    /**
     * A shared sentinel, meaningful only when compared by identity.
     */
    public static final Object defaultValue = new Object();
    public final Supplier<?>[] parts;

    public ComposedInstance(InstanceSupplier main, InstanceSupplier first, InstanceSupplier second, InstanceSupplier third,
            FactorySupplier factory, SettingsSupplier settings, StoreSupplier store) {
        // The order is fixed: index 0 is main and 6 is store. Index lookups depend on it.
        parts = new Supplier<?>[] {main, first, second, third, factory, settings, store};
    }
}
