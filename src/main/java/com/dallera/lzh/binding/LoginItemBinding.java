package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Base binding for a layout whose only bound view is a RelativeLayout root. Subclasses hold the
 * ShareViewModel and rebind on setModel.
 */
public abstract class LoginItemBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.dallera.lzh.ui3.share.ShareViewModel model;
    // views
    @NonNull
    public final RelativeLayout root;

    /**
     * The constructor of the generated binding.
     *
     * @param bindingComponent The binding component.
     * @param root             The root view of the layout.
     * @param localFieldCount  The number of observables owned by this binding.
     * @param root1            The layout's root RelativeLayout.
     */
    protected LoginItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RelativeLayout root1) {
        super(bindingComponent, root, localFieldCount);
        // The layout's root RelativeLayout is kept as a public field for direct access.
        this.root = root1;
    }

    public abstract void setModel(@Nullable com.dallera.lzh.ui3.share.ShareViewModel model);
}
