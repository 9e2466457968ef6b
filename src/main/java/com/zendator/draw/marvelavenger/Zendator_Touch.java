/*
 * fit rebuilds the image matrix from scratch each time: a centred fit of the drawable into the
 * view, followed by the zoom matrix, so zoom holds only what the fingers did. The scale listener
 * and the one-finger drag both change zoom and then call fit, and a new drawable or a new view
 * size also calls fit. zoomLevel mirrors the scale inside zoom and decides both whether dragging
 * works and what canScrollHorizontally reports.
 */
package com.zendator.draw.marvelavenger;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * One step picture: fitted and centred at 1x, zoomed up to 4x around the fingers by a pinch, and
 * moved by a one-finger drag while zoomed, when it also claims horizontal scroll from the pager.
 */
public class Zendator_Touch extends ImageView {

    private static final float MAX_ZOOM = 4f;

    // Pinch and drag, applied after the fit; identity at 1x.
    private final Matrix zoom = new Matrix();
    private final ScaleGestureDetector detector;
    private float zoomLevel = 1f;
    private float lastX, lastY;

    public Zendator_Touch(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector g) {
                // Clamps the running product to 1..4 and scales zoom by the ratio only: at 3.5
                // with factor 1.5 the target 5.25 becomes 4, so zoom is scaled by 4/3.5 about the
                // focus.
                float to = Math.max(1f, Math.min(MAX_ZOOM, zoomLevel * g.getScaleFactor()));
                zoom.postScale(to / zoomLevel, to / zoomLevel, g.getFocusX(), g.getFocusY());
                zoomLevel = to;
                // Back at 1x the pan is dropped too, so the picture re-centres; Math.max returns
                // 1f itself, so the exact compare holds.
                if (zoomLevel == 1f) {
                    zoom.reset();
                }
                fit();
                return true;
            }
        });
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return zoomLevel > 1f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_POINTER_DOWN) {
            // A pinch is this page's, not the pager's.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // The finger that stays on a pointer-up drags on from where it is.
        int index = action == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        if (action == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && zoomLevel > 1f) {
            zoom.postTranslate(event.getX() - lastX, event.getY() - lastY);
            fit();
        }
        // Updated on every event, DOWN included, so the first move drags from where the finger
        // landed.
        lastX = event.getX(index);
        lastY = event.getY(index);
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    private void fit() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        Matrix m = new Matrix();
        m.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        // Post-concatenating applies zoom in view coordinates, where the scale focus and the drag
        // deltas are measured.
        m.postConcat(zoom);
        setImageMatrix(m);
    }
}
