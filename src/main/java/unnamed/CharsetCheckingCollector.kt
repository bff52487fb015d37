package unnamed

import java.nio.charset.Charset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Every emission reaches the delegate as null; the emitted value itself is never forwarded.
 */
class CharsetCheckingCollector(
    private val delegate: FlowCollector<Any?>,
    source: Any?,
    private val charset: Charset,
    private val typeInfo: FormatTypeInfo,
    private val payload: Any?
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any emitted value that is not a FormatReader fails here with ClassCastException, before
        // the charset check.
        value as FormatReader
        // Only a UTF-8 request for a Flow type is handled specially; everything else is forwarded as null
        if (charset == Charsets.UTF_8 && typeInfo.type == Flow::class) {
            elementTypeOf(typeInfo.kotlinType!!.arguments[0])
            throw NullPointerException()
        }
        delegate.emit(null)
    }
}
