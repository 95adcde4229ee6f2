/*
 * Full-width dialog anchored at the bottom of the screen. It shows the amount due, lets the user
 * pick one of two payment methods and starts payment through PayHelper, then asks the server
 * whether the order is paid. The payment outcome arrives as an EventBus event (onEvent) and
 * triggers a status request; result code 551 shows the success layout, and anything else shows the
 * unpaid layout with a countdown to the deadline. Timed and asynchronous view changes run as
 * Runnables on a single Handler, and the show methods clear its queue before posting. Callers set
 * the order id, price and deadline, call show2, and call release when done.
 */
package com.dallera.common.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alipay.sdk.pay.demo.AliApyResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.talrelin.fastandroiddev.net.HttpRequests;
import com.talrelin.fastandroiddev.net.RequestBuilder;
import com.talrelin.fastandroiddev.net.ResponseCallback;
import com.talrelin.fastandroiddev3.base.utils.MapNavigation;
import top.talrator.utils.DateUtils;
import com.talrelin.fastandroiddev3.base.utils.ToastUtils;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;
import com.dallera.common.R;
import com.dallera.common.api.OrderPayApi;
import com.dallera.common.callback.PayResult;
import com.dallera.common.data.NetConfig;
import com.dallera.common.databinding.PaymentBinding;
import com.dallera.common.model.HttpResultModel;
import com.dallera.common.util.PayHelper;

