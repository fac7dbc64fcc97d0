/*
 * Drives the video test screen: after injection in onAttach, it observes the presenter's UiState
 * stream with the view lifecycle and passes each state to five combined renderers, then sends the
 * mapped stage to the animation coordinator. Each renderer compares the previous and new state and
 * fades or swaps one part of the screen: close button, backdrops, Lottie animation, enticement
 * overlay or HUD. Lifecycle hooks pair up: the view container is attached in onStart and detached
 * in onStop, and the presenter is made ready in onResume and unready in onPause. When the HUD or
 * Lottie end fades finish, the listener classes call videoTestEndAnimationListener.
 */
package com.dranenor.mobile4.screens.main.video.test

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.dranenor.mobile4.screens.ConnectionTypeIconFactory
import com.dranenor.mobile4.screens.DiffingRenderer
import com.dranenor.mobile4.screens.FilteringRenderer
import com.dranenor.mobile4.screens.RenderDispatcher
import com.dranenor.mobile4.screens.compositeRenderer
import com.dranenor.mobile4.views.BannerManager
import com.dranenor.mobile4.views.fadeIn
import com.dranenor.mobile4.views.fadeInRemaining
import com.dranenor.mobile4.views.fadeOut
import com.dranenor.mobile4.views.fadeOutRemaining
import com.dranenor.speedtest.video.ApplicationStateProvider
import com.dranenor.speedtest.video.VideoTestViewContainer
import com.dranenor.view.gone
import com.dranenor.view.invisible
import com.dranenor.view.viewBinding
import com.dranenor.view.visible
import javax.inject.Inject
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.FragmentVideoTestBinding

class VideoTestFragment : Fragment() {

    /**
     * All lateinit fields are set by VideoTestFragmentInjector in onAttach, so reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: VideoTestPresenter

    @Inject
    lateinit var videoTestViewContainer: VideoTestViewContainer

    @Inject
    lateinit var intents: VideoTestUserIntents

    @Inject
    lateinit var animationCoordinator: VideoTestAnimationCoordinator

    @Inject
    lateinit var videoScreenStateManager: VideoScreenStateManager

    @Inject
    lateinit var connectionTypeIconFactory: ConnectionTypeIconFactory

    @Inject
    lateinit var videoTestErrorDialogSilencer: VideoTestErrorDialogSilencer

    @Inject
    lateinit var applicationStateProvider: ApplicationStateProvider

    @Inject
    lateinit var videoTestEndAnimationListener: VideoTestEndAnimationListener

    /**
     * Bound from the view made in onCreateView, so it is usable only while the fragment has a
     * view; LottieFadeListener checks view for null before touching it.
     */
    private val binding by viewBinding(FragmentVideoTestBinding::bind)
    /**
     * Created on first need by showTestView and cleared in onDestroyView, so each fragment view
     * gets at most one overlay.
     */
    private var testView: VideoTestOverlayView? = null

    /**
     * CloseButton, Backdrop and Lottie renderers extend BaseRenderer and see only the stage;
     * Overlay and Hud renderers see the whole UiState.
     */
    private val renderer: RenderDispatcher<UiState> = compositeRenderer(
        CloseButtonRenderer(),
        BackdropRenderer(),
        LottieRenderer(),
        OverlayRenderer(),
        HudRenderer()
    )

    /**
     * Stage predicates the renderers use to choose how each view
     * enters and leaves between stages.
     */
    private fun VideoTestStage.isActiveStage(): Boolean {
        // Completed counts whatever its data; Fixed and Adaptive count only while loading, so
        // Adaptive with loading false gives false.
        return when (this) {
            is VideoTestStage.Completed -> true
            is VideoTestStage.Fixed -> loading
            is VideoTestStage.Adaptive -> loading
            else -> false
        }
    }

    /**
     * Narrower than isActiveStage: Completed is excluded, and Adaptive qualifies only once its
     * first frame is shown.
     */
    private fun VideoTestStage.isStableStage(): Boolean {
        return when (this) {
            is VideoTestStage.Fixed -> loading
            is VideoTestStage.Adaptive -> loading && firstFrameShown
            else -> false
        }
    }

    /**
     * The three stages from which the HUD and Lottie renderers start their fade-outs.
     */
    private fun VideoTestStage.isResultStageState(): Boolean {
        return (this is VideoTestStage.Idle) ||
                this is VideoTestStage.ToError ||
                this is VideoTestStage.Cancelled
    }

