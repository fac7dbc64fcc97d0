/*
 * Drives the video test screens from the test harness. attach stores the NavController and
 * subscribes to stage changes, and some stages trigger navigation. detach clears the controller
 * and disposes the subscription, so the two calls are meant to alternate.
 */
package com.dranenor.mobile4.screens.main.navigation.video

import androidx.navigation.NavController
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.rx.addTo
import com.dranenor.speedtest.video.IdleReason
import com.dranenor.speedtest.video.VideoTestHarness
import com.dranenor.speedtest.video.VideoTestStageState
import com.dranenor.speedtest.video.VideoTestState
import io.reactivex.disposables.CompositeDisposable
import org.syrario.android.speedtest.china.R

class VideoTestNavigator(private val videoTestHarness: VideoTestHarness) : VideoNavigator {
    private var navController: NavController? = null
    private var disposables = CompositeDisposable()

    override fun attach(navController: NavController) {
        this.navController = navController
        // A disposed CompositeDisposable disposes anything added to it later, so each attach after
        // a detach needs a fresh one.
        disposables = CompositeDisposable()
        subscribeToState()
    }

    override fun detach() {
        this.navController = null
        disposables.dispose()
    }

    /**
     * Navigation reads navController at the moment a stage is emitted. When it is null, the safe
     * call does nothing.
     */
    private fun subscribeToState() {
        videoTestHarness.observeTestState()
            .map(VideoTestState::stage)
            .subscribeWith(
                ObserverFactories.nextOf { stage ->
                    navigateForState(this, stage)
                }
            )
            .addTo(disposables)
    }

    companion object {
        private fun navigateForState(
            navigator: VideoTestNavigator,
            state: VideoTestStageState?
        ) {
            when (state) {
                is VideoTestStageState.Idle -> {
                    when (state.idleReason) {
                        is IdleReason.Complete -> {
                                // An Idle stage whose reason is Complete moves to the end-of-test
                                // destination.
                                navigator.navController?.navigate(R.id.toEndOfTest)
                        }
                        is IdleReason.None -> {
                            // An Idle stage whose reason is None pops back to videoTestFragment
                            // and keeps it on the stack, because inclusive is false.
                            navigator.navController?.popBackStack(R.id.videoTestFragment, false)
                        }
                        else -> Unit // Ignored
                    }
                }
                else -> Unit // Ignored
            }
        }
    }
}
