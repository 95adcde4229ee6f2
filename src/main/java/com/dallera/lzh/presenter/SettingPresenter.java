/*
 * Backs the settings screen. The constructor starts two background tasks: one shows the size of
 * the external cache folder, the other reads the stored push preference into the toggle. It then
 * wires the toggle so that each change is saved and applied to push. The class also runs the
 * version check, opens the about page, clears caches and then recounts the size, and logs out.
 * Background results touch views only after null checks on the activity and its binding.
 */
package com.dallera.lzh.presenter;

import android.content.Intent;

import com.talrelin.fastandroiddev3.base.utils.BaseAsyncTask;
import com.talrelin.fastandroiddev3.base.utils.FileUtils;
import com.talrelin.fastandroiddev3.base.utils.MapNavigation;
import com.talrelin.fastandroiddev3.base.utils.ToastUtils;
import com.dallera.common.contentprovider.CacheStore;
import com.dallera.lzh.R;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.api.VersionApi;
import com.dallera.lzh.promotion.PlaceholderModel;
import com.dallera.lzh.util.LinkRouter;
import com.dallera.lzh.ui.widget.ToggleButton;
import com.dallera.lzh.ui2.activity.AboutUsActivity;
import com.dallera.lzh.ui2.activity.SettingActivity;
import com.dallera.lzh.ui3.login.NewLoginActivity;
import com.dallera.lzh.utils.JPushHelper;
import com.dallera.pictureselector.lib.cache.PictureCacheManager;

import java.io.File;

public class SettingPresenter {

    private SettingActivity activity;

    public SettingPresenter(SettingActivity activity) {
        this.activity = activity;
        showCacheSize();
        loadPushSetting();
        bindPushToggle();
    }

    private void showCacheSize() {
        new BaseAsyncTask<Integer, Integer, String>() {
            @Override
            protected String doInBackground(Integer... integers) {
                // Bytes become megabytes by dividing twice by 1024, so 3,145,728 bytes gives 3.0
                // before formatDecimal formats it and "M" is appended.
                return MapNavigation.formatDecimal(FileUtils.getFolderSize(activity.getExternalCacheDir()) / 1024.0 / 1024.0) + "M";
            }

            @Override
            protected void onPostExecute(String s) {
                if (activity != null && activity.binding != null && activity.binding.cacheSizeText != null) {
                    activity.binding.cacheSizeText.setText(s);
                }
            }
        }.execute();
    }

    private void loadPushSetting() {
        new BaseAsyncTask<Integer, Integer, Boolean>() {

            @Override
            protected Boolean doInBackground(Integer... integers) {
                // Only the exact stored text "true" counts as disabled; a missing or different
                // value leaves the toggle on.
                return "true".equals(CacheStore.get("push_disabled"));
            }

            @Override
            protected void onPostExecute(Boolean disabled) {
                if (disabled == null || activity == null || activity.binding == null || activity.binding.pushToggle == null) {
                    return;
                }
                // The toggle shows the inverse of the stored flag.
                if (disabled) {
                    activity.binding.pushToggle.setToggleOff();
                } else {
                    activity.binding.pushToggle.setToggleOn();
                }
            }
        }.execute();
    }

    private void bindPushToggle() {
        if (activity == null || activity.binding == null || activity.binding.pushToggle == null) {
            return;
        }
        activity.binding.pushToggle.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // The inverse of the toggle is stored, matching the read in loadPushSetting, and
                // push is switched to the new state right away.
                CacheStore.put("push_disabled", !on);
                JPushHelper.setPushEnabled(on);
            }
        });
    }

    public void openSecurityPage() {
        if (activity == null) {
            return;
        }
        // Runs the version check, with true as its second argument, rather than opening a page.
        VersionApi.check(activity, true);
    }

    public void openAboutUs() {
        LinkRouter.startPage(activity, AboutUsActivity.class, null);
    }

    public void clearCache() {
        new BaseAsyncTask<Integer, Integer, Integer>() {

            @Override
            protected Integer doInBackground(Integer... integers) {
                File file = activity.getExternalCacheDir();
                // getExternalCacheDir returns null when external storage is unavailable; in that
                // case only the picture cache is cleared.
                if (file != null) {
                    FileUtils.deleteFile(file.getAbsolutePath());
                }
                PictureCacheManager.clearCache(activity);
                // The base class's result is returned; onPostExecute does not use it.
                return super.doInBackground(integers);
            }

            @Override
            protected void onPostExecute(Integer integer) {
                // A new size task runs so the label shows what remains after the delete.
                showCacheSize();
                ToastUtils.show(R.string.clear_cache_success);
            }
        }.execute();
    }

    public void logout() {
        UserSession.logout();
        // The event is posted after the session is cleared. The login screen is then started
        // before settings finishes.
        de.greenrobot.event.EventBus.getDefault().post(new PlaceholderModel());
        if (activity != null) {
            activity.startActivity(new Intent(activity, NewLoginActivity.class));
            activity.finish();
        }
    }
}
