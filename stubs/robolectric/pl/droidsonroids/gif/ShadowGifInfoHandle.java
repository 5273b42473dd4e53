// Stand-in for the native decoder of android-gif-drawable 1.2.28 (pl.droidsonroids.gif.GifInfoHandle),
// whose native library is built for Android only and can't load under Robolectric: this shadow skips
// the library load and decodes with javax.imageio (size, frame count, first frame), so GifDrawable and
// GifImageView show the GIF's first frame. Named in robolectric.properties.
package pl.droidsonroids.gif;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;

import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = GifInfoHandle.class, isInAndroidSdk = false)
public class ShadowGifInfoHandle {

    private int width;
    private int height;
    private int frames;
    private int[] firstFrame;
    private boolean recycled;

    @Implementation
    protected static void __staticInitializer__() {
        // no native library to load
    }

    /** The way GifDrawable(Resources, int) opens a drawable or raw resource. */
    @Implementation
    protected void __constructor__(AssetFileDescriptor afd) throws IOException {
        try {
            FileInputStream in = new FileInputStream(afd.getFileDescriptor());
            in.getChannel().position(afd.getStartOffset());
            ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
            try (ImageInputStream stream = ImageIO.createImageInputStream(in)) {
                reader.setInput(stream);
                frames = reader.getNumImages(true);
                BufferedImage image = reader.read(0);
                width = image.getWidth();
                height = image.getHeight();
                firstFrame = image.getRGB(0, 0, width, height, null, 0, width);
            } finally {
                reader.dispose();
            }
        } finally {
            afd.close();
        }
    }

    /** Draws the first frame; -1 tells the drawable that no later frame follows. */
    @Implementation
    protected long renderFrame(Bitmap bitmap) {
        bitmap.setPixels(firstFrame, 0, width, 0, 0, width, height);
        return -1;
    }

    @Implementation
    protected int getWidth() {
        return width;
    }

    @Implementation
    protected int getHeight() {
        return height;
    }

    @Implementation
    protected int getNumberOfFrames() {
        return frames;
    }

    @Implementation
    protected boolean isOpaque() {
        return false;
    }

    @Implementation
    protected boolean isRecycled() {
        return recycled;
    }

    @Implementation
    protected void recycle() {
        recycled = true;
    }
}
