/*
 * Declares the views and bindable variables of the index page's top area: eleven views handed in
 * by a subclass constructor, plus three nullable variables (a banner entity, a FlowPresenter and
 * the top model). A subclass finds the views and implements the three setters. In this document
 * that subclass is IndexTopFragmentBinding, whose setters store the value, mark it dirty and
 * request a rebind.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallera.common.model.IndexFragmentTopModel;
import com.dallera.lzh.presenter.FlowPresenter;

public abstract class IndexTopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;
  @NonNull
  public final ImageView category3Icon;
  @NonNull
  public final ImageView category2Icon;
  @NonNull
  public final ImageView category0Icon;
  @NonNull
  public final ImageView category1Icon;
  @NonNull
  public final LinearLayout bgLayout;
  @NonNull
  public final LinearLayout categoryLayout;
  @NonNull
  public final ImageView timeImage;
  @NonNull
  public final ImageView timeIcon;
  @NonNull
  public final ImageView timeIconCache;
  @NonNull
  public final TextView newsTitle;
  /**
   * Read by the subclass both while binding views and when a view is tapped. The subclass writes
   * it through setBanner.
   */
  @Bindable
  protected IndexFragmentTopModel.BannerActivityEntity banner;
  @Bindable
  protected FlowPresenter viewModel;
  @Bindable
  protected IndexFragmentTopModel topModel;

  /**
   * localFieldCount is the number of observer slots the subclass uses; IndexTopFragmentBinding
   * passes 5. Views are stored exactly as passed, so callers must pass them already cast and in
   * this parameter order. timeImage, timeIcon and timeIconCache come before bgLayout here, unlike
   * the field order.
   */
  protected IndexTopBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView backgroundImage, ImageView category3Icon, ImageView category2Icon,
      ImageView category0Icon, ImageView category1Icon, ImageView timeImage,
      ImageView timeIcon, ImageView timeIconCache, LinearLayout bgLayout,
      LinearLayout categoryLayout, TextView newsTitle) {
    super(bindingComponent, root, localFieldCount);
    this.backgroundImage = backgroundImage;
    this.category3Icon = category3Icon;
    this.category2Icon = category2Icon;
    this.category0Icon = category0Icon;
    this.category1Icon = category1Icon;
    this.timeImage = timeImage;
    this.timeIcon = timeIcon;
    this.timeIconCache = timeIconCache;
    this.bgLayout = bgLayout;
    this.categoryLayout = categoryLayout;
    this.newsTitle = newsTitle;
  }

  public abstract void setBanner(
      @Nullable IndexFragmentTopModel.BannerActivityEntity banner);

  public abstract void setViewModel(@Nullable FlowPresenter viewModel);

  public abstract void setTopModel(@Nullable IndexFragmentTopModel topModel);
}
