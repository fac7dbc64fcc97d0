package com.dranenor.speedtest.video

import android.app.Application
import com.dranenor.framework.IHandler
import com.dranenor.speedtest.app.AppConfigurationHandler
import com.dranenor.speedtest.videosdk.core.Result2
import com.dranenor.speedtest.videosdk.core.config.ConfigResolver
import com.dranenor.speedtest.videosdk.core.config.VideoTestConfig
import com.dranenor.speedtestengine.ConfigurationManager
import com.dranenor.speedtestengine.ConfigurationProvider
import com.dranenor.speedtestengine.StandInServer
import com.dranenor.speedtestengine.settings.SettingsXmlHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import java.lang.reflect.Proxy
import java.net.URL
import org.xml.sax.InputSource

/**
 * The video test's config as the app graph builds it (VideoConfigProviderImpl over the config
 * handler): the video section of the speed-test config is parsed and handed to the test at once,
 * published to watchers, and the autoplay flag follows the handler.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoConfigProviderTest {

    private val direct = object : IHandler {
        override fun post(r: Runnable) = r.run()
        override fun postDelayed(r: Runnable, delayMillis: Long): Boolean { r.run(); return true }
        override fun removeCallbacks(r: Runnable) = Unit
    }

    @Test
    fun deliveredVideoConfigIsHandedToTheTestAndAutoplayFollows() {
        // The video section is the text of the config document's <video> element.
        val json = StandInServer.start().use { server ->
            URL(server.url("/api/android/config.php")).openStream().use { input ->
                SettingsXmlHandler().apply { parse(InputSource(input)) }.takeConfig().ipAddress
            }
        }
        val handler = AppConfigurationHandler(direct).apply { setRequestIdToHonor(3) }
        // The refetch gate is never asked here: a delivered config needs no fetch.
        val gate = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConfigurationProvider.ConfigRefetchSentinel::class.java)) { _, m, _ ->
            if (m.returnType == Boolean::class.javaPrimitiveType) false else null
        } as ConfigurationProvider.ConfigRefetchSentinel
        val manager = ConfigurationManager(null, null, null, null, handler, null, null, gate, null)
        val provider = VideoConfigProviderImpl(manager)
        provider.initialize(handler)
        assertEquals(false, provider.observeVideoTabAutoplayEnabled().value)

        handler.onVideoConfiguration(json, 3)
        handler.onVideoTabAutoplayConfiguration(true, 3)
        assertEquals(VideoTestConfig.fromJson(json), provider.observeConfig().value)
        assertTrue(provider.observeVideoTabAutoplayEnabled().value!!)

        val got = mutableListOf<Result2<*, *>>()
        provider.provideConfig(ConfigResolver { got += it })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Result2.Success<Any, VideoTestConfig>(VideoTestConfig.fromJson(json))), got)
    }
}
