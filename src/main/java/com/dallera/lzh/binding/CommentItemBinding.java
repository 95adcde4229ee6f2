/*
 * Binds one comment row: it maps the row layout's views, mirrors an observable Comment and a
 * CommentPresenter, and turns taps into presenter calls. Setters and field-change callbacks only
 * set bits in dirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, then writes texts, the like icon, visibilities and the avatar when the comment
 * or initial bit is dirty. Click listeners are PositionClickListener instances that call back
 * onPositionClick with a fixed position, and the presenter is read at tap time rather than bound
 * to any view.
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
import android.widget.TextView;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.common.bean.Comment;
import com.dallera.lzh.R;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.CommentPresenter;
import com.dallera.lzh.util.LinkRouter;
import top.talrator.utils.BindingAdapters;

public class CommentItemBinding extends BaseCommentItemBinding implements PositionClickListener.ClickCallback {

    /**
     * No included layouts, so mapBindings gets null for that argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views with no binding expression to fixed slots 10 to 14 of the bindings
     * array; the constructor reads those slots for the plain views and the tv_1 text it passes to
     * the base class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view1, 10);
        sViewsWithIds.put(R.id.view_line3, 11);
        sViewsWithIds.put(R.id.view_line4, 12);
        sViewsWithIds.put(R.id.tv_1, 13);
        sViewsWithIds.put(R.id.v_line, 14);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView hotIcon;
    @NonNull
    private final RelativeLayout hotCommentLayout;
    // listeners
    @Nullable
    private final View.OnClickListener likeClickListener;
    @Nullable
    private final View.OnClickListener userClickListener;
    @Nullable
    private final View.OnClickListener replyClickListener;

    // 0x1 comment, 0x2 presenter, 0x4 initial binding
    private long dirtyFlags = -1;
    /**
     * Builds the 15-slot bindings array from the root: slots 10 to 14 are filled through the id
     * table above, and slots 0 to 9 hold the tagged views the constructor reads and then untags.
     */
    public CommentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Hands slots to the base class in its parameter order and keeps three views that only this
     * class drives: the root layout, the hot icon and the hot-comment layout. The 1 is the number
     * of observed fields, here only the comment.
     */
    private CommentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[2], (ImageView) bindings[1], (TextView) bindings[13]
            , (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[3]
            , (TextView) bindings[4], (TextView) bindings[7], (View) bindings[14]
            , (View) bindings[10], (View) bindings[11], (View) bindings[12]
            );
        // Clearing the tag removes the binding marker the layout put on each view, so afterwards
        // the view carries no tag of its own.
        this.praiseImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hotIcon = (ImageView) bindings[5];
        this.hotIcon.setTag(null);
        this.hotCommentLayout = (RelativeLayout) bindings[8];
        this.hotCommentLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.commentText.setTag(null);
        this.totalLastCommentText.setTag(null);
        this.praiseCountText.setTag(null);
        this.nickNameText.setTag(null);
        this.timeText.setTag(null);
        // Ties the root view to this binding so the library can find the binding from the view
        // again.
        setRootTag(root);
        // listeners
        likeClickListener = new PositionClickListener(this, 2);
        // Positions match the cases in onPositionClick: 2 for the like listener above, 3 here for
        // the hot-comment layout, 1 below for the whole row.
        userClickListener = new PositionClickListener(this, 3);
        replyClickListener = new PositionClickListener(this, 1);
        // Sets the initial bit so the first pass installs the click listeners and fills every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the bits; only 0x4 is set, but executeBindings treats
                // 0x4 as part of its 0x5 mask, so a full invalidate rewrites the whole row as well
                // as the listeners.
                dirtyFlags = 0x4L;
        }
        // Only schedules executeBindings; the views are written later, not inside this call.
        requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings to clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the presenter id and 34 the comment id; any other id changes nothing and is
        // reported with false.
        if (4 == variableId) {
            setPresenter((CommentPresenter) variable);
        }
        else if (34 == variableId) {
            setComment((Comment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2 only; executeBindings writes no view for that bit alone, because
     * onPositionClick reads presenter when a tap happens.
     */
    public void setPresenter(@Nullable CommentPresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies listeners on this binding that property 4 changed, then asks for a rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setComment(@Nullable Comment Comment) {
        // Moves the field-0 observer to the new comment, so later change notifications from that
        // object reach onFieldChange; a null comment just drops the old observer.
        updateRegistration(0, Comment);
        this.comment = Comment;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Local field 0 is the comment registered in setComment; any other field is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeComment((Comment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeComment(Comment Comment, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the whole-object notification, marks the comment dirty; a change
            // reported for a single property id returns false and requests no rebind.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots the dirty bits and clears them under the lock, so a setter running during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the fields once into locals, so the whole pass works from one comment and one
        // presenter even if a setter runs meanwhile.
        CommentPresenter presenter = this.presenter;
        Comment comment = this.comment;
        // 0x5 covers a new comment (0x1) and the initial pass (0x4); for example a dirty value of
        // 0x2 alone gives 0 and skips every comment read and write.
        long commentDirty = dirtyFlags & 0x5L;
        String userHeadurlComment = null;
        String nickNameComment;
        int hotCommentLayoutVisibility;
        Drawable praiseDrawable;
        String praiseCount;
        int hotIconVisibility;
        String timeComment;
        String totalLastCommentComment;
        CharSequence commentContent;

        if (commentDirty != 0) {
            int typeComment;
            String userHeadurl;
            boolean isLastHotCommentComment;
            String praise;
            long commentIdComment;
                if (comment != null) {
                    // read comment.userType
                    typeComment = comment.userType;
                    // read comment.userHeadurl
                    userHeadurl = comment.getUserHeadurl();
                    // read comment.nickName
                    nickNameComment = comment.getNickName();
                    // read comment.isLastHotComment
                    isLastHotCommentComment = comment.isLastHotComment;
                    // read comment.praise
                    praise = comment.praise;
                    // read comment.time
                    timeComment = comment.getTime();
                    // read comment.comment
                    commentContent = comment.getComment();
                    // read comment.totalLastComment
                    totalLastCommentComment = comment.totalLastComment;
                    // read comment.commentId
                    commentIdComment = comment.getCommentId();
                }
                else {
                    // A null comment binds blank texts, comment id 0, user type 0 and a non-hot
                    // row instead of failing.
                    commentIdComment = 0L;
                    totalLastCommentComment = null;
                    praise = null;
                    userHeadurl = null;
                    nickNameComment = null;
                    timeComment = null;
                    commentContent = null;
                    typeComment = 0;
                    isLastHotCommentComment = false;
                }
            if (commentDirty != 0) {
                if(isLastHotCommentComment) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read typeComment == 2
                boolean typeComment2 = typeComment == 2;
            // read LinkRouter.toAbsoluteUrl(userHeadurl)
            userHeadurlComment = LinkRouter.toAbsoluteUrl(userHeadurl);
                // read isLastHotCommentComment ? View.VISIBLE : View.GONE
                hotCommentLayoutVisibility = isLastHotCommentComment ? View.VISIBLE : View.GONE;
            // read LinkRouter.formatStringCount(praise)
            praiseCount = LinkRouter.formatStringCount(praise);
            // read LinkRouter.isCommentLiked(comment.commentId)
            boolean liked = LinkRouter.isCommentLiked(Long.valueOf(commentIdComment));

            if((dirtyFlags & 0x5L) != 0) {
                if(typeComment2) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(liked) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read typeComment == 2 ? View.VISIBLE : View.GONE
                hotIconVisibility = typeComment2 ? View.VISIBLE : View.GONE;
            // Picks the like icon: story_comment_like when LinkRouter reports this commentId
            // liked, otherwise story_comment_nolike; a null comment asks about id 0.
            ImageView praiseTarget;
            int praiseResource;
            if (liked) {
                praiseTarget = this.praiseImage;
                praiseResource = R.drawable.story_comment_like;
            }
            else {
                praiseTarget = this.praiseImage;
                praiseResource = R.drawable.story_comment_nolike;
            }
            // Resolves the drawable resource through the image view, so the view's own context
            // supplies it.
            praiseDrawable = getDrawableFromResource(praiseTarget, praiseResource);
        }
        else {
            // These defaults never reach the views, because the write block below is gated by the
            // same 0x5 mask.
            praiseDrawable = null;
            commentContent = null;
            totalLastCommentComment = null;
            praiseCount = null;
            nickNameComment = null;
            timeComment = null;
            hotIconVisibility = 0;
            hotCommentLayoutVisibility = 0;
        }
        // Listeners are attached only on the initial pass; they stay valid when the row is rebound
        // to another comment because they call back into this binding and read the current fields
        // at tap time.
        if ((dirtyFlags & 0x4L) != 0) {
                BindingAdapters.setOnClick(this.praiseImage, this.likeClickListener);
                BindingAdapters.setOnClick(this.rootLayout, this.replyClickListener);
                BindingAdapters.setOnClick(this.hotCommentLayout, this.userClickListener);
        }
        // All row views are written together, so a single comment change also rewrites the avatar,
        // which is loaded as a circle from the url LinkRouter made absolute.
        if ((dirtyFlags & 0x5L) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.praiseImage, praiseDrawable);
                this.hotIcon.setVisibility(hotIconVisibility);
                this.hotCommentLayout.setVisibility(hotCommentLayoutVisibility);
                BaseViewModel.loadCircle(this.avatarImage, userHeadurlComment, 1);
                TextViewBindingAdapter.setText(this.commentText, commentContent);
                TextViewBindingAdapter.setText(this.totalLastCommentText, totalLastCommentComment);
                TextViewBindingAdapter.setText(this.praiseCountText, praiseCount);
                TextViewBindingAdapter.setText(this.nickNameText, nickNameComment);
                TextViewBindingAdapter.setText(this.timeText, timeComment);
        }
    }

    /**
     * Handles the fixed positions given to the listeners in the constructor; each case does
     * nothing while no presenter is set.
     */
    @Override
    public final void onPositionClick(int position, View view) {
        switch(position) {
            // Whole-row tap: passes the current comment, which may be null, to bindComment.
            case 1: {
                Comment comment = this.comment;
                CommentPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.bindComment(comment);
                }
                break;
            }
            // Like-icon tap: passes the tapped view and the current comment to togglePraise.
            case 2: {
                Comment comment = this.comment;
                CommentPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.togglePraise(view, comment);
                }
                break;
            }
            // Hot-comment layout tap: calls release with no comment argument.
            case 3: {
                CommentPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.release();
                }
                break;
            }
        }
    }
}
