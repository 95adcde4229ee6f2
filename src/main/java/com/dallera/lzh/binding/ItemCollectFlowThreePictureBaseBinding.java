/*
 * Declares the shared part of a three-picture collection row binding: the divider, the
 * LinearLayout holding the pictures, and the content and title texts, each public and non-null,
 * plus the CollectionItem and CollectionItemPresenter variables that the subclass setters fill.
 * The three image views are kept in the subclass, so outside code reaches the pictures through
 * mainImageLayout.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallera.lzh.bean.CollectionItem;
import com.dallera.lzh.presenter.CollectionItemPresenter;

public abstract class ItemCollectFlowThreePictureBaseBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout mainImageLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected CollectionItem mItem;

  @Bindable
  protected CollectionItemPresenter mPresenter;

  protected ItemCollectFlowThreePictureBaseBinding(DataBindingComponent bindingComponent,
      View root, int localFieldCount, View divider, LinearLayout mainImageLayout,
      TextView contentText, TextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.divider = divider;
    this.mainImageLayout = mainImageLayout;
    this.contentText = contentText;
    this.titleText = titleText;
  }
}
