/*
 * Serializable model carrying a nullable click channel id.
 */
package com.weltaza.blitz.services.repo.model

import kotlinx.serialization.Serializable

@Serializable
data class Active(
    val clickChannelId: String?
)
