/*
 * Drives VideoResultDetailsPresenterImpl through its real interactor, results manager and
 * repository, all reading from an in-memory Room ResultDatabase. Every collaborator off that path
 * is a dynamic proxy that fails the test when any of its methods is called. setUp builds this
 * chain and moves Rx io work onto the trampoline, so database reads finish on the test thread.
 * render must be called before onReady: it subscribes to the presenter's state stream and returns
 * a reader that drains the main looper and then takes the newest state. Share states reach the
 * presenter from a BehaviorSubject that the tests push into, through a proxy share manager.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video.details

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.room.Room
import com.dranenor.mobile4.app.DeviceType
import com.dranenor.mobile4.app.data.RxDBShim
import com.dranenor.mobile4.app.data.accounts.results.AccountResultsDataSource
import com.dranenor.mobile4.app.data.accounts.results.DataStoreManager
import com.dranenor.mobile4.app.data.accounts.results.ResultsDataSource
import com.dranenor.mobile4.app.data.accounts.results.ResultsManagerImpl
import com.dranenor.mobile4.app.data.accounts.results.ResultsRepositoryImpl
import com.dranenor.mobile4.app.data.accounts.results.share.ShareResultsIntentFactory
import com.dranenor.mobile4.screens.main.video.VideoRendition
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManagerImpl
import com.dranenor.speedtest.video.ShareIntentState
import com.dranenor.speedtest.video.VideoResultShareIntentManager
import com.dranenor.speedtest.video.VideoShareData
import com.dranenor.speedtest.video.VideoShareResult
import com.dranenor.speedtestengine.SettingsDbShim
import com.dranenor.speedtestengine.SpeedTestDbShim
import com.dranenor.speedtestengine.videostore.Result
import com.dranenor.speedtestengine.videostore.ResultDatabase
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.Date

/**
 * The video result details page's presenter over the app's video result store: a stored video
 * result fills the page's state, and the share state of that result (not of others) follows the
 * share manager.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoResultDetailsPresenterTest {

    /**
     * Builds a JDK dynamic proxy for interface T whose every method throws an AssertionError
     * naming that method, so any use of this dependency fails the test. T must be an interface,
     * because Proxy can only implement interfaces. reified makes T::class readable at runtime.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw AssertionError("not on the video details path: ${m.name}")
        } as T

    private lateinit var db: ResultDatabase
    /**
     * Seeded with an empty VideoShareData, so a subscriber gets a value straight away.
     * BehaviorSubject replays only the latest value to each new subscriber, so each onNext below
     * replaces the share map as a whole.
     */
    private val shareStates = BehaviorSubject.createDefault(VideoShareData())
    private lateinit var presenter: VideoResultDetailsPresenterImpl

    @Before
    fun setUp() {
        // Sends work scheduled on Schedulers.io() to the trampoline, which runs it on the calling
        // thread. tearDown undoes this with RxJavaPlugins.reset.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val app = RuntimeEnvironment.getApplication()
        // Main-thread queries are allowed and the query executor runs each task inline, so Room
        // reads complete synchronously inside the test.
        db = Room.inMemoryDatabaseBuilder(app, ResultDatabase::class.java).allowMainThreadQueries()
            .setQueryExecutor { it.run() }.build()
        val local = ResultsDataSource(RxDBShim(SpeedTestDbShim()), db.resultDao(), SettingsDbShim(), DeviceType(app.resources))
        // The account-side data source is a failing proxy. A details load that reached it would
        // fail the test, so both tests also show that only the local source is read.
        val repository = ResultsRepositoryImpl(unused<AccountResultsDataSource>(), local, DeviceType(app.resources), "device-1")
        // Answers only observeVideoResultShareState, with shareStates. Any other method fails the
        // test.
        val shareManager = Proxy.newProxyInstance(VideoResultShareIntentManager::class.java.classLoader,
            arrayOf(VideoResultShareIntentManager::class.java)) { _, m, _ ->
            if (m.name == "observeVideoResultShareState") shareStates as Observable<VideoShareData>
            else throw AssertionError("not on the video details path: ${m.name}")
        } as VideoResultShareIntentManager
        val interactor = VideoResultDetailsInteractorImpl(
            ResultsManagerImpl(repository, unused<DataStoreManager>(), unused<ShareResultsIntentFactory>()),
            SideMenuAnalyticsManagerImpl(),
            shareManager
        )
        presenter = VideoResultDetailsPresenterImpl(interactor)
    }

    @After
    fun tearDown() {
        db.close()
        RxJavaPlugins.reset()
    }

    /**
     * observeForever subscribes with no lifecycle and keeps every state in order. Updates posted
     * to the main looper arrive only when it is idled, so the reader idles it before reading.
     * last() throws on an empty list, so the reader must not be called before the first state is
     * posted.
     */
    private fun render(): () -> VideoResultDetailsUiState {
        val states = mutableListOf<VideoResultDetailsUiState>()
        presenter.stateStream().observeForever { states += it }
        return {
            shadowOf(Looper.getMainLooper()).idle()
            states.last()
        }
    }

    @Test
    fun storedVideoResultFillsTheDetails() {
        // A fully populated row, so each field of the expected state can be checked against its
        // stored source.
        db.resultDao().insert(Result("video-1", timestamp = 1_700_000_000_000, provider = "Example ISP", connType = 1,
            isSpeedtestVpn = true, latitude = 47.61, longitude = -122.33, loadTimeMs = 420, maxResolution = "1080p",
            bufferingPct = 2.5f, internalIp = "10.0.0.2", externalIp = "192.0.2.10", ssid = "Home"))
        val latest = render()
        // Before onReady nothing has been read yet, so the page reports it is loading.
        assertEquals(true, latest().isLoading)

        presenter.onReady("video-1")

        // The stored "1080p" comes back as VideoRendition.FullHighDefinition and the float 2.5
        // comes back as the integer 2. shareUiState stays null because the seeded share map has no
        // entry for this guid.
        assertEquals(VideoResultDetailsUiState(isLoading = false, guid = "video-1", date = Date(1_700_000_000_000),
            rendition = VideoRendition.FullHighDefinition, loadTime = 420, buffering = 2, provider = "Example ISP",
            connectionType = 1, isSpeedtestVpn = true, ssid = "Home", latitude = 47.61, longitude = -122.33,
            internalIp = "10.0.0.2", externalIp = "192.0.2.10", shareUiState = null), latest())
    }

    @Test
    fun shareStateOfThisResultFollowsTheShareManager() {
        // Only the guid and timestamp are set; this test reads nothing but the share state and the
        // guid.
        db.resultDao().insert(Result("video-1", timestamp = 1_700_000_000_000))
        val latest = render()
        presenter.onReady("video-1")

        // The entry belongs to another guid, so this result's share state stays null.
        shareStates.onNext(VideoShareData(mapOf("video-2" to VideoShareResult(ShareIntentState.INTENT_CREATING))))
        assertNull(latest().shareUiState)

        // INTENT_CREATING turns into loading shown, with no intent and no error.
        shareStates.onNext(VideoShareData(mapOf("video-1" to VideoShareResult(ShareIntentState.INTENT_CREATING))))
        assertEquals(ShareUiState(shareIntent = null, showLoading = true, showError = false), latest().shareUiState)

        val intent = Intent(Intent.ACTION_SEND)
        // INTENT_CREATED passes the very same Intent instance through (assertSame) and clears
        // loading.
        shareStates.onNext(VideoShareData(mapOf("video-1" to VideoShareResult(ShareIntentState.INTENT_CREATED, intent))))
        assertSame(intent, latest().shareUiState!!.shareIntent)
        assertFalse(latest().shareUiState!!.showLoading)

        // INTENT_FAILED shows the error and drops the intent. The guid check that follows shows
        // that share updates leave the loaded details in place.
        shareStates.onNext(VideoShareData(mapOf("video-1" to VideoShareResult(ShareIntentState.INTENT_FAILED))))
        assertEquals(ShareUiState(shareIntent = null, showLoading = false, showError = true), latest().shareUiState)
        assertEquals("video-1", latest().guid)
    }
}
