/*
 * Binds one coupon-style row. It shows one of two fixed labels in the name view, chosen by the
 * info model's observable progress flag, and sends taps on the icon and the name to the presenter.
 * Setters and observable callbacks OR bits into dirtyFlags under the object lock and request a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose bits
 * are set. Clicks go through two ViewClickListener instances that call back into onItemClick with
 * their own id, so the presenter is read when the tap happens, not when the row is bound.
 */
package com.dallera.order.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.order.BindingVariables;
import com.dallera.order.R;
import com.dallera.order.action.ShopCartPresenter;
import com.dallera.order.listener.ViewClickListener;
import com.dallera.order.viewmodel.StateViewModel;
import top.talrator.utils.BindingAdapters;

public class CouponItemBinding extends ImageTextBinding implements ViewClickListener.OnItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit layout: 1 = observed progress flag changed, 2 = presenter set, 4 = info set, 8 = full
     * rebind. The constructor's invalidateAll replaces the initial -1 with 8.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private final View.OnClickListener callbackEdit;
    @Nullable
    private final View.OnClickListener callbackDelete;

    static {
        // tv_title is found by id and goes into slot 3 of the four-slot bindings array; slots 0 to
        // 2 are found through layout tags.
        sViewsWithIds.put(R.id.tv_title, 3);
    }

    public CouponItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CouponItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, used for the progress flag that
        // executeBindings registers as field 0.
        super(bindingComponent, root, 1, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        // Views located by tag have their binding tags cleared once they are mapped.
        this.icon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        this.setRootTag(root);
        // The ids 2 and 1 arrive in onItemClick as position: 2 for the name view and 1 for the
        // icon, per the setOnClick calls in executeBindings.
        this.callbackEdit = new ViewClickListener(this, 2);
        this.callbackDelete = new ViewClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of ORing drops any pending partial bits. 8 alone makes
            // executeBindings run every block, because masks 13 and 8 both include it.
            this.dirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingVariables.presenter == variableId) {
            this.setOrder((com.dallera.order.action.ShopCartPresenter) variable);
        } else {
            if (BindingVariables.info != variableId) {
                return false;
            }
            this.setInfo((StateViewModel) variable);
        }

        return true;
    }

    @Override
    public void setOrder(@Nullable ShopCartPresenter order) {
        this.order = order;
        synchronized (this) {
            // Bit 2 is outside mask 13, so a new presenter triggers a rebind pass but changes no
            // view; the presenter is read only when a click arrives.
            this.dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(BindingVariables.presenter);
        super.requestRebind();
    }

    @Override
    public void setInfo(@Nullable StateViewModel info) {
        this.info = info;
        synchronized (this) {
            // Bit 4 is inside mask 13, so a new info model causes its progress flag to be re-read
            // and the label to be reset.
            this.dirtyFlags |= 4;
        }
        this.notifyPropertyChanged(BindingVariables.info);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeState((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeState(ObservableBoolean object, int fieldId) {
        // Only changes to the state property mark bit 1; returning false for other properties
        // tells the framework no rebind is needed.
        if (fieldId == BindingVariables.state) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags together under the lock means bits set by another thread
        // during this pass stay for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ShopCartPresenter order = this.order;
        StateViewModel info = this.info;
        boolean stateJavaLangObjectNull = false;
        ObservableBoolean variableState = null;
        boolean stateProgressVisibleValue = false;
        String variableStateValueJavaLangObjectNullTagJavaLangStringFinish = null;
        // 13 is 1 | 4 | 8: flag changed, info replaced, or full rebind.
        if ((13L & dirtyFlags) != 0) {
            stateJavaLangObjectNull = info != null;
            if (stateJavaLangObjectNull) {
                variableState = info.progressVisible;
            }

            // Called even when info is null. A null variableState drops the earlier registration,
            // and a new model's flag replaces the old one as field 0.
            this.updateRegistration(0, variableState);
            boolean variableStateJavaLangObjectNull = variableState != null;
            if (variableStateJavaLangObjectNull) {
                stateProgressVisibleValue = variableState.get();
            }

            if ((13L & dirtyFlags) != 0) {
                dirtyFlags |= stateProgressVisibleValue ? 32L : 16L;
            }

            // Example: info set with progressVisible true gives the first label; info null, or the
            // flag false, gives the second.
            variableStateValueJavaLangObjectNullTagJavaLangStringFinish = stateProgressVisibleValue ? "完成" : "编辑";
        }

        // Listeners are attached only on a full rebind, because the listener objects never change
        // after construction.
        if ((8L & dirtyFlags) != 0) {
            BindingAdapters.setOnClick(this.icon, this.callbackDelete);
            BindingAdapters.setOnClick(this.name, this.callbackEdit);
        }

        if ((13L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.name, variableStateValueJavaLangObjectNullTagJavaLangStringFinish);
        }

    }

    @Override
    public final void onItemClick(int position, View v) {
        // Ids with no case, and taps while no presenter is set, do nothing.
        switch (position) {
            case 1:
                ShopCartPresenter m = this.order;
                boolean mJavaLangObjectNull = m != null;
                if (mJavaLangObjectNull) {
                    m.refreshCart();
                }
                break;
            case 2:
                ShopCartPresenter nn = this.order;
                boolean nnJavaLangObjectNull = nn != null;
                if (nnJavaLangObjectNull) {
                    nn.onSelectAllClick(v);
                }
        }
    }
}
