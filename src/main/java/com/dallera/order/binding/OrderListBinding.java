/*
 * Binds an order list screen. Its base class holds the title text, a divider, two recycler views
 * and an empty-state stub; this class adds the root layout, one click listener on the title, and
 * fixed layout sizes and margins. setOrder stores the presenter, which is read only when the title
 * is tapped, to reload the cart. executeBindings also runs the pending bindings of the empty-state
 * stub's binding once that stub has been inflated, so the nested layout updates in the same pass.
 */
package com.dallera.order.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.order.BindingVariables;
import com.dallera.order.R;
import com.dallera.order.listener.ViewClickListener;
import top.talrator.utils.BindingAdapters;

public class OrderListBinding extends OrderFragmentBinding implements ViewClickListener.OnItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 = presenter set, 2 = full rebind. The constructor's invalidateAll overwrites the
     * initial -1 with 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final View.OnClickListener callback;

    static {
        // Views with ids fill slots 3 to 7 of the eight-slot array; slots 0 to 2 come from layout
        // tags.
        sViewsWithIds.put(R.id.list, 3);
        sViewsWithIds.put(R.id.out_data_list, 4);
        sViewsWithIds.put(R.id.emptyView, 5);
        sViewsWithIds.put(R.id.guessYouLike, 6);
        sViewsWithIds.put(R.id.label, 7);
    }

    public OrderListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private OrderListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5, the emptyView stub, is wrapped in a ViewStubProxy so its layout can be inflated
        // later and its binding picked up then.
        super(bindingComponent, root, 0, (TextView) bindings[1], new ViewStubProxy((ViewStub) bindings[5]), (RelativeLayout) bindings[6], (TextView) bindings[7], (View) bindings[2], (RecyclerView) bindings[3], (RecyclerView) bindings[4]);
        this.titleText.setTag(null);
        // Links the stub back to this binding, so the binding of the inflated layout is tied to
        // this one.
        this.emptyStub.setContainingBinding(this);
        this.divider.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.callback = new ViewClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.presenter == variableId) {
            this.setOrder((com.dallera.order.action.ShopCartPresenter) variable);
        } else {
            // Any id other than presenter is rejected with false.
            variableSet = false;
        }

        return variableSet;
    }

    public void setOrder(@Nullable com.dallera.order.action.ShopCartPresenter order) {
        this.orderViewModel = order;
        synchronized (this) {
            // No block in executeBindings tests bit 1; the presenter is read only when onItemClick
            // runs.
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(BindingVariables.presenter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        com.dallera.order.action.ShopCartPresenter order = this.orderViewModel;
        // Only a full rebind attaches the listener and applies the fixed margins and the 200 by 64
        // size.
        if ((dirtyFlags & 2L) != 0) {
            BindingAdapters.setOnClick(this.titleText, this.callback);
            BindingAdapters.setTopMargin(this.titleText, 24);
            BindingAdapters.setBottomMargin(this.titleText, 40);
            BindingAdapters.setStartMargin(this.titleText, 40);
            BindingAdapters.setSize(this.titleText, 200, 64);
            BindingAdapters.setEndMargin(this.divider, 14);
        }

        // Checked on every pass because the stub may be inflated after the first bind; before
        // inflation there is no binding to run.
        if (this.emptyStub.getBinding() != null) {
            executeBindingsOn(this.emptyStub.getBinding());
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int position, View v) {
        com.dallera.order.action.ShopCartPresenter order = this.orderViewModel;
        boolean orderJavaLangObjectNull = order != null;
        if (orderJavaLangObjectNull) {
            order.loadCart();
        }
    }
}
