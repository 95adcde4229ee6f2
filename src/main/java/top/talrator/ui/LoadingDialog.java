package top.talrator.ui;

import android.content.Context;

import com.talrelin.fastandroiddev3.ui.ProgressDialog;

/**
 * The framework's progress dialog, with its message also given as a string resource.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, String message) {
        super(context, message);
    }

    public LoadingDialog(Context context, int textRes) {
        super(context);
        setTextRes(textRes);
    }

    public void setTextRes(int textRes) {
        setMessage(getContext().getString(textRes));
    }
}
