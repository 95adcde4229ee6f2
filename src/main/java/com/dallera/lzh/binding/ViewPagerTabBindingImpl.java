/*
 * Applies fixed margins to the two images and fixed heights to the tab layout and divider of a
 * tabbed pager screen. There is no variable and no observable, so the single bit 0x1 set by
 * invalidateAll is the only trigger for executeBindings to do any work.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.dallera.lzh.R;

public class ViewPagerTabBindingImpl extends ViewPagerTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // header and viewPager are found by id into slots 5 and 6. They are the two bound views
        // whose tags the constructor does not clear.
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // dirty flags, see the flag mapping below
    private long mDirtyFlags = -1L;

    public ViewPagerTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewPagerTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are reserved, since nothing here is observed.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.support.design.widget.TabLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (com.talrelin.fastandroiddev3.base.BaseViewPager) bindings[6]
            );
        // Slot 0, the root RelativeLayout, is kept only in this class. Slots 1 to 4 hold the tab
        // layout, the divider and the two images.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageStart.setTag(null);
        this.imageEnd.setTag(null);
        this.tabLayout.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registration slots, no change can be reported, so nothing is ever marked dirty
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, which the constructor calls. These values are
        // therefore applied on the first pass and after each later invalidateAll, and header and
        // viewPager get nothing here.
        if ((dirtyFlags & 0x1L) != 0) {
                top.talrator.utils.BindingAdapters.setMarginLeft(this.imageStart, 220);
                top.talrator.utils.BindingAdapters.setMarginTop(this.imageStart, 24);
                top.talrator.utils.BindingAdapters.setMarginLeft(this.imageEnd, 597);
                top.talrator.utils.BindingAdapters.setMarginTop(this.imageEnd, 24);
                top.talrator.utils.BindingAdapters.setHeight(this.tabLayout, 90);
                top.talrator.utils.BindingAdapters.setHeight(this.divider, 1);
        }
    }
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
