/*
 * Holds object-storage access details: bucket, endpoint, object path, region and provider, plus an
 * STS token.
 */
package com.valrevan.gps.bean

/**
 * Only instanceName has a default, so every other field must be supplied.
 */
data class STSBean  (
    val bucket: String,
    val endpoint: String,
    val expireAt: Long,            // 过期时间戳
    val instanceName:String?=null,
    val objectKey: String,         // 存储路径
    val provider: String,          // 服务提供商
    val region:String ,            // 地区
    val sts: StsToken
)
