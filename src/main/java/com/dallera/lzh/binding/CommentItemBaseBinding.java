/*
 * Abstract base for a comment row binding. It keeps final references to the row's text view,
 * avatar container and avatar image, which a subclass constructor hands in once. It also declares
 * the bindable comment and handler, which subclasses store through the two abstract setters.
 * CrowdFundingBaseBinding holds two of these as its top and bottom comment rows.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallera.common.bean.CrowdFundingList;
import com.dallera.lzh.presenter.TrackingRouter;

public abstract class CommentItemBaseBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.TextView commentText;
  @NonNull
  public final android.widget.RelativeLayout avatarLayout;
  @NonNull
  public final android.widget.ImageView avatarView;
  @Bindable
  protected CrowdFundingList.CommentBean mComment;
  @Bindable
  protected TrackingRouter mHandler;

  protected CommentItemBaseBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
    , android.widget.TextView commentText
    , android.widget.RelativeLayout avatarLayout
    , android.widget.ImageView avatarView) {
    super(bindingComponent, root_, localFieldCount);
    this.commentText = commentText;
    this.avatarLayout = avatarLayout;
    this.avatarView = avatarView;
  }
  public abstract void setComment(@Nullable CrowdFundingList.CommentBean comment);
  public abstract void setHandler(@Nullable TrackingRouter handler);

}
