/*
 * Holds the views of one message row and declares the message entry and reply presenter the row is
 * bound to. The views are an avatar, a layout, and texts for name, action message, content, time
 * and origin content. They are fixed at construction. The entry and presenter are kept in
 * protected Bindable fields that subclass setters fill, so both stay null until set.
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
import com.dallera.lzh.presenter.CommentReplyPresenter;
import com.dallera.lzh.model.New_MyMsgModel.MsgListEntity;

/**
 * Base of MsgItemBinding: the views it passes on and the variables it sets.
 */
public abstract class BaseMsgBinding extends ViewDataBinding {

    /**
     * Nested type of the message model; the row's views are fed from it once a subclass stores it
     * here.
     */
    @Bindable
    protected MsgListEntity msgList;

    /**
     * Null until setPresenter runs, so a row bound before that has no target for its actions.
     */
    @Bindable
    protected CommentReplyPresenter presenter;

    @NonNull
    public final TextView actionMessageText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final TextView originContentText;

    @NonNull
    public final ImageView avatarImage;

    /**
     * The layout root goes to ViewDataBinding with the count of observed fields; the arguments
     * after that map one to one onto the fields.
     */
    protected BaseMsgBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView actionMessageText, TextView nameText, TextView contentText, TextView timeText, RelativeLayout itemLayout, TextView originContentText, ImageView avatarImage) {
        super(bindingComponent, root, localFieldCount);
        this.actionMessageText = actionMessageText;
        this.nameText = nameText;
        this.contentText = contentText;
        this.timeText = timeText;
        this.itemLayout = itemLayout;
        this.originContentText = originContentText;
        this.avatarImage = avatarImage;
    }

    public abstract void setMsgList(@Nullable MsgListEntity msgList);

    public abstract void setPresenter(@Nullable CommentReplyPresenter presenter);
}
