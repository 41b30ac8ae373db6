// Stand-in for RealtimeBlurView's BlurImpl (library not served here): the blur algorithm behind the
// view; the app's BlurTask calls blur(in, out). Implementation: a box blur (see BoxBlur).
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Bitmap;

interface BlurImpl {

    /** Prepares for bitmaps of the buffer's size and the given radius (px); false if it cannot. */
    boolean prepare(Context context, Bitmap buffer, float radius);

    void release();

    /** Writes a blurred copy of input into output (same size). */
    void blur(Bitmap input, Bitmap output);
}
