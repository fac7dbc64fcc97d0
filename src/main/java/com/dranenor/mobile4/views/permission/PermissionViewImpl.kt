/*
 * Connects an activity's result registry to the permissions presenter, so that presenter state can
 * open the system permission dialog or a pre-prompt. onReady registers a multiple-permission
 * launcher. It then subscribes to the presenter's UI states, and that subscription starts the
 * presenter. A LaunchPermissionRequest stores its request code and launches the dialog. The result
 * callback turns each returned permission into a result and forwards the list, the stored code and
 * the screen name to the user intents. A LaunchPermissionPrePrompt enqueues a styled pre-prompt,
 * and only its confirmation is forwarded as an acknowledgement. A counter of onReady and onUnReady
 * calls decides when everything is released.
 */
package com.dranenor.mobile4.views.permission

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResultRegistry
import com.dranenor.android.AndroidVersion
import com.dranenor.extensions.nop
import com.dranenor.framework.rx.alarmingObserverNoOp
import com.dranenor.mobile4.app.analytics.sendOpenAutoRevokePrePrompt
import com.dranenor.mobile4.app.analytics.sendUserDeclineAutoRevokePrePrompt
import com.dranenor.mobile4.app.analytics.sendUserGrantAutoRevokePrePrompt
import com.dranenor.mobile4.app.permission.SystemPermissionRequestResult
import com.dranenor.mobile4.views.Fonts
import com.dranenor.rx.manageWith
import com.dranenor.speedtest.app.userprompt.PermissionPrePromptManager
import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager
import com.dranenor.speedtest.view.CustomTypefaceSpan
import com.dranenor.speedtest.view.TypefaceSpanStyle
import com.dranenor.util.toTitleCase
import io.reactivex.disposables.CompositeDisposable
import org.syrario.android.speedtest.china.R
import java.util.concurrent.atomic.AtomicInteger

/***
 *     This class exists to translate between Activity or Fragment land and the framework
 *     provided functions needed to access the permissions API.
 */
