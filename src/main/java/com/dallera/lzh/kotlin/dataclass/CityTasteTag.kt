/*
 * Wraps a list of city taste tags, each one a CityTasteTagBean.
 */
package com.dallera.lzh.kotlin.dataclass

import java.util.ArrayList

data class CityTasteTag(val tags: ArrayList<CityTasteTagBean>)
