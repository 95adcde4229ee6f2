/*
 * Declares the shared shape of the top-categories binding: nine public view fields assigned once
 * in the constructor, plus the topModel and presenter variables that subclasses expose through
 * setters. A concrete subclass resolves the views from its layout, hands them to this constructor
 * and implements both setters.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.common.model.IndexFragmentTopModel;
import com.dallera.lzh.presenter.FlowPresenter;

public abstract class IndexTopBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView secondIconView;
  @NonNull
  public final ImageView firstIconView;
  @NonNull
  public final LinearLayout backgroundLayout;
  @NonNull
  public final RelativeLayout secondCategoryLayout;
  @NonNull
  public final RelativeLayout firstCategoryLayout;
  @NonNull
  public final TextView secondSubtitleText;
  @NonNull
  public final TextView secondLinkNameText;
  @NonNull
  public final TextView firstSubtitleText;
  @NonNull
  public final TextView firstLinkNameText;
  @Bindable
  protected IndexFragmentTopModel topModel;
  @Bindable
  protected FlowPresenter presenter;

  /**
   * localFieldCount goes to ViewDataBinding and sets how many observable slots a subclass may
   * register. IndexTopCategoriesBinding passes 2.
   */
  protected IndexTopBindingBase(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      ImageView secondIconView, ImageView firstIconView, LinearLayout backgroundLayout,
      RelativeLayout secondCategoryLayout, RelativeLayout firstCategoryLayout,
      TextView secondSubtitleText, TextView secondLinkNameText, TextView firstSubtitleText,
      TextView firstLinkNameText) {
    super(bindingComponent, root_, localFieldCount);
    this.secondIconView = secondIconView;
    this.firstIconView = firstIconView;
    this.backgroundLayout = backgroundLayout;
    this.secondCategoryLayout = secondCategoryLayout;
    this.firstCategoryLayout = firstCategoryLayout;
    this.secondSubtitleText = secondSubtitleText;
    this.secondLinkNameText = secondLinkNameText;
    this.firstSubtitleText = firstSubtitleText;
    this.firstLinkNameText = firstLinkNameText;
  }

  public abstract void setTopModel(@Nullable IndexFragmentTopModel topModel);

  public abstract void setPresenter(@Nullable FlowPresenter presenter);
}
