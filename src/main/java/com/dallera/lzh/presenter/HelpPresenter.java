/*
 * Carries out the help page's contact actions. It copies a WeChat account to the clipboard and
 * confirms it in a dialog, and it calls the phone number from resources after a confirmation
 * dialog and a permission check. It also opens a common question's detail page as a web view.
 */
package com.dallera.lzh.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;

import com.talrelin.fastandroiddev3.base.utils.MapNavigation;
import com.talrelin.fastandroiddev3.base.utils.PermissionUtils;
import com.dallera.common.bean.CommonQuestionBean;
import com.dallera.common.contentprovider.CacheStore;
import com.dallera.common.data.NetConfig;
import com.dallera.common.ui.AddressDialog;
import com.dallera.common.ui.DebouncedClickListener;
import com.dallera.lzh.AppApplication;
import com.dallera.lzh.R;
import com.dallera.lzh.ui.widget.WechatCopyDialog;
import com.dallera.lzh.ui2.activity.HelpActivity;
import com.dallera.lzh.ui2.activity.WebViewForCommonQuestion;
import com.dallera.lzh.util.LinkRouter;

/**
 * 功能：客服联系方式页面presenter
 */
public class HelpPresenter {

    private HelpActivity activity;

    public HelpPresenter(HelpActivity activity) {
        this.activity = activity;
    }

    /**
     * 复制微信号
     */
    public void copyWeChatAccount() {
        if (activity == null) {
            return;
        }

        // The account comes from CacheStore. When nothing is cached, a fixed fallback string is
        // used instead.
        String officalWeChatAccount = CacheStore.get("WeChatAccount");
        if (officalWeChatAccount == null) {
            officalWeChatAccount = "demo_wechat_id";
        }


        // The legacy android.text ClipboardManager is taken from the application context and given
        // plain text.
        ClipboardManager clipboard = (ClipboardManager) AppApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(officalWeChatAccount);

        WechatCopyDialog dialog = new WechatCopyDialog(activity, officalWeChatAccount);
        dialog.show();
    }

    /**
     * 打电话
     */
    public void callPhone() {
        if (activity == null) {
            return;
        }

        // The number comes from the string resources. It is final so the click listener below can
        // use it.
        final String phone = activity.getString(R.string.offical_phone_number);
        final AddressDialog dialog = new AddressDialog(activity, new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                PermissionUtils permissionUtils = new PermissionUtils(activity);
                // If the permission is missing, the listener only requests it and does not call.
                // The user has to tap the button again once it is granted.
                if (!permissionUtils.hasPermission()) {
                    permissionUtils.requestPermission();
                } else {
                    MapNavigation.callPhone(activity, phone);
                }
            }
        });
        // The address dialog is reused as a call confirmation: it shows the number, and its
        // confirm button reads "呼叫".
        dialog.setDisText(phone);
        dialog.setDeleteText("呼叫");
        dialog.show();

    }

    /**
     * 打开完整问题
     */
    public void openQuestion(CommonQuestionBean question) {
        if (activity == null || question == null) {
            return;
        }

        // The detail page is a template on the API host, picked by the question's problemId in the
        // query string.
        String url = NetConfig.host() + "/assets/templates/problem-detail.html?problemId=" + question.problemId;

        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        LinkRouter.startPage(activity, WebViewForCommonQuestion.class, bundle);
    }

}
