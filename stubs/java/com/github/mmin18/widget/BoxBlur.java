// Part of the RealtimeBlurView stand-in (library not served here): a plain Java BlurImpl that runs
// a box blur three times (close to a Gaussian blur) over the bitmap's pixels.
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Bitmap;

class BoxBlur implements BlurImpl {

    private int mRadius = 1;

    /**
     * This stub always prepares and blurs in plain Java, while the library's implementations use
     * RenderScript's Gaussian blur and can fail to prepare.
     */
    @Override
    public boolean prepare(Context context, Bitmap buffer, float radius) {
        mRadius = Math.max(1, Math.round(radius));
        return true;
    }

    @Override
    public void release() {
    }

    @Override
    public void blur(Bitmap input, Bitmap output) {
        int w = input.getWidth();
        int h = input.getHeight();
        int[] pixels = new int[w * h];
        int[] temp = new int[w * h];
        input.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            boxPass(pixels, temp, w, h, mRadius, true);
            boxPass(temp, pixels, w, h, mRadius, false);
        }
        output.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /** One running-sum box pass along rows (horizontal) or columns, per ARGB channel, edges clamped. */
    private static void boxPass(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        int div = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0, red = 0, g = 0, b = 0;
            for (int k = -r; k <= r; k++) {
                int p = src[index(line, clamp(k, length), w, horizontal)];
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                dst[index(line, i, w, horizontal)] = ((a / div) << 24) | ((red / div) << 16) | ((g / div) << 8) | (b / div);
                int out = src[index(line, clamp(i - r, length), w, horizontal)];
                int in = src[index(line, clamp(i + r + 1, length), w, horizontal)];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        return horizontal ? line * w + i : i * w + line;
    }
}
