package com.dranenor.mobile4.screens.main.maininternet.delegates

import com.dranenor.commoncardsframework.speedtest.SpeedtestDelegate
import com.dranenor.mobile4.app.UserSuiteEngine
import com.dranenor.mobile4.useractions.sharing.ShareResultManager

/**
 * Forwards speed test screen actions to the engine or to the share manager.
 */
class SpeedtestDelegateImpl(
    private val userSuiteEngine: UserSuiteEngine,
    private val shareResultManager: ShareResultManager
) : SpeedtestDelegate {

    /**
     * Pressing close asks the engine to cancel the running test.
     */
    override fun onCloseButtonPressed() {
        userSuiteEngine.onCancelTestRequested()
    }

    override fun onGoTransitionDone() {
        userSuiteEngine.goTransitionDone()
    }

    override fun onPersonalBestModalSharePressed() {
        shareResultManager.shareCurrentResult(ShareScreen.PERSONAL_BEST_MODAL)
    }

    /**
     * Both share buttons share the current result. Only the ShareScreen tag differs, so the share
     * manager can tell the two sources apart.
     */
    override fun onShareButtonPressed() {
        shareResultManager.shareCurrentResult(ShareScreen.EOT)
    }
}
