/*
 * Runs image load requests for a loader whose components are assembled once at construction:
 * mappers, cache keyers and fetchers per data class, one decoder factory, and an interceptor list
 * that ends with a RequestInterceptor. Each execute call binds the request to a lifecycle
 * delegate, applies the loader defaults and shows a placeholder. It then runs the interceptor
 * chain on the request's interceptor dispatcher and hands the outcome to the target, through a
 * transition when the target supports one. Any throwable other than cancellation becomes an
 * ErrorResult.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import coil.request.BaseRequestDelegate
import coil.request.ViewTargetRequestDelegate
import coil.target.GenericViewTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext

internal class RequestExecutor(
    context: Context,
    val defaults: DefaultsHolder,
    val memoryCache: Lazy<ImageMemoryCache?>,
    diskCache: Lazy<DiskCacheStore?>,
    callFactory: Lazy<HttpCallFactory>,
    componentRegistry: ComponentRegistry,
    options: EngineOptions,
) : ImageLoaderContract {

    /**
     * SupervisorJob keeps one failing child from cancelling the scope's other children, and
     * Main.immediate runs work at once when already on the main thread. Uncaught exceptions go to
     * an ExceptionHandler built with this loader.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + ExceptionHandler(this))
    val requestService: RequestService
    val components: ComponentRegistry
    val interceptors: List<ImageInterceptor>

    init {
        // Built first because RequestService needs it, and registered with the context only at the
        // end of init, after components and interceptors exist.
        val systemCallbacks = DispatcherMemoryPressureCallback(this, context, options.networkObserverEnabled)
        requestService = RequestService(this, systemCallbacks)

        val builder = ComponentRegistryBuilder(componentRegistry)
        // Mappers
        builder.addMapper(BuiltInMapper(2), ParsedHttpUrl::class.java)
        // Mappers are keyed by the data class they accept, and Uri gets two entries.
        builder.addMapper(BuiltInMapper(5), String::class.java)
        builder.addMapper(BuiltInMapper(1), Uri::class.java)
        builder.addMapper(BuiltInMapper(4), Uri::class.java)
        // javaObjectType gives java.lang.Integer, the class of boxed Int data; Int::class.java is
        // the primitive int class and would never match an object.
        builder.addMapper(BuiltInMapper(3), Int::class.javaObjectType)
        builder.addMapper(BuiltInMapper(0), ByteArray::class.java)
        // Keyers
        val keyers = builder.keyers
        keyers.add(Pair(UriCacheKeyer(), Uri::class.java))
        keyers.add(Pair(FileCacheKeyer(options.addLastModifiedToFileCacheKey), File::class.java))
        // Fetchers
        builder.addFetcher(HttpFetcherFactory(callFactory, diskCache, options.respectCacheHeaders), Uri::class.java)
        // Counting the HTTP factory above, Uri has four fetcher factories, while File, Drawable,
        // Bitmap and ByteBuffer have one each.
        builder.addFetcher(SourceFetcherFactory(5), File::class.java)
        builder.addFetcher(SourceFetcherFactory(0), Uri::class.java)
        builder.addFetcher(SourceFetcherFactory(3), Uri::class.java)
        builder.addFetcher(SourceFetcherFactory(6), Uri::class.java)
        builder.addFetcher(SourceFetcherFactory(4), Drawable::class.java)
        builder.addFetcher(SourceFetcherFactory(1), Bitmap::class.java)
        builder.addFetcher(SourceFetcherFactory(2), ByteBuffer::class.java)
        // Decoders
        val decoderFactories = builder.decoderFactories
        // This is the only decoder factory, built from the decoder options and factory in options.
        decoderFactories.add(ImageDecoderHolder(options.decoderOptions, options.decoderFactory))

        // The snapshot is taken before RequestInterceptor is appended, so the published registry
        // holds only the builder's interceptors.
        val interceptorList = builder.interceptors.toImmutableList()
        components = ComponentRegistry(
            interceptorList,
            builder.mappers.toImmutableList(),
            keyers.toImmutableList(),
            builder.fetcherFactories.toImmutableList(),
            decoderFactories.toImmutableList()
        )
        // This is a new list ending with the RequestInterceptor, and execute passes this list, not
        // components.interceptors, to InterceptorChain.
        interceptors = interceptorList + RequestInterceptor(this, requestService)

        AtomicBoolean(false)
        context.registerComponentCallbacks(systemCallbacks)
    }

    /** Runs [initialRequest] and returns a [SuccessResult] or an [ErrorResult]. */
    suspend fun execute(initialRequest: ImageContext, type: Int): LoadResult {
        // Bind the request to its lifecycle and the calling job.
        val job = coroutineContext.job
        val lifecycle = initialRequest.lifecycle
        val initialTarget = initialRequest.target
        // View targets get a delegate that also holds the loader, the request and the target.
        // Other targets, including a null one, get a delegate bound only to the lifecycle and the
        // job.
        val requestDelegate = if (initialTarget is GenericViewTarget<*>) {
            ViewTargetRequestDelegate(requestService.imageLoader, initialRequest, initialTarget, lifecycle, job)
        } else {
            BaseRequestDelegate(lifecycle, job)
        }
        // This runs before both try blocks, so whatever it throws reaches the caller directly and
        // complete is not called.
        requestDelegate.assertActive()

        // Apply the loader's defaults to the request.
        val builder = initialRequest.newBuilder()
        builder.defaults = defaults
        builder.resolvedScale = 0
        val request = builder.build()
        val eventListener = RequestEventListener.NONE

        try {
            return try {
                // Checked before start, so a request with no data never starts. The throw lands in
                // the catch below, which picks the fallback drawable.
                if (request.data == NullRequestData) throw NullRequestDataException()
                requestDelegate.start()
                // Enqueued requests wait until the lifecycle is started.
                if (type == 0) request.lifecycle.awaitStarted()

                // A bitmap cached for this request serves as placeholder.
                val cache = memoryCache.value
                val placeholderBitmap = if (cache != null) {
                    val key = request.memoryCacheKey
                    val cached = if (key != null) {
                        // The strong cache is tried first, then the weak one; a null key or a
                        // missing cache gives no placeholder bitmap.
                        cache.strongCache.get(key) ?: cache.weakCache.get(key)
                    } else {
                        null
                    }
                    cached?.bitmap
                } else {
                    null
                }
                val placeholder = if (placeholderBitmap != null) {
                    BitmapDrawable(request.context.resources, placeholderBitmap)
                } else {
                    resolveDrawable(
                        request,
                        request.placeholderDrawable,
                        request.placeholderResId,
                        request.defaultOptions.placeholder
                    )
                }
                // Called before the size is resolved, so the placeholder shows while sizing and
                // loading go on.
                request.target?.onStart(placeholder)

                val size = request.sizeResolver.size()
                // withContext switches back afterwards, so the target callbacks below run in the
                // caller's context. The last argument tells the chain whether the placeholder came
                // from the memory cache.
                val result = withContext(request.interceptorDispatcher) {
                    InterceptorChain(request, interceptors, size, eventListener, placeholderBitmap != null)
                        .proceed(request)
                }
                when (result) {
                    is SuccessResult -> {
                        val target = request.target
                        val successRequest = result.request
                        val drawable = result.drawable
                        // A non-transition target gets onSuccess directly, or nothing when it is
                        // null. A transition target gets onSuccess only for NoTransition;
                        // otherwise the transition runs instead. The factory comes from
                        // result.request, not request.
                        if (target !is TransitionCapableTarget) {
                            target?.onSuccess(drawable)
                        } else {
                            val transition = successRequest.transitionFactory.create(target, result)
                            if (transition !is NoTransition) {
                                transition.transition()
                            } else {
                                target.onSuccess(drawable)
                            }
                        }
                    }
                    is ErrorResult -> notifyError(result, request.target, eventListener)
                }
                result
            } catch (throwable: Throwable) {
                // Cancellation is passed on unchanged.
                if (throwable is CancellationException) throw throwable
                // Null data uses the fallback drawable, or the error drawable when the fallback
                // resolves to null. Every other throwable uses the error drawable.
                val drawable = if (throwable is NullRequestDataException) {
                    resolveDrawable(
                        request,
                        request.fallbackDrawable,
                        request.fallbackResId,
                        request.defaultOptions.fallback
                    ) ?: request.errorDrawable()
                } else {
                    request.errorDrawable()
                }
                val errorResult = ErrorResult(drawable, request, throwable)
                notifyError(errorResult, request.target, eventListener)
                errorResult
            }
        } finally {
            // Runs after success, error and rethrown cancellation alike.
            requestDelegate.complete()
        }
    }

    /**
     * Mirrors the success branch: the transition factory comes from result.request, and a null
     * target receives nothing.
     */
    fun notifyError(result: ErrorResult, target: ImageTarget?, eventListener: RequestEventListener) {
        val request = result.request
        if (target !is TransitionCapableTarget) {
            target?.onError(result.drawable)
        } else {
            val transition = request.transitionFactory.create(target, result)
            if (transition !is NoTransition) {
                transition.transition()
            } else {
                target.onError(result.drawable)
            }
        }
    }
}
