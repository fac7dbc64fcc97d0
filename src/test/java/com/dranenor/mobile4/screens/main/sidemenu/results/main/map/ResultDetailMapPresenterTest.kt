/*
 * Builds the map page's presenter over a local-only result chain: a data source on the speed test
 * database, then a repository and a manager. Every account, video, store and share collaborator is
 * a proxy that fails the test on any call. A saved result is loaded by guid, and the latest
 * emitted state is checked before and after markReady. A missing guid must give a ready state with
 * no route. The Rx io and main-thread schedulers are swapped for trampoline, so loading finishes
 * inside load().
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.map

import android.app.Application
import com.dranenor.mobile4.app.DeviceType
import com.dranenor.mobile4.app.data.RxDBShim
import com.dranenor.mobile4.app.data.accounts.results.AccountResultsDataSource
import com.dranenor.mobile4.app.data.accounts.results.DataStoreManager
import com.dranenor.mobile4.app.data.accounts.results.ResultsDataSource
import com.dranenor.mobile4.app.data.accounts.results.ResultsManagerImpl
import com.dranenor.mobile4.app.data.accounts.results.ResultsRepositoryImpl
import com.dranenor.mobile4.app.data.accounts.results.share.ShareResultsIntentFactory
import com.dranenor.speedtestengine.NetworkType
import com.dranenor.speedtestengine.SettingsDbShim
import com.dranenor.speedtestengine.SpeedTestDatabase
import com.dranenor.speedtestengine.SpeedTestDbShim
import com.dranenor.speedtestengine.SpeedTestResult
import com.dranenor.speedtestengine.videostore.ResultDao
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.Date

/**
 * The result map page's presenter over the app's local result store: a stored result gives the
 * two ends of the route (where the test ran, where its server is), shown once the map is ready.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResultDetailMapPresenterTest {

    /**
     * Returns a proxy that throws AssertionError on any call, so the test fails if the local path
     * ever reaches that collaborator.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw AssertionError("not on the local result path: ${m.name}")
        } as T

    private lateinit var presenter: ResultDetailMapPresenter
    private lateinit var shim: RxDBShim

    @Before
    fun setUp() {
        // Trampoline runs scheduled work on the calling thread, so each load has emitted its state
        // before the next assertion.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val app = RuntimeEnvironment.getApplication()
        // The database is opened before any shim is built and is closed in tearDown.
        SpeedTestDatabase.initialize(app)
        shim = RxDBShim(SpeedTestDbShim())
        val local = ResultsDataSource(shim, unused<ResultDao>(), SettingsDbShim(), DeviceType(app.resources))
        val repository = ResultsRepositoryImpl(unused<AccountResultsDataSource>(), local, DeviceType(app.resources), "device-1")
        val manager = ResultsManagerImpl(repository, unused<DataStoreManager>(), unused<ShareResultsIntentFactory>())
        presenter = ResultDetailMapModule().let { it.providesResultDetailMapPresenter(it.providesResultDetailMapInteractor(manager)) }
    }

    @After
    fun tearDown() {
        SpeedTestDatabase.close()
        // Resetting the plugins restores the default schedulers for later tests.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun storedResultGivesTheRouteAndTheMapShowsItOnceReady() {
        val saved = shim.saveSpeedTestResult(SpeedTestResult().apply {
            resultGuid = "guid-1"
            connectionType = NetworkType.Wifi
            serverHost = "Stand-in 1003"
            timestamp = Date(1_700_000_000_000)
            latitude = 47.61 // where the test ran
            longitude = -122.33
            serverLatitude = 45.52 // where its server is
            serverLongitude = -122.68
        }).blockingGet()
        // Saving returns the stored guid, which is the one load() takes below.
        assertEquals("guid-1", saved)
        // The TestObserver keeps every state emitted from here on; last() gives the newest.
        val states = presenter.stateSubject.test()

        presenter.load("guid-1")
        val route = UiResult(UiLocation(47.61, -122.33), UiLocation(45.52, -122.68))
        // Before markReady, the state already holds the route but reports the map as not ready.
        assertEquals(MapUiState(false, route), states.values().last())

        // Only the ready flag changes; the route from the load must be kept.
        presenter.markReady()
        assertEquals(MapUiState(true, route), states.values().last())
    }

    @Test
    fun missingResultLeavesNoRoute() {
        // Here markReady comes before subscribing and loading, so the ready flag must survive the
        // load of an unknown guid.
        presenter.markReady()
        val states = presenter.stateSubject.test()

        presenter.load("no-such-guid")

        assertEquals(MapUiState(true, null), states.values().last())
    }
}
