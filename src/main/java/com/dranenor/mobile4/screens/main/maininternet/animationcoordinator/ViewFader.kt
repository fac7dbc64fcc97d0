/*
 * Fades views out and in over 330 ms. fadeOut animates to alpha 0 and then makes the view
 * INVISIBLE, so it keeps its layout space. fadeIn makes the view VISIBLE as the animation starts
 * and animates to the given alpha. Each method cancels first, so an earlier fade's end action
 * cannot run later.
 */
package com.dranenor.mobile4.screens.main.maininternet.animationcoordinator

import android.content.Context
import android.view.View

class ViewFader(
    private val context: Context
) : WebViewCardAnimationCoordinator {
    override fun fadeOut(view: View) {
        view.animate().cancel()
        view
            .animate()
            .setDuration(330).alpha(0f)
            .withEndAction {
                makeInvisibleHeld(view)
            }.start()
    }

    override fun fadeIn(view: View, alpha: Float) {
        view.animate().cancel()
        view
            .animate()
            .setDuration(330).alpha(alpha)
            .withStartAction {
                makeVisible(view)
            }
            .start()
    }

    private fun makeVisible(view: View) {
        view.visibility = View.VISIBLE
    }

    private fun makeInvisibleHeld(view: View) {
        view.visibility = View.INVISIBLE
    }
}
