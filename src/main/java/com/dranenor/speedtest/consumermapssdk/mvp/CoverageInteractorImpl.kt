/*
 * Implements CoverageInteractor by wrapping reads and writes on the config, map, carrier and
 * prompt sources in Reaktive Single or Completable, so each call's work runs only on subscription
 * and again for every subscription. The config lookup turns a two-callback listener into a Single
 * holding either the config or an empty value. Prompts flow from one handler listener into a
 * PublishSubject and out through a single shared, ref-counted Observable. Only the current user
 * location is returned directly, without a stream.
 */
package com.dranenor.speedtest.consumermapssdk.mvp

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.completable
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.doOnAfterDispose
import com.badoo.reaktive.observable.doOnBeforeSubscribe
import com.badoo.reaktive.observable.publish
import com.badoo.reaktive.observable.refCount
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.single
import com.badoo.reaktive.subject.publish.PublishSubject
import com.dranenor.kmm.framework.functional.Either
import com.dranenor.kmm.framework.functional.MaybeA
import com.dranenor.kmm.framework.functional.nothing
import com.dranenor.kmm.framework.functional.toMaybeA
import com.dranenor.speedtest.consumermapssdk.core.CoverageCarrier
import com.dranenor.speedtest.consumermapssdk.core.CoverageConfig
import com.dranenor.speedtest.consumermapssdk.core.O2CameraState
import com.dranenor.speedtest.consumermapssdk.core.O2Position
import com.dranenor.speedtest.consumermapssdk.core.TechType
import com.dranenor.speedtest.consumermapssdk.core.UserCoverageCarrierProvider
import com.dranenor.speedtest.consumermapssdk.data.CoverageConfigurationDataSource
import com.dranenor.speedtest.consumermapssdk.data.CoverageMapDataSource
import com.dranenor.speedtest.consumermapssdk.data.UserLocationSource
import com.dranenor.speedtest.consumermapssdk.prompt.ConsumerMapsPrompt
import com.dranenor.speedtest.consumermapssdk.prompt.ConsumerMapsPromptHandler

class CoverageInteractorImpl(
    private val configDataSource: CoverageConfigurationDataSource,
    private val userLocationSource: UserLocationSource,
    private val coverageMapDataSource: CoverageMapDataSource,
    private val promptHandler: ConsumerMapsPromptHandler,
    private val userCoverageCarrierProvider: UserCoverageCarrierProvider,
) : CoverageInteractor {
    // Relays prompts reported by the prompt handler to subscribers of consumerMapsPromptsState()
    private val promptWrapper = PublishSubject<ConsumerMapsPrompt>()

    override fun getLastMapCameraState(): Single<MaybeA<O2CameraState>> {
        // The camera state is read when subscribed, not when this method is called.
        return single { emitter ->
            emitter.onSuccess(coverageMapDataSource.getLastMapCameraState().toMaybeA())
        }
    }

    override fun storeLastMapCameraState(cameraState: O2CameraState): Completable {
        return completable { emitter ->
            coverageMapDataSource.setLastMapCameraState(cameraState)
            emitter.onComplete()
        }
    }

    /**
     * Returns the source's value immediately, passing null through when there is no location.
     */
    override fun getCurrentUserLocation(): O2Position? {
        return userLocationSource.currentLocation
    }

    override fun getCoverageConfig(): Single<MaybeA<CoverageConfig>> {
        // The Single stays pending until the data source calls one of the listener's methods, so a
        // source that never calls back leaves subscribers waiting.
        return single { maybeEmitter ->
            val listener = object : CoverageConfigurationDataSource.Listener {
                override fun onConfigAvailable(coverageConfig: CoverageConfig) {
                    maybeEmitter.onSuccess(Either.Right(coverageConfig))
                }

                // A missing config is a normal empty result, not an error.
                override fun onNoConfigAvailable() {
                    maybeEmitter.onSuccess(nothing())
                }
            }
            // Runs on every subscription, so subscribing twice queries the data source twice.
            configDataSource.getCoverageConfig(listener)
        }
    }

    /**
     * Completes once the handler has been triggered. Any prompts it reports reach callers only
     * through consumerMapsPromptsState().
     */
    override fun getInitialPromptToShow(): Completable {
        return completable { emitter ->
            promptHandler.getInitialPromptToShow()
            emitter.onComplete()
        }
    }

    override fun setPromptAsAccepted(prompt: ConsumerMapsPrompt): Completable {
        return completable { emitter ->
            promptHandler.processAcceptedPrompt(prompt)
            emitter.onComplete()
        }
    }

    override fun setPromptAsRejected(prompt: ConsumerMapsPrompt): Completable {
        return completable { emitter ->
            promptHandler.processRejectedPrompt(prompt)
            emitter.onComplete()
        }
    }

    /**
     * Every call returns the same shared instance. The property below is initialized during
     * construction, so it is ready before any call.
     */
    override fun consumerMapsPromptsState(): Observable<ConsumerMapsPrompt> = sharedPromptsState

    /**
     * Because of publish().refCount(), all subscribers share one upstream subscription. The hooks
     * therefore run once per active period, and a new listener is registered when a subscriber
     * arrives after the count has reached zero. Prompts reported while nobody is subscribed are
     * never forwarded, and PublishSubject gives late subscribers only later prompts.
     */
    private val sharedPromptsState: Observable<ConsumerMapsPrompt> =
        promptWrapper
            .doOnBeforeSubscribe {
                // Runs once, when the first subscriber connects, and registers a single listener
                // that forwards into the shared subject.
                promptHandler.addListener(
                    object : ConsumerMapsPromptHandler.Listener {
                        override fun onPromptToShow(prompt: ConsumerMapsPrompt) {
                            promptWrapper.onNext(prompt)
                        }
                    }
                )
            }
            .doOnAfterDispose {
                // Runs once, after the last active subscriber disposes, and clears the handler's
                // listeners.
                promptHandler.clearListeners()
            }
            .publish()
            .refCount()


    override fun getSelectedTechType(): Single<MaybeA<TechType>> {
        return single { emitter ->
            emitter.onSuccess(coverageMapDataSource.getSelectedTechType().toMaybeA())
        }
    }

    override fun storeSelectedTechType(techType: TechType): Completable {
        // getSelectedTechType reads this stored value back.
        return completable { emitter ->
            coverageMapDataSource.setSelectedTechType(techType)
            emitter.onComplete()
        }
    }

    override fun getSelectedCarrier(): Single<MaybeA<CoverageCarrier>> {
        // Reads the provider's current selection at subscription time.
        return single { emitter ->
            emitter.onSuccess(userCoverageCarrierProvider.userSelectedCarrier.toMaybeA())
        }
    }
}
