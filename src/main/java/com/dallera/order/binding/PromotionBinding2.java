/*
 * Declares the state for a promotion row: three bindable variables, the promotion data, a
 * shop-cart presenter and a state view model, plus four view references set once in the
 * constructor. The variables start null until a subclass assigns them and binds their values to
 * the views.
 */
package com.dallera.order.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.order.action.ShopCartPresenter;
import com.dallera.order.bean.PromotionBean;
import com.dallera.order.viewmodel.StateViewModel;

public abstract class PromotionBinding2 extends android.databinding.ViewDataBinding {

    @Bindable
    protected PromotionBean promotion;
    @Bindable
    protected ShopCartPresenter handler;
    @Bindable
    protected StateViewModel viewModel;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RecyclerView promotionList;
    @NonNull
    public final RelativeLayout fullCutLayout;
    @NonNull
    public final TextView titleText;

  protected PromotionBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
    , ImageView iconImage, RecyclerView promotionList, RelativeLayout fullCutLayout
    , TextView titleText) {
    // localFieldCount tells the base class how many observable slots the subclass will register.
    super(bindingComponent, root, localFieldCount);
    this.iconImage = iconImage;
    this.promotionList = promotionList;
    this.fullCutLayout = fullCutLayout;
    this.titleText = titleText;
  }

}
