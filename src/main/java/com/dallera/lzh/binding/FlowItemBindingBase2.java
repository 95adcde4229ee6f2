/*
 * Holds the views of a flow item for its concrete binding. They are two line views, a main image,
 * a comment layout and six text views for title, view and comment counts, separator and type tag.
 * The two bindable variables are a FlowsEntity and a FlowPresenter. The concrete binding passes
 * the resolved views to the constructor, which keeps them in final public fields. The abstract
 * setters assign the variables.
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
 * Base of FlowItemBinding3: the views it passes on and the variables it sets.
 */
public abstract class FlowItemBindingBase2 extends ViewDataBinding {

    /**
     * Read by the implementing subclass when it rebinds; assigned only through setFlow.
     */
    @Bindable
    protected FlowsEntity flow;

    /**
     * A FlowPresenter despite the name listener, so callers pass a presenter to setListener.
     */
    @Bindable
    protected FlowPresenter listener;

    @NonNull
    public final View line2;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView mainImage;

    @NonNull
    public final RelativeLayout commentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView viewLabel;

    @NonNull
    public final TextView viewCount;

    @NonNull
    public final TextView separatorText;

    @NonNull
    public final TextView commentLabel;

    @NonNull
    public final TextView commentCount;

    @NonNull
    public final TextView typeTag;

    /**
     * The eleven views are stored in the order given. line2 and divider are both Views, and six of
     * the parameters are TextViews, so a mismatched order compiles but binds the wrong views.
     */
    protected FlowItemBindingBase2(DataBindingComponent bindingComponent, View root, int localFieldCount, View line2, View divider, ImageView mainImage, RelativeLayout commentLayout, TextView titleText, TextView viewLabel, TextView viewCount, TextView separatorText, TextView commentLabel, TextView commentCount, TextView typeTag) {
        super(bindingComponent, root, localFieldCount);
        this.line2 = line2;
        this.divider = divider;
        this.mainImage = mainImage;
        this.commentLayout = commentLayout;
        this.titleText = titleText;
        this.viewLabel = viewLabel;
        this.viewCount = viewCount;
        this.separatorText = separatorText;
        this.commentLabel = commentLabel;
        this.commentCount = commentCount;
        this.typeTag = typeTag;
    }

    public abstract void setFlow(@Nullable FlowsEntity flow);

    /**
     * Null is accepted; whether events are then dropped is up to the implementing subclass.
     */
    public abstract void setListener(@Nullable FlowPresenter listener);
}
