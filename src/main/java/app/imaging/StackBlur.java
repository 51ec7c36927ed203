/*
 * Blurs a bitmap with a stack blur, weighting each neighbor by radius + 1 minus its distance, so
 * weights form a triangle. A horizontal pass writes blurred red, green and blue values into
 * separate arrays, then a vertical pass reads those arrays and writes the final colors back into
 * the pixel buffer. Each pass keeps running sums and a ring buffer of diameter entries, so each
 * step costs the same whatever the radius. Edges repeat the first or last pixel, and the original
 * alpha is kept.
 */
package app.imaging;

import android.graphics.Bitmap;

import java.lang.reflect.Array;

// 实现高斯模糊效果
public class StackBlur {
    /**
     * result must be mutable and at least as large as bitmap, because the blurred pixels are
     * written into it with setPixels.
     */
    public static Bitmap blur(Bitmap bitmap, Bitmap result, int radius) {
        // A radius of zero or less returns null and leaves result unchanged.
        if (radius < 1) return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int length = width * height;
        int[] pixels = new int[length];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        final int heightMinusOne = height - 1;
        final int widthMinusOne = width - 1;
        int diameter = radius * 2 + 1;
        int[] red = new int[length];
        int[] green = new int[length];
        int[] blue = new int[length];
        int[] min = new int[Math.max(width, height)];
        // Equals (radius + 1) squared, the total of the triangle weights: for radius 2 the weights
        // are 1, 2, 3, 2, 1 and the divisor is 9.
        int divisor = ((diameter + 1) >> 1);
        divisor *= divisor;
        // Lookup table turning a weighted sum into an average; the largest sum is 255 times the
        // divisor, so 256 times the divisor entries cover every sum.
        int[] dv = new int[256 * divisor];
        for (int i = 0; i < 256 * divisor; i++) {
            dv[i] = i / divisor;
        }
        // Ring buffer of diameter entries, each holding the red, green and blue values of one
        // pixel in the current window.
        int[][] stack = (int[][]) Array.newInstance(int.class, diameter, 3);
        int radiusPlus = radius + 1;
        int currentIndex = 0;
        // 当前行第一个像素的下标
        int pixelIndex = 0;
        for (int y = 0; y < height; ++y) {
            int rSum = 0;
            int gSum = 0;
            int bSum = 0;
            int rOutSum = 0;
            int gOutSum = 0;
            int bOutSum = 0;
            int rInSum = 0;
            int gInSum = 0;
            int bInSum = 0;

            // Fills the window for the first pixel of the row; indices left of the row start are
            // clamped to column 0, so the first pixel is repeated radius times.
            for (int i = -radius; i <= radius; ++i) {
                int color = pixels[currentIndex + Math.min(widthMinusOne, Math.max(i, 0))];
                int[] sir = stack[i + radius];
                sir[0] = (color & 0xff0000) >> 16;
                sir[1] = (color & 0x00ff00) >> 8;
                sir[2] = (color & 0x0000ff);

                // Weight of this offset: for radius 2, offset -2 gets 1 and offset 0 gets 3.
                final int rbs = radiusPlus - Math.abs(i);
                rSum += sir[0] * rbs;
                gSum += sir[1] * rbs;
                bSum += sir[2] * rbs;

                // outSum holds the left half including the center and inSum the right half, the
                // two halves that move by one step as the window slides.
                if (i > 0) {
                    rInSum += sir[0];
                    gInSum += sir[1];
                    bInSum += sir[2];
                } else {
                    rOutSum += sir[0];
                    gOutSum += sir[1];
                    bOutSum += sir[2];
                }
            }
            // The pointer starts at the center entry of the buffer.
            int stackPointer = radius;

            for (int x = 0; x < width; ++x) {
                red[currentIndex] = dv[rSum];
                green[currentIndex] = dv[gSum];
                blue[currentIndex] = dv[bSum];

                // Removing outSum lowers every weight of the left half by one, which prepares the
                // sum for the shift to the next pixel.
                rSum -= rOutSum;
                gSum -= gOutSum;
                bSum -= bOutSum;

                // Slot of the pixel leaving the window; adding diameter before the modulo keeps
                // the index non-negative.
                int stackStart = stackPointer - radius + diameter;
                int[] sir = stack[stackStart % diameter];

                rOutSum -= sir[0];
                gOutSum -= sir[1];
                bOutSum -= sir[2];

                // Incoming column indices are the same for every row, so they are cached in min on
                // the first row and clamped to the last column.
                if (y == 0) {
                    min[x] = Math.min(x + radius + 1, widthMinusOne);
                }
                int color = pixels[pixelIndex + min[x]];

                sir[0] = (color & 0xff0000) >> 16;
                sir[1] = (color & 0x00ff00) >> 8;
                sir[2] = (color & 0x0000ff);

                rInSum += sir[0];
                gInSum += sir[1];
                bInSum += sir[2];

                rSum += rInSum;
                gSum += gInSum;
                bSum += bInSum;

                // After the shift the new center entry moves from inSum to outSum, keeping the
                // split between the halves.
                stackPointer = (stackPointer + 1) % diameter;
                sir = stack[(stackPointer) % diameter];

                rOutSum += sir[0];
                gOutSum += sir[1];
                bOutSum += sir[2];

                rInSum -= sir[0];
                gInSum -= sir[1];
                bInSum -= sir[2];

                ++currentIndex;
            }
            pixelIndex += width;
        }

        for (int x = 0; x < width; x++) {
            int rInSum = 0;
            int gInSum = 0;
            int bInSum = 0;

            int rOutSum = 0;
            int gOutSum = 0;
            int bOutSum = 0;

            int rSum = 0;
            int gSum = 0;
            int bSum = 0;

            // Start offset of the column window, radius rows above row 0; Math.max clamps it to
            // row 0.
            int yp = -radius * width;
            for (int i = -radius; i <= radius; i++) {
                int yi = Math.max(0, yp) + x;

                int[] sir = stack[i + radius];

                sir[0] = red[yi];
                sir[1] = green[yi];
                sir[2] = blue[yi];

                int rbs = radiusPlus - Math.abs(i);

                rSum += red[yi] * rbs;
                gSum += green[yi] * rbs;
                bSum += blue[yi] * rbs;

                if (i > 0) {
                    rInSum += sir[0];
                    gInSum += sir[1];
                    bInSum += sir[2];
                } else {
                    rOutSum += sir[0];
                    gOutSum += sir[1];
                    bOutSum += sir[2];
                }

                // Stops advancing once the last row is reached, so images shorter than the radius
                // repeat their last row.
                if (i < heightMinusOne) {
                    yp += width;
                }
            }

            int stackpointer = radius;
            int pos = x;
            for (int y = 0; y < height; y++) {
                // The alpha of the original pixel is kept and the averaged channels are packed in.
                pixels[pos] = (pixels[pos] & 0xff000000) | (dv[rSum] << 16) | (dv[gSum] << 8) | dv[bSum];

                rSum -= rOutSum;
                gSum -= gOutSum;
                bSum -= bOutSum;

                int stackStart = stackpointer - radius + diameter;
                int[] sir = stack[stackStart % diameter];

                rOutSum -= sir[0];
                gOutSum -= sir[1];
                bOutSum -= sir[2];

                if (x == 0) {
                    // Cached once, on the first column, as the row offset of the incoming row,
                    // clamped to the last row.
                    min[y] = Math.min(y + radiusPlus, heightMinusOne) * width;
                }
                int p = x + min[y];

                sir[0] = red[p];
                sir[1] = green[p];
                sir[2] = blue[p];

                rInSum += sir[0];
                gInSum += sir[1];
                bInSum += sir[2];

                rSum += rInSum;
                gSum += gInSum;
                bSum += bInSum;

                stackpointer = (stackpointer + 1) % diameter;
                sir = stack[stackpointer];

                rOutSum += sir[0];
                gOutSum += sir[1];
                bOutSum += sir[2];

                rInSum -= sir[0];
                gInSum -= sir[1];
                bInSum -= sir[2];

                pos += width;
            }
        }
        // The blurred buffer is copied into result, which is returned; bitmap itself is never
        // modified.
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
