/*
 * Binds an AddressListPresenter to a titled list page whose title text asks the presenter to add
 * an address when clicked. executeBindings wires that click once after invalidateAll. It also runs
 * the pending bindings of the state view's stub once the stub has inflated. The presenter is read
 * only when a click arrives, so setting it changes no view.
 */
package com.dallera.lzh.binding;

import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;
import com.dallera.lzh.R;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.AddressListPresenter;
import top.talrator.utils.BindingAdapters;

public class ListPageBinding2 extends TitleRecyclerBinding implements PositionClickListener.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Bits: 1 means setPresenter ran, and 2 means invalidateAll ran.
     */
    private long dirtyFlags = -1;

    static {
        // Views with these ids are found by id at binding indices 2, 3 and 4. Index 0 (root) and
        // index 1 (title text) come from binding tags.
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.list, 3);
        sViewsWithIds.put(R.id.noData, 4);
    }

    public ListPageBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are collected: root, title text, header, list and the no-data ViewStub.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListPageBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (CommonTitleBar) bindings[2], (IRecyclerView) bindings[3], new ViewStubProxy((ViewStub) bindings[4]));
        this.titleText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Linking the stub proxy to this binding ties the binding created when the stub inflates
        // to this one.
        stateView.setContainingBinding(this);
        setRootTag(root);
        // Id 1 is the only source id created, and onPositionClick does not look at the id.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted; other ids return false.
        if (4 == variableId) {
            setPresenter((AddressListPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable AddressListPresenter Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            // Bit 1 alone matches no check in executeBindings, so this rebind touches no view.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AddressListPresenter presenter = this.presenter;
        if ((2 & dirtyFlags) != 0) {
            BindingAdapters.setOnClick(this.titleText, this.clickListener);
        }
        // The stub has a binding only after inflation. When it has one, that binding's pending
        // work runs in the same pass.
        if (stateView.getBinding() != null) {
            executeBindingsOn(stateView.getBinding());
        }
    }

    @Override
    public final void onPositionClick(int sourceId, View callbackView) {
        AddressListPresenter presenter = this.presenter;
        // With a null presenter the click does nothing.
        if (presenter != null) {
            presenter.addAddress();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0 and nothing is observed, so no field change asks for a
        // rebind.
        return false;
    }
}
