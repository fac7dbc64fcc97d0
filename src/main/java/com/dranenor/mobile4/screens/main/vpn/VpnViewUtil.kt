/*
 * Provides static-style helpers that fade a View in or out with the standard fade animation
 * resources. The variants differ in whether they change the view's visibility: fadeIn makes the
 * view visible before animating, and fadeOut sets it to GONE when the animation ends. The
 * NoVisibilityChange variants only run the animation. Every helper calls its optional listener
 * from onAnimationEnd, so the caller's code runs once the fade has finished.
 */
package com.dranenor.mobile4.screens.main.vpn

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.dranenor.view.visible
import org.syrario.android.speedtest.china.R

/**
 * Helper class used to manage the fade in/out actions on VPN based views.
 */
class VpnViewUtil {
    /**
     * Helpers sit in the companion object, so they are called on the class, as in
     * VpnViewUtil.fadeIn(view), without an instance.
     */
    companion object {
        /**
         * A null listener, the default, means nothing extra happens when the fade ends.
         */
        fun fadeIn(view: View, listener: (() -> Unit)? = null) {
            val animationIn = AnimationUtils.loadAnimation(view.context, R.anim.fade_in_standard)
            animationIn.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                                    }

                override fun onAnimationEnd(animation: Animation?) {
                    listener?.invoke()
                }

                override fun onAnimationRepeat(animation: Animation?) {
                                    }
            })
            // Runs before startAnimation, so the view's visibility is set before the fade begins.
            view.visible()
            view.startAnimation(animationIn)
        }

        /**
         * Leaves visibility untouched. If the view is GONE or INVISIBLE, the caller must make it
         * visible or the fade will not be seen.
         */
        fun fadeInNoVisibilityChange(view: View, listener: (() -> Unit)? = null) {
            val animationIn = AnimationUtils.loadAnimation(view.context, R.anim.fade_in_standard)
            animationIn.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                                    }

                override fun onAnimationEnd(animation: Animation?) {
                    listener?.invoke()
                }

                override fun onAnimationRepeat(animation: Animation?) {
                                    }
            })
            view.startAnimation(animationIn)
        }

        /**
         * After the fade ends the view is GONE and no longer takes layout space; fadeIn is needed
         * to bring it back.
         */
        fun fadeOut(view: View, listener: (() -> Unit)? = null) {
            val animationOut = AnimationUtils.loadAnimation(view.context, R.anim.fade_out_standard)
            animationOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                                    }

                override fun onAnimationEnd(animation: Animation?) {
                    // Hide the view once it has faded out
                    view.visibility = View.GONE
                    // Called after the visibility change, so the listener already sees the view as
                    // GONE.
                    listener?.invoke()
                }

                override fun onAnimationRepeat(animation: Animation?) {
                                    }
            })
            view.startAnimation(animationOut)
        }

        /**
         * Unlike fadeOut, this leaves visibility as it was when the fade ends, and the view keeps
         * its place in the layout.
         */
        fun fadeOutNoVisibilityChange(view: View, listener: (() -> Unit)? = null) {
            val animationOut = AnimationUtils.loadAnimation(view.context, R.anim.fade_out_standard)
            animationOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                                    }

                override fun onAnimationEnd(animation: Animation?) {
                    // Runs only when the animation ends. If it is cancelled first, the listener
                    // never runs.
                    listener?.invoke()
                }

                override fun onAnimationRepeat(animation: Animation?) {
                                    }
            })
            view.startAnimation(animationOut)
        }
    }
}
