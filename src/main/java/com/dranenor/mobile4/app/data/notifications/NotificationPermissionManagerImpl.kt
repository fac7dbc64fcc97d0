/*
 * Decides when to ask for notification permission around speed tests, and shows the prompt.
 * initialize() starts two subscriptions that last for the app's lifetime. The first combines a
 * test-in-progress stream from the speed test handler with an app-visibility stream. When
 * permission is missing and a test runs while the app is visible, it checks stored results and may
 * show an in-app pre-prompt. The second listens for completed system permission requests and
 * pushes the fresh grant state into a BehaviorSubject. A prompt is drawn only while attach() has
 * supplied a ViewGroup.
 */
package com.dranenor.mobile4.app.data.notifications

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import com.dranenor.app.AppVisibilityMonitor
import com.dranenor.error.SpeedTestError
import com.dranenor.extensions.nop
import com.dranenor.framework.OpenForTesting
import com.dranenor.framework.rx.alarmingObserverNoOp
import com.dranenor.framework.rx.alarmingObserverOf
import com.dranenor.framework.rx.alarmingSingleObserverOf
import com.dranenor.mobile4.app.analytics.NotificationAnalytics
import com.dranenor.mobile4.app.data.accounts.results.ResultsManager
import com.dranenor.mobile4.app.data.notifications.dialog.NotificationPermissionPrePromptType
import com.dranenor.mobile4.app.data.notifications.dialog.NotificationPermissionRequestDialog
import com.dranenor.mobile4.app.permission.PermissionRequestManager
import com.dranenor.mobile4.app.permission.PermissionRequestResult
import com.dranenor.mobile4.app.permission.PermissionsAccounting
import com.dranenor.mobile4.app.permission.PermissionsUtils
import com.dranenor.speedtest.app.permissions.PermissionsChecker
import com.dranenor.speedtestengine.SpeedTestHandler
import com.dranenor.speedtestengine.SpeedTestListenerAdapter
import com.dranenor.speedtestengine.config.SpeedTestConfig
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

