/*
 * Abstract base exposing the cancel, confirm and message TextViews of a three-text dialog layout.
 */
package top.talrator.ibase.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class TripleTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView messageText;

  /**
   * Takes the views in the order cancel, confirm, message, so subclasses must reorder their mapped
   * slots to match this signature.
   */
  protected TripleTextBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, TextView cancelText, TextView confirmText, TextView messageText) {
    super(bindingComponent, root_, localFieldCount);
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.messageText = messageText;
  }
}
