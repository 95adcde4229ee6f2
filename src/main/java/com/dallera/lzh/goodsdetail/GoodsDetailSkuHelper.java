/*
 * Drives SKU choice, cart and purchase actions for a goods detail screen, reading commodity data
 * and views from the shared host presenter. Most public methods first call isHostUnavailable and
 * return early, then build a SkuModel from host.detailModel.commodity. host.selectedSku is the
 * shared state: selectSku, buyGoods and the dialogs' confirm callbacks write it, and goToConfirm
 * reads it to launch the confirm page. Other methods open comments, links, the cart, third-party
 * items or customer service through LinkRouter.
 */
package com.dallera.lzh.goodsdetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.talrelin.fastandroiddev3.util.ActivityLauncher;
import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;
import com.dallera.common.action.CartAction;
import com.dallera.common.bean.Link;
import com.dallera.common.bean.SkuBean;
import com.dallera.common.callback.SkuSelector;
import com.dallera.common.model.SkuModel;
import com.dallera.common.ui.SkuDialog;
import com.dallera.huanxin.kefu.GoodsInfo;
import com.dallera.lzh.R;
import com.dallera.lzh.presenter.GoodsDetailPresenter;
import com.dallera.lzh.ui2.activity.CommentListActivity;
import com.dallera.lzh.ui2.activity.GoodsDetailConfirm;
import com.dallera.lzh.util.LinkRouter;
import top.talrator.utils.AndroidUtils;
import com.dallera.order.model.ShopCartGoods;

public class GoodsDetailSkuHelper {

    /**
     * Presenter whose detailModel, bindings, fragment and selectedSku every action reads or
     * writes; a null host counts as unavailable in isHostUnavailable.
     */
    public GoodsDetailPresenter host;

    public GoodsDetailSkuHelper(GoodsDetailPresenter host) {
        this.host = host;
    }

    public void selectSku(){
        if (isHostUnavailable()) {
            return;
        }

        // Built only when detailModel and commodity both exist; a null model ends the method
        // without showing anything.
        SkuModel skuModel = (host.detailModel != null && host.detailModel.commodity != null)
                ? host.detailModel.commodity.buildSkuModel(null) : null;
        if (skuModel == null || isHostUnavailable()){
            return;
        }
        // With exactly one SKU there is nothing to choose, so it is stored as the selection and
        // added to the cart with no dialog; zero or several SKUs fall through to the dialog.
        if (skuModel.items != null && skuModel.items.size() == 1) {
            host.selectedSku = skuModel.items.get(0);
            addSkuToCartFromDialog(host.selectedSku);
            return;
        }
        // The dialog gets its own model from createSkuModel(false), separate from the one used for
        // the single-SKU check above.
        SkuModel model = createSkuModel(false);
        SkuDialog dialog = SkuDialog.getInstance(host.fragment.activity, model);
        dialog.setListener(CartAction.ADDTOCART.setItemId("" + host.detailModel.commodity.commodityId));
        // In this dialog the buy-now button adds to the cart, matching the ADDTOCART action set
        // above, while confirm only records and displays the selection.
        dialog.setActionListener(new SkuSelector.SkuListener() {
            @Override
            public void onBuyNow(SkuBean bean) {
                addSkuToCartFromDialog(bean);
            }

            @Override
            public void onConfirm(SkuBean bean) {
                updateSelectedSku(bean);
            }
        });
        dialog.setSubtitle("确定").setTitleVisible(false).show();
    }

