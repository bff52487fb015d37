/*
 * Collects small helpers for coroutine resumption and Job-based cancellation checks, Ktor byte,
 * channel and socket plumbing, an RC4 byte transform, and a key-value record list kept as JSON in
 * preferences. The record functions work on one stored record: appendRecord and removeRecord each
 * read it with loadRecord, change its map and write it back with saveRecord. All four record
 * functions are @Synchronized top-level functions and so share one monitor, which keeps those
 * read-modify-write cycles from interleaving. resumeCancellableWith either hands a
 * DispatchedContinuation to its dispatcher or resumes it on the current thread's event loop,
 * checking its Job for cancellation first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.text.TextUtils
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.SavedStateHandle
import com.itextpdf.kernel.geom.PageSize
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.nio.Buffer
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.FileChannel
import java.util.Collections
import java.util.UUID
import coil.ImageLoader.Builder as ImageLoaderBuilder
import coil.RealImageLoader as ImageLoaderImpl
import io.ktor.network.selector.SelectorManager
import io.ktor.network.sockets.SocketAddress as NetworkAddress
import io.ktor.network.sockets.SocketImpl
import io.ktor.network.sockets.SocketOptions.TCPClientSocketOptions as SocketOptions
import io.ktor.network.sockets.assignOptions
import io.ktor.util.cio.KtorDefaultPool
import io.ktor.utils.io.ByteBufferChannel as ByteChannelImpl
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel as ClosableChannel
import io.ktor.utils.io.core.Output as OutputBuilder
import io.ktor.utils.io.core.internal.prepareWriteHead as prepareWriteHeadAfter
import io.ktor.utils.io.core.writeFully
import io.ktor.utils.io.jvm.javaio.toByteReadChannel
import kotlin.Triple as ValueTriple
import kotlin.collections.EmptySet
import kotlin.collections.mapCapacity
import kotlin.coroutines.Continuation as CoroutineContinuation
import kotlin.coroutines.CoroutineContext
import kotlin.createFailure
import kotlin.text.checkRadix
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CompletedWithCancellation
import kotlinx.coroutines.Dispatchers as DispatcherHolder
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobImpl
import kotlinx.coroutines.ThreadLocalEventLoop
import kotlinx.coroutines.UndispatchedCoroutine
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion

@JvmField
var currentTriple: ValueTriple<Any?, Any?, Any?>? = null

/**
 * Each Symbol is a distinct sentinel object compared by identity, so it can never be confused with
 * a real stored value.
 */
@JvmField
val NO_DECISION = Symbol("NO_DECISION")

@JvmField
val UNDEFINED = Symbol("UNDEFINED")

@JvmField
val REUSABLE_CLAIMED = Symbol("REUSABLE_CLAIMED")

@JvmField
val EMPTY_TRIPLE = ValueTriple(null, null, null)

/**
 * Turns an internal CompletedExceptionally state into a failure value and passes every other state
 * through unchanged, so a plain state of 5 comes back as 5.
 */
fun recoverResult(state: Any?): Any? {
    return if (state is CompletedExceptionally) createFailure(state.cause) else state
}

/**
 * Continuations that are not DispatchedContinuation skip all of this and are resumed directly in
 * the else branch.
 */
