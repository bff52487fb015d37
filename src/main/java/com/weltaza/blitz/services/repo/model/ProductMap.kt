/*
 * Holds up to four optional Product slots, serialized under the keys product1 to product4.
 */
package com.weltaza.blitz.services.repo.model

import kotlinx.serialization.Serializable

@Serializable
data class ProductMap(
    val product1: Product?,
    val product2: Product?,
    val product3: Product?,
    val product4: Product?,
)
