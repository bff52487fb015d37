@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import java.nio.charset.Charset
import kotlinx.coroutines.flow.FlowCollector
import io.ktor.serialization.ContentConverter
import io.ktor.serialization.kotlinx.KotlinxSerializationExtension
import io.ktor.serialization.kotlinx.json.KotlinxSerializationJsonExtensions
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel

// Decodes each emitted decoder with the given settings and forwards the result downstream.
class CharsetDecodingFlow(
    private val downstream: FlowCollector<Any?>,
    private val charset: Charset,
    private val onMalformedInput: TypeInfo,
    private val onUnmappableCharacter: ByteReadChannel,
    private val handleEmission: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // 0 expects a ContentConverter; any other value expects a KotlinxSerializationJsonExtensions. A value
        // of the wrong type throws ClassCastException at the cast.
        when(handleEmission) {
            0 -> downstream.emit((value as ContentConverter).deserialize(charset, onMalformedInput, onUnmappableCharacter))
            else -> downstream.emit(
                ((value as KotlinxSerializationExtension) as KotlinxSerializationJsonExtensions)
                    .deserialize(charset, onMalformedInput, onUnmappableCharacter)
            )
        }
    }
}
