/*
 * Retrofit endpoints for the crowdfunding home page and its paged list. The home call posts an
 * empty body, while the list call form-encodes the page index and tag id.
 */
package com.dallera.order.api;

import com.dallera.common.model.CrowdfundingIndexModel;
import com.dallera.common.model.CrowdfundingListModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CrowdfundingApi {

    @POST(value = "/crowdfunding/home.do")
    Call<CrowdfundingIndexModel> getCrowdfundingHome();

    @POST(value = "/v2/crowdfunding/list.do")
    @FormUrlEncoded
    Call<CrowdfundingListModel> getCrowdfundingList(@Field(value = "pageIndex") int pageIndex, @Field(value = "tagId") String tagId);
}
