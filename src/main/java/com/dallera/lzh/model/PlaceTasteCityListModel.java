/*
 * Lists cities; getList returns the citys field unchanged, which stays null if the response had
 * none.
 */
package com.dallera.lzh.model;

import com.dallera.common.model.HttpListModel;

import java.util.ArrayList;

/**
 * 出品味开通的城市列表
 */
public class PlaceTasteCityListModel extends HttpListModel<PlaceTasteCityListModel.City> {

    public ArrayList<City> citys;

    @Override
    public ArrayList<City> getList() {
        return citys;
    }

    public static class City {

        /**
         * The ishot flag is kept as text and isonline as an int, both as received.
         */
        public long cityId;
        public String cityName;
        public String ishot;
        public int isonline;
    }
}
