/*
 * Drives video-test navigation from the test harness state while a NavController is attached.
 * attach stores the controller, replaces the disposable container and subscribes to stage changes,
 * and detach clears the controller and ends the subscription. An idle stage with reason Complete
 * navigates to the end-of-test destination, and reason None pops back to the video test screen.
 * Any other stage or reason leaves navigation untouched.
 */
package com.dranenor.mobile4.screens.main.navigation.video

import androidx.navigation.NavController
import com.dranenor.framework.rx.alarmingObserverOf
import com.dranenor.rx.manageWith
import com.dranenor.speedtest.video.IdleReason
import com.dranenor.speedtest.video.VideoTestHarness
import com.dranenor.speedtest.video.VideoTestStageState
import com.dranenor.speedtest.video.VideoTestState
import io.reactivex.disposables.CompositeDisposable
import org.syrario.android.speedtest.china.R

class VideoNavigatorImpl(
    private val videoTestHarness: VideoTestHarness
) : VideoNavigator {

    /**
     * Null while detached; the safe calls below turn any emission that arrives then into a no-op.
     */
    private var navController: NavController? = null
    private var lifecycleDisposables = CompositeDisposable()

    private fun observeDependencies() {
        val disposable = videoTestHarness.observeTestState()
            .map(VideoTestState::stage)
            .subscribeWith(
                alarmingObserverOf { stageState ->
                    when (stageState) {
                        is VideoTestStageState.Idle -> {
                            when (stageState.idleReason) {
                                is IdleReason.Complete -> {
                                    navController?.navigate(R.id.toEndOfTest)
                                }
                                is IdleReason.None -> {
                                    // With inclusive false, destinations above videoTestFragment
                                    // are popped and it stays on top; if it is not in the back
                                    // stack, nothing is popped.
                                    navController?.popBackStack(R.id.videoTestFragment, false)
                                }
                                else -> {}
                            }
                        }
                        else -> {}
                    }
                }
            )
        disposable.manageWith(lifecycleDisposables)
    }

    override fun attach(navController: NavController) {
        this.navController = navController
        // A fresh container on every attach; the host may attach again without a detach between
        // (each visit to the tab binds it anew), so the previous subscription ends first.
        this.lifecycleDisposables.dispose()
        // A disposed CompositeDisposable disposes anything added to it at once, so after detach,
        // this new container is what keeps the next subscription alive.
        this.lifecycleDisposables = CompositeDisposable()
        observeDependencies()
    }

    override fun detach() {
        this.navController = null
        lifecycleDisposables.dispose()
    }
}
