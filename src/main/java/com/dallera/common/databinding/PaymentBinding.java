/*
 * Holds every child view of a payment dialog layout as a public final field, so a subclass hands
 * the views over once and callers reach them directly instead of looking them up. The subclass
 * calls the protected constructor with the root view and all the views, and the constructor only
 * stores them. ViewDataBinding keeps the binding itself. Separate RelativeLayout fields refer to
 * the pay, loading, success and timeout layouts, and the CheckBox and TextView fields sit inside
 * them.
 */
package com.dallera.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Base of PaymentDialogBindingImpl: the views it passes on and the variables it sets.
 */
public abstract class PaymentBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox firstCheckBox;

    @NonNull
    public final CheckBox secondCheckBox;

    @NonNull
    public final TextView buttonText;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivLoading;

    /**
     * Unlike ivClose, ivLoading, ivSuccess and ivTimeOut, this field and ivRmb are TextViews. Code
     * that sets an image on them will not compile.
     */
    @NonNull
    public final TextView ivPayNumber;

    @NonNull
    public final ImageView ivSuccess;

    @NonNull
    public final TextView ivRmb;

    @NonNull
    public final ImageView ivTimeOut;

    @NonNull
    public final RelativeLayout layoutPay;

    @NonNull
    public final RelativeLayout relAli;

    @NonNull
    public final RelativeLayout relWechat;

    @NonNull
    public final RelativeLayout layoutLoading;

    @NonNull
    public final RelativeLayout layoutSuccess;

    @NonNull
    public final RelativeLayout layoutTimeout;

    @NonNull
    public final TextView tvAli;

    @NonNull
    public final TextView tvCountdown;

    @NonNull
    public final TextView tvDis1;

    @NonNull
    public final TextView tvDis2;

    @NonNull
    public final TextView tvFindOrder;

    @NonNull
    public final TextView tvHorizontal;

    @NonNull
    public final TextView tvOrderAgain;

    @NonNull
    public final TextView tvPayTitle;

    @NonNull
    public final TextView tvPaymentSuccess;

    @NonNull
    public final TextView tvWechat;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    /**
     * The arguments are positional, and many share a type: there are fourteen TextView and six
     * RelativeLayout parameters. The compiler will not catch two views given in swapped order, so
     * a caller must keep exactly this order.
     */
    protected PaymentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CheckBox firstCheckBox, CheckBox secondCheckBox, TextView buttonText, ImageView ivClose, ImageView ivLoading, TextView ivPayNumber, ImageView ivPaymentSuccess, TextView ivRmb, ImageView ivTimeOut, RelativeLayout pay, RelativeLayout relAli, RelativeLayout relWechat, RelativeLayout rlLoading, RelativeLayout rlPaySuccess, RelativeLayout rlTimeout, TextView tvAli, TextView tvCountdown, TextView tvDis1, TextView tvDis2, TextView tvFindOrder, TextView tvHorizontal, TextView tvOrderAgain, TextView tvPayTitle, TextView tvPaymentSuccess, TextView tvWechat, TextView tagText, View view1, View view2, View view3) {
        // ViewDataBinding keeps the component, the root and localFieldCount slots for the
        // subclass's observed variables. Java requires this call before any field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.buttonText = buttonText;
        this.ivClose = ivClose;
        this.ivLoading = ivLoading;
        this.ivPayNumber = ivPayNumber;
        // Parameter and field names differ here and for layoutPay, layoutLoading, layoutSuccess
        // and layoutTimeout. Match arguments to fields by position, not by name.
        this.ivSuccess = ivPaymentSuccess;
        this.ivRmb = ivRmb;
        this.ivTimeOut = ivTimeOut;
        this.layoutPay = pay;
        this.relAli = relAli;
        this.relWechat = relWechat;
        this.layoutLoading = rlLoading;
        this.layoutSuccess = rlPaySuccess;
        this.layoutTimeout = rlTimeout;
        this.tvAli = tvAli;
        this.tvCountdown = tvCountdown;
        this.tvDis1 = tvDis1;
        this.tvDis2 = tvDis2;
        this.tvFindOrder = tvFindOrder;
        this.tvHorizontal = tvHorizontal;
        this.tvOrderAgain = tvOrderAgain;
        this.tvPayTitle = tvPayTitle;
        this.tvPaymentSuccess = tvPaymentSuccess;
        this.tvWechat = tvWechat;
        this.tagText = tagText;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
    }
}
