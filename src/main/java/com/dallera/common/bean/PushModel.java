/*
 * Carries a push notification's jump target, message type, page JSON, title and body, and passes
 * them between Android components as a Parcel. writeToParcel and the Parcel constructor handle all
 * seven fields in one fixed order: two ints, then five strings. The types written and read must
 * line up position by position.
 */
package com.dallera.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrelin.fastandroiddev3.base.BaseViewModel;

/**
 * 公共推送数据
 */

public class PushModel extends BaseViewModel implements Parcelable{
    /**
     * 跳转类型
     */
    public int linkType;

    /**
     * 消息类型
     */
    public int msgType;

    /**
     * 关联id
     */
    public String linkId;

    /**
     * 跳转类型
     */
    public String type;

    /**
     * 应用内页面数据
     */
    public String linkJson;
    /**
     *  通知详情
     */
    public String msgContent;
    /**
     * 通知标题
     */
    public String msgTitle;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must stay identical to the reads in the Parcel constructor. Otherwise
        // values shift, for example the title would be read into msgContent.
        dest.writeInt(this.linkType);
        dest.writeInt(this.msgType);
        dest.writeString(this.linkId);
        dest.writeString(this.type);
        dest.writeString(this.linkJson);
        dest.writeString(this.msgContent);
        dest.writeString(this.msgTitle);
    }

    public PushModel() {
    }

    protected PushModel(Parcel in) {
        this.linkType = in.readInt();
        this.msgType = in.readInt();
        this.linkId = in.readString();
        this.type = in.readString();
        this.linkJson = in.readString();
        this.msgContent = in.readString();
        this.msgTitle = in.readString();
    }

    /**
     * Android rebuilds a PushModel through createFromParcel, and newArray allocates an array of
     * nulls.
     */
    public static final Parcelable.Creator<PushModel> CREATOR = new Parcelable.Creator<PushModel>() {
        @Override
        public PushModel createFromParcel(Parcel source) {
            return new PushModel(source);
        }

        @Override
        public PushModel[] newArray(int size) {
            return new PushModel[size];
        }
    };
}
