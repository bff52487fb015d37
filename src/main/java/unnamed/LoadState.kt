package unnamed

/**
 * Where a screen's server request stands: not yet started, running, answered, or failed.
 */
enum class LoadState { IDLE, LOADING, DONE, ERROR }