    /**
     * Stores the chosen SKU in host.selectedSku and copies its name and prices into the SKU and
     * info bindings; returns early if the SKU binding is not there yet.
     */
    private void updateSelectedSku(SkuBean bean) {
        if (isHostUnavailable() || host.skuBinding == null) {
            return;
        }
        host.selectedSku = bean;

        host.skuBinding.firstText.setText("已选:");
        host.skuBinding.secondText.setTextColor(host.fragment.getResources().getColor(R.color.black));
        // Commission, points and saving texts change only for followers and only for non-empty
        // values, so an empty field leaves the previously shown text in place.
        if (host.isFollower()) {
            if (!TextUtils.isEmpty(bean.commission)) {
                host.infoBinding.shareLabel.setText("奖：￥");
                host.commissionText.set(bean.commission);

                host.setShareMoneyText(bean.commission);
            }
            if (!TextUtils.isEmpty(bean.zzhPv)) {
                host.setPointsText(bean.zzhPv);
            }
            if (!TextUtils.isEmpty(bean.vipCommission)) {
                host.setSaveMoneyText(bean.vipCommission);
            }
        }
        host.skuBinding.secondText.setText(bean.combinaName);
        host.infoBinding.priceText.setText(bean.price);
        host.infoBinding.oldPriceText.setText(bean.originPrice);
        // An empty originPrice hides both the old price and its divider; any other value shows
        // both.
        host.infoBinding.oldPriceText.setVisibility(StringUtils.isEmpty(bean.originPrice) ? View.GONE : View.VISIBLE);
        host.infoBinding.priceDivider.setVisibility(StringUtils.isEmpty(bean.originPrice) ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the full dialog with both buy-now and add-to-cart actions, using a model built with
     * isBuyNow true.
     */
    public void showBuyDialog() {

        if (isHostUnavailable()) {
            return;
        }

        SkuModel model = createSkuModel(true);

        SkuDialog dialog = SkuDialog.getInstance(host.fragment.activity, model);
        // The dialog receives the commodity's stock as its state.
        dialog.state = host.detailModel.commodity.stock;
        dialog.setListener(CartAction.BOTH.setItemId("" + host.detailModel.commodity.commodityId));
        dialog.setActionListener(new SkuSelector.SkuListener() {

            @Override
            public void onBuyNow(SkuBean bean) {
                // goToConfirm builds the confirm page from host.selectedSku; if no SKU is stored
                // there it returns without opening anything.
                buyNow(bean);
            }

            @Override
            public void onAddToCart(SkuBean bean) {
                addSkuToCart(bean);
            }

            @Override
            public void onConfirm(SkuBean bean) {
                updateSelectedSku(bean);
            }
        });
        dialog.setSubtitle("立即购买").setTitle("加入购物车").show();
    }

    /**
     * Gate used by most actions here: true when there is no presenter or the presenter reports it
     * is not ready.
     */
    public boolean isHostUnavailable() {
        return host == null || host.isNotReady();
    }

    /**
     * Returns null when the host is unavailable; otherwise passes isBuyNow and detailModel's
     * vipCommission and maxVipCommission through to buildSkuModel.
     */
    public SkuModel createSkuModel(boolean isBuyNow) {

        if (isHostUnavailable()) return null;

        return host.detailModel.commodity.buildSkuModel(null, isBuyNow, host.detailModel.vipCommission,
                host.detailModel.maxVipCommission);
    }

    /**
     * onCollectClick, onShareClick, showNoComments, showCommentsPreview, onPageEnter and
     * onShowCoupons have empty bodies in this class, so calling them here has no effect unless a
     * subclass overrides them.
     */
    public void onCollectClick() {

    }

    public void onShareClick() {

    }

    public void showNoComments() {

    }

    public void showCommentsPreview() {

    }

    public void onPageEnter() {

    }

    public void onShowCoupons() {

    }

    /**
     * Flash-sale reminder: it comes as a notification, so with notifications off the app's
     * notification settings open.
     */
    public void remindMe() {
        if (isHostUnavailable()) {
            return;
        }
        // When notifications are already enabled nothing further happens.
        if (!AndroidUtils.INSTANCE.isNotificationEnabled(host.fragment.context)) {
            AndroidUtils.INSTANCE.openNotificationSettings(host.fragment.context);
        }
    }

    /**
     * Opens the brand page of the commodity (link type 2).
     */
    public void checkout() {
        // A commodity without a brand opens nothing.
        if (isHostUnavailable() || host.detailModel.commodity.brand == null) {
            return;
        }
        Link link = new Link();
        link.setLinkId(host.detailModel.commodity.brand.brandId + "");
        link.setLinkType(2);
        LinkRouter.openLink(host.fragment, link);
    }

    public void openComments() {
        if (host == null || host.isNotReady()) {
            return;
        }

        // The comment list page gets type 3 and the commodity id; afterwards one of the two
        // preview methods runs, depending on whether detailModel holds any comments.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 3);
        bundle.putLong("id", host.detailModel.commodity.commodityId);
        LinkRouter.startPage(host.fragment.activity, CommentListActivity.class, bundle);
        if (host.detailModel.comments != null && host.detailModel.comments.size() > 0) {
            showCommentsPreview();
        } else {
            showNoComments();
        }
    }

    /**
     * Has no availability check of its own, so callers must make sure host and detailModel are
     * usable; addSkuToCart checks first, and addSkuToCartFromDialog is reached from selectSku
     * after its checks.
     */
    private void addToCart(SkuBean bean) {

        // A fresh model is built only to read selectedNum; a null model means nothing is added.
        SkuModel model = host.detailModel.commodity.buildSkuModel(null);
        if (model == null) return;

        ShopCartGoods.CartGoodsListEntity entity = new ShopCartGoods.CartGoodsListEntity();
        entity.goodsId = bean.commodityId;
        entity.skuId = bean.skuId;
        entity.price = bean.price;
        // A quantity of 0 becomes 1, so a model with selectedNum 0 puts one unit in the cart.
        if (model.selectedNum == 0) {
            model.selectedNum = 1;
        }
        entity.buyCount = model.selectedNum;

        host.addToCart(entity);
    }

    public void addSkuToCart(SkuBean bean) {
        if (isHostUnavailable()) return;

        addToCart(bean);
    }

    public void buyNow(SkuBean bean) {
        if (isHostUnavailable()) {
            return;
        }
        goToConfirm();
    }

    public void addSkuToCartFromDialog(SkuBean bean) {
        addToCart(bean);
    }

    public void scrollToComments() {

        if (isHostUnavailable()) {
            return;
        }
        // Scrolls to the second-to-last adapter position, e.g. 5 items scroll to position 3; with
        // fewer than 2 items the list stays where it is.
        int count = host.mainAdapter.getItemCount();
        if (count < 2) return;
        host.contentBinding.list.scrollToPosition(count - 2);
    }

    public void openThirdPartyItem() {

        if (isHostUnavailable()) {
            return;
        }

        // An empty title stops the jump; otherwise the fragment's onBeforeJump runs before the
        // third-party item is opened with thirdId and title.
        if (StringUtils.isEmpty(host.detailModel.commodity.commodityTitle)) return;
        host.fragment.onBeforeJump();
        LinkRouter.openThirdItem(host.fragment.context, host.detailModel.commodity.thirdId,
                host.detailModel.commodity.commodityTitle);
    }

    /**
     * 立即购买
     */
    public void goToConfirm() {

        if (isHostUnavailable()) {
            return;
        }
        // Without a selected SKU there is nothing to confirm, so this returns silently.
        if (host.selectedSku == null) return;

        SkuModel skuModel = host.detailModel.commodity.buildSkuModel(null);
        Bundle bundle = new Bundle();
        // SKU and commodity ids are strings converted with StringUtils.toLong; the quantity comes
        // from a freshly built model, and flashSale is 1 for a limited-time SKU, else 0.
        bundle.putLong("itemId", StringUtils.toLong(host.selectedSku.skuId));
        bundle.putLong("pItemId", StringUtils.toLong(host.selectedSku.commodityId));
        bundle.putInt("number", skuModel.selectedNum);
        bundle.putInt("flashSale", host.selectedSku.isLimitTimeBuy ? 1 : 0);
        ActivityLauncher.start(host.fragment.context, GoodsDetailConfirm.class, bundle);
    }

    public void buyGoods() {

        // An existing selection skips the SKU lookup and goes straight to the confirm page.
        if (host.selectedSku != null) {
            goToConfirm();
            return;
        }

        SkuModel skuModel = (host.detailModel != null && host.detailModel.commodity != null)
                ? host.detailModel.commodity.buildSkuModel(null) : null;
        if (skuModel == null || isHostUnavailable())return;
        // As in selectSku, a single SKU is chosen automatically; with several, a dialog opens
        // whose buy-now stores the tapped SKU before confirming.
        if (skuModel.items != null && skuModel.items.size() == 1) {
            host.selectedSku = skuModel.items.get(0);
            goToConfirm();
            return;
        }
        SkuDialog dialog = SkuDialog.getInstance(host.fragment.activity, skuModel);
        dialog.setListener(CartAction.GOBUY.setItemId("" + host.detailModel.commodity.commodityId));
        dialog.setActionListener(new SkuSelector.SkuListener() {

            @Override
            public void onBuyNow(SkuBean bean) {
                host.selectedSku = bean;
                goToConfirm();
            }

            @Override
            public void onConfirm(SkuBean bean) {
                updateSelectedSku(bean);
            }
        });
        dialog.setSubtitle("立即购买").setTitleVisible(false).show();
    }

    public void openLink(int linkType, int index) {
        if (isHostUnavailable()) {
            return;
        }
        // linkType becomes the link id of a type-3 link, and index ends the tracking source, e.g.
        // linkType 7 and index 2 give link id "7" and source "c1375.s3029.2"; the click is tracked
        // before navigating.
        Link link = new Link();
        link.setLinkId(linkType + "");
        link.setLinkType(3);
        TrackParams params = new TrackParams();
        params.appendFrom("c1375.s3029." + index)
                .setType("c1375")
                .setIdNumber(host.detailModel.commodity.commodityId);
        AccessTracker.trackClick(params);
        LinkRouter.openLink(host.fragment, link);
    }

    public void openShoppingCart() {

        if (isHostUnavailable()) {
            return;
        }

        LinkRouter.openShoppingCart(host.fragment.activity);
    }

    public void openCustomerService(int monitor) {
        if (isHostUnavailable()) {
            return;
        }
        GoodsInfo info = new GoodsInfo();
        info.title = host.detailModel.commodity.commodityTitle;
        // Title and description both carry the commodity title, and the page url is derived from
        // the commodity id string.
        info.description = host.detailModel.commodity.commodityTitle;
        info.type = 3;
        // Only the first banner image is sent, made absolute; with no banners imageUrl stays
        // unset.
        if (host.detailModel.commodity.bannerImgs != null
                && !host.detailModel.commodity.bannerImgs.isEmpty()) {
            info.imageUrl = LinkRouter.toAbsoluteUrl(host.detailModel.commodity.bannerImgs.get(0));
        }
        info.price = host.detailModel.commodity.price + "";
        info.linkId = host.detailModel.commodity.commodityId + "";
        info.url = LinkRouter.getGoodsUrl(info.linkId);
        Bundle bundle = new Bundle();
        bundle.putParcelable("sendExtraInfo", info);
        // PLATFORM_SERVICE goes to LinkRouter.openKefu; any other value opens the seller chat
        // keyed by the commodity's sellerId.
        if (monitor == LinkRouter.PLATFORM_SERVICE) {
            if (host.fragment == null) return;
            LinkRouter.openKefu(host.fragment.context, bundle);
        } else {
            LinkRouter.openSellerChat(host.detailModel.commodity.sellerId + "", bundle, host.fragment.context);
        }
    }
}
