/*
 * Binds the goods pager screen. The presenter given to setPresenter is forwarded to the included
 * title layout as its model. Each pass also executes the included binding and, once the stub is
 * inflated, the stub's binding. mDirtyFlags bits are 0x1 for a change reported by the included
 * binding, 0x2 for setPresenter and 0x4 for invalidateAll. Invalidation and pending checks are
 * passed on to the included binding, so the two behave as one.
 */
package com.dallera.lzh.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallera.lzh.R;

public class GoodsPagerBindingImpl extends GoodsPagerBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include view_title_goods_detals sits inside view 0 and lands in bindings[1]. The
        // constructor casts that slot to TabBarBinding2, so the slot holds the include's binding
        // rather than a view.
        sIncludes.setIncludes(0, new String[] {"view_title_goods_detals"}, new int[] {1}, new int[] {com.dallera.lzh.R.layout.view_title_goods_detals});
        // viewPager is found by id at index 2 and the share ViewStub at index 3, filling the 4
        // slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.share, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public GoodsPagerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GoodsPagerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 gives one observable slot. onFieldChange shows that slot 0 is the
        // included binding.
        super(bindingComponent, root, 1
            , new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[3])
            , (com.dallera.lzh.binding.TabBarBinding2) bindings[1]
            , (android.support.v4.view.ViewPager) bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets the stub's binding, once inflated, find this binding as its container.
        this.viewStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included layout is invalidated too, so a full refresh also rebinds the title bar.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is handled; other ids return false, and a value of the wrong type
        // fails the cast.
        if (4 == variableId) {
            setPresenter((com.dallera.lzh.presenter.GoodsDetailSharePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.dallera.lzh.presenter.GoodsDetailSharePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the included binding. Field id 0 from it marks 0x1 and returns true; every
        // other slot or field returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncluded((com.dallera.lzh.binding.TabBarBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(com.dallera.lzh.binding.TabBarBinding2 included, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallera.lzh.presenter.GoodsDetailSharePresenter presenter = mPresenter;
        // 0x6 means the presenter changed (0x2) or everything was invalidated (0x4). Either way
        // the current presenter, possibly null, becomes the included model. A pass with only 0x1
        // skips this step but still reaches the next line.
        if ((dirtyFlags & 0x6L) != 0) {

            includedLayout.setModel(presenter);
        }
        // The included binding is executed on every pass, whatever the flags.
        executeBindingsOn(includedLayout);
        // The stub has no binding until it is inflated, so its binding is executed only after
        // that.
        if (viewStub.getBinding() != null) {
            executeBindingsOn(viewStub.getBinding());
        }
    }
}
