/*
 * Tracks which card fragments are on screen in a scroll view and publishes the results through two
 * StateFlows. attach installs a scroll listener, and detach removes it. On each scroll change the
 * listener may publish a scroll fraction, then it re-checks every fragment's visibility. reset
 * clears what has been seen and puts both flows back to their reset values.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards

import android.graphics.Rect
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.dranenor.commoncardsframework.mainview.CardType
import com.dranenor.mobile4.screens.main.internet.InternetFragment
import com.dranenor.mobile4.screens.main.maininternet.cards.fragments.CompareResultsCardFragment
import com.dranenor.mobile4.screens.main.maininternet.cards.fragments.MoreCardFragment
import com.dranenor.mobile4.screens.main.maininternet.cards.fragments.SurveyCardFragment
import com.dranenor.mobile4.screens.main.maininternet.cards.fragments.WebViewCardFragment
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class CardVisibilityTracker : CardsScrollMonitor {

    private var scrollView: ScrollView? = null

    /**
     * A StateFlow keeps only its latest value, so when one pass emits several events a slow
     * collector may see just the last one.
     */
    private val cardState = MutableStateFlow<CardVisibilityEvent>(CardVisibilityEvent.ResetVisibility)
    private val scrollProgress = MutableStateFlow<ScrollEvent>(ScrollEvent.ScrollReset)
    /**
     * Maps a fragment tag to whether that card was last seen visible; the map is changed in place,
     * and reset swaps in a new one.
     */
    private val visibilityMap = AtomicReference<MutableMap<String, Boolean>>(mutableMapOf())

    private fun statesEqual(a: CardVisibilityEvent, b: CardVisibilityEvent): Boolean =
        a == b

    override fun detach() {
        scrollView?.setOnScrollChangeListener(null)
        scrollView = null
    }

    override fun observeScrollPercent(): Flow<ScrollEvent> = scrollProgress

    override fun updateVisibilityStates(scrollView: ScrollView, fragmentManager: FragmentManager) {

        val scrollBounds = Rect()
        this.scrollView?.getHitRect(scrollBounds)

        // getLocalVisibleRect overwrites scrollBounds and returns true when any part of the
        // fragment's view is on screen.
        fragmentManager.fragments.forEach { fragment ->
            fragment.view?.let { view ->
                val isVisible = view.getLocalVisibleRect(scrollBounds)
                val id = fragment.tag ?: ""
                // Every webview card gets CardType.Webview with an empty url, and fragments of any
                // other class get null and are skipped.
                val type = when (fragment) {
                    is WebViewCardFragment -> CardType.Webview("")
                    is SurveyCardFragment -> CardType.Survey
                    is CompareResultsCardFragment -> CardType.CompareResults
                    is InternetFragment -> CardType.Speedtest
                    is MoreCardFragment -> CardType.TopOutages
                    else -> null
                }
                if (id != "" && type != null) {
                    val current = visibilityMap.get()
                    val wasVisible = current[id] ?: false
                    // A visible card emits CardVisible on each pass, and equal repeats are
                    // dropped; CardHidden is emitted only on a change from visible to hidden, so a
                    // card that was never seen visible is never reported hidden.
                    when {
                        isVisible -> {
                            current[id] = true
                            cardState.value = CardVisibilityEvent.CardVisible(id, type)
                        }
                        !isVisible && wasVisible -> {
                            current[id] = false
                            cardState.value = CardVisibilityEvent.CardHidden(id, type)
                        }
                    }
                }
            }
        }
    }

    override fun observeVisibilityEvents(): Flow<CardVisibilityEvent> =
        cardState.distinctUntilChanged(::statesEqual)

    override fun attach(
        scrollView: ScrollView,
        fragmentManager: FragmentManager,
        cardHolder: ConstraintLayout
    ) {
        this.scrollView = scrollView
        scrollView?.setOnScrollChangeListener { view, _, scrollY, _, oldScrollY ->

            if (oldScrollY < scrollY) {
                // The fraction is published only when scrolling down; for example, a cardHolder
                // 2000 px tall, a view 800 px tall and scrollY 600 give 600 / 1200 = 0.5.
                val scrollPercent = scrollY.toFloat() / (cardHolder.height - view.height)
                scrollProgress.value = ScrollEvent.ScrollPercentChanged(scrollPercent)
            }
            updateVisibilityStates(scrollView, fragmentManager)
        }
    }

    /**
     * With the map emptied, every card counts as not yet seen.
     */
    override fun reset() {
        visibilityMap.set(mutableMapOf())
        scrollProgress.value = ScrollEvent.ScrollReset
        cardState.value = CardVisibilityEvent.ResetVisibility
    }
}
