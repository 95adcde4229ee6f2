/*
 * Holds direct references to the views of a brand list item: a root RelativeLayout, three images,
 * a LinearLayout row and four texts. It also carries two bindable variables, a Brand and a
 * BrandListPresenter. A concrete subclass locates the views and passes them to the constructor in
 * the order declared here.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.common.bean.Brand;
import com.dallera.lzh.presenter.BrandListPresenter;

public abstract class BrandItemBinding8 extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView imageA;

  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final ImageView imageB;

  @NonNull
  public final ImageView imageC;

  @NonNull
  public final TextView textA;

  @NonNull
  public final TextView textB;

  @NonNull
  public final TextView textC;

  @NonNull
  public final TextView textD;

  @Bindable
  protected Brand brand;

  /**
   * The second layout variable, kept separately from the item data.
   */
  @Bindable
  protected BrandListPresenter viewModel;

  protected BrandItemBinding8(DataBindingComponent bindingComponent, View root, int localFieldCount,
      RelativeLayout container, ImageView imageA, LinearLayout infoRow, ImageView imageB,
      ImageView imageC, TextView textA, TextView textB, TextView textC, TextView textD) {
    // localFieldCount sizes the base class's table of observed fields. All view fields are final,
    // so they are set only here and never change afterwards.
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.imageA = imageA;
    this.infoRow = infoRow;
    this.imageB = imageB;
    this.imageC = imageC;
    this.textA = textA;
    this.textB = textB;
    this.textC = textC;
    this.textD = textD;
  }
}
