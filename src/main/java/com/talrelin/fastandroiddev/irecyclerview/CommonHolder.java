/*
 * Wraps one row view and sets its children by id, looking each one up with findViewById on every
 * call. The setters return the holder so calls can be chained. index is filled in by CommonAdapter
 * on every bind, and the tagged constructor lets ListView code recover the holder from a reused
 * row view.
 */
package com.talrelin.fastandroiddev.irecyclerview;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder for RecyclerView and ListView rows, with setters for the views of the row by id.
 */
public class CommonHolder extends RecyclerView.ViewHolder {
    private final Context context;
    /**
     * Package-private so the adapter can set it; it stays 0 until the first bind.
     */
    int index;

    /** tagged: the row view keeps this holder as its tag. */
    public CommonHolder(View itemView, Context context, boolean tagged) {
        super(itemView);
        this.context = context;
        if (tagged) {
            // A recycled ListView row can then be cast back to its holder through getTag.
            itemView.setTag(this);
        }
    }

    public static CommonHolder create(@LayoutRes int layoutId, Context context, ViewGroup parent) {
        // Passing the parent supplies layout params, but attachToRoot is false because
        // RecyclerView adds the row itself.
        return new CommonHolder(LayoutInflater.from(context).inflate(layoutId, parent, false), context, false);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        // The return type is inferred from the caller; a mismatch throws ClassCastException there,
        // and an id not in the row gives null, so the setters below would fail.
        return (V) itemView.findViewById(id);
    }

    public int getIndex() {
        return index;
    }

    public CommonHolder setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public CommonHolder setVisible(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public CommonHolder setImageResource(int id, int res) {
        ((ImageView) getView(id)).setImageResource(res);
        return this;
    }

    public CommonHolder setTextColorRes(int id, int colorRes) {
        ((TextView) getView(id)).setTextColor(context.getResources().getColor(colorRes));
        return this;
    }

    public CommonHolder setBackgroundRes(int id, int res) {
        getView(id).setBackgroundResource(res);
        return this;
    }

    public CommonHolder setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }

    public CommonHolder setOnLongClickListener(int id, View.OnLongClickListener listener) {
        getView(id).setOnLongClickListener(listener);
        return this;
    }
}
