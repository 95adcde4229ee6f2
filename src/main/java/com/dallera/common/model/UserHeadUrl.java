/*
 * API response that carries a user's head image URL, readable only through its getter.
 */
package com.dallera.common.model;

import com.dallera.common.data.ApiResponse;

public class UserHeadUrl extends ApiResponse{

    private String headUrl;

    public String getHeadUrl() {
        return headUrl;
    }
}
