/*
 * Declares a search screen binding with public final fields for a title bar, title text, input
 * field, filter row, result list, clear button, container and a ViewStubProxy. It also holds a
 * bindable PublishMaterialPresenter item. Subclasses implement setItem, and getItem returns the
 * stored reference, which is null until set. The constructor passes component, root and
 * local-field count to ViewDataBinding and then stores each view.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.ui.CommonTitleBar;
import com.dallera.lzh.presenter.PublishMaterialPresenter;

public abstract class SearchBinding extends ViewDataBinding {
    @Bindable
    protected PublishMaterialPresenter item;

    public abstract void setItem(@Nullable PublishMaterialPresenter item);

    @NonNull
    public final CommonTitleBar titleBar;
    @NonNull
    public final TextView searchTitle;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final LinearLayout filterLayout;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final FrameLayout searchContainer;
    @NonNull
    public final ViewStubProxy emptyStub;

    /**
     * The parameters come in the order input, container, clear button, filter row, stub, list,
     * title bar, title text. This order differs from the field order above.
     */
    protected SearchBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , EditText searchInput
        , FrameLayout searchContainer
        , ImageView clearButton
        , LinearLayout filterLayout
        , ViewStubProxy emptyStub
        , RecyclerView resultList
        , CommonTitleBar titleBar
        , TextView searchTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.searchInput = searchInput;
        this.searchContainer = searchContainer;
        this.clearButton = clearButton;
        this.filterLayout = filterLayout;
        this.emptyStub = emptyStub;
        this.resultList = resultList;
        this.titleBar = titleBar;
        this.searchTitle = searchTitle;
    }
    /**
     * Returns the field directly, so a value just passed to setItem is visible before any binding
     * pass runs.
     */
    public @Nullable PublishMaterialPresenter getItem() {
        return item;
    }
}
