/*
 * Abstract base holding the toast's message TextView and the bindable message String that a
 * subclass stores and copies into the view.
 */
package top.talrator.ibase.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class ToastBindingBase extends ViewDataBinding {
  @Bindable
  protected String message;

  @NonNull
  public final TextView messageView;

  /**
   * Takes the view already mapped by the subclass and exposes it as messageView.
   */
  protected ToastBindingBase(DataBindingComponent bindingComponent, View root_, int localFieldCount, TextView messageView) {
    super(bindingComponent, root_, localFieldCount);
    this.messageView = messageView;
  }
}
