package com.dallera.lzh.api;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.google.gson.Gson;
import com.talrelin.fastandroiddev.net.HttpRequests;
import com.talrelin.fastandroiddev.net.RequestBuilder;
import com.talrelin.fastandroiddev.net.ResponseCallback;
import com.dallera.common.data.NetConfig;
import com.dallera.common.model.UpdateModel;
import com.dallera.lzh.ui.widget.UpdateDialog;

/**
 * Version check and the promotion shown at start, on the old request stack.
 */
public class VersionApi {

    /**
     * Sends this build's version code; the reply holds a version only when a newer one exists,
     * which opens the update dialog. showNoUpdate also tells the user when there is none.
     */
    public static void check(final Activity activity, final boolean showNoUpdate) {
        int versionCode;
        try {
            versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        RequestBuilder builder = RequestBuilder.create(null, NetConfig.host() + "/version/check.do").addParam("versionCode", versionCode);
        HttpRequests.send(builder, new ResponseCallback() {
            @Override
            public void onSuccess(String json, String url) {
                UpdateModel model = new Gson().fromJson(json, UpdateModel.class);
                if (model != null && model.version != null) {
                    UpdateDialog.show3(activity, model.version);
                } else if (showNoUpdate) {
                    Toast.makeText(activity, "已是最新版本", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int code, String msg, String url) {
            }
        });
    }

    /**
     * 活动弹窗
     */
    public static boolean requestPromotionView(final String promotionId, final ResponseCallback callback) {
        RequestBuilder builder = RequestBuilder.create(null, NetConfig.host() + "/promotion/view.do").addParam("promotionId", promotionId);
        return HttpRequests.send(builder, callback);
    }
}
