/*
 * Holds direct references to a comment-input layout's views, together with a bindable
 * BaseViewModel. The views are a HintAddCommentView, two images, three texts and a divider.
 * Subclasses inflate the layout, pick each view out of their binding array and pass them to the
 * constructor in this order.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.lzh.ui.widget.HintAddCommentView;

public abstract class CommentInputBinding2 extends ViewDataBinding {
  @NonNull
  public final HintAddCommentView commentInput;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final TextView textTop;

  @NonNull
  public final TextView textMiddle;

  @NonNull
  public final TextView textBottom;

  @NonNull
  public final View dividerLine;

  @Bindable
  protected BaseViewModel viewModel;

  protected CommentInputBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount,
      HintAddCommentView commentInput, ImageView imageLeft, ImageView imageRight, TextView textTop,
      TextView textMiddle, TextView textBottom, View dividerLine) {
    // The stored views are final, so each stays fixed for the lifetime of the binding.
    super(bindingComponent, root, localFieldCount);
    this.commentInput = commentInput;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.textTop = textTop;
    this.textMiddle = textMiddle;
    this.textBottom = textBottom;
    this.dividerLine = dividerLine;
  }
}
