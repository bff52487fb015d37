/*
 * Writes the entry count first, then each entry in list order, then closes the channel.
 */
package unnamed

private suspend fun writeAll(channel: ErrorReporter, entries: List<CachedResponse>, store: FileResponseStore) {
    (channel as SuspendingWorker).writeInt(entries.size)
    for (entry in entries) {
        store.writeEntry(channel, entry)
    }
    CoroutineBuildersKt.closeChannel(channel)
}
