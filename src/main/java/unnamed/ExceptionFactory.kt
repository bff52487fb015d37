/*
 * Builds a new Throwable of the constructor's class with the given one as its cause, choosing the
 * constructor shape by variant: (message, cause), (cause), (message) or no arguments. Variants 0
 * to 3 return null when construction or initCause fails, while 4 to 6 and every other value let
 * such errors propagate.
 */
package unnamed

import java.lang.reflect.Constructor
import kotlin.jvm.internal.Lambda as KLambda

class ExceptionFactory(
    private val constructor: Constructor<*>,
    private val variant: Int
) : KLambda<Throwable?>(1), Function1<Throwable, Throwable?> {

    override fun invoke(input: Throwable): Throwable? {
        return when (variant) {
            0 -> runCatching { 
                constructor.newInstance(input.message, input) as Throwable 
            }.getOrNull()
            
            1 -> runCatching { 
                constructor.newInstance(input) as Throwable 
            }.getOrNull()
            
            2 -> runCatching {
                val instance = constructor.newInstance(input.message) as Throwable
                // initCause throws if the instance already has a cause, which runCatching turns
                // into null here.
                instance.initCause(input)
                instance
            }.getOrNull()
            
            3 -> runCatching {
                val instance = constructor.newInstance() as Throwable
                instance.initCause(input)
                instance
            }.getOrNull()
            
            4 -> constructor.newInstance(input.message, input) as Throwable
            
            5 -> {
                val instance = constructor.newInstance(input.message) as Throwable
                instance.initCause(input)
                instance
            }
            
            6 -> constructor.newInstance(input) as Throwable
            
            else -> {
                // Any variant outside 0 to 6 lands here.
                val instance = constructor.newInstance() as Throwable
                instance.initCause(input)
                instance
            }
        }
    }
}
