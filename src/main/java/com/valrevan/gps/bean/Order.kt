/*
 * Holds one order record as a data class whose constructor properties all have defaults, so an
 * instance can be created empty and filled in later. Parcelable lets it travel in Android Intents
 * and Bundles.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the primary constructor properties only, so any new
 * field must be added there to survive parceling. payType, renewCount and couponName default to
 * null, unlike the empty-string fields.
 */
@Parcelize
data class Order(
    var carId: String = "",
    var content: String = "", //订单内容
    var equipmentNumber: String = "",
    var orderCreateTime: String = "", //创建时间
    var outTradeNo: String = "", //对应流水id
    var packExpTime: String = "", //到期时间
    var packageName: String = "", //套餐名称
    var packageType: String = "", //套餐类型
    var payTime: String = "", //付款时间
    var tradeNo: String = "", //第三方流水号
    var payUser: String = "",
    var amount: String = "", //套餐金额
    var packageTypeStr: String = "",
    var salePrice: String = "",
    var orderStatus: Int = -1,
    var payType: String? = null,
    var discount: String = "",
    var charge: String = "", //手续费
    var actualPayPrice: String = "",
    var renewType: Int = 0, // 续费类型
    var prescription: Long = 0, //间隔天数
    var packLogId: String = "",
    var orderId: String = "",
    var cardFee: Double = 0.0,
    var refundableAmount: Double = 0.0,
    var scene: String = "",
    var subscriptionId: String = "",
    var renewCount: Int? = null,
    val couponName: String? = null
) : Parcelable
