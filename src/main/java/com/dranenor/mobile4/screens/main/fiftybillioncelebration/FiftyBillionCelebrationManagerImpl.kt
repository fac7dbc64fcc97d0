/*
 * Watches for speed tests completing while it is attached and, on each completion, asynchronously
 * reads the remote-config flag. If the celebration has not been recorded as shown, the app is
 * visible, and the flag is true, it builds the dialog in the attached ViewGroup. It then wires OK,
 * background taps, and back presses to hide it, persists the shown flag, and shows and animates
 * it. attach() must run first to supply the view, context, and back-press owner. detach()
 * unregisters, drops those references, and clears pending subscriptions.
 */
package com.dranenor.mobile4.screens.main.fiftybillioncelebration

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedDispatcherOwner
import com.dranenor.app.AppVisibilityMonitor
import com.dranenor.framework.rx.alarmingSingleObserverOf
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager
import com.dranenor.mobile4.views.InTabDialogBackButtonHandler
import com.dranenor.speedtestengine.SettingsDb
import com.dranenor.speedtestengine.SpeedTestHandler
import com.dranenor.speedtestengine.ServerSource
import com.dranenor.speedtestengine.SpeedTestListenerAdapter
import io.reactivex.disposables.CompositeDisposable

class FiftyBillionCelebrationManagerImpl(
    private val speedTestHandler: SpeedTestHandler,
    private val remoteConfigManager: FirebaseRemoteConfigManager,
    private val appVisibilityMonitor: AppVisibilityMonitor,
    private val settingsDb: SettingsDb
) : FiftyBillionCelebrationManagerLifecycle {
    /**
     * These three references are only non-null between attach and detach. While they are null, a
     * late completion creates no dialog.
     */
    private var viewGroup: ViewGroup? = null
    private var context: Context? = null
    private var disposable: CompositeDisposable = CompositeDisposable()
    private var onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner? = null

    /**
     * Keeps the most recently created dialog so the click and back-press handlers can hide it.
     */
    private var fiftyBillionCelebrationDialog: FiftyBillionCelebrationDialog? = null

    /**
     * A single listener is shared by the OK button and the background, and it hides whichever
     * dialog is current.
     */
    private val listener = View.OnClickListener {
        fiftyBillionCelebrationDialog?.hide()
    }

    private val speedTestListener: ServerSource = object : SpeedTestListenerAdapter() {
        override fun speedTestsComplete() {
            // Every completion adds another remote-config subscription. They are released only
            // when detach() clears the container.
            disposable.add(
                remoteConfigManager.enableFiftyBillionCelebration
                    .subscribeWith(
                        alarmingSingleObserverOf { enableFiftyBillionCelebration ->
                            if (settingsDb.safeGetBoolean(
                                    PREF_KEY_FIFTY_BILLION_CELEBRATION_SHOWN,
                                    false
                                )
                            ) {
                                return@alarmingSingleObserverOf
                            }

                            // The dialog is shown only if the app is visible when the flag
                            // resolves and remote config enables the celebration.
                            if (appVisibilityMonitor.isAppVisible() && enableFiftyBillionCelebration) {
                                // After detach these references are null, so the chain stops and
                                // nothing is shown.
                                viewGroup?.let { vg ->
                                    context?.let { ctx ->
                                        FiftyBillionCelebrationDialog(ctx, vg).let { dialog ->
                                            dialog.setOnOkButton(listener)
                                            dialog.setOnBackgroundTapped(listener)
                                            fiftyBillionCelebrationDialog = dialog

                                            onBackPressedDispatcherOwner?.let {
                                                // The back-press handler is registered against this
                                                // dialog and hides it. It is skipped when no
                                                // dispatcher owner is attached.
                                                InTabDialogBackButtonHandler.newInstance(it).observeDependency(dialog) {
                                                    fiftyBillionCelebrationDialog?.hide()
                                                }
                                            }

                                            // The flag is stored before show(), so any completion
                                            // handled after this point skips the celebration.
                                            settingsDb.setSettingBoolean(
                                                PREF_KEY_FIFTY_BILLION_CELEBRATION_SHOWN,
                                                true
                                            )

                                            dialog.show()
                                            dialog.playAnimation()
                                        }
                                    }
                                }
                            }
                        }
                    )
            )
        }
    }

    override fun attach(
        onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner,
        viewGroup: ViewGroup,
        context: Context
    ) {
        this.viewGroup = viewGroup
        this.context = context
        this.onBackPressedDispatcherOwner = onBackPressedDispatcherOwner
        // Completion callbacks start only after the references above are set, so a new completion
        // does not find them unset.
        speedTestHandler.addListener(speedTestListener)
    }

    override fun detach() {
        speedTestHandler.removeListener(speedTestListener)
        viewGroup = null
        context = null
        onBackPressedDispatcherOwner = null
        // clear() disposes pending subscriptions but leaves the container usable, so a later
        // attach can add new ones.
        disposable.clear()
    }

    private companion object {
        private const val PREF_KEY_FIFTY_BILLION_CELEBRATION_SHOWN =
            "fiftyBillionCelebrationShown:Boolean"
    }
}
