/*
 * Renders a VPN on/off control that pairs a cross-fading caption with an animation driven by named
 * frame markers, and turns taps into requested checked changes. Callers push each connection state
 * into setVpnStatus. Without a transition it jumps straight to that state's resting frame and
 * caption. With a transition it hands off to a transitionToOn method chosen by the new state,
 * which checks the previous state and raises an alarm on unexpected ones. currentState gates taps
 * and is updated after every call, while checkedState holds the last end state.
 */
package com.dranenor.mobile4.views.vpn

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import com.dranenor.mobile4.screens.main.vpn.UiVpnConnectionState
import com.dranenor.tools.logging.O2DevMetrics
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.VpnSwitchBinding

class VpnSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Read once at construction. The inactive color is used for every caption except the connected
     * one.
     */
    private val colorInactive = ResourcesCompat.getColor(context.resources, R.color.vpn_switch_inactive, null)
    private val colorActive = ResourcesCompat.getColor(context.resources, R.color.vpn_switch_active, null)

    private val binding: VpnSwitchBinding

    /**
     * Changes only on CONNECTED or DISCONNECTED, and starts false. The click listener receives its
     * negation as the requested new value.
     */
    private var checkedState: Boolean = false
    /**
     * Stays null until the first setVpnStatus call. Every transition method accepts null as a
     * valid previous state, so the first animated update is never alarmed as out of order.
     */
    private var currentState: UiVpnConnectionState? = null

    init {
        // Passing true attaches the inflated layout directly as a child of this view.
        binding = VpnSwitchBinding.inflate(LayoutInflater.from(context), this, true)
        with(binding.vpnSwitchText) {
            // Builds each caption view the switcher alternates between. The currentView casts to
            // TextView below depend on this factory producing TextViews.
            setFactory {
                TextView(context).apply {
                    isAllCaps = true
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                    )
                    textAlignment = TextView.TEXT_ALIGNMENT_CENTER
                    typeface =
                        ResourcesCompat.getFont(this@with.context, R.font.montserrat_semibold)
                }
            }
            // These fades run when the caption changes through setText. setCurrentText swaps the
            // text without them.
            inAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in_standard)
            outAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out_standard)
        }
    }

    /**
     * True only in the two end states. While currentState is null, CONNECTING or DISCONNECTING,
     * taps do nothing.
     */
    private fun isSwitchActionable() = currentState == UiVpnConnectionState.DISCONNECTED || currentState == UiVpnConnectionState.CONNECTED

    /**
     * Only taps on the animation view are handled. Calling this again replaces the earlier click
     * listener.
     */
    fun setOnCheckedChangeListener(listener: OnVpnCheckedChangedListener) {
        binding.vpnSwitchAnimation.setOnClickListener {
            if (isSwitchActionable()) {
                // Only allow state changes to be initiated on end states.
                listener.onVpnCheckedChanged(!checkedState)
            }
        }
    }

    /**
     * Example: the state is CONNECTING and the call is (CONNECTED, true). The caption fades to the
     * connected text in the active color, the animation plays from connectStart to connectEnd,
     * checkedState becomes true and currentState becomes CONNECTED. A later tap passes false to
     * the listener.
     */
    fun setVpnStatus(status: UiVpnConnectionState, isTransition: Boolean) {
        if (!isTransition) {
            setCurrentStateWithoutTransitions(status)
        } else {
            // A repeated state is ignored, so animations are not restarted and checkedState is
            // left as it is.
            if (status == currentState) {
                return
            }
            when (status) {
                UiVpnConnectionState.CONNECTING -> transitionToOnConnecting(currentState)
                UiVpnConnectionState.DISCONNECTING -> transitionToOnDisconnecting(currentState)
                UiVpnConnectionState.CONNECTED -> {
                    transitionToOnConnected(currentState)
                    checkedState = true
                }
                UiVpnConnectionState.DISCONNECTED -> {
                    transitionToOnDisconnected(currentState)
                    checkedState = false
                }
            }
        }
        // Set even when the transition only raised an alarm, so the next call compares against
        // this status.
        currentState = status
    }

    /**
     * The parameter shadows the field of the same name. Only the two end states touch
     * checkedState. DISCONNECTING shows the connected end frame, and CONNECTING shows the
     * disconnected one.
     */
    private fun setCurrentStateWithoutTransitions(currentState: UiVpnConnectionState?) {
        when (currentState) {
            UiVpnConnectionState.CONNECTED -> {
                checkedState = true
                with(binding.vpnSwitchText) {
                    setCurrentText(context.getText(R.string.vpn_switch_connected))
                    (currentView as TextView).setTextColor(colorActive)
                }
                with(binding.vpnSwitchAnimation) {
                    // Pinning the minimum and maximum to the same marker freezes the animation on
                    // that single frame.
                    setMinFrame("connectEnd")
                    setMaxFrame("connectEnd")
                }
            }
            UiVpnConnectionState.CONNECTING -> {
                with(binding.vpnSwitchText) {
                    setCurrentText(context.getText(R.string.vpn_switch_connecting))
                    (currentView as TextView).setTextColor(colorInactive)
                }
                with(binding.vpnSwitchAnimation) {
                    setMaxFrame("disconnectEnd")
                    setMinFrame("disconnectStart")
                    // With the range limited to the disconnect segment, progress 1 parks the view
                    // on its last frame, which is the resting look of disconnected.
                    setProgress(1f)
                }
            }
            UiVpnConnectionState.DISCONNECTING -> {
                with(binding.vpnSwitchText) {
                    setCurrentText(context.getText(R.string.vpn_switch_disconnecting))
                    (currentView as TextView).setTextColor(colorInactive)
                }
                with(binding.vpnSwitchAnimation) {
                    setMinFrame("connectEnd")
                    setMaxFrame("connectEnd")
                }
            }
            UiVpnConnectionState.DISCONNECTED -> {
                checkedState = false
                with(binding.vpnSwitchText) {
                    setCurrentText("")
                    (currentView as TextView).setTextColor(colorInactive)
                }
                with(binding.vpnSwitchAnimation) {
                    setMaxFrame("disconnectEnd")
                    setMinFrame("disconnectStart")
                    setProgress(1f)
                }
            }
            else -> {
                // Reached for any value not listed above, such as null. It only reports the
                // problem and leaves the caption and animation unchanged.
                O2DevMetrics.alarm(
                    IllegalStateException("Invalid previous state. Expected disconnected only"),
                )
            }
        }
    }

    private fun transitionToOnConnected(currentState: UiVpnConnectionState?) {
        when (currentState) {
            // Allowing null lets the first animated update show a full connect sequence.
            UiVpnConnectionState.CONNECTING, null -> {
                with(binding.vpnSwitchText) {
                    setText(context.getText(R.string.vpn_switch_connected))
                    (currentView as TextView).setTextColor(colorActive)
                }
                with(binding.vpnSwitchAnimation) {
                    setMinFrame("connectStart")
                    setMaxFrame("connectEnd")
                }
                // Plays the connect segment once, from its start marker to its end marker.
                binding.vpnSwitchAnimation.playAnimation()
            }
            else -> {
                O2DevMetrics.alarm(
                    IllegalStateException("Invalid previous state. Expected connecting or null only"),
                )
            }
        }
    }

    /**
     * Only the caption changes. The animation keeps whatever frame the disconnected state left.
     */
    private fun transitionToOnConnecting(currentState: UiVpnConnectionState?) {
        when (currentState) {
            UiVpnConnectionState.DISCONNECTED, null -> {
                with(binding.vpnSwitchText) {
                    setText(context.getText(R.string.vpn_switch_connecting))
                    (currentView as TextView).setTextColor(colorInactive)
                }
            }
            else -> {
                O2DevMetrics.alarm(
                    IllegalStateException("Invalid previous state. Expected disconnected only"),
                )
            }
        }
    }

    private fun transitionToOnDisconnected(currentState: UiVpnConnectionState?) {
        when (currentState) {
            // From CONNECTING the animation still rests on the disconnected frame, so only the
            // caption is cleared.
            UiVpnConnectionState.CONNECTING -> {
                with(binding.vpnSwitchText) {
                    setText("")
                    (currentView as TextView).setTextColor(colorInactive)
                }
            }
            // Jumps to the disconnected resting frame without playing the animation.
            UiVpnConnectionState.CONNECTED, null -> {
                with(binding.vpnSwitchText) {
                    setText("")
                    (currentView as TextView).setTextColor(colorInactive)
                }
                with(binding.vpnSwitchAnimation) {
                    setMaxFrame("disconnectEnd")
                    setMinFrame("disconnectStart")
                    setProgress(1f)
                }
            }
            // The progress is not set here, so playAnimation runs the disconnect segment from its
            // start to disconnectEnd.
            UiVpnConnectionState.DISCONNECTING -> {
                with(binding.vpnSwitchText) {
                    setText("")
                    (currentView as TextView).setTextColor(colorInactive)
                }
                with(binding.vpnSwitchAnimation) {
                    setMaxFrame("disconnectEnd")
                    setMinFrame("disconnectStart")
                }
                binding.vpnSwitchAnimation.playAnimation()
            }
            else -> {
                O2DevMetrics.alarm(
                    IllegalStateException("Invalid previous state. Expected connecting, connected, or disconnecting only"),
                )
            }
        }
    }

    private fun transitionToOnDisconnecting(currentState: UiVpnConnectionState?) {
        when (currentState) {
            // The animation stays on the connected frame until the DISCONNECTED transition plays
            // the disconnect segment.
            UiVpnConnectionState.CONNECTED, null -> {
                with(binding.vpnSwitchText) {
                    setText(context.getText(R.string.vpn_switch_disconnecting))
                    (currentView as TextView).setTextColor(colorInactive)
                }
            }
            else -> {
                O2DevMetrics.alarm(
                    IllegalStateException("Invalid previous state. Expected connected only"),
                )
            }
        }
    }
}
