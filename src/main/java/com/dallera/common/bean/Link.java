/*
 * Models a navigation target (a link type, id and JSON payload) together with optional share text
 * and image fields, and lets the target pass between Android components as a Parcel. showShareIcon
 * decides from the share fields whether sharing can be offered. writeToParcel and the Parcel
 * constructor handle the same seven fields in the same order. linkName, type, extra, shareDetail
 * and isFavorableActivity are not among them, so after a round trip they hold their defaults.
 */
package com.dallera.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrelin.fastandroiddev3.base.BaseViewModel;

public class Link extends BaseViewModel implements Parcelable {

    private int linkType;
    private String linkId;

    public String linkName;

    public String type;
    /**
     * 跳转时可以带的一些信息
     */
    public Extra extra;

    public String linkJson;
    /**
     * 是否是特惠活动
     */
    private boolean isFavorableActivity;

    /**
     * 分享信息
     */
    public String shareUrl;
    public String shareImg;
    public String shareTitle;
    public String shareDetail;
    public String shareContent;

    /**
     * Returns true only when the image, title and content are all non-null. shareUrl is not
     * checked, and an empty string still counts as present.
     */
    public boolean showShareIcon() {
        if (shareImg == null || shareTitle == null || shareContent == null) {
            return false;
        }
        return true;
    }

    /**
     * Also used as the extra field of NewDiscoverySort.
     */
    public static class Extra implements java.io.Serializable {
        public String typeId;
        public String typeName;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getLinkJson() {
        return linkJson;
    }

    public void setLinkJson(String linkJson) {
        this.linkJson = linkJson;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor exactly. Swapping any two
        // lines on one side shifts every later value into the wrong field.
        dest.writeInt(this.linkType);
        dest.writeString(this.linkId);
        dest.writeString(this.shareImg);
        dest.writeString(this.shareTitle);
        dest.writeString(this.shareContent);
        dest.writeString(this.shareUrl);
        dest.writeString(this.linkJson);
    }

    public Link() {
    }

    protected Link(Parcel in) {
        this.linkType = in.readInt();
        this.linkId = in.readString();
        this.shareImg = in.readString();
        this.shareTitle = in.readString();
        this.shareContent = in.readString();
        this.shareUrl = in.readString();
        this.linkJson = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild a Link through the protected constructor. newArray
     * only allocates an array of nulls of the given size.
     */
    public static final Parcelable.Creator<Link> CREATOR = new Parcelable.Creator<Link>() {
        @Override
        public Link createFromParcel(Parcel source) {
            return new Link(source);
        }

        @Override
        public Link[] newArray(int size) {
            return new Link[size];
        }
    };
}
