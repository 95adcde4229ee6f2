/*
 * Plain data holder for a work order message: ids, message type, state, title, links, image, price
 * and link target, all kept as strings.
 */
package com.dallera.common.model;

public class WorkOrderModel {

    public String workOrderId;
    public String msgType;
    public String state;
    public String title;                      //标题
    public String url;
    public String imgUrl;
    public String price;
    public String linkId;
    public String linkType;


}
