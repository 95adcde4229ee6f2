/*
 * Compound view that requests a voice captcha call for a phone number. Tapping the request text
 * checks the number set by setPhone, switches to the calling status, signs the phone plus a
 * time-based txid and sends requestVoiceCaptcha with the styled type. The calling status reverts
 * to the request state after 60 seconds through timeoutTask, on request failure, or on an error
 * response. Visibility changes cancel that timer and restart it only while the calling status is
 * visible. The handler and click listener come from initViews, which onFinishInflate calls.
 */
package com.dallera.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.pay.demo.SignUtils;
import top.talrator.utils.DateUtils;
import com.talrelin.fastandroiddev3.base.utils.ToastUtils;
import com.talrelin.fastandroiddev3.base.utils.UserUtils;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.common.R;
import com.dallera.common.api.VoiceCaptchaApi;
import com.dallera.common.model.HttpResultModel;
import com.dallera.common.pay.PayConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoiceCodeView extends RelativeLayout {

    /**
     * Created in initViews; while it is null, timers are skipped.
     */
    private Handler handler;
    private TextView cannotReceiveView, callingPhoneView;
    /**
     * Read from the VoiceCodeView_type attribute, -1 when that attribute is absent, and sent
     * unchanged with each request.
     */
    private int type;
    private String phone;

    public VoiceCodeView(Context context, @Nullable AttributeSet attrs) {
        // Delegates with a default style attribute of 0.
        this(context, attrs, 0);
    }

    /**
     * Clears every queued task, then brings back the request state so the user can ask again.
     */
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if (handler != null){
                handler.removeCallbacksAndMessages(null);
            }
            showLoadingState();
        }
    };

    public VoiceCodeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (cannotReceiveView != null || callingPhoneView != null || type != 0){
            return;
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VoiceCodeView, defStyleAttr, 0);
        // Read before inflation so the value is ready for later requests.
        type = typedArray.getInt(R.styleable.VoiceCodeView_type, -1);
        typedArray.recycle();

        // Inflated children attach directly to this layout.
        LayoutInflater.from(context).inflate(R.layout.view_voice_code, VoiceCodeView.this);

        if (!isInEditMode()){
            return;
        }

        initViews();

    }

    private void initViews() {
        if (handler == null) {
            handler = new Handler();
        }
        // Either view may be missing from the layout; every later use checks for null.
        cannotReceiveView = (TextView) findViewById(R.id.tv_cannot_receive_code);
        callingPhoneView = (TextView) findViewById(R.id.tv_calling_phone);
        if (cannotReceiveView != null) {
            cannotReceiveView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    requestVoiceCode();
                }
            });
        }
    }

    /**
     * 加载状态
     */
    public void showLoadingState() {
        // Shows the request text again and hides the calling status, resetting its text for the
        // next request.
        if (cannotReceiveView != null){
            cannotReceiveView.setVisibility(VISIBLE);
        }
        if (callingPhoneView != null){
            callingPhoneView.setVisibility(GONE);
            callingPhoneView.setText("加载中...");
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Any visibility change drops the pending timeout task; it is scheduled again when the
        // view becomes visible while the calling status is shown.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            // Only reschedules when the calling status is showing; the new timer starts a fresh 60
            // seconds.
            if (visibility == VISIBLE && callingPhoneView != null && callingPhoneView.getVisibility() == VISIBLE) {
                handler.postDelayed(timeoutTask, 60 * 1000);
            }
        }
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * 触发语音、通话
     */
    private void requestVoiceCode() {
        // An invalid number stops before any view change or request.
        if (!UserUtils.isPhone(phone)) {
            ToastUtils.show("手机号格式错误！");
            return;
        }

        // Swaps from the request text to the calling status.
        if (cannotReceiveView != null) {
            cannotReceiveView.setVisibility(GONE);
        }
        if (callingPhoneView != null) {
            callingPhoneView.setVisibility(VISIBLE);
        }

        if (handler != null){
            // The old timer is removed first, so repeated taps keep a single timer that restarts
            // at 60 seconds.
            handler.removeCallbacks(timeoutTask);
            handler.postDelayed(timeoutTask, 60 * 1000);
        }

        // txid is DateUtils.getCurrentTimeSeconds() times 1000, as a decimal string. The server receives it
        // both raw and inside the signed text.
        String txid = "" + DateUtils.getCurrentTimeSeconds() * 1000L;
        String signStr = phone + txid;
        // The signature covers the phone number followed by txid, using the key from PayConfig.
        String sign = SignUtils.sign2(signStr, PayConfig.getInstance().getRsaPublicKey());

        ApiManager.enqueue(new Callback<HttpResultModel>() {
            @Override
            public void onResponse(Call<HttpResultModel> call, Response<HttpResultModel> response) {
                // A null body leaves the calling status in place until the timeout reverts it.
                HttpResultModel rsp = response == null ? null : response.body();
                if (rsp == null) {
                    return;
                }
                // On success only the status text changes; otherwise the server's error is shown
                // and the view reverts to the request state.
                if (rsp.success()) {
                    if (callingPhoneView != null) {
                        callingPhoneView.setText("电话正在拨通中...");
                    }
                } else {
                    ToastUtils.show(rsp.error);
                    showLoadingState();
                }
            }

            @Override
            public void onFailure(Call<HttpResultModel> call, Throwable t) {
                showLoadingState();
            }
        }, ApiManager.create(VoiceCaptchaApi.class).requestVoiceCaptcha(phone, type, sign, txid));
    }

    @Override
    protected void onFinishInflate() {
        // In the layout editor preview, no handler or listeners are set up.
        if (isInEditMode()){
            return;
        }

        // The children are already inflated here, so initViews can find them.
        initViews();
        super.onFinishInflate();
    }
}
