/*
 * Manages the sign-in session: whether a token is stored and who the current user is. The
 * signed-in flag starts from the "token" preference and lives in a saved-state flow, from which
 * the user flow is derived. Anonymous login stores a new token, marks the session signed in, then
 * loads user info in the background. Opening the app refreshes the token and loads user info in
 * parallel, but only when already signed in. clear resets the stored user, the token and the
 * state.
 */
package com.weltaza.blitz.ui.providers

import android.content.Context
import androidx.core.content.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weltaza.blitz.misc.retry
import com.weltaza.blitz.services.repo.ServiceLocator
import com.weltaza.blitz.services.repo.model.Jwt
import com.weltaza.blitz.services.repo.model.User
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import unnamed.AppGlobals
import unnamed.launchHE
import unnamed.storagePrefs
import unnamed.toStateFlow
import unnamed.savedStateFlow
import kotlinx.coroutines.Dispatchers
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

class SessionModel(
    context: Context,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val modelState = savedStateHandle.savedStateFlow(
        viewModelScope, SessionModelState(
            isSignedIn = !storagePrefs(context).getString("token", null)
                .isNullOrEmpty()
        )
    )

    val user = modelState.toStateFlow(viewModelScope) { it.user }

    private suspend fun refreshToken() {
        // If the response has no data or token, the null assertion throws and the old token stays
        // stored.
        val entity = ServiceLocator.jsonPost<Any, Jwt>("/app/refresh", null)
        storagePrefs(AppGlobals.context).edit {
            putString("token", entity.data!!.token!!)
        }
    }

    fun clear() {
        User.changeUser(AppGlobals.context, null)
        storagePrefs(AppGlobals.context).edit {
            remove("token")
        }
        // Runs after the token is removed, so isSignedIn reads false and the next lazy call signs
        // in again.
        modelState.update { it.copy(user = null, isSignedIn = false) }
    }

    suspend fun fetchAnonymousAuth(retryCount: Int = 1) {
        var jwt = retry(
            initialDelay = 500.milliseconds,
            maxDelay = 1.seconds,
            maxAttempts = retryCount
        ) {
            ServiceLocator.jsonPost<Any, Jwt>("/app/login2", null)
        }

        storagePrefs(AppGlobals.context).edit {
            putString("token", jwt.data!!.token!!)
        }

        // Drops any earlier user until the background fetch below fills it in for the new token.
        modelState.update { it.copy(user = null, isSignedIn = true) }
        // Runs on IO without being awaited, so this function returns once the token is saved.
        viewModelScope.launchHE(Dispatchers.IO) {
            block = {
                fetchUserInfo(
                    delayBetweenRetries = 500.milliseconds,
                    delayCap = 2.seconds,
                    retryCount = 3
                )
            }
        }
    }

    fun fetchAnonymousAuthAsyncIfNeedLazy() {
        viewModelScope.launchHE {
            block = {
                fetchAnonymousAuthIfNeedLazy()
            }
        }
    }

    suspend fun fetchAnonymousAuthIfNeedLazy() {
        // Checks only the in-memory flag, not the stored token.
        if (!isSignedIn()) {
            fetchAnonymousAuth(retryCount = 3)
        }
    }

    suspend fun fetchOpenApp() {
        if (isSignedIn()) {
            coroutineScope {
                // Both calls run at once; if either throws, awaitAll rethrows and coroutineScope
                // cancels the other.
                listOf(
                    async {
                        refreshToken()
                    },
                    async {
                        fetchUserInfo(
                            delayBetweenRetries = 500.milliseconds,
                            delayCap = 2.seconds,
                            retryCount = 3
                        )
                    }
                ).awaitAll()
            }
        }
    }

    fun fetchOpenAppAsync() {
        viewModelScope.launchHE {
            block = {
                fetchOpenApp()
            }
        }
    }

    suspend fun fetchUserInfo(
        delayBetweenRetries: Duration = 500.milliseconds,
        delayCap: Duration = 2.seconds,
        retryCount: Int = 1
    ) {

        var user = retry(
            initialDelay = delayBetweenRetries,
            maxDelay = delayCap,
            maxAttempts = retryCount
        ) {
            ServiceLocator.jsonGet<User>("/app/user/userInfo")
        }
        // The preference-backed user gets the lite form, while the state flow keeps the full user.
        User.changeUser(AppGlobals.context, user.data!!.getLite())
        modelState.update { it.copy(user = user.data) }
    }

    fun isSignedIn() = modelState.value.isSignedIn
}
