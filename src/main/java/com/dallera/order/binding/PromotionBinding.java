/*
 * Binds a promotion entry, a state view model and a cart presenter onto a promotion row, using
 * dirty bits: 0x1 for the observed progress flag, 0x2 for the promotion info, 0x4 for the view
 * model, 0x8 for the presenter and 0x10 for the fixed layout values set by invalidateAll.
 * executeBindings turns the promotion's description and show flag into two texts, and hides the
 * action area while progress is visible. Slot 0 follows viewModel.progressVisible and slot 1
 * follows the promotion info, and a change in either feeds back through onFieldChange into the
 * same bits. Tapping the action area passes the promotion's id to the presenter.
 */
package com.dallera.order.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.order.BindingVariables;
import com.dallera.order.R;
import com.dallera.order.bean.PromotionBean;
import com.dallera.order.listener.ViewClickListener;
import top.talrator.utils.BindingAdapters;

public class PromotionBinding extends PromotionBindingBase implements ViewClickListener.OnItemClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_full_cut, 6);
    }
    /**
     * These views are not exposed by the base class; each one is cast from its index in the
     * constructor.
     */
    @NonNull
    private final RelativeLayout fullCutLayout;
    @NonNull
    private final TextView promotionDesc;
    @NonNull
    private final RelativeLayout actionLayout;
    @NonNull
    private final ImageView iconCheck;

    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    public PromotionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the total count: six tagged views at indexes 0 to 5, plus the id-only view at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PromotionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves slots 0 and 1 for the two observed values; index 0, the root, is the
        // LinearLayout exposed as promotionContainer.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        this.fullCutLayout = (android.widget.RelativeLayout) bindings[1];
        this.fullCutLayout.setTag(null);
        this.promotionDesc = (android.widget.TextView) bindings[2];
        this.promotionDesc.setTag(null);
        this.actionLayout = (android.widget.RelativeLayout) bindings[3];
        this.actionLayout.setTag(null);
        this.iconCheck = (android.widget.ImageView) bindings[5];
        this.iconCheck.setTag(null);
        this.promotionContainer.setTag(null);
        this.promotionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough, because both the promotion mask 0x12 and the progress mask
                // 0x15 include it.
                mDirtyFlags = 0x10l;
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
        // The ids data, viewModel and listener map to the three setters; any other id returns
        // false.
        if (BindingVariables.data == variableId) {
            setPromotionInfo((PromotionBean.PromotionInfoBean) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((com.dallera.order.viewmodel.StateViewModel) variable);
        }
        else if (BindingVariables.listener == variableId) {
            setListener((com.dallera.order.action.ShopCartPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPromotionInfo(@Nullable PromotionBean.PromotionInfoBean promotionInfo) {
        // Registering the promotion in slot 1 means an _all notification from it sets bit 0x2
        // through onChangePromotionItem.
        updateRegistration(1, promotionInfo);
        this.promotionInfo = promotionInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(BindingVariables.data);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.dallera.order.viewmodel.StateViewModel viewModel) {
        // The view model itself is not registered; its progressVisible field is registered in
        // executeBindings, because bit 0x4 makes that block run.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable com.dallera.order.action.ShopCartPresenter listener) {
        // The presenter changes no view, so bit 0x8 is in neither mask and only matters at click
        // time.
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(BindingVariables.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers match the updateRegistration calls: 0 for progressVisible in
        // executeBindings and 1 for the promotion info in setPromotionInfo.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItem((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePromotionItem((PromotionBean.PromotionInfoBean) object, fieldId);
        }
        return false;
    }
    /**
     * This reacts only to BindingVariables._all, and so does the promotion info handler below.
     */
    private boolean onChangeViewModelItem(android.databinding.ObservableBoolean item, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePromotionItem(PromotionBean.PromotionInfoBean item, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so changes made during binding queue
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String promotionInfoPromotionDesc = null;
        boolean promotionInfoIsShow = false;
        int actionLayoutViewModelProgressVisibleInvisibleGone = 0;
        com.dallera.order.bean.PromotionBean.PromotionInfoBean promotionInfo = this.promotionInfo;
        android.databinding.ObservableBoolean viewModelProgressVisible = null;
        java.lang.String promotionTextPromotionInfoIsShowPromotionTextPromotionInfoIsShowPromotionText = null;
        com.dallera.order.viewmodel.StateViewModel viewModel = this.viewModel;
        com.dallera.order.action.ShopCartPresenter listener = this.listener;
        // localize variables for thread safety
        // viewModel.progressVisible.get()
        boolean viewModelProgressVisibleBoolean = false;

        // 0x12 is the promotion bit 0x2 plus the full-invalidation bit 0x10.
        if ((dirtyFlags & 0x12l) != 0) {
                // A null promotion leaves the description null and the show flag false.
                if (promotionInfo != null) {
                    // read promotionInfo.promotionDesc
                    promotionInfoPromotionDesc = promotionInfo.promotionDesc;
                    // read promotionInfo.isShow()
                    promotionInfoIsShow = promotionInfo.isShow();
                }
            if((dirtyFlags & 0x12l) != 0) {
                if(promotionInfoIsShow) {
                        dirtyFlags |= 0x40l;
                }
                else {
                        dirtyFlags |= 0x20l;
                }
            }
                // The label is one of two fixed strings chosen by isShow(), and a null promotion
                // gets the second one.
                if (promotionInfoIsShow) {
                    promotionTextPromotionInfoIsShowPromotionTextPromotionInfoIsShowPromotionText = "再逛逛";
                } else {
                    promotionTextPromotionInfoIsShowPromotionTextPromotionInfoIsShowPromotionText = "去凑单";
                }

        }
        // 0x15 combines the progress-flag bit 0x1, the view-model bit 0x4 and 0x10. For example,
        // after setViewModel the flags are 0x4, which skips the promotion block but re-reads
        // progressVisible here.
        if ((dirtyFlags & 0x15l) != 0) {


                if (viewModel != null) {
                    // read viewModel.progressVisible
                    viewModelProgressVisible = viewModel.progressVisible;
                }
                // This runs on every pass through the block, so slot 0 follows whichever
                // ObservableBoolean the current view model holds.
                updateRegistration(0, viewModelProgressVisible);


                // A missing view model or flag counts as false, which leaves the action area
                // VISIBLE; true makes it GONE.
                if (viewModelProgressVisible != null) {
                    // read viewModel.progressVisible.get()
                    viewModelProgressVisibleBoolean = viewModelProgressVisible.get();
                }
            if((dirtyFlags & 0x15l) != 0) {
                if(viewModelProgressVisibleBoolean) {
                        dirtyFlags |= 0x100l;
                }
                else {
                        dirtyFlags |= 0x80l;
                }
            }


                // read viewModel.progressVisible.get() ? View.GONE : View.VISIBLE
                actionLayoutViewModelProgressVisibleInvisibleGone = viewModelProgressVisibleBoolean ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // The fixed margins, text sizes and click listener are applied only on a full
        // invalidation.
        if ((dirtyFlags & 0x10l) != 0) {
            BindingAdapters.setMarginBottom(this.fullCutLayout, 20);
            BindingAdapters.setMarginLeft(this.fullCutLayout, 74);
            BindingAdapters.setMarginTop(this.fullCutLayout, 10);
            BindingAdapters.setMarginLeft(this.promotionDesc, 10);
            BindingAdapters.setTextSize(this.promotionDesc, 24);
            BindingAdapters.setOnClick(this.actionLayout, this.mCallback);
            BindingAdapters.setMarginRight(this.actionLayout, 24);
            BindingAdapters.setMarginLeft(this.iconCheck, 10);
            BindingAdapters.setTextSize(this.promotionText, 24);
        }
        // Both texts depend only on the promotion, so they share its mask.
        if ((dirtyFlags & 0x12l) != 0) {
            TextViewBindingAdapter.setText(this.promotionDesc, promotionInfoPromotionDesc);
            TextViewBindingAdapter.setText(this.promotionText, promotionTextPromotionInfoIsShowPromotionTextPromotionInfoIsShowPromotionText);
        }
        // Example: when progressVisible turns true, onChangeViewModelItem sets 0x1, and this line
        // hides the action area with GONE until the flag turns false again.
        if ((dirtyFlags & 0x15l) != 0) {
            this.actionLayout.setVisibility(actionLayoutViewModelProgressVisibleInvisibleGone);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // promotionInfo
        com.dallera.order.bean.PromotionBean.PromotionInfoBean promotionInfo = this.promotionInfo;
        // listener
        com.dallera.order.action.ShopCartPresenter listener = this.listener;
        // listener != null
        boolean listenerNotNull = false;
        // promotionInfo != null
        boolean promotionInfoNotNull = false;

        // Both must be non-null, because the promotion's id is read from it; a click with no
        // promotion or no presenter does nothing.
        listenerNotNull = (listener) != (null);
        promotionInfoNotNull = (promotionInfo) != (null);



        if((listenerNotNull) && (promotionInfoNotNull)) {


            // read promotionInfo.promotionId
            listener.openPromotion(promotionInfo.promotionId);
        }
    }
}
