/*
 * Records order list exposures and clicks under one path keyed by list position. Only the click
 * carries the order ID, so exposures of different orders at the same position look alike.
 */
package com.dallera.lzh.track;

import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;
import com.dallera.common.bean.MyOrderItem;

public class OrderTracker {


    /**
     * 订单项曝光
     */
    public void trackOrderExposure(MyOrderItem orderItem,int position){
        AccessTracker.trackFlow(new TrackParams().appendFrom("o9955.d2001."+position).setType("o9955").setView("o8306"));
    }

    /**
     * 订单点击
     */
    public void trackOrderClick(MyOrderItem orderItem,int position){
        AccessTracker.trackFlow(new TrackParams().appendFrom("o9955.d2001."+position).setType("o9955").setView("o8306").setItemIdNumber(orderItem.orderId));
    }

}
