/*
 * Keeps one decoded image object, set once and handed back unchanged by get.
 */
package unnamed;

/** A decoded image. */
public class ImageHolder {
    private final Object image;

    public ImageHolder(Object image) {
        this.image = image;
    }

    public Object get() {
        return image;
    }
}
