/*
 * Handles the actions on a topic detail screen: giving each comment a random background, rendering
 * a comment into an off-screen share card with a QR code and sharing it as an image, sharing the
 * topic link, opening the comment editor, liking comments, and trimming long text. Two lookup
 * tables pair six color resources and six background drawables with the same six hex strings. The
 * rendered share image stays in shareBitmap until recycleBitmap frees it. Clicks and page flows
 * are reported to the tracker.
 */
package com.dallera.lzh.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talrelin.fastandroiddev.qrcode.QRCodeEncoder;
import com.talrelin.fastandroiddev3.IApplication;
import com.talrelin.fastandroiddev3.base.utils.MapNavigation;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.talrelin.fastandroiddev3.base.utils.ToastUtils;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.common.data.NetConfig;
import com.dallera.lzh.R;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.api.TopicApi;
import com.dallera.lzh.bean.ShareParams;
import com.dallera.lzh.util.LinkRouter;
import com.dallera.lzh.util.ShareDialogs;
import com.dallera.lzh.model.TopicDetailsModel;
import com.dallera.lzh.ui.widget.ShareDialogView;
import com.dallera.lzh.ui2.activity.TopicDetailsActivity;
import com.dallera.lzh.ui2.activity.TopicDetailsCommentActivity;
import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;

import java.util.Random;

public class TopicDetailsPresenter {

    private TopicDetailsActivity activity;
    private Random random = new Random();
    /**
     * Maps a color resource id to its hex string.
     */
    private SparseArray<String> colorMap = new SparseArray<>();
    private Animation likeAnimation;
    /**
     * Maps a background drawable id to a hex string copied from colorMap.
     */
    private SparseArray<String> drawableMap = new SparseArray<>();
    /**
     * Holds the latest rendered share image until recycleBitmap releases it.
     */
    private Bitmap shareBitmap;

    public TopicDetailsPresenter(TopicDetailsActivity activity) {
        this.activity = activity;
        colorMap.put(R.color.color_93A3D8, "#93A3D8");
        colorMap.put(R.color.color_CDE2B2, "#CDE2B2");
        colorMap.put(R.color.color_EECCB5, "#EECCB5");
        colorMap.put(R.color.color_E6E29D, "#E6E29D");
        colorMap.put(R.color.color_EBA497, "#EBA497");
        colorMap.put(R.color.color_D8DBD9, "#D8DBD9");

        drawableMap.put(R.drawable.bg_93a3d8, colorMap.get(R.color.color_93A3D8));
        drawableMap.put(R.drawable.bg_cde2b2, colorMap.get(R.color.color_CDE2B2));
        drawableMap.put(R.drawable.bg_eeccb5, colorMap.get(R.color.color_EECCB5));
        drawableMap.put(R.drawable.bg_e6e29d, colorMap.get(R.color.color_E6E29D));
        drawableMap.put(R.drawable.bg_eba497, colorMap.get(R.color.color_EBA497));
        drawableMap.put(R.drawable.bg_d8dbd9, colorMap.get(R.color.color_D8DBD9));
        // Loaded once and reused for every like tap.
        likeAnimation = AnimationUtils.loadAnimation(activity, R.anim.like_anim);
    }

    /**
     *  根据cell随机取出颜色-没有颜色则生成
     */
    public int pickCommentColor(TopicDetailsModel.CommentListEntity entity) {
        if (entity == null) {
            return R.color.color_93A3D8;
        }
        // Needs all six entries, because nextInt(6) below may pick any index from 0 to 5.
        if (drawableMap == null || drawableMap.size() < 6) {
            return R.color.color_93A3D8;
        }
        // A nonzero colorAddress means a background was already picked, so a comment keeps the
        // same background each time it is bound. Zero means none has been picked yet.
        if (entity.colorAddress != 0) {
            return entity.colorAddress;
        }
        // The index is saved on the entity for shareCommentImage, and the drawable id at that
        // index becomes colorAddress. SparseArray keeps its keys in ascending order, so index 0 is
        // the smallest drawable id, not the first one added.
        int num = random.nextInt(6);
        entity.setNum(num);
        entity.colorAddress = drawableMap.keyAt(num);
        return entity.colorAddress;
    }

