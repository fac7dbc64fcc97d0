/*
 * Binds a ProviderResultsView to a loaded download page of two providers and then checks it. The
 * checks cover the listed names, the subtitle and which rows respond to clicks. The view is then
 * measured, laid out and drawn onto a bitmap so that its chart code runs for real.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards.views

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.View.MeasureSpec
import android.widget.LinearLayout
import android.widget.TextView
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.dranenor.commoncardsframework.compareResults.CompareResultsType
import com.dranenor.commoncardsframework.compareResults.ProviderInfo
import com.dranenor.commoncardsframework.compareResults.ProvidersViewState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.syrario.android.speedtest.china.R

/**
 * A compare-results chart page: its providers are listed by name, only a provider with an offer
 * page jumps to it, and the page with its bar charts draws.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProviderResultsViewTest {
    @Test
    fun loadedProvidersAreListedAndOnlyThoseWithAnOfferJump() {
        // The view is inflated in the app theme so its themed attributes resolve.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)
        val view = ProviderResultsView(context)
        val jumps = mutableListOf<Int>()
        // The last argument is the page a provider's row jumps to. -1 marks a provider without
        // one, as the clicks below show.
        val providers = listOf(ProviderInfo(7, "Fast Net", 180f, 3), ProviderInfo(9, "Slow Co", 40f, -1))

        // 1000f is the scale shared by the provider bars and the user's result. The callback
        // records each page index it is given.
        view.bindPageType(CompareResultsType.DOWNLOAD, ProvidersViewState.ProvidersLoaded(providers, "/us/ny", "Albany"), 1000f) { jumps += it }
        view.showUserResult(95f, 1000f)

        val names = view.requireViewById<LinearLayout>(R.id.isp_names_layout)
        assertEquals(2, names.childCount)
        assertEquals("Providers in Albany", view.requireViewById<TextView>(R.id.providers_subtitle).text.toString())
        // Both rows are clicked, but only the first records a jump (page 3). The second row has no
        // listener at all.
        names.getChildAt(0).requireViewById<View>(R.id.providerLayout).performClick()
        names.getChildAt(1).requireViewById<View>(R.id.providerLayout).performClick()
        assertEquals(listOf(3), jumps)
        assertFalse(names.getChildAt(1).requireViewById<View>(R.id.providerLayout).hasOnClickListeners())

        // An exact 1080×900 measure and layout, then a draw onto an ARGB_8888 bitmap, run the
        // chart's drawing code.
        view.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(900, MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 900)
        view.draw(Canvas(Bitmap.createBitmap(1080, 900, Bitmap.Config.ARGB_8888)))
        assertEquals(View.VISIBLE, view.requireViewById<View>(R.id.isp_result_chart).visibility)
    }
}
