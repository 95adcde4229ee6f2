/*
 * Abstract base for a screen with a header bar over a recycler list. It holds final references to
 * the left, right and action icons, the subtitle text, a divider, a footer layout and the
 * IRecyclerView. It also declares one bindable IndexHeaderController variable, which a subclass
 * reads when it rebinds.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.lzh.ui3.home.IndexHeaderController;

import top.talrator.irecyclerview.IRecyclerView;

public abstract class RecyclerListBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final IRecyclerView recyclerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout footerLayout;

  @Bindable
  protected IndexHeaderController viewModel;

  /**
   * Only stores the given views. RecyclerListBindingImpl2 passes 5 as localFieldCount, one slot
   * for each observable it watches.
   */
  protected RecyclerListBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView leftIcon, ImageView rightIcon, IRecyclerView recyclerView, TextView subtitleText,
      ImageView actionIcon, View divider, RelativeLayout footerLayout) {
    super(bindingComponent, root, localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.actionIcon = actionIcon;
    this.divider = divider;
    this.footerLayout = footerLayout;
  }
}
