/*
 * Shows a dialog that tells the user a WeChat id was copied and offers to open WeChat; a tap on
 * either target closes it.
 */
package com.dallera.lzh.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dallera.lzh.R;
import com.dallera.lzh.util.LinkRouter;

/**
 * 弹出复制微信号打开微信dialog
 */
public class WechatCopyDialog extends Dialog implements View.OnClickListener {

    private TextView wechatText;

    public WechatCopyDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_go_wechat);
        setCanceledOnTouchOutside(true);

        View openWeChatBtn = this.findViewById(R.id.tv_open_wechat);
        if (openWeChatBtn != null) {
            openWeChatBtn.setOnClickListener(this);
        }

        // The view with id view is the cancel target: clicking it only closes the dialog.
        View cancel = this.findViewById(R.id.view);
        if (cancel != null) {
            cancel.setOnClickListener(this);
        }
    }

    public WechatCopyDialog(Context context, String wechat) {
        this(context);
        showWechatNumber(wechat);
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }

        if (v.getId() == R.id.tv_open_wechat) {
            // Only the open button also launches WeChat; both targets then fall through to cancel.
            LinkRouter.openWeChat();
        }

        cancel();
    }

    public void showWechatNumber(String wechat) {
        // The id appears in brackets before the copied notice; a null id shows as the word null.
        String message = "微信号[" + wechat + "]";
        message += "已经复制到剪切版";

        // Looked up lazily and cached, so the constructor path and later calls use the same view.
        if (wechatText == null) {
            wechatText = (TextView) findViewById(R.id.tv_wechat);
        }

        if (wechatText != null) {
            wechatText.setText(message);
        }
    }
}
