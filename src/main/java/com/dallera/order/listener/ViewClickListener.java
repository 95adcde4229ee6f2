/*
 * Click listener that forwards each click, together with a row position, to a callback.
 */
package com.dallera.order.listener;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    final OnItemClickCallback callback;
    final int position;

    /**
     * callback must be non-null; position is captured once here and every click reports that same
     * value.
     */
    public ViewClickListener(OnItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.callback.onItemClick(this.position, v);
    }

    public interface OnItemClickCallback {
        void onItemClick(int position, View view);
    }
}
