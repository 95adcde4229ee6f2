/*
 * Abstract base for a promotion item binding: it holds the item's description, tag and time text
 * views and a bindable promotion value for subclasses.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.dallera.lzh.model.GoodsPromotionModel;

public abstract class BasePromotionItemBinding extends ViewDataBinding {

  /**
   * No setter is declared here, so assigning and notifying this value is left to subclasses.
   */
  @Bindable
  protected GoodsPromotionModel.Promotion promotion;

  @NonNull
    public final TextView descText;

  @NonNull
    public final TextView tagText;

  @NonNull
    public final TextView timeText;

  /**
   * The subclass locates the views and passes them in; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected BasePromotionItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView descText, TextView tagText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descText = descText;
    this.tagText = tagText;
    this.timeText = timeText;
  }
}
