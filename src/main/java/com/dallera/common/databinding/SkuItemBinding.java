/*
 * Binds a SkuModel and a SkuSelector to the views of a selection panel: image, price, original
 * price, commission, limited-time label, count, hint, plus and minus buttons, add-to-cart and
 * buy-now. Setters and observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, recomputes only the values
 * whose bits are set, and writes them to the views. The sku and five of its observable fields are
 * watched through registration slots 0 to 5. Clicks on five views go through PositionClickListener
 * into onItemClick, which forwards them to whatever listener is set at that moment.
 */
package com.dallera.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.common.BindingVariables;
import com.dallera.common.R;
import com.dallera.common.listener.PositionClickListener;
import com.dallera.common.callback.SkuSelector;
import com.dallera.common.model.SkuModel;
import com.dallera.common.util.ViewUtils;
import top.talrator.utils.BindingAdapters;

/**
 * Implements OnPositionClickListener so that one onItemClick method serves every clickable view,
 * with each view told apart by the position code baked into its PositionClickListener.
 */
public class SkuItemBinding extends BaseBinding implements PositionClickListener.OnPositionClickListener {

        /**
         * Null because this layout maps no included layouts.
         */
        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        /**
         * Views that carry no binding tag are found by id instead; here skuTag fills slot 19,
         * which is the FlowTagLayout passed last to the superclass constructor.
         */
        @Nullable
        private static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
        sViewsWithIds.put(R.id.skuTag, 19);
        }
        // views
        @NonNull
        private final RelativeLayout rootLayout;
        @NonNull
        private final LinearLayout footerLayout;
        /**
         * Each of the five callbacks wraps this binding with a fixed position code, and
         * onItemClick switches on that code; they are created once in the constructor and attached
         * to views during the full-rebind pass.
         */
        @Nullable
        private final android.view.View.OnClickListener mCallback1;
        @Nullable
        private final android.view.View.OnClickListener mCallback2;
        @Nullable
        private final android.view.View.OnClickListener mCallback3;
        @Nullable
        private final android.view.View.OnClickListener mCallback4;
        @Nullable
        private final android.view.View.OnClickListener mCallback5;

        /**
         * Bit map: 0x1 sku, 0x2 commission, 0x4 limitTimeBuyVisible, 0x8 originPriceVisible, 0x10
         * showVipCommission, 0x20 originPrice, 0x40 listener, 0x80 full rebind; higher bits are
         * set only as scratch inside executeBindings. The constructor's invalidateAll replaces the
         * starting -1 with 0x80.
         */
        private long mDirtyFlags = -1L;

        /**
         * Maps the inflated view tree into a 20-slot array, indices 0 to 19, which the private
         * constructor then unpacks by index.
         */
        public SkuItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
                this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
        }
        private SkuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The 6 is the number of observable registration slots, matching cases 0 to 5 in
            // onFieldChange. The casts must follow the superclass parameter order, so reordering
            // the array indices here would hand the wrong view to a field.
            super(bindingComponent, root, 6
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[7]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.TextView) bindings[17]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[18]
                , (android.widget.ScrollView) bindings[10]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[8]
                , (com.hhl.library.FlowTagLayout) bindings[19]
                );
                // Clears the tag each bound view carried while the tree was being mapped, so the
                // view's tag is free once binding has located it.
                this.plusButton.setTag(null);
                this.closeButton.setTag(null);
                this.commissionText.setTag(null);
                this.originPriceLine.setTag(null);
                this.minusButton.setTag(null);
                this.addToCartText.setTag(null);
                this.skuImage.setTag(null);
                this.limitTimeBuyText.setTag(null);
                this.topDivider.setTag(null);
                this.bottomDivider.setTag(null);
                // The root and footer layouts are held in this class rather than passed to the
                // superclass; the footer is touched only by the fixed height set on a full rebind.
                this.rootLayout = (android.widget.RelativeLayout) bindings[0];
                this.rootLayout.setTag(null);
                this.footerLayout = (android.widget.LinearLayout) bindings[16];
                this.footerLayout.setTag(null);
                this.countLabel.setTag(null);
                this.originPriceText.setTag(null);
                this.priceText.setTag(null);
                this.buyNowText.setTag(null);
                this.tagScrollView.setTag(null);
                this.countText.setTag(null);
                this.selectHintText.setTag(null);
                // Attaches this binding to the root view so it can be looked up from that view
                // later.
                setRootTag(root);
                // listeners
                mCallback1 = new PositionClickListener(this, 2);
                // Position codes: plus button 2, close button 1, buy-now 5, add-to-cart 4, minus
                // button 3, as used by the setOnClick calls in executeBindings and the switch in
                // onItemClick.
                mCallback2 = new PositionClickListener(this, 1);
                mCallback3 = new PositionClickListener(this, 5);
                mCallback4 = new PositionClickListener(this, 4);
                mCallback5 = new PositionClickListener(this, 3);
                // Runs last, after every view and callback field has been assigned, because the
                // first bind reads all of them.
                invalidateAll();
            }

            @Override
            public void invalidateAll() {
                synchronized(this) {
                    // Setting only 0x80 is enough to refresh every view, because each mask tested
                    // in executeBindings includes 0x80.
                    mDirtyFlags = 128L;
                }
                requestRebind();
            }

            @Override
            public boolean hasPendingBindings() {
                synchronized(this) {
                    // Any bit counts, including 0x40 from setListener, even though that bit on its
                    // own makes executeBindings write no views.
                    if (mDirtyFlags != 0) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public boolean setVariable(int variableId, @Nullable Object variable)  {
                boolean variableSet = true;
                if (BindingVariables.sku == variableId) {
                    setSku((com.dallera.common.model.SkuModel) variable);
                }
                else if (BindingVariables.listener == variableId) {
                    setListener((com.dallera.common.callback.SkuSelector) variable);
                }
                else {
                    variableSet = false;
                }
                return variableSet;
            }

    @Override
    public void setSku(@Nullable com.dallera.common.model.SkuModel Sku) {
        // Registers the new sku in slot 0, which replaces the observer on any previous sku, so
        // later change events from the sku arrive through onFieldChange with localFieldId 0.
        updateRegistration(0, Sku);
        this.sku = Sku;
        synchronized(this) {
            // Bit 0x1 appears in every sku-dependent mask, so a new sku recomputes the price,
            // commission, visibility and original-price groups in the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.sku);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.dallera.common.callback.SkuSelector Listener) {
        // The listener is not registered as an observable. Bit 0x40 is outside the 0xbf mask in
        // executeBindings, so a listener change on its own updates no view. onItemClick reads
        // this.listener at click time, so a new listener takes effect on the next click.
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingVariables.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSku((com.dallera.common.model.SkuModel) object, fieldId);
            case 1 :
                return onChangeCommission((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeLimitTimeBuyVisible((ObservableInt) object, fieldId);
            case 3 :
                return onChangeOriginPriceVisible((ObservableInt) object, fieldId);
            case 4 :
                return onChangeShowVipCommission((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeOriginPrice((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSku(com.dallera.common.model.SkuModel object, int fieldId) {
        // Only a whole-object change notification marks the sku dirty; notifications for any other
        // single field id return false and cause no rebind.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as onChangeSku for slot 1 with bit 0x2; the handlers below use bits 0x4, 0x8,
     * 0x10 and 0x20 for slots 2 to 5.
     */
    private boolean onChangeCommission(ObservableField<String> object, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLimitTimeBuyVisible(ObservableInt object, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOriginPriceVisible(ObservableInt object, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowVipCommission(ObservableField<Boolean> object, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOriginPrice(ObservableField<String> object, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Local copies keep the whole pass on one sku and listener even if a setter runs at the
        // same time.
        com.dallera.common.model.SkuModel sku = this.sku;
        com.dallera.common.callback.SkuSelector listener = this.listener;
        java.lang.String hint;
        java.lang.String skuPrice;
        java.lang.String defaultImageUrl;
        boolean skuIsNull;
        java.lang.String selectedNumText;
        java.lang.String skuPriceText;
        java.lang.String commissionString;
        int originPriceVisibility;
        int commissionVisibility;
        int selectIcon;
        boolean skuHasGoods;
        java.lang.String originPriceString;
        int limitTimeBuyVisibility;

        // 0xbf is every input bit except the listener bit 0x40; when none is set, the else branch
        // at the end only fills defaults and no view is written.
        if ((dirtyFlags & 0xbfL) != 0L) {
            // 0x81 means either the sku was replaced or a full rebind was requested.
            long skuDirtyFlags = dirtyFlags & 0x81L;
            if (skuDirtyFlags != 0L) {
                    int selectedNum;
                    if (sku != null) {
                        // read sku.defaultSelectHint
                        hint = sku.defaultSelectHint;
                        // read sku.selectIcon()
                        selectIcon = sku.selectIcon();
                        // read sku.selectedNum
                        selectedNum = sku.selectedNum;
                        // read sku.defaultPrice
                        skuPrice = sku.defaultPrice;
                        // read sku.hasGoods()
                        skuHasGoods = sku.hasGoods();
                        // read sku.defaultPic
                        defaultImageUrl = sku.defaultPic;
                    } else {
                        // With no sku, the count shows "0", the hint and image URL are null, and
                        // the plus and buy-now buttons become unclickable because skuHasGoods is
                        // false.
                        defaultImageUrl = null;
                        hint = null;
                        skuPrice = null;
                        selectedNum = 0;
                        selectIcon = 0;
                        skuHasGoods = false;
                    }
                    skuIsNull = sku == null;
                    if (skuDirtyFlags != 0L) {
                        if (skuIsNull) {
                            // Records whether the sku is null as a scratch bit; only 0x100,
                            // meaning the sku is present, is read later, to decide hidePrice.
                            dirtyFlags |= 0x200L;
                        }
                        else {
                            dirtyFlags |= 0x100L;
                        }
                    }
                    // read String.valueOf(sku.selectedNum)
                    selectedNumText = java.lang.String.valueOf(selectedNum);
                    // Prefixes a fixed character to the price after ViewUtils.trimTrailingZero has
                    // trimmed it.
                    skuPriceText = "\uffe5" + ViewUtils.trimTrailingZero(skuPrice);
            } else {
                    selectedNumText = null;
                    skuPriceText = null;
                    defaultImageUrl = null;
                    hint = null;
                    skuPrice = null;
                    selectIcon = 0;
                    skuHasGoods = false;
                    skuIsNull = false;
            }
            if ((dirtyFlags & 0x83L) != 0L) {
                    ObservableField<String> commission;
                    if (sku != null) {
                        // read sku.commission
                        commission = sku.commission;
                    } else {
                        commission = null;
                    }
                    // Registering again on each recompute keeps slot 1 pointed at the current
                    // sku's commission field when the sku is replaced; a null field drops the
                    // observer.
                    updateRegistration(1, commission);

                    if (commission != null) {
                        // read sku.commission.get()
                        commissionString = commission.get();
                    } else {
                        commissionString = null;
                    }
            } else {
                    commissionString = null;
            }
            if ((dirtyFlags & 0x85L) != 0L) {
                    ObservableInt limitTimeBuyVisible;
                    if (sku != null) {
                        // read sku.limitTimeBuyVisible
                        limitTimeBuyVisible = sku.limitTimeBuyVisible;
                    } else {
                        limitTimeBuyVisible = null;
                    }
                    updateRegistration(2, limitTimeBuyVisible);

                    if (limitTimeBuyVisible != null) {
                        // read sku.limitTimeBuyVisible.get()
                        limitTimeBuyVisibility = limitTimeBuyVisible.get();
                    } else {
                        // 0 equals View.VISIBLE, so the label stays shown when the sku or its
                        // field is absent.
                        limitTimeBuyVisibility = 0;
                    }
            } else {
                    limitTimeBuyVisibility = 0;
            }
            if ((dirtyFlags & 0x89L) != 0L) {
                    ObservableInt originPriceVisible;
                    if (sku != null) {
                        // read sku.originPriceVisible
                        originPriceVisible = sku.originPriceVisible;
                    } else {
                        originPriceVisible = null;
                    }
                    updateRegistration(3, originPriceVisible);

                    if (originPriceVisible != null) {
                        // read sku.originPriceVisible.get()
                        originPriceVisibility = originPriceVisible.get();
                    } else {
                        // As with the label above, an absent field leaves the original price line
                        // and text visible.
                        originPriceVisibility = 0;
                    }
            } else {
                    originPriceVisibility = 0;
            }
            // 0x91 combines the sku bit, the showVipCommission bit and the full-rebind bit.
            long showVipCommissionDirtyFlags = dirtyFlags & 0x91L;
            if (showVipCommissionDirtyFlags != 0L) {
                    ObservableField<Boolean> showVipCommission;
                    if (sku != null) {
                        // read sku.showVipCommission
                        showVipCommission = sku.showVipCommission;
                    } else {
                        showVipCommission = null;
                    }
                    updateRegistration(4, showVipCommission);

                    // read sku.showVipCommission.get()
                    boolean showVipCommissionBoolean = ViewDataBinding.safeUnbox(showVipCommission != null ? showVipCommission.get() : null);
                if (showVipCommissionDirtyFlags != 0L) {
                    if (showVipCommissionBoolean) {
                            // Scratch bits recording the outcome; later code does not test them.
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // visible when set, gone otherwise
                    commissionVisibility = showVipCommissionBoolean ? 0 : 8;
            } else {
                    // This default is never written, because the commission visibility block is
                    // gated by the same 0x91 mask.
                    commissionVisibility = 0;
            }
            if ((dirtyFlags & 0xa1L) != 0L) {
                    ObservableField originPrice;
                    if (sku != null) {
                        // read sku.originPrice
                        originPrice = sku.originPrice;
                    } else {
                        originPrice = null;
                    }
                    updateRegistration(5, originPrice);

                    // The same fixed prefix is applied to the original price, read from the field
                    // as a String.
                    originPriceString = "\uffe5" + (originPrice != null ? (String) originPrice.get() : null);
            } else {
                    originPriceString = null;
            }
        } else {
            // Only the listener bit can be set here, every write block below has a mask that
            // excludes it, so none of these defaults reaches a view.
            originPriceString = null;
            selectedNumText = null;
            skuPriceText = null;
            defaultImageUrl = null;
            hint = null;
            commissionString = null;
            skuPrice = null;
            skuHasGoods = false;
            selectIcon = 0;
            originPriceVisibility = 0;
            commissionVisibility = 0;
            limitTimeBuyVisibility = 0;
            skuIsNull = false;
        }
        // batch finished
        boolean hidePrice;
        if ((dirtyFlags & 0x100L) != 0L) {
                // Example: a non-null sku with a null defaultPrice sets 0x100 above, so hidePrice
                // becomes true and priceVisibility becomes 4.
                hidePrice = skuPrice == null;
        } else {
                hidePrice = false;
        }
        long skuDirtyFlags = dirtyFlags & 0x81L;
        int priceVisibility;
        if (skuDirtyFlags != 0L) {
                if (skuIsNull) {
                    // A null sku hides the price as well, even though bit 0x100 was not set for
                    // it.
                    hidePrice = true;
                }
            if (skuDirtyFlags != 0L) {
                if (hidePrice) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // invisible without a sku or a price
                priceVisibility = hidePrice ? 4 : 0;
        } else {
                priceVisibility = 0;
        }
        // fixed sizes, margins and click listeners, applied only on a full rebind
        if ((dirtyFlags & 0x80L) != 0L) {
            BindingAdapters.setMarginTop(plusButton, 30);
            BindingAdapters.setMarginRight(plusButton, 30);
            BindingAdapters.setSize(plusButton, 70, 64);
            // The close button's listener is attached only here, with no goods check; the plus and
            // buy-now listeners are attached in the 0x81 block because their clickability depends
            // on the sku.
            BindingAdapters.setOnClick(closeButton, mCallback2);
            BindingAdapters.setMarginTop(closeButton, 30);
            BindingAdapters.setMarginRight(closeButton, 30);
            BindingAdapters.setPadding(closeButton, 8);
            BindingAdapters.setSize(closeButton, 46, 46);
            BindingAdapters.setTextSize(commissionText, 30);
            BindingAdapters.setMarginTop(commissionText, 40);
            BindingAdapters.setHeight(originPriceLine, 1);
            BindingAdapters.setMarginLeft(originPriceLine, -10);
            BindingAdapters.setMarginRight(originPriceLine, -10);
            BindingAdapters.setMarginBottom(originPriceLine, 16);
            // The minus and add-to-cart listeners are attached here unconditionally, so those
            // views stay clickable whatever skuHasGoods is.
            BindingAdapters.setOnClick(minusButton, mCallback5);
            BindingAdapters.setSize(minusButton, 70, 64);
            BindingAdapters.setTextSize(addToCartText, 28);
            BindingAdapters.setOnClick(addToCartText, mCallback4);
            BindingAdapters.setMarginTop(skuImage, 30);
            BindingAdapters.setMarginLeft(skuImage, 30);
            BindingAdapters.setSize(skuImage, 160, 160);
            BindingAdapters.setHeight(limitTimeBuyText, 30);
            BindingAdapters.setTextSize(limitTimeBuyText, 20);
            BindingAdapters.setPaddingLeft(limitTimeBuyText, 6);
            BindingAdapters.setPaddingRight(limitTimeBuyText, 6);
            BindingAdapters.setMarginTop(limitTimeBuyText, 46);
            BindingAdapters.setMarginLeft(limitTimeBuyText, 20);
            BindingAdapters.setHeight(topDivider, 1);
            BindingAdapters.setMarginTop(topDivider, 30);
            BindingAdapters.setHeight(bottomDivider, 1);
            BindingAdapters.setHeight(footerLayout, 96);
            BindingAdapters.setMarginLeft(countLabel, 30);
            BindingAdapters.setMarginTop(countLabel, 46);
            BindingAdapters.setTextSize(countLabel, 28);
            BindingAdapters.setWidth(countLabel, 80);
            BindingAdapters.setTextSize(originPriceText, 26);
            BindingAdapters.setMarginLeft(originPriceText, 20);
            BindingAdapters.setTextSize(priceText, 30);
            BindingAdapters.setMarginRight(priceText, 10);
            BindingAdapters.setMarginLeft(priceText, 20);
            BindingAdapters.setMarginTop(priceText, 40);
            BindingAdapters.setTextSize(buyNowText, 28);
            BindingAdapters.setHeight(tagScrollView, 382);
            BindingAdapters.setTextSize(countText, 32);
            BindingAdapters.setMarginLeft(selectHintText, 20);
            BindingAdapters.setMarginTop(selectHintText, 24);
            BindingAdapters.setTextSize(selectHintText, 28);
        }
        if ((dirtyFlags & 0x81L) != 0L) {
            // The third argument sets clickability: when the sku has no goods, the plus and
            // buy-now views keep their listeners but do not respond to taps.
            ViewBindingAdapter.setOnClick(plusButton, mCallback1, skuHasGoods);
            // The minus button's image comes from sku.selectIcon(), and resource 0 is passed when
            // there is no sku.
            BaseViewModel.setSrc(minusButton, selectIcon);
            BaseViewModel.loadImageWithSize(skuImage, defaultImageUrl, 160, 160);
            TextViewBindingAdapter.setText(priceText, skuPriceText);
            priceText.setVisibility(priceVisibility);
            ViewBindingAdapter.setOnClick(buyNowText, mCallback3, skuHasGoods);
            TextViewBindingAdapter.setText(countText, selectedNumText);
            TextViewBindingAdapter.setText(selectHintText, hint);
        }
        // Each write block uses the same mask as the step that computed its value, so it never
        // writes a placeholder default from a group that was skipped.
        if ((dirtyFlags & 0x83L) != 0L) {
            TextViewBindingAdapter.setText(commissionText, commissionString);
        }
        if ((dirtyFlags & 0x91L) != 0L) {
            // Uses 8, View.GONE, when the VIP flag is false or missing, so the commission text
            // takes no space.
            commissionText.setVisibility(commissionVisibility);
        }
        if ((dirtyFlags & 0x89L) != 0L) {
            // The line and the original price text share one observable, so they are always shown
            // or hidden together.
            originPriceLine.setVisibility(originPriceVisibility);
            originPriceText.setVisibility(originPriceVisibility);
        }
        if ((dirtyFlags & 0x85L) != 0L) {
            limitTimeBuyText.setVisibility(limitTimeBuyVisibility);
        }
        if ((dirtyFlags & 0xa1L) != 0L) {
            TextViewBindingAdapter.setText(originPriceText, originPriceString);
        }
    }
    @Override
    public final void onItemClick(int position, android.view.View clickedView) {
        boolean callbackArg_1 = false;
        // localize variables for thread safety
        com.dallera.common.model.SkuModel sku = this.sku;
        boolean listenerJavaLangObjectNull = false;
        com.dallera.common.callback.SkuSelector listener = this.listener;

        switch(position) {
            // Plus button: asks the listener to increase the count for the current sku, which may
            // be null.
            case 2: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.increaseCount(sku);
                }
                break;
            }
            // Close button: the only action that passes no sku.
            case 1: {
                // listener != null
                callbackArg_1 = (listener) != (null);
                if (callbackArg_1) {
                    listener.dismiss();
                }
                break;
            }
            // Buy-now view.
            case 5: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.buyNow();
                }
                break;
            }
            // Add-to-cart view.
            case 4: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.addToCart();
                }
                break;
            }
            // Minus button: asks the listener to decrease the count for the current sku.
            case 3: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.decreaseCount(sku);
                }
                break;
            }
        }
    }
}
