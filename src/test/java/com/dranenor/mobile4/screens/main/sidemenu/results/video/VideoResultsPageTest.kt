/*
 * Stores one video result in an in-memory Room database and builds the local result chain over it.
 * Every account, store and share collaborator is a proxy that fails on any call. One test hosts
 * the video list fragment with a hand-injected presenter and reads the first row's texts. Another
 * binds two items in turn to the same view holder, and a third drives the results page's delete
 * intent and confirms its prompt. Rx io work and Room queries run on the calling thread, so each
 * step has finished before the next assertion runs.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.dranenor.mobile4.app.DeviceType
import com.dranenor.mobile4.app.data.RxDBShim
import com.dranenor.mobile4.app.data.accounts.results.AccountResultsDataSource
import com.dranenor.mobile4.app.data.accounts.results.DataStoreManager
import com.dranenor.mobile4.app.data.accounts.results.ResultsDataSource
import com.dranenor.mobile4.app.data.accounts.results.ResultsManagerImpl
import com.dranenor.mobile4.app.data.accounts.results.ResultsRepositoryImpl
import com.dranenor.mobile4.app.data.accounts.results.share.ShareResultsIntentFactory
import com.dranenor.mobile4.screens.main.sidemenu.results.main.MainResultsModule
import com.dranenor.mobile4.screens.main.sidemenu.results.main.ResultListModelImpl
import com.dranenor.mobile4.screens.main.sidemenu.results.main.ResultViewType
import com.dranenor.mobile4.screens.main.sidemenu.results.ResultViewHolder
import com.dranenor.mobile4.views.VpnRingImageView
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager
import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptBase
import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManagerImpl
import com.dranenor.speedtestengine.SettingsDbShim
import com.dranenor.speedtestengine.SpeedTestDbShim
import com.dranenor.speedtestengine.StaticSettingsDb
import com.dranenor.speedtestengine.videostore.Result
import com.dranenor.speedtestengine.videostore.ResultDatabase
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.syrario.android.speedtest.china.R
import java.lang.reflect.Proxy
import java.text.DateFormat

/**
 * The results page's video tab over a stored result: the list shows its row, and the page's
 * delete button (its user intent) removes all video results once the user confirms.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoResultsPageTest {

    /**
     * Returns a proxy that throws AssertionError on any call, marking collaborators that the
     * tested path must not use.
     */
    private inline fun <reified T> only(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw AssertionError("not on the video list's path: ${m.name}")
        } as T

    private lateinit var db: ResultDatabase
    private lateinit var manager: ResultsManagerImpl

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val app = RuntimeEnvironment.getApplication()
        StaticSettingsDb.setContext(app)
        // allowMainThreadQueries lets queries run on the test thread, and the query executor runs
        // each task at once, so Room's Rx results arrive synchronously.
        db = Room.inMemoryDatabaseBuilder(app, ResultDatabase::class.java).allowMainThreadQueries()
            .setQueryExecutor { it.run() }.build()
        // These values are what the list is checked against: load time 420 and resolution 1080p.
        db.resultDao().insert(Result("video-1", timestamp = 1_700_000_000_000, provider = "Example ISP", connType = 1,
            loadTimeMs = 420, maxResolution = "1080p", bufferingPct = 2.5f))
        val local = ResultsDataSource(RxDBShim(SpeedTestDbShim()), db.resultDao(), SettingsDbShim(), DeviceType(app.resources))
        val repository = ResultsRepositoryImpl(only<AccountResultsDataSource>(), local, DeviceType(app.resources), "device-1")
        manager = ResultsManagerImpl(repository, only<DataStoreManager>(), only<ShareResultsIntentFactory>())
    }

    @After
    fun tearDown() {
        db.close()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun storedResultIsListed() {
        // The lambda takes the fragment and injects a presenter over the manager plus an intents
        // proxy that fails on any call; it is set before the fragment is created and added.
        fnInject = { fragment ->
            VideoResultsFragment_MembersInjector.injectPresenter(fragment,
                VideoResultsPresenterImpl(VideoResultsInteractorImpl(manager)))
            VideoResultsFragment_MembersInjector.injectIntents(fragment, only<VideoResultsUserIntents>())
        }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = VideoResultsFragment.create()
        // commitNow adds the fragment at once, and idling the looper afterwards runs any work the
        // fragment posted.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val list = fragment.requireView().requireViewById<RecyclerView>(R.id.recycler_view)
        // A zero spec is UNSPECIFIED; laying the list out in 1000 by 1000 bounds makes it create
        // its visible rows, so getChildAt(0) exists.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)

        assertEquals(1, list.adapter!!.itemCount)
        val row = list.getChildAt(0)
        assertEquals("420", row.requireViewById<TextView>(R.id.load_time_text).text.toString())
        // The resolution is expected without its "p"; that suffix has its own view, which the next
        // test checks.
        assertEquals("1080", row.requireViewById<TextView>(R.id.resolution_text).text.toString())
        // With one stored result, the no-results view must be gone.
        assertEquals(View.GONE, fragment.requireView().requireViewById<View>(R.id.no_results_view).visibility)
    }

    @Test
    fun aReusedRowShowsTheLockAndSuffixOfItsNewResultOnly() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val row = LayoutInflater.from(host).inflate(R.layout.list_item_video_test_result, null)
        val holder = ResultViewHolder(row)
        val format = DateFormat.getDateInstance()
        // Both items share the same formatters and take no-op click and long-click handlers, the
        // long-click one returning true.
        fun item(guid: String, vpn: Boolean, resolution: String) = UiVideoResultItem(
            UiVideoResult(guid, 1_700_000_000_000, 1, vpn, 420, resolution), format, format, {}, { _, _ -> true })

        item("vpn-1080", true, "1080p").bindViewHolder(holder)
        // The second item is bound to the same holder, as a recycled row would be; it has no VPN
        // and "--" for resolution, so the lock and "p" suffix left by the first binding must both
        // be cleared.
        item("plain-unknown", false, "--").bindViewHolder(holder)

        assertEquals(false, row.requireViewById<VpnRingImageView>(R.id.connection_icon).showLock)
        assertEquals(View.GONE, row.requireViewById<View>(R.id.table_cell_resolution_p).visibility)
    }

    @Test
    fun deleteOfTheVideoTabRemovesAllVideoResultsAfterConfirmation() {
        val confirmations = UserConfirmationPromptManager()
        // The intents come from the module with a real prompt manager, so the delete waits for the
        // prompt instead of running at once.
        val intents = MainResultsModule().providesMainResultsUserIntent(manager, confirmations, FeedbackPromptManager(),
            SideMenuAnalyticsManagerImpl(), ResultListModelImpl())
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        intents.deleteResults(ResultViewType.VIDEO, host)
        // Before confirmation, the stored result is still there.
        assertEquals(1, db.resultDao().getAll().blockingGet().size)
        (confirmations.currentPrompt as UserConfirmationPromptBase).onUserConfirmed()

        // Confirming runs the delete on the calling thread, so the table is empty without idling
        // any looper.
        assertEquals(emptyList<Result>(), db.resultDao().getAll().blockingGet())
    }
}
