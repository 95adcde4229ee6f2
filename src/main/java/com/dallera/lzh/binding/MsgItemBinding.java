/*
 * Binds one message entry and a CommentReplyPresenter to an eight-view message row: avatar, name,
 * action message, content, origin content, time, divider and the row layout. Two objects are
 * observed: the entry in slot 0 and its nested msg in slot 1. Their changes, the setters and
 * invalidateAll set bits in dirtyFlags. executeBindings takes those bits, reads display strings
 * from the entry's helper methods and writes only the views each bit affects. Clicks on the origin
 * content and on the row reach the presenter through onPositionClick, together with the current
 * entry.
 */
package com.dallera.lzh.binding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.model.New_MyMsgModel;
import com.dallera.lzh.presenter.CommentReplyPresenter;
import com.dallera.lzh.util.LinkRouter;
import top.talrator.utils.BindingAdapters;

public class MsgItemBinding extends BaseMsgBinding implements PositionClickListener.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final android.view.View.OnClickListener primaryClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondaryClickListener;
    @NonNull
    private final View divider;
    /**
     * Bits: 1 means the entry was set or changed, 2 means the nested msg changed, 4 means the
     * presenter was set and 8 means invalidateAll ran. The masks in executeBindings are sums: 9 is
     * 1|8 and 11 is 1|2|8.
     */
    private long dirtyFlags = -1;

    public MsgItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, all eight views are found through binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MsgItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[6], (RelativeLayout) bindings[0], (TextView) bindings[5], (ImageView) bindings[1]);
        this.actionMessageText.setTag(null);
        this.nameText.setTag(null);
        this.contentText.setTag(null);
        this.timeText.setTag(null);
        this.itemLayout.setTag(null);
        this.divider = (View) bindings[7];
        this.divider.setTag(null);
        this.originContentText.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(root);
        // Id 1 goes to the origin content text and id 2 to the whole row layout; onPositionClick
        // switches on these ids.
        this.primaryClickListener = new PositionClickListener(this, 1);
        this.secondaryClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 3 and 4 are accepted; any other id returns false with nothing stored.
        if (3 == variableId) {
            setMsgList((New_MyMsgModel.MsgListEntity) variable);
        } else if (4 == variableId) {
            setPresenter((CommentReplyPresenter) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setMsgList(@Nullable New_MyMsgModel.MsgListEntity MsgList) {
        // Registering before storing moves observation from the previous entry to this one, so
        // later changes to it reach onMsgListChanged.
        updateRegistration(0, MsgList);
        this.msgList = MsgList;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setPresenter(@Nullable CommentReplyPresenter Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            // Bit 4 matches none of the masks in executeBindings, so a new presenter redraws
            // nothing. Clicks read the presenter when they happen.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 1 holds the entry's msg. executeBindings registers it again each time the
                // entry is rebound.
                return onMsgListChanged((New_MyMsgModel.MsgListEntity) object, fieldId);
            case 1:
                return onMsgChanged((New_MyMsgModel.MsgListEntity.MsgEntity) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onMsgListChanged(New_MyMsgModel.MsgListEntity MsgList, int fieldId) {
        // Only fieldId 0 dirties the row. Returning true makes the base class schedule a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onMsgChanged(New_MyMsgModel.MsgListEntity.MsgEntity Msg, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        New_MyMsgModel.MsgListEntity msgList = this.msgList;
        CommentReplyPresenter commentReplyPresenter = this.presenter;
        String msgListPushTimeHhmm = null;
        String msgReturnMessage = null;
        String msgName = null;
        String msgImageUrl = null;
        String msgOriginContent = null;
        String msgContent = null;
        New_MyMsgModel.MsgListEntity.MsgEntity msg = null;
        // Example: if only the nested msg changed (flags 2), 11&2 passes but 9&2 fails. Name,
        // content, origin content and avatar are recomputed, while the time and action message
        // keep their old text.
        if ((11 & dirtyFlags) != 0) {
            if ((9 & dirtyFlags) != 0) {
                String msgListPushTime = null;
                if (msgList != null) {
                    msgListPushTime = msgList.pushTime;
                }
                if (msgList != null) {
                    msgList.getActionReturnMessage(msgList);
                    msgReturnMessage = msgList.getActionReturnMessage(msgList);
                }
                // The time text comes from formatting pushTime, which stays null when there is no
                // entry.
                msgListPushTimeHhmm = LinkRouter.formatRelativeTime(msgListPushTime);
            }
            if (msgList != null) {
                msg = msgList.msg;
            }
            // Re-registers slot 1 on every entry-related pass, so the msg the entry currently
            // holds is the one observed.
            updateRegistration(1, msg);
            String msgImaUrl = null;
            if (msgList != null) {
                // Each getter takes msg as an argument. With a null entry all four values stay
                // null and the text views are set to null.
                msgName = msgList.getName(msg);
                msgImaUrl = msgList.getImaUrl(msg);
                msgOriginContent = msgList.getOriginContent(msg);
                msgContent = msgList.getContent(msg);
            }
            // The image URL from the entry passes through LinkRouter.toAbsoluteUrl before it
            // reaches the avatar loader.
            msgImageUrl = LinkRouter.toAbsoluteUrl(msgImaUrl);
        }
        if ((9 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.actionMessageText, msgReturnMessage);
            TextViewBindingAdapter.setText(this.timeText, msgListPushTimeHhmm);
        }
        // Fixed margins, sizes, text sizes and click wiring apply only after invalidateAll (bit
        // 8).
        if ((8 & dirtyFlags) != 0) {
            BindingAdapters.setMarginLeft(this.actionMessageText, 10);
            BindingAdapters.setMarginTop(this.actionMessageText, 36);
            BindingAdapters.setTextSize(this.actionMessageText, 24);
            BindingAdapters.setMarginLeft(this.nameText, 104);
            BindingAdapters.setMarginTop(this.nameText, 36);
            BindingAdapters.setTextSize(this.nameText, 26);
            BindingAdapters.setMarginLeft(this.contentText, 10);
            BindingAdapters.setMarginTop(this.contentText, 34);
            BindingAdapters.setTextSize(this.contentText, 26);
            BindingAdapters.setMarginLeft(this.timeText, 10);
            BindingAdapters.setMarginTop(this.timeText, 20);
            BindingAdapters.setTextSize(this.timeText, 24);
            BindingAdapters.setOnClick(this.itemLayout, this.secondaryClickListener);
            BindingAdapters.setHeight(this.divider, 1);
            BindingAdapters.setMarginTop(this.divider, 26);
            BindingAdapters.setOnClick(this.originContentText, this.primaryClickListener);
            BindingAdapters.setHeight(this.originContentText, 50);
            BindingAdapters.setMarginLeft(this.originContentText, 10);
            BindingAdapters.setPaddingLeft(this.originContentText, 32);
            BindingAdapters.setMarginTop(this.originContentText, 32);
            BindingAdapters.setPaddingRight(this.originContentText, 25);
            BindingAdapters.setTextSize(this.originContentText, 24);
            BindingAdapters.setMarginLeft(this.avatarImage, 32);
            BindingAdapters.setMarginTop(this.avatarImage, 26);
            BindingAdapters.setSize(this.avatarImage, 60, 60);
        }
        if ((11 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nameText, msgName);
            TextViewBindingAdapter.setText(this.contentText, msgContent);
            TextViewBindingAdapter.setText(this.originContentText, msgOriginContent);
            // The avatar is loaded as a circle at 60 by 60, the same size set on the view under
            // bit 8.
            BaseViewModel.loadCircle(this.avatarImage, msgImageUrl, 60, 60, 1);
        }
    }

    @Override
    public final void onPositionClick(int sourceId, View callbackView) {
        CommentReplyPresenter commentReplyPresenter;
        // Both ids pass the current entry, which may be null, to the presenter: 1 opens the
        // message link and 2 replies. A null presenter does nothing.
        switch (sourceId) {
            case 1:
                New_MyMsgModel.MsgListEntity msgListEntity = this.msgList;
                commentReplyPresenter = this.presenter;
                if (commentReplyPresenter != null) {
                    commentReplyPresenter.openMessageLink(msgListEntity);
                    return;
                }
                return;
            case 2:
                New_MyMsgModel.MsgListEntity msgList = this.msgList;
                commentReplyPresenter = this.presenter;
                if (commentReplyPresenter != null) {
                    commentReplyPresenter.reply(msgList);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
