package com.dallera.common.api;

import com.dallera.common.model.DiscoveryViewModel;
import com.dallera.common.model.GuessYouLikeModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The discovery tab: its page (activities, city shops, icons) and the recommended goods below it.
 */
public interface DiscoveryApi {

    @POST("/discover/view.do")
    Call<DiscoveryViewModel> getDiscoveryView();

    @FormUrlEncoded
    @POST("/discover/recommend.do")
    Call<GuessYouLikeModel> getRecommendList(@Field("pageIndex") int page, @Field("type") int type);
}
