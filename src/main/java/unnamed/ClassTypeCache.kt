/*
 * Value computed per class: kind 0 gives a throwable constructor factory, and any other kind gives
 * a new TypeCacheEntry.
 */
package unnamed

class ClassTypeCache(
    val kind: Int
) : ClassValue<Any?>() {
    @Suppress("UNCHECKED_CAST")
    override fun computeValue(type: Class<*>): Any? = when (kind) {
        0 -> ThrowableConstructors.findConstructorFactory(type as Class<out Throwable>)
        else -> TypeCacheEntry()
    }
}
