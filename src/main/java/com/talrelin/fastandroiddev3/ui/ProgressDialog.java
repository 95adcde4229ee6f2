/*
 * A dialog with the library's progress layout and style; it closes on a touch outside it and can
 * show a message text.
 */
package com.talrelin.fastandroiddev3.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.R;

public class ProgressDialog extends Dialog {

    private TextView messageView;

    /**
     * @param context 上下文
     */
    public ProgressDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.fastandroiddev3_dialog_progress);
        //设置点击空白取消
        setCanceledOnTouchOutside(true);
    }

    public ProgressDialog(Context context, String message) {
        this(context);
        setMessage(message);
    }

    public void setMessage(String message) {
        // The message view is looked up once and then kept; if the layout has no R.id.msg, the
        // text is ignored.
        if (messageView == null) {
            messageView = (TextView) findViewById(R.id.msg);
        }
        if (messageView != null) {
            messageView.setText(message);
        }
    }
}
