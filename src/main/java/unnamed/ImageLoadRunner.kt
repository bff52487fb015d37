@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")
package unnamed

import android.graphics.Bitmap
import coil.EventListener as ResourceLock
import coil.RealImageLoader as RequestExecutor
import coil.intercept.RealInterceptorChain as InterceptorChain
import coil.request.ImageRequest as ImageContext
import coil.size.Size as ImageOptions

class ImageLoadRunner  {

    val request : ImageContext
    val imageLoader : RequestExecutor
    val options: ImageOptions
    val listener: ResourceLock
    val bitmap: Bitmap?

    constructor(request: ImageContext, imageLoader: RequestExecutor, options: ImageOptions, listener: ResourceLock, bitmap: Bitmap?) {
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
        // The chain starts at interceptor index 0 over the loader's interceptors. The last
        // argument only records whether a bitmap was passed in.
        val interceptorChain = InterceptorChain(request, implementations, index, request, options, listener, bitmap != null)
        val response = interceptorChain.proceed(request)

        return response
    }

}
