/*
 * Adds a zero DEFAULT_VALUE constant on top of the AbstractBaseFlags base class.
 */
package unnamed;

public abstract class Constants extends AbstractBaseFlags {
    public static final int DEFAULT_VALUE = 0;
}
