package com.talrelin.fastandroiddev.irecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over a list: createHolder makes a row, bind fills it with its item.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<CommonHolder> {
    private final Context context;
    public List<T> dataList;

    public CommonAdapter(List<T> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract CommonHolder createHolder(Context context, ViewGroup parent);

    public abstract void bind(CommonHolder holder, T item);

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        holder.index = position;
        bind(holder, dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /** Redraws the row at position. */
    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    /** The row at position no longer belongs to the list: it is taken out. */
    public void updateItem(int position) {
        if (position >= 0 && position < getItemCount()) {
            dataList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /** A row was added; position counts the list's pull header, so the row is at position - 1. */
    public void notifyInserted(int position) {
        notifyItemInserted(position - 1);
    }
}
