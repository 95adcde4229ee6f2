/*
 * Keeps the views of a detail block for the concrete binding. The block has a list, a header, a
 * refresh row and an all-flow row, each with its text. The concrete binding resolves the views and
 * passes them to the constructor, which keeps them in final public fields. Its single bindable
 * variable is a FlowPresenter.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dallera.lzh.presenter.FlowPresenter;

/**
 * Base of FooterActionBinding: the views it passes on and the variables it sets.
 */
public abstract class DetailBaseBinding extends ViewDataBinding {

    /**
     * The setter that assigns this field is named setPresenter, not setItem, so look for that name
     * when tracing where the value comes from.
     */
    @Bindable
    protected FlowPresenter item;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final RelativeLayout refreshLayout;

    @NonNull
    public final RelativeLayout allFlowLayout;

    @NonNull
    public final TextView headerLabel;

    @NonNull
    public final TextView refreshText;

    @NonNull
    public final TextView allFlowText;

    @NonNull
    public final TextView headerTitle;

    /**
     * The eight view arguments are stored in the order given. A subclass must pass them in exactly
     * this order, because swapping two of the same type, such as headerText and refreshText,
     * compiles without error but wires the wrong view.
     */
    protected DetailBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, RelativeLayout headerLayout, RelativeLayout refreshLayout, RelativeLayout allFlowLayout, TextView headerLabel, TextView refreshText, TextView allFlowText, TextView headerTitle) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.headerLayout = headerLayout;
        this.refreshLayout = refreshLayout;
        this.allFlowLayout = allFlowLayout;
        this.headerLabel = headerLabel;
        this.refreshText = refreshText;
        this.allFlowText = allFlowText;
        this.headerTitle = headerTitle;
    }

    public abstract void setPresenter(@Nullable FlowPresenter item);
}
