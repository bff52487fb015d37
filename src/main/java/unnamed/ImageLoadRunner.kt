/*
 * Runs an image request through the loader's registered interceptors, starting at the first one,
 * using Coil's internal chain class, which the file-level suppressions make reachable. The
 * constructor stores the request, loader, size, listener and optional bitmap, and run hands these
 * to the chain and returns whatever proceed yields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")
package unnamed

import android.graphics.Bitmap
import coil.EventListener
import coil.RealImageLoader
import coil.intercept.RealInterceptorChain as InterceptorChain
import coil.request.ImageRequest
import coil.size.Size

class ImageLoadRunner  {

    val request : ImageRequest
    val imageLoader : RealImageLoader
    val options: Size
    val listener: EventListener
    val bitmap: Bitmap?

    constructor(request: ImageRequest, imageLoader: RealImageLoader, options: Size, listener: EventListener, bitmap: Bitmap?) {
        this.request = request
        this.imageLoader = imageLoader
        this.options = options
        this.listener = listener
        this.bitmap = bitmap
    }

    suspend fun run(): Any {
        val index = 0
        val implementations = imageLoader.components.interceptors
        val request = request
        // The request is passed both as the initial and the current request, and the final flag is
        // true only when a bitmap was supplied.
        val interceptorChain = InterceptorChain(request, implementations, index, request, options, listener, bitmap != null)
        val response = interceptorChain.proceed(request)

        return response
    }

}
