/*
 * Binds a crowdfunding list entry to an image, a name, a supporter count line and a minimum price
 * line inside a clickable root. Setters store the entry and the presenter (the presenter goes into
 * the inherited handler field), set a bit in mDirtyFlags and request a rebind; executeBindings
 * takes and clears those bits, then rewrites only the views whose inputs changed. The entry is
 * also observed in slot 0, so onFieldChange can mark it dirty when it reports a whole-object
 * change. Taps on the root reach onPositionClick through a PositionClickListener, which forwards
 * the current entry to the presenter.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.common.bean.CrowdFundingList;

public class CrowdFundingItemBinding2 extends CrowdFundingBinding2 implements com.dallera.lzh.listener2.PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // 0x1: crowdFunding, 0x2: handler, 0x4: static bindings
    private long mDirtyFlags = -1;

    @NonNull
    private final RelativeLayout rootLayout;

    @Nullable
    private final View.OnClickListener clickListener;


    public CrowdFundingItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // Five slots: the root at 0 and four child views at 1 to 4, each cast by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CrowdFundingItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.image.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Created once the views are assigned; it calls back onPositionClick with source id 1 and
        // is attached to the root only in the static-bindings pass.
        clickListener = new com.dallera.lzh.listener2.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the static bit is set, but 0x4 falls inside both the 0x7 and 0x5 masks, so
                // the first pass still fills every view.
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
        // Dispatches on the generated variable id; any other id leaves the binding untouched and
        // returns false.
        if (3 == variableId) {
            setCrowdFunding((CrowdFundingList) variable);
        } else if (4 == variableId) {
            setPresenter((com.dallera.lzh.presenter.FlowPresenter) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCrowdFunding(@Nullable CrowdFundingList crowdFunding) {
        // Moves the observation in slot 0 to the new entry before storing it, so later change
        // reports come from the current object.
        updateRegistration(0, crowdFunding);

        this.crowdFunding = crowdFunding;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setPresenter(@Nullable com.dallera.lzh.presenter.FlowPresenter presenter) {
        // The presenter is not registered for observation, so changes inside it set no dirty bit
        // here.
        this.handler = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeCrowdFunding((CrowdFundingList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCrowdFunding(CrowdFundingList crowdFunding, int fieldId) {
        // Field id 0 means the whole object changed; any other property id is ignored and returns
        // false, so no rebind follows.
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
            mDirtyFlags = 0;
        }
        CrowdFundingList crowdFunding = this.crowdFunding;
        double crowdFundingMin = 0.0;
        int crowdFundingSupport = 0;
        com.dallera.lzh.presenter.FlowPresenter handler = this.handler;
        String crowdFundingShareImg = null;
        String crowdFundingMinprice = null;
        String crowdFundingSlogan1 = null;
        String crowdFundingQuantity = null;
        String crowdFundingSupportText = null;

        // Example: after setPresenter alone the flags are 0x2, which passes this 0x7 test so the
        // price line is rebuilt, but fails the 0x5 test below, so the image, name and support text
        // keep their last values.
        if ((dirtyFlags & 0x7L) != 0) {
            // A null entry leaves the minimum at 0.0, which is still passed to formatAmount.
            if (crowdFunding != null) {
                // read crowdFunding.min
                crowdFundingMin = crowdFunding.min;
            }
            // without a handler the formatted amount is null
            crowdFundingMinprice = "￥ " + (handler != null ? handler.formatAmount(crowdFundingMin) : null);
            crowdFundingSlogan1 = crowdFundingMinprice + " 起";

            if ((dirtyFlags & 0x5L) != 0) {
                if (crowdFunding != null) {
                    // read crowdFunding.support
                    crowdFundingSupport = crowdFunding.support;
                    // read crowdFunding.shareImg
                    crowdFundingShareImg = crowdFunding.shareImg;
                    // read crowdFunding.shortTitle
                    crowdFundingQuantity = crowdFunding.shortTitle;
                }

                // read (crowdFunding.support) + ("人已定制")
                crowdFundingSupportText = (crowdFundingSupport) + ("人已定制");
                // With a null entry the count stays 0 and a null image path is handed to
                // LinkRouter.toAbsoluteUrl.
                crowdFundingShareImg = com.dallera.lzh.util.LinkRouter.toAbsoluteUrl(crowdFundingShareImg);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Same 0x5 mask as the reads above, so these views are written only in passes where
            // those locals were filled.
            BaseViewModel.loadImage(this.image, crowdFundingShareImg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, crowdFundingQuantity);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, crowdFundingSupportText);
        }
        // The listener never changes after construction, so it is attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            top.talrator.utils.BindingAdapters.setOnClick(this.rootLayout, this.clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, crowdFundingSlogan1);
        }
    }

    // Called by the click listener of the root layout.
    @Override
    public final void onPositionClick(int sourceId, android.view.View view) {
        // Fields are read at tap time, so the entry and presenter current at that moment are used;
        // a null entry is passed on as is, while a null presenter makes the tap do nothing.
        CrowdFundingList crowdFunding = this.crowdFunding;
            com.dallera.lzh.presenter.FlowPresenter handler = this.handler;
            boolean handlerNotNull = (handler) != (null);

        if (handlerNotNull) {
            handler.onCrowdfundingClick(crowdFunding);
        }
    }
}
