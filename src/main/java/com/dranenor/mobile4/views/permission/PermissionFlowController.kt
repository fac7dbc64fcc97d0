/*
 * Connects the presenter's permission events to the Android activity-result API. onReady registers
 * a multiple-permissions launcher and subscribes to the presenter, and that subscription is what
 * starts the presenter. A LaunchPermissionRequest stores its code and launches the system dialog.
 * The resulting map becomes SystemPermissionRequestResult objects, which are forwarded with that
 * stored code to permissionUserIntents. A ShowRationale event queues a two-text pre-prompt, and
 * confirming it calls onPrePromptAcknowledge. requestCount pairs onReady with onUnReady, so the
 * launcher, subscriptions and presenter are torn down when the last caller leaves.
 */
package com.dranenor.mobile4.views.permission

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.SpannableString
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import com.dranenor.android.AndroidVersion
import com.dranenor.extensions.track
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.app.analytics.trackResetContinue
import com.dranenor.mobile4.app.analytics.trackResetNotNow
import com.dranenor.mobile4.app.analytics.trackResetPrePrompt
import com.dranenor.mobile4.app.permission.SystemPermissionRequestResult
import com.dranenor.mobile4.views.FontStyles
import com.dranenor.mobile4.views.permission.PermissionEvent.LaunchPermissionRequest
import com.dranenor.mobile4.views.permission.PermissionEvent.ShowRationale
import com.dranenor.rx.addTo
import com.dranenor.speedtest.app.userprompt.LocationPhonePromptQueue
import com.dranenor.speedtest.app.userprompt.UserPromptRouter
import com.dranenor.speedtest.view.CustomTypefaceSpan
import com.dranenor.speedtest.view.TypefaceSpanStyle
import com.dranenor.util.toTitleCase
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.atomic.AtomicInteger
import org.syrario.android.speedtest.china.R

