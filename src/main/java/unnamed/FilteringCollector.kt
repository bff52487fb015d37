package unnamed

class FilteringCollector(
    private val predicate: suspend (Any?) -> Boolean,
    private val downstream: FlowSink,
) : FlowSink {
    override suspend fun emit(value: Any?) {
        // The first value that fails aborts the whole flow; that value is not passed on.
        if (predicate(value)) {
            downstream.emit(value)
        } else {
            throw AbortFlowException(this)
        }
    }
}