fun resumeCancellableWith(continuation: CoroutineContinuation<Any?>, result: Result<Any?>, onCancellation: ((Throwable) -> Unit)?) {
    if (continuation is DispatchedContinuation) {
        val dispatched = continuation
        val exception = result.exceptionOrNull()
        var resumedWithCancellation = false
        // A success with an onCancellation handler is wrapped in CompletedWithCancellation so the
        // handler can still run if cancellation wins before delivery; a failure becomes
        // CompletedExceptionally.
        val state: Any? = if (exception == null) {
            if (onCancellation != null) {
                CompletedWithCancellation(result.getOrNull(), onCancellation)
            } else {
                result.getOrNull()
            }
        } else {
            CompletedExceptionally(exception, false)
        }
        val delegate = dispatched.continuation
        val context = dispatched.context
        val dispatcher = dispatched.dispatcher
        // The state and resume mode 1 are stored on the continuation before dispatch because the
        // dispatched task reads them later on another thread.
        if (dispatcher.isDispatchNeeded(context)) {
            dispatched._state = state
            dispatched.resumeMode = 1
            dispatcher.dispatch(dispatched.context, dispatched)
        } else {
            val eventLoop = ThreadLocalEventLoop.eventLoop
            // When an unconfined loop is already running on this thread, the resume is queued
            // instead of nested, which keeps the call stack from growing with each resume.
            if (eventLoop.isUnconfinedLoopActive) {
                dispatched._state = state
                dispatched.resumeMode = 1
                eventLoop.dispatchUnconfined(dispatched)
            } else {
                // Raising the use count marks this thread as running unconfined work, so resumes
                // made inside delegate.resumeWith are queued and drained by the loop below.
                eventLoop.incrementUseCount(true)
                try {
                    // If the context's Job is no longer active, cancelCompletedResult lets any
                    // onCancellation handler see the dropped state, and the continuation receives
                    // the cancellation exception instead of the result.
                    val job = dispatched.context.get(Job) as Job?
                    if (job != null && !job.isActive) {
                        val cause = job.getCancellationException()
                        dispatched.cancelCompletedResult(state, cause)
                        dispatched.resumeWith(Result.failure(cause))
                        resumedWithCancellation = true
                    }
                    if (!resumedWithCancellation) {
                        val countOrElement = dispatched.countOrElement
                        val delegateContext = delegate.context
                        // The delegate's thread-context elements are installed for the resume and
                        // restored in finally; with an undispatched coroutine present, restoring
                        // happens only when clearThreadContext returns true.
                        val oldValue = updateThreadContext(delegateContext, countOrElement)
                        val undispatched: UndispatchedCoroutine<*>? = if (oldValue !== NO_THREAD_ELEMENTS) {
                            delegate.updateUndispatchedCompletion(delegateContext, oldValue)
                        } else {
                            null
                        }
                        try {
                            delegate.resumeWith(result)
                        } finally {
                            if (undispatched == null || undispatched.clearThreadContext()) {
                                restoreThreadContext(delegateContext, oldValue)
                            }
                        }
                    }
                    // Drain the unconfined event queue
                    while (eventLoop.processUnconfinedEvent()) {
                    }
                } catch (e1: Throwable) {
                    // handleFatalException gets any failure from the resume. If it also throws,
                    // the use count is decremented before rethrowing, so each path lowers the
                    // count raised above exactly once.
                    try {
                        dispatched.handleFatalException(e1, null)
                    } catch (e2: Throwable) {
                        eventLoop.decrementUseCount(true)
                        throw e2
                    }
                }
                eventLoop.decrementUseCount(true)
            }
        }
    } else {
        continuation.resumeWith(result)
    }
}

/**
 * Zero arguments give EmptySet, one gives an immutable Collections.singleton, and more give a
 * LinkedHashSet in first-seen order, so (1, 2, 1) becomes [1, 2].
 */
fun linkedSetOfElements(vararg elements: Any?): Set<Any?> {
    val length = elements.size
    var result: Set<Any?> = EmptySet
    if (length > 0) {
        val length1 = elements.size
        if (length1 != 0) {
            if (length1 != 1) {
                val set = LinkedHashSet<Any?>(mapCapacity(elements.size))
                result = set
                elements.toCollection(set)
            } else {
                result = Collections.singleton(elements[0])
            }
        }
    }
    return result
}

/**
 * Adapts the stream to a ByteReadChannel that reads on Dispatchers.IO with buffers from
 * KtorDefaultPool.
 */
fun toByteReadChannel(stream: InputStream): ByteReadChannel {
    val context = DispatcherHolder.IO
    val pool = KtorDefaultPool
    return stream.toByteReadChannel(context, pool)
}

/**
 * Always throws. The byte is masked to 0..255 and printed as two hex digits, so -1 appears as "ff"
 * and 10 as "0a".
 */
fun unsupportedByteCode(b: Byte) {
    checkRadix(16)
    val s = Integer.toString(b.toInt() and 0xff, 16)
    val s1 = "Unsupported byte code, first byte is 0x" + s.padStart(2, '0')
    throw IllegalStateException(s1)
}

/**
 * Copies every remaining byte of bb into the output chunk by chunk, leaving bb's position at its
 * limit.
 */
fun writeByteBuffer(output: OutputBuilder, bb: ByteBuffer) {
    val limit = bb.limit()
    var chunk = output.prepareWriteHeadAfter(1, null)
    try {
        while (true) {
            // bb's limit is narrowed to what fits in the current chunk and then restored. With 10
            // bytes remaining and 4 free, 4 are written, 6 remain, and a new head is requested.
            val min = Math.min(bb.remaining(), chunk.limit - chunk.writePosition)
            (bb as Buffer).limit(bb.position() + min)
            chunk.writeFully(bb)
            (bb as Buffer).limit(limit)
            if (!bb.hasRemaining()) {
                return
            }
            // Asks for a head with at least 1 free byte after the current chunk.
            chunk = output.prepareWriteHeadAfter(1, chunk)
        }
    } finally {
        // Runs in finally so the written head is committed even when a write throws.
        output.afterHeadWrite()
    }
}

