/*
 * Binds one comment row: a comment bean fills the row's text, and its head URL, made absolute, is
 * loaded into the avatar as a circle. Setters and observable callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits under
 * the instance lock, and it touches views only when a relevant bit is set.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.common.bean.CrowdFundingList;
import com.dallera.lzh.presenter.TrackingRouter;
import com.dallera.lzh.util.LinkRouter;

public class CommentItemBinding2 extends CommentItemBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;


  /**
   * Starts at -1, with all bits set. The constructor's invalidateAll then replaces it with 0x4, so
   * the first executeBindings binds everything.
   */
  private long mDirtyFlags = -1;

  public CommentItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
    this(bindingComponent, root_, mapBindings(bindingComponent, root_, 3, sIncludes, sViewsWithIds));
  }

  private CommentItemBinding2(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    // One observable slot, used for the comment. The casts place slot 0 as the avatar layout, 1 as
    // the avatar image and 2 as the comment text.
    super(bindingComponent, root_, 1
        , (android.widget.TextView) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        );
    this.commentText.setTag(null);
    this.avatarLayout.setTag(null);
    this.avatarView.setTag(null);
    setRootTag(root_);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 3 is the comment and id 4 the handler. Any other id returns false, so the caller knows
    // this binding does not take that variable.
    if (3 == variableId) {
      setComment((CrowdFundingList.CommentBean) variable);
    }
    else if (4 == variableId) {
      setHandler((TrackingRouter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setComment(@Nullable CrowdFundingList.CommentBean comment) {
    // Registering the comment in observable slot 0 makes its later property changes arrive in
    // onFieldChange as local field 0.
    updateRegistration(0, comment);
    this.mComment = comment;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setHandler(@Nullable TrackingRouter handler) {
    this.mHandler = handler;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeComment((CrowdFundingList.CommentBean) object, fieldId);
    }
    return false;
  }

  private boolean onChangeComment(CrowdFundingList.CommentBean comment, int fieldId) {
    // Field id 0 counts as a change of the whole comment and sets the same 0x1 bit as setComment;
    // other field ids return false and change nothing.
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String avatarHeadUrlJavaLangStringCommentHeadUrl = null;
    com.dallera.common.bean.CrowdFundingList.CommentBean comment = mComment;
    java.lang.String commentComment = null;

    // 0x5 covers a new comment (0x1) or a full invalidate (0x4). For example, after only
    // setComment the flags are 0x1, 0x1 & 0x5 is nonzero, and both text and avatar are refreshed.
    if ((dirtyFlags & 0x5L) != 0) {

      if (comment != null) {
        // read comment.comment
        commentComment = comment.comment;
        // read comment.headUrl
        avatarHeadUrlJavaLangStringCommentHeadUrl = comment.headUrl;
      }
      // This also runs when comment is null, so the URL conversion receives null in that case.
      avatarHeadUrlJavaLangStringCommentHeadUrl = LinkRouter.toAbsoluteUrl(avatarHeadUrlJavaLangStringCommentHeadUrl);
    }

    if ((dirtyFlags & 0x5L) != 0) {

      TextViewBindingAdapter.setText(this.commentText, commentComment);
      BaseViewModel.loadCircle(this.avatarView, avatarHeadUrlJavaLangStringCommentHeadUrl, 1);
    }
  }
}
