/*
 * Calls fetchUserInfo on the session model with a retry count of three.
 */
package unnamed

import com.weltaza.blitz.ui.providers.SessionModel

suspend fun UserInfoFetchLambda(model: SessionModel) {
    model.fetchUserInfo(retryCount = 3)
}
