/*
 * Exercises the card animation coordinator through its interface in two tests. The first applies
 * the card padding with and without ads on one list. The second races a fade-out against a
 * fade-in, and then against an immediate show, advancing the main looper past each 300 ms
 * animation. The view must end VISIBLE both times.
 */
package com.dranenor.mobile4.screens.main.maininternet.animationcoordinator

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.syrario.android.speedtest.china.R
import java.time.Duration

/** The speed-test tab's card list: room for the banner ad only with ads, and a view shown during its fade-out stays shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardAnimationCoordinatorTest {

    @Test
    fun cardListPaddingLeavesRoomForTheAdOnlyWithAds() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Typed as the interface so the test uses only what callers of AnimationCoordinator can
        // reach.
        val coordinator: AnimationCoordinator = CardAnimationCoordinator(context)
        val scrollView = FrameLayout(context)
        val list = FrameLayout(context)
        // The expected padding is read from the dimension resource, so the test follows its value.
        val adHeight = context.resources.getDimensionPixelSize(R.dimen.dranenor_speedtest_ads_height)

        coordinator.applyCardPadding(scrollView, list, true)
        assertEquals(adHeight, list.paddingBottom)
        // The same list goes from adHeight back to 0, so the call sets the bottom padding rather
        // than adding to it.
        coordinator.applyCardPadding(scrollView, list, false)
        assertEquals(0, list.paddingBottom)
    }

    @Test
    fun aViewShownWhileItFadesOutEndsVisible() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val coordinator: AnimationCoordinator = CardAnimationCoordinator(activity)
        val view = FrameLayout(activity)
        // Attached to a window so the animations run on the main looper.
        activity.setContentView(view)

        // Both fades start before either ends, so the fade-out's end arrives after the fade-in has
        // begun.
        coordinator.fadeOutView(view, 300)
        coordinator.fadeInView(view, 300)
        // One second of looper time is more than either 300 ms animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, view.visibility)

        coordinator.fadeOutView(view, 300)
        // An immediate show must also outlast the end of the fade-out already running.
        coordinator.showViewImmediately(view)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, view.visibility)
    }
}
