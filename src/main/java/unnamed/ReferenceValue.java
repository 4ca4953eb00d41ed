package unnamed;

/** A value that is set once into a field. */
public final class ReferenceValue {
}
