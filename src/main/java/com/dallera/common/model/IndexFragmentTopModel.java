/*
 * Home-page header response with banners, large and small categories, a flow, recommended brands,
 * new goods, crowdfunding, news, topics and an activity banner, each in its own field. For the
 * list base class only the large categories count, through getList. Nested types hold each
 * section's entries; NewCommodities trims text for display and RrecommendBrands can pass through a
 * Parcel.
 */
package com.dallera.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.common.bean.Banner;
import com.dallera.common.bean.CrowdFundingList;
import com.dallera.common.bean.NewDiscoverySort;

import java.util.ArrayList;

public class IndexFragmentTopModel extends HttpListModel<NewDiscoverySort> {

    public ArrayList<Banner> banner;//广告图
    public ArrayList<NewDiscoverySort> categorys;//大分类
    public FlowModel.FlowsEntity flow;//流
    public ArrayList<MiddleCategories> middleCategories;//小分类
    public ArrayList<RrecommendBrands> recommendBrands;//品牌推荐
    public ArrayList<NewCommodities> newCommodities;//新品尝鲜
    public ArrayList<CrowdFundingList> newsCrowdfundings;//正在众筹标题下,众筹
    public ArrayList<FlowModel.NewsBean> news;//资讯模块
    public ArrayList<TopicBean> todayTopic;//今日新话题
    public BannerActivityEntity bannerActivity; // 活动item

    public static class Flow extends BaseViewModel {
        public long flowTypeId;//流ID
        public String flowTypeName;//流名称
        public int flowId;
        public String mainImg;//封面
        public String flowTitle;//流标题
        public String duration;//时长
        public int model;//模式
        public int comment;//评论数
        public int view;//播放次数
        public int barrageStatu;//弹幕状态 0关闭  1开启
        public String upTime;
        public String flowDesc;
        public FlowActive flowActive;
    }

    public static class FlowActive extends BaseViewModel {
        public String shareUrl;//分享链接
        public String shareTitle;//分享标题
        public String shareDesc;//分享描述
        public String shareImg;//分享封面图片
        public String linkId;
        public int linkType; // 0：外链接；1：商品；2：红包卡劵；3：文章；4：流；5：微店；6：众筹；7：拼团；8：视频；9：小店；10：分类；11：品牌；99：其他；
        public String title;
        public String content;
    }

    public static class TopicBean extends BaseViewModel {

        public long topicId;
        public String topicTitle;
        public String topicDesc;
        public String topicListImg;
        public int participatorNum;
        public int topicType;
        public String topicTypeName;
    }

    public static class NewCommodities extends BaseViewModel {
        public int position;
        public long commodityId;//商品ID
        public String brandName;//品牌名称
        public String commodityTitle;//商品标题
        public String commodityBanner;//商品封面
        public String originalPrice;//标价
        public String price ;//售价
        public String priceStr;//售价

        /**
         * Treats null, empty and the text "null" as blank; a title of six or more characters keeps
         * its first five plus "···", so "ABCDEFG" gives "ABCDE···" and even a six-character title
         * is cut.
         */
        public String getTitle(){
            if(commodityTitle == null || commodityTitle.equals(("null")) || commodityTitle.equals("")){
                return "";
            }else {
                if(commodityTitle.length() >= 6)return commodityTitle.substring(0, 5) + "···" ;
                else return commodityTitle;
            }
        }
        /**
         * Same blank rules as getTitle, but the cut starts above six: a six-character name stays
         * whole, while a seven-character one keeps six plus "···".
         */
        public String getName(){
            if(brandName == null || brandName.equals(("null")) || brandName.equals("")){
                return "";
            }else {
                if(brandName.length() > 6)return brandName.substring(0, 6) + "···" ;
                else return brandName;
            }
        }
        /**
         * The literal text "null" counts as missing, the same as null or empty.
         */
        public boolean isHaveOriginalPrice(){
            if(originalPrice == null || originalPrice.equals(("null")) || originalPrice.equals("")){
                return false;
            }else return true;
        }
    }

    public static class RrecommendBrands extends BaseViewModel implements Parcelable {
        public long brandId; // 品牌id
        public String brandName;// 品牌名
        public String since; // 建立品牌起始年份
        public String brandLogoImg; // 品牌logo 黑白 例如首页
        public String brandLogo; // 品牌logo 彩色 例如品牌介绍页
        public String brandImg; //品牌封面
        public int isUnion; //品牌是否加盟 0代表未加盟    1就代表加盟
        public String brandDesc; // 品牌描述

        /**
         * Reads fields in exactly the order writeToParcel writes them; adding a field means
         * changing both together, or later fields are read from the wrong slots.
         */
        public RrecommendBrands(Parcel in) {
            brandId = in.readLong();
            brandName = in.readString();
            since = in.readString();
            brandLogoImg = in.readString();
            brandLogo = in.readString();
            brandImg = in.readString();
            isUnion = in.readInt();
            brandDesc = in.readString();
        }
        /**
         * Kept alongside the Parcel constructor so the class can still be built empty.
         */
        public RrecommendBrands() {}

        /**
         * Lets Android rebuild single instances and arrays from a Parcel, such as brands passed
         * through an Intent or Bundle.
         */
        public static final Parcelable.Creator<RrecommendBrands> CREATOR = new Parcelable.Creator<RrecommendBrands>() {
            @Override
            public RrecommendBrands createFromParcel(Parcel in) {
                return new RrecommendBrands(in);
            }

            @Override
            public RrecommendBrands[] newArray(int size) {
                return new RrecommendBrands[size];
            }
        };

        /**
         * Only 1 means joined; any other value, including an unset 0, reads as not joined.
         */
        public boolean isUnion(){
            return isUnion == 1;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeLong(brandId);
            parcel.writeString(brandName);
            parcel.writeString(since);
            parcel.writeString(brandLogoImg);
            parcel.writeString(brandLogo);
            parcel.writeString(brandImg);
            parcel.writeInt(isUnion);
            parcel.writeString(brandDesc);
        }

        @Override
        public int describeContents() {
            // 0 means no file descriptors are among the written values.
            return 0;
        }
    }

    public static class MiddleCategories extends BaseViewModel {
        public int position;
        public String background;
        public String iconImg;
        public String linkDesc;
        public String linkId;
        public String linkName;
        public int linkType;//跳转类型 0：外链接；1：商品；2：红包卡劵；3：文章；4：流；5：微店；6：众筹；7：拼团；8：视频；9：小店；10：分类；11：品牌； 99： 其他；
        public String subtitle;
    }

    public static class BannerActivityEntity extends BaseViewModel{
        public String bannerActivityId;
        public String bannerActivityName;
        public String activityLink;
        public String bannerImg;
        public String shareDesc;
        public String shareImg;
        public String shareTitle;
    }

    /**
     * Null and empty both count as missing; this and isNullMiddleCategories differ only in writing
     * <= 0 versus == 0, which give the same answer for a size.
     */
    public boolean isNullCategories() {
        return categorys == null || categorys.size() <= 0;
    }

    public boolean isNullMiddleCategories() {
        return middleCategories == null || middleCategories.size() == 0;
    }


    @Override
    public ArrayList<NewDiscoverySort> getList(){
        return categorys;
    }
}
