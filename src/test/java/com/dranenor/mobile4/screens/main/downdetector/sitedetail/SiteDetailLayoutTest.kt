package com.dranenor.mobile4.screens.main.downdetector.sitedetail

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.syrario.android.speedtest.databinding.FragmentSiteDetailBinding
import org.syrario.android.speedtest.databinding.ProgressIndicatorBinding

/**
 * The site detail page's layout binds whole, and the sections SiteDetailFragment hides without a
 * transition sit in a parent that animates layout changes (its hideWithoutTransition needs one).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SiteDetailLayoutTest {

    @Test
    fun pageBindsWithAnimatedSectionsAndReportShares() {
        val context = ContextThemeWrapper(
            ApplicationProvider.getApplicationContext<Application>(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light,
        )
        val binding = FragmentSiteDetailBinding.inflate(LayoutInflater.from(context), null, false)

        assertNotNull((binding.mapSection.root.parent as ViewGroup).layoutTransition)
        assertNotNull((binding.reportTypeSection.root.parent as ViewGroup).layoutTransition)

        binding.reportTypeSection.firstIndicator.setProgress(60, "Login")
        val share = ProgressIndicatorBinding.bind(binding.reportTypeSection.firstIndicator.getChildAt(0))
        assertEquals("60%", share.progressPercent.text.toString())
        assertEquals(60, share.progressIndicator.progress)
    }
}
