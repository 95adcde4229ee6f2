/*
 * Keeps the views of a flow item that has a header icon, a video-time icon and eight text views
 * for counts, name, info and duration. Its two bindable variables are a FlowsEntity and a
 * FlowPresenter. The concrete binding resolves the views and passes them to the constructor, which
 * stores each in a final public field. The abstract setters are the only declared way to assign
 * the two variables.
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
 * Base of FlowItemBinding2: the views it passes on and the variables it sets.
 */
public abstract class FlowBaseBinding extends ViewDataBinding {

    @Bindable
    protected FlowsEntity flow;

    /**
     * Kept apart from flow so that one presenter can handle events for many items.
     */
    @Bindable
    protected FlowPresenter presenter;

    @NonNull
    public final ImageView headerIcon;

    @NonNull
    public final ImageView ivVideoTime;

    @NonNull
    public final TextView viewLabel;

    @NonNull
    public final TextView viewCountText;

    @NonNull
    public final TextView dotText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView commentLabel;

    @NonNull
    public final TextView commentCountText;

    @NonNull
    public final TextView durationText;

    /**
     * The ten view arguments are stored in parameter order. Eight of them are TextViews, so a
     * caller that passes them in the wrong order still compiles but puts counts or labels in the
     * wrong view.
     */
    protected FlowBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView headerIcon, ImageView ivVideoTime, TextView viewLabel, TextView viewCountText, TextView dotText, TextView nameText, TextView infoText, TextView commentLabel, TextView commentCountText, TextView durationText) {
        super(bindingComponent, root, localFieldCount);
        this.headerIcon = headerIcon;
        this.ivVideoTime = ivVideoTime;
        this.viewLabel = viewLabel;
        this.viewCountText = viewCountText;
        this.dotText = dotText;
        this.nameText = nameText;
        this.infoText = infoText;
        this.commentLabel = commentLabel;
        this.commentCountText = commentCountText;
        this.durationText = durationText;
    }

    /**
     * The parameter may be null; handling of a missing entity is left to the subclass.
     */
    public abstract void setFlow(@Nullable FlowsEntity flow);

    public abstract void setPresenter(@Nullable FlowPresenter presenter);
}
