/*
 * Runs the home screen's startup sequence. initState reads a first-start flag from shared
 * preferences, then fetchOpts loads options. On a first start the privacy policy is shown and
 * initialization waits for allow; otherwise initLazyState runs at once. State lives in a
 * saved-state flow and is exposed as a mapped UI state. Lazy initialization branches on a feature
 * flag: one path awaits the session requests in turn, may navigate to a top-up subscription page,
 * and only then marks COMPLETED; the other starts the requests without waiting and marks COMPLETED
 * at once.
 */
package com.weltaza.blitz.ui.pages.home

import android.content.Context
import androidx.core.content.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.compose.NavNode
import androidx.navigation.compose.navigateNavNode
import com.weltaza.blitz.SysEnv
import com.weltaza.blitz.misc.retry
import com.weltaza.blitz.services.repo.ServiceLocator
import com.weltaza.blitz.services.repo.model.Active
import com.weltaza.blitz.services.repo.model.FeatureAgency
import com.weltaza.blitz.services.repo.model.Opts
import com.weltaza.blitz.ui.providers.SessionModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import unnamed.launchHE
import unnamed.savedStateFlow
import unnamed.sharedPref
import unnamed.topUpSubscription

class HomeModel(context: Context, savedStateHandle: SavedStateHandle, private val navCtrl: NavController, private val sessionModel: SessionModel) :
    ViewModel() {
    private val sharedPref = context.sharedPref()
    /**
     * State is held through the SavedStateHandle, starting from a default HomeModelState.
     */
    private val modelState =
        savedStateHandle.savedStateFlow(viewModelScope, HomeModelState())
    /**
     * Lazily starts the mapping on the first collector, and the initial value comes from the
     * current state, so a reader sees a UI state before any collection.
     */
    val uiState = modelState.map {
        it.toUIState()
    }.stateIn(viewModelScope, SharingStarted.Lazily, modelState.value.toUIState())

    /**
     * anonymousAuthEnable controls whether anonymous auth is started in the background after the
     * sensitive-data fetch. The forced-VIP path passes false because it requests anonymous auth
     * itself and awaits the result.
     */
    private fun fetchSensitiveData(anonymousAuthEnable: Boolean) {
        viewModelScope.launchHE {
            block = {
                SysEnv.fetchSensitiveData()
            }
            onComplete = {
                reportAdvertisingIdInfo()
                if (!FeatureAgency.isReviewing() && anonymousAuthEnable) {
                    sessionModel.fetchAnonymousAuthAsyncIfNeedLazy()
                }
            }
        }
    }

    private fun initLazyState() {
        if (FeatureAgency.isForceAccessVipEnabled()) {
            fetchSensitiveData(false)
            viewModelScope.launch {
                // Failures of the startup requests are ignored; initialization completes anyway.
                if (!FeatureAgency.isReviewing()) {
                    runCatching {
                        sessionModel.fetchAnonymousAuthIfNeedLazy()
                    }
                }
                if (sessionModel.isSignedIn()) {
                    runCatching {
                        sessionModel.fetchOpenApp()
                        // Only signed-in non-VIP users are sent to the top-up page, and only when
                        // that feature is enabled. The user value is read after fetchOpenApp has
                        // returned.
                        if (sessionModel.user.value?.isVip != true && FeatureAgency.isTopUpSubscriptionEnabled()) {
                            // Navigation is switched to the Main dispatcher.
                            withContext(Dispatchers.Main) {
                                navCtrl.navigateNavNode(NavNode.topUpSubscription(), emptyMap(), null, null, true, null)
                            }
                        }
                    }
                }
                delay(100.milliseconds)
                modelState.update {
                    it.copy(status = InitializeStatus.COMPLETED)
                }
            }
        } else {
            fetchSensitiveData(true)
            // In this branch the status becomes COMPLETED straight away, without waiting for the
            // open-app request.
            sessionModel.fetchOpenAppAsync()
            modelState.update {
                it.copy(status = InitializeStatus.COMPLETED)
            }
        }
    }

    fun allow() {
        modelState.update {
            it.copy(showPrivacyPolicy = false)
        }
        // The flag is persisted as false, so later launches skip the privacy policy and go
        // straight to lazy initialization from fetchOpts.
        sharedPref.edit {
            putBoolean(IS_FIRST_START, false)
        }
        initLazyState()
    }

    /**
     * When z is true, RUNNING_WITH_INDICATOR is used instead of RUNNING; both clear any earlier
     * retry alert.
     */
    fun fetchOpts(z: Boolean = false) {
        modelState.update {
            it.copy(
                status = if (z) InitializeStatus.RUNNING_WITH_INDICATOR else InitializeStatus.RUNNING,
                showRetryAlert = false
            )
        }

        viewModelScope.launchHE {
            block = {
                coroutineScope {
                    // If Opts.fetchOpts fails, the exception escapes coroutineScope, so the
                    // privacy-policy and initialization steps below do not run.
                    listOf(async { Opts.fetchOpts() }).awaitAll()
                }
                modelState.update {
                    // On a first start the policy is shown and initialization waits for allow().
                    // Otherwise it runs here.
                    it.copy(showPrivacyPolicy = it.isFirstStart)
                }
                if (!modelState.value.isFirstStart) {
                    initLazyState()
                }
            }
            onError = {
                modelState.update {
                    // On failure the status stays RUNNING with showRetryAlert set, so fetchOpts can be
                    // called again to retry.
                    it.copy(status = InitializeStatus.RUNNING, showRetryAlert = true)
                }
            }
        }
    }

    fun initState() {
        // A missing key counts as a first start.
        val isFirstStart = sharedPref.getBoolean(IS_FIRST_START, true)
        modelState.update {
            it.copy(isFirstStart = isFirstStart)
        }
        fetchOpts()
    }

    private fun reportAdvertisingIdInfo() {
        // Reporting happens once per install. The flag is written only after the request returns,
        // so a failed retry leaves it unset and the report is tried again on the next call.
        if (sharedPref.getBoolean(ADVERTISING_ID_INFO_IS_REPORTED, false)) {
            return
        }
        viewModelScope.launchHE {
            block = {
                val res =
                    retry(initialDelay = 500.milliseconds, maxDelay = 1.seconds, maxAttempts = 10) {
                        ServiceLocator.jsonGet<Active>("/app/user/userActive")
                    }
                val clickChannelId = res.data?.clickChannelId
                if (!clickChannelId.isNullOrEmpty()) {
                    SysEnv.replaceChannelId(clickChannelId)
                }
                sharedPref.edit {
                    putBoolean(ADVERTISING_ID_INFO_IS_REPORTED, true)
                }
            }
        }
    }

    companion object {
        private const val IS_FIRST_START = "app.is_first_start"
        private const val ADVERTISING_ID_INFO_IS_REPORTED =
            "app.advertising_id_info.is_reported"
    }
}
