package unnamed

fun setAttribute(carrier: AttributeCarrier, key: String, value: Any?) {
    if (value != null) {
        carrier.attributes().put(key, value.toString())
    }
}
