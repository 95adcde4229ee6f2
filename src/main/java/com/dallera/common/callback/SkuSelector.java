/*
 * Connects a SkuDialog to a caller's SkuListener for confirming a spec, adding to the cart, buying
 * now and changing the quantity. Each action first needs a selected spec and shows a toast if
 * there is none. The cart and buy actions notify the dialog's own listener before the caller's,
 * then dismiss the dialog. Quantity changes edit the SkuModel's selectedNum in place and push the
 * new value back to the dialog.
 */
package com.dallera.common.callback;

import com.talrelin.fastandroiddev3.base.utils.ToastUtils;
import com.dallera.common.bean.SkuBean;
import com.dallera.common.model.SkuModel;
import com.dallera.common.ui.SkuDialog;

public class SkuSelector {

    private SkuDialog view;
    private SkuListener listener;

    /**
     * The callbacks have empty default bodies, so callers override only the ones they need.
     */
    public static class SkuListener{

        /**
         * 加入购物车
         * @param skuBean sku
         */
        public void onAddToCart(SkuBean skuBean){}

        /**
         * 立即购买
         * @param skuBean sku
         */
        public void onBuyNow(SkuBean skuBean){}

        /**
         * 确认规格
         * @param skuBean sku
         */
        public void onConfirm(SkuBean skuBean){}
    }

    /**
     * Passes the spec straight on; it neither checks for a selection nor dismisses the dialog.
     */
    public void confirmSku(SkuBean sku) {
        if (listener != null) listener.onConfirm(sku);
    }

    public SkuSelector(SkuDialog view) {
        this.view = view;
    }

    /**
     * Returns this, so the call can be chained right after the constructor.
     */
    public SkuSelector setListener(SkuListener listener) {
        this.listener = listener;
        return this;
    }

    public void dismiss() {
        if (view != null) {
            view.dismiss();
        }
    }

    public void addToCart() {
        // Without a listener or a dialog the call does nothing and shows no toast.
        if (listener == null || view == null) return;
        SkuBean s = view.getSelectedSku();
        if (s == null) {
            ToastUtils.show("请选择规格");
            return;
        }

        // The dialog's listener is told first, then the caller's listener, and then the dialog
        // closes.
        if (view.listener != null) {
            view.listener.addToCart();
        }

        listener.onAddToCart(s);
        view.dismiss();
    }

    public void buyNow() {
        if (listener == null || view == null) return;
        SkuBean s = view.getSelectedSku();
        if (s == null) {
            ToastUtils.show("请选择规格");
            return;
        }

        // Same order as addToCart: the dialog's listener, then the caller, then dismiss.
        if (view.listener != null) {
            view.listener.buyNow();
        }

        listener.onBuyNow(s);
        view.dismiss();
    }

    public void increaseCount(SkuModel model) {
        if (view == null || model == null) return;
        // A dialog state of 0 blocks quantity changes without any toast.
        if (view.state == 0){
            return;
        }
        if (view.getSelectedSku() == null) {
            ToastUtils.show("请选择规格");
            return;
        }

        // A positive maxLimitBuyNum is checked first and only shows a toast; for example, with a
        // limit of 2 and 2 selected the value stays 2. A limit of 0 or less skips to the maxNum
        // cap, which clamps selectedNum down to maxNum.
        if (model.maxLimitBuyNum > 0 && model.selectedNum >= model.maxLimitBuyNum){
            ToastUtils.show("该商品限购"+model.maxLimitBuyNum+"个");
        }else if (model.selectedNum >= model.maxNum) {
            model.selectedNum = model.maxNum;
            ToastUtils.show("不能再加了");
        } else {
            model.selectedNum++;
        }

        if (view != null) {
            view.setQuantity(model.selectedNum);
        }
    }

    public void decreaseCount(SkuModel model) {
        if (model == null || view == null) return;
        if (view.state == 0){
            return;
        }
        if (view.getSelectedSku() == null) {
            ToastUtils.show("请选择规格");
            return;
        }
        // The count never goes below 1; a value of 1 or less is reset to 1 and a toast shows.
        if (model.selectedNum <= 1) {
            model.selectedNum = 1;
            ToastUtils.show("不能再减了");
        } else {
            model.selectedNum--;
        }

        if (view != null) {
            view.setQuantity(model.selectedNum);
        }
    }

}
