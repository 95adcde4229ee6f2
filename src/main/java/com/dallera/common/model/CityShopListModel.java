package com.dallera.common.model;

import java.util.ArrayList;

/**
 * List response that exposes cityShops through getList, reusing DiscoveryViewModel's parcelable
 * CityShop type, with no filtering or copying.
 */
public class CityShopListModel extends HttpListModel<DiscoveryViewModel.CityShop> {

    public ArrayList<DiscoveryViewModel.CityShop> cityShops;

    @Override
    public ArrayList<DiscoveryViewModel.CityShop> getList() {
        return cityShops;
    }
}
