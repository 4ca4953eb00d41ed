package unnamed;

/** Base of the app's browsers. */
public abstract class BaseBrowser {
}
