/*
 * Binds the main screen layout. It resolves an eleven-slot array of views and keeps a tab model
 * whose text and visibility observables drive countText. After each full invalidation it passes a
 * fixed set of values to the layout adapter methods. Setters and observable callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose mask matches. The observables are registered under local field ids
 * 1 and 2, and their changes come back through onFieldChange.
 */
package com.dallera.lzh.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.lzh.R;
import com.dallera.lzh.ui2.viewmodel.TextVisibilityViewModel;

public class MainActivityBinding extends MainBaseBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Maps the five views that carry ids to fixed slots 6 to 10 of the bindings array; slots 0
        // to 5 are not listed here.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.flow, 6);
        viewsWithIds.put(R.id.store, 7);
        viewsWithIds.put(R.id.buyCart, 8);
        viewsWithIds.put(R.id.wode, 9);
        viewsWithIds.put(R.id.fragment_container, 10);
    }
    // views
    @NonNull
    private final android.widget.TextView countText;
    @NonNull
    private final android.view.View lineView;

    public MainActivityBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 passed to mapBindings is the array size. The private constructor casts each slot
        // to a fixed view type, so moving a view to another slot in the layout breaks these casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private MainActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the local field count, one observer slot for each of the ids 0, 1 and 2
        // handled in onFieldChange.
        super(bindingComponent, root, 3
                , (com.dallera.lzh.ui.widget.ITab) bindings[8], (android.widget.RelativeLayout) bindings[0], (com.dallera.lzh.ui.widget.ITab) bindings[6]
                , (android.widget.FrameLayout) bindings[10], (android.widget.ImageView) bindings[4], (com.dallera.lzh.ui.widget.ITab) bindings[7]
                , (android.widget.LinearLayout) bindings[2], (android.view.View) bindings[1], (com.dallera.lzh.ui.widget.ITab) bindings[9]
        );
        this.rootLayout.setTag(null);
        this.countText = (android.widget.TextView) bindings[3];
        this.countText.setTag(null);
        this.lineView = (android.view.View) bindings[5];
        this.lineView.setTag(null);
        this.storeImage.setTag(null);
        this.flowLayout.setTag(null);
        this.divider.setTag(null);
        // After the tags of the bound views are cleared, the root is tagged with this binding, and
        // invalidateAll schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones initial value is replaced by bit 0x10
                // alone. That bit is in both masks 0x1a and 0x1c, so a full pass re-reads the text
                // and visibility and also runs the one-off adapter block.
                mDirtyFlags = 0x10L;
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
        // Returns false for any id other than 3 or 2, telling the caller the variable does not
        // belong to this layout.
        if (3 == variableId) {
            setViewModel((BaseViewModel) variable);
        }
        else if (2 == variableId) {
            setTabModel((TextVisibilityViewModel) variable);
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
    public void setTabModel(@Nullable TextVisibilityViewModel TabModel) {
        this.tabModel = TabModel;
        synchronized(this) {
            // Bit 0x8 marks a new tab model. It is in both masks 0x1a and 0x1c, so the next pass
            // re-reads both observables and moves the listeners to the new instance.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the slot the observable was registered under: slot 1 is the tab model
        // text and slot 2 its visibility observable. Slots outside 0 to 2 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BaseViewModel) object, fieldId);
            case 1 :
                return onChangeTabModelTitle((android.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeTabModelTitleBar((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BaseViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTabModelTitle(android.databinding.ObservableField<java.lang.String> tabModelTitle, int fieldId) {
        // Only fieldId 0 sets the dirty bit and returns true, which asks for a rebind; any other
        // id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTabModelTitleBar(android.databinding.ObservableInt tabModelTitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock. A change that arrives while the views are
            // being updated therefore sets fresh bits, and the next pass picks it up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int tabModelTitleBarGet = 0;
        android.databinding.ObservableInt tabModelTitleBar = null;
        com.dallera.lzh.ui2.viewmodel.TextVisibilityViewModel tabModel = this.tabModel;
        java.lang.String tabModelTitleGet = null;
        android.databinding.ObservableField<java.lang.String> tabModelTitle = null;

        // Example: a text change sets only 0x2. 0x2 & 0x1a is nonzero, so the text is re-read and
        // set. 0x2 & 0x1c is zero, so the visibility stays as it was.
        if ((dirtyFlags & 0x1eL) != 0) {


            if (((dirtyFlags & 0x1aL) != 0)) {

                    if (tabModel != null) {
                        // read tabModel.text
                        tabModelTitle = tabModel.getText();
                    }
                    // Runs even when tabModelTitle is null, which drops the listener on any
                    // previous text observable held in slot 1.
                    updateRegistration(1, tabModelTitle);


                    if (tabModelTitle != null) {
                        // read tabModel.text.get()
                        tabModelTitleGet = tabModelTitle.get();
                    }
            }
            if (((dirtyFlags & 0x1cL) != 0)) {

                    if (tabModel != null) {
                        // read the visibility of the count text
                        tabModelTitleBar = tabModel.bindTitleBar();
                    }
                    updateRegistration(2, tabModelTitleBar);


                    if (tabModelTitleBar != null) {
                        tabModelTitleBarGet = tabModelTitleBar.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // When the model or its visibility observable is null, tabModelTitleBarGet stays 0,
            // which is View.VISIBLE, so the view is shown.
            this.countText.setVisibility(tabModelTitleBarGet);
        }
        // Runs only when bit 0x10 is set, which happens in invalidateAll. It passes fixed values
        // to the adapter methods for countText, lineView, storeImage, flowLayout and divider.
        if ((dirtyFlags & 0x10L) != 0) {

            top.talrator.utils.BindingAdapters.setMarginBottom(this.countText, 56);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.countText, 482);
            top.talrator.utils.BindingAdapters.setMarginRight(this.countText, 16);
            top.talrator.utils.BindingAdapters.setMarginTop(this.countText, 26);
            top.talrator.utils.BindingAdapters.setTextSize(this.countText, 18);
            top.talrator.utils.BindingAdapters.setSize(this.countText, 34, 34);
            top.talrator.utils.BindingAdapters.setMarginTop(this.lineView, -1);
            top.talrator.utils.BindingAdapters.setHeight(this.lineView, 1);
            top.talrator.utils.BindingAdapters.setMarginTop(this.storeImage, 7);
            top.talrator.utils.BindingAdapters.setPaddingRight(this.storeImage, 50);
            top.talrator.utils.BindingAdapters.setHeight(this.flowLayout, 98);
            top.talrator.utils.BindingAdapters.setHeight(this.divider, 98);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, tabModelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
