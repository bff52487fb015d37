package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonPrimitive

/**
 * A yes/no flag of the server's, which it writes as true/false, 1/0 or "1"/"0".
 */
data class BoolValue(val value: Boolean) : java.io.Serializable

object BoolValueSerializer : KSerializer<BoolValue> {
    override val descriptor = PrimitiveSerialDescriptor("BoolValue", PrimitiveKind.BOOLEAN)

    override fun deserialize(decoder: Decoder): BoolValue {
        val text = if (decoder is JsonDecoder) decoder.decodeJsonElement().jsonPrimitive.content else decoder.decodeString()
        return BoolValue(text == "1" || text.equals("true", ignoreCase = true))
    }

    override fun serialize(encoder: Encoder, value: BoolValue) = encoder.encodeBoolean(value.value)
}
