/*
 * Base binding for a screen with a CommonTitleBar above an IRecyclerView, carrying a FlowPresenter
 * variable named viewModel.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;
import com.dallera.lzh.presenter.FlowPresenter;

public abstract class RecyclerTitleBarBinding2 extends ViewDataBinding {

    @NonNull
    public final IRecyclerView recyclerView;

    @NonNull
    public final CommonTitleBar titleBar;

    /**
     * Bindable, but no setter is declared here; the subclass adds setViewModel, which code holding
     * this type can reach only through setVariable.
     */
    @Bindable
    protected FlowPresenter viewModel;

    protected RecyclerTitleBarBinding2(DataBindingComponent bindingComponent, View root_, int localFieldCount, IRecyclerView recyclerView, CommonTitleBar titleBar) {
        super(bindingComponent, root_, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }
}
