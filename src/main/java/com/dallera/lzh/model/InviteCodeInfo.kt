/*
 * Result model carrying the shop name, headurl and user id for an invite code.
 */
package com.dallera.lzh.model

import com.dallera.common.model.HttpResultModel

data class InviteCodeInfo(
    val shopName: String,
    val headurl: String,
    val userId: String
) : HttpResultModel()
