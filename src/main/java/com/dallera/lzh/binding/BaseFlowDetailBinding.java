/*
 * Holds the bottom bar of a flow detail screen together with the detail model and picture
 * presenter it is bound to. The bar has a layout, a comment hint view, comment and collect images
 * with their count texts, a label and a divider. The views are fixed when the constructor runs.
 * The model and presenter sit in protected Bindable fields that are written through the abstract
 * setters a subclass implements, so both are null until then.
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
import com.dallera.common.model.FlowDetailModel;
import com.dallera.lzh.presenter.FlowPicturePresenter;
import com.dallera.lzh.ui.widget.HintAddCommentView;

/**
 * Base of FlowDetailBinding: the views it passes on and the variables it sets.
 */
public abstract class BaseFlowDetailBinding extends ViewDataBinding {

    /**
     * Null until setFlowDetail runs; how the views show it is decided by the subclass.
     */
    @Bindable
    protected FlowDetailModel mFlowDetail;

    /**
     * Receives the bar's actions; null unless setPresenter has stored one.
     */
    @Bindable
    protected FlowPicturePresenter mPresenter;

    @NonNull
    public final RelativeLayout flowDetailBottom;

    /**
     * A widget from this app's ui package rather than a framework view, so its behaviour is
     * defined there.
     */
    @NonNull
    public final HintAddCommentView addCommentView;

    @NonNull
    public final ImageView commentImage;

    @NonNull
    public final ImageView collectImage;

    @NonNull
    public final TextView commentCountText;

    @NonNull
    public final TextView collectCountText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final View viewLine;

    /**
     * Root and observable field count go to ViewDataBinding first; the remaining arguments are
     * stored one to one in the fields of the same name.
     */
    protected BaseFlowDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RelativeLayout flowDetailBottom, HintAddCommentView addCommentView, ImageView commentImage, ImageView collectImage, TextView commentCountText, TextView collectCountText, TextView labelText, View viewLine) {
        super(bindingComponent, root, localFieldCount);
        this.flowDetailBottom = flowDetailBottom;
        this.addCommentView = addCommentView;
        this.commentImage = commentImage;
        this.collectImage = collectImage;
        this.commentCountText = commentCountText;
        this.collectCountText = collectCountText;
        this.labelText = labelText;
        this.viewLine = viewLine;
    }

    public abstract void setFlowDetail(@Nullable FlowDetailModel mFlowDetail);

    public abstract void setPresenter(@Nullable FlowPicturePresenter mPresenter);
}
