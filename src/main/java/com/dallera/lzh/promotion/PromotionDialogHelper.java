/*
 * Shows a one-off promotion dialog on top of an activity. show stores the activity and requests
 * the current promotion. The static callback parses the JSON reply and passes on a pushed
 * promotion only if its id differs from the last one shown. That id is kept both in memory and in
 * CacheStore. The dialog is built lazily for the stored activity and, like all the state here, is
 * static, so it is shared until dismiss clears it.
 */
package com.dallera.lzh.promotion;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.talrelin.fastandroiddev.net.ResponseCallback;
import com.talrelin.fastandroiddev3.glide.ImageLoader;
import top.talrator.utils.GsonUtils;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.dallera.common.bean.Link;
import com.dallera.common.bean.Promotion;
import com.dallera.common.contentprovider.CacheStore;
import com.dallera.common.model.IPromotion;
import com.dallera.lzh.R;
import com.dallera.lzh.api.VersionApi;
import com.dallera.lzh.util.LinkRouter;

public class PromotionDialogHelper {

    private static Activity sActivity;
    private static Dialog sDialog;
    private static int sPromotionId;

    public static void show(Activity activity) {
        sActivity = activity;
        // The reply arrives in sListener. onFailure is empty, so a failed request shows nothing.
        VersionApi.requestPromotionView("null", sListener);
    }

    private static ResponseCallback sListener = new ResponseCallback() {
        @Override
        public void onSuccess(String s, String s1) {
            IPromotion pro = (IPromotion) GsonUtils.fromJson(s, IPromotion.class);
            // A reply that does not parse, or carries no promotion, is dropped. Only a promotion
            // with isPush == 1 goes on to the id check.
            if (pro == null) return;
            if (pro.getPromotion() == null) {
                return;
            }
            if (pro.getPromotion().isPush == 1) {
                showIfNewPromotion(pro.getPromotion());
            }
        }

        @Override
        public void onFailure(int i, String s, String s1) {

        }
    };

    /**
     * This closes an open dialog and drops the references, and the next show builds a new
     * dialog for the new activity.
     */
    public static void dismiss() {
        if (sDialog != null && sDialog.isShowing()) sDialog.dismiss();
        // Once sActivity is null, a reply that arrives later stops at the first check in
        // showIfNewPromotion.
        sActivity = null;
        sDialog = null;
    }

    /**
     * Being synchronized, together with the isShowing check, keeps two callbacks from showing the
     * dialog at once.
     */
    private static synchronized void showPromotionDialog(final Promotion promotion) {
        if (sDialog != null && sDialog.isShowing()) return;

        // The id is saved before the dialog appears, so this promotion counts as seen even if the
        // user closes it straight away.
        CacheStore.put("last_promotion_id", promotion.promotionId);
        sPromotionId = promotion.promotionId;
        // The dialog is built once per activity and reused until dismiss clears it. The listeners
        // below are reattached on every call so they capture the current promotion.
        if (sDialog == null) {
            sDialog = new Dialog(sActivity, R.style.Dialog);
            sDialog.setContentView(R.layout.view_daily_news);
            sDialog.setCancelable(false);
        }
        sDialog.findViewById(R.id.iv_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sDialog != null) sDialog.cancel();
            }
        });
        ImageView mainImg = (ImageView) sDialog.findViewById(R.id.sd_mainImg);
        mainImg.setTag(R.string.glide_tag_placeholder, R.mipmap.mrt1334x750);
        ImageLoader.load(mainImg, LinkRouter.toAbsoluteUrl(promotion.mainImg), 484, 800, 8, 5);
        mainImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Copies the promotion's link and share fields into a Link, so LinkRouter can open
                // its target from the stored activity before the dialog closes.
                Link link = new Link();
                link.setLinkId(promotion.linkId);
                link.setLinkType(promotion.linkType);
                link.shareImg = promotion.shareImg;
                link.shareTitle = promotion.shareTitle;
                link.shareContent = promotion.shareDetail;
                link.shareUrl = promotion.shareUrl;

                LinkRouter.dispatchLink(sActivity, link);
                sDialog.cancel();
            }
        });
        sDialog.show();
    }

    private static void showIfNewPromotion(Promotion promotion) {
        if (sActivity == null) return;

        // A value of 0 or less means no id is known in memory, so the last id is read from
        // CacheStore. For example, a cached 42 suppresses promotion 42 but lets 43 through, which
        // then stores 43.
        if (sPromotionId <= 0) {
            String promotionId = CacheStore.get("last_promotion_id");
            sPromotionId = StringUtils.toInt(promotionId);
        }
        if (sPromotionId == promotion.promotionId) return;

        showPromotionDialog(promotion);
    }
}
