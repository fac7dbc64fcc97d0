/*
 * Turns speed test card button and transition callbacks into engine and sharing actions. Close
 * restarts the suite, and finishing the go transition clears the test. Both share buttons share
 * the current result, each tagged with the screen it came from.
 */
package com.dranenor.mobile4.screens.main.maininternet.delegates

import com.dranenor.commoncardsframework.speedtest.SpeedtestDelegate
import com.dranenor.mobile4.app.UserSuiteEngine
import com.dranenor.mobile4.useractions.sharing.ShareResultManager

class SpeedTestActionsDelegate(
    private val userSuiteEngine: UserSuiteEngine,
    private val shareResultManager: ShareResultManager
) : SpeedtestDelegate {

    override fun onCloseButtonPressed() {
        userSuiteEngine.restartSuite()
    }

    override fun onGoTransitionDone() {
        userSuiteEngine.clearTest()
    }

    override fun onShareButtonPressed() {
        shareResultManager.shareCurrentResult(ShareScreen.EOT)
    }

    override fun onPersonalBestModalSharePressed() {
        shareResultManager.shareCurrentResult(ShareScreen.PERSONAL_BEST_MODAL)
    }
}
