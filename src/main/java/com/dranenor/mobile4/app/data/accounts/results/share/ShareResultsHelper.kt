package com.dranenor.mobile4.app.data.accounts.results.share

import com.dranenor.mobile4.screens.IntentFactory

/**
 * The link of a speed test result's page, as the share intents build it.
 */
object ShareResultsHelper {
    @JvmStatic
    fun createSpeedTestShareUrl(platform: String, resultId: String): String =
        IntentFactory.RESULT_URL_PREFIX + platform + "/" + resultId
}
