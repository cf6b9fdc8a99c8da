/*
 * Issues OkGo GET and JSON-body POST requests. Each gets a fresh tag from TagUtils, and the tag is
 * added to the ModelHolder names list before execution, so the holder records every request it
 * started. The JsonCallback receives the parsed result.
 */
package com.valrevan.gps.core.base

import com.cyriro.model.ModelHolder
import com.cyriro.utils.TagUtils
import com.lzy.okgo.OkGo
import com.valrevan.gps.core.callback.JsonCallback

class HttpRequests : ModelHolder() {
    fun <T> getRequest(url: String, callback: JsonCallback<T>) {
        val requestTag = TagUtils.generateTag()
        getNames().add(requestTag)
        OkGo.get<T>(url)
            .tag(requestTag)
            .execute(callback)
    }

    fun <T> postJson(url: String, json: String, callback: JsonCallback<T>) {
        val requestTag = TagUtils.generateTag()
        getNames().add(requestTag)
        OkGo.post<T>(url)
            .tag(requestTag)
            .upJson(json)
            .execute(callback)
    }

}
