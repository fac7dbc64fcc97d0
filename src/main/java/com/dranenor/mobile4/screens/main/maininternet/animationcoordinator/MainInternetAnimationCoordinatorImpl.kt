/*
 * Shows, hides, collapses and expands views on the main internet screen, using each view's
 * ViewPropertyAnimator and a per-view state map so that a repeated request for a change already
 * running is ignored. Each animated method records a state before it starts and resets it to NONE
 * in its end action. The immediate methods read that map so they do not undo an animation in
 * flight, and expandCard and showViewImmediately cancel a pending collapse or fade-out first. The
 * padding helpers are called directly and also from inside the scroll view fades, between the
 * fade-out and the fade-in.
 */
package com.dranenor.mobile4.screens.main.maininternet.animationcoordinator

import android.content.Context
import android.view.View
import android.view.ViewGroup
import org.syrario.android.speedtest.china.R

class MainInternetAnimationCoordinatorImpl(
    private val context: Context
): AnimationCoordinator {

    /**
     * Per-view progress markers; ANIMATING_FULL is set only by fadeOutScrollView,
     * ANIMATING_COLLAPSED only by collapseCard and collapseScrollView.
     */
    private enum class AnimationState {
        NONE,
        ANIMATING_IN,
        ANIMATING_OUT,
        ANIMATING_FULL,
        ANIMATING_COLLAPSED
    }

    /**
     * Checks compare against specific states, so a NONE entry acts the same as a view with no
     * entry at all.
     */
    private val viewsAnimating = mutableMapOf<View, AnimationState>()

    override fun collapseCard(
        cardView: View,
        delay: Int
    ) {
        // Skips when a collapse is already pending or the card already wraps its content, so
        // repeated calls do not restart the delay.
        if (viewsAnimating[cardView] == AnimationState.ANIMATING_COLLAPSED
            || cardView.layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT
        ) {
            return
        }

        viewsAnimating[cardView] = AnimationState.ANIMATING_COLLAPSED

        // Cancelling first drops an earlier pending collapse; the zero-duration animation works as
        // a delayed callback, e.g. delay 300 applies WRAP_CONTENT after about 300 ms.
        cardView.animate().cancel()
        cardView.animate()
            .setStartDelay(delay.toLong())
            .setDuration(0)
            .withEndAction {
                // Clears the state before resizing, so wrapCardContent and expandCard no longer
                // treat the card as collapsing.
                viewsAnimating[cardView] = AnimationState.NONE

                // Layout params are reassigned so the view requests a new layout with the changed
                // height.
                val layoutParams = cardView.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                cardView.layoutParams = layoutParams
            }
            .start()
    }

    override fun collapseScrollView(
        scrollView: View,
        listView: View,
        isShowingBannerAd: Boolean,
        fadeOutDuration: Int,
        fadeInDuration: Int,
        fadeInDelay: Int,
        onFadeOutEnd: () -> Unit
    ) {
        // Only a running collapse is ignored; a collapse arriving during fadeOutScrollView cancels
        // that fade and takes over.
        if (viewsAnimating[scrollView] == AnimationState.ANIMATING_COLLAPSED) {
            return
        }

        viewsAnimating[scrollView] = AnimationState.ANIMATING_COLLAPSED

        scrollView.animate().cancel()
        scrollView.animate()
            .alpha(0f)
            .setStartDelay(0)
            .setDuration(fadeOutDuration.toLong())
            .withEndAction {
                // Padding and the caller's content change happen while the scroll view is fully
                // transparent, which hides the layout jump before it fades back in.
                applyCardPadding(scrollView, listView, isShowingBannerAd)
                onFadeOutEnd()
                scrollView.animate()
                    .alpha(1f)
                    .setStartDelay(fadeInDelay.toLong())
                    .setDuration(fadeInDuration.toLong())
                    .withEndAction {
                        // State is cleared only after the fade-in ends, so a second collapse
                        // anywhere in the fade-out/fade-in cycle is ignored.
                        viewsAnimating[scrollView] = AnimationState.NONE
                    }
                    .start()
            }
            .start()
    }

    override fun fadeOutScrollView(
        scrollView: View,
        fadeOutDuration: Int,
        fadeInDuration: Int,
        fadeInDelay: Int,
        onFadeOutEnd: () -> Unit
    ) {
        // Same fade cycle as collapseScrollView, but for the full layout it removes the padding
        // instead of applying card padding.
        if (viewsAnimating[scrollView] == AnimationState.ANIMATING_FULL) {
            return
        }

        viewsAnimating[scrollView] = AnimationState.ANIMATING_FULL

        scrollView.animate().cancel()
        scrollView.animate()
            .alpha(0f)
            .setStartDelay(0)
            .setDuration(fadeOutDuration.toLong())
            .withEndAction {
                resetPadding(scrollView)
                onFadeOutEnd()
                scrollView.animate()
                    .alpha(1f)
                    .setStartDelay(fadeInDelay.toLong())
                    .setDuration(fadeInDuration.toLong())
                    .withEndAction {
                        viewsAnimating[scrollView] = AnimationState.NONE
                    }
                    .start()
            }
            .start()
    }

    override fun fadeInList(
        listView: View,
        duration: Int,
        delay: Int
    ) {
        // Returns if the list is already fading in or already visible; unlike fadeInView, a
        // visible list that is fading out is not restarted.
        if (viewsAnimating[listView] == AnimationState.ANIMATING_IN
            || listView.visibility == View.VISIBLE
        ) {
            return
        }

        viewsAnimating[listView] = AnimationState.ANIMATING_IN

        listView.animate().cancel()

        listView.visibility = View.VISIBLE
        // Starts 100 px below its place and transparent, then slides up while fading in, e.g. with
        // duration 400 it moves from 100 to 0 over 400 ms.
        listView.translationY = 100f
        listView.alpha = 0f

        listView.animate()
            .alpha(1f)
            .translationY(0f)
            .setDuration(duration.toLong())
            .setStartDelay(delay.toLong())
            .withEndAction {
                viewsAnimating[listView] = AnimationState.NONE
            }
            .start()
    }

    override fun fadeInView(view: View, duration: Long) {
        // A visible view that is fading out still passes, so a fade-in can reverse a fade-out; the
        // cancel below keeps the fade-out's end action from setting GONE.
        if (viewsAnimating[view] == AnimationState.ANIMATING_IN
            || (view.visibility == View.VISIBLE && viewsAnimating[view] != AnimationState.ANIMATING_OUT)
        ) {
            return
        }

        viewsAnimating[view] = AnimationState.ANIMATING_IN

        view.animate().cancel()
        view.animate()
            .alpha(1f)
            .setDuration(duration)
            .withStartAction {
                view.visibility = View.VISIBLE
            }
            .withEndAction {
                viewsAnimating[view] = AnimationState.NONE
            }
            .start()
    }

    override fun fadeOutView(view: View, duration: Long) {
        // Nothing to do if the view is already fading out or is not visible, such as a GONE or
        // INVISIBLE view.
        if (viewsAnimating[view] == AnimationState.ANIMATING_OUT
            || view.visibility != View.VISIBLE
        ) {
            return
        }

        viewsAnimating[view] = AnimationState.ANIMATING_OUT

        view.animate().cancel()
        view.animate()
            .alpha(0f)
            .setStartDelay(0)
            .setDuration(duration)
            .withEndAction {
                viewsAnimating[view] = AnimationState.NONE
                // GONE also removes the view from layout; fadeInView and showViewImmediately bring
                // it back as VISIBLE.
                view.visibility = View.GONE
            }
            .start()
    }

    override fun applyCardPadding(scrollView: View, listView: View, isShowingBannerAd: Boolean) {
        // Horizontal padding goes on the scroll view; the bottom padding on the list leaves room
        // for a banner ad only when one is shown, and is 0 otherwise.
        val scrollViewPadding = context.resources.getDimensionPixelSize(R.dimen.cards_scroll_view_padding)
        val paddingBottom = if (isShowingBannerAd) context.resources.getDimensionPixelSize(R.dimen.dranenor_speedtest_ads_height) else 0

        scrollView.setPadding(scrollViewPadding, 0, scrollViewPadding, 0)

        listView.setPadding(0, 0, 0, paddingBottom)
    }

    override fun resetPadding(scrollView: View) {
        scrollView.setPadding(0, 0, 0, 0)
    }

    override fun wrapCardContent(cardView: View) {
        // Leaves a pending collapse alone, since that collapse sets WRAP_CONTENT itself when its
        // delay ends.
        if (viewsAnimating[cardView] == AnimationState.ANIMATING_COLLAPSED) {
            return
        }

        cardView.layoutParams = cardView.layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    override fun collapseListWithPadding(scrollView: View, listView: View, showBannerPadding: Boolean) {
        listView.layoutParams = listView.layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        applyCardPadding(scrollView, listView, showBannerPadding)
    }

    override fun expandCard(cardView: View) {
        // A pending collapse is cancelled so its delayed end action cannot shrink the card back
        // after this expansion.
        if (viewsAnimating[cardView] == AnimationState.ANIMATING_COLLAPSED) {
            viewsAnimating[cardView] = AnimationState.NONE
            cardView.animate().cancel()
        }
        if (viewsAnimating[cardView] == AnimationState.ANIMATING_FULL) {
            return
        }

        cardView.layoutParams = cardView.layoutParams.apply {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun expandListWithPadding(scrollView: View, listView: View, showBannerPadding: Boolean) {
        listView.layoutParams = listView.layoutParams.apply {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        applyCardPadding(scrollView, listView, showBannerPadding)
    }

    override fun expandMainCard(mainCard: View) {
        mainCard.layoutParams = mainCard.layoutParams.apply {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun makeInvisible(view: View) {
        // A running fade-out is left to finish, since its end action hides the view anyway.
        if (viewsAnimating[view] == AnimationState.ANIMATING_OUT) {
            return
        }

        view.visibility = View.INVISIBLE
        view.alpha = 0f
    }

    override fun hideView(view: View) {
        if (viewsAnimating[view] == AnimationState.ANIMATING_OUT) {
            return
        }

        view.visibility = View.GONE
        view.alpha = 0f
    }

    override fun showViewImmediately(view: View) {
        // A running fade-out is cancelled so its end action cannot set GONE after the view is
        // shown; a running fade-in is left to finish.
        if (viewsAnimating[view] == AnimationState.ANIMATING_OUT) {
            viewsAnimating[view] = AnimationState.NONE
            view.animate().cancel()
        }
        if (viewsAnimating[view] == AnimationState.ANIMATING_IN) {
            return
        }

        view.visibility = View.VISIBLE
        view.alpha = 1f
    }
}
