// Stand-in for the Alibaba Baichuan trade SDK (not served by Maven Central).
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {
    private final OpenType openType;
    private final boolean needPush;
    private String backUrl;

    public AlibcShowParams(OpenType openType, boolean needPush) {
        this.openType = openType;
        this.needPush = needPush;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }
}
