/*
 * Holds a serializable user profile and persists one user as JSON under a single
 * shared-preferences key. changeUser writes or clears that entry and get reads it back, so get
 * returns null until changeUser has stored a non-null user.
 */
package com.weltaza.blitz.services.repo.model

import android.content.Context
import androidx.core.content.edit
import kotlinx.serialization.Serializable as KSerializable
import kotlinx.serialization.json.Json
import unnamed.getSharedPrefs

@KSerializable
data class User(
    val username: String? = null,
    val headUrl: String? = null,
    val userCode: Int? = null,
    val isVip: Boolean? = null,
    val vipExpireTime: String? = null,
) : java.io.Serializable {
    // Copy holding only the user code and the VIP flag
    fun getLite(): User {
        return User(userCode = this.userCode, isVip = this.isVip)
    }

    companion object {
        private const val USER_LITE = "user.lite"
        fun changeUser(context: Context, user: User?) {
            context.getSharedPrefs().edit {
                // A null user removes the key, so a later get returns null rather than the
                // previously stored user.
                if (user != null) putString(USER_LITE, Json.encodeToString(serializer(), user))
                else remove(USER_LITE)
            }
        }

        fun get(context: Context): User? {
            val user = context.getSharedPrefs().getString(USER_LITE, null)
            return if (user != null) Json.decodeFromString(serializer(), user)
            else null
        }
    }
}