class PermissionViewImpl(
    private val permissionUserIntents: PermissionUserIntents,
    private val permissionPresenter: PermissionsPresenter,
    private val permissionPrePromptManager: PermissionPrePromptManager
) : PermissionView {

    /**
     * Reassigned on each initialize, so cleanResources unregisters only the latest launcher; it
     * must not run before the first onReady.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    private var lifecycleDisposables: CompositeDisposable = CompositeDisposable()
    /**
     * Counts onReady calls minus onUnReady calls. For example, two fragments calling onReady give
     * 2, the first onUnReady leaves 1 without cleanup, and the second releases everything.
     */
    private var requestCount = AtomicInteger(0)
    /**
     * Holds the code of the latest launch, and the result callback reads it. If launches overlap,
     * every result is reported under the most recent code; it stays -1 until something launches.
     */
    private var currentRequestCode = -1

    /**
     * Only confirmation reaches the user intents; rejection just records analytics and dismissal
     * does nothing.
     */
    private val userConfirmationPromptHandler = object : UserConfirmationPromptManager.UserConfirmationPromptHandler {
        override fun onUserConfirmed() {
            permissionUserIntents.onPrePromptAcknowledge()
            sendUserGrantAutoRevokePrePrompt()
        }

        override fun onUserRejected() {
            sendUserDeclineAutoRevokePrePrompt()
        }

        override fun onUserDismissed() {
        }
    }

    override fun onReady(registry: ActivityResultRegistry, screenName: String, requestCode: Int, activity: Activity) {
        // getAndIncrement returns the count before this call, so 0 means nothing is registered
        // yet, and anything higher means the earlier launcher and subscriptions are replaced by
        // this activity's.
        val requestReference = requestCount.getAndIncrement()

        // A previous registration is still active, release it before initializing again
        if (requestReference > 0) {
            cleanResources()
        }

        initialize(registry, screenName, activity)
    }

    override fun onUnReady() {
        // getAndDecrement returns the prior value, so 1 means this call brings the count to 0.
        val requestReference = requestCount.getAndDecrement()

        // If this is the last Fragment we're done with this feature
        if (requestReference == 1) {
            cleanResources()
        }
    }

    private fun cleanResources() {
        // clear rather than dispose keeps the CompositeDisposable reusable for the next
        // initialize; clearing stops UI state handling before the presenter drops its own
        // subscriptions.
        permissionLauncher.unregister()
        lifecycleDisposables.clear()
        permissionPresenter.onUnReady()
    }

    /**
     * The title-cased string is formatted into the body, so the same text can then be located and
     * styled.
     */
    private fun createLocationText(activity: Activity): SpannableString {
        val pText = activity.resources.getString(R.string.permission_precise_location)
        val title = pText.toTitleCase()
        val body = activity.resources.getString(R.string.permission_precise_location_body, title)

        return body.createSpannableText(activity.applicationContext, title)
    }

    private fun createPhoneText(activity: Activity): SpannableString {
        val title =
            activity.resources.getString(R.string.permissions_read_phone_state_title).toTitleCase()
        // Putting the title first means the styled range starts at index 0.
        val body = "$title, ${activity.resources.getString(R.string.permissions_read_phone_state_desc)}"

        return body.createSpannableText(activity.applicationContext, title)
    }

    private fun String.createSpannableText(context: Context, boldedText: String): SpannableString {
        return SpannableString(this).apply {
            // Only the first occurrence of boldedText receives the span.
            val start = this@createSpannableText.indexOf(boldedText)
            val end = start + boldedText.length
            setSpan(CustomTypefaceSpan(context, TypefaceSpanStyle(Fonts.MontserratSemibold)), start, end, 0)
        }
    }

    private fun initialize(registry: ActivityResultRegistry, screenName: String, activity: Activity) {
        // Create the ActivityResult callback and if our permissions request utilizes that specify it
        permissionLauncher = registry.register("PermissionKey", ActivityResultContracts.RequestMultiplePermissions()) { result ->
            if (result.isNotEmpty()) {
                val permissionRequestResults =
                    result.map {
                        SystemPermissionRequestResult(
                            it.key,
                            it.value,
                            shouldShowRationale(activity, it.key)
                        )
                    }

                // Subscribed with no handlers; the outcome is not observed here.
                permissionUserIntents.permissionRequestComplete(
                    currentRequestCode,
                    permissionRequestResults,
                    screenName
                ).subscribe().nop("We always want to forward this information to the manager")
            }
        }

        // React to UI state events from the presenter
        permissionPresenter.observePermissionsUiState().doOnNext { state ->
            if (state is PermissionsUiState.LaunchPermissionRequest &&
                state.permissionsList.isNotEmpty()
            ) {
                // The code must be stored before launching, because the result callback reads it.
                // NoPermissionsRequired and empty permission lists fall through and do nothing.
                currentRequestCode = state.requestCode
                permissionLauncher.launch(state.permissionsList.toTypedArray())
            } else if (state is PermissionsUiState.LaunchPermissionPrePrompt) {
                showPrePrompt(activity)
            }
        }.doOnSubscribe {
            // The presenter starts only once this observer is attached; its subject does not
            // replay, so starting earlier could lose states.
            permissionPresenter.onReady()
        }.subscribeWith(alarmingObserverNoOp()).manageWith(lifecycleDisposables)
    }

    private fun shouldShowRationale(activity: Activity, permission: String): Boolean {
        // shouldShowRequestPermissionRationale exists from API 23; older versions always report
        // false.
        return if (AndroidVersion.getSdkVersion() >= 23) activity.shouldShowRequestPermissionRationale(
            permission
        ) else false
    }

    /**
     * Show the pre-prompt to the user and when they accept the prompt forward that up to the
     * [PermissionUserIntents]
     */
    private fun showPrePrompt(activity: Activity) {
        val phoneTitleText = createPhoneText(activity)
        val locationTitleText = createLocationText(activity)

        // Arguments are accept label, decline label, then location text before phone text.
        permissionPrePromptManager.createAndEnqueuePermissionPrePrompt(
            R.string.permissions_screen_button,
            R.string.not_now,
            locationTitleText,
            phoneTitleText,
            userConfirmationPromptHandler
        )
        sendOpenAutoRevokePrePrompt()
    }
}
