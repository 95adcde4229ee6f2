/*
 * Extends ApiResponse with two nullable image address fields, both null until assigned.
 */
package com.dallera.lzh.model

import com.dallera.common.data.ApiResponse

class ShareInfoModel: ApiResponse()
{
    /**
     * 海报图
     */
    var shareImg: String? = null

    /**
     * 分享图
     */
    var shareImgUrl: String? = null
}
