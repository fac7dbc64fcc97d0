/*
 * Forces the reported API level to 29 and runs the prompt handler with a single rule. The rule
 * works over the permission manager and policy, a background-scans opt-in held in a variable, a
 * flow launcher that records what it is asked for, and a proxy whose requests complete at once.
 * The handler is asked for its initial prompt, the one prompt it shows is accepted, and the test
 * checks the stored opt-in and the permissions sent to the launcher. The API level is a static
 * field that all tests in the process share, so it is put back after each test.
 */
package com.dranenor.speedtest.consumermapssdk.prompt

import android.Manifest
import android.app.Application
import android.os.Build
import androidx.test.core.app.ApplicationProvider
import com.dranenor.mobile4.app.data.maps.MapsAnalyticsImpl
import com.dranenor.mobile4.app.permission.getLocationPermissionsFunction
import com.dranenor.speedtest.app.permissions.PermissionsManagerImpl
import com.dranenor.speedtest.consumermapssdk.prompt.data.ConsumerMapsPromptDataSource
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.AppPermissionsManagerProxy
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.ConsumerMapsPermissionsFlowHandler
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.PermissionRequestResultProxy
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.PermissionsPromptPolicyImpl
import com.dranenor.speedtest.consumermapssdk.prompt.rules.PromptRuleV29
import io.reactivex.Completable
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/** Android 10, scans opted out: the map first asks to enable scans; accepting opts in and asks for location. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsumerMapsPromptHandlerImplTest {
    /**
     * Read when the instance is created, before the test changes it, so restoreSdk can put back
     * the runner's level.
     */
    private val sdk = Build.VERSION.SDK_INT

    /**
     * Runs even when the test fails, so a changed SDK_INT does not carry over into other tests.
     */
    @After
    fun restoreSdk() = ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)

    @Test
    fun enableScansThenLocationRequest() {
        // Set before anything is built, so every object created below sees level 29.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.Q)
        // This test grants no permissions to the application.
        val checker = PermissionsManagerImpl(ApplicationProvider.getApplicationContext<Application>())
        val policy = PermissionsPromptPolicyImpl(checker, getLocationPermissionsFunction())
        val scans = object : BackgroundScansHandler {
            // Starts at false, opted out; the type is nullable, so null is also a possible answer.
            var value: Boolean? = false
            override fun getOptIn() = value
            override fun setOptIn(optIn: Boolean) { value = optIn }
        }
        val launched = mutableListOf<List<String>>()
        val flow = object : ConsumerMapsPermissionsFlowHandler {
            // Records each launch; single() below requires exactly one.
            override fun launchPermissionFlow(requestCode: Int, permissions: List<String>) { launched += permissions }
        }
        val proxy = object : AppPermissionsManagerProxy {
            // Never emits, so no permission result comes back during the test.
            override fun permissionRequestResultsObservable() = Observable.never<PermissionRequestResultProxy>()
            override fun preparePermissionRequest(requestCode: Int, permissions: List<String>) = Completable.complete()
            override fun permissionRequestComplete(requestCode: Int, results: List<Triple<String, Boolean, Boolean>>) = Completable.complete()
            // Always allows a request, so this check does not hold back the location request.
            override fun canRequestAnyPermissionAfterOnboarding(vararg permissions: String) = true
        }
        val data = object : ConsumerMapsPromptDataSource {
            // Starts false, so the prompt flow is not marked complete.
            var complete = false
            override fun isPromptFlowComplete() = complete
            override fun setPromptFlowComplete() { complete = true }
            override fun setPromptFlowIncomplete() { complete = false }
        }
        val rule = PromptRuleV29(scans, checker, policy, proxy, flow)
        val handler = ConsumerMapsPromptHandlerImpl(listOf(rule), MapsAnalyticsImpl(), scans, data, proxy)
        val shown = mutableListOf<ConsumerMapsPrompt>()
        handler.addListener(object : ConsumerMapsPromptHandler.Listener {
            override fun onPromptToShow(prompt: ConsumerMapsPrompt) { shown += prompt }
        })

        handler.getInitialPromptToShow()
        // shown.single() throws unless exactly one prompt was shown by this point.
        handler.processAcceptedPrompt(shown.single())

        // Still a single prompt after accepting, so accepting is expected to show no further
        // prompt.
        assertEquals(AndroidConsumerMapsPrompt.BackgroundScansPrompt.EnableBackgroundScanning, shown.single())
        // Accepting the prompt is expected to write true to the opt-in.
        assertEquals(true, scans.value)
        // On API 29, coarse, fine and background location are expected in one request, in that
        // order.
        assertEquals(listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION), launched.single())
    }
}
