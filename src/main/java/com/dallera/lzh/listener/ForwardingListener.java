/*
 * Extends a GoodsDetailSkuHelper built from the given presenter and keeps a second helper in a
 * public field.
 */
package com.dallera.lzh.listener;

import com.dallera.lzh.goodsdetail.GoodsDetailSkuHelper;
import com.dallera.lzh.presenter.GoodsDetailPresenter;

public class ForwardingListener extends GoodsDetailSkuHelper {
    public GoodsDetailSkuHelper delegate;

    public ForwardingListener(GoodsDetailPresenter presenter, GoodsDetailSkuHelper delegate) {
        super(presenter);
        this.delegate = delegate;
    }
}
