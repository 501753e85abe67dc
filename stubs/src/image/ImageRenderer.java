// Stand-in: no class behind this name can be had; media3's ImageRenderer with its default decoder and no image output.
package image;

import androidx.media3.exoplayer.image.ImageDecoder;

public final class ImageRenderer extends androidx.media3.exoplayer.image.ImageRenderer {
    public ImageRenderer(final Object config) {
        super(ImageDecoder.Factory.DEFAULT, null);
    }
}
