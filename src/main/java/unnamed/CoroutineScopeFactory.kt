package unnamed

/** The hash steps the data classes' hashCode methods share: (hash + hash of value) * factor. */
object CoroutineScopeFactory {
    @JvmStatic
    fun combineHash(value: String?, hash: Int, factor: Int) = (hash + value.hashCode()) * factor

    @JvmStatic
    fun combineIntHash(value: Int, hash: Int, factor: Int) = (hash + value) * factor
}
