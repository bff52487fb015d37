/*
 * Models a serializable token with an expiry value.
 */
package com.weltaza.blitz.services.repo.model

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class Jwt(
    val token: String?,
    @EncodeDefault val expire: Int = 0
)
