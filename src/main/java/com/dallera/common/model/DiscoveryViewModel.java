/*
 * Discovery page result that groups marketing activities, city shops, category icons and
 * recommended commodities. CityShop implements Parcelable so it can be passed through Android
 * Parcels. It is also the element type of CityShopListModel.
 */
package com.dallera.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.common.bean.NewDiscoverySort;

import java.util.ArrayList;

public class DiscoveryViewModel extends HttpResultModel{

    public ArrayList<ActivitysEntity> activitys;
    public ArrayList<CityShop> cityShops;
    public ArrayList<NewDiscoverySort> icons;
    public ArrayList<GuessYouLikeModel.CommoditysEntity> commodityRecommend;

    public static class CityShop extends BaseViewModel implements Parcelable{
        public String cityShopId;
        public String cityShopName;
        public String mainImg;

        /**
         * This is the only constructor and it takes a Parcel. It reads the three strings in the
         * order writeToParcel writes them: id, name, image.
         */
        protected CityShop(Parcel in) {
            cityShopId = in.readString();
            cityShopName = in.readString();
            mainImg = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cityShopId);
            dest.writeString(cityShopName);
            dest.writeString(mainImg);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Framework hook that rebuilds CityShop objects and arrays from a Parcel through the
         * constructor above.
         */
        public static final Creator<CityShop> CREATOR = new Creator<CityShop>() {
            @Override
            public CityShop createFromParcel(Parcel in) {
                return new CityShop(in);
            }

            @Override
            public CityShop[] newArray(int size) {
                return new CityShop[size];
            }
        };
    }

    /**
     * Each activity carries its own commodity list, separate from the top-level commodityRecommend
     * list.
     */
    public static class ActivitysEntity extends BaseViewModel{
        public int marketingActivityId;
        public String bannerImg;
        public String shareName;
        public ArrayList<GuessYouLikeModel.CommoditysEntity> commoditys;
    }
}
