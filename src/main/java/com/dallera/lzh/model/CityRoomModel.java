/*
 * Lists city shops, each with an id, a name and a main image string, and lets each shop be passed
 * between Android components as a Parcelable.
 */
package com.dallera.lzh.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.talrelin.fastandroiddev3.irecyclerview.ListModel;

import java.util.ArrayList;

public class CityRoomModel extends ListModel<CityRoomModel.CityShopNew> {

    public ArrayList<CityShopNew> cityShops;

    @Override
    public ArrayList<CityShopNew> getList() {
        return cityShops;
    }

    public static class CityShopNew extends BaseViewModel implements Parcelable {

        public String cityShopId;
        public String cityShopName;
        public String mainImg;

        /**
         * Zero means the parcel content holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Reads the three strings in the same order writeToParcel writes them; changing one order
         * without the other swaps the fields on arrival.
         */
        protected CityShopNew(Parcel p) {
            cityShopId = p.readString();
            cityShopName = p.readString();
            mainImg = p.readString();
        }

        @Override
        public void writeToParcel(Parcel p, int flags) {
            p.writeString(cityShopId);
            p.writeString(cityShopName);
            p.writeString(mainImg);
        }


        /**
         * Android looks up this static CREATOR to rebuild shops from a Parcel and to make arrays
         * of them, so it must stay public, static and named CREATOR.
         */
        public static final Parcelable.Creator<CityRoomModel.CityShopNew> CREATOR = new Parcelable.Creator<CityRoomModel.CityShopNew>() {
            @Override
            public CityRoomModel.CityShopNew createFromParcel(Parcel in) {
                return new CityRoomModel.CityShopNew(in);
            }

            @Override
            public CityRoomModel.CityShopNew[] newArray(int size) {
                return new CityRoomModel.CityShopNew[size];
            }
        };
    }
}
