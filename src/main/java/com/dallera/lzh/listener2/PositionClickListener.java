/*
 * Click listener that binds a fixed position to a view and forwards each click to the callback
 * with that position and the clicked view.
 */
package com.dallera.lzh.listener2;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public interface ClickCallback {

        void onPositionClick(int position, View sender);
    }

    final ClickCallback callback;

    final int position;

    public PositionClickListener(final ClickCallback callback, final int position) {

        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is fixed at construction, so if items shift after binding, the click
        // reports the old position.
        callback.onPositionClick(position, v);
    }
}
