/*
 * Decodes UTF-8 input into a Payload by running decodeBlock with the held codec on the default
 * dispatcher, off the caller's thread.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.nio.charset.Charset

class FormatReader(private val format: JsonCodec) : InputConverter {

    private val types = mutableMapOf<TypeDescriptor, Any>()

    override suspend fun decodeInput(charset: Charset, klass: TypeDescriptor, handler: ContentChannel): Any? {

        // Any other charset or target type gets null instead of an error.
        if (charset != Charsets.UTF_8 || klass.type != Payload::class) return null

        return try {
            withContext(Dispatchers.Default) {
                decodeBlock(klass, handler, format)
            }
        }catch (e: Throwable){
            // Any failure during decoding, not only bad input, is rewrapped with its message and
            // cause.
            throw ConvertException("Illegal input: ${e.message}", e)
        }
    }
}
