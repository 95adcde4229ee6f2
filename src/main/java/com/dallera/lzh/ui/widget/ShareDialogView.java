/*
 * Builds a share panel whose taps send shareParams to QQ, Qzone, Weibo, WeChat chat or WeChat
 * moments, or copy a link, and then dismiss the dialog held in the static dialog field. Callers
 * set shareParams before any tap. Every target turns those params into a ShareInfo through
 * buildShareInfo, which appends a platform code and a tracking query to the share URL. The static
 * field is shared by every instance, so the detach hook parks this view's dialog in ownDialog and
 * the attach hook restores it.
 */
package com.dallera.lzh.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.ClipboardManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.talrelin.fastandroiddev3.base.utils.UserUtils;
import com.talrelin.fastandroiddev3.base.utils.ToastUtils;
import com.talrelin.fastkotlin.user.ShareInfo;
import com.talrelin.fastkotlin.user.share.QqShareHandler;
import com.talrelin.fastkotlin.user.share.WeChatShareHandler;
import com.talrelin.fastkotlin.user.share.WeiboShareHelper;
import com.dallera.lzh.AppApplication;
import com.dallera.lzh.R;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.bean.ShareParams;

/**
 * 分享面板：微信、朋友圈、QQ、QQ空间、微博、复制链接。
 * defStyleAttr 为 1 时只显示微信和朋友圈。
 */
public class ShareDialogView extends LinearLayout implements View.OnClickListener {

    /**
     * Static, so one dialog reference is shared by every instance of this class; onShareItemClick
     * dismisses it after a tap, and the detach hook may clear it.
     */
    public static Dialog dialog;

    /**
     * Must be set with a non-null activity before any tap, or taps only log an error. The moments
     * branch swaps its title and content in place.
     */
    public ShareParams shareParams;

    /**
     * Holds this view's dialog while the view is detached, taken from the static field so it can
     * be put back on reattach.
     */
    private Dialog ownDialog;

    public static void setDialog(Dialog dialog) {
        ShareDialogView.dialog = dialog;
        Window window = dialog.getWindow();
        if (window != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full screen width, with height sized to
            // the panel.
            window.setLayout(-1, -2);
        }
    }

    public ShareDialogView(Context context) {
        // defStyleAttr 0 keeps all six targets visible; only the value 1 hides the extras.
        this(context, null, 0);
    }

    public ShareDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(getContext(), R.layout.share_dialog_new, this);

        // Each lookup is null-checked, so an id absent from the inflated layout is skipped instead
        // of throwing.
        if (findViewById(R.id.share_wx_circle) != null) {
            findViewById(R.id.share_wx_circle).setOnClickListener(this);
        }

        if (findViewById(R.id.share_wx) != null) {
            findViewById(R.id.share_wx).setOnClickListener(this);
        }

        if (findViewById(R.id.share_qq) != null) {
            findViewById(R.id.share_qq).setOnClickListener(this);
        }

        if (findViewById(R.id.share_wb) != null) {
            findViewById(R.id.share_wb).setOnClickListener(this);
        }

        if (findViewById(R.id.share_qzone) != null) {
            findViewById(R.id.share_qzone).setOnClickListener(this);
        }

        if (findViewById(R.id.share_link) != null) {
            findViewById(R.id.share_link).setOnClickListener(this);
        }