@OpenForTesting
open class NotificationPermissionManagerImpl(
    private val context: Context,
    private val speedTestHandler: SpeedTestHandler,
    private val permissionsChecker: PermissionsChecker,
    private val appVisibilityMonitor: AppVisibilityMonitor,
    private val notificationAnalytics: NotificationAnalytics,
    private val permissionsAccounting: PermissionsAccounting,
    private val permissionRequestManager: PermissionRequestManager,
    private val permissionsUtils: PermissionsUtils,
    private val resultsManager: ResultsManager
) : NotificationPermissionManager, NotificationPermissionManagerLifeCycle {

    /**
     * Holds the most recently shown pre-prompt so the button listeners can hide it; each
     * showPrompt call replaces it.
     */
    private var dialog: NotificationPermissionRequestDialog? = null
    /**
     * Set by attach and cleared by detach; while it is null, showPrompt draws nothing.
     */
    private var viewGroup: ViewGroup? = null
    /**
     * Set to true whenever showNotificationPrompt runs and reset to false on speedTestReady, so it
     * reflects only the current test cycle.
     */
    private var isShown = false
    /**
     * Seeded with the grant state at construction so new subscribers get a value at once;
     * afterwards it changes only when a request with code 2003 completes.
     */
    private val notificationPermissionSubject =
        BehaviorSubject.createDefault(
            permissionsChecker.isNotificationPermissionGranted()
        )

    /**
     * Given to every dialog; it stores the don't-ask-again choice, which
     * shouldShowNotificationPrompt later reads to suppress further prompts.
     */
    private val onButtonClicked: (Boolean) -> Unit = { dontAskAgain ->
        permissionsAccounting.setEotDontAskAgain(dontAskAgain)
    }

    /**
     * Handles the primary button of the default pre-prompt: it reports the confirmation with the
     * current don't-ask-again flag, then opens the system request.
     */
    private val onPrePromptPrimaryButtonClicked = View.OnClickListener {
        dialog?.hide()
        notificationAnalytics.sendUserEotNotificationRequestConfirmed(permissionsAccounting.eotDontAskAgain)
        showSystemNotificationPermissionPrompt()
    }

    private val onPrePromptSecondaryButtonClicked = View.OnClickListener {
        dialog?.hide()
        notificationAnalytics.sendUserEotNotificationRequestDeclined(permissionsAccounting.eotDontAskAgain)
    }

    /**
     * Handles the primary button of the settings pre-prompt: it sends the user to this app's
     * settings page instead of requesting the permission directly.
     */
    private val onSettingsPrePromptPrimaryButtonClicked = View.OnClickListener {
        dialog?.hide()
        notificationAnalytics.sendUserEotNotificationSettingsConfirmed(permissionsAccounting.eotDontAskAgain)
        context.startActivity(getSettingsIntent())
    }

    private val onSettingsPrePromptSecondaryButtonClicked = View.OnClickListener {
        dialog?.hide()
        notificationAnalytics.sendUserEotNotificationSettingsDeclined(permissionsAccounting.eotDontAskAgain)
    }

    /**
     * The package: URI targets this app's details page. NEW_TASK lets the intent start from a
     * non-Activity context, and NO_HISTORY plus EXCLUDE_FROM_RECENTS keep the settings screen out
     * of the back stack and recents.
     */
    private fun getSettingsIntent(): Intent {
        return Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            data = Uri.parse("package:" + context.packageName)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        }
    }

    /**
     * Sends analytics event when EOT notification is in pending state
     */
    private fun handleTestInProgressAppToBackground() {
        notificationAnalytics.sendEotNotificationPending()
    }

    /**
     * Emits true as soon as it is subscribed, so combineLatest can fire before any visibility
     * change is reported; later values mirror each listener callback.
     */
    private fun observeAppVisibility(): Observable<Boolean> {
        return Observable.create { waiter ->
            waiter.onNext(true)
            appVisibilityMonitor.addListener(object : AppVisibilityMonitor.AppVisibilityListener {
                override fun onAppVisibleStateChange(isVisible: Boolean) {
                    waiter.onNext(isVisible)
                }
            })
        }
    }

    /**
     * combineLatest fires after both streams have emitted and again on every later change. Its
     * first pair is (false, true); a new test config changes it to (true, true), which triggers
     * the results check when permission is missing.
     */
    private fun observeConditionsForTestNotifications() {
        Observable.combineLatest(
            observeSpeedtestInProgress(),
            observeAppVisibility()
        ) { testInProgress, appVisible ->
            if (!permissionsChecker.isNotificationPermissionGranted()) {
                if (appVisible && testInProgress) {
                    // hasTestResults runs on the io scheduler, and its result is delivered on the
                    // main thread because showing the dialog touches views.
                    resultsManager.hasTestResults()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribeWith(
                            alarmingSingleObserverOf { hasTestResults ->
                                if (shouldShowNotificationPrompt(hasTestResults)) {
                                    showNotificationPrompt()
                                }
                            }
                        )
                        .nop("Will dispose itself when it completes")
                }
            } else {
                // When permission is already granted, a test running while the app is in the
                // background is reported as a pending notification.
                if (testInProgress && !appVisible) {
                    handleTestInProgressAppToBackground()
                }
            }
        }
            .distinctUntilChanged()
            .subscribeWith(alarmingObserverNoOp())
            .nop("App Scoped")
    }

    /**
     * Subscribes to a permission result and handles the notification permission result
     *
     * This method is usually trigged after {@link showSystemNotificationPermissionPrompt()}
     * which would need to happen after user taps on primary button on prepromt.
     */
    private fun observePermissionResult() {
        // Handles only Complete results whose request code is 2003, the code used by
        // showSystemNotificationPermissionPrompt; results for other codes and BackedOut are
        // ignored.
        permissionRequestManager.permissionRequestResultsObservable()
            .subscribeWith(
                alarmingObserverOf { result ->
                    when (result) {
                        is PermissionRequestResult.Complete -> {
                            // Request code of the notification permission request
                            if (result.requestCode == 2003) {
                                // Prevent showing explicit acknowledgement from ever occurring
                                // again.
                                permissionsAccounting.setNotificationExplicitAcknowledge()
                                // Re-reads the grant instead of trusting the result;
                                // distinctUntilChanged in observeNotifcationPermission drops
                                // unchanged values.
                                notificationPermissionSubject.onNext(permissionsChecker.isNotificationPermissionGranted())
                            }
                        }
                        is PermissionRequestResult.BackedOut -> {
                            // NoOp
                        }
                    }
                }
            )
            .nop("App Scoped")
    }

    /**
     * Starts with false, becomes true when a new test config completes, and returns to false when
     * tests complete or an error occurs.
     */
    private fun observeSpeedtestInProgress(): Observable<Boolean> {
        return Observable.create { waiter ->
            waiter.onNext(false)
            speedTestHandler.addListener(
                object : SpeedTestListenerAdapter() {
                    override fun speedTestNewTestConfigComplete(config: SpeedTestConfig) {
                        waiter.onNext(true)
                    }

                    // Emits nothing, so the combined stream is not triggered here; it only re-arms
                    // isShown for the next test.
                    override fun speedTestReady() {
                        // Reset the shown state when the next test is ready.
                        isShown = false
                    }

                    override fun speedTestsComplete() {
                        waiter.onNext(false)
                    }

                    override fun speedTestError(errorType: SpeedTestError?) {
                        waiter.onNext(false)
                    }
                }
            )
        }
    }

    /**
     * All three must hold. For example, stored results exist, the user has not opted out and the
     * threshold flag is true, so the prompt shows; if any one is false, nothing is shown.
     */
    private fun shouldShowNotificationPrompt(hasTestResults: Boolean): Boolean {
        return hasTestResults &&
            !permissionsAccounting.eotDontAskAgain &&
            permissionsAccounting.isEotNotificationPromptExceedThreshold
    }

    /**
     * Shows a notification prompt.
     *
     * Prompts the user with a preprompt dialog. clicking primary button on dialog prompts
     * permission request.
     */
    private fun showNotificationPrompt() {
        // On Android 13 and above a direct request is allowed if the user never explicitly
        // acknowledged, or if the request manager still permits asking; otherwise, and on every
        // older version, the settings prompt is used.
        val explicitNotificationAllowed = permissionsUtils.isAtLeastAndroid13() &&
            (
                !permissionsAccounting.notificationExplicitAcknowledge ||
                    permissionRequestManager.canRequestAnyPermissionAfterOnboarding(Manifest.permission.POST_NOTIFICATIONS)
                )

        // Set before the prompt is attempted, so it stays true even when no container is attached.
        isShown = true

        if (explicitNotificationAllowed) {
            showPermissionRequestPrompt()
        } else {
            showSettingsRequestPrompt()
        }
    }

    private fun showPermissionRequestPrompt() {
        showPrompt(
            NotificationPermissionPrePromptType.DEFAULT,
            onPrePromptPrimaryButtonClicked,
            onPrePromptSecondaryButtonClicked
        )
        // Accounting and analytics are recorded after showPrompt whether or not a dialog was
        // actually drawn.
        permissionsAccounting.setEotNotificationPromptShown()
        notificationAnalytics.sendOpenEotNotificationPermissionsRequestPrompt()
    }

    private fun showPrompt(
        promptType: NotificationPermissionPrePromptType,
        onOkButton: View.OnClickListener,
        onCancelButton: View.OnClickListener
    ) {
        // Any earlier dialog reference is overwritten rather than hidden.
        viewGroup?.let {
            val notificationPermissionRequestDialog =
                NotificationPermissionRequestDialog(onButtonClicked, it, context, promptType)
            notificationPermissionRequestDialog.setOnOkButton(onOkButton)
            notificationPermissionRequestDialog.setOnCancelButton(onCancelButton)
            notificationPermissionRequestDialog.show()
            dialog = notificationPermissionRequestDialog
        }
    }

    /**
     * Works the same way as showPermissionRequestPrompt, but uses the settings-type dialog and
     * sends the settings analytics event.
     */
    private fun showSettingsRequestPrompt() {
        showPrompt(
            NotificationPermissionPrePromptType.GO_TO_SETTINGS,
            onSettingsPrePromptPrimaryButtonClicked,
            onSettingsPrePromptSecondaryButtonClicked
        )
        permissionsAccounting.setEotNotificationPromptShown()
        notificationAnalytics.sendOpenEotNotificationPermissionsSettingsPrompt()
    }

    override fun attach(viewGroup: ViewGroup) {
        this.viewGroup = viewGroup
    }

    override fun detach() {
        this.viewGroup = null
    }

    /**
     * Each call adds another pair of subscriptions and listeners, since none of them are disposed.
     */
    override fun initialize() {
        observePermissionResult()
        observeConditionsForTestNotifications()
    }

    override fun isNotificationPermissionShown(): Boolean {
        return isShown
    }

    /**
     * Repeated identical grant states are filtered out, so subscribers see only changes.
     */
    override fun observeNotifcationPermission(): Observable<Boolean> {
        return notificationPermissionSubject
            .distinctUntilChanged()
    }

    /**
     * Shows a request for System Notification Permission
     *
     * This is the system prompt. Usually triggered after user taps positive button on preprompt.
     */
    override fun showSystemNotificationPermissionPrompt() {
        // The request code 2003 must match the check in observePermissionResult, or the result
        // will not update the subject.
        permissionRequestManager.preparePermissionRequest(
            2003,
            listOf(Manifest.permission.POST_NOTIFICATIONS)
        ).subscribe()
    }
}
