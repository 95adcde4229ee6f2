package com.talrelin.fastandroiddev3.irecyclerview;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * How a row is bound: its layout, the variable that receives the item, extra variables, an
 * optional per-row callback and an optional choice of layout by item type.
 */
public class BindingInfo {
    final int layoutId;
    final int variableId;
    final SparseArray<Object> variables = new SparseArray<>();
    OnBindListener onBindListener;
    ViewTypeHandler viewTypeHandler;

    private BindingInfo(int layoutId, int variableId) {
        this.layoutId = layoutId;
        this.variableId = variableId;
    }

    public static BindingInfo create(@LayoutRes int layoutId, int variableId) {
        return new BindingInfo(layoutId, variableId);
    }

    public BindingInfo addVariable(int variableId, Object value) {
        variables.put(variableId, value);
        return this;
    }

    public BindingInfo setOnBindListener(OnBindListener listener) {
        this.onBindListener = listener;
        return this;
    }

    public BindingInfo setViewTypeHandler(ViewTypeHandler handler) {
        this.viewTypeHandler = handler;
        return this;
    }

    /** Inflates the row layout of this type with the extra variables set. */
    public ViewDataBinding createBinding(ViewGroup parent, int type) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(type), parent, false);
        for (int i = 0; i < variables.size(); i++) {
            binding.setVariable(variables.keyAt(i), variables.valueAt(i));
        }
        return binding;
    }

    /** Binds item, at position among the rows, to a row. */
    public void bind(ViewDataBinding binding, Object item, int position) {
        binding.setVariable(variableId, item);
        binding.executePendingBindings();
        if (onBindListener != null) {
            onBindListener.onBind(item, position, binding);
        }
    }

    int getItemType(Object item) {
        return viewTypeHandler == null ? 0 : viewTypeHandler.getItemType(item);
    }

    int getLayoutId(int type) {
        return viewTypeHandler == null ? layoutId : viewTypeHandler.getLayoutId(type);
    }

    public interface OnBindListener {
        <T> void onBind(T item, int position, ViewDataBinding binding);
    }

    public interface ViewTypeHandler {
        <T> int getItemType(T item);

        int getLayoutId(int type);
    }
}
