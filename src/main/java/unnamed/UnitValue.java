/*
 * Shared constant value object whose string form reads kotlin.Unit.
 */
package unnamed;

public final class UnitValue {
    public static final UnitValue UNIT = new UnitValue();

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
