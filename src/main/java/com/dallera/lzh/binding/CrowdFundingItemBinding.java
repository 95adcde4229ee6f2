/*
 * Binds a crowd-funding list row. The flow entity and presenter set on it become the row's image,
 * progress and label text, and a tap on the row is passed to the presenter. Setters and
 * field-change callbacks only OR bits into mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the lock and redraws just the groups they cover. The flow is
 * observed in slot 0 and its crowdFundingList in slot 1, so a change in either marks the row
 * dirty, while the click handler reads flow and presenter at tap time.
 */
package com.dallera.lzh.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.dallera.common.bean.CrowdFundingList;
import com.dallera.lzh.R;
import com.dallera.lzh.util.LinkRouter;

import top.talrator.utils.BindingAdapters;

public class CrowdFundingItemBinding extends CrowdFundingItemBindingBase implements com.dallera.lzh.listener2.PositionClickListener.ClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The line3 view has no binding expression. This entry makes mapBindings put it at index 8
        // of the bindings array so it can be handed to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line3, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mRootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback;

    public CrowdFundingItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8: the root, the seven bound views and the line3 view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CrowdFundingItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots used by updateRegistration: 0 for the flow, 1
        // for its crowdFundingList. Each array index must match the layout's view order; a
        // mismatch throws ClassCastException or binds the wrong view.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (View) bindings[8]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing the tags that mapBindings used to locate each view leaves setTag free for other
        // code.
        this.mainImage.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.brandInfo.setTag(null);
        this.supportInfo.setTag(null);
        this.minPrice.setTag(null);
        this.title.setTag(null);
        this.finishPercent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.dallera.lzh.listener2.PositionClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills every view and attaches the
        // click listener.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x8 alone enters both the 0xb and the 0x8 groups,
                // so older bits would add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the presenter bit that executeBindings does
            // not redraw.
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 3 is the flow and id 4 the presenter. Any other id is ignored and false is returned
        // so the caller knows it was not taken.
        boolean variableSet = true;
        if (3 == variableId) {
            setFlow((com.dallera.common.model.FlowModel.FlowsEntity) variable);
        }
        else if (4 == variableId) {
            setPresenter((com.dallera.lzh.presenter.FlowPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFlow(@Nullable com.dallera.common.model.FlowModel.FlowsEntity Flow) {
        // Moves the slot 0 observer from the old flow to this one. A null flow just stops
        // observing.
        updateRegistration(0, Flow);
        this.flow = Flow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.dallera.lzh.presenter.FlowPresenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // Bit 0x4 lies outside the 0xb mask, so a new presenter redraws nothing. Taps still
            // reach it because onPositionClick reads this.presenter each time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. A true result means a dirty bit
        // was set and a rebind is wanted.
        switch (localFieldId) {
            case 0 :
                return onChangeFlow((com.dallera.common.model.FlowModel.FlowsEntity) object, fieldId);
            case 1 :
                return onChangeCrowdFunding((CrowdFundingList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFlow(com.dallera.common.model.FlowModel.FlowsEntity Flow, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the row dirty. Any other field id returns false and causes no
            // rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCrowdFunding(CrowdFundingList CrowdFunding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x2 lets a change inside the list object refresh the views even when the
                    // flow itself did not change.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running during this pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringAddBrandNameStringSinceYear = null;
        java.lang.String stringAddMinRM = null;
        java.lang.String mainImgInt = null;
        java.lang.String imageUrl = null;
        double crowdFundingMinReal = 0.0;
        boolean showBrand = false;
        java.lang.String stringAddMoneyRMB = null;
        int crowdFundingSupportInt = 0;
        java.lang.String crowdFundingSinceInt = null;
        int crowdFundingFinishReal = 0;
        java.lang.String crowdFundingBrandNameInt = null;
        java.lang.String crowdFundingTitleInt = null;
        com.dallera.common.model.FlowModel.FlowsEntity flow = this.flow;
        java.lang.String crowdFundingMoneyInt = null;
        com.dallera.common.bean.CrowdFundingList crowdFunding1 = null;
        java.lang.String stringAddFinishPercent = null;
        int brandVisibility = 0;

        // 0xb combines the flow bit (0x1), the list-change bit (0x2) and the full-invalidate bit
        // (0x8).
        if ((dirtyFlags & 0xbL) != 0) {
                if (flow != null) {
                    // read flow.crowdFundingList
                    crowdFunding1 = flow.crowdFundingList;
                }
                // Re-registering slot 1 on each pass keeps the observer on whichever list the flow
                // holds now. A null list unregisters it.
                updateRegistration(1, crowdFunding1);


                // With no list, every text is built from nulls and zeros: the labels read "null",
                // progress is 0 and the brand line is GONE.
                if (crowdFunding1 != null) {
                    // read crowdFunding.showBrand()
                    showBrand = crowdFunding1.showBrand();
                    // read crowdFunding.since
                    crowdFundingSinceInt = crowdFunding1.since;
                    // read crowdFunding.min
                    crowdFundingMinReal = crowdFunding1.min;
                    // read crowdFunding.finish
                    crowdFundingFinishReal = crowdFunding1.finish;
                    // read crowdFunding.brandName
                    crowdFundingBrandNameInt = crowdFunding1.brandName;
                    // read crowdFunding.support
                    crowdFundingSupportInt = crowdFunding1.support;
                    // read crowdFunding.title
                    crowdFundingTitleInt = crowdFunding1.title;
                    // read crowdFunding.money
                    crowdFundingMoneyInt = crowdFunding1.money;
                    // read crowdFunding.mainImg
                    mainImgInt = crowdFunding1.mainImg;
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(showBrand) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read crowdFunding.showBrand() ? View.VISIBLE : View.GONE
            brandVisibility = ((showBrand) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


            // Concatenation formats the double by Java's rules: a min of 99 gives the prefix
            // followed by "99.0", and 12.5 gives the prefix followed by "12.5".
            java.lang.String stringAddMinRMB = ("\uffe5") + (crowdFundingMinReal);
            // finish is an int, so 45 gives the prefix followed by "45"; "%" is appended further
            // down.
            java.lang.String stringAddFinish = ("\u5b8c\u6210") + (crowdFundingFinishReal);
            // The brand line is built in three steps: the name plus fixed text, then since, then a
            // fixed suffix. A null brandName or since prints as "null".
            java.lang.String stringAddBrandNameStringSince = (crowdFundingBrandNameInt) + (" \u00b7 \u59cb\u4e8e");
            // The support count and fixed text come first; money and a fixed suffix are appended
            // below.
            java.lang.String stringAddSupport = (crowdFundingSupportInt) + ("\u4eba\u5df2\u5b9a\u5236 | \u5df2\u4e0b\u5b9a");
            // read LinkRouter.toAbsoluteUrl(crowdFunding.mainImg)
            imageUrl = LinkRouter.toAbsoluteUrl(mainImgInt);


            stringAddMinRM = (stringAddMinRMB) + (" \u8d77");
            stringAddFinishPercent = (stringAddFinish) + ("%");
            java.lang.String stringAddBrandNameStringSince1 = (stringAddBrandNameStringSince) + (crowdFundingSinceInt);
            java.lang.String stringAddSupportMoney = (stringAddSupport) + (crowdFundingMoneyInt);
            stringAddBrandNameStringSinceYear = (stringAddBrandNameStringSince1) + ("\u5e74");
            stringAddMoneyRMB = (stringAddSupportMoney) + ("\u5143");
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Every view is rewritten whenever any 0xb bit is set, even if only one input changed.
            com.talrelin.fastandroiddev3.base.BaseViewModel.loadImage(this.mainImage, imageUrl);
            // The same finish value drives both the bar, passed unchanged, and the percent text.
            this.progressBar.setProgress(crowdFundingFinishReal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.brandInfo, stringAddBrandNameStringSinceYear);
            this.brandInfo.setVisibility(brandVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.supportInfo, stringAddMoneyRMB);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.minPrice, stringAddMinRM);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, crowdFundingTitleInt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.finishPercent, stringAddFinishPercent);
        }
        // The listener is attached only on a full invalidate. Flow or presenter changes leave it
        // in place.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.setOnClick(this.mRootLayout, mCallback);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull1 = false;
        // flow
        com.dallera.common.model.FlowModel.FlowsEntity Flow = this.flow;
        // presenter
        com.dallera.lzh.presenter.FlowPresenter presenter = this.presenter;



        // sourceId is not checked because the row has one listener. Without a presenter the tap
        // does nothing, and a null flow is still passed on.
        presenterJavaLangObjectNull1 = (presenter) != (null);
        if (presenterJavaLangObjectNull1) {
             presenter.onFlowClick(Flow);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
