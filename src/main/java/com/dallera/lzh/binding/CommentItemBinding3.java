/*
 * Binds one comment row. It copies a Comment's author, avatar, text, time, praise count and like
 * state into the row's views, and it turns taps on the row, the like icon and the more area into
 * calls on a CommentPresenter. Setters and observed changes on the comment set bits in mDirtyFlags
 * under a lock and request a rebind. executeBindings() later takes and clears those bits and
 * rewrites only the view groups whose bits are set. Taps go through PositionClickListener, which
 * passes back the index each listener was built with, and they read the current comment and
 * presenter at tap time.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.common.bean.Comment;
import com.dallera.lzh.R;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.CommentPresenter;
import com.dallera.lzh.util.LinkRouter;

import top.talrator.utils.BindingAdapters;

public class CommentItemBinding3 extends BaseCommentBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Registers four view ids against fixed slots 11 to 14 of the bindings array that
        // mapBindings fills; the constructor reads those slots by the same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view1, 11);
        sViewsWithIds.put(R.id.view_line3, 12);
        sViewsWithIds.put(R.id.view_line4, 13);
        sViewsWithIds.put(R.id.tv_1, 14);
    }

    // Dirty bits: 0x1 comment, 0x2 listener, 0x4 everything
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView avatarImage;
    @NonNull
    private final RelativeLayout moreLayout;

    @Nullable
    private final android.view.View.OnClickListener replyClickListener;
    @Nullable
    private final android.view.View.OnClickListener moreClickListener;
    @Nullable
    private final android.view.View.OnClickListener itemClickListener;

    public CommentItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 15-slot array with the views it finds, and the
        // private constructor then unpacks that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private CommentItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because exactly one observable is registered: the
        // comment, in slot 0, by setComment().
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            );
        // Each mapped view's tag is cleared once it has been looked up, and setRootTag(root)
        // attaches this binding to the root view.
        this.likeImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (ImageView) bindings[5];
        this.avatarImage.setTag(null);
        this.moreLayout = (RelativeLayout) bindings[8];
        this.moreLayout.setTag(null);
        this.headImage.setTag(null);
        this.commentText.setTag(null);
        this.lastCommentText.setTag(null);
        this.praiseText.setTag(null);
        this.nicknameText.setTag(null);
        this.timeText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // The listeners must exist before invalidateAll(), because its full pass (bit 0x4) is the
        // only time executeBindings() attaches them. The numbers 1, 2 and 3 are what
        // onPositionClick switches on: 2 is attached to likeImage, 3 to moreLayout and 1 to
        // rootLayout.
        this.replyClickListener = new PositionClickListener(this, 2);
        this.moreClickListener = new PositionClickListener(this, 3);
        this.itemClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the pending bits with 0x4 rather than ORing them in. Bit 0x4 passes both
            // the 0x4 test and the 0x5 test in executeBindings(), so every view is rewritten on
            // the next pass.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a change made on another thread
        // is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 4 and 34 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false with no cast attempted, so the caller knows the variable was not handled
        // here.
        if (4 == variableId) {
            setListener((CommentPresenter) variable);
        }
        else if (34 == variableId) {
            setComment((Comment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComment(@Nullable Comment comment) {
        // Registers the comment as observable field 0, so later changes reported by it arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, comment);
        this.comment = comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        // Bit 0x1 falls inside the 0x5 mask, so the next pass re-reads every comment field.
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable CommentPresenter listener) {
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        // Bit 0x2 falls outside both masks that executeBindings() tests, so a new presenter
        // rewrites no view; onPositionClick reads the presenter at tap time instead.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other localFieldId is ignored.
        switch (localFieldId) {
            case 0 :
                return onCommentChange((Comment) object, fieldId);
        }
        return false;
    }
    private boolean onCommentChange(Comment comment, int fieldId) {
        // Only field id 0 marks the comment dirty and returns true. A change reported under any
        // other property id returns false and leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the pending bits in one locked step. A setter that runs during this
        // pass therefore sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommentPresenter listener = this.listener;
        Comment comment = this.comment;
        // After setComment only, dirtyFlags is 0x1, and 0x1 & 0x5 = 0x1, so the comment branch
        // runs but the 0x4 click block does not. After setListener only it is 0x2, both masks give
        // 0 and no view changes. After invalidateAll it is 0x4, and every block runs.
        long commentDirtyFlags = dirtyFlags & 0x5L;
        java.lang.String headUrl = null;
        java.lang.String nickName;
        int moreVisibility;
        Drawable likeDrawable;
        java.lang.String praiseCount;
        java.lang.String time;
        CharSequence commentContent;
        java.lang.String totalLastComment;
        int avatarVisibility;

        if (commentDirtyFlags != 0) {
            int userType;
            java.lang.String userHeadurl;
            boolean isLastHotComment;
            java.lang.String praise;
            long commentId;
            // A null comment yields null texts, commentId 0, userType 0 and isLastHotComment
            // false. The badge and the more area are then hidden, and the like state is looked up
            // for id 0.
            if (comment != null) {
                userType = comment.userType;
                userHeadurl = comment.getUserHeadurl();
                nickName = comment.getNickName();
                isLastHotComment = comment.isLastHotComment;
                praise = comment.praise;
                time = comment.getTime();
                commentContent = comment.getComment();
                totalLastComment = comment.totalLastComment;
                commentId = comment.getCommentId();
            }
            else {
                commentId = 0L;
                totalLastComment = null;
                praise = null;
                userHeadurl = null;
                nickName = null;
                time = null;
                commentContent = null;
                isLastHotComment = false;
                userType = 0;
            }

            if (commentDirtyFlags != 0) {
                if (isLastHotComment) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }

            // user type 2 shows the extra avatar badge
            boolean isSpecialUser = userType == 2;

            // The absolute head URL, the formatted praise count and the liked flag all come from
            // LinkRouter rather than straight from the comment; the id is boxed to Long for the
            // liked lookup.
            headUrl = LinkRouter.toAbsoluteUrl(userHeadurl);
            // The more area shows only when isLastHotComment is true. Otherwise it is GONE and
            // takes no layout space.
            moreVisibility = isLastHotComment ? View.VISIBLE : View.GONE;
            praiseCount = LinkRouter.formatCount(praise);
            boolean liked = LinkRouter.isCommentLiked(Long.valueOf(commentId));
            if ((dirtyFlags & 0x5L) != 0) {
                if (isSpecialUser) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (liked) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            avatarVisibility = isSpecialUser ? View.VISIBLE : View.GONE;
            // The liked flag picks one of two drawable resources, which is resolved against
            // likeImage.
            likeDrawable = getDrawableFromResource(this.likeImage, liked ? R.drawable.story_comment_like : R.drawable.story_comment_nolike);
        }
        else {
            // These defaults are never written to the views, because the block that applies them
            // tests the same 0x5 mask that selected this branch.
            likeDrawable = null;
            commentContent = null;
            totalLastComment = null;
            praiseCount = null;
            time = null;
            nickName = null;
            avatarVisibility = 0;
            moreVisibility = 0;
        }
        // Click listeners and the actionText height depend on no variable, so only a full
        // invalidation (0x4) sets them and comment changes skip them.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setOnClick(this.likeImage, replyClickListener);
            BindingAdapters.setOnClick(this.rootLayout, itemClickListener);
            BindingAdapters.setOnClick(this.moreLayout, moreClickListener);
            BindingAdapters.setHeight(this.actionText, 2);
        }
        // Applies all comment-derived values together. headUrl goes to BaseViewModel.loadCircle
        // for headImage.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.likeImage, likeDrawable);
            this.avatarImage.setVisibility(avatarVisibility);
            this.moreLayout.setVisibility(moreVisibility);
            BaseViewModel.loadCircle(this.headImage, headUrl, 1);
            TextViewBindingAdapter.setText(this.commentText, commentContent);
            TextViewBindingAdapter.setText(this.lastCommentText, totalLastComment);
            TextViewBindingAdapter.setText(this.praiseText, praiseCount);
            TextViewBindingAdapter.setText(this.nicknameText, nickName);
            TextViewBindingAdapter.setText(this.timeText, time);
        }
    }
    @Override
    public final void onPositionClick(int index, View v) {
        // index is the number the tapped listener was built with: 1 for the row, 2 for likeImage,
        // 3 for moreLayout. Any other value is ignored.
        switch(index) {
        case 1:
        {
            Comment comment = this.comment;
            CommentPresenter listener = this.listener;
            // listener != null
            boolean listenerJavaLangObjectNull = false;

            listenerJavaLangObjectNull = (listener) != (null);
            // Without a presenter the tap is dropped. The comment is passed on as it is, even when
            // it is null.
            if (listenerJavaLangObjectNull) {
                listener.bindComment(comment);
            }
            break;
        }
        case 2:
        {
            Comment comment = this.comment;
            CommentPresenter listener = this.listener;
            // listener != null
            boolean listenerJavaLangObjectNull = false;

            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {
                // toggleLike also receives the tapped view v along with the comment.
                listener.toggleLike(v, comment);
            }
            break;
        }
        case 3:
        {
            CommentPresenter listener = this.listener;
            // listener != null
            boolean listenerJavaLangObjectNull = false;

            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {
                // The more tap passes no comment; release() takes no arguments.
                listener.release();
            }
            break;
        }
        default:
            break;
        }
    }
}
