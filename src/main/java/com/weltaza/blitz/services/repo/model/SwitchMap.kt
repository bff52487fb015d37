/*
 * Serializable record of ten nullable integer fields, type1 to type10, none with a default value.
 */
package com.weltaza.blitz.services.repo.model

import kotlinx.serialization.Serializable

@Serializable
data class SwitchMap(
    val type1: Int?,
    val type2: Int?,
    val type3: Int?,
    val type4: Int?,
    val type5: Int?,
    val type6: Int?,
    val type7: Int?,
    val type8: Int?,
    val type9: Int?,
    val type10: Int?,
)
