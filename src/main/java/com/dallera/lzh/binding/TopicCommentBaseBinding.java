/*
 * Abstract base for a topic-comment item binding: it holds the layout's twelve views as public
 * final fields, along with the bound comment and presenter for subclasses. A subclass constructor
 * maps the layout's views, passes them here in a fixed order, and then fills the bindable fields
 * through its own setters.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.talrelin.fastandroiddev.ui.CircleImageView;
import com.dallera.lzh.model.TopicDetailsModel;
import com.dallera.lzh.presenter.TopicDetailsPresenter;
import com.dallera.lzh.ui.fade.FadeTextView;

public abstract class TopicCommentBaseBinding extends ViewDataBinding {

    @NonNull
    public final FadeTextView replyText;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final FadeTextView praiseText;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final CircleImageView headImage;
    @NonNull
    public final android.widget.ImageView textureImage;
    @NonNull
    public final android.widget.ImageView supportIcon;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.LinearLayout actionLayout;
    @NonNull
    public final android.widget.RelativeLayout replyLayout;
    @NonNull
    public final android.widget.RelativeLayout supportLayout;
    @NonNull
    public final android.widget.RelativeLayout contentLayout;

    /**
     * Filled by the subclass setters, which notify observers of this binding under the property id
     * that setVariable maps to the comment.
     */
    @Bindable
    protected TopicDetailsModel.CommentListEntity comment;
    @Bindable
    protected TopicDetailsPresenter presenter;

    /**
     * The twelve views must arrive in this parameter order; a subclass passes slots from its
     * mapped array, so swapping two arguments of the same type still compiles but binds the wrong
     * view.
     */
    protected TopicCommentBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FadeTextView replyText
        , android.widget.TextView contentText
        , FadeTextView praiseText
        , android.widget.TextView dateText
        , CircleImageView headImage
        , android.widget.ImageView textureImage
        , android.widget.ImageView supportIcon
        , android.view.View divider
        , android.widget.LinearLayout actionLayout
        , android.widget.RelativeLayout replyLayout
        , android.widget.RelativeLayout supportLayout
        , android.widget.RelativeLayout contentLayout) {
        // localFieldCount sizes the observer slots that the base class tracks;
        // TopicCommentItemBinding passes 1, for the comment.
        super(bindingComponent, root, localFieldCount);
        this.replyText = replyText;
        this.contentText = contentText;
        this.praiseText = praiseText;
        this.dateText = dateText;
        this.headImage = headImage;
        this.textureImage = textureImage;
        this.supportIcon = supportIcon;
        this.divider = divider;
        this.actionLayout = actionLayout;
        this.replyLayout = replyLayout;
        this.supportLayout = supportLayout;
        this.contentLayout = contentLayout;
    }
}
