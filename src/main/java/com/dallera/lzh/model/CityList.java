/*
 * Response object whose getDatas returns the private citys list unchanged, or null if it was never
 * filled.
 */
package com.dallera.lzh.model;

import com.dallera.common.bean.City;
import com.dallera.common.data.ApiResponse;

import java.util.List;

public class CityList extends ApiResponse {
    private List<City> citys;

    public List<City> getDatas() {
        return citys;
    }
}
