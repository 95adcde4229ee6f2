package com.dallera.common.api;

import com.dallera.common.model.StartPageModel;

import retrofit2.Call;
import retrofit2.http.POST;

/**
 * The splash page shown at start.
 */
public interface StartPageApi {

    @POST("/start/page.do")
    Call<StartPageModel> getStartPage();
}
