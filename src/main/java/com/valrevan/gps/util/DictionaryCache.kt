/*
 * Keeps deworming and vaccine dictionary lists, keyed by an integer dictionary code, in a memory
 * map backed by JSON strings in PreferenceStore. Saving writes both layers. Reading checks memory
 * first, then parses the stored JSON with the shared Gson instance and fills the map, so a stored
 * list is parsed once while the map holds it. Name and index lookups both go through
 * getDictionaryList.
 */
package com.valrevan.gps.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valrevan.gps.bean.DewormNVaccineDictionary
import com.valrevan.gps.persistence.PreferenceStore

/**
 * 本地字典缓存工具类，用于存储和获取本地驱虫、疫苗字典数据
 */
object DictionaryCache {

    // 内存缓存，避免频繁从本地存储读取
    private val dictionaryCache = mutableMapOf<Int, List<DewormNVaccineDictionary>>()

    /**
     * 保存字典到本地
     */
    fun saveDictionary(dictCode: Int, list: List<DewormNVaccineDictionary>?) {
        // Null or empty lists are ignored, so an empty response never replaces a list already
        // cached or stored.
        if (list.isNullOrEmpty()) return
        dictionaryCache[dictCode] = list
        
        val dictJson = getGson().toJson(list)
        // 持久化缓存 Key 映射
        val key = when (dictCode) {
            // Only codes 1 to 4 have a preference key; any other code is kept in memory only and
            // is gone when the process ends.
            1 -> "dict_deworm_type"
            2 -> "dict_deworm_brand"
            3 -> "dict_vaccine_type"
            4 -> "dict_vaccine_dose"
            else -> null
        }
        key?.let { PreferenceStore.putString(it, dictJson) }
    }

    private val gsonLazy = lazy {
        Gson()
    }

    /**
     * 获取字典 Gson 对象
     */
    fun getGson(): Gson = gsonLazy.value

    /**
     * 获取完整的字典列表
     */
    fun getDictionaryList(dictCode: Int): List<DewormNVaccineDictionary> {
        // 先查内存缓存
        dictionaryCache[dictCode]?.let { return it }

        // This mapping must match the one in saveDictionary, or saved lists would not be found
        // again.
        val key = when (dictCode) {
            1 -> "dict_deworm_type"
            2 -> "dict_deworm_brand"
            3 -> "dict_vaccine_type"
            4 -> "dict_vaccine_dose"
            else -> null
        }
        
        val dictJson = key?.let { PreferenceStore.getString(it) }
        // Unknown codes and missing or empty JSON return an empty list that is not cached, so the
        // next call reads storage again.
        if (dictJson.isNullOrEmpty()) return emptyList()

        return try {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // DewormNVaccineDictionary items instead of generic maps.
            val type = object : TypeToken<List<DewormNVaccineDictionary>>() {}.type
            val list: List<DewormNVaccineDictionary>? = getGson().fromJson(dictJson, type)
            val result = list ?: emptyList()
            dictionaryCache[dictCode] = result
            result
        } catch (e: Exception) {
            // A parse failure also returns an empty list without caching it.
            emptyList()
        }
    }

    /**
     * 获取字典名称
     */
    fun getDictionaryName(dictCode: Int, code: Int?): String? {
        if (code == null) return null
        return getDictionaryList(dictCode)
            .firstOrNull { it.code == code }
            ?.name
    }

    /**
     * 根据位置获取字典编码
     */
    fun getDictionaryCode(dictCode: Int, index: Int): Int? {
        // Example: on a three-item list, index 2 returns the third item's code, while index 3 or
        // -1 returns null.
        if (index < 0) return null
        return getDictionaryList(dictCode).getOrNull(index)?.code
    }
}
