/*
 * Declares the eight views a goods item row exposes to callers (container, image, three badge
 * texts, and title, collect and price texts) and the bindable commodity and presenter that a
 * concrete subclass sets, binds and reads on click. The constructor only forwards the component,
 * root and observable slot count to ViewDataBinding and stores the views it is given, so the
 * subclass decides which mapped view lands in which field.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallera.common.bean.Commodity;
import com.dallera.lzh.presenter.CouponPopupPresenter;
import com.zhy.autolayout.AutoRelativeLayout;

public abstract class ItemBrandMoreGoodsBaseBinding extends ViewDataBinding {
  @NonNull
  public final AutoRelativeLayout itemLayout;

  @NonNull
  public final TextView limitBuyBadge;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView businessesGetText;

  @NonNull
  public final TextView collectText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView lzhSelfBadge;

  @NonNull
  public final TextView priceText;

  /**
   * The subclass setter assigns this and registers it for change events; executeBindings and the
   * click handler read it.
   */
  @Bindable
  protected Commodity mCommodity;

  @Bindable
  protected CouponPopupPresenter mPresenter;

  protected ItemBrandMoreGoodsBaseBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, AutoRelativeLayout itemLayout, TextView limitBuyBadge, ImageView image,
      TextView businessesGetText, TextView collectText, TextView titleText, TextView lzhSelfBadge,
      TextView priceText) {
    super(bindingComponent, root, localFieldCount);
    this.itemLayout = itemLayout;
    this.limitBuyBadge = limitBuyBadge;
    this.image = image;
    this.businessesGetText = businessesGetText;
    this.collectText = collectText;
    this.titleText = titleText;
    this.lzhSelfBadge = lzhSelfBadge;
    this.priceText = priceText;
  }
}
