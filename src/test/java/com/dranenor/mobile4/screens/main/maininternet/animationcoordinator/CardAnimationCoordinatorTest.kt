package com.dranenor.mobile4.screens.main.maininternet.animationcoordinator

import android.app.Application
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.syrario.android.speedtest.china.R

/** The speed-test tab's card list keeps room for the banner ad only while ads are shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardAnimationCoordinatorTest {

    @Test
    fun cardListPaddingLeavesRoomForTheAdOnlyWithAds() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val coordinator: AnimationCoordinator = CardAnimationCoordinator(context)
        val scrollView = FrameLayout(context)
        val list = FrameLayout(context)
        val adHeight = context.resources.getDimensionPixelSize(R.dimen.dranenor_speedtest_ads_height)

        coordinator.applyCardPadding(scrollView, list, true)
        assertEquals(adHeight, list.paddingBottom)
        coordinator.applyCardPadding(scrollView, list, false)
        assertEquals(0, list.paddingBottom)
    }
}
