package com.dallera.huanxin.kefu;

/**
 * Posted on the event bus when a goods or order card in the chat is tapped, so the app opens
 * what the card links to.
 */
public class GoodsLinkEvent {
    public String linkId;
    public int linkType;
    public String url;
    public String description;
    public String orderNumber;
    public String detailId;
    public String detailType;
    public String goodsId;
}
