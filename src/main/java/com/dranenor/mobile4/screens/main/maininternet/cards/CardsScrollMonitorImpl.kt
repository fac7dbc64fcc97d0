/*
 * Turns scroll changes of one ScrollView into two streams: a scroll-percent state and per-card
 * visible or hidden events. attach installs a listener that updates the percent when scrolling
 * down and then runs updateVisibilityStates. That method compares each tagged card fragment's
 * visibility with a per-id map and emits only the changes. reset clears the map and pushes reset
 * events, and detach removes the listener.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards

import android.graphics.Rect
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.dranenor.commoncardsframework.mainview.CardType
import com.dranenor.mobile4.screens.main.internet.InternetFragment
import com.dranenor.mobile4.screens.main.maininternet.cards.fragments.CompareResultsCardFragment
import com.dranenor.mobile4.screens.main.maininternet.cards.fragments.SurveyCardFragment
import com.dranenor.mobile4.screens.main.maininternet.cards.fragments.WebViewCardFragment
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class CardsScrollMonitorImpl : CardsScrollMonitor {
    private var scrollView: ScrollView? = null

    /**
     * The buffer keeps every card's event of one pass for a slower collector; a later collector
     * gets the latest one.
     */
    private val visibilityEventSubject = MutableSharedFlow<CardVisibilityEvent>(replay = 1, extraBufferCapacity = 64)
        .apply { tryEmit(CardVisibilityEvent.ResetVisibility) }
    /**
     * Keeps only the latest scroll event, starting at ScrollReset, so a new collector at once
     * receives the current value.
     */
    private val scrollPercentSubject = MutableStateFlow<ScrollEvent>(ScrollEvent.ScrollReset)

    /**
     * Maps each card id (the fragment tag) to whether it was last reported visible. A missing id
     * counts as hidden.
     */
    private var visibilityState = AtomicReference(mutableMapOf<String, Boolean>())

    override fun attach(
        scrollView: ScrollView,
        fragmentManager: FragmentManager,
        cardHolder: ConstraintLayout
    ) {
        this.scrollView = scrollView

        this.scrollView?.setOnScrollChangeListener { view, _, dy, _, oldDy ->
            if (oldDy < dy) {
                // This is the fraction of the scrollable range. For example, dy 300 with a 1300px
                // card holder in a 700px view gives 300 / 600 = 0.5.
                val scrollPercentage = dy.toFloat() / (cardHolder.height - view.height)
                scrollPercentSubject.value = ScrollEvent.ScrollPercentChanged(scrollPercentage)
            }

            // Runs on every scroll change, up or down, unlike the percent update above.
            updateVisibilityStates(scrollView, fragmentManager)
        }
    }

    override fun detach() {
        scrollView?.setOnScrollChangeListener(null)
        scrollView = null
    }

    override fun observeScrollPercent(): Flow<ScrollEvent> {
        return scrollPercentSubject
    }

    override fun observeVisibilityEvents(): Flow<CardVisibilityEvent> {
        // Each collector drops consecutive equal events. Because the events are data classes or a
        // singleton, a repeated reset, or a repeated CardVisible for the same id and type, reaches
        // collectors once.
        return visibilityEventSubject.distinctUntilChanged { old, new -> old == new }
    }

    override fun reset() {
        // A fresh map makes every card count as hidden, so the next visibility pass emits
        // CardVisible for each card on screen.
        visibilityState.set(mutableMapOf())
        scrollPercentSubject.value = ScrollEvent.ScrollReset
        visibilityEventSubject.tryEmit(CardVisibilityEvent.ResetVisibility)
    }

    override fun updateVisibilityStates(scrollView: ScrollView, fragmentManager: FragmentManager) {
        val scrollBounds = Rect()

        this.scrollView?.getHitRect(scrollBounds)

        fragmentManager.fragments.forEach { fragment ->
            fragment.view?.let { view ->
                val isVisible = view.getLocalVisibleRect(scrollBounds)
                val cardId = fragment.tag?: ""

                val cardType = when (fragment) {
                    is WebViewCardFragment -> CardType.Webview("")
                    is SurveyCardFragment -> CardType.Survey
                    is CompareResultsCardFragment -> CardType.CompareResults
                    is InternetFragment -> CardType.Speedtest
                    else -> null
                }

                if (cardId == "" || cardType == null) return@let

                // Only changes are emitted: a card that stays visible or stays hidden produces no
                // event.
                val isPreviouslyVisible = visibilityState.get()[cardId] ?: false
                if (isVisible && !isPreviouslyVisible) {
                    visibilityState.get()[cardId] = true
                    visibilityEventSubject.tryEmit(CardVisibilityEvent.CardVisible(cardId, cardType))
                } else if (!isVisible && isPreviouslyVisible) {
                    visibilityState.get()[cardId] = false
                    visibilityEventSubject.tryEmit(CardVisibilityEvent.CardHidden(cardId, cardType))
                }
            }
        }
    }
}
