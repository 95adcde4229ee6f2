/*
 * Gathers the views of a richer flow item for its concrete binding. They are two relative layouts,
 * a linear layout, three plain line or point views and ten text views for comment, update time,
 * title, counts, divider, type and view. Its bindable variables are a FlowsEntity and a
 * FlowPresenter. The concrete binding resolves all sixteen views and passes them to the
 * constructor, which stores each in a final public field. The abstract setters are how the two
 * variables are assigned.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dallera.common.model.FlowModel.FlowsEntity;
import com.dallera.lzh.presenter.FlowPresenter;

/**
 * Base of FlowItemBinding4: the views it passes on and the variables it sets.
 */
public abstract class FlowItemBindingBase3 extends ViewDataBinding {

    /**
     * Named flows, so it is assigned through setFlows, unlike the flow field of the other flow
     * bindings.
     */
    @Bindable
    protected FlowsEntity flows;

    /**
     * Shared handler for the item's events, held apart from the per-item data.
     */
    @Bindable
    protected FlowPresenter presenter;

    @NonNull
    public final RelativeLayout commentLayout;

    @NonNull
    public final TextView commentText;

    @NonNull
    public final TextView upTimeText;

    @NonNull
    public final View line2;

    @NonNull
    public final View lineView;

    /**
     * Declared as a LinearLayout, not an ImageView, despite its name; code that uses it must treat
     * it as a container.
     */
    @NonNull
    public final LinearLayout mainImg;

    @NonNull
    public final View point;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView viewLabelText;

    @NonNull
    public final TextView viewCountText;

    @NonNull
    public final TextView dividerText;

    @NonNull
    public final TextView commentLabelText;

    @NonNull
    public final TextView commentCountText;

    @NonNull
    public final TextView typeText;

    @NonNull
    public final TextView viewText;

    /**
     * Sixteen views are stored in parameter order. line2, lineView and point are plain Views,
     * commentLayout and contentLayout are both RelativeLayouts, and ten of the parameters are
     * TextViews. A wrong order therefore compiles and silently shows data in the wrong place.
     */
    protected FlowItemBindingBase3(DataBindingComponent bindingComponent, View root, int localFieldCount, RelativeLayout commentLayout, TextView commentText, TextView upTimeText, View line2, View lineView, LinearLayout mainImg, View point, RelativeLayout contentLayout, TextView titleText, TextView viewLabelText, TextView viewCountText, TextView dividerText, TextView commentLabelText, TextView commentCountText, TextView typeText, TextView viewText) {
        super(bindingComponent, root, localFieldCount);
        this.commentLayout = commentLayout;
        this.commentText = commentText;
        this.upTimeText = upTimeText;
        this.line2 = line2;
        this.lineView = lineView;
        this.mainImg = mainImg;
        this.point = point;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.viewLabelText = viewLabelText;
        this.viewCountText = viewCountText;
        this.dividerText = dividerText;
        this.commentLabelText = commentLabelText;
        this.commentCountText = commentCountText;
        this.typeText = typeText;
        this.viewText = viewText;
    }

    /**
     * The parameter may be null; how an empty entity is shown is left to the subclass.
     */
    public abstract void setFlows(@Nullable FlowsEntity flows);

    public abstract void setPresenter(@Nullable FlowPresenter presenter);
}