        // defStyleAttr is also passed to the superclass as a style attribute; a value of 1 leaves
        // only the two WeChat targets.
        if (defStyleAttr == 1) {
            if (findViewById(R.id.share_qq) != null) {
                findViewById(R.id.share_qq).setVisibility(GONE);
            }
            if (findViewById(R.id.share_wb) != null) {
                findViewById(R.id.share_wb).setVisibility(GONE);
            }
            if (findViewById(R.id.share_qzone) != null) {
                findViewById(R.id.share_qzone).setVisibility(GONE);
            }
            if (findViewById(R.id.share_link) != null) {
                findViewById(R.id.share_link).setVisibility(GONE);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (ownDialog != null) {
            dialog = ownDialog;
            ownDialog = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Parks the static dialog only when its decor view is this view's root, so a dialog set
        // through another instance is left alone.
        if (dialog != null && dialog.getWindow() != null
                && dialog.getWindow().peekDecorView() == getRootView()) {
            ownDialog = dialog;
            dialog = null;
        }
    }

    @Override
    public void onClick(View v) {
        onShareItemClick(v.getId());
    }

    protected void onShareItemClick(int id) {
        // Returns before the switch, so with missing params the dialog also stays open.
        if (shareParams == null || shareParams.getActivity() == null) {
            Log.e("===Share===", "params or activity is null...");
            return;
        }

        switch (id) {
            case R.id.share_link:
                ClipboardManager cmb = (ClipboardManager) AppApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
                if (cmb != null) {
                    // Copy uses the platform code copy and puts only the built link on the
                    // clipboard, not the title or content.
                    ShareInfo shareInfo = buildShareInfo(shareParams, "copy");
                    cmb.setText(shareInfo.getLink());
                    ToastUtils.show("已复制到粘贴板");
                }
                break;
            case R.id.share_qq:
                shareToQq(false);
                break;
            case R.id.share_qzone:
                shareToQq(true);
                break;
            case R.id.share_wb:
                shareToWeibo();
                break;
            case R.id.share_wx:
                shareToWeChat(true);
                break;
            case R.id.share_wx_circle:
                // The swap stays on shareParams, so a second moments tap swaps title and content
                // back before sharing.
                String temp = shareParams.getTitle();
                shareParams.setTitle(shareParams.getContent());
                shareParams.setContent(temp);
                shareToWeChat(false);
                break;
        }

        // Runs for any id, including one that matches no case; skipped when the activity is
        // finishing.
        if (dialog != null && shareParams.getActivity() != null && !shareParams.getActivity().isFinishing()) {
            dialog.dismiss();
        }
    }

    private void shareToQq(Boolean qzone) {
        QqShareHandler qzoneShareHandler = new QqShareHandler();
        qzoneShareHandler.init(shareParams.getActivity());

        String activityCode = qzone ? "qqzone" : "qqmessage";
        ShareInfo shareInfo = buildShareInfo(activityCode);
        qzoneShareHandler.share(shareInfo, qzone);
    }

    private void shareToWeibo() {
        WeiboShareHelper shareHelper = new WeiboShareHelper();
        shareHelper.setActivity(shareParams.getActivity());

        ShareInfo shareInfo = buildShareInfo("weibo");
        shareHelper.share(shareInfo);
    }

    private void shareToWeChat(Boolean isChat) {
        sendWeChat(isChat, shareParams);
    }

    @SuppressWarnings("unused")
    public interface ShareCallback {
    }

    /**
     * Static and public so callers can share to WeChat without a panel; isChat true sends to a
     * chat with code wxmessage, false to moments with wxmoment.
     */
    public static void sendWeChat(Boolean isChat, ShareParams shareParams) {
        WeChatShareHandler weChatShareHandler = new WeChatShareHandler();
        weChatShareHandler.attach(shareParams.getActivity());

        String activityCode = isChat ? "wxmessage" : "wxmoment";

        ShareInfo shareInfo = buildShareInfo(shareParams, activityCode);
        weChatShareHandler.share(shareInfo, isChat);
    }

    /**
     * A host URL gets /?platform=, and a page URL gets ?platform= or &platform= depending on
     * whether it already has a query. For example, a page link ending in ?id=7 becomes
     * ...?id=7&platform=wxmessage&openFlag=1&isLogin=2&parentUserId= plus the user's id. A link
     * that is neither gets the code appended directly. UserSession.getUser() is dereferenced, so a
     * null user throws here.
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

        // A null image URL replaces the icon that resId set above with the launcher icon.
        if (shareInfo.getImageUrl() == null) {
            shareInfo.setIconRes(R.mipmap.ic_launcher);
        }
        return shareInfo;
    }

    private ShareInfo buildShareInfo(String activityCode) {
        return buildShareInfo(shareParams, activityCode);
    }

    public void setShareParams(ShareParams shareParams) {
        this.shareParams = shareParams;
    }

}
