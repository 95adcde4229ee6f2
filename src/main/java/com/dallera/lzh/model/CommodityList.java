/*
 * Response object whose getDatas returns the private commoditys list unchanged, or null if it was
 * never set.
 */
package com.dallera.lzh.model;

import com.dallera.common.bean.Commodity;
import com.dallera.common.data.ApiResponse;

import java.util.List;

public class CommodityList extends ApiResponse {
    private List<Commodity> commoditys;

    public List<Commodity> getDatas() {
        return commoditys;
    }
}
