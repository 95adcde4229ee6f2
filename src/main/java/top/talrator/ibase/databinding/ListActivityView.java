/*
 * Holds the binding of the included list layout for the list page's binding and registers it as
 * contained, so its rebind requests are handled through this parent binding.
 */
package top.talrator.ibase.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Base of the common list page: it includes the common list layout.
 */
public abstract class ListActivityView extends ViewDataBinding {

    @NonNull
    public final ListFragmentView listContent;

    protected ListActivityView(DataBindingComponent bindingComponent, View root, int localFieldCount, ListFragmentView listContent) {
        super(bindingComponent, root, localFieldCount);
        this.listContent = listContent;
        setContainedBinding(this.listContent);
    }
}
