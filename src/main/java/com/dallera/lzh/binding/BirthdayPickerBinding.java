/*
 * Holds direct references to the views of a birthday picker layout, on top of ViewDataBinding: a
 * root RelativeLayout, a title bar, a text view and three WheelView instances, plus a bindable
 * BirthdayPicker view model. A concrete subclass finds the views in its inflated layout, passes
 * them to the constructor and implements setViewModel.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.lzh.presenter.BirthdayPicker;
import com.dallera.lzh.ui.widget.CommonTitleBar;

import kankan.wheel.widget.WheelView;

public abstract class BirthdayPickerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final WheelView yearWheel;

  @NonNull
  public final WheelView monthWheel;

  @NonNull
  public final WheelView dayWheel;

  @Bindable
  protected BirthdayPicker viewModel;

  /**
   * Wheels are taken in year, month, day order. The implementation passes slots 4, 3, 2 to match.
   */
  protected BirthdayPickerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      RelativeLayout container, CommonTitleBar titleBar, TextView birthdayText, WheelView yearWheel,
      WheelView monthWheel, WheelView dayWheel) {
    // localFieldCount sizes the base class's table of observed fields. The views are stored once,
    // after super returns, and being final they stay fixed for the life of the binding.
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.titleBar = titleBar;
    this.birthdayText = birthdayText;
    this.yearWheel = yearWheel;
    this.monthWheel = monthWheel;
    this.dayWheel = dayWheel;
  }

  public abstract void setViewModel(@Nullable BirthdayPicker viewModel);
}
