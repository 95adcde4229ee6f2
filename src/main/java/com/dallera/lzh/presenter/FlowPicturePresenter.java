/*
 * Drives the full-screen flow picture viewer for its hosting activity. It reads the current image
 * and the loaded flow detail from that activity and writes into its FlowDetailBinding2 views. The
 * activity forwards UI events here: toggling the overlay, saving or opening the current image,
 * liking, sharing, opening comments and closing. Saving downloads and writes the image on a
 * background task, then reports the outcome with a toast. Liking sends a collect request and, only
 * when the server reports success, adjusts the shown count and icon from the locally known
 * collected state. Most public methods first check the activity, binding or flow they need and
 * return silently when one is missing.
 */
package com.dallera.lzh.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.bumptech.glide.Glide;
import com.talrelin.fastandroiddev3.base.utils.BaseAsyncTask;
import com.talrelin.fastandroiddev3.base.utils.FileUtils;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.talrelin.fastandroiddev3.base.utils.ToastUtils;
import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;
import com.dallera.common.bean.Link;
import com.dallera.common.data.NetConfig;
import com.dallera.common.model.FlowDetailModel;
import com.dallera.common.model.HttpResultModel;
import com.dallera.lzh.R;
import com.dallera.lzh.bean.ShareParams;
import com.dallera.lzh.binding.FlowDetailBinding2;
import com.dallera.lzh.ui.widget.ShareDialogView;
import com.dallera.lzh.ui2.activity.CommentListActivity;
import com.dallera.lzh.ui2.activity.FlowPictureActivity;
import com.dallera.lzh.util.LinkRouter;
import com.dallera.lzh.util.ShareDialogs;
import com.dallera.lzh.utils.CollectHelper;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FlowPicturePresenter {

    private FlowPictureActivity activity;

    public FlowPicturePresenter(FlowPictureActivity activity) {
        this.activity = activity;
    }

    /**
     * 判断 图片上部 指示信息是否需要隐藏或显示
     */
    public void toggleOverlay() {
        if (activity == null || activity.binding == null) {
            return;
        }
        // The info layout's current visibility drives all four changes. When it is visible, the
        // info layout, index text and bottom bar are hidden and the title bar is shown; when it is
        // hidden, the reverse happens. So the title bar always ends up opposite to the other
        // three.
        int visible = ((FlowDetailBinding2) activity.binding).infoLayout.getVisibility();
        ((FlowDetailBinding2) activity.binding).infoLayout.setVisibility(visible == View.VISIBLE ? View.GONE : View.VISIBLE);
        ((FlowDetailBinding2) activity.binding).indexText.setVisibility(visible == View.VISIBLE ? View.GONE : View.VISIBLE);
        ((FlowDetailBinding2) activity.binding).commonBottom.flowDetailBottom.setVisibility(visible == View.VISIBLE ? View.GONE : View.VISIBLE);
        ((FlowDetailBinding2) activity.binding).titleBarLayout.setVisibility(visible == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    /**
     * 保存图片
     */
    public void saveImage () {
        FlowDetailModel.ImgsEntity entity = null;
        if (activity != null) {
            entity = activity.getCurrentImage();
        }
        if (entity == null) {
            return;
        }
        // The click is tracked before the download starts, so it is recorded even if saving later
        // fails.
        AccessTracker.trackClick(new TrackParams().appendFrom("q7729").setType("q7729").setView("m4895")
                .setId(entity.linkId));
        // The entity is copied into a final local so the anonymous task can read it.
        final FlowDetailModel.ImgsEntity imgEntity = entity;
        new BaseAsyncTask<Integer, Integer, String>() {
            @Override
            protected String doInBackground(Integer... integers) {
                // Runs on the background thread because saveImageFile blocks on Glide's download;
                // the stored URL is first made absolute by LinkRouter.
                return saveImageFile(LinkRouter.toAbsoluteUrl(imgEntity.imgUrl));
            }

            @Override
            protected void onPostExecute(String result) {
                // A null result means saveImageFile caught an exception; otherwise the result is
                // the written file path.
                if (result == null) {
                    ToastUtils.show("图片保存失败");
                } else {
                    ToastUtils.show("图片已保存到 " + result);
                }
            }
        }.execute();
    }

    private String saveImageFile(String url) {
        try {
            // The blocking get() waits for the download, which is why this must run off the main
            // thread. Passing Integer.MIN_VALUE for both sizes is Glide's marker for the original
            // image size.
            Bitmap bitmap = (Bitmap) Glide.with(activity).load(url).asBitmap()
                    .into(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            String path = FileUtils.getDirPath("image") + "/image/";
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            // The file name is the current time in milliseconds, so a save at millis 1234 writes
            // path + "1234.jpg".
            String imageName = System.currentTimeMillis() + ".jpg";
            String imagePath = path + imageName;
            FileUtils.saveBitmap(bitmap, imagePath);

            //保存成功后 的通知动作
            if (activity == null) {
                return imagePath;
            }
            // Inserting into MediaStore and sending a scan broadcast make the new file visible to
            // gallery apps. When the activity is gone, the file is still kept and its path
            // returned without this step.
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), imagePath, imageName, null);
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(imagePath))));
            return imagePath;
        } catch (Exception e) {
            // Any failure in the download, directory creation or write ends here, and the null
            // return makes the caller show the failure toast.
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 打开图片对应关联的跳转
     */
    public void openLink () {
        FlowDetailModel.ImgsEntity entity = null;
        if (activity != null) {
            entity = activity.getCurrentImage();
        }
        if (entity == null || activity == null) {
            return;
        }
        // Only linkId and linkType are copied from the image; LinkRouter decides the target page
        // from them.
        Link link = new Link();
        link.setLinkId(entity.linkId);
        link.setLinkType(entity.linkType);

        LinkRouter.dispatchLinkForActivity(new TrackParams().appendFrom("q7729")
                .setType("q7729").setId(entity.linkId), activity, link);
    }

    public void bindInfo (FlowDetailModel.ImgsEntity entity, String time) {

        if (activity == null || activity.binding == null || entity == null) {
            return;
        }
        ((FlowDetailBinding2) activity.binding).descText.setText(entity.content);
        ((FlowDetailBinding2) activity.binding).indexText.setText(time);
        ((FlowDetailBinding2) activity.binding).indexText2.setText(time);
        // The button is shown only when linkId is non-empty and linkType is positive. For example,
        // linkId "12" with linkType 0 hides it.
        boolean visible = !StringUtils.isEmpty(entity.linkId) && entity.linkType > 0;
        ((FlowDetailBinding2) activity.binding).saveButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void toggleLike(FlowDetailModel detailModel) {
        if (activity == null || activity.binding == null || detailModel == null || detailModel.flow == null) {
            return;
        }
        // Type 6 is the same value refreshLikeIcon and updateCollectCount pass to
        // LinkRouter.isCollected, so these calls must stay in step.
        CollectHelper.toggleCollect(6, detailModel.flow.flowId, new Callback<HttpResultModel>() {
            @Override
            public void onResponse(Call<HttpResultModel> call, Response<HttpResultModel> response) {
                if (response != null && response.body() != null && response.body().success()) {
                    // The count and icon change only on a successful response; failures are
                    // ignored without any message.
                    updateCollectCount();
                }
            }

            @Override
            public void onFailure(Call<HttpResultModel> call, Throwable t) {
            }
        });
    }

    public void share () {
        if (activity == null || activity.flowDetail == null || activity.flowDetail.flow == null) {
            return;
        }

        AccessTracker.trackClick(new TrackParams().appendFrom("q7729").setType("q7729")
                .setView("y0892").setIdNumber(activity.flowDetail.flow.flowId));

        ShareParams shareParams = new ShareParams(activity);
        // For flowId 42 the shared page is NetConfig.H5Host() +
        // "/album/share/album-share.html?flowId=42".
        shareParams.setShareUrl(NetConfig.H5Host() + "/album/share/album-share.html?flowId=" + activity.flowDetail.flow.flowId);
        shareParams.setTitle(activity.flowDetail.flow.flowTitle);
        shareParams.setImageUrl(LinkRouter.toAbsoluteUrl(activity.flowDetail.flow.shareImg));
        shareParams.setContent(activity.flowDetail.flow.flowDesc);
        shareParams.setShareListener(new ShareDialogView.ShareCallback() {
        });
        ShareDialogs.showShareDialog(activity, shareParams);
    }

    public void refreshLikeIcon() {
        if (activity == null || activity.binding == null || activity.flowDetail == null || activity.flowDetail.flow == null) {
            return;
        }
        boolean isLike = LinkRouter.isCollected(6, Long.valueOf(activity.flowDetail.flow.flowId));

        ((FlowDetailBinding2) activity.binding).commonBottom.collectImage.setImageResource(isLike ? R.mipmap.like_red : R.mipmap.like_white);
    }

    public void close() {
        if (activity != null) {
            activity.finish();
        }
    }

    private void updateCollectCount() {
        if (activity == null || activity.binding == null || activity.flowDetail == null || activity.flowDetail.flow == null) {
            return;
        }
        // Reads the collected state after the toggle succeeded and moves the count one step in
        // that direction. With collect at 10, a now-collected flow shows 11 and an uncollected one
        // shows 9.
        boolean isLike = LinkRouter.isCollected(6, Long.valueOf(activity.flowDetail.flow.flowId));
        activity.flowDetail.flow.collect += (isLike ? 1 : -1);
        ((FlowDetailBinding2) activity.binding).commonBottom.collectCountText.setText(activity.flowDetail.flow.collect + "");

        ((FlowDetailBinding2) activity.binding).commonBottom.collectImage.setImageResource(isLike ? R.mipmap.like_red : R.mipmap.like_white);

    }

    public void openComments(FlowDetailModel detailModel) {
        if (activity == null || detailModel == null || detailModel.flow == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // CommentListActivity receives the "type" and "id" keys to decide which comments to list.
        bundle.putInt("type", 101);
        bundle.putLong("id", detailModel.flow.flowId);
        LinkRouter.startPage(activity, CommentListActivity.class, bundle);

        AccessTracker.trackFlow(new TrackParams().appendFrom("q7729").setType("q7729")
                .setView("g1166").setIdNumber(detailModel.flow.flowId));
    }

    public void onPause() {
    }

}
