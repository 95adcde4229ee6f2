/*
 * RecyclerView adapter that shows header views, then one data-bound row per item, then footer
 * views. It leaves the row layouts, extra variables and per-row callback to a BindingInfo.
 * getItemViewType maps positions to types, and onCreateViewHolder turns a type back into a header,
 * a footer or a new binding. onBindViewHolder binds rows only, offsetting positions by the header
 * count.
 */
package com.talrelin.fastandroiddev3.irecyclerview;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that binds each item of data to a data-bound row described by a BindingInfo, with
 * header views before the rows and footer views after them.
 */
public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.Holder> {
    /**
     * Headers and footers take a type equal to these bases plus their index, so each extra view
     * gets its own type and holder. Row types from BindingInfo must stay below HEADER_TYPE, or
     * they would be read as extra views.
     */
    private static final int HEADER_TYPE = 0x40000000;
    private static final int FOOTER_TYPE = 0x50000000;

    public List<T> data;
    private final BindingInfo info;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();

    public BaseRecyclerAdapter(Context context, List<T> data, BindingInfo info) {
        // A null list is replaced by an empty one, so data starts out non-null.
        this.data = data != null ? data : new ArrayList<T>();
        this.info = info;
    }

    public static <T> BaseRecyclerAdapter<T> create(@LayoutRes int layoutId, int variableId) {
        return new BaseRecyclerAdapter<>(null, null, BindingInfo.create(layoutId, variableId));
    }

    public BaseRecyclerAdapter<T> addVariable(int variableId, Object value) {
        info.addVariable(variableId, value);
        return this;
    }

    public void setOnBindListener(BindingInfo.OnBindListener listener) {
        info.setOnBindListener(listener);
    }

    public void addView(View view) {
        headers.add(view);
        // Every later row shifts by one position, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footers.add(view);
        notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return headers.size();
    }

    @Override
    public int getItemCount() {
        return headers.size() + data.size() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return HEADER_TYPE + position;
        }
        int index = position - headers.size();
        if (index < data.size()) {
            return info.getItemType(data.get(index));
        }
        // For example, with 2 headers and 3 items, position 5 gives index 3 and type FOOTER_TYPE +
        // 0.
        return FOOTER_TYPE + index - data.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Footers are tested first because every footer type is also at least HEADER_TYPE.
        if (viewType >= FOOTER_TYPE) {
            return new Holder(detach(footers.get(viewType - FOOTER_TYPE)), null);
        }
        if (viewType >= HEADER_TYPE) {
            return new Holder(detach(headers.get(viewType - HEADER_TYPE)), null);
        }
        ViewDataBinding binding = info.createBinding(parent, viewType);
        return new Holder(binding.getRoot(), binding);
    }

    private static View detach(View view) {
        // A view can have only one parent, so it is removed from any earlier parent before the
        // holder takes it.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // a header inflated without a parent has no params: it takes the list's width
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Header and footer holders carry no binding, so there is nothing to bind.
        if (holder.binding == null) {
            return;
        }
        int index = position - headers.size();
        info.bind(holder.binding, data.get(index), index);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        Holder(View itemView, ViewDataBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }

    /** Shows the data again after it changed. */
    public void refresh() {
        // Meant for after data has been changed in place, because the adapter does not watch the
        // list.
        notifyDataSetChanged();
    }
}
