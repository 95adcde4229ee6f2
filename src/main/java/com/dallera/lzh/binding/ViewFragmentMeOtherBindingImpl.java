/*
 * Binds a layout of header, wallet, stats and entry rows to a MinePresenter held as viewModel. It
 * fills 32 binding slots, 24 from layout tags and 8 from view ids, applies fixed margins, sizes,
 * text sizes, paddings and a height, and attaches eight click listeners; none of these values
 * depend on the view model. Nothing is observed, so the only state is a two-bit dirty set: 0x2
 * means a full refresh, the only bit executeBindings acts on, and 0x1 a new view model. Clicks
 * read viewModel when they fire and are routed by position to presenter methods.
 */
package com.dallera.lzh.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallera.lzh.ui.custom.CustomTextView;

import top.talrator.utils.BindingAdapters;

/**
 * Acts as the callback of its own eight listeners, which report back to onPositionClick with
 * positions 1 to 8.
 */
public class ViewFragmentMeOtherBindingImpl extends ViewFragmentMeOtherBinding implements com.dallera.lzh.listener2.PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding tag get fixed slots 24 to 31, so mapBindings places
        // them by id. They reach the base class but are neither retagged nor configured in this
        // binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dallera.lzh.R.id.iv_address, 24);
        sViewsWithIds.put(com.dallera.lzh.R.id.re_kF, 25);
        sViewsWithIds.put(com.dallera.lzh.R.id.iv_kefu, 26);
        sViewsWithIds.put(com.dallera.lzh.R.id.iv_my_kefu_num, 27);
        sViewsWithIds.put(com.dallera.lzh.R.id.iv_recommend_to_friend, 28);
        sViewsWithIds.put(com.dallera.lzh.R.id.iv_help, 29);
        sViewsWithIds.put(com.dallera.lzh.R.id.iv_feedback, 30);
        sViewsWithIds.put(com.dallera.lzh.R.id.iv_business_cooperation, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout llHeader;
    /**
     * Slot 1; gets text size 32, margins on both sides and a top padding of 54 on a full refresh.
     */
    @NonNull
    private final android.widget.TextView tvUserName;
    @NonNull
    private final android.widget.TextView tvUserLevel;
    /**
     * Slot 14; the only view given an explicit height, 197.
     */
    @NonNull
    private final android.widget.LinearLayout llWallet;
    @NonNull
    private final android.widget.TextView tvStat1;
    @NonNull
    private final android.widget.TextView tvStat2;
    @NonNull
    private final android.widget.TextView tvStat3;
    @NonNull
    private final android.widget.TextView tvStat4;
    /**
     * Slot 23, a plain View sized 187 by 1.
     */
    @NonNull
    private final android.view.View viewDivider;
    @NonNull
    private final android.widget.TextView tvCount1;
    @NonNull
    private final android.widget.TextView tvCount2;
    @NonNull
    private final android.widget.TextView tvCount3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callbackWallet;
    /**
     * Position 4, set on profileEntry.
     */
    @Nullable
    private final android.view.View.OnClickListener callbackProfile;
    /**
     * Position 1, set on settingEntry.
     */
    @Nullable
    private final android.view.View.OnClickListener callbackSetting;
    /**
     * Position 2, set on addressEntry.
     */
    @Nullable
    private final android.view.View.OnClickListener callbackAddress;
    /**
     * Position 8, set on kefuEntry.
     */
    @Nullable
    private final android.view.View.OnClickListener callbackKefu;
    /**
     * Position 7, set on helpEntry.
     */
    @Nullable
    private final android.view.View.OnClickListener callbackHelp;
    /**
     * Position 5, set on shareEntry.
     */
    @Nullable
    private final android.view.View.OnClickListener callbackShare;
    /**
     * Position 6, set on businessEntry.
     */
    @Nullable
    private final android.view.View.OnClickListener callbackBusiness;

    /**
     * mapBindings fills 32 slots from the single root: 0 to 23 by tag and 24 to 31 by the ids in
     * sViewsWithIds. The private constructor casts them by index.
     */
    public ViewFragmentMeOtherBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ViewFragmentMeOtherBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 matches the empty onFieldChange. The casts must follow the base constructor's
        // parameter order; for example, slots 27 and 12 are cast to CustomTextView.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[3]
            , (CustomTextView) bindings[27]
            , (CustomTextView) bindings[12]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[15]
            );
        // Only tag-found views have their tags cleared; slots 24 to 31 were found by id and keep
        // theirs.
        this.headerContainer.setTag(null);
        this.businessEntry.setTag(null);
        this.avatarImage.setTag(null);
        this.badgeImage.setTag(null);
        this.userInfoRow.setTag(null);
        this.profileEntry.setTag(null);
        this.llHeader = (android.widget.LinearLayout) bindings[0];
        this.llHeader.setTag(null);
        this.tvUserName = (android.widget.TextView) bindings[1];
        this.tvUserName.setTag(null);
        this.tvUserLevel = (android.widget.TextView) bindings[11];
        this.tvUserLevel.setTag(null);
        this.llWallet = (android.widget.LinearLayout) bindings[14];
        this.llWallet.setTag(null);
        this.tvStat1 = (android.widget.TextView) bindings[16];
        this.tvStat1.setTag(null);
        this.tvStat2 = (android.widget.TextView) bindings[18];
        this.tvStat2.setTag(null);
        this.tvStat3 = (android.widget.TextView) bindings[20];
        this.tvStat3.setTag(null);
        this.tvStat4 = (android.widget.TextView) bindings[22];
        this.tvStat4.setTag(null);
        this.viewDivider = (android.view.View) bindings[23];
        this.viewDivider.setTag(null);
        this.tvCount1 = (android.widget.TextView) bindings[4];
        this.tvCount1.setTag(null);
        this.tvCount2 = (android.widget.TextView) bindings[7];
        this.tvCount2.setTag(null);
        this.tvCount3 = (android.widget.TextView) bindings[9];
        this.tvCount3.setTag(null);
        this.settingEntry.setTag(null);
        this.addressEntry.setTag(null);
        this.kefuEntry.setTag(null);
        this.helpEntry.setTag(null);
        this.walletEntry.setTag(null);
        this.shareEntry.setTag(null);
        // Stores this binding on the root view so it can be retrieved from the view.
        setRootTag(root);
        // listeners
        callbackWallet = new com.dallera.lzh.listener2.PositionClickListener(this, 3);
        callbackProfile = new com.dallera.lzh.listener2.PositionClickListener(this, 4);
        callbackSetting = new com.dallera.lzh.listener2.PositionClickListener(this, 1);
        callbackAddress = new com.dallera.lzh.listener2.PositionClickListener(this, 2);
        callbackKefu = new com.dallera.lzh.listener2.PositionClickListener(this, 8);
        callbackHelp = new com.dallera.lzh.listener2.PositionClickListener(this, 7);
        callbackShare = new com.dallera.lzh.listener2.PositionClickListener(this, 5);
        callbackBusiness = new com.dallera.lzh.listener2.PositionClickListener(this, 6);
        // Sets the full-refresh bit and requests the first pass, so every fixed value and listener
        // is applied once before the first draw that follows it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone suffices because executeBindings tests no other bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no nested bindings, so only this binding's own flags count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only accepted variable; any other id returns false and changes nothing.
        if (4 == variableId) {
            setViewModel((com.dallera.lzh.presenter.MinePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallera.lzh.presenter.MinePresenter ViewModel) {
        // No view is set from the view model, so the requested rebind leaves views as they are.
        // Listeners read this.viewModel when clicked, so the new model serves the next click.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so a bit raised during the
            // pass survives to the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallera.lzh.presenter.MinePresenter viewModel = this.viewModel;

        // Runs only on a full refresh. Every number goes to BindingAdapters as written, including
        // the negative margins on headerContainer and userInfoRow.
        if ((dirtyFlags & 0x2L) != 0) {

            BindingAdapters.setMarginBottom(this.headerContainer, -4);
            BindingAdapters.setMarginTop(this.headerContainer, -30);
            BindingAdapters.setMarginLeft(this.headerContainer, 30);
            BindingAdapters.setOnClick(this.businessEntry, this.callbackBusiness);

            // avatarImage is sized 48 by 48 and badgeImage 45 by 38.
            BindingAdapters.setSize(this.avatarImage, 48, 48);
            BindingAdapters.setSize(this.badgeImage, 45, 38);


            BindingAdapters.setMarginBottom(this.userInfoRow, -4);
            BindingAdapters.setMarginTop(this.userInfoRow, -30);
            BindingAdapters.setMarginLeft(this.userInfoRow, 28);
            BindingAdapters.setSize(this.userInfoRow, 46, 30);
            BindingAdapters.setOnClick(this.profileEntry, this.callbackProfile);
            // llHeader gets only a left margin of 20.
            BindingAdapters.setMarginLeft(this.llHeader, 20);
            BindingAdapters.setMarginLeft(this.tvUserName, 25);
            BindingAdapters.setMarginRight(this.tvUserName, 20);
            BindingAdapters.setTextSize(this.tvUserName, 32);
            BindingAdapters.setPaddingTop(this.tvUserName, 54);
            BindingAdapters.setMarginLeft(this.tvUserLevel, 24);
            BindingAdapters.setTextSize(this.tvUserLevel, 26);

            BindingAdapters.setHeight(this.llWallet, 197);


            // The four stat texts and three count texts share left margin 24 and text size 26.
            BindingAdapters.setMarginLeft(this.tvStat1, 24);
            BindingAdapters.setTextSize(this.tvStat1, 26);
            BindingAdapters.setMarginLeft(this.tvStat2, 24);
            BindingAdapters.setTextSize(this.tvStat2, 26);
            BindingAdapters.setMarginLeft(this.tvStat3, 24);
            BindingAdapters.setTextSize(this.tvStat3, 26);
            BindingAdapters.setMarginLeft(this.tvStat4, 24);
            BindingAdapters.setTextSize(this.tvStat4, 26);
            BindingAdapters.setSize(this.viewDivider, 187, 1);
            BindingAdapters.setMarginLeft(this.tvCount1, 24);
            BindingAdapters.setTextSize(this.tvCount1, 26);
            BindingAdapters.setMarginLeft(this.tvCount2, 24);
            BindingAdapters.setTextSize(this.tvCount2, 26);
            BindingAdapters.setMarginLeft(this.tvCount3, 24);
            BindingAdapters.setTextSize(this.tvCount3, 26);
            // Six entries get listeners here; businessEntry and profileEntry got theirs above.
            // Together these cover all eight positions once.
            BindingAdapters.setOnClick(this.settingEntry, this.callbackSetting);
            BindingAdapters.setOnClick(this.addressEntry, this.callbackAddress);
            BindingAdapters.setOnClick(this.kefuEntry, this.callbackKefu);
            BindingAdapters.setOnClick(this.helpEntry, this.callbackHelp);
            BindingAdapters.setOnClick(this.walletEntry, this.callbackWallet);
            BindingAdapters.setOnClick(this.shareEntry, this.callbackShare);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        // Each case copies viewModel once and does nothing when it is null, as does any position
        // outside 1 to 8. Positions 1, 2 and 3 (settingEntry, addressEntry, walletEntry) all call
        // onViewClick with the clicked view, so the presenter must tell them apart by view.
        switch(position) {
            case 1: {
                // localize variables for thread safety
                // ViewModel
                com.dallera.lzh.presenter.MinePresenter viewModel = this.viewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onViewClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ViewModel
                com.dallera.lzh.presenter.MinePresenter viewModel = this.viewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onViewClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // ViewModel
                com.dallera.lzh.presenter.MinePresenter viewModel = this.viewModel;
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
                com.dallera.lzh.presenter.MinePresenter viewModel = this.viewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // profileEntry's click opens customer service and passes no view.
                    viewModel.openCustomerService();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // ViewModel
                com.dallera.lzh.presenter.MinePresenter viewModel = this.viewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // shareEntry's click calls share with no arguments.
                    viewModel.share();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // ViewModel
                com.dallera.lzh.presenter.MinePresenter viewModel = this.viewModel;
                // ViewModel::openHelp
                boolean viewModelOpenHelpJavaLangObjectNull = false;
                // ViewModel
                viewModelOpenHelpJavaLangObjectNull = (viewModel) != (null);
                if (viewModelOpenHelpJavaLangObjectNull) {



                    // businessEntry's click opens help.
                    viewModel.openHelp();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // ViewModel
                com.dallera.lzh.presenter.MinePresenter viewModel = this.viewModel;
                // ViewModel::openFeedback
                boolean viewModelOpenFeedbackJavaLangObjectNull = false;
                // ViewModel != null
                boolean viewModelOpenFeedbackJavaLangObjectNullViewModelOpenFeedbackJavaLangObjectNull = false;
                // ViewModel
                viewModelOpenFeedbackJavaLangObjectNull = (viewModel) != (null);
                // ViewModel != null
                viewModelOpenFeedbackJavaLangObjectNullViewModelOpenFeedbackJavaLangObjectNull = (viewModelOpenFeedbackJavaLangObjectNull) != (false);
                // The second flag is the first compared with false, so openFeedback runs exactly
                // when viewModel is non-null, as in the other cases; this is helpEntry's click.
                if (viewModelOpenFeedbackJavaLangObjectNullViewModelOpenFeedbackJavaLangObjectNull) {



                    viewModel.openFeedback();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // ViewModel
                com.dallera.lzh.presenter.MinePresenter viewModel = this.viewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // ViewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {







                    // kefuEntry's click opens business cooperation.
                    viewModel.openBusinessCooperation();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel
        flag 1 (0x2L): all
    flag mapping end*/
}
