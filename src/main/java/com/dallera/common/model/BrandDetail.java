/*
 * Response wrapper that carries a single Brand next to the shared ApiResponse fields.
 */
package com.dallera.common.model;

import com.dallera.common.bean.Brand;
import com.dallera.common.data.ApiResponse;

public class BrandDetail extends ApiResponse{

    public Brand brand;
}
