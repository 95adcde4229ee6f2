/*
 * Drives the password-recovery screen. The constructor wires the agreement checkbox, puts one text
 * watcher on the phone, captcha and password fields, and resumes any captcha countdown left from
 * an earlier visit using the send time stored in CacheStore. sendCaptcha signs the request and, on
 * success, starts a 60-second countdown on the send-code label through a Handler and
 * countdownTask, and countdownSeconds is the state both paths share. submitPasswordReset validates
 * the three fields, and requestPasswordReset posts them and closes the screen when the server
 * reports success.
 */
package com.dallera.lzh.presenter;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import com.alipay.sdk.pay.demo.SignUtils;
import com.talrelin.fastandroiddev.net.ResponseCallback;
import top.talrator.utils.GsonUtils;
import com.talrelin.fastandroiddev3.base.utils.MapNavigation;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import top.talrator.utils.DateUtils;
import com.talrelin.fastandroiddev3.base.utils.ToastUtils;
import com.talrelin.fastandroiddev3.base.utils.UserUtils;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.talrelin.fastandroiddev3.text.TextEncoder;
import com.dallera.common.contentprovider.CacheStore;
import com.dallera.common.data.ApiResponse;
import com.dallera.common.model.HttpResultModel;
import com.dallera.common.pay.PayConfig;
import com.dallera.lzh.R;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.api.UserApi;
import com.dallera.lzh.api.UserService;
import com.dallera.lzh.binding.BaseLoginBinding;
import com.dallera.lzh.ui2.activity.FindPwActivity;
import com.dallera.lzh.utils.ResourceUtils;

public class FindPasswordPresenter {
    private FindPwActivity activity;

    /**
     * Holds the captcha send time in seconds. It is written after a successful captcha request and
     * read on construction to resume the countdown.
     */
    private static final String CACHE_TIME_KEY="login_time_find_pw";

    public FindPasswordPresenter(FindPwActivity activity) {
        this.activity = activity;
        setupAgreement();
        setupTextWatchers();
        restoreCountdown();
        // Reports a login result of -1 with the cancel message each time this presenter is built.
        UserSession.notifyLoginResult(-1, "用户取消了登录", true);
    }

