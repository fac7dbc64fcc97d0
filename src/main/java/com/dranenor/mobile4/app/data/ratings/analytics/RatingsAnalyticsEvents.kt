/*
 * Declares the logging contract for three rating prompts: a review ask, a feedback ask with choice
 * selections, and a free-text feedback step, each with a shown call plus accept or submit and
 * dismiss calls. The companion holds the event names shared by implementations, along with two
 * user property names and one parameter key.
 */
package com.dranenor.mobile4.app.data.ratings.analytics

interface RatingsAnalyticsEvents {

    companion object EventNames {
        const val reviewAskModalEvent = "reviewAskModal"
        const val reviewAskModalYesEvent = "reviewAskModalYes"
        const val reviewAskModalNotNowEvent = "reviewAskModalNotNow"

        const val feedbackAskModalEvent = "feedbackAskModal"
        const val feedbackAskSubmissionEvent = "feedbackAskSubmission"
        const val feedbackAskNotNowEvent = "feedbackAskNotNow"

        const val feedbackFreeTextModalEvent = "feedbackFreeTextModal"
        const val feedbackFreeTextSubmissionEvent = "feedbackFreeTextSubmission"
        const val feedbackFreeTextNotNowEvent = "feedbackFreeTextNotNow"

        /**
         * Used by the tracker as user property names, not event names, despite the suffix.
         */
        const val loveSpeedtestEvent = "loveSpeedtest"
        const val shareYourReviewResponseEvent = "shareYourReviewResponse"
        const val feedbackSelectionsKey = "feedbackSelections"
    }

    fun logReviewAskShown()

    fun logReviewAskAccepted()
    fun logReviewAskDismissed()

    fun logFeedbackAskShown()

    fun logFeedbackAskSubmitted(selectedChoices: String)

    fun logFeedbackAskDismissed()

    fun logFeedbackFreeTextShown()

    fun logFeedbackFreeTextDismissed()

    fun logFeedbackFreeTextSubmitted()

}
