package com.dallera.huanxin.kefu;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The goods (or order) a customer-service chat is about, handed to the chat screen as the extra
 * "sendExtraInfo".
 */
public class GoodsInfo implements Parcelable {
    public String title;
    public String description;
    public String price;
    public String imgUrl;
    public int linkType;
    public String linkId;

    public GoodsInfo() {
    }

    protected GoodsInfo(Parcel in) {
        title = in.readString();
        description = in.readString();
        price = in.readString();
        imgUrl = in.readString();
        linkType = in.readInt();
        linkId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(price);
        dest.writeString(imgUrl);
        dest.writeInt(linkType);
        dest.writeString(linkId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GoodsInfo> CREATOR = new Creator<GoodsInfo>() {
        @Override
        public GoodsInfo createFromParcel(Parcel in) {
            return new GoodsInfo(in);
        }

        @Override
        public GoodsInfo[] newArray(int size) {
            return new GoodsInfo[size];
        }
    };
}
