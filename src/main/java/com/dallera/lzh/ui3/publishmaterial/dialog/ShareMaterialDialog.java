/*
 * Builds the body of a material-sharing dialog. As soon as it is constructed, it copies the
 * material text, plus a commodity link when one exists, to the clipboard. It then downloads the
 * video and images on an IO thread, writes each to a file and scans the files into the gallery. On
 * success, the main thread shows a message, shows the static currentDialog and locks both
 * checkboxes checked. Any button click dismisses currentDialog, and the two share buttons first
 * open WeChat. setDialog has to supply the dialog before a save completes. Detaching clears that
 * static field and cancels a running save.
 */
package com.dallera.lzh.ui3.publishmaterial.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.talrelin.fastandroiddev3.base.utils.ToastUtils;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.talrelin.fastkotlin.user.login.WechatLogin;
import com.dallera.common.data.NetConfig;
import com.dallera.lzh.R;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.model.PublishMaterialInfo;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;
import io.reactivex.ObservableOnSubscribe;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import top.talrator.cache.ImageApi;
import top.talrator.ui.LoadingDialog;
import top.talrator.utils.AndroidUtils;
import top.talrator.utils.ImageFiles;

/**
 * 素材分享弹窗
 */
public class ShareMaterialDialog extends LinearLayout implements View.OnClickListener {

    /**
     * Static and shared by every instance. setDialog sets it, onDetachedFromWindow clears it, and
     * the save callback and click handling use it.
     */
    public static Dialog currentDialog;

    private CheckBox copyTextCheckBox;
    private CheckBox savePicCheckBox;
    private WechatLogin wxShareHelper;

