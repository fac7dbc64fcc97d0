package com.dranenor.mobile4.screens.main.maininternet.cards

import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.flow.Flow

/**
 * Tracks the vertical scroll position of the cards scroll view and the visibility
 * of the card fragments it contains.
 */
interface CardsScrollMonitor {
    /**
     * Starts listening to scroll changes of [scrollView]. The height of [cardHolder] is used
     * to compute the scroll percent.
     */
    fun attach(scrollView: ScrollView, fragmentManager: FragmentManager, cardHolder: ConstraintLayout)

    /**
     * Removes the scroll listener set by attach and drops the scroll view, so scrolling no longer
     * updates percent or visibility.
     */
    fun detach()

    /**
     * Emits the scroll percent of the scrollable height whenever the view is scrolled down.
     */
    fun observeScrollPercent(): Flow<ScrollEvent>

    /**
     * Emits events for cards that become visible/hidden as the scroll view scrolls.
     */
    fun observeVisibilityEvents(): Flow<CardVisibilityEvent>

    /**
     * Clears the tracked card visibility and posts reset events for scroll and visibility.
     */
    fun reset()

    /**
     * Checks the visibility of all tagged card fragments and emits an event for each card
     * whose visibility changed.
     */
    fun updateVisibilityStates(scrollView: ScrollView, fragmentManager: FragmentManager)
}
