/*
 * Response wrapper carrying one promotion, exposed read-only through its getter.
 */
package com.dallera.common.model;

import com.dallera.common.bean.Promotion;
import com.dallera.common.data.ApiResponse;

public class IPromotion extends ApiResponse {

    Promotion promotion;

    public Promotion getPromotion() {
        return promotion;
    }
}
