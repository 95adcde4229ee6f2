/*
 * Binds the login layout to an InviteCodeLoginViewModel whose three observables drive the root
 * visibility, the title text and the avatar image. executeBindings reads each observable only when
 * its own bit, the view-model bit or the full-invalidate bit is dirty. It also re-registers each
 * observable in a local slot, so later changes arrive through onFieldChange and set that bit
 * again. Three click listeners share onPositionClick, which dispatches on the position each
 * listener was created with.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.ui3.login.InviteCodeLoginViewModel;

import top.talrator.utils.BindingAdapters;
import top.talrator.ui.CircleImageView;

public class LoginFragmentBindingImpl extends LoginFragmentBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by resource id; mapBindings fills all ten slots from the layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final LinearLayout contentLayout;

    @NonNull
    private final CircleImageView avatarImage;

    @NonNull
    private final TextView titleText;

    @NonNull
    private final TextView subtitleText;

    @NonNull
    private final TextView registerButton;

    @NonNull
    private final RelativeLayout phoneLayout;

    @NonNull
    private final TextView loginButton;

    @NonNull
    private final View dividerView;

    /**
     * Position 2; attached to loginButton, so that button's click calls setGone.
     */
    @Nullable
    private final View.OnClickListener avatarClickListener;

    /**
     * Position 3; attached to registerButton, whose click calls retryInviteQuery.
     */
    @Nullable
    private final View.OnClickListener loginClickListener;

    /**
     * Position 1; attached to rootLayout, whose click calls setGone.
     */
    @Nullable
    private final View.OnClickListener backClickListener;

    /**
     * 0x1 means the visibility observable changed, 0x2 the title observable, 0x4 the head-url
     * observable, 0x8 the view model was replaced and 0x10 a full invalidate.
     */
    private long mDirtyFlags = -1L;

    public LoginFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LoginFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local field slots hold the observables registered in executeBindings; slot 7
        // is the divider exposed by the base class.
        super(bindingComponent, root, 3, (View) bindings[7]);
        this.divider.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.avatarImage = (CircleImageView) bindings[2];
        this.avatarImage.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.dividerView = (View) bindings[5];
        this.dividerView.setTag(null);
        this.phoneLayout = (RelativeLayout) bindings[6];
        this.phoneLayout.setTag(null);
        this.loginButton = (TextView) bindings[8];
        this.loginButton.setTag(null);
        this.registerButton = (TextView) bindings[9];
        this.registerButton.setTag(null);
        setRootTag(root);
        this.avatarClickListener = new PositionClickListener(this, 2);
        this.loginClickListener = new PositionClickListener(this, 3);
        // The listeners must exist before invalidateAll, because the first pass attaches them.
        this.backClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in each of the masks 0x19, 0x1a and 0x1c, so a full invalidate rereads
                // every observable as well as applying the constants.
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
        // Only id 2 is accepted, matching notifyPropertyChanged(2) in setViewModel.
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
            // 0x8 is in each observable mask, so replacing the view model rereads and re-registers
            // all three observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is visibility, 1 the title and
        // 2 the head url. Any other slot returns false, telling the base class nothing here
        // changed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(ObservableInt ViewModelVisibility, int fieldId) {
        // fieldId 0 signals that the observable's whole value changed; other property ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x2, which reaches the title text through mask 0x1a.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x4, which reaches the avatar image through mask 0x1c.
     */
    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears under the lock, so a change arriving mid-pass is kept for the
            // next pass.
            mDirtyFlags = 0;
        }
        InviteCodeLoginViewModel viewModel = this.viewModel;
        ObservableInt viewModelVisibility = null;
        int viewModelVisibilityViewGONEViewVISIBLE = 0;
        ObservableField<String> viewModelSubtitle = null;
        String viewModelSubtitleGet = null;
        String viewModelTitleGet = null;
        ObservableField<String> viewModelTitle = null;

        // 0x1f is the union of all five bits.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: if only the title changes, dirtyFlags is 0x2, and 0x2 & 0x19 is 0, so this
            // block is skipped and the visibility is not reread.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileVisibility
                        viewModelVisibility = viewModel.getShopInfoVisibility();
                    }
                    // Registers the observable in slot 0, replacing any earlier one. With a null
                    // view model this registers null, so changes on the old observable stop
                    // arriving.
                    updateRegistration(0, viewModelVisibility);


                    // When the view model or its observable is null the value stays 0, which is
                    // View.VISIBLE for the root layout.
                    if (viewModelVisibility != null) {
                        // read viewModel.profileVisibility.get()
                        viewModelVisibilityViewGONEViewVISIBLE = viewModelVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getShopInfoText();
                    }
                    updateRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatarUrl
                        viewModelSubtitle = viewModel.getHeadUrl();
                    }
                    updateRegistration(2, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.avatarUrl.get()
                        viewModelSubtitleGet = viewModelSubtitle.get();
                    }
            }
        }
        // Applied only on a full invalidate; none of these values or listeners depend on the view
        // model.
        if ((dirtyFlags & 0x10L) != 0) {

            BindingAdapters.setWidth(this.divider, 1);
            BindingAdapters.setOnClick(this.rootLayout, this.backClickListener);
            BindingAdapters.setMinHeight(this.contentLayout, 465);
            BindingAdapters.setMarginLeft(this.contentLayout, 85);
            BindingAdapters.setMarginRight(this.contentLayout, 85);
            BindingAdapters.setPaddingTop(this.contentLayout, 50);
            BindingAdapters.setSizeAndScale(this.avatarImage, 140, 140, 1);
            BindingAdapters.setMarginTop(this.titleText, 18);
            BindingAdapters.setTextSize(this.titleText, 28);
            BindingAdapters.setMarginTop(this.subtitleText, 44);
            BindingAdapters.setTextSize(this.subtitleText, 34);
            BindingAdapters.setHeight(this.dividerView, 1);
            BindingAdapters.setMarginTop(this.dividerView, 51);
            BindingAdapters.setHeight(this.phoneLayout, 98);
            BindingAdapters.setTextSize(this.loginButton, 28);
            BindingAdapters.setOnClick(this.loginButton, avatarClickListener);
            BindingAdapters.setTextSize(this.registerButton, 28);
            BindingAdapters.setOnClick(this.registerButton, loginClickListener);
        }
        // Written whenever the visibility, view-model or full-invalidate bit is set, the same mask
        // that recomputed the value.
        if ((dirtyFlags & 0x19L) != 0) {

            this.rootLayout.setVisibility(viewModelVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Loaded at 140 by 140, the same size set on avatarImage in the constant block.
            BaseViewModel.loadImageWithSize(this.avatarImage, viewModelSubtitleGet, 140, 140);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null title, from a missing view model or an observable holding null, is passed
            // straight to setText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int position, View v) {
        boolean viewModelJavaLangObjectNull = false;
        // localize variables for thread safety
        InviteCodeLoginViewModel viewModel = this.viewModel;



        // Positions 1 and 2 both call setGone, 3 calls retryInviteQuery, and any other position
        // does nothing. Each case checks the local copy for null, so a click before setViewModel
        // is ignored.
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



                    viewModel.setGone();
                }
                break;
            }
            case 3: {


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.retryInviteQuery();
                }
                break;
            }
        }
    }
}
