/*
 * Binds the cart confirmation screen: a StateViewModel drives the total text and which views show
 * while progress is visible, and a ShopCartPresenter receives four button clicks. Setters and
 * observable changes only OR bits into dirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and updates just the views whose bits are set. The
 * included title bar binding is given the view model and presenter and is rebound after this one.
 * Clicks reach onItemClick through ViewClickListener instances carrying fixed ids 1 to 4.
 */
package com.dallera.order.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.dallera.common.util.ViewUtils;
import com.dallera.order.BindingVariables;
import com.dallera.order.R;
import com.dallera.order.action.ShopCartPresenter;
import com.dallera.order.listener.ViewClickListener;
import com.dallera.order.viewmodel.StateViewModel;
import top.talrator.utils.BindingAdapters;

public class ConfirmOrderBinding extends OrderListBinding2 implements ViewClickListener.OnItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Bit meanings: 1 message changed, 2 progressVisible changed, 4 included header changed, 8
     * view model set, 16 handler set, 32 full rebind. It starts at -1 (all bits set) until the
     * constructor's invalidateAll sets it to 32.
     */
    private long dirtyFlags = -1;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;

    static {
        // Twelve binding slots: the root at 0, tagged views 1 to 7, the included title bar layout
        // at 8 inside the root, and the id-only views bottom, line and list at 9 to 11.
        includes = new ViewDataBinding.IncludedLayouts(12);
        includes.setIncludes(0, new String[]{"view_titlebar_shopping_cart"}, new int[]{8}, new int[]{R.layout.view_titlebar_shopping_cart});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.bottom, 9);
        viewsWithIds.put(R.id.line, 10);
        viewsWithIds.put(R.id.list, 11);
    }

    public ConfirmOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the twelve-slot array that the
        // private constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private ConfirmOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed as local field count matches the three observables handled in
        // onFieldChange, ids 0 to 2.
        super(bindingComponent, root, 3, (RelativeLayout) bindings[9], (TextView) bindings[3], (CheckBox) bindings[2], (View) bindings[10], (IRecyclerView) bindings[11], (TextView) bindings[4], (RelativeLayout) bindings[0], (View) bindings[1], (ImageTextBinding) bindings[8], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
        // Clears the binding tags that mapBindings matched on, leaving these views untagged.
        this.titleText.setTag(null);
        this.selectAllCheckBox.setTag(null);
        this.emptyText.setTag(null);
        this.bottomBar.setTag(null);
        this.bottomDivider.setTag(null);
        this.totalText.setTag(null);
        this.payText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Each listener carries the id onItemClick switches on, as wired by setOnClick in
        // executeBindings: countText delete (4), payText collect (3), titleText confirm (2),
        // select-all checkbox check change (1).
        this.mCallback1 = new ViewClickListener(this, 4);
        this.mCallback2 = new ViewClickListener(this, 3);
        this.mCallback3 = new ViewClickListener(this, 2);
        this.mCallback4 = new ViewClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings also applies the fixed sizes and
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces, rather than ORs, all pending bits with 32, which every mask in executeBindings
        // includes.
        synchronized (this) {
            dirtyFlags = 32;
        }
        // The included header is invalidated too, since its dirty state is kept separately.
        this.includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or the included header has work; either alone is enough.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids other than viewModel and cartHandler so the caller knows the value
        // was not taken.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((StateViewModel) variable);
        } else if (BindingVariables.cartHandler == variableId) {
            setHandler((ShopCartPresenter) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable StateViewModel ViewModel_) {
        this.viewModel = ViewModel_;
        // Bit 8 makes the next pass re-read message and progressVisible from the new model and
        // pass it on to the header.
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable ShopCartPresenter Handler_) {
        this.handler = Handler_;
        synchronized (this) {
            // Bit 16 only re-passes the presenter to the header; click callbacks read this.handler
            // at click time, so they need no rebind.
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(BindingVariables.cartHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are registered in executeBindings for the message field and progressVisible;
        // id 2 is the included header.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField) object, fieldId);
            case 1 :
                return onChangeChecked((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItem((ImageTextBinding) object, fieldId);
            default :
                return false;
        }
    }

    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        // Only a change reported with the all-fields id marks the message bit; other ids return
        // false and leave the flags untouched.
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChecked(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItem(ImageTextBinding ImageTextBinding, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        String totalTextAndroidStringTotalTitleViewModelTotalGet = null;
        int progressVisibleInverseVisibility = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits for the next one.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StateViewModel viewModel = this.viewModel;
        ShopCartPresenter handler = this.handler;
        int progressVisibleVisibility = 0;
        // 43 is 32, 8, 2 and 1: a full rebind, a new model, a message change or a progress change
        // all require the model to be read.
        if ((flags & 43) != 0) {
            if ((flags & 41) != 0) {
                ObservableField messageCompleteReviewsDescriptionActivitiesMessageCollectShopSuccessRecommendationsSubtotalRecommendationsStatusTitleViewModelMessage;
                if (viewModel != null) {
                    messageCompleteReviewsDescriptionActivitiesMessageCollectShopSuccessRecommendationsSubtotalRecommendationsStatusTitleViewModelMessage = viewModel.message;
                } else {
                    messageCompleteReviewsDescriptionActivitiesMessageCollectShopSuccessRecommendationsSubtotalRecommendationsStatusTitleViewModelMessage = null;
                }
                // Registers the current message observable, or none when the model is null, as
                // local field 0 so its later changes arrive through onFieldChange.
                updateRegistration(0, messageCompleteReviewsDescriptionActivitiesMessageCollectShopSuccessRecommendationsSubtotalRecommendationsStatusTitleViewModelMessage);
                // With a null model the helper is given null; the empty-string prefix turns
                // whatever it returns into a String.
                totalTextAndroidStringTotalTitleViewModelTotalGet = "" + ViewUtils.trimTrailingZero(messageCompleteReviewsDescriptionActivitiesMessageCollectShopSuccessRecommendationsSubtotalRecommendationsStatusTitleViewModelMessage != null ? (String) messageCompleteReviewsDescriptionActivitiesMessageCollectShopSuccessRecommendationsSubtotalRecommendationsStatusTitleViewModelMessage.get() : null);
            }
            if ((flags & 42) != 0) {
                ObservableBoolean progressVisibleViewModelProgressVisible;
                boolean progressVisibleViewModelProgressVisibleGet = false;
                if (viewModel != null) {
                    progressVisibleViewModelProgressVisible = viewModel.progressVisible;
                } else {
                    progressVisibleViewModelProgressVisible = null;
                }
                // Registers progressVisible as local field 1, replacing any observable watched
                // under that id before.
                updateRegistration(1, progressVisibleViewModelProgressVisible);
                if (progressVisibleViewModelProgressVisible != null) {
                    progressVisibleViewModelProgressVisibleGet = progressVisibleViewModelProgressVisible.get();
                }
                if ((flags & 42) != 0) {
                    if (progressVisibleViewModelProgressVisibleGet) {
                        flags = flags | 128 | 512;
                    } else {
                        flags = flags | 64 | 256;
                    }
                }
                // Example: progressVisible true gives GONE (8) to titleText, emptyText and
                // totalText and VISIBLE (0) to payText and countText; false swaps them. A null
                // model reads as false.
                if (progressVisibleViewModelProgressVisibleGet) {
                    progressVisibleInverseVisibility = 8;
                } else {
                    progressVisibleInverseVisibility = 0;
                }
                if (progressVisibleViewModelProgressVisibleGet) {
                    progressVisibleVisibility = 0;
                } else {
                    progressVisibleVisibility = 8;
                }
            }
        }
        // Bit 32 only: the fixed click listeners and sizes are applied on full rebinds, not on
        // every model change.
        if ((32 & flags) != 0) {
            BindingAdapters.setOnClick(this.titleText, this.mCallback3);
            BindingAdapters.setOnClick(this.selectAllCheckBox, this.mCallback4);
            BindingAdapters.setMarginLeft(this.selectAllCheckBox, 24);
            BindingAdapters.setHeight(this.bottomDivider, 1);
            BindingAdapters.setOnClick(this.payText, this.mCallback2);
            BindingAdapters.setTextSize(this.payText, 24);
            BindingAdapters.setMarginRight(this.payText, 24);
            BindingAdapters.setSize(this.payText, 160, 64);
            BindingAdapters.setOnClick(this.countText, this.mCallback1);
            BindingAdapters.setTextSize(this.countText, 20);
            BindingAdapters.setMarginRight(this.countText, 24);
            BindingAdapters.setSize(this.countText, 160, 64);
        }
        // 42 covers full rebind, new model and progress change, the cases in which both visibility
        // values were computed above.
        if ((42 & flags) != 0) {
            this.titleText.setVisibility(progressVisibleInverseVisibility);
            this.emptyText.setVisibility(progressVisibleInverseVisibility);
            this.totalText.setVisibility(progressVisibleInverseVisibility);
            this.payText.setVisibility(progressVisibleVisibility);
            this.countText.setVisibility(progressVisibleVisibility);
        }
        // 40 is 32 or 8: the header gets the view model again only when it is replaced or on a
        // full rebind.
        if ((40 & flags) != 0) {
            this.includedHeader.setInfo(viewModel);
        }
        // 48 is 32 or 16, so the header gets the presenter when it is replaced or on a full
        // rebind.
        if ((48 & flags) != 0) {
            this.includedHeader.setOrder(handler);
        }
        // 41 matches the branch that computed the text, so a progress-only change leaves totalText
        // alone.
        if ((41 & flags) != 0) {
            TextViewBindingAdapter.setText(this.totalText, totalTextAndroidStringTotalTitleViewModelTotalGet);
        }
        // Runs the header's pending bindings after it has been given the latest model and handler.
        executeBindingsOn(this.includedHeader);
    }

    /**
     * Dispatch for the four ViewClickListener ids; when no handler is set every click is ignored,
     * and unknown ids do nothing.
     */
    public final void onItemClick(int childWhich, View receiver) {
        boolean responderNonNull;
        switch (childWhich) {
            case 1 :
                ShopCartPresenter responderOnGoodsCheckChangedAndroidxDatabindingAdaptersCompoundButtonBindingAdapterOnCheckedChangeAttrChanged = this.handler;
                if (responderOnGoodsCheckChangedAndroidxDatabindingAdaptersCompoundButtonBindingAdapterOnCheckedChangeAttrChanged != null) {
                    responderNonNull = true;
                } else {
                    responderNonNull = false;
                }
                if (responderNonNull) {
                    responderOnGoodsCheckChangedAndroidxDatabindingAdaptersCompoundButtonBindingAdapterOnCheckedChangeAttrChanged.onGoodsCheckChanged(receiver);
                    return;
                }
                return;
            case 2 :
                ShopCartPresenter responderOpenCartConfirmAndroidxDatabindingCallbacksViewBindingAdapterOnClickAttrChangedAndroidxDatabindingAdaptersCompoundButtonBindingAdapterOnCheckedChangeAttrChanged = this.handler;
                if (responderOpenCartConfirmAndroidxDatabindingCallbacksViewBindingAdapterOnClickAttrChangedAndroidxDatabindingAdaptersCompoundButtonBindingAdapterOnCheckedChangeAttrChanged != null) {
                    responderNonNull = true;
                } else {
                    responderNonNull = false;
                }
                if (responderNonNull) {
                    responderOpenCartConfirmAndroidxDatabindingCallbacksViewBindingAdapterOnClickAttrChangedAndroidxDatabindingAdaptersCompoundButtonBindingAdapterOnCheckedChangeAttrChanged.openCartConfirm();
                    return;
                }
                return;
            case 3 :
                ShopCartPresenter responderCollectSelectedGoodsAndroidxDatabindingCallbacksViewBindingAdapterOnClickAttrChangedAndroidxDatabindingAdaptersCompoundButtonBindingAdapterOnCheckedChangeAttrChanged = this.handler;
                if (responderCollectSelectedGoodsAndroidxDatabindingCallbacksViewBindingAdapterOnClickAttrChangedAndroidxDatabindingAdaptersCompoundButtonBindingAdapterOnCheckedChangeAttrChanged != null) {
                    responderNonNull = true;
                } else {
                    responderNonNull = false;
                }
                if (responderNonNull) {
                    responderCollectSelectedGoodsAndroidxDatabindingCallbacksViewBindingAdapterOnClickAttrChangedAndroidxDatabindingAdaptersCompoundButtonBindingAdapterOnCheckedChangeAttrChanged.collectSelectedGoods();
                    return;
                }
                return;
            case 4 :
                ShopCartPresenter responderDeleteSelectedGoodsAndroidxDatabindingCallbacksViewBindingAdapterOnClickAttrChangedAndroidxDatabindingAdaptersCompoundButtonBindingAdapterOnCheckedChangeAttrChanged = this.handler;
                if (responderDeleteSelectedGoodsAndroidxDatabindingCallbacksViewBindingAdapterOnClickAttrChangedAndroidxDatabindingAdaptersCompoundButtonBindingAdapterOnCheckedChangeAttrChanged != null) {
                    responderNonNull = true;
                } else {
                    responderNonNull = false;
                }
                if (responderNonNull) {
                    responderDeleteSelectedGoodsAndroidxDatabindingCallbacksViewBindingAdapterOnClickAttrChangedAndroidxDatabindingAdaptersCompoundButtonBindingAdapterOnCheckedChangeAttrChanged.deleteSelectedGoods();
                    return;
                }
                return;
            default :
                return;
        }
    }
}
