/*
 * Binds a tab-and-pager layout that has no variables. The constructor finds the back image, tab
 * layout and pager by id, clears the root layout's tag and links root to this binding. The dirty
 * word holds a single bit, set by invalidateAll and cleared by executeBindings, which changes no
 * view. setVariable accepts any id and stores nothing.
 */
package com.dallera.lzh.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.hehui.fiveplus.R;

public class TabPagerBindingImpl extends TabPagerBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludesTab;
    @Nullable
    private static final SparseIntArray sViewsWithIdsTab;
    static {
        // The ids map to slots 1 to 3. iv_back is resolved through a different R class than
        // tabLayout and viewPager.
        sIncludesTab = null;
        sViewsWithIdsTab = new SparseIntArray();
        sViewsWithIdsTab.put(R.id.iv_back, 1);
        sViewsWithIdsTab.put(com.dallera.lzh.R.id.tabLayout, 2);
        sViewsWithIdsTab.put(com.dallera.lzh.R.id.viewPager, 3);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mTabRootLayout;

    public TabPagerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 covers the root at slot 0 and the three views at slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludesTab, sViewsWithIdsTab));
    }
    private TabPagerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes backImage, 2 becomes tabLayout and 3 becomes viewPager.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.support.design.widget.TabLayout) bindings[2]
            , (android.support.v4.view.ViewPager) bindings[3]
            );
        this.mTabRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mTabRootLayout.setTag(null);
        // Tags root with this binding so the binding can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single bit 0x1.
                mDirtyFlagsTab = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlagsTab != 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * Clears the flags and applies nothing. Only invalidateAll() and executeBindings() write this field, so after one pass
     * hasPendingBindings() reports false until invalidateAll() runs again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlagsTab;
            mDirtyFlagsTab = 0;
        }
    }

    // this layout has no variables, so every id is accepted
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this always returns false.
        return false;
    }
    // dirty flag
    private  long mDirtyFlagsTab = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