    /**
     * Adaptive with loading true moves from starting to stable once firstFrameShown turns true;
     * Completed is both active and starting.
     */
    private fun VideoTestStage.isStartingStageState(): Boolean {
        return when (this) {
            is VideoTestStage.Completed -> true
            is VideoTestStage.Adaptive -> loading && !firstFrameShown
            else -> false
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onCreateView and onViewCreated, which use the injected fields.
        VideoTestFragmentInjector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false so the fragment manager adds the view itself.
        return inflater.inflate(R.layout.fragment_video_test, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The overlay lives in this view: it is hidden, so the banner manager no longer counts it
        // as showing, and the next view builds its own on first need.
        testView?.animateHide()
        testView = null
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with animationCoordinator.bind in onViewCreated.
        animationCoordinator.unBind()
    }

    override fun onPause() {
        super.onPause()
        presenter.onUnready()
    }

    override fun onResume() {
        super.onResume()
        presenter.onReady()
        // Called after presenter.onReady, so the presenter is ready when the resume intent
        // arrives.
        intents.onScreenResumed()
    }

    override fun onStart() {
        super.onStart()
        // The container holds the video view only between onStart and onStop.
        videoTestViewContainer.attach(binding.videoTestView)
    }

    override fun onStop() {
        super.onStop()
        videoTestViewContainer.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ends delivery with the view; the cast throws
        // ClassCastException if the stream emits another type.
        presenter.stateStream().observe(
            viewLifecycleOwner
        ) { renderViewState(it as UiState) }
        // These observers follow the view lifecycle, not the fragment's, so they are set up again
        // for each new view.
        with(viewLifecycleOwner.lifecycle) {
            addObserver(binding.videoTestView)
            addObserver(binding.videoTestHud)
            addObserver(videoScreenStateManager)
            addObserver(videoTestErrorDialogSilencer)
            addObserver(applicationStateProvider)
        }
        // Pads the top bar by the system bar insets on left, top and right but not bottom;
        // returning CONSUMED stops the insets reaching the bar's children.
        ViewCompat.setOnApplyWindowInsetsListener(binding.videoTopBar.root) { v, windowInsets ->
            val insets = windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars()
            )
            v.setPadding(insets.left, insets.top, insets.right, 0)
            WindowInsetsCompat.CONSUMED
        }

        // The coordinator drives the Lottie view that LottieRenderer also fades and hides.
        animationCoordinator.bind(binding.videoLottieAnimation)

        videoScreenStateManager.bind(requireActivity())

        binding.videoLottieAnimation.setOnClickListener {
            intents.onAnimationClicked()
        }
        binding.videoTopBar.closeButton.setOnClickListener {
            intents.onCloseClicked()
        }
    }

    /**
     * Renderers run first; the coordinator then gets the stage mapped by VideoTestStateMapper.
     */
    private fun renderViewState(state: UiState) {
        renderer.render(state)
        animationCoordinator.setVideoTestStageUiState(VideoTestStateMapper.toStageUiState(state.videoTestState.stage))
    }

    /**
     * The first call builds the overlay inside the fragment's root view; the cast throws if the
     * view is missing or not a ViewGroup. Later calls reuse the same instance and only show it.
     */
    private fun showTestView() {
        if (testView == null) {
            with(VideoTestOverlayView(requireContext(), view as ViewGroup)) {
                // Both the OK button and the BannerManager callback report the same dismissal
                // intent.
                setOnOkButton { intents.onEnticementDismissed() }
                BannerManager.from(requireActivity()).apply {
                    register(this@with) {
                        intents.onEnticementDismissed()
                    }
                }
                testView = this
            }
        }
        testView?.show()
    }

    inner class OverlayRenderer : DiffingRenderer<UiState>() {
        override fun onPrepare() {
        }

        override fun onFirstRender(toRender: UiState) {
        }

        override fun onStateChanged(prevRender: UiState, toRender: UiState) {
            // onFirstRender does nothing, so the overlay never appears for the first state; after
            // that any state without the flag or outside Starting hides it.
            if (toRender.shouldShowVideoEnticementDialog && toRender.videoTestState.stage is VideoTestStage.Starting) {
                showTestView()
            } else {
                testView?.animateHide()
            }
        }
    }

    inner class HudRenderer : DiffingRenderer<UiState>() {
        override fun onPrepare() {
        }

        override fun onFirstRender(toRender: UiState) {
        }

        override fun onStateChanged(prevRender: UiState, toRender: UiState) {
            // Progress and connection icon update on every call, before the stage check below, so
            // they follow changes that keep the stage.
            binding.videoTestHud.setProgress(toRender.videoTestState.progress)
            val connectionIcon = connectionTypeIconFactory.getFromConnectionTypeCategory(
                toRender.connectionTypeCategory
            )
            binding.videoTestHud.setConnection(connectionIcon)

            val prevStage = prevRender.videoTestState.stage
            val toStage = toRender.videoTestState.stage

            // Labels and fades run only when the stage itself changes.
            if (prevStage == toStage) {
                return
            }

            val isStarting = (toStage is VideoTestStage.Starting)
            if (isStarting) {
                // Starting clears the label; stages other than Starting, Adaptive and Fixed keep
                // the current one.
                binding.videoTestHud.setLabelTransition("")
            } else if (toStage is VideoTestStage.Adaptive) {
                binding.videoTestHud.setLabelTransition(resources.getString(R.string.AbrStageCaption))
            } else if (toStage is VideoTestStage.Fixed) {
                binding.videoTestHud.setLabelTransition(
                    resources.getString(R.string.FixedStageCaption, toStage.stageName)
                )
            }

            // Leaving a starting stage for one that is inactive and is not Starting, ToError or
            // Idle (playback under way) brings the HUD in, with no end callback; it leaves again
            // with the result stage below.
            if (
                prevStage.isStartingStageState() &&
                (!toStage.isActiveStage() &&
                        !isStarting &&
                        toStage !is VideoTestStage.ToError &&
                        toStage !is VideoTestStage.Idle)
            ) {
                // For example Completed to Finished: Completed is a starting stage, and Finished
                // is inactive and none of the excluded kinds, so the HUD fades in.
                binding.videoTestHud.fadeInRemaining()

            } else if (toStage.isResultStageState() && !prevStage.isStartingStageState()) {
                val duration = if (prevStage is VideoTestStage.Finished) {
                    resources.getInteger(R.integer.standard_animation_duration)
                } else {
                    resources.getInteger(R.integer.video_test_cancel_animation_duration)
                }
                binding.videoTestHud.fadeOutRemaining(
                    duration = duration,
                    listener = HudHideListener(this@VideoTestFragment)
                )
            }
        }
    }

    /**
     * Sees only the stage, so it is called just for stage values, not for other UiState changes.
     */
    inner class LottieRenderer : BaseRenderer() {
        override fun onPrepare() {
        }

        override fun onFirstRender(toRender: VideoTestStage) {
            // Pulsing starts at once only when the first stage is Starting.
            if (toRender is VideoTestStage.Starting) {
                animationCoordinator.startPulsingAnimation()
            }
        }

        override fun onStateChanged(prevRender: VideoTestStage, toRender: VideoTestStage) {
            if (toRender is VideoTestStage.Starting) {
                // Returning from Finished restarts pulsing and fades in; any other way into
                // Starting fades out with the cancel duration, and LottieFadeListener then
                // restarts pulsing and fades back in with the same duration.
                if (prevRender is VideoTestStage.Finished) {
                    animationCoordinator.startPulsingAnimation()
                    val duration = resources.getInteger(R.integer.standard_animation_duration)
                    binding.videoLottieAnimation.fadeIn(duration.toLong())
                } else {
                    val duration = resources.getInteger(R.integer.video_test_cancel_animation_duration)
                    binding.videoLottieAnimation.fadeOut(
                        duration = duration,
                        listener = LottieFadeListener(
                            this@VideoTestFragment,
                            duration
                        )
                    )
                }
            } else if (toRender.isStableStage()) {
                // Once the test is stable the animation is removed from layout and the coordinator
                // stopped.
                binding.videoLottieAnimation.gone()
                animationCoordinator.stop()
            } else if (toRender.isResultStageState() && prevRender.isActiveStage()) {
                // The running Lottie animation is cancelled before fading out.
                binding.videoLottieAnimation.cancelAnimation()
                val duration = if (prevRender is VideoTestStage.Finished) {
                    resources.getInteger(R.integer.standard_animation_duration)
                } else {
                    resources.getInteger(R.integer.video_test_cancel_animation_duration)
                }

                // Only a fade from a starting stage, Completed or Adaptive before its first frame,
                // reports the end through LottieEndListener.
                if (prevRender.isStartingStageState()) {
                    binding.videoLottieAnimation.fadeOutRemaining(
                        duration = duration,
                        listener = LottieEndListener(this@VideoTestFragment)
                    )
                } else {
                    binding.videoLottieAnimation.fadeOutRemaining(duration = duration)
                }
            }
        }
    }

    inner class BackdropRenderer : BaseRenderer() {
        override fun onPrepare() {
        }

        override fun onFirstRender(toRender: VideoTestStage) {
            // The backdrop is visible at once on the first state, whatever the stage.
            binding.videoTestBackdrop.visible()
        }

        override fun onStateChanged(prevRender: VideoTestStage, toRender: VideoTestStage) {
            // Entering Starting fades the backdrop in with the cancel duration; leaving Starting
            // fades it out with the standard duration.
            if (toRender is VideoTestStage.Starting) {
                binding.videoTestBackdrop.fadeInRemaining(
                    resources.getInteger(R.integer.video_test_cancel_animation_duration)
                )
            } else if (prevRender is VideoTestStage.Starting) {
                binding.videoTestBackdrop.fadeOutRemaining(
                    resources.getInteger(R.integer.standard_animation_duration)
                )
            }

            // Active and result stages drop the loading backdrop at once; any other stage fades it
            // out.
            if (toRender.isActiveStage() || toRender.isResultStageState()) {
                binding.videoTestLoadingBackdrop.gone()
            } else {
                binding.videoTestLoadingBackdrop.fadeOutRemaining()
            }
        }
    }

    inner class CloseButtonRenderer : BaseRenderer() {
        override fun onPrepare() {
        }

        override fun onFirstRender(toRender: VideoTestStage) {
            if (toRender is VideoTestStage.Starting) {
                // With a TransitionDrawable, resetTransition shows the first layer and
                // startTransition(0) jumps straight to the second.
                transitionDrawable().resetTransition()
                binding.videoTopBar.closeButton.invisible()
            } else {
                transitionDrawable().startTransition(0)
                binding.videoTopBar.closeButton.visible()
            }
        }

        override fun onStateChanged(prevRender: VideoTestStage, toRender: VideoTestStage) {
            // The close button fades out on entering Starting; the background reverses to its
            // first layer unless the previous stage was Finished.
            if (toRender == VideoTestStage.Starting) {
                binding.videoTopBar.closeButton.fadeOut()
                if (prevRender != VideoTestStage.Finished) {
                    transitionDrawable().reverseTransition(
                        resources.getInteger(R.integer.standard_animation_duration)
                    )
                }
            }

            // Leaving Starting runs the background to its second layer and fades the close button
            // in.
            if (toRender != VideoTestStage.Starting && prevRender == VideoTestStage.Starting) {
                transitionDrawable().startTransition(
                    resources.getInteger(R.integer.standard_animation_duration)
                )
                binding.videoTopBar.closeButton.fadeIn()
            }
        }

        private fun transitionDrawable(): TransitionDrawable {
            // Throws ClassCastException if the top bar background is not a TransitionDrawable.
            return binding.videoTopBar.root.background as TransitionDrawable
        }
    }

    /**
     * Reduces each UiState to its stage, which subclasses get as prevRender and toRender.
     */
    abstract inner class BaseRenderer :
            FilteringRenderer<UiState, VideoTestStage>(filtering = true) {
        override fun mapToState(state: UiState): VideoTestStage {
            return state.videoTestState.stage
        }
    }

    /**
     * A nested class holding the fragment; it acts only on end, which Animator also calls after a
     * cancel, so the end callback still fires.
     */
    class HudHideListener(private val fragment: VideoTestFragment) : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            fragment.videoTestEndAnimationListener.onEndAnimationComplete()
        }

        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    /**
     * Pulsing restarts even after the view is gone, but the fade-in is skipped then, since binding
     * needs a view.
     */
    class LottieFadeListener(private val fragment: VideoTestFragment, private val duration: Int) :
            AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            fragment.animationCoordinator.startPulsingAnimation()
            if (fragment.view == null) {
                return
            }
            fragment.binding.videoLottieAnimation.fadeInRemaining(duration)
        }
    }

    /**
     * Same as HudHideListener, but attached to the Lottie fade-out from a starting stage.
     */
    class LottieEndListener(private val fragment: VideoTestFragment) : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            fragment.videoTestEndAnimationListener.onEndAnimationComplete()
        }

        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }
}
