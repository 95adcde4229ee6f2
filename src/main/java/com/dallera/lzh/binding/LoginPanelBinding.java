/*
 * Binds a login panel layout to an InviteCodeLoginViewModel. It fixes the sizes and margins of the
 * panel's views, shows or hides the root from an observable visibility value held by the view
 * model, and routes three clicks back to the view model. The dirty flags use bit 1 for a change of
 * that observable, bit 2 for a new view model and bit 4 for invalidateAll. executeBindings
 * re-reads the visibility on any of these bits, but reapplies the static layout only on bit 4.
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

public class LoginPanelBinding extends LoginFragmentBaseBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Null means no view is located by id; all nine slots are filled from binding tags.
        sViewsWithIds = null;
    }

    @NonNull
    private final RelativeLayout mRoot;
    @NonNull
    private final LinearLayout linearContainer;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final ImageView iconImage;
    @NonNull
    private final RelativeLayout actionRow;
    @NonNull
    private final TextView actionText;
    @NonNull
    private final TextView hintText;
    @Nullable
    private final View.OnClickListener callback1;
    @Nullable
    private final View.OnClickListener callback2;
    @Nullable
    private final View.OnClickListener callback3;

    /**
     * Starts with every bit set so hasPendingBindings reports true until the constructor's
     * invalidateAll sets the value to 4.
     */
    private long mDirtyFlags = -1;

    public LoginPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LoginPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the visibility observable. Slot 6 goes to the base class,
        // which stores it as contentView.
        super(bindingComponent, root, 1
                , (View) bindings[6]
        );
        this.contentView.setTag(null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.linearContainer = (LinearLayout) bindings[1];
        this.linearContainer.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.iconImage = (ImageView) bindings[4];
        this.iconImage.setTag(null);
        this.actionRow = (RelativeLayout) bindings[5];
        this.actionRow.setTag(null);
        this.actionText = (TextView) bindings[7];
        this.actionText.setTag(null);
        this.hintText = (TextView) bindings[8];
        this.hintText.setTag(null);
        setRootTag(root);
        // listeners
        callback1 = new PositionClickListener(this, 1);
        // The case numbers do not follow field order. callback1 carries 1 and goes on the root,
        // callback3 carries 2 and goes on actionText, and callback2 carries 3 and goes on
        // hintText. onPositionClick switches on these numbers.
        callback2 = new PositionClickListener(this, 3);
        callback3 = new PositionClickListener(this, 2);
        // Runs after the listeners exist, so the scheduled first pass has them to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone requests a full pass: the static layout plus the visibility.
            mDirtyFlags = 4;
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
        // Id 2 is the same id that setViewModel sends through notifyPropertyChanged.
        if (2 == variableId) {
            setViewModel((InviteCodeLoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable InviteCodeLoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 2 makes the next pass re-read the visibility observable from the new view model
            // without redoing the static layout.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 holds whatever observable updateRegistration last registered in
                // executeBindings.
                return onChangeViewModelWechatVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelWechatVisibility(ObservableInt ViewModelWechatVisibility, int fieldId) {
        // 0 marks a change of the whole observable
        if (fieldId == 0) {
            synchronized (this) {
                // Setting bit 1 and returning true makes the base class schedule a pass that
                // refreshes only the root's visibility.
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableInt viewModelWechatVisibility = null;
        int viewModelWechatVisibilityR = 0;
        // The field is read once, so the whole pass works with a single view model reference.
        InviteCodeLoginViewModel viewModel = this.viewModel;

        // 7 is 1 | 2 | 4, so any pending change re-reads the visibility.
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                viewModelWechatVisibility = viewModel.getWechatVisibility();
            }
            // Re-points local field 0 at the current observable. When there is no view model, null
            // is passed and the old registration is dropped, so an observable from a replaced view
            // model no longer triggers rebinds.
            updateRegistration(0, viewModelWechatVisibility);


            // With no view model or no observable the value stays 0, which is View.VISIBLE, so the
            // root is shown.
            if (viewModelWechatVisibility != null) {
                viewModelWechatVisibilityR = viewModelWechatVisibility.get();
            }
        }
        // Example: after setViewModel the flags are 2. Since 2 & 4 is 0, the listeners and fixed
        // sizes below are skipped and only the visibility is updated.
        if ((dirtyFlags & 4) != 0) {

            BindingAdapters.setPadding(contentView, 1);

            BindingAdapters.setOnClick(mRoot, callback1);

            BindingAdapters.setMarginBottom(linearContainer, 256);
            BindingAdapters.setMarginLeft(linearContainer, 85);
            BindingAdapters.setMarginRight(linearContainer, 85);
            BindingAdapters.setPaddingTop(linearContainer, 32);

            BindingAdapters.setTextSize(titleText, 48);
            BindingAdapters.setMarginLeft(titleText, 48);

            BindingAdapters.setTextSize(subtitleText, 26);
            BindingAdapters.setMarginLeft(subtitleText, 48);
            BindingAdapters.setMarginTop(subtitleText, 13);

            BindingAdapters.setMarginTop(iconImage, 32);
            BindingAdapters.setMarginLeft(iconImage, 117);

            BindingAdapters.setMarginTop(actionRow, 62);
            BindingAdapters.setHeight(actionRow, 98);

            BindingAdapters.setOnClick(actionText, callback3);

            BindingAdapters.setTextSize(actionText, 28);

            BindingAdapters.setOnClick(hintText, callback2);

            BindingAdapters.setTextSize(hintText, 28);

        }
        if ((dirtyFlags & 7) != 0) {

            // The observable's int is applied directly, so it is expected to hold a View
            // visibility constant.
            this.mRoot.setVisibility(viewModelWechatVisibilityR);
        }
    }

    // Listener Stub Implementations

    @Override
    public final void onPositionClick(int position, View v) {
        final boolean viewModelNotNull;
        // Every case checks the view model first, so a click while no view model is set does
        // nothing. A position other than 1, 2 or 3 also does nothing.
        switch (position) {

            case 1: {
                // viewModel != null
                viewModelNotNull = this.viewModel != null;
                if (viewModelNotNull) {


                    // viewModel.onPanelClick()
                    this.viewModel.setGone();
                }
                break;
            }

            // Case 3 arrives from hintText.
            case 3: {
                // viewModel != null
                viewModelNotNull = this.viewModel != null;
                if (viewModelNotNull) {


                    // viewModel.enterMainApp()
                    this.viewModel.enterMainApp();
                }
                break;
            }

            // Case 2 arrives from actionText.
            case 2: {
                // viewModel != null
                viewModelNotNull = this.viewModel != null;
                if (viewModelNotNull) {


                    // viewModel.bindWeChatAccount()
                    this.viewModel.bindWeChatAccount();
                }
                break;
            }
        }

    }
}
