package unnamed;

/** A named view attribute and the kind of value its setter takes. */
public class ViewAttribute {
    public enum Type { INT_TYPE, FLOAT_TYPE, COLOR_DRAWABLE_TYPE, COLOR_TYPE, STRING_TYPE, BOOLEAN_TYPE, DIMENSION_TYPE }

    /**
     * Both fields are mutable after construction.
     */
    public String name;
    public Type type;

    public ViewAttribute(String name, Type type) {
        this.name = name;
        this.type = type;
    }
}
