package com.dranenor.speedtest.consumermapssdk.mvp

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.single.Single
import com.dranenor.kmm.framework.functional.MaybeA
import com.dranenor.speedtest.consumermapssdk.core.CoverageCarrier
import com.dranenor.speedtest.consumermapssdk.core.CoverageConfig
import com.dranenor.speedtest.consumermapssdk.core.O2CameraState
import com.dranenor.speedtest.consumermapssdk.core.O2Position
import com.dranenor.speedtest.consumermapssdk.core.TechType
import com.dranenor.speedtest.consumermapssdk.prompt.ConsumerMapsPrompt

/**
 * Interactor that accepts calls from the view layer regarding user intent and provides
 * the state the view displays as results of those actions.
 */
interface CoverageInteractor {

    /**
     * Store the current map camera state.
     */
    fun storeLastMapCameraState(cameraState: O2CameraState): Completable

    /**
     * Fetch last map camera state as a result of [storeLastMapCameraState]. If null, there is no
     * camera to center.
     * Note: Null state handling is up to caller.
     */
    fun getLastMapCameraState(): Single<MaybeA<O2CameraState>>

    /**
     * Store the user selected [TechType].
     */
    fun storeSelectedTechType(techType: TechType): Completable

    /**
     * Fetch the last-stored selected [TechType] if any.
     */
    fun getSelectedTechType(): Single<MaybeA<TechType>>

    /**
     * Fetch the last-stored selected [CoverageCarrier] if any.
     */
    fun getSelectedCarrier(): Single<MaybeA<CoverageCarrier>>

    /**
     * Get the current, user location, or null if unset
     */
    fun getCurrentUserLocation(): O2Position?

    /**
     * Provides a sequence of [ConsumerMapsPrompt]s paired with a flag describing their state.
     */
    fun consumerMapsPromptsState(): Observable<ConsumerMapsPrompt>

    /**
     * May emit null when no coverage config is available; callers must handle that case.
     */
    fun getCoverageConfig(): Single<MaybeA<CoverageConfig>>

    /**
     * The returned Completable completes once the acceptance has been recorded.
     */
    fun setPromptAsAccepted(prompt: ConsumerMapsPrompt) : Completable

    /**
     * The returned Completable completes once the rejection has been recorded.
     */
    fun setPromptAsRejected(prompt: ConsumerMapsPrompt) : Completable

    /**
     * Emits only completion, never a prompt value.
     */
    fun getInitialPromptToShow(): Completable
}
