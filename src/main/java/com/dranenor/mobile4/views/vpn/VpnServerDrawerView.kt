/*
 * Drives the VPN server panel through three stacked layouts: one for searching, one for a
 * connected server and one for the unconnected selection. Callers pick a state either at once with
 * the changeTo methods or with animation through the transitionTo methods. The transitionTo
 * methods first apply the target state and then cross-fade from the previous layout. A transition
 * keeps isTransitioning set until both fades end. A disconnected update that arrives during that
 * time is stored in pendingDisconnectedState and applied by finishTransition. Server details come
 * from UiState, which prefers the live VPN server and falls back to the current selection.
 */
package com.dranenor.mobile4.views.vpn

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranenor.mobile4.screens.main.vpn.UiState
import com.dranenor.mobile4.screens.main.vpn.localizedCountryName
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.VpnServerDrawerBinding

class VpnServerDrawerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The binding is inflated without attaching, then added in init with full-size layout params.
     */
    private val binding = VpnServerDrawerBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    )

    private val findingView: ConstraintLayout
    private val connectedView: ConstraintLayout
    private val unconnectedView: ConstraintLayout
    /**
     * This flag is true from the start of a cross-fade until both of its animations end. While it
     * is set, changeToOnDisconnected keeps its state and applies it once the transition ends.
     */
    private var isTransitioning = false
    /**
     * Holds only the latest disconnected state received mid-transition: a later one replaces an
     * earlier one, and starting a new transition discards it.
     */
    private var pendingDisconnectedState: UiState? = null

    init {
        val customLayout = binding.root
        findingView = binding.findingLayout.root
        connectedView = binding.connectedLayout.root
        unconnectedView = binding.unconnectedLayout.root

        addView(customLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private fun cityNameOrEmpty(toRender: UiState): String {
        // When no server is connected this returns an empty string, which leaves the city label
        // blank.
        return toRender.vpnState.server?.city ?: ""
    }

    private fun countryNameOrEmpty(toRender: UiState): String {
        // The connected server's country comes first; otherwise the current selection's code,
        // which may be null, is passed to localizedCountryName.
        return toRender.vpnState.server?.let { it.countryCode.localizedCountryName() }
            ?: toRender.serversState.currentSelection?.countryCode.localizedCountryName()
    }

    private fun countryOrEmpty(toRender: UiState): String {
        // For example, with no connected server and a selection with code "DE" this returns "DE";
        // with neither, the flag gets an empty code.
        return toRender.vpnState.server?.countryCode
            ?: toRender.serversState.currentSelection?.countryCode
            ?: ""
    }

    private fun fillFindServerView(state: UiState) {
        binding.findingLayout.flagView.visibility = VISIBLE
        binding.findingLayout.flagView.setCountry(countryOrEmpty(state))
    }

    private fun fillSelectedServerWithData(state: UiState) {
        binding.connectedLayout.countryNameText.text = countryNameOrEmpty(state)
        binding.connectedLayout.flagView.visibility = VISIBLE
        binding.connectedLayout.flagView.setCountry(countryOrEmpty(state))
        binding.connectedLayout.cityText.text = cityNameOrEmpty(state)
    }

    private fun handleCrossFadeTransition(
        fadeOutView: View,
        fadeInView: View,
        onAnimationEnd: Unit,
        onAnimationStart: Unit?
    ) {
        // Both animations must finish before the transition counts as done.
        var fadingIn = true
        var fadingOut = true
        isTransitioning = true
        // A disconnected state queued during an earlier transition is dropped here, so it cannot
        // interrupt this one.
        pendingDisconnectedState = null

        // Both views are made visible before they fade. The outgoing view is set GONE only
        // once its fade-out ends.
        fadeInView.visibility = VISIBLE
        fadeOutView.visibility = VISIBLE
        val inAnim = AnimationUtils.loadAnimation(context, R.anim.fade_in_standard)
        inAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            // If the fade-in ends first, it only clears its own flag; the fade-out's end then
            // finds both flags false and calls finishTransition, and the reverse order works the
            // same way.
            override fun onAnimationEnd(animation: Animation) {
                fadingIn = false
                if (!fadingOut) {
                    finishTransition()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        fadeInView.startAnimation(inAnim)

        val outAnim = AnimationUtils.loadAnimation(context, R.anim.fade_out_standard)
        outAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                fadeOutView.visibility = GONE
                fadingOut = false
                if (!fadingIn) {
                    finishTransition()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        fadeOutView.startAnimation(outAnim)
    }

    private fun initializeViews(state: UiState) {
        findingView.visibility = GONE
        connectedView.visibility = GONE
        unconnectedView.visibility = VISIBLE

        val currentCode = state.serversState.currentSelection?.countryCode
        // No selection means the server is chosen automatically, which is shown with an empty flag
        // and the auto-select label.
        if (currentCode == null) {
            binding.unconnectedLayout.flagView.setCountry("")
            binding.unconnectedLayout.selectionText.setText(R.string.auto_select_server)
        } else {
            binding.unconnectedLayout.flagView.setCountry(currentCode)
            binding.unconnectedLayout.selectionText.setText(currentCode.localizedCountryName())
        }
    }

    fun changeToOnConnected(state: UiState) {
        findingView.visibility = GONE
        unconnectedView.visibility = GONE

        connectedView.visibility = VISIBLE
        connectedView.alpha = 1f

        fillSelectedServerWithData(state)
    }

    fun changeToOnConnecting(state: UiState) {
        unconnectedView.visibility = GONE
        connectedView.visibility = GONE

        findingView.visibility = VISIBLE
        findingView.alpha = 1f

        fillFindServerView(state)
    }

    fun changeToOnDisconnected(state: UiState) {
        // A disconnected update that arrives mid-transition is held rather than cutting the
        // fade short. It is applied when the transition ends.
        if (!isTransitioning)
            initializeViews(state)
        else
            pendingDisconnectedState = state
    }

    private fun finishTransition() {
        isTransitioning = false
        // The held state is cleared before it is applied, so it runs at most once.
        pendingDisconnectedState?.let {
            pendingDisconnectedState = null
            initializeViews(it)
        }
    }

    /**
     * Unlike changeToOnDisconnected, this applies the state at once, even during a transition.
     */
    fun changeToOnDisconnecting(state: UiState) {
        initializeViews(state)
    }

    fun transitionToOnConnected(state: UiState) {
        val fadeOutView = findingView
        val fadeInView = connectedView
        // The target state is applied first, which hides the finding layout; the cross-fade then
        // makes both layouts visible again to animate between them.
        changeToOnConnected(state)
        fillSelectedServerWithData(state)
        handleCrossFadeTransition(fadeOutView, fadeInView, Unit, Unit)
    }

    fun transitionToOnConnecting(state: UiState) {
        val fadeOutView = unconnectedView
        val fadeInView = findingView
        changeToOnConnecting(state)
        fillFindServerView(state)
        handleCrossFadeTransition(fadeOutView, fadeInView, Unit, Unit)
    }

    fun transitionToOnDisconnecting(state: UiState) {
        val fadeOutView = connectedView
        val fadeInView = unconnectedView
        changeToOnDisconnecting(state)
        // Disconnecting fades straight from the connected layout to the unconnected one, while
        // connecting and connected fade into and out of the finding layout.
        handleCrossFadeTransition(fadeOutView, fadeInView, Unit, null)
    }
}
