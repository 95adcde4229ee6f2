/*
 * Holds one taste tag's id, name, description and integer isRecommend value.
 */
package com.dallera.lzh.kotlin.dataclass

data class CityTasteTagBean(val tagId: Int, val tagName: String, val tagDesc: String, val isRecommend: Int)
