/*
 * Keeps the views of a flow item for its concrete binding. They are two line views, a main image,
 * a content layout and six text views for title, view and comment counts, separator and flow type.
 * The bindable variables are a FlowsEntity and a FlowPresenter. The concrete binding passes the
 * resolved views to the constructor, which keeps each in a final public field. The abstract
 * setters are the only declared way to assign the two variables.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dallera.common.model.FlowModel.FlowsEntity;
import com.dallera.lzh.presenter.FlowPresenter;

/**
 * Base of FlowItemBinding: the views it passes on and the variables it sets.
 */
public abstract class FlowItemBindingBase extends ViewDataBinding {

    /**
     * Protected so the implementing subclass can read it while it rebinds; external code assigns
     * it through setFlow.
     */
    @Bindable
    protected FlowsEntity flow;

    /**
     * The presenter is held apart from the item data so one instance can be shared across list
     * rows.
     */
    @Bindable
    protected FlowPresenter presenter;

    @NonNull
    public final View line2;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final ImageView mainImage;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView viewLabel;

    @NonNull
    public final TextView viewCount;

    @NonNull
    public final TextView separator;

    @NonNull
    public final TextView commentLabel;

    @NonNull
    public final TextView commentCount;

    @NonNull
    public final TextView flowType;

    /**
     * The eleven views are stored in parameter order. line2 and bottomLine are both plain Views,
     * and the six TextViews share a type, so a wrong order compiles but wires the wrong view.
     */
    protected FlowItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, View line2, View bottomLine, ImageView mainImage, RelativeLayout contentLayout, TextView title, TextView viewLabel, TextView viewCount, TextView separator, TextView commentLabel, TextView commentCount, TextView flowType) {
        super(bindingComponent, root, localFieldCount);
        this.line2 = line2;
        this.bottomLine = bottomLine;
        this.mainImage = mainImage;
        this.contentLayout = contentLayout;
        this.title = title;
        this.viewLabel = viewLabel;
        this.viewCount = viewCount;
        this.separator = separator;
        this.commentLabel = commentLabel;
        this.commentCount = commentCount;
        this.flowType = flowType;
    }

    /**
     * The parameter may be null; the implementing subclass decides what a null flow shows.
     */
    public abstract void setFlow(@Nullable FlowsEntity flow);

    public abstract void setPresenter(@Nullable FlowPresenter presenter);
}
