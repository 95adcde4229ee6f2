package com.dallera.analytics;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit form posts to the analytics paths on the app's host (NetConfig). Both send the
 * same six fields, with device as an int.
 */
interface TrackApi {

    @FormUrlEncoded
    @POST("/click/access.do")
    Call<Void> trackClick
    (
            @Field("sFrom") String from, @Field("sType") String type, @Field("sId") String id,
            @Field("view") String view, @Field("itemId") String itemId, @Field("device") int deviceId
    );

    @FormUrlEncoded
    @POST("/flow/access.do")
    Call<Void> trackFlow
    (
            @Field("sFrom") String from, @Field("sType") String type, @Field("sId") String id,
            @Field("view") String view, @Field("itemId") String itemId, @Field("device") int deviceId
    );
}
