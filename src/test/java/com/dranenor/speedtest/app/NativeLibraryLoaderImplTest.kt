package com.dranenor.speedtest.app

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dranenor.speedtestengine.SettingsDb
import com.dranenor.speedtestengine.SettingsDbShim
import com.dranenor.speedtestengine.StaticSettingsDb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The native library load at start, as the app graph builds the loader. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NativeLibraryLoaderImplTest {

    private fun settings(): SettingsDb {
        StaticSettingsDb.setContext(ApplicationProvider.getApplicationContext())
        return SettingsDbShim()
    }

    /** The load runs on a background task; its result comes back through the main looper. */
    private fun finishLoad(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun loadsOnceAndTellsEveryCallerOnTheMainThread() {
        val loader = NativeLibraryLoaderImpl(ApplicationProvider.getApplicationContext(), settings())
        val heard = mutableListOf<Boolean>()
        loader.requestLoadedNotice { heard += it.isLoadSuccess && Looper.myLooper() == Looper.getMainLooper() }
        assertFalse(loader.isLoadSuccess)

        loader.loadLibraries()
        loader.loadLibraries()
        finishLoad { heard.isNotEmpty() }
        assertTrue(loader.isLoadSuccess)
        assertEquals(listOf(true), heard)

        // A caller asking after the load is still told, later, never on its own stack.
        loader.requestLoadedNotice { heard += it.isLoadSuccess }
        assertEquals(1, heard.size)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(true, true), heard)
    }

    @Test
    fun aFailedLoadIsReportedToo() {
        val loader = object : NativeLibraryLoaderImpl(ApplicationProvider.getApplicationContext(), settings()) {
            override fun createLoaderAlgo() = object : LoaderAlgo(ApplicationProvider.getApplicationContext(), settings()) {
                // Neither the system nor the workaround could load a library.
                override fun loadLibraries() = false
            }
        }
        var told = false
        loader.requestLoadedNotice { told = true }
        loader.loadLibraries()
        finishLoad { told }
        assertTrue(told)
        assertFalse(loader.isLoadSuccess)
    }
}