    /**
     * Stores the dialog and stretches its window to full width with content height.
     */
    public static void setDialog(Dialog dialog) {
        currentDialog = dialog;
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private Disposable saveDisposable;
    /**
     * The clipboard copy runs on the calling thread before any download starts.
     */
    private void saveImages() {
        if (material == null) {
            return;
        }

        ImageApi imageApi = ApiManager.create(ImageApi.class);
        final ArrayList<Call<ResponseBody>> calls = new ArrayList<>();
        // The movie is queued before the images, so it is downloaded and listed first.
        if (!TextUtils.isEmpty(material.getMovieUrl())) {
            calls.add(imageApi.download(NetConfig.getHttpImgUrl(material.getMovieUrl())));
        }
        ArrayList<String> imgUrlList = material.getImgUrlList();
        if (imgUrlList != null && !imgUrlList.isEmpty()) {
            for (String url : imgUrlList) {
                calls.add(imageApi.download(NetConfig.getHttpImgUrl(url)));
            }
        }
        if (material != null) {
            StringBuilder builder = new StringBuilder();
            builder.append(material.getText());
            // The link is only added when a commodity id exists. It reads the user id from
            // UserSession.getUser().
            if (!TextUtils.isEmpty(material.getCommodityId())) {
                builder.append("\n");
                builder.append(NetConfig.host());
                builder.append("/module/commodityDetail.html?commodityId=");
                builder.append(material.getCommodityId());
                builder.append("&parentUserId=");
                builder.append(UserSession.getUser().userId);
            }
            AndroidUtils.INSTANCE.copyToClipboard(builder.toString());
        }
        // With nothing to download, only the text is copied, and the checkboxes are locked without
        // a loading dialog.
        if (!calls.isEmpty()) {
            final LoadingDialog loadingDialog = new LoadingDialog(getContext());
            loadingDialog.setMessage("正在保存图片");
            loadingDialog.show();
            saveDisposable = io.reactivex.Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                    // There is one slot per call. picIndex advances only when a file was created,
                    // so slots after a missing file stay null.
                    String[] pics = new String[calls.size()];
                    int picIndex = 0;
                    for (Call<ResponseBody> call : calls){
                        // Runs synchronously on the IO thread. A non-2xx response throws, which
                        // ends the loop and runs the error consumer.
                        Response<ResponseBody> response = call.execute();
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code());
                        }
                        // The file name is derived from the encoded path of the request URL.
                        String fileName = ImageFiles.INSTANCE.getFileName(call.request().url().encodedPath());
                        File file = ImageFiles.INSTANCE.createFile(fileName);
                        // Write errors are rethrown from here, so the save fails instead of listing
                        // the path.
                        writeResponseToFile(response, file);
                        if (file != null) {
                            pics[picIndex] = file.getAbsolutePath();
                            picIndex++;
                        }
                    }
                    // Every file is scanned after all downloads succeed, so one failure means
                    // nothing is scanned.
                    ImageFiles.INSTANCE.scanToGallery(getContext().getApplicationContext(), pics);
                    emitter.onNext(true);
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) {
                    //保存成功
                    ToastUtils.show("文案已复制，图片已保存到相册");
                    // Shows the shared dialog again after saving. This needs setDialog to have
                    // been called before the save finishes.
                    currentDialog.show();
                    disableCheckBoxes();
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    //保存失败
                    ToastUtils.show("图片保存异常");
                }
            });
        } else {
            ToastUtils.show("文案已复制");
            disableCheckBoxes();
        }
    }

    /**
     * Marks both steps as done and stops the user from unchecking them.
     */
    private void disableCheckBoxes() {
        copyTextCheckBox.setChecked(true);
        savePicCheckBox.setChecked(true);
        copyTextCheckBox.setEnabled(false);
        savePicCheckBox.setEnabled(false);
    }

    /**
     * A null file or a null body skips the write without an error.
     */
    private void writeResponseToFile(Response<ResponseBody> response, File file) {
        if (file == null) {
            return;
        }
        if (response.body() != null) {
            InputStream inputStream = response.body().byteStream();
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                BufferedInputStream bis = new BufferedInputStream(inputStream);
                byte[] buffer = new byte[1024];
                int len;
                // Copies the body in 1024-byte chunks until read returns -1.
                while ((len = bis.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    fos.flush();
                }
                fos.close();
                bis.close();
                inputStream.close();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            } catch (IOException e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            } finally {
                // The streams are closed again on every path. closeQuietly ignores failures from a
                // second close.
                closeQuietly(fos);
                closeQuietly(inputStream);
            }
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    private PublishMaterialInfo material;
    public ShareMaterialDialog(Context context, PublishMaterialInfo info) {
        super(context);
        inflate(getContext(), R.layout.share_material_dialog, this);

        // The two share buttons are optional in the layout, but the close button is always looked
        // up and wired.
        if (findViewById(R.id.share_wx_circle) != null) {
            findViewById(R.id.share_wx_circle).setOnClickListener(this);
        }

        if (findViewById(R.id.share_wx) != null) {
            findViewById(R.id.share_wx).setOnClickListener(this);
        }

        copyTextCheckBox = findViewById(R.id.cb_copy_text);
        savePicCheckBox = findViewById(R.id.cb_save_pic);
        findViewById(R.id.iv_close).setOnClickListener(this);
        wxShareHelper = new WechatLogin();
        // The context must be an Activity, or this cast throws ClassCastException.
        wxShareHelper.attach((Activity) context);
        material = info;
        // Saving starts as part of construction, so copying and downloading begin before the view
        // is shown.
        saveImages();
    }

    @Override
    public void onClick(View v) {
        handleClick(v.getId());
    }

    protected void handleClick(final int viewId) {
        switch (viewId) {
            case R.id.share_wx_circle:
                // 朋友圈分享
                shareToWeChat(false);
                break;

            case R.id.share_wx:
                // 微信分享
                shareToWeChat(true);
                break;

            case R.id.iv_close:

                break;

            default:
                break;
        }

        // Every click, including close and unknown ids, dismisses the shared dialog if one is set.
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
    }

    public void shareToWeChat(Boolean aBoolean) {
        // The WeChat app is opened only when the helper has an api instance.
        IWXAPI wxapi = wxShareHelper.getApi();
        if (wxapi != null) {
            wxapi.openWXApp();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clears the static dialog and cancels a running save, so its callbacks do not run after
        // detach.
        currentDialog = null;
        if (saveDisposable != null && !saveDisposable.isDisposed()) {
            saveDisposable.dispose();
        }
        super.onDetachedFromWindow();
    }
}
