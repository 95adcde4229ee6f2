/*
 * Adapts a material list to ListResponse, giving callers an empty list instead of null when
 * zzhRingMaterialInfos is unset.
 */
package com.dallera.lzh.model

import java.util.ArrayList

import top.talrator.irecyclerview.ListResponse

class PublishMaterialModel(var zzhRingMaterialInfos:ArrayList<PublishMaterialInfo>?) :ListResponse<PublishMaterialInfo>{
    override val list: ArrayList<PublishMaterialInfo> get() {
        return zzhRingMaterialInfos ?: ArrayList<PublishMaterialInfo>()
    }
}
