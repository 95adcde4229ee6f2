/*
 * Opens the crowdfunding H5 page in WebViewForDingZhi for a FavorableDingZhiBean, launching it
 * from whichever host the constructor received, and formats floats through
 * LinkRouter.trimTrailingZero.
 */
package com.dallera.lzh.presenter;

import android.os.Bundle;

import com.dallera.lzh.bean.FavorableDingZhiBean;
import com.dallera.lzh.ui2.activity.FavorableDingZhiActivity;
import com.dallera.lzh.ui2.activity.WebViewForDingZhi;
import com.dallera.lzh.util.LinkRouter;

public class DingZhiJumper {
    private FavorableDingZhiActivity activity;
    private android.support.v4.app.FragmentActivity fragment;
    /**
     * Picks the host in openDingZhi. Each constructor stores only one host, so this value must
     * match it: built with an activity but given 2, the fragment branch finds null and opens
     * nothing. Any value other than 1 or 2 also opens nothing.
     */
    private int sourceType;
    public DingZhiJumper(FavorableDingZhiActivity activity,int sourceType){
        this.activity = activity;
        this.sourceType = sourceType;
    }
    public DingZhiJumper(android.support.v4.app.FragmentActivity fragment,int sourceType){
        this.fragment = fragment;
        this.sourceType = sourceType;
    }

    public void openDingZhi(FavorableDingZhiBean dingZhiBean){
        if(dingZhiBean == null){
            return;
        }
        Bundle bundle = new Bundle();
        // sourceType: 1 = opened from the activity, 2 = opened from the fragment
        switch (sourceType){
            case 1:
                if(activity != null){
                    // The id is turned into text by string concatenation. LinkRouter then builds
                    // the H5 URL from it, and the URL goes into the bundle under "url".
                    bundle.putString("url", LinkRouter.buildCrowdfundingH5Url(dingZhiBean.crowdfundingId+""));
                    LinkRouter.startPage(activity, WebViewForDingZhi.class, bundle);
                }
                break;
            case 2:
                if(fragment != null) {
                    bundle.putString("url", LinkRouter.buildCrowdfundingH5Url(dingZhiBean.crowdfundingId+""));
                    LinkRouter.startPage(fragment, WebViewForDingZhi.class, bundle);
                }
                break;
        }
    }
    public String formatNumber(float number){
        return "" + LinkRouter.trimTrailingZero(number+"");
    }
}
