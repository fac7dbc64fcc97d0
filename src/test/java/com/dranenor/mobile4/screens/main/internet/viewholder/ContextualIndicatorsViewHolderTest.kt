/*
 * Inflates the contextual indicators layout into a started activity. The root is registered with a
 * view scope that always reports started, and the holder is built with analytics that do nothing.
 * The test waits for every item's dots animation to load, then shows a result with four
 * classifications. It advances the main looper ten seconds so every step of the transition runs.
 * Finally it reads each item's accessibility description and dot alpha. The registry factory is
 * static state, so the test swaps it in and puts it back after each test.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.dranenor.mobile4.screens.main.CIClassification
import com.dranenor.mobile4.screens.main.RSContextualIndicator
import com.dranenor.mobile4.screens.main.internet.dialog.SpeedtestBlurbViewHolder
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CardsAnalytics
import com.dranenor.func.ContextFunction
import com.dranenor.view.viewscope.ScopeObserver
import com.dranenor.view.viewscope.ViewScope2
import com.dranenor.view.viewscope.ViewScopeRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.syrario.android.speedtest.china.R
import java.time.Duration

/** After a test the indicator row shows each item's score in turn: web, gaming, streaming, then video chat. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContextualIndicatorsViewHolderTest {
    /**
     * Saved when the test instance is created, so restoreRegistry can put it back.
     */
    private val defaultFactory = ViewScopeRegistry.factory

    @After
    fun restoreRegistry() {
        // Without this, later tests in the same process would keep getting this test's registry.
        ViewScopeRegistry.factory = defaultFactory
    }

    @Test
    fun finishedTestScoresReachEveryItemInTurn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = FrameLayout(activity)
        activity.setContentView(root)
        LayoutInflater.from(activity).inflate(R.layout.contextual_indicators_holder, root, true)
        val registry = ViewScopeRegistry()
        // Any context then resolves to the registry built here, so the holder finds the scope
        // registered below.
        ViewScopeRegistry.factory = ContextFunction { registry }
        // The scope ignores listeners and always reports STARTED, so the holder treats the view as
        // started without a real lifecycle.
        registry.register(root, object : ViewScope2 {
            override fun addListener(observer: ScopeObserver) {}
            override fun removeListener(observer: ScopeObserver) {}
            override fun getState() = ViewScope2.STATE_STARTED
        })
        // Every callback is a no-op; the test checks only view state.
        val analytics = object : CardsAnalytics {
            override fun tapDownloadIndicator() {}
            override fun tapUploadIndicator() {}
            override fun tapPingIndicator() {}
            override fun tapBrowsingIndicator() {}
            override fun tapGamingIndicator() {}
            override fun tapStreamingIndicator() {}
            override fun tapVideoCallingIndicator() {}
            override fun sendScroll90PercentEvent() {}
        }
        // The blurb holder is built over the same root.
        val holder = ContextualIndicatorsViewHolder(activity, root, activity.resources,
            SpeedtestBlurbViewHolder(activity, root, activity.resources), analytics)
        // The order matches the classifications passed below: FIVE goes to web, TWO to gaming,
        // THREE to streaming and ONE to video chat.
        val items = listOf(R.id.web_browsing_item, R.id.online_gaming_item, R.id.video_streaming_item, R.id.video_chat_item)
            .map { root.findViewById<View>(it)!! }
        // The score dots' animation loads off the main thread.
        val deadline = System.currentTimeMillis() + 10_000
        // Each round idles the main looper for 50 ms of virtual time. If ten real seconds pass
        // first, the loop simply ends and the assertions below fail.
        while (items.any { it.findViewById<LottieAnimationView>(R.id.dots)!!.composition == null }
            && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }

        // Each classification becomes that item's score out of 5, for example FIVE gives "Score 5
        // of 5".
        holder.showContextualIndicatorsTransition(RSContextualIndicator(true, CIClassification.FIVE,
            CIClassification.TWO, CIClassification.THREE, CIClassification.ONE))
        // Ten seconds of virtual time lets every delayed step of the per-item transition run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

        // Each description joins the item's name with its score, in the order of the list above.
        assertEquals(listOf("Web browsing Score 5 of 5", "Online gaming Score 2 of 5",
            "Video streaming Score 3 of 5", "Video chat Score 1 of 5"),
            items.map { it.createAccessibilityNodeInfo().contentDescription.toString() })
        // Full alpha on every dots view shows that each item's reveal finished.
        assertEquals(listOf(1f, 1f, 1f, 1f), items.map { it.findViewById<View>(R.id.dots)!!.alpha })
    }
}
