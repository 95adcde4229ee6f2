/*
 * Holds the views of one comment entry and declares the comment it shows and the presenter its
 * clicks go to. The views are avatar and like images, texts for nickname, time, comment body,
 * latest comment and praise count, and four fields typed as plain View. They arrive through the
 * constructor after inflation and do not change. The two variables start null and change only
 * through the setters a subclass implements.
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
 * Base of CommentItemBinding3: the views it passes on and the variables it sets.
 */
public abstract class BaseCommentBinding extends ViewDataBinding {

    /**
     * Bindable, so it gets a property id that a subclass can pass to notifyPropertyChanged after
     * it stores a new comment.
     */
    @Bindable
    protected Comment comment;

    /**
     * Receives the entry's actions; null until a subclass setter writes it.
     */
    @Bindable
    protected CommentPresenter listener;

    @NonNull
    public final ImageView likeImage;

    @NonNull
    public final ImageView headImage;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView commentText;

    @NonNull
    public final TextView lastCommentText;

    @NonNull
    public final TextView praiseText;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final TextView timeText;

    /**
     * Declared as a plain View, so callers get only View methods from this field without a cast.
     */
    @NonNull
    public final View actionText;

    @NonNull
    public final View view1;

    @NonNull
    public final View viewLine3;

    @NonNull
    public final View viewLine4;

    /**
     * The super call must come first; it takes the root and the number of observable fields the
     * binding watches, and the views are then stored in the order given.
     */
    protected BaseCommentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView likeImage, ImageView headImage, TextView tv1, TextView commentText, TextView lastCommentText, TextView praiseText, TextView nicknameText, TextView timeText, View actionText, View view1, View viewLine3, View viewLine4) {
        super(bindingComponent, root, localFieldCount);
        this.likeImage = likeImage;
        this.headImage = headImage;
        this.tv1 = tv1;
        this.commentText = commentText;
        this.lastCommentText = lastCommentText;
        this.praiseText = praiseText;
        this.nicknameText = nicknameText;
        this.timeText = timeText;
        this.actionText = actionText;
        this.view1 = view1;
        this.viewLine3 = viewLine3;
        this.viewLine4 = viewLine4;
    }

    public abstract void setComment(@Nullable Comment comment);

    public abstract void setListener(@Nullable CommentPresenter listener);
}
