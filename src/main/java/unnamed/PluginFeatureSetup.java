/*
 * One installer class covering twelve HTTP client plugins, chosen by kind: 0 to 10 each pick one
 * plugin and any other value takes the default branch. prepare turns a config block into the
 * plugin object, getKey names its key, and install wires that object's interceptors into the
 * client's request, send, receive and response pipelines. The object passed to install must be the
 * one prepare returned for the same kind, since install casts it to the matching type.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PluginFeatureSetup implements PluginInstaller {

	/**
	 * Read by all three switches; changing it between prepare and install makes install cast to
	 * the wrong plugin type.
	 */
	public int kind;

	/**
	 * Takes any int; values other than 0 through 10 reach the default branches.
	 */
	public PluginFeatureSetup(int variant) {
		kind = variant;
	}

	// Variants outside 1..11 fall back to variant 0.
	public PluginFeatureSetup(int variant, int unused) {
		// For example 12 becomes 0 and selects the progress setup, while 11 is kept and reaches
		// the default branches.
		this(variant >= 1 && variant <= 11 ? variant : 0);
	}

	@Override
	public final void install(Object obj, PluginScope httpClient) {
		// Any throwable, including a ClassCastException when obj does not match kind, leaves
		// through rethrow unchanged.
		try {
			int k = kind;
			switch (k) {
				case 0x0: {
					// The plugin object is only type-checked; neither ProgressInterceptor receives
					// it.
					Intrinsics.checkNotNullParameter((ProgressPlugin) obj, "plugin");
					Intrinsics.checkNotNullParameter(httpClient, "scope");
					JcaProviderHelper attributeKey = new JcaProviderHelper("ObservableContent");
					JcaProviderHelper hookKey = RequestPipeline.RENDER;
					Pipeline requestPipeline = httpClient.requestPipeline;
					// The phase is inserted after RENDER before intercept targets it, so this
					// order must be kept.
					requestPipeline.insertPhaseAfter(hookKey, attributeKey);
					requestPipeline.intercept(attributeKey, new ProgressInterceptor(0, null));
					JcaProviderHelper afterKey = ReceivePipeline.AFTER;
					ProgressInterceptor observer = new ProgressInterceptor(1, null);
					httpClient.receivePipeline.intercept(afterKey, observer);
					return;
				}
				case 0x1: {
					DefaultRequestPlugin defaultRequest = (DefaultRequestPlugin) obj;
					Intrinsics.checkNotNullParameter(defaultRequest, "plugin");
					Intrinsics.checkNotNullParameter(httpClient, "scope");
					JcaProviderHelper waitKey = RequestPipeline.BEFORE;
					RequestPipelineInterceptor continuation = new RequestPipelineInterceptor(defaultRequest, null, 0);
					httpClient.requestPipeline.intercept(waitKey, continuation);
					return;
				}
				case 0x2: {
					CoroutineGuard p1 = (CoroutineGuard) obj;
					Intrinsics.checkNotNullParameter(p1, "plugin");
					Intrinsics.checkNotNullParameter(httpClient, "scope");
					JcaProviderHelper waitKey = RequestPipeline.BEFORE;
					// Three LoggingSuspendWrapper instances share the plugin p1 and differ only in
					// their last argument: 0 on request BEFORE, 1 on the new response phase, 2 in
					// the HandlerHolder's interceptor list.
					LoggingSuspendWrapper block = new LoggingSuspendWrapper(p1, null, 0);
					httpClient.requestPipeline.intercept(waitKey, block);
					JcaProviderHelper flowCollector = new JcaProviderHelper("BeforeReceive");
					JcaProviderHelper receiveKey = ResponsePipeline.Companion.getReceive();
					Pipeline responsePipeline = httpClient.responsePipeline;
					Intrinsics.checkNotNullParameter(receiveKey, "reference");
					// Insert the new phase right before the receive phase, once.
					if (!responsePipeline.hasPhase(flowCollector)) {
						// findPhaseIndex giving -1 means the receive phase is missing, which is
						// reported as InvalidPhaseException instead of inserting at a bad index.
						int index = responsePipeline.findPhaseIndex(receiveKey);
						if (index == -1) {
							throw new InvalidPhaseException("Phase " + receiveKey + " was not registered for this pipeline");
						}
						PhaseContent content = new PhaseContent(flowCollector, new BeforePhaseRelation(receiveKey));
						// Inserting at receive's own index pushes receive one slot later, leaving
						// BeforeReceive directly ahead of it.
						responsePipeline.phases.add(index, content);
					}
					// Runs whether or not the phase was just added, so a second install adds
					// another interceptor to the existing phase.
					responsePipeline.intercept(flowCollector, new LoggingSuspendWrapper(p1, null, 1));
					PluginFeatureSetup interceptorBlock = HandlerHolder.Companion;
					// Looks up the client's HandlerHolder through PluginAttributesKt.plugin and
					// appends the third wrapper to its interceptor list.
					HandlerHolder sendPlugin = (HandlerHolder) PluginAttributesKt.plugin(httpClient);
					LoggingSuspendWrapper sendInterceptor = new LoggingSuspendWrapper(p1, null, 2);
					sendPlugin.interceptors.add(sendInterceptor);
					return;
				}
				case 0x3: {
					PlainTextPlugin plainText = (PlainTextPlugin) obj;
					Intrinsics.checkNotNullParameter(plainText, "plugin");
					Intrinsics.checkNotNullParameter(httpClient, "scope");
					JcaProviderHelper hookKey = RequestPipeline.RENDER;
					// Request RENDER and response transform each get a PlainTextInterceptor
					// holding the same plugin.
					PlainTextInterceptor safePredicateImpl = new PlainTextInterceptor(plainText, null, 0);
					httpClient.requestPipeline.intercept(hookKey, safePredicateImpl);
					JcaProviderHelper waitKey = ResponsePipeline.Companion.getTransform();
					PlainTextInterceptor safePredicateImpl2 = new PlainTextInterceptor(plainText, null, 1);
					httpClient.responsePipeline.intercept(waitKey, safePredicateImpl2);
					return;
				}
				case 0x4: {
					Intrinsics.checkNotNullParameter((RequestLifecyclePlugin) obj, "plugin");
					Intrinsics.checkNotNullParameter(httpClient, "scope");
					JcaProviderHelper waitKey = RequestPipeline.BEFORE;
					// The interceptor is bound to the client itself, not to the plugin object,
					// which is only type-checked.
					LifecycleInterceptor lifecycleInterceptor = new LifecycleInterceptor(httpClient, null, 1);
					httpClient.requestPipeline.intercept(waitKey, lifecycleInterceptor);
					return;
				}
				case 0x5: {
					HandlerHolder sendPlugin = (HandlerHolder) obj;
					Intrinsics.checkNotNullParameter(sendPlugin, "plugin");
					Intrinsics.checkNotNullParameter(httpClient, "scope");
					JcaProviderHelper hookKey = RequestPipeline.SEND;
					// SendInterceptor receives both the plugin and the client and runs in the
					// request SEND phase.
					SendInterceptor sendInterceptor = new SendInterceptor(sendPlugin, httpClient, null, 3);
					httpClient.requestPipeline.intercept(hookKey, sendInterceptor);
					return;
				}
				case 0x6: {
					UserAgentPlugin userAgent = (UserAgentPlugin) obj;
					Intrinsics.checkNotNullParameter(userAgent, "plugin");
					Intrinsics.checkNotNullParameter(httpClient, "scope");
					JcaProviderHelper hookKey = RequestPipeline.Companion.getState();
					RequestPipelineInterceptor anon = new RequestPipelineInterceptor(userAgent, null, 1);
					httpClient.requestPipeline.intercept(hookKey, anon);
					return;
				}
				case 0x7: {
					HttpCache httpCache = (HttpCache) obj;
					Intrinsics.checkNotNullParameter(httpCache, "plugin");
					Intrinsics.checkNotNullParameter(httpClient, "scope");
					// A new "Cache" phase is added after the send pipeline's state phase before it
					// is intercepted; received responses are then handled at the receive
					// pipeline's state phase by a second CacheInterceptor sharing the plugin and
					// client.
					JcaProviderHelper attributeKey = new JcaProviderHelper("Cache");
					JcaProviderHelper hookKey = SendPipeline.Companion.getState();
					Pipeline sendPipeline = httpClient.sendPipeline;
					sendPipeline.insertPhaseAfter(hookKey, attributeKey);
					sendPipeline.intercept(attributeKey, new CacheInterceptor(httpCache, httpClient, null, 0));
					JcaProviderHelper hookKey2 = ReceivePipeline.Companion.getState();
					CacheInterceptor stepBlock2 = new CacheInterceptor(httpCache, httpClient, null, 1);
					httpClient.receivePipeline.intercept(hookKey2, stepBlock2);
					return;
				}
				case 0x8: {
					NegotiationPlugin interceptorBlock = (NegotiationPlugin) obj;
					Intrinsics.checkNotNullParameter(interceptorBlock, "plugin");
					Intrinsics.checkNotNullParameter(httpClient, "scope");
					JcaProviderHelper waitKey = RequestPipeline.Companion.getTransform();
					// Both the request transform and response transform phases are hooked, with
					// the same plugin object.
					RequestPipelineInterceptor requestInterceptor = new RequestPipelineInterceptor(interceptorBlock, null, 2);
					httpClient.requestPipeline.intercept(waitKey, requestInterceptor);
					JcaProviderHelper flowCollector = ResponsePipeline.Companion.getTransform();
					PipelineStep stepBlock = new PipelineStep(interceptorBlock, null, 1);
					httpClient.responsePipeline.intercept(flowCollector, stepBlock);
					return;
				}
				case 0x9: {
					CookiesPlugin callback = (CookiesPlugin) obj;
					Intrinsics.checkNotNullParameter(callback, "plugin");
					Intrinsics.checkNotNullParameter(httpClient, "scope");
					JcaProviderHelper h = RequestPipeline.Companion.getState();
					// One CookieInterceptor per pipeline, in the request, send and receive state
					// phases, all sharing the same plugin.
					CookieInterceptor callback2 = new CookieInterceptor(callback, null, 0);
					httpClient.requestPipeline.intercept(h, callback2);
					JcaProviderHelper mainScope = SendPipeline.Companion.getState();
					CookieInterceptor callback3 = new CookieInterceptor(callback, null, 1);
					httpClient.sendPipeline.intercept(mainScope, callback3);
					JcaProviderHelper withLock = ReceivePipeline.Companion.getState();
					CookieInterceptor callback4 = new CookieInterceptor(callback, null, 2);
					httpClient.receivePipeline.intercept(withLock, callback4);
					return;
				}
				case 0xa: {
					LoggingPlugin logging = (LoggingPlugin) obj;
					Intrinsics.checkNotNullParameter(logging, "plugin");
					Intrinsics.checkNotNullParameter(httpClient, "scope");
					PluginFeatureSetup httpCallBlock = LoggingPlugin.Companion;
					JcaProviderHelper httpCallLock = SendPipeline.MONITORING;
					// Sends are watched in MONITORING, received data in the receive state phase,
					// and the response receive phase gets a third step.
					RequestPipelineInterceptor requestInterceptor = new RequestPipelineInterceptor(logging, null, 3);
					httpClient.sendPipeline.intercept(httpCallLock, requestInterceptor);
					JcaProviderHelper key = ReceivePipeline.Companion.getState();
					LogFlowCollector logFlowCollector = new LogFlowCollector(logging, null);
					Pipeline receivePipeline = httpClient.receivePipeline;
					receivePipeline.intercept(key, logFlowCollector);
					JcaProviderHelper keyMutex = ResponsePipeline.Companion.getReceive();
					PipelineStep stepBlock3 = new PipelineStep(logging, null, 2);
					httpClient.responsePipeline.intercept(keyMutex, stepBlock3);
					// Body logging adds one more observer at receive AFTER: a ResponseInterceptor
					// built from a ResponseLogBlock with a null second argument, wrapped in
					// ResponseObserverInterceptor the same way the default branch installs one.
					if (logging.level.body) {
						ResponseLogBlock responseLog = new ResponseLogBlock(logging, null);
						ResponseInterceptor responseInterceptor = new ResponseInterceptor(responseLog, null);
						receivePipeline.intercept(ReceivePipeline.AFTER, new ResponseObserverInterceptor(responseInterceptor, httpClient, null));
					}
					return;
				}
				default: {
					// Reached for kind 11 and for every value outside 0 through 10; obj must be a
					// ResponseInterceptor.
					ResponseInterceptor observer = (ResponseInterceptor) obj;
					Intrinsics.checkNotNullParameter(observer, "plugin");
					Intrinsics.checkNotNullParameter(httpClient, "scope");
					JcaProviderHelper responseKey = ReceivePipeline.AFTER;
					ResponseObserverInterceptor responseInterceptor = new ResponseObserverInterceptor(observer, httpClient, null);
					httpClient.receivePipeline.intercept(responseKey, responseInterceptor);
					return;
				}
			}
		} catch (Throwable th) {
			// rethrow never returns; the throw keyword only marks for Java's flow analysis that
			// this path ends.
			throw rethrow(th);
		}
	}

	/**
	 * Builds the plugin object for kind from the config block obj; most branches create a fresh
	 * config, let obj fill it through invoke, then pass its fields to the plugin constructor.
	 */
	@Override
	public final Object prepare(ConfigBlock obj) {
		switch (kind) {
			case 0x0: {
				// The config block is not invoked for this kind, nor for kind 4.
				return new ProgressPlugin();
			}
			case 0x1: {
				// The block itself is handed to the plugin instead of being invoked here.
				return new DefaultRequestPlugin(obj);
			}
			case 0x2: {
				ValidatorConfig config = new ValidatorConfig();
				obj.invoke(config);
				Object httpCallValidatorPlugin = CoroutineGuard.Companion;
				// Validators and exception handlers are turned into lists by ListUtils.toList and
				// passed along with the expectSuccess flag.
				List validators = ListUtils.toList(config.validators);
				List handlers = ListUtils.toList(config.exceptionHandlers);
				return new CoroutineGuard(validators, handlers, config.expectSuccess);
			}
			case 0x3: {
				PlainTextConfig converterConfiguration = new PlainTextConfig();
				obj.invoke(converterConfiguration);
				Object plainTextPlugin = PlainTextPlugin.Companion;
				// The charset settings are cast to Set, Map and Charset as the constructor
				// expects.
				return new PlainTextPlugin((Set) converterConfiguration.charsets, (Map) converterConfiguration.charsetQualities,
						(Charset) converterConfiguration.sendCharset, (Charset) converterConfiguration.fallbackCharset);
			}
			case 0x4: {
				return new RequestLifecyclePlugin();
			}
			case 0x5: {
				SendConfig sendConfig = new SendConfig();
				// The block is applied to a SendConfig, and the HandlerHolder is then built with
				// no arguments.
				obj.invoke(sendConfig);
				return new HandlerHolder();
			}
			case 0x6: {
				Object p1 = UserAgentPlugin.Companion;
				UserAgentConfig method = new UserAgentConfig();
				obj.invoke(method);
				String agent = method.agent;
				return new UserAgentPlugin(agent);
			}
			case 0x7: {
				CacheConfig builder = new CacheConfig();
				obj.invoke(builder);
				Object httpCache = HttpCache.DEFAULTS;
				return new HttpCache(builder.publicSessionStorage, builder.privateSessionStorage, builder.publicStorage, builder.privateStorage);
			}
			case 0x8: {
				NegotiationConfig mpConfig = new NegotiationConfig();
				obj.invoke(mpConfig);
				Object mpConfiguration = NegotiationPlugin.Companion;
				NegotiationPlugin negotiation = new NegotiationPlugin(mpConfig.registrations, mpConfig.ignoredTypes);
				return negotiation;
			}
			case 0x9: {
				CookiesConfig localeCallback = new CookiesConfig();
				obj.invoke(localeCallback);
				Object localeName = CookiesPlugin.Companion;
				CookiesPlugin callback = new CookiesPlugin(localeCallback.storage, localeCallback.defaults);
				return callback;
			}
			case 0xa: {
				LoggingConfig loggingConfig = new LoggingConfig();
				obj.invoke(loggingConfig);
				Object httpCallBlock = LoggingPlugin.Companion;
				// A null logger in the config is replaced by a DefaultLogger; level, filters and
				// sanitizers pass through unchanged.
				LoggingPlugin logging = new LoggingPlugin(loggingConfig.logger == null ? new DefaultLogger() : loggingConfig.logger,
						loggingConfig.level, loggingConfig.filters, loggingConfig.sanitizers);
				return logging;
			}
			default: {
				ObserverConfig observerConfig = new ObserverConfig(4);
				obj.invoke(observerConfig);
				Object tag = ResponseInterceptor.TAG;
				// The filled config's response handler and filter are cast to Function2 and
				// ConfigBlock for the ResponseInterceptor constructor.
				Function2 responseHandler = (Function2) observerConfig.responseHandler;
				ConfigBlock filter = (ConfigBlock) observerConfig.filter;
				return new ResponseInterceptor(responseHandler, filter);
			}
		}
	}

	/**
	 * Returns the key matching kind in the same order as prepare and install; kind 7 uses
	 * HttpCache.TAG and the default branch ResponseInterceptor.TAG.
	 */
	@Override
	public final PluginKey getKey() {
		switch (kind) {
			case 0x0: {
				return ProgressPlugin.KEY;
			}
			case 0x1: {
				return DefaultRequestPlugin.KEY;
			}
			case 0x2: {
				return CoroutineGuard.KEY;
			}
			case 0x3: {
				return PlainTextPlugin.KEY;
			}
			case 0x4: {
				return RequestLifecyclePlugin.KEY;
			}
			case 0x5: {
				return HandlerHolder.KEY;
			}
			case 0x6: {
				return UserAgentPlugin.KEY;
			}
			case 0x7: {
				return HttpCache.TAG;
			}
			case 0x8: {
				return NegotiationPlugin.KEY;
			}
			case 0x9: {
				return CookiesPlugin.KEY;
			}
			case 0xa: {
				return LoggingPlugin.KEY;
			}
			default: {
				return ResponseInterceptor.TAG;
			}
		}
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast to T is erased at runtime, so the original throwable, checked or not,
		// is thrown as is.
		throw (T) thrown;
	}
}