    private void setupAgreement() {
        if (activity == null || activity.binding == null || ((BaseLoginBinding)activity.binding).cbAgree == null) {
            return;
        }
        ((BaseLoginBinding)activity.binding).cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (activity == null || activity.binding == null || ((BaseLoginBinding)activity.binding).etPassword == null) return;
                // Passes the checkbox's checked state to MapNavigation.setPasswordVisible for
                // etPassword.
                MapNavigation.setPasswordVisible(b, ((BaseLoginBinding)activity.binding).etPassword);
            }
        });
        ((BaseLoginBinding)activity.binding).tvLabel.setClickable(false);
    }


    private void setupTextWatchers(){
        if (activity == null || activity.binding == null) return;
        // One watcher is shared by all three fields, so any edit re-reads every field and
        // recomputes the submit state.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (activity == null || activity.binding == null) {
                    return;
                }
                String vCode=MapNavigation.getText(((BaseLoginBinding)activity.binding).etCaptcha);
                String phone=MapNavigation.getText(((BaseLoginBinding)activity.binding).etPhone);
                String pwd=MapNavigation.getText(((BaseLoginBinding)activity.binding).etPassword);
                updateSubmitState(vCode,phone,pwd);
            }
        };
        ((BaseLoginBinding)activity.binding).etPassword.addTextChangedListener(textWatcher);
        ((BaseLoginBinding)activity.binding).etPhone.addTextChangedListener(textWatcher);
        ((BaseLoginBinding)activity.binding).etCaptcha.addTextChangedListener(textWatcher);
    }

    private void restoreCountdown() {
        String timeStr = CacheStore.get(CACHE_TIME_KEY);
        if (timeStr == null) {
            return;
        }

        // The remaining time is 60 minus the seconds since the stored send. Sent at 1000 and now
        // 1025 gives 35, so the countdown resumes at 35; at 1070 it gives -10 and nothing is
        // posted.
        countdownSeconds = (int) (DateUtils.getCurrentTimeSeconds() - StringUtils.toLong(timeStr));
        countdownSeconds = 60 - countdownSeconds;
        if (countdownSeconds > 0) {
            if (handler == null) {
                handler = new Handler();
            }
            handler .post(countdownTask);
        }
    }

    private Handler handler;

    // 发送手机验证码按钮 文字倒计时效果
    private int countdownSeconds;
    /**
     * Each run first clears every pending callback on the handler, so an earlier queued run does
     * not keep a second chain going. Starting from 60, it shows 60 down to 1, one per second, then
     * sets the resend text and re-enables the label.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (activity == null || activity.binding == null) return;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            if (countdownSeconds > 0) {
                // 点击发送短信验证码后，按钮文字显示多少秒后重新发送
                ((BaseLoginBinding) activity.binding).tvSendCode.setText(String.format(ResourceUtils.getString2(R.string.get_captcha_again), countdownSeconds));
                countdownSeconds--;
                if (handler != null) {
                    handler.postDelayed(countdownTask, 1000);
                }
            } else {
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                if (((BaseLoginBinding) activity.binding).tvSendCode != null) {

                    ((BaseLoginBinding) activity.binding).tvSendCode.setText(R.string.resend);
                    ((BaseLoginBinding) activity.binding).tvSendCode.setEnabled(true);
                }
            }
        }
    };

    public void sendCaptcha(){
        if (activity == null || activity.binding == null) return;
        MapNavigation.hideKeyboard(activity);
        // The number checked and sent here is the text of etCaptcha, which matches how
        // updateSubmitState and submitPasswordReset treat that field.
        String phone = ((BaseLoginBinding) activity.binding).etCaptcha.getText().toString();
        boolean phoneNumberIsRight = UserUtils.isPhone(phone);
        if (!phoneNumberIsRight) {
            ToastUtils.show("手机号格式错误");
            return;
        }
        // The timestamp is whole seconds scaled to milliseconds, so 1700 seconds gives "1700000".
        // The phone plus this string is signed with the RSA public key from PayConfig and sent
        // with the request.
        String nowTime = 1000L * DateUtils.getCurrentTimeSeconds() + "";
        String signdata = SignUtils.sign2(phone + nowTime, PayConfig.getInstance().getRsaPublicKey());
        activity.showLoading();
        boolean success = UserApi.requestCaptcha(null, phone, nowTime, signdata, 2, new ResponseCallback() {
            @Override
            public void onSuccess(String json, String url) {
                if (activity == null || activity.binding == null) return;
                activity.hideLoading();
                ApiResponse response = (ApiResponse) GsonUtils.fromJson(json, ApiResponse.class);
                if (response == null) {
                    return;
                }
                if (response.getResult() != 1) {
                    ToastUtils.show(response.getError());
                    return;
                }
                ToastUtils.show("已发送验证码");

                if (((BaseLoginBinding) activity.binding).voiceCodeView != null) {
                    ((BaseLoginBinding) activity.binding).voiceCodeView.showLoadingState();
                    ((BaseLoginBinding) activity.binding).voiceCodeView.setVisibility(View.VISIBLE);
                }
                // A countdown that is already running keeps going. Otherwise the label is
                // disabled, the 60-second countdown starts, and the send time is stored for
                // restoreCountdown.
                if (countdownSeconds > 0) {
                    return;
                }
                if (handler == null) {
                    handler = new Handler();
                }
                countdownSeconds = 60;
                ((BaseLoginBinding) activity.binding).tvSendCode.setEnabled(false);
                handler.post(countdownTask);
                CacheStore.put(CACHE_TIME_KEY,DateUtils.getCurrentTimeSeconds());
            }

            @Override
            public void onFailure(int code, String msg, String format) {
                if (activity == null) return;
                activity.hideLoading();
                ToastUtils.show(msg);
            }
        });
        // When requestCaptcha returns false, the loading indicator is hidden here. The callbacks
        // are the only other place that hides it.
        if (!success) {
            if (activity != null) {
                activity.hideLoading();
            }
        }
    }

    /**
     * Fields are checked as the code reads them: etCaptcha's text must pass UserUtils.isPhone,
     * etPhone's text must be non-empty under the captcha-empty message, and etPassword's text must
     * be non-empty. The first failing check shows its toast and stops.
     */
    public void submitPasswordReset() {
        if (activity == null || activity.binding == null) return;
        if (((BaseLoginBinding)activity.binding).etCaptcha == null || ((BaseLoginBinding)activity.binding).etPhone == null ||
                ((BaseLoginBinding)activity.binding).etPassword == null) return;
        String rePwCode=((BaseLoginBinding)activity.binding).etCaptcha.getText().toString();
        String rePwPhone=((BaseLoginBinding)activity.binding).etPhone.getText().toString();
        String rePwPw=((BaseLoginBinding)activity.binding).etPassword.getText().toString();
        if(!UserUtils.isPhone(rePwCode)){
            ToastUtils.show("手机号格式错误!");
            return;
        }
        if(StringUtils.isEmpty(rePwPhone)){
            ToastUtils.show("验证码不能为空!");
            return;
        }
        if(StringUtils.isEmpty(rePwPw)){
            ToastUtils.show("密码不能为空!");
            return;
        }
        // The arguments are the etCaptcha, etPassword and etPhone text, in the order
        // requestPasswordReset declares its parameters.
        requestPasswordReset(rePwCode,rePwPw,rePwPhone);
    }

    private void requestPasswordReset(String rePwCode, String rePwPwd, String rePwPhone) {
        // The password goes through TextEncoder.encode, and the three values reach
        // UserService.resetPassword in this order.
        ApiManager.enqueue(new retrofit2.Callback<HttpResultModel>() {
            @Override
            public void onFailure(retrofit2.Call<HttpResultModel> call, Throwable t) {
            }

            @Override
            public void onResponse(retrofit2.Call<HttpResultModel> call, final retrofit2.Response<HttpResultModel> response) {
                // A failed call, a missing body or a body whose success() is false leaves the
                // screen open with no message. Only a success shows the toast and finishes the
                // screen.
                if(response == null || response.body() == null || !response.body().success()){
                    return;
                }
                ToastUtils.show("找回密码成功,请登录");
                if (activity != null) {
                    activity.finish();
                }
            }
        }, ApiManager.create(UserService.class).resetPassword(rePwCode, TextEncoder.encode(rePwPwd),rePwPhone));
    }

    /**
     * Here vCode is the etCaptcha text. The voice-code view receives it as a phone and is hidden
     * while it is not a valid phone. The label gets the radius_ce0410 background and becomes
     * clickable only when vCode is a phone and both other fields are non-empty; otherwise it goes
     * back to radius_e7e7e7 and is not clickable.
     */
    private void updateSubmitState(String vCode, String phone, String pwd) {
        if (activity == null || activity.binding == null) return;
        ((BaseLoginBinding)activity.binding).voiceCodeView.setPhone(vCode);
        if (!UserUtils.isPhone(vCode)) {
            ((BaseLoginBinding)activity.binding).voiceCodeView.setVisibility(View.GONE);
        }
        if (UserUtils.isPhone(vCode) && !StringUtils.isEmpty(pwd)
                && !StringUtils.isEmpty(phone)) {
            ((BaseLoginBinding)activity.binding).tvLabel
                    .setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.radius_ce0410));
            ((BaseLoginBinding)activity.binding).tvLabel.setClickable(true);
        } else {
            ((BaseLoginBinding)activity.binding).tvLabel
                    .setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.radius_e7e7e7));
            ((BaseLoginBinding)activity.binding).tvLabel.setClickable(false);
        }
    }
}
