/*
 * Abstract binding base for a screen with a title bar over a list. It holds a CommonTitleBar and
 * an IRecyclerView as final public references and adds no variables; the constructor forwards the
 * rest to ViewDataBinding and stores the two views.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;

public abstract class TitleListBinding2 extends ViewDataBinding {

    @NonNull
    public final IRecyclerView recyclerView;

    @NonNull
    public final CommonTitleBar titleBar;

    protected TitleListBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount, IRecyclerView recyclerView
                                  , CommonTitleBar titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

}
