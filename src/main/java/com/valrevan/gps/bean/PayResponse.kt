package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can travel in a Bundle; string fields default to empty rather than null, except
 * the two mini-program fields, and payType defaults to 5.
 */
@Parcelize
data class PayResponse(
    var outTradeNo:String = "",     //商家订单号
    var qrUrl:String = "" ,         //二维码地址
    var ephemeralKey:String = "",   //令牌
    var customerId:String = "" ,    //客户Id
    var payType: Int = 5,           //支付类型
    var url:String = "",            //WX url支付地址 或者信用卡支付的地址
    // 统一支付参数
    var partnerId: String = "",    // 商家ID
    var prepayId: String = "",        // 预付款ID
    var nonceStr: String = "",        // 随机字符串
    var timeStamp: String = "",       // 时间戳
    var sign: String = "",            // 签名
    // 微信支付参数
    val miniprogramPath: String? = null, // 可选参数，用于小程序跳转路径

    val miniprogramUsername: String? = null, // 可选参数，用于小程序用户名
    var appId: String = "",
    //支付宝支付参数
    var orderStr: String = "",      //支付宝支付参数
): Parcelable
