/*
 * Order detail binding for a layout whose root RelativeLayout holds the title bar, the list and an
 * included order action layout. It tracks only two things: whether the included action binding
 * reported a change, and whether a full rebind was asked for. Each executeBindings pass clears
 * those bits and rebinds the included layout. The order model is stored but not applied to any
 * view here.
 */
package com.dallera.order.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;
import com.dallera.order.BindingVariables;
import com.dallera.order.R;
import com.dallera.order.model.NewMyOrderDetailModel;

public class OrderDetailBinding extends BaseOrderDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Bit 1 is set when the included action bar reports a change, bit 4 by invalidateAll; it is -1
     * until the constructor runs invalidateAll.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        // Four slots: root RelativeLayout at 0, the included action layout at 1, then titleBar and
        // list found by id at 2 and 3.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, new String[]{"view_order_detail_action"}, new int[]{1}, new int[]{R.layout.view_order_detail_action});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.titleBar, 2);
        viewsWithIds.put(R.id.list, 3);
    }

    public OrderDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private OrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, is the included action bar handled in onFieldChange.
        super(bindingComponent, root, 1, (IRecyclerView) bindings[3], (OrderItemBaseBinding) bindings[1], (CommonTitleBar) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        // The included binding keeps its own dirty state, so it is invalidated separately.
        this.includeActionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeActionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the model id is accepted; any other id returns false.
        boolean variableSet = true;
        if (BindingVariables.model == variableId) {
            setModel((NewMyOrderDetailModel) variable);
            return variableSet;
        }
        variableSet = false;
        return variableSet;
    }

    public void setModel(@Nullable NewMyOrderDetailModel Model_) {

        // Stores the model without setting a dirty bit or requesting a rebind.
        this.model = Model_;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionBar((OrderItemBaseBinding) object, fieldId);
            default :
                return false;
        }
    }

    private boolean onChangeActionBar(OrderItemBaseBinding ActionBar, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The cleared flags are not consulted; every pass just forwards to the included action bar
        // binding.
        executeBindingsOn(this.includeActionBar);
    }
}
