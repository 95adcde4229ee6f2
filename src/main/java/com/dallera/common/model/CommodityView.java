/*
 * Response wrapper holding one Commodity, which can be read through the public field or through
 * getCommodity, which returns the same reference.
 */
package com.dallera.common.model;

import com.dallera.common.bean.Commodity;
import com.dallera.common.data.ApiResponse;

public class CommodityView extends ApiResponse {


    public Commodity commodity;

    public Commodity getCommodity() {
        return commodity;
    }
}
