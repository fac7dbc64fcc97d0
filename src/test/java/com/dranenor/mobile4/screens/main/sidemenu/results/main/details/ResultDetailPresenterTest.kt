/*
 * Builds the result details page through ResultDetailModule over a real database, settings and
 * layout, with null-returning proxies for everything else. One result is saved and the speed unit
 * index is set to 2. The fixed personal best reports that result, and the remote flag enables
 * personal bests. The presenter loads the guid into an inflated ResultDetailLayout, and the test
 * checks the bound texts and the current selection. A trash click reaches the delegate, which
 * calls executeDeleteResult. The test expects nothing to be deleted and no exit until the
 * StyledPrompt held by the prompt manager is confirmed and the main looper is idled.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.details

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import com.dranenor.mobile4.app.DeviceType
import com.dranenor.mobile4.app.analytics.PersonalBestAnalytics
import com.dranenor.mobile4.app.data.RxDBShim
import com.dranenor.mobile4.app.data.UserPrefsImpl
import com.dranenor.mobile4.app.data.accounts.results.AccountResultsDataSource
import com.dranenor.mobile4.app.data.accounts.results.DataStoreManager
import com.dranenor.mobile4.app.data.accounts.results.ResultsDataSource
import com.dranenor.mobile4.app.data.accounts.results.ResultsManagerImpl
import com.dranenor.mobile4.app.data.accounts.results.ResultsRepositoryImpl
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestResultManager
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestTestResults
import com.dranenor.mobile4.app.data.accounts.results.share.ShareResultsIntentFactory
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager
import com.dranenor.mobile4.screens.main.sidemenu.results.main.ResultListModelImpl
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager
import com.dranenor.speedtest.app.userprompt.InputTextConfirmationPromptManager
import com.dranenor.speedtest.app.userprompt.StyledPrompt
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager
import com.dranenor.speedtestengine.NetworkType
import com.dranenor.speedtestengine.SettingsDbShim
import com.dranenor.speedtestengine.SpeedTestDatabase
import com.dranenor.speedtestengine.SpeedTestDbShim
import com.dranenor.speedtestengine.SpeedTestResult
import com.dranenor.speedtestengine.StaticSettingsDb
import com.dranenor.speedtestengine.videostore.ResultDao
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.ResultBlobBinding
import org.syrario.android.speedtest.databinding.ResultDetailsBinding2
import org.syrario.android.speedtest.databinding.ResultDetailsBlobBinding
import java.lang.reflect.Proxy
import java.util.Date

/**
 * The result details page over the local store: a stored result is shown in the user's units with
 * its personal-best mark and its idle ping's values each under its label; deleting it from the top
 * bar waits for the confirmation, then leaves.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResultDetailPresenterTest {

    /**
     * A proxy for interface T whose every call does nothing and returns null. A method with a
     * primitive return type would throw NullPointerException, because Proxy cannot unbox null.
     */
    private inline fun <reified T> quiet(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @After
    fun tearDown() {
        SpeedTestDatabase.close()
        RxJavaPlugins.reset()
    }

    @Test
    fun storedResultShowsAndIsDeletedAfterConfirmation() {
        // IO work runs synchronously on the trampoline, so database reads and writes finish inside
        // the calls that start them.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val app = RuntimeEnvironment.getApplication()
        SpeedTestDatabase.initialize(app)
        StaticSettingsDb.setContext(app)
        val shim = RxDBShim(SpeedTestDbShim())
        val stored = SpeedTestResult().apply {
            resultGuid = "guid-1"
            connectionType = NetworkType.Wifi
            serverHost = "Stand-in 1003"
            timestamp = Date(1_700_000_000_000)
            downloadBytesPerSecond = 6_250_000
            uploadBytesPerSecond = 1_250_000
            setIdlePingStats(20, 15, 31, 3f) // idle ping: ping, low, high, jitter
        }
        // Saved and awaited before the presenter exists, so loadData finds the result.
        shim.saveSpeedTestResult(stored).blockingGet()
        // The same settings feed the data source and UserPrefsImpl. The test expects index 2 to
        // show 6,250,000 B/s as 6,250, with a grouping comma.
        val settings = SettingsDbShim().apply { putInt("speedUnitIndex", 2) }
        val repository = ResultsRepositoryImpl(quiet<AccountResultsDataSource>(),
            ResultsDataSource(shim, quiet<ResultDao>(), settings, DeviceType(app.resources)), DeviceType(app.resources), "device-1")
        val manager = ResultsManagerImpl(repository, quiet<DataStoreManager>(), quiet<ShareResultsIntentFactory>())
        // Class delegation sends every member to the null proxy except getFixedPersonalBest, which
        // puts the stored result in both places; the download trophy is then expected to be
        // visible.
        val best = object : PersonalBestResultManager by quiet<PersonalBestResultManager>() {
            override fun getFixedPersonalBest() = Single.just(PersonalBestTestResults(stored, stored))
        }
        val flags = object : FirebaseRemoteConfigManager by quiet<FirebaseRemoteConfigManager>() {
            override fun getEnablePersonalBest() = Observable.just(true)
        }
        val module = ResultDetailModule()
        // The selection model records the guid that loadData selects; it is checked after loading.
        val selection = ResultListModelImpl()
        // The prompt manager is kept so the test can reach and confirm the pending delete prompt.
        val prompts = module.providesVideoDetailsPromptManager()
        val presenter = module.provideResultDetailPresenter(
            module.provideResultDetailInteractor(UserPrefsImpl(settings), manager, selection, best, flags),
            prompts, FeedbackPromptManager(), quiet<SideMenuAnalyticsManager>(),
            InputTextConfirmationPromptManager(), quiet<PersonalBestAnalytics>())
        var exited = false
        presenter.setDelegate(object : ResultDetailPresenter.ResultDetailPresenterDelegate {
            override fun onExitResultDetail() { exited = true }
            override fun onShowNotesDialog(existingNotes: String?) {}
            // Delete confirmation goes straight to executeDeleteResult; only this callback and the
            // exit callback act.
            override fun onShowConfirmDeleteDialog() = presenter.executeDeleteResult("guid-1")
            override fun onShowPacketLossDialog() {}
            override fun onShowResultMapView() {}
            override fun onShowHelpView() {}
            override fun onShareResultIntent(shareIntent: Intent?) {}
            override fun onResultCannotBeShared() {}
        })
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Inflated without a parent, then set as the activity's content so the view is attached
        // before attachView.
        val page = LayoutInflater.from(host).inflate(R.layout.fragment_result_details, null) as ResultDetailLayout
        host.setContentView(page)
        presenter.attachView(page)

        presenter.loadData("guid-1")
        // Idling the main looper lets the loaded result be delivered and bound before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle()

        val download = ResultBlobBinding.bind(page.findViewById(R.id.dranenor_view_result_detail_download_container))
        assertEquals("6,250", download.blobValue.text.toString()) // kB/s, the unit the settings hold
        assertEquals(View.VISIBLE, download.personalBestTrophy.visibility) // it is the fixed-line best
        val server = ResultDetailsBlobBinding.bind(page.findViewById(R.id.dranenor_view_result_detail_sponsor_container))
        assertEquals("Stand-in 1003", server.blobSublabel.text.toString())
        val idle = ResultDetailsBinding2.bind(page.findViewById(R.id.dranenor_view_result_detail_idle_ping_container))
        // The order is ping, jitter, low, high, and the jitter of 3f is expected as "3".
        assertEquals(listOf("20", "3", "15", "31"), listOf(idle.blobValue, idle.jitterValue, idle.lowValue, idle.highValue)
            .map { it.text.toString() })
        assertEquals("guid-1", selection.getCurrentGuid())

        page.findViewById<View>(R.id.trashIcon)!!.performClick()
        // The click alone must neither exit nor delete: the result is still stored until the
        // prompt below is confirmed.
        assertFalse(exited)
        assertTrue(manager.hasTestResult("guid-1").blockingGet())
        (prompts.getCurrentPrompt() as StyledPrompt).onUserConfirmed()
        // Confirming the prompt queues the deletion and exit on the main looper; idling runs them
        // before the final checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(exited)
        assertFalse(manager.hasTestResult("guid-1").blockingGet())
    }
}
