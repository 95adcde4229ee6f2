/*
 * Binds a tabbed pager screen that has no variables. It only applies fixed sizes to the tab
 * container, title text and tab layout on a full invalidate. The constructor maps six views,
 * clears their binding tags and calls invalidateAll. That sets the only dirty bit, 0x1, so the
 * first executeBindings applies the sizes through BindingAdapters.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.base.BaseViewPager;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;
import com.dallera.lzh.R;

public class TitleBarTabPagerBinding extends TabPagerBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds =  new SparseIntArray();

    static {
        viewsWithIds.put(R.id.titleBar, 4);
        viewsWithIds.put(R.id.viewPager, 5);
    }

    /**
     * Slot 3. It is not exposed by the parent and receives its left margin and text size on a full
     * invalidate.
     */
    @NonNull
    private final TextView titleText;

    /**
     * Only bit 0x1 is used. It starts as all ones until the constructor's invalidateAll writes
     * 0x1.
     */
    private long dirtyFlags = -1L;

    public TitleBarTabPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private TitleBarTabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The layout has no variables, so zero observable slots are requested.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (TabLayout) bindings[1]
                , (CommonTitleBar) bindings[4]
                , (LinearLayout) bindings[0]
                , (BaseViewPager) bindings[5]
                );
        this.tabContainer.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.tabLayout.setTag(null);
        // The title bar and pager were found by id and carry no binding tags, so only the four
        // tagged views are cleared.
        this.footerLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variables exist: nothing is stored, and true is returned for every id.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // With no observable slots, every call returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, so these sizes are applied only on a full
        // invalidate. Each number is passed unchanged to BindingAdapters.
        if ((dirtyFlags & 0x1L) != 0) {

            top.talrator.utils.BindingAdapters.setHeight(this.tabContainer, 96);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.titleText, (int) 32);
            top.talrator.utils.BindingAdapters.setTextSize(this.titleText, 34);
            top.talrator.utils.BindingAdapters.setHeight(this.tabLayout, (int) 90);
        }
    }
}
