/*
 * Glide ResourceDecoder for ImageDecoder sources that turns Glide's decode options into settings
 * on the platform decoder. decode reads the options once, then hands a header listener to the
 * subclass's decodeBitmap. Once ImageDecoder has parsed the image header, the listener picks the
 * allocator, memory policy, partial-image handling, target size and color space. Subclasses must
 * pass that listener to their ImageDecoder call, or none of these settings take effect.
 */
package app.image;

import android.annotation.SuppressLint;
import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public abstract class BitmapDecoder<T> implements ResourceDecoder<ImageDecoder.Source, T> {

    @Override
    public final boolean handles(ImageDecoder.Source source, Options options) {
        // Never declines a source or option set.
        return true;
    }

    /**
     * Shared Glide singleton that judges whether a hardware bitmap may be used.
     */
    final HardwareConfigState sizeStrategy = HardwareConfigState.getInstance();

    @Override
    public final Resource<T> decode(ImageDecoder.Source source, int width, int height, final Options options) throws IOException {
        final DecodeFormat decodeFormat = options.get(Downsampler.DECODE_FORMAT);
        final DownsampleStrategy strategy = options.get(DownsampleStrategy.OPTION);
        // A missing option counts as false, so hardware bitmaps stay off unless explicitly
        // enabled.
        final boolean allowHardwareConfig = options.get(Downsampler.ALLOW_HARDWARE_CONFIG) != null && options.get(Downsampler.ALLOW_HARDWARE_CONFIG);
        final PreferredColorSpace colorSpace = options.get(Downsampler.PREFERRED_COLOR_SPACE);

        final boolean allowHardware = allowHardwareConfig;

        return decodeBitmap(source, width, height, new ImageDecoder.OnHeaderDecodedListener() {
            @SuppressLint("Override")
            @Override
            public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
                // Judged on the requested width and height, not on the resized size computed
                // below.
                if (sizeStrategy.isHardwareConfigAllowed(width, height, allowHardware, false)) {
                    decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
                } else {
                    decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
                }

                if (decodeFormat == DecodeFormat.PREFER_RGB_565) {
                    decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
                }

                // Returning false aborts the decode with a DecodeException on truncated or corrupt
                // data, instead of producing a partly filled image.
                decoder.setOnPartialImageListener( new ImageDecoder.OnPartialImageListener() {
                    @Override
                    public boolean onPartialImage(ImageDecoder.DecodeException e) {
                        return false;
                    }
                });

                Size size = info.getSize();

                // Integer.MIN_VALUE asks for the source's own size
                int targetWidth = width == Integer.MIN_VALUE ? size.getWidth() : width;
                int targetHeight = height == Integer.MIN_VALUE ? size.getHeight() : height;
                // Example: for a 2000x1000 source and a 500x500 target, a strategy returning 0.25
                // gives a target size of 500x250. Rounding keeps each side an integer.
                float scaleFactor = strategy.getScaleFactor(size.getWidth(), size.getHeight(), targetWidth, targetHeight);
                int resizedWidth = Math.round(size.getWidth() * scaleFactor);
                int resizedHeight = Math.round(size.getHeight() * scaleFactor);

                if (Log.isLoggable("ImageDecoder", Log.VERBOSE)) {
                    Log.v("ImageDecoder", "Resizing from [" + size.getWidth() + "" + size.getHeight() + ""
                            + resizedWidth + "" + resizedHeight + "] scaleFactor: " + scaleFactor);
                }

                decoder.setTargetSize(resizedWidth, resizedHeight);

                // From API 28, Display P3 is used only when it was requested and the source is
                // wide-gamut; otherwise sRGB. On API 26–27 it is always sRGB, and below 26 the
                // color space is left to the decoder.
                if (Build.VERSION.SDK_INT >= 28) {
                    boolean isDisplayP3 = colorSpace == PreferredColorSpace.DISPLAY_P3
                            && info.getColorSpace() != null
                            && info.getColorSpace().isWideGamut();
                    ColorSpace.Named currentColorSpace =
                            isDisplayP3 ? ColorSpace.Named.DISPLAY_P3 : ColorSpace.Named.SRGB;
                    decoder.setTargetColorSpace(ColorSpace.get(currentColorSpace));
                } else if (Build.VERSION.SDK_INT >= 26) {
                    ColorSpace currentColorSpace = ColorSpace.get(ColorSpace.Named.SRGB);
                    decoder.setTargetColorSpace(currentColorSpace);
                }
            }
        });
    }

    /**
     * Performs the actual decode with the given listener and wraps the result. width and height
     * arrive unchanged from decode.
     */
    protected abstract Resource<T> decodeBitmap(ImageDecoder.Source source, int width, int height, ImageDecoder.OnHeaderDecodedListener listener) throws IOException;
}
