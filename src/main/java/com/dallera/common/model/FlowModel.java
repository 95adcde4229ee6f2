/*
 * Feed response whose getList pages over flows, while the same object also carries banners, flow
 * types, today's topics, news, categories and new crowdfunding items. The nested classes are field
 * holders. FlowsEntity adds two helpers for image grids: getImg for bounds-checked access and
 * getLeftImgNum for the overflow label.
 */
package com.dallera.common.model;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.common.bean.Banner;
import com.dallera.common.bean.CrowdFundingList;
import com.dallera.common.bean.NewDiscoverySort;

import java.util.ArrayList;

public class FlowModel extends HttpListModel<FlowModel.FlowsEntity> {

    public ArrayList<Banner> banner;
    public ArrayList<FlowsEntity> flows;
    public ArrayList<FlowTypeBean> flowTypes;
    public ArrayList<TopicBean> todayTopic;
    public ArrayList<NewsBean> news;
    public ArrayList<NewDiscoverySort> categorys;
    public ArrayList<CrowdFundingList> newsCrowdfundings;
    /**
     * A plain class, not a BaseViewModel like most of the nested classes here.
     */
    public static class NewsBean {

        /**
         * newsName : 新用户特权
         */

        public String newsId;
        public String newsName;
    }
    @Override
    public ArrayList<FlowsEntity> getList() {
        return flows;
    }

    /**
     * Groups a titled set of commodities and crowdfunding items; no field of FlowModel references
     * it.
     */
    public static class Recommends{

        public String title;
        public ArrayList<GuessYouLikeModel.CommoditysEntity> commoditys;
        public ArrayList<CrowdFundingList> crowdfundings;
    }

    public static class TopicBean extends BaseViewModel{

        /**
         * topicId : 1
         * topicTitle : DIOR迪奥
         * topicListImg : ssssssssssssss
         * topicDesc : 深海中的奇幻之旅
         * topicType : 1
         * topicTypeName : 化妆品
         * participatorNum : 6603
         */

        public int participatorNum;
        public String topicTitle;
        public String topicListImg;
        public String topicDesc;
        public int topicType;
        public String topicTypeName;
        /**
         * topicId is a long, wider than the int ids used elsewhere in this file.
         */
        public long topicId;

    }

    public static class FlowTypeBean extends BaseViewModel{

        /**
         * flowTypeId : 1
         * flowTypeName : TOP TREND
         */

        public int flowTypeId;
        public String flowTypeName;
    }

    public static class FlowsEntity extends BaseViewModel {

        public int position;
        /**
         * GOODS and DINGZHI are fixed int codes; nothing in this class compares them with model or
         * with any other field.
         */
        public static final int GOODS = 5;
        public static final int DINGZHI = 6;

        public long flowId;//编号
        public String flowTitle;//标题
        /**
         * The type id is kept as a String here, unlike the int flowTypeId in FlowTypeBean.
         */
        public String flowTypeId;//类型id
        public String flowTypeName;//类型名称
        public String mainImg;//高清图

        public int model;//显示样式

        public String upTime;//更新时间
        public String flowDesc;//副标题

        public ArrayList<String> imgs;//图片集合

        public ArrayList<GuessYouLikeModel.CommoditysEntity> commodity;
        
        public int share;//分享次数
        public int collect;//点赞次数
        public int comment;//评论次数
        public int view;

        public String duration;

        public CrowdFundingList crowdFundingList;

        public FlowActive flowActive;

        public String getImg(int index){

            // A null list, an empty list or an index outside 0 to size-1 all return null instead
            // of throwing.
            if(imgs == null || imgs.isEmpty()) return null;
            if(index < 0 || index >= imgs.size()) return null;
            return imgs.get(index);
        }

        public String getLeftImgNum() {

            if(imgs == null || imgs.isEmpty()) return "";
            int size = imgs.size();
            // Three or fewer images give an empty string; 5 images give "2+", the count beyond the
            // first three.
            if(size <= 3) return "";
            return "" + (size - 3) + "+";
        }

    }

    /**
     * A plain class holding link and share data; linkType is an int while linkId is text.
     */
    public static class FlowActive {

        /**
         * title : 颜值之最
         * content : test
         * linkId : 2
         * shareTitle : 颜值之最
         * shareDesc : 裸眼斜如敬
         * linkType : 3
         */

        public String title;
        public String content;
        public String linkId;
        public String shareUrl;
        public String shareTitle;
        public String shareDesc;
        public String shareImg;
        public int linkType;
    }

}
