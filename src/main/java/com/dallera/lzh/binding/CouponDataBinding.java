/*
 * Declares a binding for a coupon row with four bindable variables: a ConfirmPageTracker named
 * shop, a platform coupon, an order coupon and the confirm model. It also exposes five views that
 * are set once at construction. Subclasses implement the four setters and read these protected
 * fields directly when binding.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallera.lzh.model.CommercialDetailConfirmModel;
import com.dallera.lzh.tracking.ConfirmPageTracker;
import com.dallera.order.bean.OrderDetailCoupon;

public abstract class CouponDataBinding extends ViewDataBinding {
  @Bindable
  protected ConfirmPageTracker shop;

  @Bindable
  protected CommercialDetailConfirmModel.PlatCoupon platCoupon;

  @Bindable
  protected OrderDetailCoupon orderCoupon;

  @Bindable
  protected CommercialDetailConfirmModel confirmModel;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView arrowIcon;

  /**
   * The input view is typed EditText, unlike the other text views, so callers can read or change
   * the entered text through this reference.
   */
  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView submitText;

  /**
   * Each view is passed in already located and stored once; because the fields are final, none can
   * be replaced afterwards.
   */
  protected CouponDataBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      TextView labelText, TextView valueText, ImageView arrowIcon, EditText inputField,
      TextView submitText) {
    super(bindingComponent, root_, localFieldCount);
    this.labelText = labelText;
    this.valueText = valueText;
    this.arrowIcon = arrowIcon;
    this.inputField = inputField;
    this.submitText = submitText;
  }

  public abstract void setShop(@Nullable ConfirmPageTracker shop);

  public abstract void setPlatCoupon(@Nullable CommercialDetailConfirmModel.PlatCoupon platCoupon);

  public abstract void setOrderCoupon(@Nullable OrderDetailCoupon orderCoupon);

  public abstract void setConfirmModel(@Nullable CommercialDetailConfirmModel confirmModel);
}
