/*
 * Abstract base that gives a title-bar binding its title text, divider and right-hand text views,
 * plus a bindable DialogViewModel field for subclasses to set.
 */
package top.talrator.ibase.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import top.talrator.viewmodel.DialogViewModel;

public abstract class TitleBarBindingBase extends ViewDataBinding {
  @Bindable
  protected DialogViewModel viewModel;

  @NonNull
  public final View divider;

  @NonNull
  public final  TextView rightText;

  @NonNull
  public final TextView titleText;

  /**
   * Takes the views in the order title, divider, right text, so subclasses must pass their mapped
   * views in this order.
   */
  protected TitleBarBindingBase(DataBindingComponent bindingComponent, View root_, int localFieldCount, TextView titleText, View divider, TextView rightText) {
    super(bindingComponent, root_, localFieldCount);
    this.titleText = titleText;
    this.divider = divider;
    this.rightText = rightText;
  }
}
