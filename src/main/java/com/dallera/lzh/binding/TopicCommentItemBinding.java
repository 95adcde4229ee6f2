/*
 * Binds a topic comment item (head image, nickname, content, support icon and count) to a
 * CommentListEntity and a TopicDetailsPresenter. The comment and presenter setters set bits 0x1
 * and 0x2 in mDirtyFlags, invalidateAll sets 0x4, and executeBindings takes and clears them.
 * Comment-driven texts, images and the support drawable refresh on 0x1 or 0x4, and fixed sizes and
 * click listeners are applied on 0x4 only. The support-layout background, which needs both
 * objects, refreshes on any of the three bits. Two click listeners, with ids 1 and 2, lead to
 * onPositionClick, which calls the presenter with the current comment.
 */
package com.dallera.lzh.binding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallera.lzh.R;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.model.TopicDetailsModel;
import com.dallera.lzh.presenter.TopicDetailsPresenter;
import top.talrator.utils.BindingAdapters;

public class TopicCommentItemBinding extends TopicCommentBaseBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The view with id iv_item_topic_details_wenli is placed in slot 15 of the mapped array,
        // which the constructor passes on as textureImage.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_item_topic_details_wenli, 15);
    }
    @NonNull
    private final android.widget.LinearLayout supportContainer;
    @NonNull
    private final android.widget.ImageView supportImage;
    @NonNull
    private final android.widget.TextView supportCountText;
    @NonNull
    private final android.widget.TextView nickNameText;
    /**
     * -1 marks every bit as dirty until invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    /**
     * Id 1 is handled in onPositionClick by calling likeComment; this listener is attached to
     * supportImage.
     */
    @Nullable
    private final android.view.View.OnClickListener supportCallback;
    /**
     * Id 2 is handled in onPositionClick by calling shareCommentImage; this listener is attached
     * to supportIcon.
     */
    @Nullable
    private final android.view.View.OnClickListener replyCallback;

    public TopicCommentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View
            root) {
        // 16 slots, indices 0 to 15; slot 15 comes from the id map above, and each index cast in
        // the private constructor must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private TopicCommentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The twelve views kept by the base class are passed in its parameter order; slots 4, 11,
        // 12 and 13 stay private to this class.
        super(bindingComponent, root, 1
                , (com.dallera.lzh.ui.fade.FadeTextView) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (com.dallera.lzh.ui.fade.FadeTextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (com.talrelin.fastandroiddev.ui.CircleImageView) bindings[3]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[14]
                , (android.view.View) bindings[6]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[1]
        );
        // Each stored view's tag is cleared; textureImage is left out because it was located by id
        // through sViewsWithIds rather than by a tag.
        this.replyText.setTag(null);
        this.contentText.setTag(null);
        this.praiseText.setTag(null);
        this.dateText.setTag(null);
        this.headImage.setTag(null);
        this.supportIcon.setTag(null);
        this.divider.setTag(null);
        this.actionLayout.setTag(null);
        this.supportContainer = (android.widget.LinearLayout) bindings[11];
        this.supportContainer.setTag(null);
        this.supportImage = (android.widget.ImageView) bindings[12];
        this.supportImage.setTag(null);
        this.supportCountText = (android.widget.TextView) bindings[13];
        this.supportCountText.setTag(null);
        this.nickNameText = (android.widget.TextView) bindings[4];
        this.nickNameText.setTag(null);
        this.replyLayout.setTag(null);
        this.supportLayout.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        supportCallback = new PositionClickListener(this, 1);
        replyCallback = new PositionClickListener(this, 2);
        // The first pass runs with bit 0x4 alone, which every mask below includes, so all views
        // are set; if setComment has not run yet, they get null comment values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites pending bits; 0x4 on its own still passes every mask in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 3 sets the comment and id 4 sets the presenter; any other id returns false.
        boolean variableSet = true;
        if (3 == variableId) {
            setComment((TopicDetailsModel.CommentListEntity) variable);
        }
        else if (4 == variableId) {
            setPresenter((TopicDetailsPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setComment(@Nullable TopicDetailsModel.CommentListEntity comment) {
        // Moves observer slot 0 to the new comment so that its change notifications reach
        // onFieldChange; null unregisters the old comment.
        updateRegistration(0, comment);
        this.comment = comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setPresenter(@Nullable TopicDetailsPresenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // Example: a new presenter on its own gives 0x2; 0x2 & 0x5 = 0 leaves texts and images
            // as they are, while 0x2 & 0x7 = 0x2 recomputes commentColor and the support-layout
            // background.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeComment((TopicDetailsModel.CommentListEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeComment(TopicDetailsModel.CommentListEntity object, int fieldId) {
        // field id 0 marks a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class request a rebind with bit 0x1 set; any other
            // field id is ignored.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so bits set during this pass carry over
            // to the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallera.lzh.model.TopicDetailsModel.CommentListEntity comment = this.comment;
        android.graphics.drawable.Drawable supportImageAndroidDatabindingCollectionsDynamicListViewAndroidGraphicsDrawableDrawable = null;
        java.lang.String position = null;
        java.lang.String headImgUrl = null;
        java.lang.String nickName = null;
        com.dallera.lzh.presenter.TopicDetailsPresenter presenter = this.presenter;
        java.lang.Long commentId = null;
        long commentIdJavalangLong = 0;
        java.lang.String content = null;
        java.lang.String support = null;
        int commentColor = 0;
        boolean commentIdJavalangLongOk = false;
        java.lang.String supporttoPlainCount = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // With a null comment, every string and commentId stay null.
            if(comment != null) {
                headImgUrl = comment.headImg;
                support = comment.support;
                content = comment.getComment();
                nickName = comment.nickName;
                commentId = comment.commentId;
            }

            // Unboxing a null Long would throw, so a missing id leaves the value at 0, and
            // isTopicLiked is asked about id 0.
            if(commentId != null) {
                commentIdJavalangLong = commentId;
            }
            headImgUrl = com.dallera.lzh.util.LinkRouter.toAbsoluteUrl(headImgUrl);
            // The raw support value is formatted by formatPlainCount before it reaches
            // supportCountText.
            supporttoPlainCount = com.dallera.lzh.util.LinkRouter.formatPlainCount(support);
            commentIdJavalangLongOk = com.dallera.lzh.util.LinkRouter.isTopicLiked(java.lang.Long.valueOf(commentIdJavalangLong));

            if ((dirtyFlags & 0x5L) != 0) {
                if(commentIdJavalangLongOk) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            position = content;

            // A liked comment shows the red support drawable and any other comment the plain one;
            // getDrawableFromResource loads it through supportImage's resources.
            if (commentIdJavalangLongOk) {
                supportImageAndroidDatabindingCollectionsDynamicListViewAndroidGraphicsDrawableDrawable = getDrawableFromResource(supportImage, R.drawable.icon_topic_red_support);
            } else {
                supportImageAndroidDatabindingCollectionsDynamicListViewAndroidGraphicsDrawableDrawable = getDrawableFromResource(supportImage, R.drawable.icon_topic_support);
            }

        }
        // Mask 0x7 includes the presenter bit because the color depends on both presenter and
        // comment; with no presenter, commentColor stays 0, and 0 is passed to setBackground.
        if (((dirtyFlags & 0x7L) != 0)) {
            if(presenter != null) {
                commentColor = presenter.pickCommentColor(comment);
            }
        }
        // Sizes, margins and both click listeners depend on no variable, so they are applied only
        // on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
                BindingAdapters.setTextSize(this.replyText, 40);
                BindingAdapters.setTextSize(this.contentText, 40);
                BindingAdapters.setTextSize(this.praiseText, 26);
                BindingAdapters.setTextSize(this.dateText, 26);
                // The 60 by 60 size matches the size passed to loadImageWithSize below; keep the
                // two in step.
                BindingAdapters.setSize(this.headImage, 60, 60);
                BindingAdapters.setOnClick(this.supportIcon, replyCallback);
                BindingAdapters.setHeight(this.divider, 30);
                BindingAdapters.setMarginRight(this.actionLayout, 20);
                BindingAdapters.setMarginTop(this.actionLayout, 20);
                BindingAdapters.setMarginLeft(this.actionLayout, 30);
                BindingAdapters.setMarginTop(this.supportContainer, 20);
                BindingAdapters.setMarginBottom(this.supportContainer, 20);
                BindingAdapters.setOnClick(this.supportImage, supportCallback);
                BindingAdapters.setMarginTop(this.supportCountText, 10);
                BindingAdapters.setTextSize(this.supportCountText, 24);
                BindingAdapters.setMarginTop(this.nickNameText, 10);
                BindingAdapters.setTextSize(this.nickNameText, 28);
                BindingAdapters.setMarginTop(this.replyLayout, 20);
                BindingAdapters.setMarginBottom(this.replyLayout, 20);
                BindingAdapters.setPaddingTop(this.contentLayout, 20);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, position);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, position);
            com.talrelin.fastandroiddev3.base.BaseViewModel.loadImageWithSize(this.headImage, headImgUrl, 60, 60);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.supportImage, supportImageAndroidDatabindingCollectionsDynamicListViewAndroidGraphicsDrawableDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.supportCountText, supporttoPlainCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameText, nickName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setBackground(this.supportLayout, commentColor);
        }
    }
    @Override
    public final void onPositionClick(int position, View view) {
        // The position is the id the listener was built with: 2 for the listener on supportIcon, 1
        // for the one on supportImage. Any other id does nothing.
        switch(position) {
            case 2: {
                // Comment and presenter are read at click time; a null presenter drops the click,
                // while a null comment is passed on as it is.
                com.dallera.lzh.model.TopicDetailsModel.CommentListEntity comment = this.comment;
                com.dallera.lzh.presenter.TopicDetailsPresenter presenter = this.presenter;
                boolean handlerJavaLangObjectNull = false;
                handlerJavaLangObjectNull = (presenter) != (null);
                if (handlerJavaLangObjectNull) {
                    presenter.shareCommentImage(comment);
                }
                break;
            }
            case 1: {
                // Same pattern for id 1, which also hands the clicked view to likeComment.
                com.dallera.lzh.model.TopicDetailsModel.CommentListEntity comment = this.comment;
                com.dallera.lzh.presenter.TopicDetailsPresenter presenter1 = this.presenter;
                boolean handlerJavaLangObjectNull = false;
                handlerJavaLangObjectNull = (presenter1) != (null);
                if (handlerJavaLangObjectNull) {
                    presenter1.likeComment(view, comment);
                }
                break;
            }
        }
    }
}
