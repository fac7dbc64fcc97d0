/*
 * Base for full-area dialog overlays shown inside a tab, pairing a fading background with a
 * sliding content view and acting as a LifecycleOwner. Attaching to a window posts ON_CREATE and
 * show posts ON_START. hide posts ON_STOP at once and ON_DESTROY only when the slide-out ends, so
 * back press callbacks tied to this lifecycle run only while the overlay shows. Subclasses must
 * assign dialog and background and wire up the button listeners.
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

abstract class InTabStandardDialog(context: Context) : ConstraintLayout(context), LifecycleOwner {

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    private val lifecycleRegistry: LifecycleRegistry by lazy {
        LifecycleRegistry(this)
    }

    /**
     * show, hide and setAccessibilitySupport all read these lateinit views, so calling them before
     * a subclass assigns both throws.
     */
    protected lateinit var dialog: View
    protected lateinit var background: View

    abstract fun setOnOkButton(listener: OnClickListener)
    abstract fun setOnCancelButton(listener: OnClickListener)

    abstract fun setOnBackgroundTapped(listener: OnClickListener)

    open fun setOnSecondaryButton(listener: OnClickListener) {
        // Do nothing by default
    }

    fun show() {
        show(0)
    }

    open fun show(delayMillis: Int) {
        // Returns early only when both the overlay and its content are visible. Otherwise both
        // animations restart, for example after a hide whose slide-out has not finished yet.
        if (visibility == View.VISIBLE && dialog.visibility == View.VISIBLE) {
            return
        }

        visibility = View.VISIBLE

        background.let {
            it.animation = null
            it.visibility = GONE
            it.animation = AnimationUtils.loadAnimation(context, R.anim.fade_in_standard)
            // The same offset delays both animations. show(300) starts the fade and slide 300 ms
            // after the call, while show() uses no delay.
            it.animation.startOffset = delayMillis.toLong()
            it.visibility = VISIBLE
        }

        dialog.let {
            // Detaching the old listener stops a pending slide-out from later hiding the overlay
            // and posting ON_DESTROY after this show.
            it.animation?.setAnimationListener(null)
            it.animation = null
            it.visibility = GONE
            it.animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)
            it.animation.startOffset = delayMillis.toLong()
            it.visibility = VISIBLE
            it.animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    setAccessibilitySupport()
                }
            })
        }

        postLifecycleEvent(Lifecycle.Event.ON_START)
    }

    fun hide() {
        // Checks only the overlay itself, which stays visible until the slide-out ends, so a
        // second hide during that time restarts the exit animations.
        if (visibility == View.GONE) {
            return
        }

        background.let {
            it.animation = null
            it.visibility = VISIBLE
            it.animation = AnimationUtils.loadAnimation(context, R.anim.fade_out_standard)
            it.visibility = GONE
        }

        dialog.let {
            it.animation = null
            it.visibility = VISIBLE
            it.animation = AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom)
            it.visibility = GONE
            it.animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    visibility = GONE
                    postLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                }
            })
        }

        postLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        postLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    protected fun postLifecycleEvent(event: Lifecycle.Event) {
        lifecycleRegistry.handleLifecycleEvent(event)
    }

    open fun setAccessibilitySupport() {
        dialog.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER)
    }
}
