/*
 * Defines BrandsEntity, a brand record with id, name, image and since year that can be written
 * into an Android Parcel and rebuilt from one.
 */
package com.dallera.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrelin.fastandroiddev3.base.BaseViewModel;

import java.util.ArrayList;

public class DiscoverCategoryModelNew extends HttpListModel<DiscoverCategoryModelNew.BrandsEntity> {

    @Override
    public ArrayList<DiscoverCategoryModelNew.BrandsEntity> getList() {
        return null;
    }

    public static class BrandsEntity extends BaseViewModel implements Parcelable{


        /**
         * brandId : 1
         * brandName : 雅诗兰黛
         * since : 1940
         */

        public int brandId;
        public String brandName;
        public String brandImg;
        public int since;


        /**
         * Reads the fields in exactly the order writeToParcel writes them: int, string, string,
         * int. Changing one side without the other misaligns every later field.
         */
        protected BrandsEntity(Parcel in) {
            brandId = in.readInt();
            brandName = in.readString();
            brandImg = in.readString();
            since = in.readInt();
        }

        /**
         * Empty constructor; the fields keep Java defaults, 0 for the ints and null for the
         * strings.
         */
        public BrandsEntity() {

        }

        /**
         * Parcelable requires this creator; the Android framework calls it to rebuild single
         * instances and arrays from a Parcel.
         */
        public static final Creator<BrandsEntity> CREATOR = new Creator<BrandsEntity>() {
            @Override
            public BrandsEntity createFromParcel(Parcel in) {
                return new BrandsEntity(in);
            }

            @Override
            public BrandsEntity[] newArray(int size) {
                return new BrandsEntity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(brandId);
            dest.writeString(brandName);
            dest.writeString(brandImg);
            dest.writeInt(since);
        }
    }
}
