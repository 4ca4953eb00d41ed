package unnamed;

import java.util.Random;

/** Gives the Random to draw numbers from. */
public abstract class AbstractRandomProvider {
    /**
     * Subclasses choose the Random; a seeded one gives repeatable draws.
     */
    public abstract Random getRandom();
}
