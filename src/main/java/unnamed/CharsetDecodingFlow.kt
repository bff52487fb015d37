package unnamed

import java.nio.charset.Charset
import kotlinx.coroutines.flow.FlowCollector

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
            0 -> downstream.emit((value as InputDecoder).decodeInput(charset, onMalformedInput, onUnmappableCharacter))
            else -> downstream.emit(
                ((value as FallbackInputDecoder) as FallbackInputDecoderImpl)
                    .decodeInput(charset, onMalformedInput, onUnmappableCharacter)
            )
        }
    }
}
