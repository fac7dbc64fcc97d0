/*
 * Forwards main-screen user actions to two delegates and keeps no state of its own.
 */
package com.dranenor.commoncardsframework.mainview

import com.dranenor.commoncardsframework.personalBest.CardsDialogManagerDelegate
import com.dranenor.commoncardsframework.speedtest.SpeedtestDelegate

/**
 * Dismissal goes to the dialog delegate. The other three actions, including the personal-best
 * share from the modal, go to the speedtest delegate.
 */
internal class MainUserIntentImpl(
    private val speedtestDelegate: SpeedtestDelegate,
    private val dialogManagerDelegate: CardsDialogManagerDelegate
) :
    MainUserIntent {

    override fun onClosePressed() {
        speedtestDelegate.onCloseButtonPressed()
    }

    override fun onSharePressed() {
        speedtestDelegate.onShareButtonPressed()
    }

    override fun onDialogDismissed() {
        dialogManagerDelegate.dismissModal()
    }

    override fun onPersonalBestSharePressed() {
        speedtestDelegate.onPersonalBestModalSharePressed()
    }
}
