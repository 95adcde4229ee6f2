/*
 * Shows a share dialog over an activity. Each method creates a dialog through DialogFactory with
 * size arguments 750 and 1334, fills it with a share view carrying the params, registers the
 * dialog on the view class and shows it. The callback variant uses the task view and hands it the
 * Kotlin callback. Both return null without showing anything when the activity is null or
 * finishing.
 */
package com.dallera.lzh.util;

import android.app.Activity;
import android.app.Dialog;

import com.dallera.lzh.bean.ShareParams;
import com.dallera.lzh.ui.widget.DialogFactory;
import com.dallera.lzh.ui.widget.ShareDialogView;
import com.dallera.lzh.ui.widget.ShareTaskDialogView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ShareDialogs {

	public static Dialog showShareDialog(final Activity c, final ShareParams params) {
		if(c == null) return null;
		// A finishing activity gets no dialog; the caller receives null instead.
		if(c.isFinishing()) return null;
		
		Dialog dlg = DialogFactory.create(c, 750, 1334);
		ShareDialogView v = new ShareDialogView(c);
		v.setShareParams(params);
		ShareDialogView.setDialog(dlg);
		dlg.setContentView(v);
		dlg.show();

		return dlg;
	}
	
	public static Dialog showShareDialogWithCallback(
			final Activity c,
			final ShareParams params,
			final Function1<String, Unit> callback) {
		if(c == null) return null;
		if(c.isFinishing()) return null;
		
		Dialog dlg = DialogFactory.create(c, 750, 1334);
		ShareTaskDialogView v = new ShareTaskDialogView(c);
		v.setShareTransactionGenerateListener(callback);
		v.setShareParams(params);
		ShareTaskDialogView.setDialog(dlg);
		dlg.setContentView(v);
		dlg.show();

		return dlg;
	}
	
}
