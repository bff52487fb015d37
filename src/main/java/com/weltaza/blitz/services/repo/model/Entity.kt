/*
 * Generic serializable response wrapper pairing a code, optional data and a message.
 */
package com.weltaza.blitz.services.repo.model

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class Entity<out T>(
    @EncodeDefault
    val code: Int = 0,
    val data: T?,
    val msg: String?
) {
    val isSuccessful: Boolean
        get() = code == 0
}
