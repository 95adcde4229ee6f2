/*
 * Holds one merchant identifier string as a BaseViewModel data object.
 */
package com.dallera.common.bean;

import com.talrelin.fastandroiddev3.base.BaseViewModel;

public class MerchantIdentifier extends BaseViewModel {

    public String identifier;
}
