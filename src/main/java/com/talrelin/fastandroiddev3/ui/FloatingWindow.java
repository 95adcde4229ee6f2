/*
 * Shows an inflated layout in its own window over other content and lets the user drag or click
 * it. The constructor builds translucent, wrap-content TYPE_PHONE window params that neither take
 * focus nor block touches outside the view, and it hooks up touch handling. setVisible records
 * whether the window should show. attach adds the view only when it is visible and not yet
 * attached, and LifecycleCallback runs attach when an activity starts and detach when one stops.
 * release detaches the view and drops the view and the window manager, after which attach, detach
 * and updateLayout do nothing.
 */
package com.talrelin.fastandroiddev3.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.talrelin.fastandroiddev3.base.lifecycle.LifecycleRegistry;
import com.talrelin.fastandroiddev3.base.lifecycle.LifecycleCallbacks;

public class FloatingWindow {

    private View.OnClickListener clickListener;

    /**
     * Touch state: down holds the last point already applied to the window, raw holds the current
     * point, and delta holds their difference.
     */
    private float rawY, downX, downY, rawX, deltaX, deltaY;

    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    public LifecycleCallback lifecycleCallback;
    private View view;
    private boolean visible;
    /**
     * attached keeps addView and removeView from being called twice; moved marks the current
     * gesture as a drag, so that releasing it does not count as a click.
     */
    private boolean attached = false;
    private boolean moved = false;

    public FloatingWindow(Activity context, @LayoutRes int id) {
        lifecycleCallback = new LifecycleCallback();
        view = LayoutInflater.from(context).inflate(id, null);
        layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return handleTouch(event);
            }
        });
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (visible) {
            attach();
        } else {
            detach();
        }
    }

    /**
     * Only updates the params; the window moves when it is next added or dragged, because no
     * layout update is issued here.
     */
    public void setPosition(int x, int y) {
        layoutParams.x = x;
        layoutParams.y = y;
    }

    public View getView() {
        return view;
    }

    public void attach() {
        if (visible && !attached && windowManager != null && view != null) {
            windowManager.addView(view, layoutParams);
            attached = true;
            // The callback is registered each time the view is added.
            LifecycleRegistry.register(lifecycleCallback);
        }
    }

    public void detach() {
        if (attached && view != null && windowManager != null) {
            // If removeView throws, the error is printed and attached stays true.
            try {
                windowManager.removeView(view);
                attached = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void release() {
        detach();
        view = null;
        windowManager = null;
        clickListener = null;
        visible = false;
        lifecycleCallback = null;
    }

    private void updateLayout() {
        if (view != null && windowManager != null && layoutParams != null) {
            windowManager.updateViewLayout(view, layoutParams);
        }
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Handle touch operation on the floating view: dragging moves the window,
     * a release without movement counts as a click.
     *
     * @param event the touch event.
     * @return <code>true</code> only for ACTION_DOWN.
     */
    private boolean handleTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true for the down event keeps the move and up events that follow
                // coming to this listener.
                downX = event.getRawX();
                downY = event.getRawY();
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                rawX = event.getRawX();
                rawY = event.getRawY();
                if (downY == rawY && downX == rawX) {
                    moved = false;
                    return false;
                }
                // Each move adds only the step since the last event, because down is re-based
                // below. For example, a down at (100, 200) followed by a move to (110, 195) shifts
                // the window by +10 and -5. The int fields x and y take the float sum, truncated.
                deltaX = rawX - downX;
                deltaY = rawY - downY;
                layoutParams.x += deltaX;
                layoutParams.y += deltaY;
                updateLayout();
                downX = rawX;
                downY = rawY;
                moved = true;
                return false;
            case MotionEvent.ACTION_UP:
                if (!moved && clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
        }
        return false;
    }

    public class LifecycleCallback implements LifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            attach();
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            detach();
        }
    }
}
