package com.dallera.lzh.model

import java.util.ArrayList

import top.talrator.irecyclerview.f

class PublishMaterialModel(var zzhRingMaterialInfos:ArrayList<PublishMaterialInfo>?) :f<PublishMaterialInfo>{
    /**
     * Never returns null: a missing list gives a new empty one, which is not stored.
     */
    override fun getList(): ArrayList<PublishMaterialInfo> {
        return zzhRingMaterialInfos ?: ArrayList<PublishMaterialInfo>()
    }
}
