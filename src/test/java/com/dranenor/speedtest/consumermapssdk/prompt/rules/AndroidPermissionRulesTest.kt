/*
 * Builds the prompt handler with three rules in order, for Android 12, Android 11 and API 29, over
 * a chosen API level and set of granted permissions. It records each prompt shown and each
 * permission list sent to the flow launcher. Scans always report opted in, and the proxy completes
 * every request at once and never emits a result. Each test asks for the initial prompt, accepts
 * the last prompt shown one or more times, then checks the prompts in order and the launched
 * lists.
 */
package com.dranenor.speedtest.consumermapssdk.prompt.rules

import android.Manifest
import android.app.Application
import android.os.Build
import androidx.test.core.app.ApplicationProvider
import com.dranenor.mobile4.app.data.maps.MapsAnalyticsImpl
import com.dranenor.mobile4.app.permission.getLocationPermissionsFunction
import com.dranenor.speedtest.app.permissions.PermissionsManagerImpl
import com.dranenor.speedtest.consumermapssdk.prompt.AndroidConsumerMapsPrompt.BackgroundScansPrompt
import com.dranenor.speedtest.consumermapssdk.prompt.AndroidConsumerMapsPrompt.PermissionsTutorialPrompt
import com.dranenor.speedtest.consumermapssdk.prompt.BackgroundScansHandler
import com.dranenor.speedtest.consumermapssdk.prompt.ConsumerMapsPrompt
import com.dranenor.speedtest.consumermapssdk.prompt.ConsumerMapsPromptHandler
import com.dranenor.speedtest.consumermapssdk.prompt.ConsumerMapsPromptHandlerImpl
import com.dranenor.speedtest.consumermapssdk.prompt.data.ConsumerMapsPromptDataSource
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.AppPermissionsManagerProxy
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.ConsumerMapsPermissionsFlowHandler
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.PermissionRequestResultProxy
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.PermissionsPromptPolicyImpl
import io.reactivex.Completable
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/** The coverage prompts on Android 11 and 12, scans already on, through the module's rule list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AndroidPermissionRulesTest {
    /**
     * Read when the instance is created, before any test changes it, so restoreSdk can restore it.
     */
    private val sdk = Build.VERSION.SDK_INT
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Instance fields: JUnit creates a new instance for each test, so launched and shown start
     * empty every time.
     */
    private val launched = mutableListOf<List<String>>()
    private val shown = mutableListOf<ConsumerMapsPrompt>()

    @After
    fun restoreSdk() = ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)

    /**
     * Call once per test, before any handler call: it sets the static API level and grants
     * permissions on the shared application.
     */
    private fun handler(sdkInt: Int, vararg granted: String): ConsumerMapsPromptHandler {
        // Set first, so every object built below sees the chosen level.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdkInt)
        // Spreads the vararg; with nothing passed, no permission is granted.
        shadowOf(app).grantPermissions(*granted)
        val checker = PermissionsManagerImpl(app)
        val policy = PermissionsPromptPolicyImpl(checker, getLocationPermissionsFunction())
        val scans = object : BackgroundScansHandler {
            // Always opted in; neither expected prompt list contains the enable-scans prompt.
            override fun getOptIn() = true
            override fun setOptIn(optIn: Boolean) = Unit
        }
        val flow = object : ConsumerMapsPermissionsFlowHandler {
            override fun launchPermissionFlow(requestCode: Int, permissions: List<String>) { launched += permissions }
        }
        val proxy = object : AppPermissionsManagerProxy {
            override fun permissionRequestResultsObservable() = Observable.never<PermissionRequestResultProxy>()
            override fun preparePermissionRequest(requestCode: Int, permissions: List<String>) = Completable.complete()
            override fun permissionRequestComplete(requestCode: Int, results: List<Triple<String, Boolean, Boolean>>) = Completable.complete()
            override fun canRequestAnyPermissionAfterOnboarding(vararg permissions: String) = true
        }
        val data = object : ConsumerMapsPromptDataSource {
            var complete = false
            override fun isPromptFlowComplete() = complete
            override fun setPromptFlowComplete() { complete = true }
            override fun setPromptFlowIncomplete() { complete = false }
        }
        // The rules are passed in this order, newest level first.
        val rules = listOf(
            Android12PermissionRule(scans, checker, policy, flow),
            Android11PermissionRule(scans, checker, policy, flow),
            PromptRuleV29(scans, checker, policy, proxy, flow)
        )
        // The listener is added inside apply, so it is in place before the test's first handler
        // call.
        return ConsumerMapsPromptHandlerImpl(rules, MapsAnalyticsImpl(), scans, data, proxy).apply {
            addListener(object : ConsumerMapsPromptHandler.Listener {
                override fun onPromptToShow(prompt: ConsumerMapsPrompt) { shown += prompt }
            })
        }
    }

    @Test
    fun android11AsksForBackgroundAfterTheTutorial() {
        // API 30, with coarse and fine held and background not.
        val handler = handler(Build.VERSION_CODES.R, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

        handler.getInitialPromptToShow()
        // Accepts the background location prompt, which is expected to lead to the tutorial
        // prompt.
        handler.processAcceptedPrompt(shown.last())
        // shown.last() is now the tutorial; accepting it should lead to a single launch and no
        // further prompt.
        handler.processAcceptedPrompt(shown.last())

        assertEquals(listOf(BackgroundScansPrompt.AllowBackgroundLocationPermission,
            PermissionsTutorialPrompt.PermissionsTutorialWithoutPreciseLocationOption), shown)
        // One launch, for background location alone, since coarse and fine are already held.
        assertEquals(listOf(listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)), launched)
    }

    @Test
    fun android12ApproximateOnlyAsksToUpgradeToPrecise() {
        // API 31, with only coarse held.
        val handler = handler(Build.VERSION_CODES.S, Manifest.permission.ACCESS_COARSE_LOCATION)

        handler.getInitialPromptToShow()
        // Accepting the upgrade prompt launches once and shows no further prompt.
        handler.processAcceptedPrompt(shown.last())

        assertEquals(listOf(BackgroundScansPrompt.UpgradePreciseLocation), shown)
        // Coarse is requested again together with fine, although coarse is already held;
        // background is not requested.
        assertEquals(listOf(listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)), launched)
    }
}
