/*
 * Base for list layouts: keeps the recycler view and the title bar handed over by a subclass, plus
 * a bindable DiscoveryClickHandler in model.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;
import com.dallera.lzh.presenter.DiscoveryClickHandler;

public abstract class BaseListBinding extends ViewDataBinding {
    @NonNull
    public final IRecyclerView recyclerView;    //滚动列表
    @NonNull
    public final CommonTitleBar titleBar;       //标题栏控件
    @Bindable
    protected DiscoveryClickHandler model;

    /**
     * Both views come from the subclass's bindings array and are final, so they are set once here
     * and never replaced.
     */
    protected BaseListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, IRecyclerView recyclerView, CommonTitleBar titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }
}
