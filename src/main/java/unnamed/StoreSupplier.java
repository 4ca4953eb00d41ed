package unnamed;

import java.util.function.Supplier;

/** Supplies one part of a ComposedInstance. */
public interface StoreSupplier extends Supplier<Object> {
}
