package com.weltaza.blitz.misc

import kotlinx.serialization.Serializable

/**
 * OAID相关信息
 *
 * @property isSupported OAID是否支持
 * @property oaid OAID
 * @property vaid VAID
 * @property aaid AAID
 */
@Serializable
data class OaidSupplier(
    val isSupported: Boolean?,
    val oaid: String?,
    val vaid: String?,
    val aaid: String?,
)
