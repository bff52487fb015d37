package unnamed

class LatestValueCollector(
    @JvmField val state: JobHolder,
    @JvmField val scope: LaunchScope,
    @JvmField val transform: LatestTransformFlow,
    @JvmField val downstream: ValueCollector,
) : ValueCollector {

    /**
     * Only one transform runs at a time. A new value waits until the previous job has been
     * cancelled and has completed.
     */
    override suspend fun emit(value: Any?) {
        // Cancel the work started for the previous value and wait until it has finished.
        val previous = state.value as RunningJob?
        if (previous != null) {
            previous.cancel(CancelSignal(3))
            previous.join()
        }
        state.value = launchJob(
            scope,
            null,
            4,
            TransformBlock(transform, downstream, value, null),
            1
        )
    }
}
