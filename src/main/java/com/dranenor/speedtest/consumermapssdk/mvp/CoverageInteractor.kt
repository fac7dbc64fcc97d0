package com.dranenor.speedtest.consumermapssdk.mvp

import com.badoo.reaktive.completable.b
import com.badoo.reaktive.observable.w
import com.badoo.reaktive.single.l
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
    fun storeLastMapCameraState(cameraState: O2CameraState): b

    /**
     * Fetch last map camera state as a result of [storeLastMapCameraState]. If null, there is no
     * camera to center.
     * Note: Null state handling is up to caller.
     */
    fun getLastMapCameraState(): l<O2CameraState?>

    /**
     * Store the user selected [TechType].
     */
    fun storeSelectedTechType(techType: TechType): b

    /**
     * Fetch the last-stored selected [TechType] if any.
     */
    fun getSelectedTechType(): l<TechType?>

    /**
     * Fetch the last-stored selected [Carrier] if any.
     */
    fun getSelectedCarrier(): l<Carrier?>

    /**
     * Get the current, user location, or null if unset
     */
    fun getCurrentUserLocation(): O2Position?

    /**
     * Provides a sequence of [ConsumerMapsPrompt]s paired with a flag describing their state.
     */
    fun consumerMapsPromptsState(): w<Pair<ConsumerMapsPrompt, Boolean>>

    /**
     * May emit null when no coverage config is available; callers must handle that case.
     */
    fun getCoverageConfig(): l<CoverageConfig?>

    /**
     * The returned Completable completes once the acceptance has been recorded.
     */
    fun setPromptAsAccepted(prompt: ConsumerMapsPrompt) : b

    /**
     * The returned Completable completes once the rejection has been recorded.
     */
    fun setPromptAsRejected(prompt: ConsumerMapsPrompt) : b

    /**
     * Emits only completion, never a prompt value.
     */
    fun getInitialPromptToShow(): b
}
