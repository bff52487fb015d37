/*
 * Models web page loading as initializing, loading with progress, or finished.
 */
package androidx.webkit.compose

sealed class LoadingState {
    data object Initializing: LoadingState()
    data class Loading(val progress: Float): LoadingState()
    data object Finished: LoadingState()
}
