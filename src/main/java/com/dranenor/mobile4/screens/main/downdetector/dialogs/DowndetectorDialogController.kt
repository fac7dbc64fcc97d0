/*
 * Shows the Downdetector mini onboarding prompt once the presenter reports a loaded site list with
 * no other dialog open. It turns the user's choice into a home tab switch plus an analytics event.
 * bind must come first, because it stores the container and subscribes to screen state. unbind
 * drops the subscription and the container, and after that showDialog creates no view. Each click
 * handler sets the home tab where one applies, logs the choice, then animates the dialog away.
 */
package com.dranenor.mobile4.screens.main.downdetector.dialogs

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.dranenor.framework.ClassMarker
import com.dranenor.framework.rx.nextOf
import com.dranenor.mobile4.app.homescreen.HomeScreenLocationOption
import com.dranenor.mobile4.app.homescreen.HomeScreenTab
import com.dranenor.mobile4.app.homescreen.HomeScreenManager
import com.dranenor.rx.addTo
import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorPresenter2
import com.dranenor.speedtest.downdetector.presentation.main.DrawerState
import com.dranenor.speedtest.downdetector.presentation.main.ScreenState
import com.dranenor.speedtest.downdetector.presentation.main.ScreenState2
import io.reactivex.disposables.CompositeDisposable

@ClassMarker
open class DowndetectorDialogController(
    private val homeScreenManager: HomeScreenManager,
    private val context: Context,
    private val analytics: DowndetectorDialogAnalytics,
    private val downdetectorPresenter: DowndetectorPresenter2,
) : DowndetectorDialogs {

    private var container: ViewGroup? = null
    private var dialog: WelcomeDialogView? = null

    private val subscriptions = CompositeDisposable()

    override fun unbind() {
        // clear disposes the subscription but leaves the composite usable, so a later bind can
        // subscribe again.
        subscriptions.clear()
        container = null
    }

    override fun bind(container: ViewGroup) {
        this.container = container
        val disposable = downdetectorPresenter.observeScreenState()
            .subscribeWith(nextOf { onPresenterState(it) })
        disposable.addTo(subscriptions)
    }

    private fun onPresenterState(state: ScreenState) {
        when (state) {
            is ScreenState.SiteListState -> {
                // Both conditions must hold: a loaded drawer whose dialogState is anything other
                // than EmptyState shows nothing. The home screen manager then decides whether
                // onboarding is still due.
                if (state.drawer is DrawerState.SiteListLoaded && state.dialogState is ScreenState2.EmptyState) {
                    if (homeScreenManager.shouldShowDowndetectorMiniOnboarding()) {
                        showDialog()
                    }
                }
            }
            else -> {}
        }
    }

    open fun showDialog() {
        container?.let { parent ->
            dialog =
                WelcomeDialogView(context, parent).apply {
                    // Primary leads to the Downdetector tab and secondary to the Speedtest tab,
                    // matching the labels set by showOnboardingPrompt. Close and background taps
                    // share the dismiss handler.
                    setOnOkButton(onDowndetectorClickListener)
                    setOnSecondaryButton(onSpeedtestClickListener)
                    setOnCancelButton(onDismissClickListener)
                    setOnBackgroundTapped(onDismissClickListener)
                    showOnboardingPrompt()
                    show()
                }
        }
        // These two calls run even when container is null and no view was created, so the prompt
        // is then logged and marked shown without appearing.
        analytics.logOnboardingSelected()
        homeScreenManager.setDowndetectorMiniOnboardingShown()
    }

    private fun onSpeedtestClick(v: View) {
        homeScreenManager.setHomeScreen(HomeScreenTab.SPEEDTEST,
            HomeScreenLocationOption.DOWNDETECTOR_ONBOARDING_PROMPT)
        analytics.logSpeedtestSelected()
        hideDialog()
    }

    private fun onDowndetectorClick(v: View) {
        homeScreenManager.setHomeScreen(HomeScreenTab.DOWNDETECTOR,
            HomeScreenLocationOption.DOWNDETECTOR_ONBOARDING_PROMPT)
        analytics.logDowndetectorSelected()
        hideDialog()
    }

    private fun onDismissClick(v: View) {
        analytics.logDismissed()
        hideDialog()
    }

    private fun hideDialog() {
        dialog?.animateHide()
    }

    /**
     * Each listener is built once per controller and reused by every dialog that showDialog
     * creates.
     */
    private val onSpeedtestClickListener = View.OnClickListener { onSpeedtestClick(it) }

    private val onDowndetectorClickListener = View.OnClickListener { onDowndetectorClick(it) }

    private val onDismissClickListener = View.OnClickListener { onDismissClick(it) }
}
