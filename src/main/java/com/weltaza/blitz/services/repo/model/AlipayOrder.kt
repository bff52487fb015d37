/*
 * Serializable model holding an order's nullable body string.
 */
package com.weltaza.blitz.services.repo.model

import kotlinx.serialization.Serializable

@Serializable
data class AlipayOrder(
    val body: String?
)
