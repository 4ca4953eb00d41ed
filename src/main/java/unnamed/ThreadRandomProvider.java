/*
 * Supplies a Random fetched from a ThreadLocalHolder, checking that it is non-null before casting
 * and returning it.
 */
package unnamed;

import java.util.Random;

public final class ThreadRandomProvider extends AbstractRandomProvider {
    public final ThreadLocalHolder randomHolder = new ThreadLocalHolder(1);

    @Override
    public final Random getRandom() {
        Object random = randomHolder.get();
        MigrationUtil.checkNotNullExpressionValue(random, "get(...)");
        return (Random) random;
    }
}