fun newByteChannel(): ByteChannelImpl {
    return ByteChannelImpl(false)
}

/**
 * Creates a Job with no parent.
 */
fun newJob(): JobImpl {
    return JobImpl(null)
}

/**
 * A missing or empty stored string, or any failure while parsing it, yields a new
 * StatisticRecord(2, 0) instead of an exception.
 */
@Synchronized
fun loadRecord(context: Context?): StatisticRecord {
    try {
        val s = PrefsUtils.getString(context, null, "alipay_cashier_statistic_record", null)
        if (TextUtils.isEmpty(s)) {
            return StatisticRecord(2, 0)
        }
        return StatisticRecord(s)
    } catch (e: Throwable) {
        logException(e)
        return StatisticRecord(2, 0)
    }
}

@Synchronized
fun saveRecord(context: Context?, record: StatisticRecord) {
    try {
        PrefsUtils.putString(context, null, "alipay_cashier_statistic_record", record.toJson())
    } catch (e: Throwable) {
        logException(e)
    }
}

@Synchronized
fun removeRecord(context: Context?, value: String?) {
    log("RecordPref", "stat remove $value")
    if (context != null && !TextUtils.isEmpty(value)) {
        val record = loadRecord(context)
        val records = record.records as LinkedHashMap<Any?, Any?>
        if (records.isEmpty()) {
            return
        }
        try {
            // Keys are collected first and removed afterwards because removing from the map while
            // iterating its entries would throw ConcurrentModificationException.
            val list = ArrayList<Any?>()
            for (entry in records.entries) {
                if (value == entry.value) {
                    list.add(entry.key)
                }
            }
            for (key in list) {
                records.remove(key as String)
            }
            saveRecord(context, record)
            list.size
            return
        } catch (e: Throwable) {
            logException(e)
            records.size
            saveRecord(context, StatisticRecord(2, 0))
            return
        }
    }
}

@Synchronized
fun appendRecord(context: Context?, value: String?, key: String?) {
    var recordKey = key
    log("RecordPref", "stat append $recordKey , $value")
    if (context != null && !TextUtils.isEmpty(value)) {
        if (TextUtils.isEmpty(recordKey)) {
            recordKey = UUID.randomUUID().toString()
        }
        val record = loadRecord(context)
        val records = record.records as LinkedHashMap<Any?, Any?>
        // Keep the stored record list small
        if (records.size > 20) {
            // Clearing happens only above 20 entries, so after the insert the map holds at most
            // 21; a map with 21 entries drops to 1.
            records.clear()
        }
        records[recordKey] = value
        saveRecord(context, record)
        return
    }
}

/**
 * Builds text in the form "[tag][message]", with a null message shown as empty.
 */
fun log(tag: String?, message: String?) {
    String.format("[%s][%s]", tag, message ?: "")
}

/**
 * Renders the stack trace into a string; any failure while doing so is ignored.
 */
fun logException(e: Throwable) {
    try {
        val writer = StringWriter()
        e.printStackTrace(PrintWriter(writer))
        writer.toString()
    } catch (ignored: Throwable) {
    }
}

/**
 * RC4 in place over [bs] with the built-in key; returns null when key scheduling fails.
 */
