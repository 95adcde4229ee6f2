/*
 * Abstract base for a tabbed pager screen. It holds final references to a header view, two images,
 * a TabLayout, a divider and a BaseViewPager, and declares no bindable variables.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;

import com.talrelin.fastandroiddev3.base.BaseViewPager;

public abstract class ViewPagerTabBinding extends ViewDataBinding {
  @NonNull
  public final View header;

  @NonNull
  public final ImageView imageStart;

  @NonNull
  public final ImageView imageEnd;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final BaseViewPager viewPager;

  /**
   * Only stores the given views. ViewPagerTabBindingImpl passes 0 observable slots.
   */
  protected ViewPagerTabBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      View header, ImageView imageStart, ImageView imageEnd, TabLayout tabLayout, View divider,
      BaseViewPager viewPager) {
    super(bindingComponent, root, localFieldCount);
    this.header = header;
    this.imageStart = imageStart;
    this.imageEnd = imageEnd;
    this.tabLayout = tabLayout;
    this.divider = divider;
    this.viewPager = viewPager;
  }
}
