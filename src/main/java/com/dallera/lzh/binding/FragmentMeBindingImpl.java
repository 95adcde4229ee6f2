/*
 * Binds a layout with three nested layouts to a MinePresenter. It takes the root's views and three
 * nested bindings from the view tree, applies fixed margins, paddings, sizes and click handlers on
 * a full refresh, and shows the model's unreadCount text and msgBadgeVisibility value on
 * titleText. Pending work lives in mDirtyFlags, a bit set guarded by this object's lock. setModel,
 * invalidateAll and observable callbacks set bits and request a rebind; executeBindings takes and
 * clears them, updates only the views whose bits are set, then hands the model to the nested
 * bindings and runs them. Clicks reach onPositionClick through PositionClickListener objects and
 * are routed by position number.
 */
package com.dallera.lzh.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import top.talrator.utils.BindingAdapters;

/**
 * Serves as the click callback for its own listeners, so each PositionClickListener built in the
 * constructor reports back to onPositionClick with the position number it was given.
 */
public class FragmentMeBindingImpl extends FragmentMeBinding implements com.dallera.lzh.listener2.PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Reserves nine binding slots: 0 to 5 for this layout's own views and 6 to 8 for the
        // nested bindings. setIncludes(1, ...) says the three included layouts sit inside the view
        // in slot 1, which the constructor keeps as layoutOrder, and pairs each layout name with
        // slot 6, 7 or 8 in that order.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"view_fragment_me_top", "view_fragment_me_order", "view_fragment_me_other"},
            new int[] {6, 7, 8},
            new int[] {com.dallera.lzh.R.layout.view_fragment_me_top, com.dallera.lzh.R.layout.view_fragment_me_order,
                com.dallera.lzh.R.layout.view_fragment_me_other});
        // Null means no view is found by id alone, so every slot is filled from layout tags or
        // from the includes above.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Slot 1, the parent view of the three included layouts.
     */
    @NonNull
    private final android.widget.LinearLayout layoutOrder;
    /**
     * Slot 2. Its visibility follows UserSession.isLoggedIn() at each full refresh, and its click
     * uses position 1.
     */
    @NonNull
    private final android.widget.TextView tvTitle;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callbackOrder;
    /**
     * Position 3, set on rightIcon; forwards the clicked view to the model's onViewClick.
     */
    @Nullable
    private final android.view.View.OnClickListener callbackTop;
    /**
     * Position 4, set on titleText; also forwards the clicked view to onViewClick, so the model
     * must tell the two apart by view.
     */
    @Nullable
    private final android.view.View.OnClickListener callbackOther;
    /**
     * Position 2, set on leftIcon; opens the model's settings.
     */
    @Nullable
    private final android.view.View.OnClickListener callbackHelp;

    /**
     * mapBindings walks the root's view tree once and returns a nine-element array. The private
     * constructor then casts each entry by index, so those indices must stay in step with the slot
     * layout declared in the static block.
     */
    public FragmentMeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields and matches ids 0 to 4 in onFieldChange.
        // Slots 3, 4 and 5 and the nested bindings in slots 7, 8 and 6 become the base class's
        // fields, in the order its constructor declares them.
        super(bindingComponent, root, 5
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (ViewFragmentMeOrderBinding) bindings[7]
            , (ViewFragmentMeOtherBinding) bindings[8]
            , (BaseItemBinding) bindings[6]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, leaving the tag
        // free once binding is set up.
        this.leftIcon.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutOrder = (android.widget.LinearLayout) bindings[1];
        this.layoutOrder.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.rightIcon.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view so it can be retrieved from the view later.
        setRootTag(root);
        // listeners
        callbackOrder = new com.dallera.lzh.listener2.PositionClickListener(this, 1);
        callbackTop = new com.dallera.lzh.listener2.PositionClickListener(this, 3);
        callbackOther = new com.dallera.lzh.listener2.PositionClickListener(this, 4);
        callbackHelp = new com.dallera.lzh.listener2.PositionClickListener(this, 2);
        // Replaces the all-ones initial flag value with 0x40 and requests the first rebind, so the
        // first pass applies every fixed value and listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing. 0x40 alone is enough because every mask tested in
        // executeBindings (0x6c, 0x64, 0x68, 0x60 and 0x40) contains it, so any bits already
        // pending are covered.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The nested bindings keep their own flags, so they are invalidated separately before the
        // rebind is requested.
        bottomBar.invalidateAll();
        titleBar.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Nested bindings are asked only after this binding's own flags are clear; true from any
        // of them means a pass is still due.
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the only one this layout accepts, and setModel reports the same id
        // through notifyPropertyChanged. Any other id returns false and leaves the binding
        // untouched.
        if (4 == variableId) {
            setModel((com.dallera.lzh.presenter.MinePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dallera.lzh.presenter.MinePresenter Model) {
        // The reference is stored before bit 0x20 is raised, so the next executeBindings reads the
        // new model. 0x20 is in masks 0x64, 0x68 and 0x60, so a new model re-reads both
        // observables and reaches the nested bindings, but the 0x40-only layout block does not
        // run.
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId names the observer slot: 2 and 3 are the observables registered in
        // executeBindings, and 0, 1 and 4 match the nested bindings by type. A true result means a
        // flag was raised and a rebind is wanted; any other slot or fieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTop((BaseItemBinding) object, fieldId);
            case 1 :
                return onChangeIncludeOrder((ViewFragmentMeOrderBinding) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelCount((android.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeIncludeOther((ViewFragmentMeOtherBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTop(BaseItemBinding IncludeTop, int fieldId) {
        // Only fieldId 0, a change of the whole observed object, raises a flag. Each handler sets
        // its own bit: 0x1 here, and 0x2, 0x4, 0x8 and 0x10 in the others.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeOrder(ViewFragmentMeOrderBinding IncludeOrder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds model.unreadCount, registered in executeBindings. Bit 0x4 falls inside masks
     * 0x6c and 0x64, so titleText's text is re-read on the next pass.
     */
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds model.msgBadgeVisibility. Bit 0x8 falls inside masks 0x6c and 0x68, so only
     * titleText's visibility is refreshed.
     */
    private boolean onChangeViewModelCount(android.databinding.ObservableInt ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeOther(ViewFragmentMeOtherBinding IncludeOther, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so a change that lands while
            // views are being updated sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults for a null model or observable: the text becomes null and the visibility 0,
        // which is View.VISIBLE, so titleText stays shown.
        int modelMsgBadgeVisibilityGet = 0;
        String modelUnreadCountGet = null;
        android.databinding.ObservableInt modelMsgBadgeVisibility = null;
        com.dallera.lzh.presenter.MinePresenter model = this.model;

        // 0x6c is 0x4 | 0x8 | 0x20 | 0x40. For example, a count change alone (0x8) enters here,
        // skips the next block because 0x8 & 0x64 is 0, and runs only the 0x68 block.
        if ((dirtyFlags & 0x6cL) != 0) {


            if ((dirtyFlags & 0x64L) != 0) {
                    android.databinding.ObservableField<String> modelUnreadCount = null;
                    if (model != null) {
                        // read model.unreadCount
                        modelUnreadCount = model.unreadCount;
                    }
                // Re-points observer slot 2 at the observable just read, or clears it when that is
                // null. Changes to the current model's field then reach onFieldChange, and a
                // replaced model's no longer do.
                updateRegistration(2, modelUnreadCount);


                if (modelUnreadCount != null) {
                    // read model.unreadCount.get()
                    modelUnreadCountGet = modelUnreadCount.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                        if (model != null) {
                            // read model.msgBadgeVisibility
                            modelMsgBadgeVisibility = model.msgBadgeVisibility;
                        }
                // Does the same for slot 3 and the visibility observable. Each registration runs
                // only when its own mask matched, so a pass for one field leaves the other's
                // registration as it was.
                updateRegistration(3, modelMsgBadgeVisibility);


                if (modelMsgBadgeVisibility != null) {
                    // read model.msgBadgeVisibility.get()
                    modelMsgBadgeVisibilityGet = modelMsgBadgeVisibility.get();
                }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            if (com.dallera.lzh.UserSession.isLoggedIn()) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
        }
        // Full-refresh block. Listeners and the fixed margins, paddings, sizes and text size go to
        // BindingAdapters as written. tvTitle's visibility takes the login state at this moment,
        // so a later login change shows only after the next invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {

            BindingAdapters.setOnClick(this.leftIcon, this.callbackHelp);
            BindingAdapters.setMarginTop(this.leftIcon, 104);
            BindingAdapters.setPadding(this.leftIcon, 33, 1);
            this.tvTitle.setVisibility(com.dallera.lzh.UserSession.isLoggedIn() ? View.VISIBLE : View.GONE);
            BindingAdapters.setOnClick(this.tvTitle, this.callbackOrder);
            BindingAdapters.setOnClick(this.rightIcon, this.callbackTop);
            BindingAdapters.setMarginRight(this.rightIcon, 25);
            BindingAdapters.setMarginTop(this.rightIcon, 43);
            BindingAdapters.setPadding(this.rightIcon, 33, 1);

            BindingAdapters.setOnClick(this.titleText, this.callbackOther);
            BindingAdapters.setMarginTop(this.titleText, 23);
            BindingAdapters.setTextSize(this.titleText, 18);
            BindingAdapters.setPadding(this.titleText, 23, 1);
            BindingAdapters.setSize(this.titleText, 34, 34);
        }
        // Uses the same mask as the read block above, so text is set only when modelUnreadCountGet
        // was computed in this pass.
        if ((dirtyFlags & 0x64L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelUnreadCountGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.titleText.setVisibility(modelMsgBadgeVisibilityGet);
        }
        // On a new model or a full refresh, the same presenter goes to all three nested bindings,
        // which then bind from it themselves.
        if ((dirtyFlags & 0x60L) != 0) {

            this.titleBar.setViewModel(model);
            this.footer.setViewModel(model);
            this.bottomBar.setItem(model);
        }
        // The nested bindings run after their variables were set above, so they render this pass's
        // model rather than the previous one.
        executeBindingsOn(bottomBar);
        executeBindingsOn(titleBar);
        executeBindingsOn(footer);
    }
    // callback impls
    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        // Routes by listener position: 1 (tvTitle) calls openMaterialPublish and 2 (leftIcon)
        // calls openSettings. 3 (rightIcon) and 4 (titleText) both call onViewClick with the
        // clicked view. A null model or an unknown position makes the click do nothing.
        switch(position) {
            case 1: {
                // localize variables for thread safety
                // ViewModel
                com.dallera.lzh.presenter.MinePresenter viewModel = model;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openMaterialPublish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ViewModel
                com.dallera.lzh.presenter.MinePresenter viewModel = model;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openSettings();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // ViewModel
                com.dallera.lzh.presenter.MinePresenter viewModel = model;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onViewClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // ViewModel
                com.dallera.lzh.presenter.MinePresenter viewModel = model;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onViewClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IncludeTop
        flag 1 (0x2L): IncludeOrder
        flag 2 (0x4L): model.unreadCount
        flag 3 (0x8L): model.msgBadgeVisibility
        flag 4 (0x10L): IncludeOther
        flag 5 (0x20L): model
        flag 6 (0x40L): all
        flag 7 (0x80L): com.dallera.lzh.UserSession.isLoggedIn() false
        flag 8 (0x100L): com.dallera.lzh.UserSession.isLoggedIn() true
    flag mapping end*/
}
