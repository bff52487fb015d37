package unnamed

private suspend fun DelayedEmitContinuation(
    scope: ChannelScope,
    target: DataTarget
) {
    // Long.MAX_VALUE sets no practical limit on the transfer.
    transfer(scope.channel, target, Long.MAX_VALUE)
    // finish runs only after transfer returns.
    target.finish(1)
}