fun rc4Crypt(bs: ByteArray): ByteArray? {
    var cipher: Rc4State? = Rc4State(0)
    var fill = 0
    var box: Any?
    while (true) {
        box = cipher!!.state
        if (fill >= 256) {
            break
        }
        (box as IntArray)[fill] = fill
        fill++
    }
    cipher!!.i = 0
    cipher!!.j = 0
    var k = 0
    var keyPos = 0
    var j = 0
    // Key schedule: for each k, j = (key[keyPos] + S[k] + j) mod 256, then S[k] and S[j] are
    // swapped. keyPos wraps at 256, and any exception here leaves cipher null so the function
    // returns null.
    while (k < 256) {
        try {
            j = ("QrMgt8GGYI6T52ZY5AnhtxkLzb8egpFn3j5JELI8H6wtACbUnZ5cc3aYTsTRbmkAkRJeYbtx92LPBWm7nBO9UIl7y5i5MQNmUZNf5QENurR5tGyo7yJ2G0MBjWvy6iAtlAbacKP0SwOUeUWx5dsBdyhxa7Id1APtybSdDgicBDuNjI0mlZFUzZSS9dmN8lBD0WTVOMz0pRZbR3cysomRXOO1ghqjJdTcyDIxzpNAEszN8RMGjrzyU7Hjbmwi6YNK"
                    [keyPos].code + (box as IntArray)[k] + j) % 256
            val swap = box[k]
            box[k] = box[j]
            box[j] = swap
            keyPos++
            keyPos %= 256
            k++
            continue
        } catch (e: Exception) {
            cipher = null
        }
        break
    }
    if (cipher != null) {
        var a = cipher.i
        var b = cipher.j
        // For each byte, a steps by one and b adds S[a], both mod 256; the two entries are swapped
        // and S[(S[a] + S[b]) mod 256] is XORed into the byte. Each call builds a fresh state, so
        // applying it twice to the same bytes gives back the input.
        for (pos in bs.indices) {
            a++
            a %= 256
            val permutation = cipher.state as IntArray
            val t = permutation[a]
            b = (b + t) % 256
            permutation[a] = permutation[b]
            permutation[b] = t
            val keyIndex = (permutation[a] + t) % 256
            val original = bs[pos]
            // Only the low 8 bits survive toByte, so sign extension of the original byte has no
            // effect.
            bs[pos] = (permutation[keyIndex] xor original.toInt()).toByte()
        }
        cipher.i = a
        cipher.j = b
        return bs
    }
    return null
}

/**
 * Cancels without a cause, then suspends until the job has fully completed.
 */
suspend fun cancelAndJoin(job: Job) {
    job.cancel(null)
    job.join()
}

/**
 * Closes normally with no cause; the result reports whether this call performed the close.
 */
fun closeChannel(channel: ClosableChannel): Boolean {
    return channel.close(null)
}

/**
 * Options are applied and non-blocking mode set before connecting; any failure closes the channel
 * and rethrows it.
 */
suspend fun connectSocket(selector: SelectorManager, address: NetworkAddress, options: SocketOptions): SocketImpl<*> {
    val provider = selector.provider
    val channel = provider.openSocketChannel()
    try {
        channel.assignOptions(options)
        channel.configureBlocking(false)
        val socket = SocketImpl(channel, selector, options)
        val remoteAddress = address.address
        socket.connect(remoteAddress)
        return socket
    } catch (e: Throwable) {
        channel.close()
        throw e
    }
}

/**
 * Builds with default settings; the cast expects build() to return ImageLoaderImpl.
 */
fun buildImageLoader(context: Context): ImageLoaderImpl {
    val builder = ImageLoaderBuilder(context)
    return builder.build() as ImageLoaderImpl
}

fun packInts(high: Int, low: Int): Long {
    // low is masked so its sign bits cannot reach the upper half: high 1 and low -1 give
    // 0x1FFFFFFFF.
    return (low.toLong() and 0xffffffffL) or (high.toLong() shl 32)
}

/**
 * Throws the Job's cancellation exception once it is inactive; a context without a Job never
 * throws.
 */
fun ensureActive(context: CoroutineContext) {
    val job = context.get(Job) as Job?
    if (job != null && !job.isActive) {
        throw job.getCancellationException()
    }
}

fun requireDrawable(context: Context, id: Int): Drawable {
    val drawable = AppCompatResources.getDrawable(context, id)
    if (drawable == null) {
        val s = "Invalid resource ID: $id"
        throw IllegalStateException(s)
    }
    return drawable
}

/**
 * Throws IllegalStateException naming the context when it contains no Job.
 */
fun requireJob(context: CoroutineContext): Job {
    val job = context.get(Job) as Job?
    if (job == null) {
        throw IllegalStateException("Current context doesn't contain Job in it: $context")
    }
    return job
}

/**
 * Builds the exception without throwing it; the offset in the message is always 0.
 */
fun lengthOutOfBounds(length: Int, arrayLength: Int): IndexOutOfBoundsException {
    return IndexOutOfBoundsException("0 (offset) + $length (length) > $arrayLength (array.length)")
}

/**
 * A context with no Job counts as active.
 */
fun isContextActive(context: CoroutineContext): Boolean {
    val job = context.get(Job) as Job?
    return if (job != null) job.isActive else true
}

/**
 * Always throws; the code point appears in lowercase hex, so 0xD800 is reported as "d800".
 */
fun malformedCodePoint(codePoint: Int) {
    throw IllegalArgumentException("Malformed code-point " + Integer.toHexString(codePoint) + " found")
}
