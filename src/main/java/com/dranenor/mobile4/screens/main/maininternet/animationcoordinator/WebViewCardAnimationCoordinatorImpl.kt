/*
 * Fades one view in to a chosen alpha, or out to invisible, over a fixed 330 ms, first cancelling
 * any animation already running on that view.
 */
package com.dranenor.mobile4.screens.main.maininternet.animationcoordinator

import android.content.Context
import android.view.View

class WebViewCardAnimationCoordinatorImpl(private val context: Context) : WebViewCardAnimationCoordinator {

    override fun fadeIn(view: View, alphaValue: Float) {
        view.animate().cancel()

        view.animate()
            .setDuration(330)
            .alpha(alphaValue)
            .withStartAction {
                view.visibility = View.VISIBLE
            }
            .start()
    }

    override fun fadeOut(view: View) {
        view.animate().cancel()

        view.animate()
            .setDuration(330)
            .alpha(0f)
            .withEndAction {
                // INVISIBLE rather than GONE keeps the view's space in the layout.
                view.visibility = View.INVISIBLE
            }
            .start()
    }
}
