/*
 * Holds one shipment's fields and trace entries, plus two fields the list adapter keeps per item:
 * whether details are open and the cached trace adapter.
 */
package com.dallera.lzh.bean;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.common.bean.WuLiuDetailBean;
import com.dallera.lzh.logistics.WuLiuListAdapter;

import java.util.ArrayList;

public class WuLiuBean extends BaseViewModel {
    /**
     * 快递创建时间
     */
    public String createtime;
    /**
     * 快递单号
     */
    public String logisticsCode;
    public String logisticsId;
    /**
     * 快递公司logo
     */
    public String logisticsLogo;
    /**
     * 快递公司名称
     */
    public String logisticsName;
    /**
     * 快递公司类型
     */
    public String logisticsType;
    /**
     * 快递描述
     */
    public String remark;
    public int state;
    /**
     * 快递更新时间
     */
    public String updatetime;

    public ArrayList<WuLiuDetailBean> traces;

    /**
     * 当前条目是否要显示详细信息
     */
    public boolean _showDetail;

    /**
     * Set by WuLiuListAdapter on the first bind that has traces; while it is set, traces stays in
     * the reversed order that bind produced.
     */
    public WuLiuListAdapter.WuLiuTraceAdapter _adapter;

}
