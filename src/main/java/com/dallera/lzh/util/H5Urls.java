/*
 * Builds H5 page URLs on NetConfig.H5Host(), inserting the ids as given into the query string. The
 * order detail page also gets a fixed isParent=2.
 */
package com.dallera.lzh.util;

import com.dallera.common.data.NetConfig;

public class H5Urls {

	public static String orderDetailUrl(String orderId) {
		return NetConfig.H5Host() + "/module/orderDetail.html?orderId=" + orderId + "&isParent=2";
	}
	
	public static String earningsDetailUrl(String shopId, String orderId) {
		return NetConfig.H5Host() + "/module/zzh-earningsDetail.html?orderId=" + orderId + "&shopId=" + shopId;
	}
}