import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentDialog implements View.OnClickListener{

    /**
     * Created only in show2, so anything posted before show2, such as startPay's retry, is
     * skipped.
     */
    private Handler handler;
    private Activity activity;
    private PaymentBinding binding;
    private Dialog dialog;
    /**
     * 1 and 2 are the two payment methods; -1 means none is selected, and startPay refuses that
     * value.
     */
    private int payType = 1;
    private String orderId;
    /**
     * Compared with DateUtils.getCurrentTimeSeconds() in formatCountdown, so it must use the same
     * unit.
     */
    private long deadline;
    /**
     * A value of zero or less makes show2 go straight to the success layout.
     */
    private double price;
    /**
     * Becomes true once success or timeout is shown; after that, closing skips the confirmation
     * prompt.
     */
    private boolean paid;
    private AddressDialog cancelDialog;
    private DismissCallback callback;

    public TextView bannerView;

    public PaymentDialog(final Activity activity) {
        this.activity = activity;
        // Without an activity, nothing is built or registered: binding and dialog stay null, and
        // show2 returns at once.
        if (this.activity == null) {
            return;
        }
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_payment, null, false);
        bindListeners();
        bannerView = binding.tagText;
        loadBannerActivity();
        dialog = new Dialog(activity, R.style.dialog_no_title_style);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            // The width is set to the screen width so the sheet spans the whole screen at the
            // bottom.
            lp.width = MapNavigation.getScreenWidth(activity);
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.dialog_from_bottom);
        }
        dialog.setContentView(binding.getRoot());
        // The dialog can't be dismissed directly by back or by an outside touch; back goes to
        // confirmCancel through the key listener below.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only key-up triggers the prompt, so one press opens it once. Returning true for
                // every key consumes the down event too, so the dialog's default back handling
                // never runs.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    confirmCancel();
                }
                return true;
            }
        });
        // Registration lets the onEvent methods receive payment results; release undoes it.
        EventBus.getDefault().register(this);
    }

    private void bindListeners() {
        binding.firstCheckBox.setOnCheckedChangeListener(checkedListener);
        binding.secondCheckBox.setOnCheckedChangeListener(checkedListener);
        binding.ivClose.setOnClickListener(this);
        binding.buttonText.setOnClickListener(this);
        binding.tvOrderAgain.setOnClickListener(this);
        binding.tvFindOrder.setOnClickListener(this);
        binding.relAli.setOnClickListener(this);
        binding.relWechat.setOnClickListener(this);

        Glide.with(activity).load(Integer.valueOf(R.mipmap.loading_three)).into(binding.ivLoading);
        // The argument 1 caps the success animation's loop count, so it plays once.
        Glide.with(activity).load(Integer.valueOf(R.mipmap.payment_success)).into(new GlideDrawableImageViewTarget(binding.ivSuccess, 1));
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        int vid = view.getId();
        if ( vid ==  R.id.iv_close) {
            // Asks for confirmation first unless payment has already finished.
            confirmCancel();
            AccessTracker.trackClick(new TrackParams().appendFrom("g4821").setType("g4821").setView("r5820"));
        } else if ( vid ==  R.id.doPay) {
            startPay();
            AccessTracker.trackClick(new TrackParams().appendFrom("g4821").setType("g4821").setView("t7902"));
        } else if ( vid ==  R.id.tv_order_again) {
            //订单重下
            orderAgain();
            dismissDialogs();
        } else if ( vid ==  R.id.tv_find_order) {
            // Clears pending retry and countdown tasks before leaving the payment flow.
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            findOrder();
            dismissDialogs();
        } else if ( vid ==  R.id.rel_ali) {
            payType = 1;
            // Checking a box here also fires checkedListener, which sets payType to the same
            // value.
            binding.firstCheckBox.setChecked(true);
            binding.secondCheckBox.setChecked(false);

        } else if ( vid ==  R.id.rel_wechat) {
            payType = 2;
            binding.firstCheckBox.setChecked(false);
            binding.secondCheckBox.setChecked(true);
        }
    }

    private CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean checked) {
            // Both boxes are cleared and the changed box gets its new state back, so at most one
            // stays checked; payType then follows that final state.
            binding.secondCheckBox.setChecked(false);
            binding.firstCheckBox.setChecked(false);
            button.setChecked(checked);
            if (!checked) {
                // Unchecking the selected box leaves no method chosen, and startPay will refuse to
                // continue.
                payType = -1;
            } else if (button == binding.secondCheckBox) {
                payType = 2;
            } else {
                payType = 1;
            }
        }
    };

    private void handlePayResponse(Response<HttpResultModel> response) {
        // A null response or null body counts as unpaid.
        HttpResultModel rsp = response == null ? null : response.body();
        // 551 is the only code treated as paid.
        if (rsp != null && rsp.result == 551) {
            showSuccess();
        } else {
            showUnpaid();
        }
    }

    private void requestAliPay() {
        ApiManager.enqueue(new Callback<HttpResultModel>() {
            @Override
            public void onFailure(Call<HttpResultModel> call, Throwable t) {
                showUnpaid();
            }

            @Override
            public void onResponse(Call<HttpResultModel> call, Response<HttpResultModel> response) {
                handlePayResponse(response);
            }
        }, ApiManager.create(OrderPayApi.class).syncAliPay(orderId));
    }

    private void requestWechatPay() {
        ApiManager.enqueue(new Callback<HttpResultModel>() {
            @Override
            public void onFailure(Call<HttpResultModel> call, Throwable t) {
                showUnpaid();
            }

            @Override
            public void onResponse(Call<HttpResultModel> call, Response<HttpResultModel> response) {
                handlePayResponse(response);
            }
        }, ApiManager.create(OrderPayApi.class).syncWechatPay(orderId, "1", "YOUR_WECHAT_APP_ID"));
    }

    private void showPaySuccess() {
        // Set before the binding check, so a released dialog still counts as paid.
        paid = true;
        if (binding == null) {
            return;
        }
        binding.layoutSuccess.setVisibility(View.VISIBLE);
        binding.ivClose.setVisibility(View.VISIBLE);
        Glide.with(activity).load(Integer.valueOf(R.mipmap.payment_success)).into(new GlideDrawableImageViewTarget(binding.ivSuccess, 1));
        binding.layoutLoading.setVisibility(View.GONE);
        binding.layoutPay.setVisibility(View.GONE);
    }

    public PaymentDialog setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    private void startPay(){
        // For example, after the user unchecks the selected box, payType is -1 and this toast
        // stops the payment.
        if (payType != 1 && payType != 2){
            ToastUtils.show("请选择支付方式");
            return;
        }

        if (activity == null) {
            ToastUtils.show("App内部错误，请重启App");
            return;
        }

        // Switches to the loading view and hides close so the user can't close while payment is in
        // progress.
        binding.layoutPay.setVisibility(View.GONE);
        binding.layoutLoading.setVisibility(View.VISIBLE);
        binding.ivClose.setVisibility(View.GONE);
        new PayHelper(activity, orderId).startPay(payType);
        if (handler != null) {
            // After 15000 ms the server is asked about the order even if no payment event has
            // arrived.
            handler.postDelayed(retryPayTask, 15000);
        }
    }

    private void confirmCancel(){
        // Once paid or timed out, close dismisses directly.
        if (paid) {
            dismissDialogs();
            return;
        }
        // Built once and reused for every later close attempt.
        if (cancelDialog == null) {
            cancelDialog = new AddressDialog(activity, new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (v == null) {
                        return;
                    }
                    // tv_cancel reaches this listener because setCancelText below installs a
                    // forwarding handler. Any other button (delete) only records the click and
                    // leaves the payment dialog open.
                    if (v.getId() == R.id.tv_cancel) {
                        dismissDialogs();
                        AccessTracker.trackClick(new TrackParams().appendFrom("g4821").setType("g4821").setView("d0028"));
                    } else {
                        AccessTracker.trackClick(new TrackParams().appendFrom("g4821").setType("g4821").setView("e2779"));
                    }
                }
            });
        }
        // setCancelText runs on every show, which also reinstalls the forwarding cancel handler.
        cancelDialog.setDisText("真的不要了吗？").setDeleteText("要要要~")
                .setCancelText("狠心放弃").show();
    }

    private void dismissDialogs(){
        // The callback fires at most once, because it is cleared right after use.
        if (callback != null) {
            callback.onDismiss();
        }
        callback = null;
        if (handler != null){
            handler.removeCallbacksAndMessages(null);
        }
        if (dialog != null){
            dialog.cancel();
        }

    }

    /**
     * Unregisters from EventBus and drops references. Tasks that run later find a null binding and
     * return, and the object can't be shown again because dialog is null.
     */
    public void release(){
        callback = null;
        EventBus.getDefault().unregister(this);

        binding = null;
        if (handler != null){
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
        if (dialog != null){
            dialog.cancel();
        }
        activity = null;
        dialog = null;
    }

    /**
     * Does the same work as showPaySuccess, packaged so it can be posted on the handler.
     */
    private Runnable showSuccessTask = new Runnable() {
        @Override
        public void run() {
            paid = true;
            if (binding == null) {
                return;
            }

            binding.layoutSuccess.setVisibility(View.VISIBLE);
            binding.ivClose.setVisibility(View.VISIBLE);
            Glide.with(activity).load(Integer.valueOf(R.mipmap.payment_success)).into(new GlideDrawableImageViewTarget(binding.ivSuccess, 1));
            binding.layoutLoading.setVisibility(View.GONE);
            binding.layoutPay.setVisibility(View.GONE);
        }
    };

    private Runnable showUnpaidTask = new Runnable() {
        @Override
        public void run() {
            if (binding == null) {
                return;
            }

            binding.layoutPay.setVisibility(View.VISIBLE);
            binding.ivClose.setVisibility(View.VISIBLE);
            binding.tvPayTitle.setText("订单尚未支付，请重新支付");
            binding.layoutLoading.setVisibility(View.GONE);
            // Clears queued tasks, including a pending retry, and starts the countdown one second
            // later.
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(countdownTask, 1000);
            }
        }
    };

    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // A released binding ends the countdown by dismissing.
            TextView countdownView = binding == null ? null : binding.tvCountdown;
            if (countdownView == null) {
                dismissDialogs();
                return;
            } else {
                // formatCountdown switches to the timeout view once the deadline has passed.
                countdownView.setText("请在" + formatCountdown() + "内完成支付");
            }
            if (handler != null) {
                // Reschedules itself every 1000 ms until the queue is cleared.
                handler.postDelayed(countdownTask, 1000);
            }
        }
    };

    private Runnable retryPayTask = new Runnable() {
        @Override
        public void run() {
            // payType picks which status request is sent; -1 sends none.
            if (payType == 2) {
                requestWechatPay();
            } else if (payType == 1) {
                requestAliPay();
            }
        }
    };

    private Runnable showCancelledTask = new Runnable() {
        @Override
        public void run() {
            if (binding == null) {
                return;
            }
            // Shows the timeout layout in place of the loading and payment layouts.
            binding.layoutTimeout.setVisibility(View.VISIBLE);
            binding.ivClose.setVisibility(View.VISIBLE);
            binding.layoutLoading.setVisibility(View.GONE);
            binding.layoutPay.setVisibility(View.GONE);
        }
    };

    public void findOrder(){

    }

    public void orderAgain(){

    }

    /**
     * For example, price 12.5 shows "确认付款 ¥12.5". The value is stored even without a binding
     * because show2 tests it, so call this before show2.
     */
    public PaymentDialog setPrice(double price){
        this.price = price;
        if (binding == null){
            return this;
        }
        binding.buttonText.setText("确认付款 ¥" + price);
        binding.ivPayNumber.setText("" + price);
        return this;
    }

    public PaymentDialog setDeadline(long deadline) {
        this.deadline = deadline;
        return this;
    }

    private String formatCountdown() {
        // The remaining time is deadline minus DateUtils.getCurrentTimeSeconds(), so deadline must use the
        // same unit. A value of 0 or less triggers the timeout view.
        long cd = deadline - DateUtils.getCurrentTimeSeconds();
        if (cd <= 0) {
            showTimeout();
            return "00:00";
        }
        return DateUtils.formatTimestamp("" + cd, "mm:ss");
    }

    /**
     * Resets the layouts to the payment state on every call and shows the dialog if it is hidden.
     * It then either posts the success task or restarts the countdown, so the order id, price and
     * deadline should be set before this call.
     */
    public PaymentDialog show2(){

        if (this.dialog == null){
            return this;
        }

        if (handler == null){
            handler = new Handler();
        }
        if (binding != null){
            binding.layoutLoading.setVisibility(View.GONE);
            binding.layoutSuccess.setVisibility(View.GONE);
            binding.layoutTimeout.setVisibility(View.GONE);
            binding.layoutPay.setVisibility(View.VISIBLE);
            binding.ivClose.setVisibility(View.VISIBLE);
            binding.tvPayTitle.setText("订单已经提交");
        }
        if (!dialog.isShowing()){
            dialog.show();
        }

        // Orders with no positive price skip the countdown and show success.
        if (price <= 0){
            handler.post(showSuccessTask);
            return this;
        }

        long currentTime = DateUtils.getCurrentTimeSeconds();

        if (handler == null) {
            handler = new Handler();
        }
        // Clears earlier tasks so repeated show2 calls don't stack up countdowns.
        handler.removeCallbacksAndMessages(null);
        handler.post(countdownTask);
        return this;
    }

    private PaymentDialog showSuccess(){
        // Before show2 creates the handler, nothing changes.
        if (handler != null){
            handler.removeCallbacksAndMessages(null);
            showPaySuccess();
        }
        return this;
    }

    private PaymentDialog showUnpaid(){
        if (handler != null){
            handler.removeCallbacksAndMessages(null);
            handler.post(showUnpaidTask);
        }
        return this;
    }

    private PaymentDialog showTimeout() {
        // Marks the flow as finished so close dismisses without the prompt.
        paid = true;
        if (handler != null){
            handler.removeCallbacksAndMessages(null);
            handler.post(showCancelledTask);
        }
        return this;
    }

    private void handlePayResult(boolean success) {
        if (success){
            // The server learns of the payment from the status request; its answer shows it paid.
            retryPayTask.run();
        } else {
            showUnpaid();
        }
    }

    //AliPay Event
    public void onEvent(AliApyResult result) {
        if (result != null) {
            // result.result is the success flag passed on to handlePayResult.
            handlePayResult(result.result);
        }
    }

    //WeChat Event
    public void onEvent(PayResult payResult) {
        // Only events whose err code equals TYPE_WECHAT are handled; a pay response errCode of 0
        // counts as success.
        if (payResult.getErrCode() == PayResult.TYPE_WECHAT) {
            handlePayResult(payResult.getPayResp().errCode == 0);
        }
    }

    public PaymentDialog setCallback(DismissCallback callback) {
        // Runs once, from dismissDialogs.
        this.callback = callback;
        return this;
    }

    public interface DismissCallback {
        void onDismiss();
    }

    private void loadBannerActivity(){
        // Fetched once when the dialog is built; on failure the banner keeps the state it has in
        // the layout.
        HttpRequests.send(RequestBuilder.create(null, NetConfig.host()+"/activity/banner/bannerActivity.do"), new ResponseCallback() {
            @Override
            public void onSuccess(String result, String code) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String activityName = jsonObject.getString("bannerActivityName");
                    // A JSON null comes back from getString as the text "null", so that value also
                    // hides the banner.
                    if (TextUtils.isEmpty(activityName)){
                        bannerView.setVisibility(View.GONE);
                        return;
                    }

                    if (activityName.equals("null")){
                        bannerView.setVisibility(View.GONE);
                        return;
                    }

                    if (activityName.equals("")){
                        bannerView.setVisibility(View.GONE);
                        return;
                    }

                    if (bannerView == null){
                        return;
                    }

                    bannerView.setVisibility(View.VISIBLE);
                    bannerView.setText(activityName);

                } catch (JSONException e) {
                    // A missing key throws here, and the banner keeps its current state.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, String s, String s1) {

            }
        });
    }

}
