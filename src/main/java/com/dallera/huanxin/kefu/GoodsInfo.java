/*
 * Carries one chat card between screens as a Parcelable. writeToParcel writes type first and then
 * the twelve strings in field order. The Parcel constructor reads them back in the same order, so
 * adding a field means changing both methods in the same place.
 */
package com.dallera.huanxin.kefu;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The goods, order or service card that a screen hands to the customer-service chat (extra
 * "sendExtraInfo"). type tells the kind of card: 3 goods, 4 crowdfunding, 20 order, 21 service
 * order.
 */
public class GoodsInfo implements Parcelable {
    public int type;
    public String label;
    public String title;
    public String description;
    public String imageUrl;
    public String price;
    public String extra;
    public String linkId;
    public String url;
    public String state;
    public String orderId;
    public String orderNumber;
    public String detailType;

    /**
     * This empty constructor lets callers build a card by setting the public fields directly.
     */
    public GoodsInfo() {
    }

    protected GoodsInfo(Parcel in) {
        // The reads must match writeToParcel step for step. A field read out of place shifts every
        // string after it into the wrong field.
        type = in.readInt();
        label = in.readString();
        title = in.readString();
        description = in.readString();
        imageUrl = in.readString();
        price = in.readString();
        extra = in.readString();
        linkId = in.readString();
        url = in.readString();
        state = in.readString();
        orderId = in.readString();
        orderNumber = in.readString();
        detailType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(label);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(imageUrl);
        dest.writeString(price);
        dest.writeString(extra);
        dest.writeString(linkId);
        dest.writeString(url);
        dest.writeString(state);
        dest.writeString(orderId);
        dest.writeString(orderNumber);
        dest.writeString(detailType);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the fields hold no file descriptors.
        return 0;
    }

    /**
     * Android finds this public static CREATOR field by name to rebuild instances from a Parcel.
     * newArray lets it create typed arrays.
     */
    public static final Creator<GoodsInfo> CREATOR = new Creator<GoodsInfo>() {
        @Override
        public GoodsInfo createFromParcel(Parcel source) {
            return new GoodsInfo(source);
        }

        @Override
        public GoodsInfo[] newArray(int size) {
            return new GoodsInfo[size];
        }
    };
}
