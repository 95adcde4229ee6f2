/*
 * Fills a layout of amount and coupon rows from an OrderDetailCoupon and a
 * CommercialDetailConfirmModel, and sends taps on three of its views to a ConfirmPageTracker. Each
 * setter stores its value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits in one step and updates only the views whose inputs changed. Fixed
 * sizes, paddings and click listeners are applied only on a full rebind, which the constructor
 * triggers through invalidateAll. Taps travel through PositionClickListener objects carrying ids 1
 * to 3 back to onPositionClick, which reads the current tracker at tap time.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.model.CommercialDetailConfirmModel;
import com.dallera.order.bean.OrderDetailCoupon;
import top.talrator.utils.BindingAdapters;

/**
 * Implements ClickCallback so the three PositionClickListener instances built in the constructor
 * can hand their fixed id back to onPositionClick. The variable fields orderCoupon, confirmModel,
 * platCoupon and shop are inherited from the base class, along with the five views passed to
 * super.
 */
public class CommercialDetailConfirmBindingImpl2 extends CouponDataBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final android.view.View topDivider;
    @NonNull
    private final TextView discountValueText;
    @NonNull
    private final android.view.View discountDivider;
    @NonNull
    private final RelativeLayout discountRow;
    @NonNull
    private final TextView discountLabel;
    @NonNull
    private final TextView couponDiscountText;
    @NonNull
    private final android.view.View couponDivider;
    @NonNull
    private final RelativeLayout couponRow;
    @NonNull
    private final TextView couponLabel;
    @NonNull
    private final TextView shippingText;
    @NonNull
    private final android.view.View shippingDivider;
    @NonNull
    private final LinearLayout platCouponContainer;
    @NonNull
    private final LinearLayout platCouponRow;
    @NonNull
    private final TextView platCouponLabel;
    @NonNull
    private final android.view.View platCouponDivider;
    @NonNull
    private final LinearLayout platCouponDetail;
    @NonNull
    private final android.view.View bottomDivider;
    @NonNull
    private final RelativeLayout couponSelectRow;
    @NonNull
    private final TextView couponSelectLabel;
    @NonNull
    private final TextView remarkText;
    @NonNull
    private final ImageView arrowImage;
    @NonNull
    private final android.view.View arrowDivider;
    @NonNull
    private final RelativeLayout noteRow;
    @NonNull
    private final TextView noteText;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * Pending-change bits are 0x1 orderCoupon, 0x2 confirmModel, 0x8 shop and 0x10 full rebind.
     * The field starts as -1 (all bits set) until the constructor's invalidateAll replaces it with
     * 0x10, and every read and write goes through synchronized (this).
     */
    private long mDirtyFlags = -1L;

    public CommercialDetailConfirmBindingImpl2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the size of the bindings array, slots 0 to 29, and each slot is cast below to the
        // view type expected at that position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private CommercialDetailConfirmBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no observable fields are tracked, which is why onFieldChange
        // returns false; slots 4, 5, 28, 22 and 29 go to the base class's views.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.EditText) bindings[22]
                , (android.widget.TextView) bindings[29]
        );
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.arrowIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topDivider = (View) bindings[1];
        this.topDivider.setTag(null);
        this.discountValueText = (TextView) bindings[10];
        this.discountValueText.setTag(null);
        this.discountDivider = (View) bindings[11];
        this.discountDivider.setTag(null);
        this.discountRow = (RelativeLayout) bindings[12];
        this.discountRow.setTag(null);
        this.discountLabel = (TextView) bindings[13];
        this.discountLabel.setTag(null);
        this.couponDiscountText = (TextView) bindings[14];
        this.couponDiscountText.setTag(null);
        this.couponDivider = (View) bindings[15];
        this.couponDivider.setTag(null);
        this.couponRow = (RelativeLayout) bindings[16];
        this.couponRow.setTag(null);
        this.couponLabel = (TextView) bindings[17];
        this.couponLabel.setTag(null);
        this.shippingText = (TextView) bindings[18];
        this.shippingText.setTag(null);
        this.shippingDivider = (View) bindings[19];
        this.shippingDivider.setTag(null);
        this.platCouponContainer = (LinearLayout) bindings[2];
        this.platCouponContainer.setTag(null);
        this.platCouponRow = (LinearLayout) bindings[20];
        this.platCouponRow.setTag(null);
        this.platCouponLabel = (TextView) bindings[21];
        this.platCouponLabel.setTag(null);
        this.platCouponDivider = (View) bindings[23];
        this.platCouponDivider.setTag(null);
        this.platCouponDetail = (LinearLayout) bindings[24];
        this.platCouponDetail.setTag(null);
        this.bottomDivider = (View) bindings[25];
        this.bottomDivider.setTag(null);
        this.couponSelectRow = (RelativeLayout) bindings[26];
        this.couponSelectRow.setTag(null);
        this.couponSelectLabel = (TextView) bindings[27];
        this.couponSelectLabel.setTag(null);
        this.remarkText = (TextView) bindings[3];
        this.remarkText.setTag(null);
        this.arrowImage = (ImageView) bindings[6];
        this.arrowImage.setTag(null);
        this.arrowDivider = (View) bindings[7];
        this.arrowDivider.setTag(null);
        this.noteRow = (RelativeLayout) bindings[8];
        this.noteRow.setTag(null);
        this.noteText = (TextView) bindings[9];
        this.noteText.setTag(null);
        this.inputField.setTag(null);
        this.submitText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        // Must come after the listeners are created, because the first executeBindings attaches
        // them, and the full-rebind bit it sets makes that pass apply every fixed value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone selects every block in executeBindings, since the masks 0x10, 0x11, 0x12
            // and 0x13 all include it; bits set by setters before this call are replaced, not
            // kept.
            mDirtyFlags = 16;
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

    /**
     * Maps a variable id to its typed setter: 3 orderCoupon, 21 confirmModel, 33 platCoupon and 4
     * shop. A wrong-typed value throws ClassCastException at the cast, null passes through, and an
     * unknown id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setOrderCoupon((OrderDetailCoupon) variable);
        } else if (21 == variableId) {
            setConfirmModel((CommercialDetailConfirmModel) variable);
        } else if (33 == variableId) {
            setPlatCoupon((CommercialDetailConfirmModel.PlatCoupon) variable);
        } else if (4 == variableId) {
            setShop((com.dallera.lzh.tracking.ConfirmPageTracker) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrderCoupon(@Nullable OrderDetailCoupon OrderCoupon) {
        // Stored before the bit is set so the next executeBindings reads the new coupon; bit 0x1
        // drives the coupon-name text and the valueText visibility.
        this.orderCoupon = OrderCoupon;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setConfirmModel(@Nullable CommercialDetailConfirmModel ConfirmModel) {
        // Bit 0x2 drives the amount texts and the two plat-coupon visibilities, and through mask
        // 0x13 it also drives the default-coupon fallback.
        this.confirmModel = ConfirmModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setPlatCoupon(@Nullable CommercialDetailConfirmModel.PlatCoupon PlatCoupon) {
        this.platCoupon = PlatCoupon;
    }

    @Override
    public void setShop(@Nullable com.dallera.lzh.tracking.ConfirmPageTracker Shop) {
        // The tracker is read in onPositionClick at tap time, so a new one takes effect on the
        // next tap; no binding block tests bit 0x8.
        this.shop = Shop;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copied and cleared under the lock, so a setter that runs during the pass sets its
            // bit afresh and is picked up by the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallera.order.bean.OrderDetailCoupon orderCoupon = this.orderCoupon;
        int labelTextVisibleOrderCoupon = 0;
        com.dallera.lzh.model.CommercialDetailConfirmModel confirmModel = this.confirmModel;
        boolean boolean0OrderCoupon = false;
        boolean boolean0ConfirmModelIsHavePlatCoupon = false;
        java.lang.String stringValueOfConfirmModelGetOriginal = null;
        java.lang.String stringValueOfConfirmModelGetPlatCouponStr = null;
        com.dallera.lzh.tracking.ConfirmPageTracker shop = this.shop;
        java.lang.String confirmModelPromotionDiscount = null;
        java.lang.String confirmModelDefaultCoupon = null;
        java.lang.String confirmModelCouponDiscount = null;
        java.lang.String stringValueOfConfirmModelGetShipping = null;
        java.lang.String orderCouponCouponName = null;
        java.lang.String couponNameText = null;
        java.lang.String originalPriceText = null;
        java.lang.String promotionDiscountText = null;
        java.lang.String couponDeductionText = null;
        java.lang.String shippingFeeText = null;
        int platCouponDividerVisibility = 0;
        int platCouponDetailVisibility = 0;

        // 0x13 covers orderCoupon, confirmModel or a full rebind, because the coupon-name text
        // depends on both variables. For example, setConfirmModel alone gives 0x2, and 0x2 & 0x13
        // = 0x2, so this block runs.
        if ((dirtyFlags & 0x13L) != 0) {
            boolean0OrderCoupon = (orderCoupon) != (null);
            if ((dirtyFlags & 0x13L) != 0) {
                // 0x100 marks the coupon-name branch and 0x80 the default-coupon branch. Exactly
                // one is set in a pass that reaches here, and the two blocks below test them so
                // that only the source that will be shown is read.
                if (boolean0OrderCoupon) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // 0x11 covers orderCoupon or a full rebind, the only changes that can affect this
            // visibility.
            if ((dirtyFlags & 0x11L) != 0) {
                if ((dirtyFlags & 0x11L) != 0) {
                    if (orderCoupon == null) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // A null coupon makes the view GONE (no space kept); any non-null coupon shows it,
                // whatever its contents.
                labelTextVisibleOrderCoupon = (orderCoupon == null) ? View.GONE : View.VISIBLE;
            }
        }
        // 0x12 covers confirmModel or a full rebind. Every read is null-guarded, so a null model
        // yields null strings and false for isHavePlatCoupon.
        if ((dirtyFlags & 0x12L) != 0) {
                // read confirmModel != null ? confirmModel.getOriginal() : null
            stringValueOfConfirmModelGetOriginal = ((confirmModel) != (null)) ? confirmModel.getOriginal() : null;
                // read confirmModel != null ? confirmModel.promotionDiscount : null
            confirmModelPromotionDiscount = ((confirmModel) != (null)) ? confirmModel.promotionDiscount : null;
                // read confirmModel != null ? confirmModel.getPlatCouponStr() : null
            stringValueOfConfirmModelGetPlatCouponStr = ((confirmModel) != (null)) ? confirmModel.getPlatCouponStr() : null;
                // read confirmModel != null ? confirmModel.couponDiscount : null
            confirmModelCouponDiscount = ((confirmModel) != (null)) ? confirmModel.couponDiscount : null;
                // read confirmModel != null ? confirmModel.isHavePlatCoupon() : false
            boolean0ConfirmModelIsHavePlatCoupon = ((confirmModel) != (null)) ? confirmModel.isHavePlatCoupon() : false;
                // read confirmModel != null ? confirmModel.getShipping() : null
            stringValueOfConfirmModelGetShipping = ((confirmModel) != (null)) ? confirmModel.getShipping() : null;
            if ((dirtyFlags & 0x12L) != 0) {
                if (boolean0ConfirmModelIsHavePlatCoupon) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                }
            }
            // String concatenation turns a null value into the text "null", so with no model this
            // shows the prefix followed by "null". A getOriginal() result of "12.50" gives the
            // prefix plus "12.50".
            originalPriceText = "\uffe5" + stringValueOfConfirmModelGetOriginal;
            promotionDiscountText = "-\uffe5" + confirmModelPromotionDiscount;
            // The two visibilities are opposite. With a plat coupon the divider is GONE and the
            // detail VISIBLE; without one, or with a null model, the divider shows and the detail
            // is hidden.
            platCouponDividerVisibility = (boolean0ConfirmModelIsHavePlatCoupon) ? View.GONE : View.VISIBLE;
            platCouponDetailVisibility = (boolean0ConfirmModelIsHavePlatCoupon) ? View.VISIBLE : View.GONE;
            shippingFeeText = "\uffe5" + stringValueOfConfirmModelGetShipping;
            // The discount sits between a fixed leading and a fixed trailing string, and a null
            // couponDiscount again appears as "null".
            couponDeductionText = "\u62b5" + confirmModelCouponDiscount + "\u5143";
        }
        // Reads the coupon name only when the coupon branch was chosen above.
        if ((dirtyFlags & 0x100L) != 0) {

            if (orderCoupon != null) {
                // read orderCoupon.couponName
                orderCouponCouponName = orderCoupon.getCouponName();
            }
        }
        // This is the fallback branch: with no order coupon, the default coupon text comes from
        // confirmModel, and it stays null when that model is null too.
        if ((dirtyFlags & 0x80L) != 0) {

            if (confirmModel != null) {
                // read confirmModel.defaultCoupon
                confirmModelDefaultCoupon = confirmModel.defaultCoupon;
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // the chosen coupon's name, else the model's default coupon text
            couponNameText = ((boolean0OrderCoupon) ? (orderCouponCouponName) : (confirmModelDefaultCoupon));
        }

        // For example, setting orderCoupon back to null switches labelText to the model's default
        // coupon text on the next pass.
        if ((dirtyFlags & 0x13L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, couponNameText);
        }
        // Runs on a full rebind only and applies fixed sizes, paddings, margins, heights and a
        // width through the BindingAdapters helpers, plus the three click listeners. None of these
        // depends on a variable, so a single setter call does not repeat them.
        if ((dirtyFlags & 0x10L) != 0) {

            BindingAdapters.setPaddingRight(this.labelText, 14);

            BindingAdapters.setTextSize(this.labelText, 26);

            BindingAdapters.setPaddingRight(this.valueText, 14);

            BindingAdapters.setTextSize(this.valueText, 26);

            BindingAdapters.setPaddingLeft(this.arrowIcon, 19);

            BindingAdapters.setMarginBottom(this.arrowIcon, 3);

            BindingAdapters.setHeight(this.topDivider, 1);

            BindingAdapters.setPaddingRight(this.discountValueText, 24);

            BindingAdapters.setTextSize(this.discountValueText, 26);

            BindingAdapters.setHeight(this.discountDivider, 1);

            BindingAdapters.setHeight(this.discountRow, 80);

            BindingAdapters.setPaddingLeft(this.discountRow, 24);

            BindingAdapters.setTextSize(this.discountLabel, 26);

            BindingAdapters.setPaddingRight(this.couponDiscountText, 24);

            BindingAdapters.setTextSize(this.couponDiscountText, 26);

            BindingAdapters.setHeight(this.couponDivider, 1);

            BindingAdapters.setHeight(this.couponRow, 80);

            BindingAdapters.setPaddingLeft(this.couponRow, 24);

            BindingAdapters.setTextSize(this.couponLabel, 26);

            BindingAdapters.setPaddingRight(this.shippingText, 24);

            BindingAdapters.setTextSize(this.shippingText, 26);

            BindingAdapters.setHeight(this.shippingDivider, 1);


            // Id 1: a tap here reaches shop.showCouponSelect through onPositionClick.
            BindingAdapters.setOnClick(this.platCouponContainer, mCallback1);

            BindingAdapters.setHeight(this.platCouponContainer, 80);


            BindingAdapters.setHeight(this.platCouponRow, 80);

            BindingAdapters.setPaddingLeft(this.platCouponRow, 24);

            BindingAdapters.setTextSize(this.platCouponLabel, 26);

            BindingAdapters.setHeight(this.platCouponDivider, 1);

            BindingAdapters.setHeight(this.bottomDivider, 20);


            // Id 3: a tap here reaches shop.showPlatCouponPopup through onPositionClick.
            BindingAdapters.setOnClick(this.couponSelectRow, mCallback3);

            BindingAdapters.setPaddingRight(this.couponSelectRow, 24);

            BindingAdapters.setPaddingLeft(this.couponSelectRow, 24);

            BindingAdapters.setHeight(this.couponSelectRow, 86);

            BindingAdapters.setTextSize(this.couponSelectLabel, 26);

            BindingAdapters.setPaddingLeft(this.remarkText, 24);

            BindingAdapters.setWidth(this.remarkText, 80);

            BindingAdapters.setTextSize(this.remarkText, 26);

            BindingAdapters.setPaddingLeft(this.arrowImage, 5);

            BindingAdapters.setPaddingRight(this.arrowImage, 24);

            BindingAdapters.setMarginTop(this.arrowImage, 2);

            BindingAdapters.setHeight(this.arrowDivider, 1);

            BindingAdapters.setHeight(this.noteRow, 80);

            BindingAdapters.setPaddingLeft(this.noteRow, 24);

            BindingAdapters.setTextSize(this.noteText, 26);


            // Id 2 on the input field: a tap here reaches shop.onInputClick through
            // onPositionClick.
            BindingAdapters.setOnClick(this.inputField, mCallback2);

            BindingAdapters.setPaddingLeft(this.inputField, 40);

            BindingAdapters.setTextSize(this.inputField, 26);

            BindingAdapters.setTextSize(this.submitText, 26);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // valueText also receives couponDeductionText below, so a null orderCoupon hides that
            // deduction text even when confirmModel supplies it.
            this.valueText.setVisibility(labelTextVisibleOrderCoupon);
        }
        // Writes all model-derived texts and visibilities together, each from a local computed in
        // the 0x12 block above.
        if ((dirtyFlags & 0x12L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, couponDeductionText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountValueText, promotionDiscountText);
            // The targets follow these assignments rather than the view names: couponDiscountText
            // gets the text built from getOriginal(), and valueText gets the deduction text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.couponDiscountText, originalPriceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shippingText, shippingFeeText);
            this.platCouponDivider.setVisibility(platCouponDividerVisibility);
            this.platCouponDetail.setVisibility(platCouponDetailVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.submitText, stringValueOfConfirmModelGetPlatCouponStr);
        }
    }

    // dispatches the click listeners by their callback id
    @Override
    public final void onPositionClick(int position, android.view.View coordinator) {
        // Read at tap time rather than during binding, so the tracker current at the tap is used;
        // a null tracker makes every tap do nothing.
        com.dallera.lzh.tracking.ConfirmPageTracker shop = this.shop;

        // Ids match the listeners built in the constructor: 1 is platCouponContainer calling
        // showCouponSelect, 2 is inputField calling onInputClick, and 3 is couponSelectRow calling
        // showPlatCouponPopup; any other id does nothing.
        switch(position) {
            case 1: {

                boolean shopJavaLangObjectNull = false;

                shopJavaLangObjectNull = (shop) != (null);
                if (shopJavaLangObjectNull) {

                    shop.showCouponSelect();
                }
                break;
            }
            case 2: {

                boolean shopJavaLangObjectNull = false;

                shopJavaLangObjectNull = (shop) != (null);
                if (shopJavaLangObjectNull) {

                    shop.onInputClick();
                }
                break;
            }
            case 3: {

                boolean shopJavaLangObjectNull = false;

                shopJavaLangObjectNull = (shop) != (null);
                if (shopJavaLangObjectNull) {

                    shop.showPlatCouponPopup();
                }
                break;
            }
        }
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
