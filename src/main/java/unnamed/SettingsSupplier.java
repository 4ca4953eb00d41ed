package unnamed;

import java.util.function.Supplier;

/** Supplies one part of a ComposedInstance. */
public interface SettingsSupplier extends Supplier<Object> {
}
