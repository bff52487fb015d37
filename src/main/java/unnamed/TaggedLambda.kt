/*
 * Dispatches one captured set of three values on an integer tag, casting the argument and the
 * captures to the types each tag expects. The behaviours cover image state callbacks and painter
 * substitution, back-press registration, lazy list and grid building, progress messages, HTTP
 * header lookup, undelivered-element cleanup and frame timing. The main invoke handles most tags
 * itself and hands tags 4 and 5 to the LazyListScope overload and tags 2, 10 and 11 to the
 * Throwable overload. A tag built with the wrong kinds of values fails with ClassCastException
 * when it runs.
 */
package unnamed

import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.painter.Painter
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.selects.SelectInstance

/**
 * Several one-argument callbacks sharing one class; [tag] selects the behaviour
 * and [first], [second] and [third] hold the captured values.
 */
@Suppress("UNCHECKED_CAST")
class TaggedLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val tag: Int,
) : Function1<Any?, Any?> {

    /**
     * Reorders its arguments so that agentLookup becomes first, headerLookup second and content
     * third, and fixes the tag at 8 (the header resolver).
     */
    constructor(
        content: OutgoingBody,
        agentLookup: HeaderLookup,
        headerLookup: HeaderLookup,
    ) : this(agentLookup, headerLookup, content, 8)

    /**
     * Every branch returns Unit except tag 1 (the possibly rewritten image state), tag 3 (the
     * removal object) and tag 8 (the header string).
     */
    override fun invoke(p1: Any?): Any? {
        when (tag) {
            0 -> {
                val stateEvent = p1 as ImageState
                // Loading goes to first, success to second and failure to third. Any other state,
                // or a null callback, calls nothing, and the callback's return value is dropped.
                val callback = when (stateEvent) {
                    is ImageLoading -> first
                    is ImageSuccess -> second
                    is ImageFailure -> third
                    else -> return Unit
                } as ((Any?) -> Any?)?
                callback?.invoke(stateEvent)
                return Unit
            }
            1 -> {
                // Success and any other state are returned unchanged. A loading state is rebuilt
                // only when first holds a painter.
                var imageCompositionResult = p1 as ImageState
                if (imageCompositionResult is ImageLoading) {
                    val painter = first as Painter?
                    if (painter != null) {
                        imageCompositionResult = ImageLoading(painter)
                    }
                } else if (imageCompositionResult is ImageFailure) {
                    // For example, if the throwable is a MissingDataException and second is null,
                    // the elvis returns the original failure untouched.
                    val result = imageCompositionResult.result
                    // Missing data shows the fallback painter, any other failure the error painter.
                    val fallbackPainter = (if (result.throwable is MissingDataException) second else third) as Painter?
                        ?: return imageCompositionResult
                    // Only the painter is replaced; the original result is kept.
                    imageCompositionResult = ImageFailure(fallbackPainter, result)
                }
                return imageCompositionResult
            }
            2 -> {
                // The Throwable overload never reads its argument, so a null is fine.
                invoke(p1 as Throwable?)
                return Unit
            }
            3 -> {
                p1 as DisposableEffectScope
                val onBackPressedDispatcher = first as OnBackPressedDispatcher
                val lifecycleOwner = second as LifecycleOwner
                val callback = third as BackCallback

                // Registering with a LifecycleOwner lets the dispatcher enable the callback only
                // while the owner is started and drop it once the owner is destroyed.
                onBackPressedDispatcher.addCallback(lifecycleOwner, callback)
                // The effect scope receives this object, built from the same callback, as the
                // result of the effect.
                return CallbackRemoval(callback, 1)
            }
            4 -> {
                // Tags 4 and 5 share one overload, which chooses between tag 4 and anything else.
                invoke(p1 as LazyListScope)
                return Unit
            }
            5 -> {
                invoke(p1 as LazyListScope)
                return Unit
            }
            6 -> {
                val scope = p1 as LazyGridScope
                // The grid is laid out as a header, one cell per entry, then a footer, in that
                // order; for example, three entries give five grid items.
                scope.item(span = GridCallbacks.headerSpan, content = GridSlots.header)
                val seasons = first as State<*>
                // The entries are read once per call. Count, key and content type all index this
                // same list, so they stay consistent.
                val entries = currentGridState(seasons).entries
                scope.items(
                    count = entries.size,
                    key = EntryLambda(GridCallbacks.itemKey, entries, 6),
                    span = null,
                    contentType = EntryLambda(GridCallbacks.itemType, entries, 7),
                    itemContent = composableLambdaInstance(
                        407562193,
                        true,
                        GridCellContent(entries, second as GridModel, third as GridHandler, seasons, 1)
                    ) as @Composable LazyGridItemScope.(Int) -> Unit
                )
                scope.item(span = GridCallbacks.footerSpan, content = GridSlots.footer)
                return Unit
            }
            7 -> {
                // Every stage is first passed to first, and second is also called for every stage.
                // The message is stored in third only when second returns true and the stage is a
                // MessageStage.
                val stage = p1 as ProgressStage
                (first as (Any?) -> Any?).invoke(stage)
                val progressMessage = second as (Any?) -> Any?

                if (progressMessage.invoke(stage) as Boolean && stage is MessageStage) {
                    (third as MutableState<Any?>).value = stage.message
                }
                return Unit
            }
            8 -> {
                val header = p1 as String
                // Content-Length and Content-Type come only from the body and become an empty
                // string when null. User-Agent falls back from the body's headers to the first
                // lookup, then to "Ktor client".
                return when (header) {
                    "Content-Length" -> {
                        (third as OutgoingBody).contentLength()?.toString() ?: ""
                    }
                    "Content-Type" -> {
                        (third as OutgoingBody).contentType()?.toString() ?: ""
                    }
                    "User-Agent" -> {
                        (third as OutgoingBody).headers().get("User-Agent")
                            ?: (first as (Any?) -> Any?).invoke("User-Agent") as String?
                            ?: "Ktor client"
                    }
                    else -> {
                        // For other names the body's values come first, then the second lookup,
                        // then an empty list.
                        val values = (third as OutgoingBody).headers().getAll(header)
                            ?: (second as (Any?) -> Any?).invoke(header) as List<*>?
                            ?: emptyList<Any?>()
                        // For example, ["a", "b"] gives "a;b", and an empty list gives "".
                        values.joinToString(";")
                    }
                }
            }
            10 -> {
                invoke(p1 as Throwable?)
                return Unit
            }
            11 -> {
                invoke(p1 as Throwable?)
                return Unit
            }
            else -> {
                // Tag 9 and any tag not matched above end up here. In first, a value of 0 marks
                // that timing has not started.
                val frameTime = (p1 as Number).toLong()
                val start = first as LongHolder
                val startTime = start.value
                // The first frame only records the start time.
                if (startTime == 0L) {
                    // The first frame produces no result. A frame time of exactly 0 leaves the
                    // holder at 0, so the next frame is treated as the first again.
                    start.value = frameTime
                } else {
                    val result = second as ResultHolder
                    val evaluator = third as FrameEvaluator
                    // For example, a start of 1000 and a frame of 1016 evaluate an elapsed time of
                    // 16 against the evaluator's spec.
                    result.value = evaluator.evaluate(frameTime - startTime, evaluator.spec)
                }
                return Unit
            }
        }
    }

    /**
     * Both branches emit a header, a row per item and a footer. Tag 4 counts from a state value,
     * while the other branch counts from a fixed array.
     */
    fun invoke(scope: LazyListScope) {
        when (tag) {
            4 -> {
                scope.item(content = VideoListSlots.header)
                val videos = first as State<*>
                // The count is read from the state's current value at the time of this call.
                val count = (videos.value as VideoListState).count
                scope.items(
                    count = count,
                    itemContent = composableLambdaInstance(
                        500850668,
                        true,
                        VideoRowContent(videos, third as RowHandler, second as VideoListModel)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                scope.item(content = VideoListSlots.footer)
            }
            else -> {
                scope.item(content = EntryListSlots.header)
                // This branch is reached with tag 5.
                val videos = first as Array<CatalogEntry>
                scope.items(
                    count = videos.size,
                    itemContent = composableLambdaInstance(
                        244687333,
                        true,
                        EntryRowContent(videos, second as EntryListModel, third as RowHandler)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                scope.item(content = EntryListSlots.footer)
            }
        }
    }

    /**
     * None of the branches reads e.
     */
    fun invoke(e: Throwable?) {
        when (tag) {
            2 -> {
                // Tag 2 removes a pre-draw listener from the view tree.
                val host = first as ViewSizeSource
                val observer = second as ViewTreeObserver
                val listener = third as PreDrawHandler
                // A dead observer can no longer be used, so fall back to the view's current one.
                (if (!observer.isAlive) host.view.viewTreeObserver else observer).removeOnPreDrawListener(listener)
            }
            10 -> {
                // The check compares by identity. The closed marker means there is no element to
                // hand back, so the handler is skipped.
                if (first !== ChannelMarkers.closedMarker) {
                    val onUndelivered = (second as BufferedQueue).onUndelivered
                    val context = (third as SelectInstance<*>).context
                    // A non-null result is an exception from the handler. It is reported to
                    // handleUncaught with the select's context instead of being thrown here.
                    val exception = callUndeliveredSafely(onUndelivered as (Any?) -> Any?, first, null)
                    if (exception != null) {
                        handleUncaught(context as TaskContext, exception)
                    }
                }
            }
            else -> {
                // Tag 11 and any other tag land here. The handler is in first, the element in
                // second and the context in third. Failures are reported the same way as tag 10,
                // but there is no closed-marker check.
                val onUndelivered = first as (Any?) -> Any?
                val context = third as TaskContext
                val exception = callUndeliveredSafely(onUndelivered, second, null)
                if (exception != null) {
                    handleUncaught(context, exception)
                }
            }
        }
    }
}
