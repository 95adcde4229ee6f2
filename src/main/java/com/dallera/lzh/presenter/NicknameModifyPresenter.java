/*
 * Drives the nickname editing screen: wires the title bar's back and save buttons, checks the
 * typed nickname and sends it to the user edit endpoint. On success the nickname goes back to the
 * caller as a result extra under "nickname", is stored in the user session, and the screen closes.
 * On a network failure a toast is shown instead. Listeners are wired once in the constructor, so
 * the activity's binding must already exist by then.
 */
package com.dallera.lzh.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.talrelin.fastandroiddev3.base.utils.MapNavigation;
import com.talrelin.fastandroiddev3.base.utils.ToastUtils;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.common.model.HttpResultModel;
import com.dallera.common.ui.DebouncedClickListener;
import com.dallera.lzh.R;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.api.UserService;
import com.dallera.lzh.ui2.activity.NicknameModifyActivity;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 昵称修改controller
 */
public class NicknameModifyPresenter {

    private NicknameModifyActivity activity;

    public NicknameModifyPresenter(NicknameModifyActivity activity) {
        this.activity = activity;
        initListeners();
    }

    public void submitNickname() {
        // If the edit field is missing, a save tap does nothing.
        if (activity.binding.nicknameEdit != null) {
            final String nickname = activity.binding.nicknameEdit.getText().toString();
            // Empty input is checked before length. The length counts UTF-16 chars, so 20 is the
            // longest name accepted; a 21-char name shows the too-long toast and is not sent.
            if (!TextUtils.isEmpty(nickname)) {
                if (nickname.length() > 20) {
                    ToastUtils.show(R.string.nickname_too_long);
                    return;
                }
                saveNickname("nickname", nickname);
            } else {
                ToastUtils.show(R.string.nickname_empty);
            }
        }
    }

    /**
     *  保存
     */
    private void saveNickname(final String key, final String value) {
        // The request body has one entry, whose key is the field name being edited.
        HashMap<String, Object> params = new HashMap<>();
        params.put(key, value);
        ApiManager.enqueue(new Callback<HttpResultModel>() {
            @Override
            public void onResponse(Call<HttpResultModel> call, Response<HttpResultModel> response) {
                // A missing body or a body marked as failed leaves the screen open with no
                // message, because only onFailure shows a toast.
                if (response != null && response.body() != null && !response.body().fail()) {
                    Intent intent = new Intent();
                    // The extra uses the same key and value that were sent, so the caller reads
                    // the new name under "nickname".
                    intent.putExtra(key, value);
                    activity.setResult(Activity.RESULT_OK, intent);
                    UserSession.updateNickname(value);
                    activity.finish();
                }
            }

            @Override
            public void onFailure(Call<HttpResultModel> call, Throwable t) {
                ToastUtils.show("昵称保存失败，请稍后重试");
            }
        }, ApiManager.create(UserService.class).editUser(params));
    }

    private void initListeners() {
        // With no activity or binding, neither button is wired.
        if (isViewDetached()) {
            return;
        }
        activity.binding.titleBar.setLeftBtnOnclickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The keyboard is hidden before the screen is closed.
                MapNavigation.hideKeyboard(activity);
                MapNavigation.finishActivity(activity);
            }
        });
        activity.binding.titleBar.setRightBtnOnclickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                submitNickname();
            }
        });
    }

    private boolean isViewDetached() {
        return activity == null || activity.binding == null;
    }
}
