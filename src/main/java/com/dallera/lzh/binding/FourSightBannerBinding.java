/*
 * Holds references to a banner layout's blurred background, banner image, index image, looping
 * pager and two RelativeLayouts. It also holds the banner and presenter variables, which the
 * subclass sets and reads on click. No setters are declared here, so code holding this type goes
 * through setVariable.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dallera.lzh.model.FourSightDataBannerModel;
import com.dallera.lzh.presenter.SightPresenter;
import com.dallera.lzh.ui.custom.LoopViewPager;

public abstract class FourSightBannerBinding extends ViewDataBinding {

  @NonNull
  public final ImageView blurBackground;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView indexImage;

  @NonNull
  public final LoopViewPager bannerPager;

  @NonNull
  public final RelativeLayout indexLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @Bindable
  protected SightPresenter bannerPresenter;

  @Bindable
  protected FourSightDataBannerModel.Banner banner;

  /**
   * The subclass casts each view from its slot array in exactly this order. The three ImageViews
   * and the two RelativeLayouts share types, so a swap compiles but binds the wrong view.
   */
  protected FourSightBannerBinding(DataBindingComponent bindingComponent, View root_,
      int localFieldCount, ImageView blurBackground, ImageView bannerImage, ImageView indexImage,
      LoopViewPager bannerPager, RelativeLayout indexLayout, RelativeLayout titleLayout) {
    super(bindingComponent, root_, localFieldCount);
    this.blurBackground = blurBackground;
    this.bannerImage = bannerImage;
    this.indexImage = indexImage;
    this.bannerPager = bannerPager;
    this.indexLayout = indexLayout;
    this.titleLayout = titleLayout;
  }
}
