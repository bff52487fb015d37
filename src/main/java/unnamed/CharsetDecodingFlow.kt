@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import java.nio.charset.Charset
import kotlinx.coroutines.flow.FlowCollector
import io.ktor.serialization.ContentConverter as InputDecoder
import io.ktor.serialization.kotlinx.KotlinxSerializationExtension as FallbackInputDecoder
import io.ktor.serialization.kotlinx.json.KotlinxSerializationJsonExtensions as FallbackInputDecoderImpl
import io.ktor.util.reflect.TypeInfo as MalformedInputAction
import io.ktor.utils.io.ByteReadChannel as UnmappableCharacterAction

// Decodes each emitted decoder with the given settings and forwards the result downstream.
class CharsetDecodingFlow(
    private val downstream: FlowCollector<Any?>,
    private val charset: Charset,
    private val onMalformedInput: MalformedInputAction,
    private val onUnmappableCharacter: UnmappableCharacterAction,
    private val handleEmission: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // 0 expects an InputDecoder; any other value expects a FallbackInputDecoderImpl. A value
        // of the wrong type throws ClassCastException at the cast.
        when(handleEmission) {
            0 -> downstream.emit((value as InputDecoder).deserialize(charset, onMalformedInput, onUnmappableCharacter))
            else -> downstream.emit(
                ((value as FallbackInputDecoder) as FallbackInputDecoderImpl)
                    .deserialize(charset, onMalformedInput, onUnmappableCharacter)
            )
        }
    }
}
