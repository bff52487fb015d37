/*
 * Serializable holder for nullable payment order fields; the JSON key "package" maps to
 * packageName because package is a Kotlin keyword.
 */
package com.weltaza.blitz.services.repo.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WechatOrder(
    @SerialName("package")
    val packageName: String?,
    val appid: String?,
    val sign: String?,
    val partnerid: String?,
    val prepayid: String?,
    val noncestr: String?,
    val timestamp: String?,
)
