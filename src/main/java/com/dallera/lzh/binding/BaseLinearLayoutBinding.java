/*
 * Abstract data-binding base that exposes the layout's LinearLayout as a public final field, set
 * once by the protected constructor; LinearLayoutBinding passes it in from its bindings array.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

public abstract class BaseLinearLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout linearLayout;

    protected BaseLinearLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout linearLayout) {
        super(bindingComponent, root, localFieldCount);
        this.linearLayout = linearLayout;
    }
}
