package com.pribevex.stockscanner.customLayout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.github.mmin18.widget.RealtimeBlurView;
import com.pribevex.stockscanner.R;

/**
 * TO customize the radius of the corners of the blur
 * 1. get the round corner RectF
 * 2. get the bitMap shader of the blurred bitmap and draw on canvas
 * 3. draw the overlay color on the same shape
 *
 */
public class CustomShapeBlurView extends RealtimeBlurView {

    Paint mPaint = new Paint();
    RectF mRectF = new RectF();

    public CustomShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawBlurredBitmap(Canvas canvas, Bitmap blurredBitmap, int overlayColor) {
        // A null bitmap draws nothing, not even the overlay colour.
        if (blurredBitmap != null) {
            float radius = getResources().getDimensionPixelSize(R.dimen.dp_1);

            float[] rids = new float[]{
                    radius, radius,   // top left
                    radius, radius,   // top right
                    radius, radius,   // bottom right
                    radius, radius,  // bottom left
            };
            // left and top stay 0; only right and bottom follow the current view size on each
            // draw.
            mRectF.right = getWidth();
            mRectF.bottom = getHeight();
            mPaint.reset();
            mPaint.setAntiAlias(true);
            BitmapShader bitmapShader = new BitmapShader(blurredBitmap, Shader.TileMode.CLAMP,
                    Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            // Stretches the bitmap onto the whole view. For example, a 400x200 view with a 100x50
            // bitmap gives a scale of 4 by 4.
            matrix.postScale(mRectF.width() / blurredBitmap.getWidth(),
                    mRectF.height() / blurredBitmap.getHeight());
            bitmapShader.setLocalMatrix(matrix);
            mPaint.setShader(bitmapShader);
            Path path = new Path();
            path.addRoundRect(mRectF, rids, Path.Direction.CW);
            canvas.drawPath(path, mPaint);
            // The reset drops the shader, so the overlay colour fills the same rounded path on top
            // of the blur.
            mPaint.reset();
            mPaint.setAntiAlias(true);
            mPaint.setColor(overlayColor);
            canvas.drawPath(path, mPaint);
        }
    }
}
