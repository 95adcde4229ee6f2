/*
 * Holds a title bar, a recycler list and the root layout of a list screen as public fields set
 * once in the constructor; it declares no bindable variables.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;

public abstract class ListTitleBarBinding extends ViewDataBinding {

    @NonNull
    public final IRecyclerView list;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final CommonTitleBar titleBar;

    /**
     * Views are stored in the order given, and localFieldCount goes to the superclass.
     */
    protected ListTitleBarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, IRecyclerView list, RelativeLayout rootLayout, CommonTitleBar titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
    }

}
