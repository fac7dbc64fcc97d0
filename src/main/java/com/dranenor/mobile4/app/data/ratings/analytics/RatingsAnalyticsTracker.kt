/*
 * Implements the rating prompt analytics by forwarding each call to the static EventLogger,
 * logging one fixed event per call.
 */
package com.dranenor.mobile4.app.data.ratings.analytics

import com.dranenor.tools.logging.EventLogger

class RatingsAnalyticsTracker : RatingsAnalyticsEvents {

    /**
     * loveSpeedtest is set to true here and to false in logFeedbackAskShown, so it holds whichever
     * of the two prompts was shown last.
     */
    override fun logReviewAskShown() {
        EventLogger.setUserProperty(RatingsAnalyticsEvents.loveSpeedtestEvent, "true")
        EventLogger.logEvent(RatingsAnalyticsEvents.reviewAskModalEvent)
    }

    /**
     * shareYourReviewResponse is true on accept and false on dismiss, and it is written before the
     * event is logged.
     */
    override fun logReviewAskAccepted() {
        EventLogger.setUserProperty(RatingsAnalyticsEvents.shareYourReviewResponseEvent, "true")
        EventLogger.logEvent(RatingsAnalyticsEvents.reviewAskModalYesEvent)
    }

    override fun logReviewAskDismissed() {
        EventLogger.setUserProperty(RatingsAnalyticsEvents.shareYourReviewResponseEvent, "false")
        EventLogger.logEvent(RatingsAnalyticsEvents.reviewAskModalNotNowEvent)
    }

    override fun logFeedbackAskShown() {
        EventLogger.setUserProperty(RatingsAnalyticsEvents.loveSpeedtestEvent, "false")
        EventLogger.logEvent(RatingsAnalyticsEvents.feedbackAskModalEvent)
    }

    /**
     * The choices arrive as one preformatted string and are sent under the feedbackSelections
     * parameter; no user property changes.
     */
    override fun logFeedbackAskSubmitted(selectedChoices: String) {
        EventLogger.logEvent(
            RatingsAnalyticsEvents.feedbackAskSubmissionEvent,
            mapOf(RatingsAnalyticsEvents.feedbackSelectionsKey to selectedChoices)
        )
    }

    /**
     * The remaining feedback calls log a bare event and leave user properties alone.
     */
    override fun logFeedbackAskDismissed() {
        EventLogger.logEvent(RatingsAnalyticsEvents.feedbackAskNotNowEvent)
    }

    override fun logFeedbackFreeTextShown() {
        EventLogger.logEvent(RatingsAnalyticsEvents.feedbackFreeTextModalEvent)
    }

    override fun logFeedbackFreeTextDismissed() {
        EventLogger.logEvent(RatingsAnalyticsEvents.feedbackFreeTextNotNowEvent)
    }

    override fun logFeedbackFreeTextSubmitted() {
        EventLogger.logEvent(RatingsAnalyticsEvents.feedbackFreeTextSubmissionEvent)
    }

}
