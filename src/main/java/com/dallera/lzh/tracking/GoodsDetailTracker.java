/*
 * Wraps goods detail actions with analytics: each override checks host availability, forwards to
 * the delegate when one is set, then reports a click or flow event tagged with the commodity id
 * under type "c1375". host, delegate and isHostUnavailable are inherited from ForwardingListener,
 * whose constructor receives the presenter and the SKU helper in that order. The event is sent
 * after the delegate call returns, so it is recorded even when the delegated action itself stops
 * early.
 */
package com.dallera.lzh.tracking;

import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;
import com.dallera.lzh.goodsdetail.GoodsDetailSkuHelper;
import com.dallera.lzh.listener.ForwardingListener;
import com.dallera.lzh.presenter.GoodsDetailPresenter;

public class GoodsDetailTracker extends ForwardingListener {

    public GoodsDetailTracker(GoodsDetailSkuHelper skuHelper, GoodsDetailPresenter host) {
        super(host, skuHelper);
    }

    /**
     * The two comment-preview methods only report and make no delegate call; they share view
     * g1166, differ only in source, and also set the item id to the commodity id.
     */
    @Override
    public void showNoComments() {
        if (isHostUnavailable()) {
            return;
        }
        AccessTracker.trackFlow(new TrackParams().appendFrom("c1375.d4503.k4924")
                .setType("c1375")
                .setView("g1166")
                .setIdNumber(host.detailModel.commodity.commodityId)
                .setItemIdNumber(host.detailModel.commodity.commodityId));
    }

    @Override
    public void showCommentsPreview() {
        if (isHostUnavailable()) {
            return;
        }
        AccessTracker.trackFlow(new TrackParams().appendFrom("c1375.d4503.k4926")
                .setType("c1375")
                .setView("g1166")
                .setIdNumber(host.detailModel.commodity.commodityId)
                .setItemIdNumber(host.detailModel.commodity.commodityId));
    }

    @Override
    public void showBuyDialog() {
        // Every action returns before forwarding or tracking when the host is unavailable, because
        // its event reads host.detailModel.commodity.
        if (isHostUnavailable()) {
            return;
        }
        if (delegate != null) {
            delegate.showBuyDialog();
        }
        // showBuyDialog and openThirdPartyItem use the same source "c1375.f2932.4" and differ only
        // in view code.
        AccessTracker.trackClick(new TrackParams().appendFrom("c1375.f2932.4")
                .setType("c1375")
                .setView("u4413")
                .setIdNumber(host.detailModel.commodity.commodityId));
    }

    @Override
    public void selectSku() {
        if (isHostUnavailable()) {
            return;
        }
        if (delegate != null) {
            delegate.selectSku();
        }
        AccessTracker.trackClick(new TrackParams().appendFrom("c1375.f2932.6")
                .setType("c1375")
                .setView("p4006")
                .setIdNumber(host.detailModel.commodity.commodityId));
    }

    @Override
    public void scrollToComments() {
        if (isHostUnavailable()) {
            return;
        }
        if (delegate != null) {
            delegate.scrollToComments();
        }
        AccessTracker.trackClick(new TrackParams().appendFrom("c1375.f2932.2")
                .setType("c1375")
                .setView("e4658")
                .setIdNumber(host.detailModel.commodity.commodityId));
    }

    @Override
    public void openThirdPartyItem() {
        if (isHostUnavailable()) {
            return;
        }
        if (delegate != null) {
            delegate.openThirdPartyItem();
        }
        AccessTracker.trackClick(new TrackParams().appendFrom("c1375.f2932.4")
                .setType("c1375")
                .setView("x6663")
                .setIdNumber(host.detailModel.commodity.commodityId));
    }

    @Override
    public void buyGoods() {
        if (isHostUnavailable()) {
            return;
        }
        if (delegate != null) {
            delegate.buyGoods();
        }
        AccessTracker.trackClick(new TrackParams().appendFrom("c1375.f2932.7")
                .setType("c1375")
                .setView("w3918")
                .setIdNumber(host.detailModel.commodity.commodityId));
    }

    @Override
    public void openShoppingCart() {
        if (isHostUnavailable()) {
            return;
        }
        if (delegate != null) {
            delegate.openShoppingCart();
        }
        // Cart, customer service and collect actions are reported as flow events rather than
        // clicks.
        AccessTracker.trackFlow(new TrackParams().appendFrom("c1375.d4502.1")
                .setType("c1375")
                .setView("u1199")
                .setIdNumber(host.detailModel.commodity.commodityId));
    }

    @Override
    public void openCustomerService(int monitor) {
        if (isHostUnavailable()) {
            return;
        }
        if (delegate != null) {
            // The monitor value is forwarded unchanged, and the event does not record which chat
            // was chosen.
            delegate.openCustomerService(monitor);
        }
        AccessTracker.trackFlow(new TrackParams().appendFrom("c1375.d4502.0")
                .setType("c1375")
                .setView("c9804")
                .setIdNumber(host.detailModel.commodity.commodityId));
    }

    @Override
    public void onCollectClick() {
        if (isHostUnavailable()) {
            return;
        }
        if (delegate != null) {
            delegate.onCollectClick();
        }
        AccessTracker.trackFlow(new TrackParams().appendFrom("c1375.d4502.2")
                .setType("c1375")
                .setView("k4923")
                .setIdNumber(host.detailModel.commodity.commodityId));
    }

    /**
     * Page entry is only forwarded; no event is sent here.
     */
    @Override
    public void onPageEnter() {
        if (isHostUnavailable()) {
            return;
        }
        if (delegate != null) {
            delegate.onPageEnter();
        }
    }

    @Override
    public void onShareClick() {
        if (isHostUnavailable()) {
            return;
        }
        if (delegate != null) {
            delegate.onShareClick();
        }
        // The share event sets no view code, unlike the other clicks in this class.
        AccessTracker.trackClick(new TrackParams().appendFrom("c1375.f2932.3")
                .setIdNumber(host.detailModel.commodity.commodityId)
                .setType("c1375"));
    }
}
