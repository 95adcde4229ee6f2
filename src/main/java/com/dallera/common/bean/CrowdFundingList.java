package com.dallera.common.bean;

import android.view.View;

import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.talrelin.fastandroiddev3.base.BaseViewModel;

import java.io.Serializable;
import java.util.ArrayList;

public class CrowdFundingList extends BaseViewModel implements Serializable{
    public int position;

    public long crowdfundingId;             //long 众筹Id
    public String mainImg;                  //类型：String 主图Url
    public String shareImg;                 //类型：String 分享图Url
    public String shareTitle;               //类型：String 分享标题
    public String title;                    //类型：String 标题
    public String originator;                //类型：String 发起人
    public String crowdfundingVideo;        //类型：String 视频Url
    public double max;                      //类型：Double 更多
    public double min;                      //类型：Double 最少
    public String subtitle;                 //类型：String 副标题
    public String shortTitle;               //类型：String 短标题
    public int finish;                      //类型：int 是否结束 1：结束
    public String label;                    //类型：String 箭头
    public String money;                    //类型：String 百分比
    public String targetMoney;              //类型：String 目标金额
    public String pattern;                  //类型：String 模式
    public String end;                      //类型：String 结束日期
    public String since;                    //类型：String 日期
    public String brandName; //品牌名字        可以为null
    public ArrayList<CommentBean> carouselComments;    //轮播评论
    public int comments;
    public int collect;
    public int support;
    public boolean hasHotComment;

    public int stateId;
    public String stateName;

    public boolean showBrand(){
        // Both brandName and since must be non-empty; either one missing returns false.
        return !StringUtils.isEmpty(brandName) && !StringUtils.isEmpty(since);
    }

    public int patternVisible(){
        // The literal text "null" counts as empty, so the pattern view is GONE for it too.
        return StringUtils.isEmpty(pattern) || "null".equals(pattern) ? View.GONE : View.VISIBLE;
    }

    public static class CommentBean extends BaseViewModel{

        public long crowdfundingId;
        public String headUrl;
        public String comment;
    }

}
