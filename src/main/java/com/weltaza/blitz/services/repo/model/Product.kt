/*
 * Holds one product record for kotlinx serialization and Java serialization, with every field
 * nullable; productType string codes drive the subscription checks, and isDefault goes through the
 * BoolValue serializer.
 */
package com.weltaza.blitz.services.repo.model

import kotlinx.serialization.Serializable
import unnamed.BoolValue
import unnamed.BoolValueSerializer
import java.io.Serializable as JavaSerializable

@Serializable
data class Product(
    val id: String?,
    val productNameUser: String?,
    val price: Double?,
    val vipLevel: String?,
    val sku: String?,
    val remark: String?,
    val monthRemark: String?,
    val totalRemark: String?,
    val originalRemark: String?,
    val payRemark: String?,
    val ext1: String?,
    val ext2: String?,
    val ext3: String?,
    val ext4: String?,
    @Serializable(with = BoolValueSerializer::class)
    val isDefault: BoolValue?,
    val productType: String?
) : JavaSerializable {
    /**
     * Type "3" counts as both page sign and subscription, so isPageSign true implies isSubs true;
     * a null productType gives false in both.
     */
    fun isPageSign(): Boolean {
        return productType == "3"
    }

    // 是否是订阅的
    fun isSubs(): Boolean {
        return productType == "2" || productType == "3"
    }

}
