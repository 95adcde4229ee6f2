/*
 * Response holding one brand with its own result and error fields; unlike HttpResultModel it does
 * not implement HttpResult, so callers read result directly.
 */
package com.dallera.common.model;

import com.talrelin.fastandroiddev3.base.BaseViewModel;

public class RecommendBrand {

    public BrandEntity brand;
    public int result;
    public String error;

    public static class BrandEntity extends BaseViewModel {

        public int brandId;
        public String brandName;
        public String brandLogoImg;
        public String brandTitle;
        public String brandDesc;
        public String bigLogoImg;
        public int since;
        public int provinceId;
        public int cityId;
    }
}
