/*
 * Holds the divider, image, title and content views of a one-image collection row, plus the
 * CollectionItem and CollectionItemPresenter variables the concrete binding sets, binds into those
 * views and reads on click; the constructor just stores the views and forwards the rest to
 * ViewDataBinding.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallera.lzh.bean.CollectionItem;
import com.dallera.lzh.presenter.CollectionItemPresenter;

public abstract class ItemCollectFlowBigPictureBaseBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected CollectionItem mItem;

  @Bindable
  protected CollectionItemPresenter mPresenter;

  protected ItemCollectFlowBigPictureBaseBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, View divider, ImageView image, TextView contentText, TextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.divider = divider;
    this.image = image;
    this.contentText = contentText;
    this.titleText = titleText;
  }
}
