/*
 * Binds a fixed list position to a click callback: each instance keeps the position and listener
 * given at construction, and onClick forwards that position with the clicked view.
 */
package com.dallera.common.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    final OnPositionClickListener listener;
    final int position;

    public PositionClickListener(OnPositionClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(position, view);
    }

    public interface OnPositionClickListener {

        void onItemClick(int position, View view);

    }
}