    /**
     * 生成图片并分享
     */
    public void shareCommentImage(TopicDetailsModel.CommentListEntity entity) {
        if (activity == null || entity == null) {
            return;
        }
        activity.binding.rlShare.setDrawingCacheEnabled(true);

        // A 140 by 140 QR code for the topic's web page, with topicId as the query parameter.
        Bitmap qrcode = new QRCodeEncoder(activity, 140, 140)
                .encode(NetConfig.H5Host() + "/module/topic.html?topicId="+activity.topicId);
        if (activity == null || activity.binding == null || qrcode == null || activity.binding.ivCommentShareBiao == null || activity.binding.rlShare == null) {
            return;
        }
        // The card background uses the index saved by pickCommentColor, read as a position in
        // colorMap's ascending keys.
        activity.binding.tvTopicDetailsShareBg.setBackgroundColor(activity.getResources().getColor(colorMap.keyAt(entity.getNum())));
        activity.binding.tvTopic.setText(entity.comment);
        activity.binding.shareNicknameText.setText(UserSession.getNickName());
        activity.binding.tvTopic.setHorizontallyScrolling(false);
        // Builds "by <nickname> | <count>人赞", with the support count formatted by
        // LinkRouter.formatStringCount.
        activity.binding.shareSupportText.setText("by "+entity.nickName+" | "+LinkRouter.formatStringCount(entity.support)+"人赞");
        activity.binding.ivCommentShareBiao.setImageBitmap(qrcode);
        // The card is measured and laid out at full screen width and height with EXACTLY specs, so
        // it has a size to be drawn at even though it is not laid out on screen.
        activity.binding.rlShare.measure(View.MeasureSpec.makeMeasureSpec(
                MapNavigation.getScreenWidth(IApplication.getInstance()),
                View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(
                        MapNavigation.getScreenHeight(IApplication.getInstance()),
                        View.MeasureSpec.EXACTLY));
        activity.binding.rlShare.layout(0, 0, activity.binding.rlShare.getMeasuredWidth(),
                activity.binding.rlShare.getMeasuredHeight());
        activity.binding.rlShare.buildDrawingCache();
        shareBitmap = activity.binding.rlShare.getDrawingCache();
        if (shareBitmap == null) {
            return;
        }
        shareBitmap = Bitmap.createBitmap(shareBitmap);
        if (shareBitmap == null) {
            return;
        }
        Canvas canvas = new Canvas(shareBitmap);
        // A white fill is applied first, so transparent parts of the card come out white in the
        // image.
        canvas.drawColor(Color.WHITE);
        activity.binding.rlShare.draw(canvas);

        // Caching is switched off and the cache destroyed once the card has been drawn into the
        // bitmap.
        activity.binding.rlShare.setDrawingCacheEnabled(false);
        clearDrawingCache();
        shareBitmapImage(shareBitmap);
        AccessTracker.trackClick(new TrackParams().appendFrom("x4009.t3002").setView("n2004").setType("x4009")
                .setIdNumber(activity.topicId));
    }

    /**
     * 分享图片
     */
    public void shareBitmapImage(Bitmap bitmap) {
        if (bitmap == null || activity == null) {
            return;
        }
        ShareParams shareParams = new ShareParams(activity);
        shareParams.setBitmap(bitmap);
        // The callback overrides nothing, so share results are not acted on here.
        shareParams.setShareListener(new ShareDialogView.ShareCallback() {});
        ShareDialogs.showShareDialog(activity, shareParams);
    }


    /**
     * 打开评论编辑页面
     */
    public void openCommentEditor(TopicDetailsModel.TopicViewEntity model) {
        if (model == null || activity == null) {
            return;
        }
        // A user who is not logged in is sent to login, and the editor is not opened.
        if (!UserSession.isLoggedIn()) {
            UserSession.toLogin(activity);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("topicId", model.topicId);
        final Intent intent = new Intent(activity, TopicDetailsCommentActivity.class);
        intent.putExtras(bundle);
        try {
            // Request code 100 returns the editor's result to the activity's onActivityResult.
            activity.startActivityForResult(intent, 100);
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } catch (Exception e) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        AccessTracker.trackFlow(new TrackParams().appendFrom("x4009.t3001.1").setView("x4011")
                .setType("x4009")
                .setIdNumber(activity.topicId)
                .setItemIdNumber(activity.topicId));
    }

    public void likeComment(View v, TopicDetailsModel.CommentListEntity comment) {
        if (comment == null) {
            return;
        }
        if (!UserSession.isLoggedIn()) {
            UserSession.toLogin(activity);
            return;
        }
        // Liked comment ids are recorded locally through LinkRouter; a repeat tap shows a toast
        // and sends nothing.
        if (LinkRouter.isTopicLiked(comment.commentId)) {
            ToastUtils.show("不能重复点赞哦");
            return;
        }
        v.startAnimation(likeAnimation);
        LinkRouter.setTopicLiked(comment.commentId);
        // support is stored as text: it is parsed, incremented and written back, so "12" becomes
        // "13". The count changes and the view is notified without waiting for the server.
        comment.support = StringUtils.toInt(comment.support) + 1 + "";
        saveLike(comment);
        comment.notifyChange();
        AccessTracker.trackClick(new TrackParams().appendFrom("x4009.t3002").setView("n2003").setType("x4009")
                .setIdNumber(activity.topicId));
    }

    private void saveLike(TopicDetailsModel.CommentListEntity comment) {
        if (comment == null) {
            return;
        }
        // With a null callback, the reply and any failure go unobserved, and the local count stays
        // raised.
        ApiManager.enqueue(null,ApiManager.create(TopicApi.class).supportComment(comment.commentId));
    }

    public void closeTopic() {
        if (activity == null) {
            return;
        }
        activity.finish();
    }

    public void shareTopic() {
        if (activity == null) {
            return;
        }
        ShareParams shareParams = new ShareParams(activity);
        shareParams.setTitle(activity.topicTitle + "");
        shareParams.setImageUrl(LinkRouter.toAbsoluteUrl(activity.topicImg));
        shareParams.setContent(activity.topicDesc + "");
        // This is the same page URL that the comment share card's QR code encodes.
        shareParams.setShareUrl(NetConfig.H5Host() + "/module/topic.html?topicId=" + activity.topicId);
        shareParams.setShareListener(new ShareDialogView.ShareCallback() {});
        ShareDialogs.showShareDialog(activity, shareParams);
        AccessTracker.trackClick(new TrackParams().appendFrom("x4009.t3001.0")
                .setView("n2001")
                .setType("x4009"));
    }

    public String truncateText(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // Text longer than 150 chars keeps its first 150 and gets "···", so a 200-char text
        // returns 150 chars plus the mark. Null or empty text returns "".
        if (text.length() > 150) {
            return text.substring(0, 150) + "···";
        }
        return text;
    }

    public void clearDrawingCache() {
        if (activity == null || activity.binding == null || activity.binding.rlShare == null) {
            return;
        }
        activity.binding.rlShare.destroyDrawingCache();
    }

    public void recycleBitmap() {
        // Recycles only a bitmap that is still live, then drops the reference so it cannot be
        // reused.
        if (shareBitmap != null && !shareBitmap.isRecycled()) {
            shareBitmap.recycle();
            shareBitmap = null;
        }
        System.gc();
    }
}
