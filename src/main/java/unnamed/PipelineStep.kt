/*
 * Runs one step of a request or response pipeline, or emits into a flow collector, with kind
 * choosing the step. Kind 0 checks that the value is a cq0, stores the result of the target's
 * transformer as that call's response, and passes the call on through context.e. Kind 1 converts a
 * response body by content type and charset. Kind 2 logs failures raised by the rest of the
 * pipeline. Kinds 3 and 4 feed a collector through emitFrom.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow
import java.nio.charset.Charset

class PipelineStep(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : suspend (Any?, Any?) -> Any? {

    /**
     * A state holder always gets kind 4, the snapshot-flow branch of emitFrom.
     */
    constructor(state: StateHolder) : this(state, 4)

    override suspend fun invoke(receiver: Any?, value: Any?): Any? {
        when (kind) {
            0 -> {
                val context = receiver as sq1
                // Only a cq0 is accepted; any other value throws with its class in the message.
                if (value !is cq0) {
                    throw IllegalStateException(
                        "Error: HttpClientCall expected, but found $value(${value!!::class})."
                    )
                }
                // The response is written into value.c before context.e, so later steps receive
                // the call with the new response.
                val response = (target as aq0).x.a(Unit, value.d())
                value.c = response as js0
                context.e(value)
                return Unit
            }
            1 -> return intercept(receiver as sq1, value as ks0)
            2 -> return intercept(receiver as sq1, value as ks0)
            3 -> return emitFrom(receiver as ii0, value)
            else -> return emitFrom(receiver as ii0, value)
        }
    }

    suspend fun intercept(context: sq1, container: ks0): Any? {
        when (kind) {
            1 -> {
                val info = container.a
                val body = container.b
                val contentType = qq2.u((context.a as cq0).d())
                // With no content type the step returns without calling context.e, so the body
                // passes on unchanged.
                if (contentType == null) {
                    yy.a.trace("Response doesn't have \"Content-Type\" header, skipping ContentNegotiation plugin")
                    return Unit
                }
                val call = context.a as cq0
                val headers = call.c().a()
                val defaultCharset = wn.a
                fr0.a
                var charset: Charset? = null
                // The Accept-Charset values are sorted with r80(6), and the first "*" or supported
                // name wins. For example, a sorted list of "x-unknown" then "utf-8" skips the
                // first because Charset.isSupported is false and picks UTF-8.
                for (item in o30.t0(headers.get("Accept-Charset")).sortedWith(r80(6))) {
                    val name = item.a
                    if (name == "*") {
                        charset = defaultCharset
                        break
                    }
                    if (Charset.isSupported(name)) {
                        charset = Charset.forName(name)
                        break
                    }
                }
                // The default charset is used when the header is absent or names nothing usable.
                val responseCharset = charset ?: defaultCharset
                // A null result from the converter ends the step without replacing the body.
                val converted = (target as xy).b(call.c().m(), info, body, contentType, responseCharset)
                    ?: return Unit
                context.e(ks0(info, converted))
                return Unit
            }
            else -> {
                val logging = target as p91
                // Nothing is logged when the level is NONE or the call's attributes already hold
                // the q91.b key.
                if (logging.b == h91.NONE || (context.a as cq0).attributes.a(q91.b)) {
                    return Unit
                }
                try {
                    // context.d() runs the remaining steps. A failure is written to the call's
                    // logger and then rethrown unchanged, so callers still see the original
                    // exception.
                    context.d()
                    return Unit
                } catch (cause: Throwable) {
                    val builder = StringBuilder()
                    val logger = (context.a as cq0).attributes.b(q91.a) as gq0
                    p91.b(logging, builder, (context.a as cq0).c(), cause)
                    val message = builder.toString()
                    logger.d(message)
                    logger.b()
                    throw cause
                }
            }
        }
    }

    suspend fun emitFrom(collector: ii0, value: Any?): Any? {
        when (kind) {
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val result = (target as suspend (Any?) -> Any?).invoke(value)
                collector.emit(result)
                return Unit
            }
            else -> {
                // A true value collects a snapshot flow read through StateReader with kind 3;
                // false collects mi0(null, 1) instead.
                val flow: hi0 = if (value as Boolean) {
                    snapshotFlow(StateReader(target as StateHolder, 3))
                } else {
                    mi0(null, 1)
                }
                // A wc2 collector makes the step throw its stored exception before any collecting
                // starts.
                if (collector is wc2) {
                    throw collector.a
                }
                flow.collect(collector)
                return Unit
            }
        }
    }
}