class PermissionFlowController(
    private val permissionUserIntents: PermissionUserIntents,
    private val permissionPresenter: PermissionPresenterContract,
    private val permissionPrePromptManager: LocationPhonePromptQueue
) : PermissionView {

    /**
     * Created in registerAndSubscribe, so tearDown and handleEvent need onReady to have run first.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    private val disposables = CompositeDisposable()
    private val requestCount = AtomicInteger(0)
    /**
     * Code of the last launched request, which is attached to its results; it stays -1 until a
     * LaunchPermissionRequest arrives.
     */
    private var pendingRequestCode = -1

    /**
     * Handles the answer to the pre-prompt queued by showRationaleDialog. Only confirmation moves
     * the flow on, and dismissal does nothing.
     */
    private val promptCallbacks: UserPromptRouter.ResponseHandler = object : UserPromptRouter.ResponseHandler {
        override fun onRejected() {
            trackResetNotNow()
        }

        override fun onDismissed() {
        }

        override fun onConfirmed() {
            permissionUserIntents.onPrePromptAcknowledge()
            trackResetContinue()
        }
    }

    override fun onReady(registry: ActivityResultRegistry, screenName: String, requestCode: Int, activity: Activity) {
        // If the count was already above 0, the old launcher and subscriptions are torn down
        // before registering again, so one set stays live.
        if (requestCount.getAndIncrement() > 0) {
            tearDown()
        }
        registerAndSubscribe(registry, screenName, activity)
    }

    override fun onUnReady() {
        // getAndDecrement returns the value before the decrement, so teardown runs only on the
        // step from 1 to 0. After two onReady calls, the first onUnReady leaves everything running
        // and the second tears it down. Called with nothing registered, the count moves from 0 to
        // -1 and nothing happens.
        if (requestCount.getAndDecrement() == 1) {
            tearDown()
        }
    }

    /**
     * Releasing the presenter ends its interactor subscriptions; the next onReady starts them
     * again through the new subscription.
     */
    private fun tearDown() {
        permissionLauncher.unregister()
        disposables.clear()
        permissionPresenter.release()
    }

    /*
     * Returns a SpannableString with the title-cased precise location phrase set in a semibold typeface.
     */
    private fun buildPreciseLocationText(activity: Activity): SpannableString {

        val preciseLocation = activity.resources.getString(R.string.permission_precise_location).toTitleCase()
        val preciseLocationText = activity.resources.getString(R.string.permission_precise_location_body, preciseLocation)

        return applyTypefaceSpan(activity.applicationContext, preciseLocation, preciseLocationText)
    }

    /*
     * Returns a SpannableString with the title-cased read phone state title set in a semibold typeface.
     */
    private fun buildReadPhoneStateText(activity: Activity): SpannableString {

        val phoneCalls = activity.resources.getString(R.string.permissions_read_phone_state_title).toTitleCase()
        val phoneCallsText = phoneCalls + ", " + activity.resources.getString(R.string.permissions_read_phone_state_desc)

        return applyTypefaceSpan(activity.applicationContext, phoneCalls, phoneCallsText)
    }

    /**
     * boldSpan must occur in fullText, and only its first occurrence is styled. The phone text
     * begins with its phrase, so an 11-character phrase spans 0 to 11.
     */
    private fun applyTypefaceSpan(context: Context, boldSpan: String, fullText: String): SpannableString {

        val span = SpannableString(fullText)
        val start = span.indexOf(boldSpan)
        val end = start + boldSpan.length

        val typefaceStyle = TypefaceSpanStyle(FontStyles.montserratSemibold)
        val typefaceSpan = CustomTypefaceSpan(context, typefaceStyle)
        span.setSpan(typefaceSpan, start, end, 0)

        return span
    }


    private fun registerAndSubscribe(registry: ActivityResultRegistry, screenName: String, activity: Activity) {
        permissionLauncher = registry.register("PermissionKey", ActivityResultContracts.RequestMultiplePermissions()) { permissionMap: Map<String, Boolean> ->
            forwardResults(screenName, activity, permissionMap)
        }

        // doOnSubscribe starts the presenter only as this subscription is made. Its events come
        // from a PublishSubject, which drops anything emitted while nothing is subscribed.
        permissionPresenter.getEvents()
                .doOnNext { event -> handleEvent(activity, event) }
                .doOnSubscribe { permissionPresenter.onReady() }
                .subscribeWith(ObserverFactories.ignoringNext())
                .addTo(disposables)
    }

    private fun forwardResults(screenName: String, activity: Activity, permissionMap: Map<String, Boolean>) {
        // An empty result map forwards nothing. Rationale is checked per permission after the
        // result arrives.
        if (permissionMap.isNotEmpty()) {
            val results = ArrayList<SystemPermissionRequestResult>(permissionMap.size)
            permissionMap.forEach { (permission, wasGranted) ->
                results.add(SystemPermissionRequestResult(permission, wasGranted, shouldShowRationale(activity, permission)))
            }
            // The results carry the code stored by the most recent launch.
            permissionUserIntents.permissionRequestComplete(pendingRequestCode, results, screenName)
                    .subscribe()
                    .track("We always want to forward this information to the manager")
        }
    }

    private fun handleEvent(activity: Activity, event: PermissionEvent) {
        when {
            // Launch events with an empty permission list, and Granted events, fall through
            // without any action.
            event is LaunchPermissionRequest &&
                    event.permissionsList.isNotEmpty() -> {
                pendingRequestCode = event.requestCode
                permissionLauncher.launch(event.permissionsList.toTypedArray())
            }
            event is ShowRationale -> {
                showRationaleDialog(activity)
            }
        }
    }

    private fun shouldShowRationale(activity: Activity, permission: String): Boolean {
        // Runtime rationale exists only from API 23 (M); older versions report false.
        return if (AndroidVersion.sdkInt() >= Build.VERSION_CODES.M) {
            activity.shouldShowRequestPermissionRationale(permission)
        } else {
            false
        }
    }

    private fun showRationaleDialog(activity: Activity) {
        val phoneCallsText = buildReadPhoneStateText(activity)
        val preciseLocationText = buildPreciseLocationText(activity)

        // Both styled texts and the two button strings go to the queue with promptCallbacks, which
        // receives the user's answer.
        permissionPrePromptManager.enqueueLocationPhonePrompt(
                R.string.permissions_screen_button,
                R.string.not_now,
                preciseLocationText,
                phoneCallsText,
                promptCallbacks)

        trackResetPrePrompt()
    }

}
