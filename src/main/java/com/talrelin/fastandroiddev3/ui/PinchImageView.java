/*
 * Feeds touches to a ScaleGestureDetector whose callback scales a private matrix around the
 * gesture's focus. On the first zoom it takes over from the current scale type, and it returns to
 * that type once the scale falls back to 1.
 */
package com.talrelin.fastandroiddev3.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * ImageView that two fingers zoom (1x to 4x) around the point between them.
 */
public class PinchImageView extends AppCompatImageView {
    private final Matrix matrix = new Matrix();
    private float scale = 1f;
    /**
     * Set on the first zoom from a non-MATRIX type, so scaling back to 1 can restore it.
     */
    private ScaleType baseType;
    private final ScaleGestureDetector detector;

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // The new scale is clamped to 1..4; e.g. 3.5 × 1.5 = 5.25 becomes 4.
                float next = Math.max(1f, Math.min(4f, scale * d.getScaleFactor()));
                if (getScaleType() != ScaleType.MATRIX) {
                    // The current image matrix is copied so zooming starts from the image as it
                    // was laid out.
                    baseType = getScaleType();
                    matrix.set(getImageMatrix());
                }
                // Scales by the ratio of new to old; e.g. 2 to 3 posts 1.5 about the focus point.
                matrix.postScale(next / scale, next / scale, d.getFocusX(), d.getFocusY());
                scale = next;
                // Reaching 1 clears the matrix and restores the saved type.
                if (scale == 1f) {
                    matrix.reset();
                    if (baseType != null) {
                        setScaleType(baseType);
                        return true;
                    }
                }
                setScaleType(ScaleType.MATRIX);
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With two fingers, or while zoomed, the parent may no longer intercept, so a pager can't
        // swipe, and every event goes to the detector.
        if (event.getPointerCount() > 1 || scale > 1f) {
            getParent().requestDisallowInterceptTouchEvent(true);
            detector.onTouchEvent(event);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
