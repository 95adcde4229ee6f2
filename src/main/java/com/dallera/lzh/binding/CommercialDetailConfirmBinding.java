/*
 * Declares the abstract binding for one item row of a purchase confirmation list. It holds the
 * bindable item and tracker variables as protected fields, plus four public view references set
 * once in the constructor. Subclasses fill these fields and read them when binding views and
 * handling taps.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallera.lzh.model.CommercialDetailConfirmModel;
import com.dallera.lzh.tracking.ConfirmPageTracker;

public abstract class CommercialDetailConfirmBinding extends ViewDataBinding {
  @Bindable
  protected CommercialDetailConfirmModel.CommercialDetailConfirmItem item;

  @Bindable
  protected ConfirmPageTracker presenter;
  @NonNull
  public final TextView pItemTitleText;
  @NonNull
  public final ImageView itemImage;
  @NonNull
  public final TextView limitBuyLabel;
  @NonNull
  public final TextView itemTitleText;

  protected CommercialDetailConfirmBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView pItemTitleText, ImageView itemImage, TextView limitBuyLabel,
      TextView itemTitleText) {
    super(bindingComponent, root, localFieldCount);
    this.pItemTitleText = pItemTitleText;
    this.itemImage = itemImage;
    this.limitBuyLabel = limitBuyLabel;
    this.itemTitleText = itemTitleText;
  }
}
