package com.dallera.lzh.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Untitled dialogs with a clear background, sized in pixels; the caller sets the content.
 */
public class DialogFactory {

    public static Dialog create(Context context, int width, int height) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView();
        window.setLayout(width, height);
        return dialog;
    }
}
