/*
 * API response that carries a user address id, readable only through its getter.
 */
package com.dallera.common.model;

import com.dallera.common.data.ApiResponse;

public class UserAddress extends ApiResponse {
    private int addressId;

    public int getAddressId() {
        return addressId;
    }
}
