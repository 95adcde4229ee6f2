/*
 * Holds the views of one comment list item and the presenter and comment it is bound to. The views
 * are avatar and praise images, texts for nickname, time, comment, total last comment and praise
 * count, and four plain View fields. Construction fixes the views. The variables are written only
 * by subclass setters, so a binding that is built but never given a comment keeps a null comment
 * field.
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
import com.dallera.common.bean.Comment;
import com.dallera.lzh.presenter.CommentPresenter;

/**
 * Base of CommentItemBinding: the views it passes on and the variables it sets.
 */
public abstract class BaseCommentItemBinding extends ViewDataBinding {

    /**
     * Target of the item's actions; null unless setPresenter has stored one.
     */
    @Bindable
    protected CommentPresenter presenter;

    /**
     * Bindable, so a subclass can announce a new comment with notifyPropertyChanged and this
     * property's id.
     */
    @Bindable
    protected Comment comment;

    @NonNull
    public final ImageView praiseImage;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView commentText;

    @NonNull
    public final TextView totalLastCommentText;

    @NonNull
    public final TextView praiseCountText;

    @NonNull
    public final TextView nickNameText;

    @NonNull
    public final TextView timeText;

    /**
     * Like the three View fields after it, held as a plain View, so only View methods are
     * reachable without a cast.
     */
    @NonNull
    public final View vLine;

    @NonNull
    public final View view1;

    @NonNull
    public final View viewLine3;

    @NonNull
    public final View viewLine4;

    /**
     * NonNull on the fields is an annotation only, and the constructor stores whatever it is
     * given, after passing the root and the observed field count to ViewDataBinding.
     */
    protected BaseCommentItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView praiseImage, ImageView avatarImage, TextView tv1, TextView commentText, TextView totalLastCommentText, TextView praiseCountText, TextView nickNameText, TextView timeText, View vLine, View view1, View viewLine3, View viewLine4) {
        super(bindingComponent, root, localFieldCount);
        this.praiseImage = praiseImage;
        this.avatarImage = avatarImage;
        this.tv1 = tv1;
        this.commentText = commentText;
        this.totalLastCommentText = totalLastCommentText;
        this.praiseCountText = praiseCountText;
        this.nickNameText = nickNameText;
        this.timeText = timeText;
        this.vLine = vLine;
        this.view1 = view1;
        this.viewLine3 = viewLine3;
        this.viewLine4 = viewLine4;
    }

    public abstract void setPresenter(@Nullable CommentPresenter presenter);

    public abstract void setComment(@Nullable Comment comment);
}
