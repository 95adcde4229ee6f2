/*
 * Sends add-address and edit-address requests through ShopService, queued with ApiManager.enqueue,
 * and reports each outcome to the one callback given at construction. A transport failure goes
 * straight to that callback's onFailure. Every HTTP response goes through handleResponse, which
 * turns a missing body, or a body whose success() is false, into onFailure with a null throwable.
 * A null address makes either method return without sending anything, while a null callback still
 * lets the request go out but drops its result.
 */
package com.dallera.lzh.utils;

import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.common.bean.Address;
import com.dallera.common.model.HttpResultModel;
import com.dallera.lzh.api.ShopService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressRequest {
    /**
     * The only receiver of outcomes for both methods; it may be null.
     */
    private Callback<HttpResultModel> callback;

    public AddressRequest(Callback<HttpResultModel> callback) {
        this.callback = callback;
    }

    /**
     * Only a response whose body reports success reaches onResponse, so the wrapped callback can
     * tell a server-side rejection from a transport error only by the null throwable.
     */
    private void handleResponse(Call<HttpResultModel> call, Response<HttpResultModel> response) {

        // A null callback means no callback method is called; a missing body is a failure.
        if (callback == null) {
            return;
        }
        if (response != null && response.body() != null && response.body().success()) {
            callback.onResponse(call, response);
        } else {
            callback.onFailure(call, null);
        }

    }

    public void saveAddress(Address address) {
        if (address == null) {
            return;
        }
        final ShopService service = ApiManager.create(ShopService.class);
        // Argument order must match ShopService.addAddress; no address id is sent, since the
        // record does not exist yet.
        Call<HttpResultModel> callPost = service.addAddress(address.getConsignee(), address.getPhone(), address.getAddress(), address.getCountryId(), address.getProvinceId(), address.getCityId(), address.getRegionId(), address.getIsdefault());
        ApiManager.enqueue(new Callback<HttpResultModel>() {
            @Override

            public void onFailure(Call<HttpResultModel> call, Throwable t) {
                // Transport failures arrive here with no response and are passed straight on to
                // the wrapped callback.
                if (callback != null) {
                    callback.onFailure(call, t);
                }
            }

            @Override
            public void onResponse(Call<HttpResultModel> call, Response<HttpResultModel> response) {
                handleResponse(call, response);

            }
        }, callPost);
    }

    public void updateAddress(Address address) {
        if (address == null) {
            return;
        }
        ShopService service = ApiManager.create(ShopService.class);
        // Sends the same fields as saveAddress plus getAddressId last, which picks the record to
        // edit.
        Call<HttpResultModel> callPost = service.editAddress(address.getConsignee(), address.getPhone(), address.getAddress(), address.getCountryId(), address.getProvinceId(), address.getCityId(), address.getRegionId(), address.getIsdefault(), address.getAddressId());
        ApiManager.enqueue(new Callback<HttpResultModel>() {
            @Override

            public void onFailure(Call<HttpResultModel> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(call, t);
                }
            }

            @Override
            public void onResponse(Call<HttpResultModel> call, Response<HttpResultModel> response) {
                handleResponse(call, response);

            }
        }, callPost);
    }

}
