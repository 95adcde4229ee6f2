/*
 * Adds analytics to the goods confirm page controller: each overridden action first runs the
 * parent behaviour, then reports an event under source and type "p3545" with a per-action view
 * code and the controller's lastSelectedId.
 */
package com.dallera.lzh.tracking;

import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;
import com.dallera.lzh.model.RedPacketModel;
import com.dallera.lzh.presenter.DetailConfirmController;
import com.dallera.lzh.ui2.activity.GoodsDetailConfirm;

public class ConfirmPageTracker extends DetailConfirmController {

    public ConfirmPageTracker(GoodsDetailConfirm confirm) {
        super(confirm);
    }

    @Override
    public void increaseQuantity() {
        super.increaseQuantity();
        openAddressForm();
    }

    @Override
    public void decreaseQuantity() {
        super.decreaseQuantity();
        openAddressForm();
    }

    /**
     * Despite its name, this only records a click; increaseQuantity and decreaseQuantity both
     * report it with the same view code, so the two are not told apart.
     */
    private void openAddressForm() {
        AccessTracker.trackClick(new TrackParams().appendFrom("p3545").setView("j6846")
                .setType("p3545").setIdNumber(this.lastSelectedId));
    }

    @Override
    public void openAddressList() {
        super.openAddressList();
        // Opening the address list is reported as a flow event, not a click.
        AccessTracker.trackFlow(new TrackParams().appendFrom("p3545").setView("d8273")
                .setType("p3545").setIdNumber(this.lastSelectedId));
    }

    @Override
    public void selectCoupon(RedPacketModel.CouponsEntity coupon) {
        super.selectCoupon(coupon);
        AccessTracker.trackClick(new TrackParams().appendFrom("p3545").setView("g2844")
                .setType("p3545").setIdNumber(this.lastSelectedId));
    }

    @Override
    public void submitOrder() {
        super.submitOrder();
        AccessTracker.trackClick(new TrackParams().appendFrom("p3545").setView("y8782")
                .setType("p3545").setIdNumber(this.lastSelectedId));
    }

    /**
     * The destroy event is sent only after the parent's onDestroy has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AccessTracker.trackClick(new TrackParams().appendFrom("p3545").setView("t3823")
                .setType("p3545").setIdNumber(this.lastSelectedId));
    }
}
