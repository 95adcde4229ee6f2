/*
 * Holds the views of a flow item: an icon for video time and six text views for views, comments, a
 * separator and duration. It also holds a FlowsEntity and a FlowPresenter as bindable variables.
 * The concrete binding passes the resolved views to the constructor, which keeps them in final
 * fields. The abstract setters assign the variables.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.dallera.common.model.FlowModel.FlowsEntity;
import com.dallera.lzh.presenter.FlowPresenter;

/**
 * Base of FlowItemBindingImpl: the views it passes on and the variables it sets.
 */
public abstract class FlowItemBinding5 extends ViewDataBinding {

    /**
     * Named flows, so its setter is setFlows, not setFlow as in the other flow bindings.
     */
    @Bindable
    protected FlowsEntity flows;

    /**
     * A FlowPresenter stored as flowHandler; callers assign it through setFlowHandler.
     */
    @Bindable
    protected FlowPresenter flowHandler;

    @NonNull
    public final ImageView ivVideoTime;

    @NonNull
    public final TextView viewLabel;

    @NonNull
    public final TextView viewCountText;

    @NonNull
    public final TextView separatorText;

    @NonNull
    public final TextView commentLabel;

    @NonNull
    public final TextView commentCountText;

    @NonNull
    public final TextView durationText;

    /**
     * The seven view arguments are stored in order. Six are TextViews, so a wrong order compiles
     * but misplaces text.
     */
    protected FlowItemBinding5(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivVideoTime, TextView viewLabel, TextView viewCountText, TextView separatorText, TextView commentLabel, TextView commentCountText, TextView durationText) {
        super(bindingComponent, root, localFieldCount);
        this.ivVideoTime = ivVideoTime;
        this.viewLabel = viewLabel;
        this.viewCountText = viewCountText;
        this.separatorText = separatorText;
        this.commentLabel = commentLabel;
        this.commentCountText = commentCountText;
        this.durationText = durationText;
    }

    /**
     * Null is allowed by the annotation; the subclass decides what a null entity shows.
     */
    public abstract void setFlows(@Nullable FlowsEntity flows);

    public abstract void setFlowHandler(@Nullable FlowPresenter flowHandler);
}
