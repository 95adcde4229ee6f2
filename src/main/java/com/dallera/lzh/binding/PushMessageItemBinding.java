/*
 * Abstract base for one push-message list item. It keeps final references to the item's title,
 * content and time text views, its image and its root layout. It also declares two bindable
 * variables, the push message and the presenter, which a subclass fills and rebinds.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.common.bean.PushMessage;
import com.dallera.lzh.presenter.PushMessagePresenter;

public abstract class PushMessageItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected PushMessage pushMessage;

  @Bindable
  protected PushMessagePresenter viewModel;

  /**
   * Only stores the views it is handed. localFieldCount sizes the observable slots, and the
   * subclass passes 1.
   */
  protected PushMessageItemBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView contentText, TextView timeText, ImageView imageView,
      RelativeLayout rootLayout, TextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.contentText = contentText;
    this.timeText = timeText;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }
}
