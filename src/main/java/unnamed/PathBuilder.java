/*
 * Builds a file path by putting the platform separator between a base and each appended name.
 */
package unnamed;

import java.io.File;

/** Joins a directory and names into a path. */
public final class PathBuilder {
    private final StringBuilder path;

    private PathBuilder(String base) {
        path = new StringBuilder(base);
    }

    public static PathBuilder create(String base) {
        return new PathBuilder(base);
    }

    public PathBuilder append(String name) {
        // Each name is added after a separator, so create("/d").append("a").append("b") gives
        // "/d/a/b" on Unix.
        path.append(File.separator).append(name);
        return this;
    }

    @Override
    public String toString() {
        return path.toString();
    }
}
