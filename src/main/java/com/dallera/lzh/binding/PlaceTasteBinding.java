/*
 * Base binding for a place taste section with two RecyclerViews, a title, a subtitle and two
 * divider views, carrying a presenter and two data model variables. Only the presenter setter is
 * abstract here. The two model setters exist only on the subclass, so code holding this type sets
 * them through setVariable.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.lzh.model.OtherSightModel;
import com.dallera.lzh.model.PlaceTasteDataModel;
import com.dallera.lzh.presenter.SightPresenter;

public abstract class PlaceTasteBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView flowRecycler;

  @NonNull
  public final RelativeLayout flowLayout;

  @NonNull
  public final RecyclerView tasteRecycler;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View divider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected SightPresenter bannerPresenter;

  @Bindable
  protected PlaceTasteDataModel placeTaste;

  @Bindable
  protected OtherSightModel otherSight;

  /**
   * In this parameter list titleText comes before the two dividers, unlike the field declarations;
   * the subclass passes slots 5, 1 and 4 in that order.
   */
  protected PlaceTasteBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      RecyclerView flowRecycler, RelativeLayout flowLayout, RecyclerView tasteRecycler,
      TextView subtitleText, TextView titleText,View divider, View bottomDivider) {
    super(bindingComponent, root_, localFieldCount);
    this.flowRecycler = flowRecycler;
    this.flowLayout = flowLayout;
    this.tasteRecycler = tasteRecycler;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.divider = divider;
    this.bottomDivider = bottomDivider;
  }

  public abstract void setBannerPresenter(@Nullable SightPresenter bannerPresenter);
}
