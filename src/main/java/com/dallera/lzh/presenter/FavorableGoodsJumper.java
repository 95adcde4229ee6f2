/*
 * Opens GoodsDetailActivity for a FavorableGoodsBean, passing its commodityId as a long under "id"
 * and launching from whichever host the constructor received. It also formats floats through
 * LinkRouter.trimTrailingZero.
 */
package com.dallera.lzh.presenter;

import android.os.Bundle;

import com.dallera.lzh.bean.FavorableGoodsBean;
import com.dallera.lzh.ui2.activity.FavorableGoodsActivity;
import com.dallera.lzh.ui2.activity.GoodsDetailActivity;
import com.dallera.lzh.util.LinkRouter;

public class FavorableGoodsJumper {
    private FavorableGoodsActivity activity;
    private android.support.v4.app.FragmentActivity fragment;
    /**
     * Picks the host: 1 uses the activity and 2 the fragment. Each constructor sets only one host,
     * so a mismatched value hits a null check and nothing opens.
     */
    private int sourceType;
    public FavorableGoodsJumper(FavorableGoodsActivity activity,int sourceType){
        this.activity = activity;
        this.sourceType = sourceType;
    }
    public FavorableGoodsJumper(android.support.v4.app.FragmentActivity fragment,int sourceType){
        this.fragment = fragment;
        this.sourceType = sourceType;
    }

    public void openGoodsDetail(FavorableGoodsBean goodsBean){
        if(goodsBean == null){
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("id",goodsBean.commodityId);
        // sourceType: 1 = opened from the activity, 2 = opened from the fragment
        switch (sourceType){
            case 1:
                if(activity != null){
                    LinkRouter.startPage(activity, GoodsDetailActivity.class, bundle);
                }
                break;
            case 2:
                if(fragment != null) {
                    LinkRouter.startPage(fragment, GoodsDetailActivity.class, bundle);
                }
                break;
        }
    }
    public String formatNumber(float number){
        // The float is first turned into its string form, so 5.0f gives "5.0", before it is
        // trimmed.
        return "" + LinkRouter.trimTrailingZero(number+"");
    }
}
