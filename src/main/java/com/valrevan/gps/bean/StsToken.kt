/*
 * Groups three required strings: an access key id, its secret and a security token.
 */
package com.valrevan.gps.bean

data class StsToken(
    val accessKeyId: String,
    val accessKeySecret: String,
    val securityToken: String
)
