/*
 * Binds a top bar layout through AbstractFlowBinding. Its only work is a one-time pass that sets
 * the cart icon padding, the search icon margin and the root height. setViewModel and setPresenter
 * store their values without setting dirty bits or requesting a rebind, so the views never change
 * in response to either variable.
 */
package com.dallera.lzh.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallera.lzh.R;
import top.talrator.utils.BindingAdapters;

public class TopBarBinding extends AbstractFlowBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These four ids map to slots 3 to 6 of the 7-slot bindings array; the constructor passes
        // them as cartCountText, redPointView, searchLayout and hintText.
        sViewsWithIds.put(R.id.cartNum, 3);
        sViewsWithIds.put(R.id.redPoint, 4);
        sViewsWithIds.put(R.id.search, 5);
        sViewsWithIds.put(R.id.tv_hint_search, 6);
    }

    /**
     * Starts fully set and is replaced with 0x4 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public TopBarBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TopBarBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bindings array slots are cast in the order of the AbstractFlowBinding constructor
        // parameters, with slot 0 as the root layout.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            );
        this.cartIcon.setTag(null);
        this.searchIcon.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only bit executeBindings tests, and it leads to the fixed size
                // setup.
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
        // Id 3 stores the view model and id 4 the presenter. Any other id returns false.
        if (3 == variableId) {
            setViewModel((com.talrelin.fastandroiddev3.base.BaseViewModel) variable);
        }
        else if (4 == variableId) {
            setPresenter((com.dallera.lzh.presenter.FlowPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is only stored; no observer is registered and no rebind is requested.
     */
    public void setViewModel(@Nullable com.talrelin.fastandroiddev3.base.BaseViewModel ViewModel) {
        this.viewModel = ViewModel;
    }
    @Override
    public void setPresenter(@Nullable com.dallera.lzh.presenter.FlowPresenter Presenter) {
        this.presenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.talrelin.fastandroiddev3.base.BaseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.talrelin.fastandroiddev3.base.BaseViewModel ViewModel, int fieldId) {
        // fieldId 0 sets bit 0x1, which does not pass the 0x4 test in executeBindings.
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

        // Because only 0x4 is tested, passes after the first one change no views. The values shown
        // are in the units BindingAdapters uses.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapters.setPaddingRight(this.cartIcon, 24);
            BindingAdapters.setMarginLeft(this.searchIcon, 24);
            BindingAdapters.setHeight(this.rootLayout, 100);
        }
    }
}
