/*
 * Holds what the discovery page binding shares: the goods list, the back-to-top view, the included
 * search bar binding and a bindable click handler. A subclass supplies the views and implements
 * setHandler, which must store the handler and schedule a rebind.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import com.dallera.lzh.presenter.DiscoveryClickHandler;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;

/**
 * Base of the discovery page binding: the goods list, the back-to-top icon, the included search
 * bar and the click handler.
 */
public abstract class TopSearchBaseBinding extends ViewDataBinding {

    @Bindable
    protected DiscoveryClickHandler handler;

    @NonNull
    public final IRecyclerView list;

    @NonNull
    public final View iconView;

    @NonNull
    public final SearchBarBinding searchBar;

    protected TopSearchBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, IRecyclerView list, View iconView, SearchBarBinding searchBar) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
        this.iconView = iconView;
        this.searchBar = searchBar;
        // Registers the included search bar binding as a child of this one.
        setContainedBinding(this.searchBar);
    }

    public abstract void setHandler(@Nullable DiscoveryClickHandler handler);
}
