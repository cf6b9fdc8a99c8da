/*
 * Gson model for a message sent from a web page to the app: a type string, a callback id, and a
 * nested Data payload whose fields are filled only when the JSON carries them.
 */
package com.valrevan.gps.module.web

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and fields missing from the JSON keep these defaults.
 */
data class H5Bean(
    // 交互事件类型
    @SerializedName("type")
    var type : String? = null,

    // 回调id
    @SerializedName("callbackId")
    var callbackId : String? = null,

    // 交互事件类型附属类
    @SerializedName("data")
    var data: Data? = null

) {

    /**
     * height is the only non-null field and defaults to 0, while value is typed Any? so it holds
     * whatever JSON shape Gson produces.
     */
    data class Data(
        // 业务订单号
        @SerializedName("busTradeNo")
        var busTradeNo : String? = null,

        // 支付类型
        @SerializedName("payType")
        var payType : Int? = null,

        @SerializedName("url")
        var url : String? = null,

        @SerializedName("title")
        var title : String? = null,

        @SerializedName("description")
        var description : String? = null,

        // 文件图片地址
        @SerializedName("fileUrl")
        var fileUrl : String? = null,

        // 显示顶部菜单
        @SerializedName("showNavBar")
        var showNavBar : Int? = null,

        // 高度
        @SerializedName("height")
        var height : Int = 0,

        @SerializedName("status")
        var status : Int? = null,

        @SerializedName("value")
        var value: Any? = null,

        // 原生页面
        @SerializedName("nativePage")
        var nativePage : Int? = null,

        @SerializedName("token")
        var token : String? = null
    )
}
