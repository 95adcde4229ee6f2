/*
 * Response wrapper that carries one CrowdFundingList item in the crowdfunding field.
 */
package com.dallera.common.model;

import com.dallera.common.bean.CrowdFundingList;
import com.dallera.common.data.ApiResponse;

public class CrowdfundingView extends ApiResponse {


    public CrowdFundingList crowdfunding;
}
