/*
 * Checks that DisplayStateSyncer copies DisplayLayout's reading of the app resources into the
 * layer's isTablet flag. The dispatchers are all unconfined, so syncDisplayState finishes before
 * the flag is read. The Config qualifiers on the test method select an 800dp-wide portrait screen.
 */
package com.dranenor.mobile4.screens.renderablelayer

import androidx.test.core.app.ApplicationProvider
import android.app.Application
import com.dranenor.mobile4.app.data.DispatcherProvider
import com.dranenor.mobile4.screens.DisplayLayout
import com.dranenor.mobile4.screens.main.RSApp
import com.dranenor.mobile4.screens.main.RenderableLayerImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The screen's layout reaches the app-wide state: a large tablet layout marks RSApp as a tablet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DisplayStateSyncerTest {

    /**
     * Unconfined dispatchers run the sync on the calling thread until it first suspends.
     */
    private object Immediate : DispatcherProvider {
        override val main: CoroutineDispatcher = Dispatchers.Unconfined
        override val io: CoroutineDispatcher = Dispatchers.Unconfined
        override val default: CoroutineDispatcher = Dispatchers.Unconfined
    }

    /**
     * Builds a fresh layer on each call and reads isTablet from a copy of the state after syncing,
     * so the result depends only on the qualifiers of the calling test.
     */
    private fun syncedTabletFlag(): Boolean {
        val layer = RenderableLayerImpl(RSApp())
        val resources = ApplicationProvider.getApplicationContext<Application>().resources
        DisplayStateSyncer(layer, DisplayLayout(resources), Immediate).syncDisplayState()
        return layer.prepareStateForUpdate().isTablet
    }

    @Test
    @Config(qualifiers = "sw800dp-w800dp-h1280dp-port")
    fun aLargeTabletLayoutMarksTheAppStateAsTablet() {
        // With sw800dp qualifiers the synced flag must be true.
        assertEquals(true, syncedTabletFlag())
    }
}
