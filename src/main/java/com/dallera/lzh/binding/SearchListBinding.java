/*
 * Abstract binding for a search screen: a title, a search box, a cancel text, four label texts and
 * a result list, all public final fields. It holds a bindable BrandSearchPresenter that a subclass
 * must set through setHandler and use to react to clicks. The constructor forwards the root and
 * local field count to ViewDataBinding and stores the views.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.dallera.lzh.presenter.BrandSearchPresenter;

public abstract class SearchListBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;

    @NonNull
    public final IRecyclerView list;

    @NonNull
    public final EditText searchBox;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    /**
     * Written only through setHandler; a subclass can read it at click time so that a new
     * presenter takes effect without reattaching listeners.
     */
    @Bindable
    protected BrandSearchPresenter handler;

    protected SearchListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                TextView title, IRecyclerView list, EditText searchBox, TextView cancelText,
                                TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.list = list;
        this.searchBox = searchBox;
        this.cancelText = cancelText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }

    /**
     * Each subclass decides how setting the presenter marks bindings dirty and requests a rebind.
     */
    public abstract void setHandler(@Nullable BrandSearchPresenter handler);
}
