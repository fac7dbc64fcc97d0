/*
 * Fades take a Long duration while list fades, collapses and scroll fades take Int durations and
 * delays. The padding and list methods all take hasAds, so the same scroll and list views can be
 * laid out differently with and without ads.
 */
package com.dranenor.mobile4.screens.main.maininternet.animationcoordinator

import android.view.View

/**
 * The speed-test tab's view animations (MainInternetFragment): fades, card sizes and the card
 * list's padding. [CardAnimationCoordinator] is the implementation.
 */
interface AnimationCoordinator {
    fun fadeOutView(view: View, duration: Long)
    fun fadeInView(view: View, duration: Long)
    fun hideView(view: View)
    fun showViewImmediately(view: View)
    fun makeInvisible(view: View)
    fun expandCard(cardView: View)
    fun collapseCard(cardView: View, startDelay: Int)
    fun expandMainCard(mainCard: View)
    fun wrapCardContent(cardView: View)
    fun fadeInList(listView: View, duration: Int, startDelay: Int)
    fun resetPadding(scrollView: View)
    fun applyCardPadding(scrollView: View, listView: View, hasAds: Boolean)
    fun expandListWithPadding(scrollView: View, listView: View, hasAds: Boolean)
    fun collapseListWithPadding(scrollView: View, listView: View, hasAds: Boolean)
    /**
     * onFadeOutEnd runs between the fade-out and the fade-in, whose duration and delay are given
     * separately.
     */
    fun fadeOutScrollView(scrollView: View, fadeOutDuration: Int, fadeInDuration: Int, fadeInDelay: Int, onFadeOutEnd: () -> Unit)
    /**
     * Takes the same fade parameters as fadeOutScrollView plus the list and hasAds used for
     * padding.
     */
    fun collapseScrollView(
        scrollView: View,
        listView: View,
        hasAds: Boolean,
        fadeOutDuration: Int,
        fadeInDuration: Int,
        fadeInDelay: Int,
        onFadeOutEnd: () -> Unit
    )
}
