/*
 * Binds the version information screen. It maps eleven views and gives the base class a
 * ViewStubProxy for the build-info stub, plus the title bar and the version text. On the initial
 * pass it lays out the logo, rows and dividers with fixed sizes, and on every pass it forwards to
 * the stub's binding once the stub is inflated. executeBindings reads nothing from the view model.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hehui.fiveplus.R;
import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;
import top.talrator.utils.BindingAdapters;

public class VersionInfoBinding extends BaseActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 8 to 10 hold the title bar, the version text and the build-info stub; slots 0 to 7
        // are the root, logo, rows, dividers and header text read in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 8);
        sViewsWithIds.put(com.dallera.lzh.R.id.tv_version, 9);
        sViewsWithIds.put(com.dallera.lzh.R.id.buildInfo, 10);
    }
    // views
    @NonNull
    private final ImageView logoImage;
    @NonNull
    private final android.view.View logoDivider;
    @NonNull
    private final LinearLayout versionRow;
    @NonNull
    private final android.view.View versionDivider;
    @NonNull
    private final LinearLayout buildInfoRow;
    @NonNull
    private final android.view.View buildInfoDivider;
    @NonNull
    private final TextView headerText;
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;
    public VersionInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private VersionInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field slot; the stub at slot 10 is wrapped in a ViewStubProxy for the base
        // class's stub field.
        super(bindingComponent, root, 1
            , new ViewStubProxy((ViewStub) bindings[10]), (CommonTitleBar) bindings[8], (TextView) bindings[9]
            );
        // Lets the proxy attach its inflated layout's binding to this one; executeBindings
        // forwards to that binding.
        this.stub.setContainingBinding(this);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.logoImage = (ImageView) bindings[1];
        this.logoImage.setTag(null);
        this.logoDivider = (android.view.View) bindings[2];
        this.logoDivider.setTag(null);
        this.versionRow = (LinearLayout) bindings[3];
        this.versionRow.setTag(null);
        this.versionDivider = (android.view.View) bindings[4];
        this.versionDivider.setTag(null);
        this.buildInfoRow = (LinearLayout) bindings[5];
        this.buildInfoRow.setTag(null);
        this.buildInfoDivider = (android.view.View) bindings[6];
        this.buildInfoDivider.setTag(null);
        this.headerText = (TextView) bindings[7];
        this.headerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the initial-pass bit that gates the fixed layout sizes; 0x1 is set only
                // by onChangeViewModel.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the view-model id; any other id changes nothing and returns false.
        if (3 == variableId) {
            setViewModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BaseViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BaseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BaseViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // fieldId 0, the whole-object notification, sets 0x1; no block below tests 0x1, so the
            // pass it causes only forwards to the stub's binding.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the dirty bits under the lock before any view work.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // static layout sizes, applied once after invalidateAll
        if ((dirtyFlags & 0x2L) != 0) {
                // For example, the logo gets 254 by 256, each row is 100 high with 32 padding on
                // both sides, and each divider is 1 high.
                BindingAdapters.setMarginTop(this.logoImage, 100);
                BindingAdapters.setSize(this.logoImage, 254, 256);
                BindingAdapters.setHeight(this.logoDivider, 1);
                BindingAdapters.setMarginTop(this.logoDivider, 120);
                BindingAdapters.setHeight(this.versionRow, 100);
                BindingAdapters.setPaddingLeft(this.versionRow, 32);
                BindingAdapters.setPaddingRight(this.versionRow, 32);
                BindingAdapters.setHeight(this.versionDivider, 1);
                BindingAdapters.setHeight(this.buildInfoRow, 100);
                BindingAdapters.setPaddingLeft(this.buildInfoRow, 32);
                BindingAdapters.setPaddingRight(this.buildInfoRow, 32);
                BindingAdapters.setHeight(this.buildInfoDivider, 1);
                BindingAdapters.setMarginBottom(this.headerText, 40);
        }
        // Null until the stub is inflated; after that, the child binding's pending work runs
        // within this pass.
        if (stub.getBinding() != null) {
            executeBindingsOn(stub.getBinding());
        }
    }
}
