/*
 * Collects image request options and turns them into an ImageLoadRequest. One constructor starts
 * blank with the default RequestDefaults. The other copies a request's direct settings plus the
 * options recorded in its DefinedOptions. build() resolves each unset option against defaults and,
 * when none was given, derives lifecycle, size resolver and scale from the target view or the
 * context. It returns a request carrying both the resolved values and a fresh DefinedOptions of
 * the raw settings, which the copying constructor reads back, so rebuilding keeps explicit choices
 * apart from derived ones.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import coil.target.GenericViewTarget;

import java.util.LinkedHashMap;
import java.util.List;

public final class ImageRequestBuilder {
    public final Context context;
    /**
     * Supplies the fallback in build() for each option left null or 0; the field is not final, so
     * it can be swapped before building.
     */
    public RequestDefaults defaults;
    public Object data;
    public ImageTarget target;
    public final RequestListener listener;
    public final CacheKey memoryCacheKey;
    public final String diskCacheKey;
    public final Bitmap.Config bitmapConfig;
    public final ColorSpace colorSpace;
    /**
     * A value of 0 means unset, and build() replaces it with defaults.precision. The same
     * 0-means-unset rule holds for the three cache policies and for scale.
     */
    public int precision;
    public final FactoryPair fetcherFactory;
    public final DecoderFactory decoderFactory;
    public List transformations;
    public TransitionFactory transitionFactory;
    public final HeadersBuilder headers;
    public final LinkedHashMap tags;
    public final boolean allowConversionToBitmap;
    /**
     * Nullable so that null can mean unset; build() then takes defaults.allowHardware. allowRgb565
     * follows the same rule.
     */
    public Boolean allowHardware;
    public final Boolean allowRgb565;
    public final boolean premultipliedAlpha;
    public int memoryCachePolicy;
    public final int diskCachePolicy;
    public final int networkCachePolicy;
    public final TaskDispatcher interceptorDispatcher;
    public final TaskDispatcher fetcherDispatcher;
    public final TaskDispatcher decoderDispatcher;
    public final TaskDispatcher transformationDispatcher;
    public final ParametersBuilder parameters;
    public final CacheKey placeholderMemoryCacheKey;
    /**
     * Placeholder, error and fallback images go into the request exactly as set, with no default
     * substitution.
     */
    public Integer placeholderResId;
    public Drawable placeholderDrawable;
    public Integer errorResId;
    public Drawable errorDrawable;
    public Integer fallbackResId;
    public Drawable fallbackDrawable;
    /**
     * Explicitly chosen lifecycle. When it is null, build() tries resolvedLifecycle and then looks
     * one up from the target or the context.
     */
    public final Lifecycle lifecycle;
    public SizeResolver sizeResolver;
    public int scale;
    /**
     * These three hold values taken from the source request when it was built for the same
     * context. build() uses them only when the matching explicit field is unset.
     */
    public Lifecycle resolvedLifecycle;
    public SizeResolver resolvedSizeResolver;
    public int resolvedScale;

    /**
     * Copies a built request so it can be changed further. The transformations list reference is
     * shared with the source request. Headers, tags and parameters are turned back into builder or
     * map form so they can be edited.
     */
    public ImageRequestBuilder(ImageLoadRequest request, Context context) {
        this.context = context;
        defaults = request.defaults;
        data = request.data;
        target = request.target;
        listener = request.listener;
        memoryCacheKey = request.memoryCacheKey;
        diskCacheKey = request.diskCacheKey;
        // Option fields come from the request's DefinedOptions, not its resolved values, so an
        // option that was defaulted stays unset here and build() resolves it again against the
        // current defaults. Example: a request whose precision came from defaults has
        // defined.precision 0, so this builder's precision is 0.
        DefinedOptions defined = request.defined;
        bitmapConfig = defined.bitmapConfig;
        colorSpace = request.colorSpace;
        precision = defined.precision;
        fetcherFactory = request.fetcherFactory;
        decoderFactory = request.decoderFactory;
        transformations = request.transformations;
        transitionFactory = defined.transitionFactory;
        headers = request.headers.newBuilder();
        tags = MapUtils.toMutableLinkedMap(request.tags.values);
        allowConversionToBitmap = request.allowConversionToBitmap;
        allowHardware = defined.allowHardware;
        allowRgb565 = defined.allowRgb565;
        premultipliedAlpha = request.premultipliedAlpha;
        memoryCachePolicy = defined.memoryCachePolicy;
        diskCachePolicy = defined.diskCachePolicy;
        networkCachePolicy = defined.networkCachePolicy;
        interceptorDispatcher = defined.interceptorDispatcher;
        fetcherDispatcher = defined.fetcherDispatcher;
        decoderDispatcher = defined.decoderDispatcher;
        transformationDispatcher = defined.transformationDispatcher;
        parameters = new ParametersBuilder(request.parameters);
        placeholderMemoryCacheKey = request.placeholderMemoryCacheKey;
        placeholderResId = request.placeholderResId;
        placeholderDrawable = request.placeholderDrawable;
        errorResId = request.errorResId;
        errorDrawable = request.errorDrawable;
        fallbackResId = request.fallbackResId;
        fallbackDrawable = request.fallbackDrawable;
        lifecycle = defined.lifecycle;
        sizeResolver = defined.sizeResolver;
        scale = defined.scale;
        int requestScale;
        // resolved values are only reused when the request was built for the same context
        if (request.context == context) {
            resolvedLifecycle = request.lifecycle;
            resolvedSizeResolver = request.sizeResolver;
            requestScale = request.scale;
        } else {
            resolvedLifecycle = null;
            resolvedSizeResolver = null;
            requestScale = 0;
        }
        // Example: copying a request into a builder for a different context leaves all three at
        // null or 0. build() then derives lifecycle, size resolver and scale afresh from the
        // target or the new context.
        resolvedScale = requestScale;
    }

    /**
     * Blank builder: every option is unset, transformations start as an empty list, and
     * allowConversionToBitmap and premultipliedAlpha start true. Headers, tags and parameters are
     * null, so build() falls back to the empty header set, RequestTags.EMPTY and
     * RequestParameters.EMPTY.
     */
    public ImageRequestBuilder(Context context) {
        this.context = context;
        defaults = RequestDefaultsHolder.DEFAULT;
        data = null;
        target = null;
        listener = null;
        memoryCacheKey = null;
        diskCacheKey = null;
        bitmapConfig = null;
        colorSpace = null;
        precision = 0;
        fetcherFactory = null;
        decoderFactory = null;
        transformations = EmptyListHolder.INSTANCE;
        transitionFactory = null;
        headers = null;
        tags = null;
        allowConversionToBitmap = true;
        allowHardware = null;
        allowRgb565 = null;
        premultipliedAlpha = true;
        memoryCachePolicy = 0;
        diskCachePolicy = 0;
        networkCachePolicy = 0;
        interceptorDispatcher = null;
        fetcherDispatcher = null;
        decoderDispatcher = null;
        transformationDispatcher = null;
        parameters = null;
        placeholderMemoryCacheKey = null;
        placeholderResId = null;
        placeholderDrawable = null;
        errorResId = null;
        errorDrawable = null;
        fallbackResId = null;
        fallbackDrawable = null;
        lifecycle = null;
        sizeResolver = null;
        scale = 0;
        resolvedLifecycle = null;
        resolvedSizeResolver = null;
        resolvedScale = 0;
    }

    /**
     * Each nullable or 0-valued option is replaced by its value from defaults, and the other
     * fields pass through unchanged. Lifecycle, size resolver and scale go through longer fallback
     * chains below.
     */
    public final ImageLoadRequest build() {
        Context context = this.context;
        Object data = this.data;
        // A null data value becomes NullRequestData.INSTANCE, so the request receives that marker
        // instead of null.
        Object requestData = data == null ? NullRequestData.INSTANCE : data;
        ImageTarget target = this.target;
        RequestListener listener = this.listener;
        CacheKey memoryCacheKey = this.memoryCacheKey;
        String diskCacheKey = this.diskCacheKey;
        Bitmap.Config bitmapConfig = this.bitmapConfig;
        Bitmap.Config config = bitmapConfig == null ? this.defaults.bitmapConfig : bitmapConfig;
        ColorSpace colorSpace = this.colorSpace;
        int precision = this.precision;
        int resolvedPrecision = precision == 0 ? this.defaults.precision : precision;
        FactoryPair fetcherFactory = this.fetcherFactory;
        DecoderFactory decoderFactory = this.decoderFactory;
        List transformations = this.transformations;
        TransitionFactory transitionFactory = this.transitionFactory;
        TransitionFactory resolvedTransition = transitionFactory == null ? this.defaults.transitionFactory : transitionFactory;
        HeadersBuilder headers = this.headers;
        HeaderSet headerSet;
        // With no headers builder, or one whose build() returns null, the request gets
        // RequestUtils.EMPTY_HEADERS.
        if (headers != null) {
            headerSet = headers.build();
        } else {
            headerSet = null;
        }
        if (headerSet == null) {
            headerSet = RequestUtils.EMPTY_HEADERS;
        } else {
            Bitmap.Config[] validConfigs = RequestUtils.VALID_CONFIGS;
        }
        LinkedHashMap tags = this.tags;
        RequestTags requestTags;
        // Tags are passed through CheckUtils.toImmutableMap on each build; with no tags map, the
        // request gets RequestTags.EMPTY.
        if (tags != null) {
            requestTags = new RequestTags(CheckUtils.toImmutableMap(tags));
        } else {
            requestTags = null;
        }
        RequestTags resolvedTags = requestTags == null ? RequestTags.EMPTY : requestTags;
        boolean allowConversionToBitmap = this.allowConversionToBitmap;
        Boolean allowHardware = this.allowHardware;
        boolean resolvedAllowHardware = allowHardware != null ? allowHardware.booleanValue() : this.defaults.allowHardware;
        Boolean allowRgb565 = this.allowRgb565;
        boolean resolvedAllowRgb565 = allowRgb565 != null ? allowRgb565.booleanValue() : this.defaults.allowRgb565;
        boolean premultipliedAlpha = this.premultipliedAlpha;
        int memoryCachePolicy = this.memoryCachePolicy;
        // Example: a memoryCachePolicy of 0 takes defaults.memoryCachePolicy, while any non-zero
        // policy set on the builder is kept. Disk and network policies follow the same rule.
        int resolvedMemoryCachePolicy = memoryCachePolicy == 0 ? this.defaults.memoryCachePolicy : memoryCachePolicy;
        int diskCachePolicy = this.diskCachePolicy;
        int resolvedDiskCachePolicy = diskCachePolicy == 0 ? this.defaults.diskCachePolicy : diskCachePolicy;
        int networkCachePolicy = this.networkCachePolicy;
        int resolvedNetworkCachePolicy = networkCachePolicy == 0 ? this.defaults.networkCachePolicy : networkCachePolicy;
        TaskDispatcher interceptorDispatcher = this.interceptorDispatcher;
        TaskDispatcher resolvedInterceptorDispatcher = interceptorDispatcher == null ? this.defaults.interceptorDispatcher : interceptorDispatcher;
        TaskDispatcher fetcherDispatcher = this.fetcherDispatcher;
        TaskDispatcher resolvedFetcherDispatcher = fetcherDispatcher == null ? this.defaults.fetcherDispatcher : fetcherDispatcher;
        TaskDispatcher decoderDispatcher = this.decoderDispatcher;
        TaskDispatcher resolvedDecoderDispatcher = decoderDispatcher == null ? this.defaults.decoderDispatcher : decoderDispatcher;
        TaskDispatcher transformationDispatcher = this.transformationDispatcher;
        TaskDispatcher resolvedTransformationDispatcher = transformationDispatcher == null ? this.defaults.transformationDispatcher : transformationDispatcher;

        // lifecycle: explicit, then the one from the source request, then the nearest LifecycleOwner context
        Lifecycle lifecycle = this.lifecycle;
        if (lifecycle == null) {
            lifecycle = this.resolvedLifecycle;
            if (lifecycle == null) {
                ImageTarget currentTarget = this.target;
                Context lookupContext;
                // For a view target, the search starts from the view's context rather than from
                // the builder's context.
                if (currentTarget instanceof GenericViewTarget) {
                    lookupContext = ((GenericViewTarget) currentTarget).f().getContext();
                } else {
                    lookupContext = context;
                }
                // Unwraps ContextWrapper layers until a LifecycleOwner is found. Example: a
                // wrapper around an owner yields that owner's lifecycle after one unwrap. A
                // context that is neither, including null, ends the loop with GlobalLifecycle.
                while (true) {
                    Lifecycle found;
                    if (lookupContext instanceof LifecycleOwner) {
                        found = ((LifecycleOwner) lookupContext).getLifecycle();
                    } else {
                        if (lookupContext instanceof ContextWrapper) {
                            lookupContext = ((ContextWrapper) lookupContext).getBaseContext();
                            continue;
                        }
                        found = null;
                    }
                    lifecycle = found == null ? GlobalLifecycle.INSTANCE : found;
                    break;
                }
            }
        }

        SizeResolver sizeResolver = this.sizeResolver;
        resolveSize: {
            // The order is the explicit resolver, then the source request's resolver, then one
            // derived from the target.
            if (sizeResolver == null) {
                sizeResolver = this.resolvedSizeResolver;
                if (sizeResolver == null) {
                    ImageTarget currentTarget = this.target;
                    if (currentTarget instanceof GenericViewTarget) {
                        View view = ((GenericViewTarget) currentTarget).f();
                        if (view instanceof ImageView) {
                            ImageView.ScaleType scaleType = ((ImageView) view).getScaleType();
                            // An ImageView with scale type CENTER or MATRIX gets a fixed resolver
                            // for ImageSize.ORIGINAL, and the labelled break skips the view-based
                            // resolver below.
                            if (scaleType == ImageView.ScaleType.CENTER || scaleType == ImageView.ScaleType.MATRIX) {
                                ImageSize original = ImageSize.ORIGINAL;
                                sizeResolver = new FixedSizeResolver(original);
                                break resolveSize;
                            }
                        }
                        // Any other view target, including an ImageView with another scale type,
                        // is measured through a ViewSizeResolver for that view, created with true.
                        sizeResolver = new ViewSizeResolver(view, true);
                    } else {
                        // A target that is not a view, or no target at all, falls back to a
                        // DisplaySizeResolver for the builder's context.
                        sizeResolver = new DisplaySizeResolver(context);
                    }
                }
            }
        }

        int scale = this.scale;
        if (scale == 0) {
            scale = this.resolvedScale;
            if (scale == 0) {
                // Reads this.sizeResolver, the explicitly set resolver, not the one derived above.
                // When it is not a ViewSizeResolver with a view, the target's view is used
                // instead.
                SizeResolver definedResolver = this.sizeResolver;
                ViewSizeResolver viewResolver;
                if (definedResolver instanceof ViewSizeResolver) {
                    viewResolver = (ViewSizeResolver) definedResolver;
                } else {
                    viewResolver = null;
                }
                View view;
                if (viewResolver == null || (view = viewResolver.view) == null) {
                    ImageTarget currentTarget = this.target;
                    GenericViewTarget viewTarget;
                    if (currentTarget instanceof GenericViewTarget) {
                        viewTarget = (GenericViewTarget) currentTarget;
                    } else {
                        viewTarget = null;
                    }
                    if (viewTarget != null) {
                        view = viewTarget.f();
                    } else {
                        view = null;
                    }
                }
                boolean isImageView = view instanceof ImageView;
                // Scale starts at 2 and changes to 1 only for an ImageView whose scale type is not
                // among the four mapped to 1 through 4. A null scale type maps to -1 and so gives
                // 1. A view that is not an ImageView, or no view, keeps 2.
                scale = 2;
                if (isImageView) {
                    ImageView imageView = (ImageView) view;
                    Bitmap.Config[] validConfigs = RequestUtils.VALID_CONFIGS;
                    ImageView.ScaleType scaleType = imageView.getScaleType();
                    int mapped;
                    if (scaleType == null) {
                        mapped = -1;
                    } else {
                        mapped = ScaleTypeMappings.$SwitchMap$android$widget$ImageView$ScaleType[scaleType.ordinal()];
                    }
                    if (mapped != 1 && mapped != 2 && mapped != 3 && mapped != 4) {
                        scale = 1;
                    }
                }
            }
        }

        ParametersBuilder parameters = this.parameters;
        RequestParameters requestParameters;
        // Parameters are passed through CheckUtils.toImmutableMap; with no parameters builder, the
        // request gets RequestParameters.EMPTY.
        if (parameters != null) {
            requestParameters = new RequestParameters(CheckUtils.toImmutableMap(parameters.entries));
        } else {
            requestParameters = null;
        }
        RequestParameters resolvedParameters = requestParameters == null ? RequestParameters.EMPTY : requestParameters;
        CacheKey placeholderMemoryCacheKey = this.placeholderMemoryCacheKey;
        Integer placeholderResId = this.placeholderResId;
        Drawable placeholderDrawable = this.placeholderDrawable;
        Integer errorResId = this.errorResId;
        Drawable errorDrawable = this.errorDrawable;
        Integer fallbackResId = this.fallbackResId;
        Drawable fallbackDrawable = this.fallbackDrawable;
        // DefinedOptions records the raw builder fields, with null and 0 left in place for unset
        // options, so a later copying constructor can tell explicit settings apart from resolved
        // ones.
        DefinedOptions defined = new DefinedOptions(this.lifecycle, this.sizeResolver, this.scale, this.interceptorDispatcher,
                this.fetcherDispatcher, this.decoderDispatcher, this.transformationDispatcher, this.transitionFactory,
                this.precision, this.bitmapConfig, this.allowHardware, this.allowRgb565, this.memoryCachePolicy,
                this.diskCachePolicy, this.networkCachePolicy);
        RequestDefaults defaults = this.defaults;
        return new ImageLoadRequest(context, requestData, target, listener, memoryCacheKey, diskCacheKey, config, colorSpace,
                resolvedPrecision, fetcherFactory, decoderFactory, transformations, resolvedTransition, headerSet, resolvedTags,
                allowConversionToBitmap, resolvedAllowHardware, resolvedAllowRgb565, premultipliedAlpha,
                resolvedMemoryCachePolicy, resolvedDiskCachePolicy, resolvedNetworkCachePolicy,
                resolvedInterceptorDispatcher, resolvedFetcherDispatcher, resolvedDecoderDispatcher,
                resolvedTransformationDispatcher, lifecycle, sizeResolver, scale, resolvedParameters,
                placeholderMemoryCacheKey, placeholderResId, placeholderDrawable, errorResId, errorDrawable,
                fallbackResId, fallbackDrawable, defined, defaults);
    }

    /**
     * Replaces any earlier transition factory with a CrossfadeFactory built with 100.
     */
    public final void crossfade() {
        transitionFactory = new CrossfadeFactory(100);
    }
}
