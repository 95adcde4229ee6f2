/*
 * Receives the shopping cart response and passes its body to the presenter's handleCartResult. A
 * null response passes null on, and a network failure reports nothing.
 */
package com.dallera.order.action;

import com.dallera.order.model.ShopCartModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopCartLoader {

    private ShopCartPresenter presenter;

    private Callback<ShopCartModel> callback = new Callback<ShopCartModel>() {
        @Override
        public void onResponse(Call<ShopCartModel> call, Response<ShopCartModel> response) {
            ShopCartModel result = null;
            // Retrofit gives a null body for unsuccessful replies, so the presenter must handle
            // null.
            if (null != response) {
                result = response.body();
            }
            onCartLoaded(result);
        }

        @Override
        public void onFailure(Call<ShopCartModel> call, Throwable throwable) {
        }
    };

    private void onCartLoaded(ShopCartModel model) {
        presenter.handleCartResult(model);
    }
}
