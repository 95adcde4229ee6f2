/*
 * Binds a small login view to an InviteCodeLoginViewModel, whose phone-visibility observable sets
 * the root layout's visibility. Setting the view model, or a change of that observable, marks a
 * bit in mDirtyFlags and schedules executeBindings, which rereads and re-registers the observable.
 * Two click listeners route to onPositionClick: the root layout calls setGone and the action text
 * calls onLoginClicked.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.ui3.login.InviteCodeLoginViewModel;

import top.talrator.utils.BindingAdapters;

public class LoginViewBindingImpl extends LoginViewBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final LinearLayout contentLayout;

    @NonNull
    private final TextView actionText;

    @NonNull
    private final TextView titleText;

    @NonNull
    private final ImageView imageView;

    @Nullable
    private final View.OnClickListener actionClickListener;

    @Nullable
    private final View.OnClickListener backClickListener;

    /**
     * 0x1 means the observable's value changed, 0x2 the view model was replaced and 0x4 a full
     * invalidate; the constructor's invalidateAll overwrites the initial -1.
     */
    private long mDirtyFlags = -1L;

    public LoginViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indexes 0–4, all filled from the layout because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LoginViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the visibility observable in executeBindings.
        super(bindingComponent, root, 1);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.imageView = (ImageView) bindings[3];
        this.imageView.setTag(null);
        this.actionText = (TextView) bindings[4];
        this.actionText.setTag(null);
        setRootTag(root);
        this.actionClickListener = new PositionClickListener(this, 2);
        this.backClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 2 is accepted, the same id that setViewModel passes to notifyPropertyChanged.
        if (2 == variableId) {
            setViewModel((InviteCodeLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable InviteCodeLoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(ObservableInt ViewModelVisibility, int fieldId) {
        // fieldId 0 means the observable's whole value changed; only then is 0x1 raised and true
        // returned, so a rebind follows.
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
            // Snapshots and clears under the lock, so bits raised during this pass stay for the
            // next one.
            mDirtyFlags = 0;
        }
        ObservableInt viewModelVisibility = null;
        int viewModelVisibilityViewGONEViewVISIBLE = 0;
        InviteCodeLoginViewModel viewModel = this.viewModel;

        // 0x7 covers all three bits, so any change rereads the observable. Example: after
        // setViewModel(null) the flags are 0x2, the observable becomes null and slot 0 is
        // unregistered. Visibility then falls back to 0, View.VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.noticeVisibility
                    viewModelVisibility = viewModel.getPhoneVisibility();
                }
                updateRegistration(0, viewModelVisibility);


                if (viewModelVisibility != null) {
                    // read viewModel.noticeVisibility.get()
                    viewModelVisibilityViewGONEViewVISIBLE = viewModelVisibility.get();
                }
        }
        // The constant layout values and both click listeners are applied only on a full
        // invalidate, such as the first pass.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapters.setOnClick(this.rootLayout, this.backClickListener);
            BindingAdapters.setMinHeight(this.contentLayout, 256);
            BindingAdapters.setMarginLeft(this.contentLayout, 85);
            BindingAdapters.setMarginRight(this.contentLayout, 85);
            BindingAdapters.setPaddingTop(this.contentLayout, 32);
            BindingAdapters.setTextSize(this.titleText, 48);
            BindingAdapters.setMarginLeft(this.titleText, 48);
            BindingAdapters.setMarginTop(this.imageView, 81);
            BindingAdapters.setMarginLeft(this.imageView, 117);
            BindingAdapters.setMarginTop(this.actionText, 62);
            BindingAdapters.setTextSize(this.actionText, 28);
            BindingAdapters.setOnClick(this.actionText, actionClickListener);
            BindingAdapters.setHeight(this.actionText, 98);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the same mask as the read above, so the root visibility is written exactly when
            // it was recomputed.
            this.rootLayout.setVisibility(viewModelVisibilityViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int position, View v) {
        boolean viewModelJavaLangObjectNull = false;
        // localize variables for thread safety
        InviteCodeLoginViewModel viewModel = this.viewModel;



        // Position 1, from the root layout, calls setGone, and position 2, from the action text,
        // calls onLoginClicked. Both are skipped while the view model is null.
        switch(position) {
            case 1: {


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.setGone();
                }
                break;
            }
            case 2: {


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onLoginClicked();
                }
                break;
            }
        }
    }
}
