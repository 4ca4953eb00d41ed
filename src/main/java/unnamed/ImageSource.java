package unnamed;

/** The options an image is decoded or encoded with. */
public class ImageSource {
}
