/*
 * Builds a suspend block that passes the source to sendAll with the scope's channel.
 */
package unnamed

internal fun collectFlow(source: ValueSource): suspend (ChannelScope) -> Unit = { scope ->
    sendAll(scope.channel, source)
}
