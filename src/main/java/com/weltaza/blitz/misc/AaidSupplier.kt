package com.weltaza.blitz.misc

import kotlinx.serialization.Serializable

/**
 * 广告标识相关信息
 *
 * @property isLimitAdTrackingEnabled 是否开启限制广告跟踪
 * @property id 广告标识
 */
@Serializable
data class AaidSupplier(
    val isLimitAdTrackingEnabled: Boolean,
    val id: String?,
)
