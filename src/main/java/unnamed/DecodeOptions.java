/*
 * When ImageDecoder reports an image header, asks it to scale the output to the width and height
 * fixed at construction, whatever the source's own size.
 */
package unnamed;

import android.graphics.ImageDecoder;

/** Decodes an image at the requested size. */
public class DecodeOptions implements ImageDecoder.OnHeaderDecodedListener {
    private final int width;
    private final int height;

    public DecodeOptions(int width, int height, ImageSource options) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        decoder.setTargetSize(width, height);
    }
}
