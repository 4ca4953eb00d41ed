package unnamed;

/** The pool decoded bitmaps come from. */
public class ImageContext {
}
