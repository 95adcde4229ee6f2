package com.dallera.lzh.model

import com.dallera.common.model.HttpResultModel

/**
 * 检查手机号是当前绑定手机号
 */
data class CheckCurrentPhoneModel(val ownPhone: String?): HttpResultModel()
