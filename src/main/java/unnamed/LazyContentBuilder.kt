/*
 * Builds lazy layout content or shuts down a connection, depending on the branch number fixed at
 * construction. The four constructor values are untyped, and each branch casts them to the types
 * it expects, so a mismatch fails with ClassCastException when invoke runs. Branch 0 fills a grid
 * with pages, branch 1 fills a list of fixed rows, and any other branch treats its argument as a
 * close cause and tears down the connection pieces in order.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController

class LazyContentBuilder(
    private val holder: Any,
    private val state: Any,
    private val dependency: Any,
    private val navController: Any,
    private val branch: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                val scope = value as LazyGridScope

                // Top
                scope.item(span = GridLambdas.headerSpan, content = PageGridSlots.header)

                // Content
                val uiState = state as State<PagesUiState>
                val pages = uiState.value.pages
                val session = holder as ProcessorSession
                val viewModel = dependency as PagesViewModel
                // Each page gets its key and content type from GridLambdas, and every page item
                // shares the same session, view model and state object. Items show in the order
                // they are added, so the header, pages, optional add tile and footer keep that
                // sequence.
                scope.items(
                    items = pages,
                    key = GridLambdas.pageKey,
                    contentType = GridLambdas.pageContentType,
                    itemContent = { page ->
                        PageGridItem(
                            page = page,
                            session = session,
                            viewModel = viewModel,
                            uiState = uiState
                        )
                    }
                )
                // The add-page tile is offered only when the session reports no origin. Otherwise
                // the pages are followed directly by the footer.
                if (session.origin() == null) {
                    val controller = navController as NavController
                    scope.item {
                        AddPageItem(
                            navController = controller,
                            viewModel = viewModel
                        )
                    }
                }
                // Bottom
                scope.item(span = GridLambdas.footerSpan, content = PageGridSlots.footer)
            }

            1 -> {
                val scope = value as LazyListScope

                // Top
                scope.item(content = ColumnItems.first)

                val context = holder as Context
                scope.item { ContextRow(context = context) }

                scope.item(content = ColumnItems.second)

                val rowState = state as State<*>
                // The same MutableState goes to the expandable row and later to ExpandedContent,
                // so both read and change one shared flag.
                val expanded = dependency as MutableState<Boolean>
                scope.item { ExpandableRow(state = rowState, expanded = expanded) }

                scope.item(content = ColumnItems.third)

                scope.item(content = ColumnItems.fourth)

                scope.item(content = ColumnItems.fifth)

                scope.item(content = ColumnItems.sixth)

                scope.item(content = ColumnItems.seventh)

                scope.item(content = ColumnItems.eighth)

                scope.item(content = ColumnItems.ninth)

                scope.item(content = ColumnItems.tenth)

                scope.item(content = ColumnItems.eleventh)

                scope.item { ExpandedContent(expanded = expanded) }

                scope.item(content = ColumnItems.twelfth)

                val controller = navController as NavController
                scope.item { NavigationRow(navController = controller) }

                scope.item(content = ColumnItems.thirteenth)
            }

            else -> {
                // A null value is allowed and passes null on as the cause. Otherwise the value is
                // unwrapped once, and that result goes to both channels.
                val cause = value as Throwable?
                val unwrapped = cause?.let { unwrapCause(it) }
                // The steps run in order inside one try. If one throws, the steps after it are
                // skipped and the exception is swallowed, so a failed socket close also skips the
                // event and the counter update.
                try {
                    (holder as InboundChannel).cancel(unwrapped)
                    (state as OutboundChannel).close(unwrapped)
                    (dependency as SocketConnection).socket.close()
                    val endpoint = navController as ConnectionEndpoint

                    // The closed event carries the endpoint's host and port. It is published
                    // before the endpoint's active-connection counter is lowered through the
                    // shared updater.
                    val event = EndpointClosedEvent(endpoint.host, endpoint.port)

                    endpoint.events.publish(event)
                    ConnectionEndpoint.activeConnectionsUpdater.decrementAndGet(endpoint)
                } catch (ignored: Throwable) {
                }
            }
        }
    }
}
