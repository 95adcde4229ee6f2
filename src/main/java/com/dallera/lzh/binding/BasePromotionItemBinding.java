package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.dallera.lzh.model.GoodsPromotionModel;

/**
 * Base for promotion item bindings. It holds the three text views and the bindable promotion, and
 * subclasses bind the promotion into them.
 */
public abstract class BasePromotionItemBinding extends ViewDataBinding {

  @Bindable
  protected GoodsPromotionModel.Promotion mPromotion;

  @NonNull
    public final TextView promotionTitle;

  @NonNull
    public final TextView promotionDesc;

  @NonNull
    public final TextView promotionValue;

  protected BasePromotionItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView promotionTitle, TextView promotionDesc, TextView promotionValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.promotionTitle = promotionTitle;
    this.promotionDesc = promotionDesc;
    this.promotionValue = promotionValue;
  }
}
