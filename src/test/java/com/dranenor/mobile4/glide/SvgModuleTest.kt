package com.dranenor.mobile4.glide

import android.app.Application
import android.graphics.drawable.PictureDrawable
import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.Glide
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * A site logo in SVG loads as a PictureDrawable, as SiteDetailFragment asks Glide for it: Glide finds
 * the app's module and decodes through SvgDecoder and SvgDrawableTranscoder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SvgModuleTest {

    @Test
    fun svgLogoLoadsAsPictureDrawable() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val logo = File(context.cacheDir, "logo.svg")
        logo.writeText(
            "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"40\" height=\"20\">" +
                "<rect width=\"40\" height=\"20\" fill=\"#336699\"/></svg>"
        )
        var loaded: Any? = null
        val worker = Thread {
            loaded = Glide.with(context).`as`(PictureDrawable::class.java).load(logo).submit()
                .get(10, TimeUnit.SECONDS)
        }
        worker.start()
        worker.join()
        assertTrue(loaded is PictureDrawable)
    }
}
