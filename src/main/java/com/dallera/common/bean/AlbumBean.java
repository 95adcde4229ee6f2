/*
 * Carries one album's display data and lets Android pass it between components as a Parcel. The
 * outer bean writes its ten plain fields first and then the three nested entities, and each entity
 * parcels itself the same way. Each Parcel constructor reads fields in exactly the order its
 * writeToParcel writes them, so any added or reordered field must be changed on both sides. The
 * nested entities hold show flags and text for the album header, the date panel and the brand
 * block.
 */
package com.dallera.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrelin.fastandroiddev3.base.BaseViewModel;

// album_id 专辑Id int
// back_img 背景图Id String
// album_title 专辑标题图URL String
// main_img 主图URL String
// share_img 分享图URL String
// album_sub_title 专辑副标题 String
// link_type 跳转关联类型 int
// time 专辑上线时间 String 当前时间与time 比较显示样式

public class AlbumBean extends BaseViewModel implements Parcelable {

    public int albumId;
    public String backImg;
    public String albumTitle;
    public String mainImg;
    public String shareImg;
    public String shareTitle;
    public String albumSubTitle;
    public int linkType; // 跳转关联类型 0无跳转动作 1品牌跳转 2活动跳转 3文章跳转
    /**
     * Identifier of the target whose kind linkType selects, kept as a String.
     */
    public String linkId;
    public String time;

    public AlbumShowEntity albumShow;
    public AlbumTimeEntity albumTime;
    public BrandInfoEntity brandInfo;

    /**
     * {"albumTitleDescShow":1,"lzhLogoShow":1}
     */
    public static class AlbumShowEntity extends BaseViewModel implements Parcelable {
        // 专辑标题描述是否显示（1显示 0不显示 ）
        public int albumTitleDescShow;
        // logo标是否显示
        public int lzhLogoShow;

        /**
         * Returns 0 because no field is a file descriptor; the other describeContents methods here
         * follow the same rule.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Two ints in field order; the Parcel constructor below must read them back in this
            // same sequence.
            dest.writeInt(this.albumTitleDescShow);
            dest.writeInt(this.lzhLogoShow);
        }

        public AlbumShowEntity() {
        }

        /**
         * Rebuilds the entity by reading the ints in the order writeToParcel wrote them.
         */
        protected AlbumShowEntity(Parcel in) {
            this.albumTitleDescShow = in.readInt();
            this.lzhLogoShow = in.readInt();
        }

        /**
         * Lets readParcelable and typed array creation build instances of this entity.
         */
        public static final Parcelable.Creator<AlbumShowEntity> CREATOR = new Parcelable.Creator<AlbumShowEntity>() {
            @Override
            public AlbumShowEntity createFromParcel(Parcel source) {
                return new AlbumShowEntity(source);
            }

            @Override
            public AlbumShowEntity[] newArray(int size) {
                return new AlbumShowEntity[size];
            }
        };
    }



    /**
     * "albumTime":{"isShow":1,"day":"14","calendar":"8月","monthWeek":"(七月初五)"}
     */
    public static class AlbumTimeEntity extends BaseViewModel implements Parcelable {
        // 时间面板显示(1显示 0不显示 )
        public int isShow;
        // 日期
        public String day;
        // 日历
        public String calendar;
        // 月份/农历
        public String monthWeek;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The int flag goes first, then the three strings; a string written as null reads back
            // as null.
            dest.writeInt(this.isShow);
            dest.writeString(this.day);
            dest.writeString(this.calendar);
            dest.writeString(this.monthWeek);
        }

        public AlbumTimeEntity() {
        }

        /**
         * Reads the flag and then the strings, mirroring writeToParcel exactly.
         */
        protected AlbumTimeEntity(Parcel in) {
            this.isShow = in.readInt();
            this.day = in.readString();
            this.calendar = in.readString();
            this.monthWeek = in.readString();
        }

        public static final Parcelable.Creator<AlbumTimeEntity> CREATOR = new Parcelable.Creator<AlbumTimeEntity>() {
            @Override
            public AlbumTimeEntity createFromParcel(Parcel source) {
                return new AlbumTimeEntity(source);
            }

            @Override
            public AlbumTimeEntity[] newArray(int size) {
                return new AlbumTimeEntity[size];
            }
        };
    }


    /**
     * Brand block shown with the album: an int visibility flag plus the brand's name and
     * description text.
     */
    public static class BrandInfoEntity extends BaseViewModel implements Parcelable {
        // 品牌信息正文显示（1显示 0不显示 ）
        public int isShow;
        // 品牌名称
        public String brandName;
        // 品牌信息
        public String brandDesc;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written as one int followed by two strings; the constructor below reads the same
            // order.
            dest.writeInt(this.isShow);
            dest.writeString(this.brandName);
            dest.writeString(this.brandDesc);
        }

        public BrandInfoEntity() {
        }

        protected BrandInfoEntity(Parcel in) {
            this.isShow = in.readInt();
            this.brandName = in.readString();
            this.brandDesc = in.readString();
        }

        public static final Parcelable.Creator<BrandInfoEntity> CREATOR = new Parcelable.Creator<BrandInfoEntity>() {
            @Override
            public BrandInfoEntity createFromParcel(Parcel source) {
                return new BrandInfoEntity(source);
            }

            @Override
            public BrandInfoEntity[] newArray(int size) {
                return new BrandInfoEntity[size];
            }
        };
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ten plain fields come first, in the order the Parcel constructor reads them back.
        dest.writeInt(this.albumId);
        dest.writeString(this.backImg);
        dest.writeString(this.albumTitle);
        dest.writeString(this.mainImg);
        dest.writeString(this.shareImg);
        dest.writeString(this.shareTitle);
        dest.writeString(this.albumSubTitle);
        dest.writeInt(this.linkType);
        dest.writeString(this.linkId);
        dest.writeString(this.time);
        // writeParcelable also records each entity's class so that readParcelable can find its
        // CREATOR; a null entity reads back as null.
        dest.writeParcelable(this.albumShow, flags);
        dest.writeParcelable(this.albumTime, flags);
        dest.writeParcelable(this.brandInfo, flags);
    }

    public AlbumBean() {
    }

    protected AlbumBean(Parcel in) {
        this.albumId = in.readInt();
        this.backImg = in.readString();
        this.albumTitle = in.readString();
        this.mainImg = in.readString();
        this.shareImg = in.readString();
        this.shareTitle = in.readString();
        this.albumSubTitle = in.readString();
        this.linkType = in.readInt();
        this.linkId = in.readString();
        this.time = in.readString();
        // Each nested entity is read with its own class loader so the CREATOR lookup succeeds, and
        // in the order of the three writeParcelable calls.
        this.albumShow = in.readParcelable(AlbumShowEntity.class.getClassLoader());
        this.albumTime = in.readParcelable(AlbumTimeEntity.class.getClassLoader());
        this.brandInfo = in.readParcelable(BrandInfoEntity.class.getClassLoader());
    }

    /**
     * Used by Intents and Bundles to rebuild an AlbumBean from a Parcel.
     */
    public static final Parcelable.Creator<AlbumBean> CREATOR = new Parcelable.Creator<AlbumBean>() {
        @Override
        public AlbumBean createFromParcel(Parcel source) {
            return new AlbumBean(source);
        }

        @Override
        public AlbumBean[] newArray(int size) {
            return new AlbumBean[size];
        }
    };
}
