/*
 * Adds or removes a user's collection of an item through the API, keeping LinkRouter's local
 * collected flags in step with the server. toggleCollect picks add or remove from the local flag.
 * Each request's wrapping callback sets the flag only when the response body reports success, then
 * forwards the result to the caller's callback, which may be null. refreshCollectCount fetches all
 * collected ids and marks each one collected under its type code.
 */
package com.dallera.lzh.utils;

import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.common.api.FlowApi;
import com.dallera.common.model.HttpResultModel;
import com.dallera.lzh.api.UserService;
import com.dallera.lzh.model.CollectNum;
import com.dallera.lzh.util.LinkRouter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollectHelper {

  public static void toggleCollect(final int type, final long id,
                                   final Callback<HttpResultModel> callback) {
    // The choice uses local state only, so it is only as current as the last sync or toggle.
    if (LinkRouter.isCollected(type, id)) {
      removeCollect(type, id, callback);
    } else {
      addCollect(type, id, callback);
    }
  }

  private static void addCollect(final int type, final long id, final Callback<HttpResultModel> callback) {
    Callback<HttpResultModel> dealCallback = new Callback<HttpResultModel>() {
      @Override
      public void onFailure(Call<HttpResultModel> call, Throwable t) {
        if (callback != null) {
          callback.onFailure(call, t);
        }
      }

      @Override
      public void onResponse(Call<HttpResultModel> call, Response<HttpResultModel> response) {
        if (response != null && response.body() != null && response.body().success()) {
          // The flag is updated before the caller's callback runs, so the caller already sees the
          // new state. Failed or unsuccessful responses leave the flag unchanged.
          LinkRouter.setCollected(type, id, true);
        }
        if (callback != null) {
          callback.onResponse(call, response);
        }
      }
    };
    ApiManager.enqueue(dealCallback,
        ApiManager.create(FlowApi.class).addCollect(type, id));
  }

  private static void removeCollect(final int type, final long id, final Callback<HttpResultModel> callback) {
    Callback<HttpResultModel> dealCallback = new Callback<HttpResultModel>() {
      @Override
      public void onFailure(Call<HttpResultModel> call, Throwable t) {
        if (callback != null) {
          callback.onFailure(call, t);
        }
      }

      @Override
      public void onResponse(Call<HttpResultModel> call, Response<HttpResultModel> response) {
        if (response != null && response.body() != null && response.body().success()) {
          LinkRouter.setCollected(type, id, false);
        }
        if (callback != null) {
          callback.onResponse(call, response);
        }
      }
    };
    ApiManager.enqueue(dealCallback,
        ApiManager.create(FlowApi.class).reduceCollect(type, id));
  }

  /**
   * 同步已收藏的内容
   */
  public static void refreshCollectCount() {
    Callback<CollectNum> callback = new Callback<CollectNum>() {
      @Override
      public void onResponse(Call<CollectNum> call, Response<CollectNum> response) {
        CollectNum num = response == null ? null : response.body();

        // A missing body and a network failure are both ignored, leaving the local flags as they
        // were.
        if (num == null) return;
        syncCollectNum(num);
      }

      @Override
      public void onFailure(Call<CollectNum> call, Throwable t) {
      }
    };
    ApiManager.enqueue(callback, ApiManager.create(UserService.class)
        .getCollectAllIds(0));
  }

  /**
   * Only ever sets flags to true, so ids the server no longer returns keep whatever local flag
   * they had. Null ids in the list are skipped.
   */
  private static void syncCollects(List<Integer> collects, int type) {

    if (collects == null || collects.isEmpty()) return;

    for (Integer id : collects) {
      if (id == null) continue;
      LinkRouter.setCollected(type, id.longValue(), true);
    }
  }

  private static void syncCollectNum(CollectNum num) {
    if (num == null || num.collects == null) return;

    // Maps each server list to a type code: commodity 1, brand 2, crowdfunding 4, flow 6.
    syncCollects(num.collects.brand, 2);
    syncCollects(num.collects.crowdfunding, 4);
    syncCollects(num.collects.commodity, 1);
    syncCollects(num.collects.flow, 6);
  }
}
