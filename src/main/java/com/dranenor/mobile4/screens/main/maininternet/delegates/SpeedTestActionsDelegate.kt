package com.dranenor.mobile4.screens.main.maininternet.delegates

import com.dranenor.commoncardsframework.speedtest.SpeedTestState
import com.dranenor.mobile4.app.UserSuiteController
import com.dranenor.mobile4.useractions.sharing.ShareLauncher

/**
 * Each framework action is a single pass-through call to the suite controller or the share
 * launcher.
 */
class SpeedTestActionsDelegate(
    private val userSuiteEngine: UserSuiteController,
    private val shareResultManager: ShareLauncher
) : SpeedTestState {

    override fun restartTest() {
        userSuiteEngine.restartSuite()
    }

    override fun onDone() {
        userSuiteEngine.clearTest()
    }

    /**
     * The two share actions differ only in the ShareOrigin passed.
     */
    override fun shareEot() {
        shareResultManager.onShareRequested(ShareOrigin.EOT)
    }

    override fun sharePersonalBest() {
        shareResultManager.onShareRequested(ShareOrigin.PERSONAL_BEST_MODAL)
    }
}
