/*
 * Builds form requests for the user's captcha, invite details, order counts and addresses on the
 * older HttpRequests stack. Each method creates a RequestBuilder for NetConfig.host() plus its
 * path, adds named params, and hands it with the caller's callback to HttpRequests.send. No state
 * is shared between methods, so they may be called in any order.
 */
package com.dallera.lzh.api;

import com.talrelin.fastandroiddev.net.HttpRequests;
import com.talrelin.fastandroiddev.net.RequestBuilder;
import com.talrelin.fastandroiddev.net.ResponseCallback;
import com.dallera.common.bean.Address;
import com.dallera.common.data.NetConfig;

/**
 * User requests of the old request stack; the callback gets the reply's JSON.
 */
public class UserApi {

    /**
     * 短信验证码; t and sign come from the caller.
     */
    public static boolean requestCaptcha(final Object tag, final String phone, final String t, final String sign, final int type, final ResponseCallback callback) {
        // t and sign are passed through unchanged under the names t and _sign; nothing here
        // computes or checks them.
        RequestBuilder builder = RequestBuilder.create(tag, NetConfig.host() + "/user/captcha.do")
                .addParam("phone", phone).addParam("t", t).addParam("_sign", sign).addParam("requestType", type);
        // The boolean from send is passed back as is, while deleteAddress and saveAddress drop it.
        return HttpRequests.send(builder, callback);
    }

    /**
     * 邀请明细
     */
    public static boolean requestInviteDetail(final Object tag, final int pageNo, final ResponseCallback callback) {
        RequestBuilder builder = RequestBuilder.create(tag, NetConfig.host() + "/user/invite/detail.do").addParam("pageIndex", pageNo);
        return HttpRequests.send(builder, callback);
    }

    /**
     * 各状态订单数
     */
    public static boolean requestOrderStateCount(final Object tag, final ResponseCallback callback) {
        return HttpRequests.send(RequestBuilder.create(tag, NetConfig.host() + "/order/state/count.do"), callback);
    }

    public static void deleteAddress(final Object tag, final long addressId, final ResponseCallback callback) {
        HttpRequests.send(RequestBuilder.create(tag, NetConfig.host() + "/user/address/del.do").addParam("addressId", addressId), callback);
    }

    /**
     * A new address is added, any other is saved over the one with its addressId.
     */
    public static void saveAddress(final Object tag, final Address address, final boolean isNew, final ResponseCallback callback) {
        // isNew picks the endpoint: true posts to add.do, false to edit.do; the eight address
        // fields are sent either way.
        RequestBuilder builder = RequestBuilder.create(tag, NetConfig.host() + (isNew ? "/user/address/add.do" : "/user/address/edit.do"))
                .addParam("consignee", address.getConsignee()).addParam("phone", address.getPhone())
                .addParam("address", address.getAddress()).addParam("countryId", address.getCountryId())
                .addParam("provinceId", address.getProvinceId()).addParam("cityId", address.getCityId())
                .addParam("regionId", address.getRegionId()).addParam("isdefault", address.getIsdefault());
        // Only an edit names the address it replaces; e.g. isNew false with addressId 42 posts to
        // edit.do with addressId=42, while an add sends no addressId at all.
        if (!isNew) builder.addParam("addressId", address.getAddressId());
        HttpRequests.send(builder, callback);
    }
}
