/*
 * Tests PermissionViewImpl wired to a fake presenter, a fake user-intents sink and a real
 * PermissionPrePromptManager. Each test readies the view with an AnsweringRegistry and the
 * Robolectric activity, then pushes PermissionsUiState values through the states subject that the
 * fake presenter exposes. The view's reactions are read back from the registry's launch log, the
 * completed list and the acknowledged and ready counters. A request goes from states to a registry
 * launch, which the registry answers at once, and from there to permissionRequestComplete. The
 * last test swaps in PermissionsPresenterImpl over a fake interactor to check that readying twice
 * still gives a single launch.
 */
package com.dranenor.mobile4.views.permission

import android.Manifest
import android.app.Activity
import android.app.Application
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import com.dranenor.mobile4.app.interactor.PermissionsInteractor
import com.dranenor.mobile4.app.permission.PermissionRequest
import com.dranenor.mobile4.app.permission.PermissionsPolicyState
import com.dranenor.mobile4.app.permission.SystemPermissionRequestResult
import com.dranenor.speedtest.app.userprompt.PermissionPrePrompt
import com.dranenor.speedtest.app.userprompt.PermissionPrePromptManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.syrario.android.speedtest.china.R

/** The permission view: it launches the requests and pre-prompts the presenter asks for and reports the answers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionViewImplTest {

    /**
     * A PublishSubject keeps no history, so a state pushed before the view subscribes is lost;
     * each test therefore calls onReady before onNext.
     */
    private val states = PublishSubject.create<PermissionsUiState>()
    /**
     * These count the view's calls into the presenter's lifecycle;
     * onlyTheLastScreenToLeaveReleasesThePresenter checks presenterUnready step by step.
     */
    private var presenterReady = 0
    private var presenterUnready = 0
    private val presenter = object : PermissionsPresenter {
        override fun observePermissionsUiState(): Observable<PermissionsUiState> = states
        override fun onReady() { presenterReady++ }
        override fun onUnReady() { presenterUnready++ }
    }

    /**
     * Each entry records a completed request as request code, per-permission results and screen
     * name. Completable.fromAction runs only when subscribed, so an entry here also shows that the
     * view subscribed to what permissionRequestComplete returned.
     */
    private val completed = mutableListOf<Triple<Int, List<SystemPermissionRequestResult>, String>>()
    private var acknowledged = 0
    private val intents = object : PermissionUserIntents {
        override fun onPrePromptAcknowledge() { acknowledged++ }
        override fun permissionRequestComplete(
            requestCode: Int,
            results: List<SystemPermissionRequestResult>,
            screenName: String,
        ): Completable = Completable.fromAction { completed.add(Triple(requestCode, results, screenName)) }
    }

    /** Answers every launch with the grants the test sets, as the system would. */
    private class AnsweringRegistry(var grants: Map<String, Boolean>) : ActivityResultRegistry() {
        /**
         * Holds the permission arrays in launch order, one entry per launch.
         */
        val launched = mutableListOf<List<String>>()
        override fun <I, O> onLaunch(
            requestCode: Int,
            contract: ActivityResultContract<I, O>,
            input: I,
            options: ActivityOptionsCompat?,
        ) {
            // The cast assumes the launched contract takes a String array of permissions.
            // Answering inside onLaunch lets each test assert the reported results right after
            // onNext, with no waiting.
            @Suppress("UNCHECKED_CAST")
            launched.add((input as Array<String>).toList())
            dispatchResult(requestCode, grants)
        }
    }

    private val prePrompts = PermissionPrePromptManager()
    /**
     * JUnit builds a new instance for each test method, so each test gets a fresh view, manager
     * and activity.
     */
    private val view = PermissionViewImpl(intents, presenter, prePrompts)
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun aRequestThePresenterAsksForIsLaunchedAndItsAnswersReported() {
        // The reported Triple is expected to carry request code 7 and the "MainView" name given to
        // onReady, together with the granted ACCESS_FINE_LOCATION result.
        val registry = AnsweringRegistry(mapOf(Manifest.permission.ACCESS_FINE_LOCATION to true))
        view.onReady(registry, "MainView", 3, activity)
        assertEquals(1, presenterReady)

        states.onNext(PermissionsUiState.LaunchPermissionRequest(7, listOf(Manifest.permission.ACCESS_FINE_LOCATION)))

        assertEquals(listOf(listOf(Manifest.permission.ACCESS_FINE_LOCATION)), registry.launched)
        assertEquals(
            listOf(Triple(7, listOf(SystemPermissionRequestResult(Manifest.permission.ACCESS_FINE_LOCATION, true, false)), "MainView")),
            completed,
        )
    }

    @Test
    fun emptyRequestsAndEmptyAnswersAreNotForwarded() {
        // An empty grants map answers every launch with no results.
        val registry = AnsweringRegistry(emptyMap())
        view.onReady(registry, "MainView", 3, activity)

        // A request with an empty permission list is expected never to reach the registry.
        states.onNext(PermissionsUiState.LaunchPermissionRequest(1, emptyList()))
        assertTrue(registry.launched.isEmpty())

        // This request is launched, but its empty answer is expected to produce no
        // permissionRequestComplete call.
        states.onNext(PermissionsUiState.LaunchPermissionRequest(2, listOf(Manifest.permission.READ_PHONE_STATE)))
        assertEquals(1, registry.launched.size)
        assertTrue(completed.isEmpty())
    }

    @Test
    fun thePrePromptIsQueuedAndItsConfirmationAcknowledged() {
        view.onReady(AnsweringRegistry(emptyMap()), "MainView", 3, activity)

        // The pre-prompt state is expected to queue a PermissionPrePrompt on the manager instead
        // of calling the intents directly.
        states.onNext(PermissionsUiState.LaunchPermissionPrePrompt)

        val prompt = prePrompts.getCurrentPrompt() as PermissionPrePrompt
        assertEquals(R.string.permissions_screen_button, prompt.positiveButtonText)
        assertEquals(R.string.not_now, prompt.negativeButtonText)
        // Each title is capitalised word by word and leads its text, where the bold span covers it.
        assertTrue(prompt.phoneText.toString().startsWith("Phone Calls, "))
        assertEquals("Precise Location", prompt.locationText.toString().substringBefore(" lets"))

        // Rejecting leaves acknowledged at zero; only confirming counts, as
        // confirmingThePrePromptAcknowledgesIt checks.
        prompt.onUserRejected()
        assertEquals(0, acknowledged)
    }

    @Test
    fun confirmingThePrePromptAcknowledgesIt() {
        view.onReady(AnsweringRegistry(emptyMap()), "MainView", 3, activity)
        states.onNext(PermissionsUiState.LaunchPermissionPrePrompt)

        (prePrompts.getCurrentPrompt() as PermissionPrePrompt).onUserConfirmed()

        assertEquals(1, acknowledged)
    }

    @Test
    fun onlyTheLastScreenToLeaveReleasesThePresenter() {
        view.onReady(AnsweringRegistry(emptyMap()), "A", 1, activity)
        view.onReady(AnsweringRegistry(emptyMap()), "B", 2, activity)
        // The second screen's registration replaces the first one's.
        assertEquals(1, presenterUnready)

        // After two onReady calls the count is 1; this first onUnReady leaves it at 1, and only
        // the second one raises it to 2.
        view.onUnReady()
        assertEquals(1, presenterUnready)

        view.onUnReady()
        assertEquals(2, presenterUnready)
    }

    @Test
    fun aScreenReadiedAgainLaunchesEachRequestOnce() {
        // This uses a real PermissionsPresenterImpl over an interactor whose request stream the
        // test drives, while its policy changes never arrive.
        val requests = PublishSubject.create<PermissionRequest>()
        val interactor = object : PermissionsInteractor {
            override fun observePermissionPolicyChanges(): Observable<PermissionsPolicyState> = Observable.never()
            override fun observePermissionRequestObservable(): Observable<PermissionRequest> = requests
        }
        val screen = PermissionViewImpl(intents, PermissionsPresenterImpl(interactor), prePrompts)
        val registry = AnsweringRegistry(emptyMap())
        // The sequence is ready, unready, then ready again with the same registry. The request
        // sent afterwards must be launched once, not once for each onReady.
        screen.onReady(registry, "MainView", 3, activity)
        screen.onUnReady()
        screen.onReady(registry, "MainView", 3, activity)

        requests.onNext(PermissionRequest(7, listOf(Manifest.permission.ACCESS_FINE_LOCATION)))

        assertEquals(1, registry.launched.size)
    }
}
