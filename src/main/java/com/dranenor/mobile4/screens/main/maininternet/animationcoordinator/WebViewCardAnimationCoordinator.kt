package com.dranenor.mobile4.screens.main.maininternet.animationcoordinator

import android.view.View

/** The web view card's fades between its loading, preview and error views. */
interface WebViewCardAnimationCoordinator {
    fun fadeIn(view: View, alphaValue: Float)

    fun fadeOut(view: View)
}
