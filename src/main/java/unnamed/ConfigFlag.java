/*
 * Holds one mutable boolean flag, which is false until something sets it.
 */
package unnamed;

public final class ConfigFlag {
    public boolean enabled;
}
