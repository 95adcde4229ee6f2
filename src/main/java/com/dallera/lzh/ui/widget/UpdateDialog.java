/*
 * Shows an app update prompt built from an UpdateModel.Version. On tap it downloads the package
 * with a notification and animates an updating label, then offers to install. The static
 * isUpdating flag stops a second prompt from opening while one is showing and is reset on each
 * path that closes it. A forced version hides the later button and swallows keys, so back presses
 * go through a double-press exit that shuts down the app. The handler field drives the dot
 * animation and is stopped by cancel or by either download callback.
 */
package com.dallera.lzh.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.talrelin.fastandroiddev.base.ActivityCollector;
import com.talrelin.fastandroiddev3.app.AppLifecycle;
import com.talrelin.fastandroiddev3.base.utils.InstallUtils;
import top.talrator.utils.LogUtils;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import top.talrator.utils.DateUtils;
import com.talrelin.fastandroiddev3.base.utils.ToastUtils;
import com.talrelin.fastandroiddev3.base.utils.UserUtils;
import com.dallera.common.model.UpdateModel;
import com.dallera.lzh.R;
import com.dallera.lzh.event.AppExitEvent;
import com.dallera.lzh.utils.ActivityStack;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.talrelin.fastandroiddev3.net.FileDownloader;

public class UpdateDialog extends Dialog {

    /**
     * Counts animation ticks; only its value modulo 4 picks the label.
     */
    private int dotCount = 0;
    private TextView explainText, updateNowText;
    private Handler handler;
    private FileDownloader downloader;
    /**
     * Seconds timestamp of the last back press that showed the exit prompt; starts at 0.
     */
    private long lastBackPressTime;

    /**
     * Cycles four labels of equal length, one per second; for example, tick 5 gives 5 % 4 = 1, one
     * dot. It reposts itself only while handler is non-null, so clearing or nulling the handler
     * stops it.
     */
    private Runnable dotAnimation = new Runnable() {
        @Override
        public void run() {
            if (updateNowText == null) return;
            switch (dotCount % 4) {
                case 0:
                    updateNowText.setText("更新中   ");
                    break;
                case 1:
                    updateNowText.setText("更新中.  ");
                    break;
                case 2:
                    updateNowText.setText("更新中.. ");
                    break;
                case 3:
                    updateNowText.setText("更新中...");
                    break;
            }
            dotCount++;
            if (handler != null) {
                handler.postDelayed(dotAnimation, 1000);
            }
        }
    };
    /**
     * Becomes true only when the constructor actually showed the dialog; each close path resets it
     * to false.
     */
    private static boolean isUpdating;

    public static void show3(final Activity activity, UpdateModel.Version version) {

        if (null == version) return;

        // Double-checked under the class lock so two simultaneous calls cannot both build a
        // dialog. If show was skipped or threw, isShowing returns false and a later call can try
        // again.
        if (!isUpdating) {
            synchronized (UpdateDialog.class) {
                if (!isUpdating) {
                    isUpdating = new UpdateDialog(activity, version).isShowing();
                }
            }
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        // Removing all callbacks and nulling the handler stops the dot animation from reposting on
        // a closed dialog.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
    }

    private UpdateDialog(final Activity activity, final UpdateModel.Version version) {
        super(activity, R.style.updateDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_to_update);
        explainText = (TextView) findViewById(R.id.tv_explain);
        updateNowText = (TextView) findViewById(R.id.updateNow);

        updateNowText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // A finished download leaves its file in place, so a later tap installs it
                // directly instead of downloading again.
                if (downloader != null && downloader.getFile().exists()) {
                    InstallUtils.install(downloader.getFile(), activity);
                    return;
                }

                // Stays disabled until a download callback re-enables it, so repeated taps do not
                // start parallel downloads.
                view.setClickable(false);
                final CharSequence originalText = updateNowText.getText();
                String path = version.getVersionFilePath();
                // An invalid package URL closes the prompt and frees the flag instead of starting
                // a download.
                if (!UserUtils.isUrl(path)) {
                    isUpdating = false;
                    cancel();
                    return;
                }
                downloader = FileDownloader.create(path, null);
                downloader.setSilent(false)
                  .setNotification("正在下载", "正在下载新版5+小铺 ", R.mipmap.ic_launcher);

                downloader.setAutoInstall(true)
                  .enqueue(new Callback<ResponseBody>() {
                      @Override
                      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                          view.setClickable(true);
                          activity.runOnUiThread(new Runnable() {
                              @Override
                              public void run() {
                                  if (null != handler) {
                                      handler.removeCallbacksAndMessages(null);
                                  }
                                  // The label now reads install, and the next tap takes the
                                  // install branch at the top if the file exists.
                                  updateNowText.setText("立即安装");
                              }
                          });
                      }

                      @Override
                      public void onFailure(Call<ResponseBody> call, Throwable t) {
                          view.setClickable(true);
                          activity.runOnUiThread(new Runnable() {
                              @Override
                              public void run() {
                                  if (null != handler) {
                                      handler.removeCallbacksAndMessages(null);
                                  }
                                  // Dropping the downloader makes the next tap start a fresh
                                  // download; the saved label is restored.
                                  downloader = null;
                                  updateNowText.setText(originalText);
                                  ToastUtils.show("下载失败，请重试");
                              }
                          });
                      }
                  });

                // Once downloading starts, the later button is hidden in both cases, because a
                // forced version already hid it.
                if (!version.isForced()) {
                    findViewById(R.id.updateLater).setVisibility(View.GONE);
                }
                // Created inside the click listener, so it posts the animation on the main thread.
                handler = new Handler();
                handler.post(dotAnimation);
            }
        });

        /* close view */
        if (version.isForced()) {
            findViewById(R.id.updateLater).setVisibility(View.GONE);
            setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {

                    // Returning true for every key consumes them all, so back never dismisses a
                    // forced prompt; only the back release reaches handleBackPress.
                    if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP)
                        handleBackPress();

                    return true;
                }
            });
        } else {
            findViewById(R.id.updateLater).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isUpdating = false;
                    cancel();
                }
            });
        }

        setExplainText(version.getDesc());
        setCanceledOnTouchOutside(false);
        // Not shown for a finishing activity, and a failure in show is only printed, leaving
        // isShowing false for show3.
        if (!activity.isFinishing()) {
            try {
                show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void handleBackPress() {

        LogUtils.logWithTag("===update===", "onBackPress...");

        final long now = DateUtils.getCurrentTimeSeconds();

        // For example, a press at 100 s is recorded; another at 103 s gives 98, which is not above
        // 100, so the app exits; one at 106 s gives 101 and only prompts again. The first press
        // always prompts because the stored time starts at 0.
        if (now - 5L > lastBackPressTime) {
            this.lastBackPressTime = now;
            ToastUtils.show("再点击一次将退出应用");
        } else {
            // Exit order: close the prompt, post the exit event on the event bus, then clear and
            // finish the tracked activities.
            isUpdating = false;
            cancel();
            de.greenrobot.event.EventBus.getDefault().post(new AppExitEvent());
            ActivityCollector.clear();
            AppLifecycle.exit();
            ActivityStack.finishAll();
        }
    }

    private UpdateDialog setExplainText(String newExplainStr) {
        // A null or empty description, or the literal text null, keeps the layout's default text.
        if (explainText == null || StringUtils.isEmpty(newExplainStr) || newExplainStr.equals("null")) return this;
        explainText.setText(newExplainStr);
        return this;
    }
}
