/*
 * Hosts the video result details fragment in an activity that hands it a hand-built component.
 * That component's inject wires the presenter, intents, prompt remover, navigator and feedback
 * manager from the module, over a local result chain on an in-memory Room database. After the page
 * shows the stored result's fields, the delete button puts a confirmation prompt on the app's
 * prompt feed. Confirming it must delete the result and pop the fragment stack once. Collaborators
 * off this path fail on any call, while the share manager and fragment stack answer only the calls
 * the page makes.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video.details

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.room.Room
import com.dranenor.mobile4.app.DeviceType
import com.dranenor.mobile4.app.data.RxDBShim
import com.dranenor.mobile4.app.data.accounts.results.AccountResultsDataSource
import com.dranenor.mobile4.app.data.accounts.results.DataStoreManager
import com.dranenor.mobile4.app.data.accounts.results.ResultsDataSource
import com.dranenor.mobile4.app.data.accounts.results.ResultsManagerImpl
import com.dranenor.mobile4.app.data.accounts.results.ResultsRepositoryImpl
import com.dranenor.mobile4.app.data.accounts.results.share.ShareResultsIntentFactory
import com.dranenor.mobile4.screens.main.navigation.FragmentStackNavigator
import com.dranenor.speedtest.app.userprompt.RemovableUserPromptFeed
import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptBase
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManagerImpl
import com.dranenor.speedtest.video.VideoResultShareIntentManager
import com.dranenor.speedtest.video.VideoShareData
import com.dranenor.speedtestengine.SettingsDbShim
import com.dranenor.speedtestengine.SpeedTestDbShim
import com.dranenor.speedtestengine.videostore.Result
import com.dranenor.speedtestengine.videostore.ResultDatabase
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.syrario.android.speedtest.china.R
import java.lang.reflect.Proxy

/**
 * The video result page as the drawer opens it: it finds its component in its activity, shows the
 * stored result's rows, and deletes the result after the confirmation shown through the app's
 * prompt feed, then goes back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoResultDetailsPageTest {

    /**
     * A test activity implementing the provider interface, which returns whatever component the
     * test set before adding the fragment; component is lateinit, so a call before that throws.
     */
    class Host : FragmentActivity(), VideoResultDetailsSubComponent.VideoResultDetailsSubComponentProvider {
        lateinit var component: VideoResultDetailsSubComponent
        override fun createVideoResultDetailsSubComponent(fragment: VideoResultDetailsFragment) = component
    }

    /**
     * Answers each method named in answers with its paired value, ignoring the arguments, and
     * throws AssertionError on any other call.
     */
    private inline fun <reified T> only(vararg answers: Pair<String, Any?>): T {
        val map = mapOf(*answers)
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            if (m.name in map) map[m.name] else throw AssertionError("not on the video page's path: ${m.name}")
        } as T
    }

    private lateinit var db: ResultDatabase

    @After
    fun tearDown() {
        db.close()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun storedResultIsShownAndDeletedAfterConfirmation() {
        // This is set inside the test, before the chain is built, and tearDown resets it for later
        // tests.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val app = RuntimeEnvironment.getApplication()
        // allowMainThreadQueries and an executor that runs each task at once keep all Room work on
        // the test thread.
        db = Room.inMemoryDatabaseBuilder(app, ResultDatabase::class.java).allowMainThreadQueries()
            .setQueryExecutor { it.run() }.build()
        db.resultDao().insert(Result("video-1", timestamp = 1_700_000_000_000, provider = "Example ISP", connType = 1,
            loadTimeMs = 420, maxResolution = "1080p", bufferingPct = 2.5f))
        val local = ResultsDataSource(RxDBShim(SpeedTestDbShim()), db.resultDao(), SettingsDbShim(), DeviceType(app.resources))
        val repository = ResultsRepositoryImpl(only<AccountResultsDataSource>(), local, DeviceType(app.resources), "device-1")
        val manager = ResultsManagerImpl(repository, only<DataStoreManager>(), only<ShareResultsIntentFactory>())
        // The share manager answers only observeVideoResultShareState, with a single default share
        // state.
        val shares = only<VideoResultShareIntentManager>("observeVideoResultShareState" to Observable.just(VideoShareData()))
        var pops = 0
        // Counts popFragment calls; any other navigation call fails the test.
        val stack = Proxy.newProxyInstance(FragmentStackNavigator::class.java.classLoader,
            arrayOf(FragmentStackNavigator::class.java)) { _, m, _ ->
            if (m.name == "popFragment") pops++ else throw AssertionError("not on the video page's path: ${m.name}")
        } as FragmentStackNavigator
        val module = VideoResultDetailModule()
        // The prompt managers are made once here, so the same instances reach both the intents and
        // the prompt remover.
        val confirmations = module.providesVideoDetailsPromptManager()
        val feedback = module.providesVideoDetailsFeedbackPromptManager()
        val appFeed = RemovableUserPromptFeed()
        val navigator = module.providesVideoResultDetailsNavigator(stack)
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // The component's inject calls the members injectors by hand with the module's providers,
        // so the fragment gets the test's instances.
        host.component = object : VideoResultDetailsSubComponent {
            override fun inject(fragment: VideoResultDetailsFragment) {
                VideoResultDetailsFragment_MembersInjector.injectPresenter(fragment, module.providesVideoResultDetailsPresenter(
                    module.providesVideoResultDetailsInteractor(manager, SideMenuAnalyticsManagerImpl(), shares)))
                VideoResultDetailsFragment_MembersInjector.injectIntents(fragment,
                    module.providesVideoResultDetailsUserIntent(manager, confirmations, navigator, shares))
                VideoResultDetailsFragment_MembersInjector.injectResultsPromptFeedHandler(fragment,
                    module.providesUserPromptRemover(confirmations, feedback, appFeed))
                VideoResultDetailsFragment_MembersInjector.injectNavigator(fragment, navigator)
                VideoResultDetailsFragment_MembersInjector.injectFeedbackPromptManager(fragment, feedback)
            }
        }
        // newInstance takes the guid of the stored result to show.
        val fragment = VideoResultDetailsFragment.newInstance("video-1")
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val page = fragment.requireView()

        assertEquals("Example ISP", page.requireViewById<TextView>(R.id.provider_name).text.toString())
        assertEquals("420", page.requireViewById<TextView>(R.id.load_time_value).text.toString())
        // The stored buffering of 2.5 is expected as "2", and the resolution 1080p as "1080".
        assertEquals("2", page.requireViewById<TextView>(R.id.buffering_value).text.toString())
        assertEquals("1080", page.requireViewById<TextView>(R.id.rendition_value).text.toString())

        page.requireViewById<View>(R.id.delete_button).performClick()
        val prompt = appFeed.currentPrompt as UserConfirmationPromptBase
        // assertSame requires the very prompt instance that the confirmation manager holds, not
        // merely an equal one.
        assertSame(confirmations.currentPrompt, prompt)
        prompt.onUserConfirmed()
        // Idling runs the main-looper work posted after confirmation before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one pop: the page went back once after deleting.
        assertEquals(1, pops)
        assertEquals(emptyList<Result>(), db.resultDao().getAll().blockingGet())
    }
}
