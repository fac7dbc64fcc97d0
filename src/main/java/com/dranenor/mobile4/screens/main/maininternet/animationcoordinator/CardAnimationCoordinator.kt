/*
 * Runs the show, hide, fade and resize changes for the cards screen's views, using each view's
 * ViewPropertyAnimator and its layout params. stateByView records which animation a view is in.
 * Each animated method checks that state to ignore repeat calls, sets it before starting, and sets
 * it back to NONE in its end action. Cancelling a ViewPropertyAnimator skips its end action, so a
 * method that cancels a running animation also takes over or resets that view's state. The list
 * methods resize the scroll view and the list, then share applyCardPadding.
 */
package com.dranenor.mobile4.screens.main.maininternet.animationcoordinator

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import org.syrario.android.speedtest.china.R

/**
 * Implementation of [AnimationCoordinator] that uses default views animations
 */
class CardAnimationCoordinator(
    private val context: Context
) : AnimationCoordinator {

    /**
     * ANIMATING_IN is set by fadeInList and fadeInView, ANIMATING_OUT by fadeOutView,
     * ANIMATING_FULL by fadeOutScrollView, and ANIMATING_COLLAPSED by collapseCard and
     * collapseScrollView; NONE marks an idle view.
     */
    private enum class AnimationState {
        NONE,
        ANIMATING_IN,
        ANIMATING_OUT,
        ANIMATING_FULL,
        ANIMATING_COLLAPSED
    }

    /**
     * A view with no entry counts as idle, because a null lookup matches no state; entries are set
     * back to NONE and never removed.
     */
    private val stateByView: MutableMap<View, AnimationState> = mutableMapOf()

    override fun fadeOutView(view: View, duration: Long) {
        // Only a fully VISIBLE view fades out; an INVISIBLE or GONE view is left as it is.
        if (stateByView[view] == AnimationState.ANIMATING_OUT || view.visibility != View.VISIBLE) {
            return
        }
        stateByView[view] = AnimationState.ANIMATING_OUT
        // Cancelling drops a running fade-in without running its end action, so its NONE reset
        // never runs and the state written above takes over.
        view.animate().cancel()
        // The animator belongs to the view and keeps an earlier start delay, such as one left by
        // collapseCard, so the delay is set back to 0 here.
        view.animate()
            .alpha(0f)
            .setStartDelay(0)
            .setDuration(duration)
            .withEndAction {
                // GONE is set only after alpha reaches 0, so the view gives up its layout space
                // when the fade ends.
                stateByView[view] = AnimationState.NONE
                view.visibility = View.GONE
            }
            .start()
    }

    override fun expandCard(cardView: View) {
        if (stateByView[cardView] == AnimationState.ANIMATING_FULL) return
        // A pending delayed collapse is cancelled so that its end action cannot later set the
        // height back to WRAP_CONTENT over this MATCH_PARENT.
        if (stateByView[cardView] == AnimationState.ANIMATING_COLLAPSED) {
            cardView.animate().cancel()
            stateByView[cardView] = AnimationState.NONE
        }

        cardView.updateLayoutParams {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun fadeOutScrollView(scrollView: View, fadeOutDuration: Int, fadeInDuration: Int, fadeInDelay: Int, onFadeOutEnd: () -> Unit) {
        if (stateByView[scrollView] == AnimationState.ANIMATING_FULL) {
            return
        }
        // The state stays ANIMATING_FULL through both the fade-out and the fade-in, so repeat
        // calls are ignored until the view is opaque again.
        stateByView[scrollView] = AnimationState.ANIMATING_FULL
        scrollView.animate().cancel()
        scrollView.animate()
            .alpha(0f)
            .setStartDelay(0)
            .setDuration(fadeOutDuration.toLong())
            .withEndAction {
                // This runs while the view is transparent; for example, with fadeOutDuration 200,
                // fadeInDelay 100 and fadeInDuration 300, the view is back at full alpha about 600
                // ms after the call.
                resetPadding(scrollView)
                onFadeOutEnd()
                scrollView.animate()
                    .alpha(1f)
                    .setStartDelay(fadeInDelay.toLong())
                    .setDuration(fadeInDuration.toLong())
                    .withEndAction {
                        stateByView[scrollView] = AnimationState.NONE
                    }
                    .start()
            }
            .start()
    }

    override fun collapseCard(cardView: View, startDelay: Int) {
        // A card whose height is already WRAP_CONTENT counts as collapsed, so nothing is
        // scheduled.
        if (
            stateByView[cardView] == AnimationState.ANIMATING_COLLAPSED ||
            cardView.layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT
        ) {
            return
        }
        stateByView[cardView] = AnimationState.ANIMATING_COLLAPSED
        cardView.animate().cancel()
        // No property is animated and the duration is 0, so this only waits startDelay ms before
        // setting WRAP_CONTENT; for example, startDelay 250 keeps the card at its current height
        // for 250 ms.
        cardView.animate()
            .setStartDelay(startDelay.toLong())
            .setDuration(0)
            .withEndAction {
                stateByView[cardView] = AnimationState.NONE
                cardView.updateLayoutParams {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            .start()
    }

    /**
     * The list fills its parent, which takes the tab below the top bar, then padding is applied
     * as in applyCardPadding.
     */
    override fun expandListWithPadding(scrollView: View, listView: View, hasAds: Boolean) {
        listView.updateLayoutParams {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // In ConstraintLayout a height of 0 is a match constraint, so the scroll view stretches
        // between its constraints instead of wrapping.
        scrollView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topToBottom = R.id.topBar
            height = 0
            // The layout's constrained wrap_content left its match-constraint default at WRAP.
            matchConstraintDefaultHeight = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_SPREAD
        }
        applyCardPadding(scrollView, listView, hasAds)
    }

    override fun showViewImmediately(view: View) {
        if (stateByView[view] == AnimationState.ANIMATING_IN) {
            return
        }
        // Cancelling a running fade-out also skips its end action, so the view is not set to GONE
        // after being shown here.
        if (stateByView[view] == AnimationState.ANIMATING_OUT) {
            view.animate().cancel()
            stateByView[view] = AnimationState.NONE
        }
        view.visibility = View.VISIBLE
        view.alpha = 1f
    }

    override fun fadeInList(listView: View, duration: Int, startDelay: Int) {
        if (stateByView[listView] == AnimationState.ANIMATING_IN || listView.visibility == View.VISIBLE) {
            return
        }
        stateByView[listView] = AnimationState.ANIMATING_IN
        listView.animate().cancel()
        listView.visibility = View.VISIBLE
        // The list starts 100 px below its place and fully transparent, then slides up and fades
        // in together.
        listView.translationY = 100f
        listView.alpha = 0f
        listView.animate()
            .alpha(1f)
            .translationY(0f)
            .setDuration(duration.toLong())
            .setStartDelay(startDelay.toLong())
            .withEndAction {
                stateByView[listView] = AnimationState.NONE
            }
            .start()
    }

    override fun resetPadding(scrollView: View) {
        scrollView.setPadding(0, 0, 0, 0)
    }

    override fun fadeInView(view: View, duration: Long) {
        // A VISIBLE view fades in only while it is fading out; the cancel skips that fade's GONE
        // action, and alpha rises from wherever the fade-out had reached.
        if (stateByView[view] == AnimationState.ANIMATING_IN ||
            (view.visibility == View.VISIBLE && stateByView[view] != AnimationState.ANIMATING_OUT)) {
            return
        }
        stateByView[view] = AnimationState.ANIMATING_IN
        view.animate().cancel()
        view.animate()
            .alpha(1f)
            .setDuration(duration)
            .withStartAction {
                // A view left at alpha 0 by hideView becomes visible at alpha 0 and then fades up.
                view.visibility = View.VISIBLE
            }
            .withEndAction {
                stateByView[view] = AnimationState.NONE
            }
            .start()
    }

    override fun collapseListWithPadding(scrollView: View, listView: View, hasAds: Boolean) {
        listView.updateLayoutParams {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        scrollView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // This reverses expandListWithPadding, anchoring the scroll view back below
            // cards_top_guideline with a wrapped height.
            topToBottom = R.id.cards_top_guideline
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        applyCardPadding(scrollView, listView, hasAds)
    }

    override fun hideView(view: View) {
        // While a fade-out runs, the call is ignored and the fade-out's end action sets GONE
        // itself.
        if (stateByView[view] == AnimationState.ANIMATING_OUT) {
            return
        }
        view.visibility = View.GONE
        view.alpha = 0f
    }

    override fun makeInvisible(view: View) {
        // A running fade-out takes priority here and ends with GONE; otherwise INVISIBLE keeps the
        // view's layout space.
        if (stateByView[view] == AnimationState.ANIMATING_OUT) {
            return
        }
        view.visibility = View.INVISIBLE
        view.alpha = 0f
    }

    override fun wrapCardContent(cardView: View) {
        // The pending collapse will set the same WRAP_CONTENT height when its delay ends.
        if (stateByView[cardView] == AnimationState.ANIMATING_COLLAPSED) {
            return
        }
        cardView.updateLayoutParams {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    override fun collapseScrollView(
        scrollView: View,
        listView: View,
        hasAds: Boolean,
        fadeOutDuration: Int,
        fadeInDuration: Int,
        fadeInDelay: Int,
        onFadeOutEnd: () -> Unit
    ) {
        if (stateByView[scrollView] == AnimationState.ANIMATING_COLLAPSED) {
            return
        }
        // Only ANIMATING_COLLAPSED is checked, so a call during fadeOutScrollView cancels that
        // fade before its end action, and its onFadeOutEnd is not called.
        stateByView[scrollView] = AnimationState.ANIMATING_COLLAPSED
        scrollView.animate().cancel()
        scrollView.animate()
            .alpha(0f)
            .setStartDelay(0)
            .setDuration(fadeOutDuration.toLong())
            .withEndAction {
                // Same fade-out, delay and fade-in timing as fadeOutScrollView, but card padding
                // is applied where that method resets padding.
                applyCardPadding(scrollView, listView, hasAds)
                onFadeOutEnd()
                scrollView.animate()
                    .alpha(1f)
                    .setStartDelay(fadeInDelay.toLong())
                    .setDuration(fadeInDuration.toLong())
                    .withEndAction {
                        stateByView[scrollView] = AnimationState.NONE
                    }
                    .start()
            }
            .start()
    }

    override fun expandMainCard(mainCard: View) {
        // Unlike expandCard, this checks no state and cancels no pending collapseCard.
        mainCard.updateLayoutParams {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun applyCardPadding(scrollView: View, listView: View, hasAds: Boolean) {
        // The scroll view gets horizontal padding only. The list gets bottom padding equal to
        // dranenor_speedtest_ads_height when hasAds is true, otherwise 0.
        val padding = context.resources.getDimensionPixelSize(R.dimen.cards_scroll_view_padding)
        val bottomListPadding = if (hasAds) {
            context.resources.getDimensionPixelSize(R.dimen.dranenor_speedtest_ads_height)
        } else {
            0
        }

        scrollView.setPadding(padding, 0, padding, 0)
        listView.setPadding(0, 0, 0, bottomListPadding)
    }
}
