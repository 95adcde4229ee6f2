/*
 * Binds a brand row: the title view shows the Brand's name, and a tap on the row layout asks the
 * BrandSearchPresenter to open the brand by its id. Unlike the presenter, the Brand is observed.
 * setBrand registers it in local slot 0, so a change notification sets dirty bit 0x1 and triggers
 * a rebind. executeBindings copies and clears the bits, sets the title under mask 0x5, and
 * attaches the click listener only on the first pass, bit 0x4.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dallera.lzh.listener2.PositionClickListener;

import top.talrator.utils.BindingAdapters;

public class BrandHeaderBindingImpl extends BrandItemBinding7 implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback;

    public BrandHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bound views: index 0 is the row layout and index 1 is the title passed to the base
        // class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BrandHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observation slot that setBrand fills.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 alone is enough, because it lies in both masks that
                // executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 35 is the brand and id 4 the presenter; any other id returns false and changes
        // nothing.
        if (35 == variableId) {
            setBrand((com.dallera.common.bean.Brand) variable);
        }
        else if (4 == variableId) {
            setPresenter((com.dallera.lzh.presenter.BrandSearchPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBrand(@Nullable com.dallera.common.bean.Brand Brand) {
        // Registers before storing, so slot 0 now tracks this Brand and its later notifications
        // reach onChangeBrand.
        updateRegistration(0, Brand);
        this.brand = Brand;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.dallera.lzh.presenter.BrandSearchPresenter Presenter) {
        // The presenter is stored in the viewModel field. Its bit 0x2 updates no view, since only
        // onPositionClick reads it.
        this.viewModel = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBrand((com.dallera.common.bean.Brand) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBrand(com.dallera.common.bean.Brand Brand, int fieldId) {
        // Only fieldId 0 marks the title dirty; a notification for any other property id returns
        // false and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        java.lang.String brandBrandName = null;
        com.dallera.common.bean.Brand brand = this.brand;
        com.dallera.lzh.presenter.BrandSearchPresenter presenter = this.viewModel;
        // Mask 0x5 means a Brand change or the first pass. A null Brand leaves the name null, so
        // the title is set to null.
        if ((dirtyFlags & 0x5L) != 0) {
            // read brand.brandName
            if (brand != null) {
                brandBrandName = brand.getBrandName();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setOnClick(this.mboundView0, mCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, brandBrandName);
        }
    }
    /**
     * Presenter and Brand are read at tap time. openLinkById is called with the Brand's id only
     * when both are set, and sourceId is ignored because only one listener exists.
     */
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.dallera.lzh.presenter.BrandSearchPresenter presenter = this.viewModel;
        // brand
        com.dallera.common.bean.Brand brand = this.brand;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // brand != null
        boolean brandJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        brandJavaLangObjectNull = (brand) != (null);
        if (presenterJavaLangObjectNull) {
            if (brandJavaLangObjectNull) {
                presenter.openLinkById(brand.getBrandId());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
