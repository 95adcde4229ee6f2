/*
 * Shows a two-target share panel for WeChat chat and moments, plus a close button. It sends
 * shareParams to WeChat through a ShareInfo whose link gets the same platform and tracking query
 * as in ShareDialogView. A tap needs shareParams with an activity, then shares and dismisses the
 * static dialog. The close button reaches the same dismiss step by matching no case. An optional
 * listener is handed to the WeChat handler, and detaching the view clears the static dialog.
 */
package com.dallera.lzh.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.talrelin.fastandroiddev3.base.utils.UserUtils;
import com.talrelin.fastkotlin.user.ShareInfo;
import com.talrelin.fastkotlin.user.share.WeChatShareHandler;
import com.dallera.lzh.R;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.bean.ShareParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 分享任务面板，只支持微信和朋友圈。
 */
public class ShareTaskDialogView extends LinearLayout implements View.OnClickListener {

    public static Dialog dialog;

    public ShareParams shareParams;
    /**
     * Passed to the WeChat handler as its callback on each share; stays null when no listener was
     * set.
     */
    private Function1<String, Unit> shareGenerateListener;

    public static void setDialog(Dialog dialog) {
        ShareTaskDialogView.dialog = dialog;
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(-1, -2);
        }
    }

    public ShareTaskDialogView(Context context) {
        this(context, null, 0);
    }

    public ShareTaskDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(getContext(), R.layout.share_task_dialog, this);

        if (findViewById(R.id.share_wx_circle) != null) {
            findViewById(R.id.share_wx_circle).setOnClickListener(this);
        }

        if (findViewById(R.id.share_wx) != null) {
            findViewById(R.id.share_wx).setOnClickListener(this);
        }

        // Not null-checked, unlike the share targets, so a layout without iv_close throws here.
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        onShareItemClick(v.getId());
    }

    protected void onShareItemClick(int id) {
        // With no params or activity this returns early, so even the close button leaves the
        // dialog open.
        if (shareParams == null || shareParams.getActivity() == null) {
            Log.e("===Share===", "params or activity is null...");
            return;
        }

        switch (id) {
            case R.id.share_wx:
                shareToWeChat(true);
                break;
            case R.id.share_wx_circle:
                String temp = shareParams.getTitle();
                shareParams.setTitle(shareParams.getContent());
                shareParams.setContent(temp);
                shareToWeChat(false);
                break;
        }

        // iv_close matches no case and lands here, which is how the close button dismisses the
        // dialog.
        if (dialog != null && shareParams.getActivity() != null && !shareParams.getActivity().isFinishing()) {
            dialog.dismiss();
        }
    }

    private void shareToWeChat(Boolean isChat) {
        shareWeChat(isChat, shareParams);
    }

    /**
     * An instance method, unlike ShareDialogView.sendWeChat, so it can hand over
     * shareGenerateListener; true selects chat with code wxmessage, false selects moments with
     * wxmoment.
     */
    public void shareWeChat(Boolean isChat, ShareParams shareParams) {
        WeChatShareHandler weChatShareHandler = new WeChatShareHandler();
        weChatShareHandler.attach(shareParams.getActivity());

        String activityCode = isChat ? "wxmessage" : "wxmoment";

        ShareInfo shareInfo = buildShareInfo(shareParams, activityCode);
        weChatShareHandler.share(shareInfo, isChat);
        weChatShareHandler.setCallback(shareGenerateListener);
    }

    public void setShareTransactionGenerateListener(Function1<String, Unit> b2) {
        shareGenerateListener = b2;
    }

    /**
     * Same link building as in ShareDialogView. For example, a host URL becomes
     * URL/?platform=wxmoment&openFlag=1&isLogin=2&parentUserId= plus the current user's id, and a
     * null image URL falls back to the launcher icon.
     */
    private static ShareInfo buildShareInfo(ShareParams shareParams, String activityCode) {
        String link = shareParams.getShareUrl();
        if (UserUtils.isHostUrl(link)) {
            link = link + "/?platform=";
        } else if (UserUtils.isPageUrl(link)) {
            boolean has = link.contains("?");
            link = link + (has ? "&" : "?") + "platform=";
        }

        link = link + activityCode + "&openFlag=1&isLogin=2&parentUserId=" + UserSession.getUser().parentUserId;
        ShareInfo shareInfo = new ShareInfo(shareParams.getTitle(), shareParams.getContent(), link);
        shareInfo.setDescription(shareParams.getBigPicture());
        shareInfo.setBitmap(shareParams.getBitmap());
        shareInfo.setIconRes(shareParams.getResId());

        shareInfo.setImageUrl(shareParams.getImageUrl());

        if (shareInfo.getImageUrl() == null) {
            shareInfo.setIconRes(R.mipmap.ic_launcher);
        }
        return shareInfo;
    }


    @Override
    protected void onDetachedFromWindow() {
        // Cleared unconditionally, even when the static dialog was set through another instance.
        dialog = null;
        super.onDetachedFromWindow();
    }

    public void setShareParams(ShareParams shareParams) {
        this.shareParams = shareParams;
    }

}
