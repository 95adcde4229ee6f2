/*
 * Binds a layout with a container, a list, a footer and two text views to a BrandListPresenter.
 * The constructor maps the views into fields, creates two click listeners and marks the binding
 * dirty. executeBindings then attaches those listeners and sets the title text size. A click lands
 * in onPositionClick, which reads the presenter current at that moment and calls openBrandCategory
 * or onSearchClick. Dirty bits are read and reset under the binding's lock, so setters on any
 * thread and the rebind see consistent flags.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallera.lzh.R;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.BrandListPresenter;
import top.talrator.utils.BindingAdapters;

public class CityListBinding extends BaseBrandBinding implements PositionClickListener.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views are found by id rather than by binding tag: tv_city goes to slot 4 and list
        // to slot 5 of the six-slot array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_city, 4);
        sViewsWithIds.put(R.id.list, 5);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;

    public CityListBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CityListBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 0 is the root, and slots 1 to 3 are tagged views, which is why only those have
        // their tags cleared below. Slots 4 and 5 came from ids. A count of 0 observed fields
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[5]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.container.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.footer.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 1);
        mCallback3 = new PositionClickListener(this, 2);
        // Runs after both listeners exist, because the first executeBindings attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full rebind and overwrites the flags. Bit 0x1 is the only other
                // bit, set by setViewModel.
                mDirtyFlags = 0x2L;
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
        // Id 4 is the one setViewModel reports through notifyPropertyChanged. Any other id returns
        // false, so the caller knows the variable is not part of this layout.
        if (4 == variableId) {
            setViewModel((BrandListPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BrandListPresenter x) {
        this.mViewModel = x;
        synchronized(this) {
            // Bit 0x1 requests a rebind, but executeBindings has no branch for it. The listeners
            // pick up the new presenter only when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a change made during this
            // bind sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BrandListPresenter viewModel = mViewModel;
        // Only invalidateAll sets 0x2, so the listeners and the fixed size of 24 are applied on
        // the first bind and not again when the view model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setOnClick(this.container, mCallback2);
            BindingAdapters.setOnClick(this.footer, mCallback3);
            BindingAdapters.setTextSize(this.titleView, 24);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int position, View view) {
        switch (position) {
        case 1: {
            // localize variables for thread safety
            // viewModel
            BrandListPresenter viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // The presenter is read into a local once, so a concurrent setViewModel cannot null it
            // between the check and the call. With no presenter, the click does nothing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.openBrandCategory();
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            // viewModel
            BrandListPresenter viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.onSearchClick();
            }
            break;
        }
        default:
            break;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never causes a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
