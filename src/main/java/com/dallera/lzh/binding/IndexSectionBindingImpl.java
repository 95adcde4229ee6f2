/*
 * Fills a section header. It shows the presenter's observable title in a TextView, applies fixed
 * layout values to the container, divider and title, and exposes the RecyclerView to callers.
 * Setting the presenter flags bit 1, and a change to the observed title flags bit 0 through
 * onFieldChange. executeBindings then rereads the title, moves the observation to the current
 * title field and writes the text. The fixed values are applied only after invalidateAll.
 */
package com.dallera.lzh.binding;

import android.support.annotation.Nullable;

import com.dallera.lzh.R;

public class IndexSectionBindingImpl extends IndexSectionBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Mapping R.id.list to slot 3 lets mapBindings place the RecyclerView, found by its id, in
        // bindings[3], which the constructor passes to the base class as list.
        sViewsWithIds.put(R.id.list, 3);
    }
    // bit 0: presenter title, bit 1: presenter, bit 2: fixed layout values
    private long mDirtyFlags = -1L;
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout container;
    @android.support.annotation.NonNull
    private final android.view.View divider;
    @android.support.annotation.NonNull
    private final android.widget.TextView titleView;

    public IndexSectionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private IndexSectionBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One local field: slot 0 is used to observe the presenter's title.
        super(bindingComponent, root, 1
                , (android.support.v7.widget.RecyclerView) bindings[3]
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.divider = (android.view.View) bindings[1];
        this.divider.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough for a full pass, because the title mask 0x7 covers it too.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the presenter, matching notifyPropertyChanged(2); this layout has no item
        // variable.
        if (2 == variableId) {
            setPresenter((com.dallera.lzh.ui3.home.IndexHeaderController) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Slot 0 is the title field registered in executeBindings, so the cast here
                // matches what was registered.
                return onChangePresenterTitle((android.databinding.ObservableField<String>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangePresenterTitle(android.databinding.ObservableField<String> PresenterTitle, int fieldId) {
        // Field id 0 is the whole-object change id that an ObservableField sends from set; any
        // other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable com.dallera.lzh.ui3.home.IndexHeaderController Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Bit 1 makes the next pass take the presenter's title field again, so a new
            // presenter's title replaces the old one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallera.lzh.ui3.home.IndexHeaderController presenter = mPresenter;
        android.databinding.ObservableField<String> presenterTitle = null;
        java.lang.String presenterTitleJavaLangObjectNull = null;
        // Mask 0x7 covers all three bits, so any change, including a full invalidation, rereads
        // the title.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (presenter != null) {
                        // read presenter.title
                        presenterTitle = presenter.getTitle();
                    }
                // This must run on every pass, so that slot 0 follows the current presenter's
                // title field; with null it drops the old registration.
                updateRegistration(0, presenterTitle);

                // With no presenter or no title field, the text is set to null.
                if (presenterTitle != null) {
                    // read presenter.title.get()
                    presenterTitleJavaLangObjectNull = presenterTitle.get();
                }
        }

        // These constants are applied only when invalidateAll set bit 2.
        if ((dirtyFlags & 0x4L) != 0) {
            top.talrator.utils.BindingAdapters.setPaddingTop(this.container, 30);
            top.talrator.utils.BindingAdapters.setHeight(this.divider, 20);
            top.talrator.utils.BindingAdapters.setMarginRight(this.titleView, 20);
            top.talrator.utils.BindingAdapters.setTextSize(this.titleView, 30);
            top.talrator.utils.BindingAdapters.setLineHeight(this.titleView, 32);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, presenterTitleJavaLangObjectNull);
        }
    }
}
