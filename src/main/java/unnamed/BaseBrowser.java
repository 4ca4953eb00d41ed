package unnamed;

/** Base of the app's browsers; the sort type orders a listing (0 name, 1 name reversed, 2 modified time, 3 modified time reversed). */
public abstract class BaseBrowser {
    /**
     * Holds one of 0 to 3, as listed in the class comment.
     */
    public int sortType;
}
