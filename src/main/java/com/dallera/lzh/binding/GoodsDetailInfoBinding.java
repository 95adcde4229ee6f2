/*
 * Abstract base for the goods detail info layout. It holds the layout's views as public final
 * fields, set once by the constructor, and three bindable variables: a Commodity, a
 * GoodsDetailModel and a GoodsDetailPresenter. Their setters are abstract.
 * ViewGoodsDetailInfoBinding locates the views, passes them in here, and implements each setter by
 * storing the value, marking its dirty bit and requesting a rebind.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hhl.library.FlowTagLayout;
import com.dallera.common.bean.Commodity;
import com.dallera.common.model.GoodsDetailModel;
import com.dallera.lzh.presenter.GoodsDetailPresenter;

public abstract class GoodsDetailInfoBinding extends ViewDataBinding {
  /**
   * These stay null until the matching setter runs; ViewGoodsDetailInfoBinding binds null text and
   * default visibility when they are null.
   */
  @Bindable
  protected Commodity mCommodity;
  @Bindable
  protected GoodsDetailModel mDetailModel;
  @Bindable
  protected GoodsDetailPresenter mPresenter;

  /**
   * Final and public so callers can reach the views directly; each is assigned exactly once, by
   * the constructor.
   */
  @NonNull
    public final View priceDivider;

  @NonNull
    public final TextView commissionText;

  @NonNull
    public final FrameLayout avatarFrame;

  @NonNull
    public final ImageView arrowImage;

  @NonNull
    public final View leftDivider;

  @NonNull
    public final View rightDivider;

  @NonNull
    public final TextView tagText;

  @NonNull
    public final TextView oldPriceText;

  @NonNull
    public final RelativeLayout inviteContainer;

  @NonNull
    public final TextView priceText;

  @NonNull
    public final ImageView closeIcon;

  @NonNull
    public final TextView nameText;

  @NonNull
    public final TextView shopPriceText;

  @NonNull
    public final LinearLayout brandRow;

  @NonNull
    public final FlowTagLayout tagLayout;

  @NonNull
    public final TextView commodityTitleText;

  @NonNull
    public final TextView shareLabel;

  /**
   * Parameter order is the contract with the subclass, which passes slots from its mapped bindings
   * array in this exact order. Swapping two parameters of the same view type would still compile
   * but bind the wrong view.
   */
  protected GoodsDetailInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    , View priceDivider
    , TextView commissionText
    , FrameLayout avatarFrame
    , ImageView arrowImage
    , View leftDivider
    , View rightDivider
    , TextView tagText
    , TextView oldPriceText
    , RelativeLayout inviteContainer
    , TextView priceText
    , ImageView closeIcon
    , TextView nameText
    , TextView shopPriceText
    , LinearLayout brandRow
    , FlowTagLayout tagLayout
    , TextView commodityTitleText
    , TextView shareLabel
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceDivider = priceDivider;
    this.commissionText = commissionText;
    this.avatarFrame = avatarFrame;
    this.arrowImage = arrowImage;
    this.leftDivider = leftDivider;
    this.rightDivider = rightDivider;
    this.tagText = tagText;
    this.oldPriceText = oldPriceText;
    this.inviteContainer = inviteContainer;
    this.priceText = priceText;
    this.closeIcon = closeIcon;
    this.nameText = nameText;
    this.shopPriceText = shopPriceText;
    this.brandRow = brandRow;
    this.tagLayout = tagLayout;
    this.commodityTitleText = commodityTitleText;
    this.shareLabel = shareLabel;
  }
  /**
   * In ViewGoodsDetailInfoBinding, each setter also calls notifyPropertyChanged with the id
   * setVariable dispatches on. The Commodity and GoodsDetailModel setters also register a change
   * listener on the new object.
   */
  public abstract void setCommodity(@Nullable Commodity commodity);
  public abstract void setDetailModel(@Nullable GoodsDetailModel detailModel);
  public abstract void setPresenter(@Nullable GoodsDetailPresenter presenter);
}
