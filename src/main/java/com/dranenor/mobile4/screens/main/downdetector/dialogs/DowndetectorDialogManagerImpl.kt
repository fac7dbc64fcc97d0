/*
 * Watches the Downdetector presenter's view state while bound to a view group. It shows the mini
 * onboarding dialog when the site list has loaded without load or refresh errors and the home
 * screen manager still allows it. The primary and secondary buttons set the home tab to
 * Downdetector or Speedtest and send matching analytics. Close and backdrop taps send a dismissal
 * event, and every path hides the dialog. bind must come before any dialog can appear, and unbind
 * stops the subscription and drops the view group.
 */
package com.dranenor.mobile4.screens.main.downdetector.dialogs

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.dranenor.framework.OpenForTesting
import com.dranenor.framework.rx.alarmingObserverOf
import com.dranenor.mobile4.app.homescreen.HomeScreenLocationOption
import com.dranenor.mobile4.app.homescreen.HomeScreenManager
import com.dranenor.mobile4.app.homescreen.HomeScreenTab
import com.dranenor.rx.manageWith
import com.dranenor.speedtest.downdetector.presentation.main.AndroidDowndetectorPresenter
import com.dranenor.speedtest.downdetector.presentation.main.DdViewState
import com.dranenor.speedtest.downdetector.presentation.main.DrawerState
import io.reactivex.disposables.CompositeDisposable

/**
 * Once the Downdetector site list has loaded, shows a one time dialog that lets the user choose
 * Speedtest or Downdetector as the home screen tab.
 */
@OpenForTesting
open class DowndetectorDialogManagerImpl(
  private val homeScreenManager: HomeScreenManager,
  private val context: Context,
  private val analytics: HomeScreenAnalytics,
  private val downdetectorPresenter: AndroidDowndetectorPresenter,
) : DowndetectorDialogs {

  /**
   * Holds the most recent dialog so the button listeners can hide it. It is replaced on each show
   * and never set back to null.
   */
  private var dialog: DowndetectorDialog? = null
  private var viewGroup: ViewGroup? = null

  /**
   * Collects the view-state subscription so unbind can clear it. clear, unlike dispose, leaves the
   * container usable for a later bind.
   */
  private val disposable = CompositeDisposable()
  private val speedTestButtonListener = View.OnClickListener {
    homeScreenManager.setHomeScreen(
      HomeScreenTab.SPEEDTEST,
      HomeScreenLocationOption.DOWNDETECTOR_ONBOARDING_PROMPT,
    )
    analytics.sendHomeSelectSpeedtest()
    dismissDialog()
  }
  private val downdetectorButtonListener =
    View.OnClickListener {
      homeScreenManager.setHomeScreen(
        HomeScreenTab.DOWNDETECTOR,
        HomeScreenLocationOption.DOWNDETECTOR_ONBOARDING_PROMPT,
      )
      analytics.sendHomeSelectDowndetector()
      dismissDialog()
    }
  private val closeButtonListener =
    View.OnClickListener {
      analytics.sendHomeSelectionDismissed()
      dismissDialog()
    }

  override fun bind(viewGroup: ViewGroup) {
    this.viewGroup = viewGroup
    downdetectorPresenter
      .observeViewStateRx()
      .subscribeWith(
        alarmingObserverOf { state ->
          when (state) {
            is DdViewState.SiteDetail -> {
              // do nothing
            }
            is DdViewState.SiteList -> {
              // All four conditions must hold. The shown flag is set right after showing, so later
              // loaded states skip the dialog once setDowndetectorMiniOnboardingShown takes
              // effect.
              if (state.drawer is DrawerState.SiteListLoaded && !state.showLoadingError && !state.showRefreshLoadingError && homeScreenManager.shouldShowDowndetectorMiniOnboarding()) {
                showMiniOnboardingDialog()
              }
            }
          }
        },
      )
      .manageWith(disposable)
  }

  override fun unbind() {
    disposable.clear()
    viewGroup = null
  }

  private fun dismissDialog() {
    dialog?.hide()
  }

  /**
   * Shows the mini onboarding dialog when attached to a view group and records that it was shown.
   */
  internal fun showMiniOnboardingDialog() {
    viewGroup?.let {
      dialog =
        DowndetectorDialog(context, it).apply {
          setOnOkButton(downdetectorButtonListener)
          setOnSecondaryButton(speedTestButtonListener)
          setOnCancelButton(closeButtonListener)
          setOnBackgroundTapped(closeButtonListener)
          setMiniOnboardingUi()
          show()
        }
    }
    // Analytics and the shown flag are recorded even when viewGroup is null and no dialog was
    // created.
    analytics.sendOpenScreenOnboardingHomeDD()
    homeScreenManager.setDowndetectorMiniOnboardingShown()
  }
}
