/*
 * Base for full-screen dialogs that slide a content view in from the bottom over a fading
 * background, and that act as their own LifecycleOwner. Subclasses must assign dialog and call
 * setBackground before show or animateHide, because both read these lateinit views. The lifecycle
 * follows the view: ON_CREATE on attach to a window, ON_START when showing begins, ON_STOP when
 * hiding begins, and ON_DESTROY once the hide slide animation ends.
 */
package com.dranenor.mobile4.views

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.syrario.android.speedtest.china.R

abstract class BaseDialogView(context: Context) : ConstraintLayout(context), LifecycleOwner {
    private lateinit var background: View
    private var registry: LifecycleRegistry? = null
    protected lateinit var dialog: View

    /**
     * Creates the registry on first access and reuses it afterwards, so lifecycle and
     * dispatchLifecycleEvent always work on one and the same registry.
     */
    private val lifecycleRegistry: LifecycleRegistry
        get() {
            if (registry == null) {
                registry = LifecycleRegistry(this)
            }
            return registry!!
        }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    abstract fun setOnCancelButton(listener: OnClickListener)

    abstract fun setOnOkButton(listener: OnClickListener)

    open fun setOnSecondaryButton(listener: OnClickListener) {
        // (Optional to override.) Subclasses with secondary button will override.
    }

    abstract fun setOnBackgroundTapped(listener: OnClickListener)

    /**
     * Returns early when already GONE, so a repeated call dispatches no second ON_STOP and
     * attaches no second listener.
     */
    fun animateHide() {
        if (visibility == GONE) {
            // The view is already hidden
            return
        }

        // Fade the background out
        background.animation = null
        // Each view is made VISIBLE, given its exit animation and then set GONE, so the animation
        // is attached at the moment the view changes to GONE.
        background.visibility = VISIBLE
        background.setAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_out_standard))
        background.visibility = GONE

        // Move the container off the bottom
        dialog.animation = null
        dialog.visibility = VISIBLE
        dialog.setAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom))
        dialog.visibility = GONE
        // Only the dialog animation carries a listener. The root view is hidden and the lifecycle
        // destroyed when the slide ends, not when the background fade ends.
        dialog.animation.setAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    // Hide the view
                    visibility = GONE

                    // Destroy the lifecycle
                    dispatchLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                }

                override fun onAnimationRepeat(animation: Animation) {}
            },
        )
        // ON_STOP is sent at once, before either exit animation has played.
        dispatchLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    protected fun dispatchLifecycleEvent(event: Lifecycle.Event) {
        lifecycleRegistry.handleLifecycleEvent(event)
    }

    open fun sendFocusEvent() {
        dialog.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER)
    }

    fun show() {
        showWithDelay(0)
    }

    /**
     * startDelay is in milliseconds and delays both animations equally. For example, 300 holds
     * both the fade and the slide for 300 ms, while show passes 0. Returns early when already
     * VISIBLE, so a subclass must start GONE for its first show to animate.
     */
    open fun showWithDelay(startDelay: Int) {
        if (visibility == VISIBLE) {
            // The view is already showing
            return
        }
        visibility = VISIBLE

        // Fade the background in
        background.animation = null
        background.visibility = GONE
        background.setAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in_standard))
        background.animation.startOffset = startDelay.toLong()
        background.visibility = VISIBLE

        // Move the container up from the bottom
        dialog.animation = null
        dialog.visibility = GONE
        dialog.setAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom))
        dialog.animation.startOffset = startDelay.toLong()
        dialog.visibility = VISIBLE
        dialog.animation.setAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    // Set focus
                    sendFocusEvent()
                }

                override fun onAnimationRepeat(animation: Animation) {}
            },
        )
        dispatchLifecycleEvent(Lifecycle.Event.ON_START)
    }

    /**
     * ON_CREATE is dispatched on every attach, while ON_START waits for showWithDelay.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        dispatchLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    protected fun setBackground(background: View) {
        this.background = background
    }
}
