/*
 * Runs two prompt flows through the prompt managers, and the user's answers arrive later in
 * handler callbacks. The review ask logs its outcome and publishes true or false on reviewAnswers
 * for the screen. The feedback ask logs the keys of the checked choices, then goes to a free-text
 * prompt if the free-form choice is checked, or straight to the thank-you otherwise. Submitted
 * free text goes to the FeedbackSubmitter under FEEDBACK_SOURCE before the thank-you is shown.
 * Declining any feedback step only logs it, and the flow ends there.
 */
package com.dranenor.mobile4.screens.main.rating

import android.content.Context
import com.dranenor.mobile4.app.data.ratings.analytics.RatingsAnalyticsEvents
import com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.FeedbackSubmitter
import com.dranenor.speedtest.app.userprompt.ChoiceData
import com.dranenor.speedtest.app.userprompt.ChoicesConfirmationPromptManager
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager
import com.dranenor.speedtest.app.userprompt.InputTextConfirmationPromptManager
import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.syrario.android.speedtest.china.R

/**
 * The review ask is a yes/no prompt; a yes is published for the screen to start the store review.
 * The feedback ask lists [FeedbackChoicesRepository.choices]; picking the free-form choice opens a
 * text prompt whose text goes to the [FeedbackSubmitter], and a thank-you message closes the flow.
 * Every prompt reports to [RatingsAnalyticsEvents] when shown and how it was closed.
 */
class RatingsFlowManagerImpl(
    private val context: Context,
    private val feedbackPromptManager: FeedbackPromptManager,
    private val userConfirmationPromptManager: UserConfirmationPromptManager,
    private val choicesConfirmationPromptManager: ChoicesConfirmationPromptManager,
    private val inputTextConfirmationPromptManager: InputTextConfirmationPromptManager,
    private val ratingsAnalytics: RatingsAnalyticsEvents,
    private val feedbackSubmitter: FeedbackSubmitter,
) : RatingsFlowManager {

    /**
     * Nothing is replayed, so an observer that subscribes after an answer misses it. The subject
     * never completes.
     */
    private val reviewAnswers = PublishSubject.create<Boolean>()

    override fun observePrompts(): Observable<Boolean> = reviewAnswers

    override fun showPrompt(prompt: RatingPrompt) {
        when (prompt) {
            // Returns once the prompt is enqueued; the outcome comes later through the handler.
            RatingPrompt.INAPP_REVIEW_CONFIRMATION_PROMPT -> showReviewAsk()
            RatingPrompt.FEEDBACK_CHOICES_PROMPT -> showFeedbackAsk()
        }
    }

    private fun showReviewAsk() {
        ratingsAnalytics.logReviewAskShown()
        userConfirmationPromptManager.createAndEnqueueConfirmationPrompt(
            R.string.ratings_review_ask_title,
            null,
            R.string.ratings_review_ask_message,
            R.string.ratings_review_ask_yes,
            R.string.ratings_not_now,
            object : UserConfirmationPromptManager.UserConfirmationPromptHandler {
                override fun onUserConfirmed() {
                    ratingsAnalytics.logReviewAskAccepted()
                    reviewAnswers.onNext(true)
                }

                // Reject and dismiss are treated alike: both log the dismissal and publish false.
                override fun onUserRejected() = reviewAskDismissed()

                override fun onUserDismissed() = reviewAskDismissed()
            },
        )
    }

    private fun reviewAskDismissed() {
        ratingsAnalytics.logReviewAskDismissed()
        reviewAnswers.onNext(false)
    }

    private fun showFeedbackAsk() {
        ratingsAnalytics.logFeedbackAskShown()
        choicesConfirmationPromptManager.createAndEnqueueChoicesConfirmationPrompt(
            R.string.ratings_feedback_ask_title,
            R.string.ratings_submit,
            R.string.ratings_not_now,
            FeedbackChoicesRepository.choices,
            object : ChoicesConfirmationPromptManager.ChoicesConfirmationPromptHandler {
                override fun onUserConfirmed(data: List<ChoiceData>, selections: List<Boolean>) {
                    // Selections match the choices by index, and missing entries count as
                    // unchecked. For example, three choices with selections [true, false] keep
                    // only the first; selections beyond the last choice are ignored.
                    val selected = data.filterIndexed { index, _ -> selections.getOrElse(index) { false } }
                    // Logs the selected keys joined with commas, for example "1,4". Submitting
                    // with nothing checked logs no keys and goes on to the thank-you.
                    ratingsAnalytics.logFeedbackAskSubmitted(selected.joinToString(",") { it.key.toString() })
                    // If the free-form choice is anywhere in the selection, the thank-you waits
                    // for the text prompt. Declining the text prompt ends the flow without a
                    // thank-you.
                    if (selected.any { it.key == FeedbackChoicesRepository.getFreeformTextKey() }) {
                        showFreeTextAsk()
                    } else {
                        thankForFeedback()
                    }
                }

                // Declining the feedback ask only logs it; no thank-you is shown and nothing is
                // published.
                override fun onUserRejected() = ratingsAnalytics.logFeedbackAskDismissed()

                override fun onUserDismissed() = ratingsAnalytics.logFeedbackAskDismissed()
            },
        )
    }

    private fun showFreeTextAsk() {
        ratingsAnalytics.logFeedbackFreeTextShown()
        inputTextConfirmationPromptManager.createAndEnqueueInputTextConfirmationPrompt(
            R.string.ratings_feedback_free_text_title,
            R.string.ratings_submit,
            R.string.ratings_not_now,
            "",
            R.string.ratings_feedback_free_text_hint,
            InputTextConfirmationPromptManager.INPUT_PROMPT_RATINGS_CHAR_LIMIT,
            object : InputTextConfirmationPromptManager.InputTextConfirmationPromptHandler {
                override fun onUserConfirmed(updatedText: CharSequence) {
                    ratingsAnalytics.logFeedbackFreeTextSubmitted()
                    // Sends the text as typed, with FEEDBACK_SOURCE as the source, before the
                    // thank-you is enqueued.
                    feedbackSubmitter.submitFeedback(updatedText.toString(), FEEDBACK_SOURCE)
                    thankForFeedback()
                }

                override fun onUserRejected() = ratingsAnalytics.logFeedbackFreeTextDismissed()

                override fun onUserDismissed() = ratingsAnalytics.logFeedbackFreeTextDismissed()
            },
        )
    }

    private fun thankForFeedback() {
        // The title and message are resolved through the context when the thank-you is enqueued.
        feedbackPromptManager.createAndEnqueueFeedbackPrompt(
            context.getString(R.string.ratings_feedback_thanks_title),
            context.getString(R.string.ratings_feedback_thanks_message),
        )
    }

    companion object {
        /** The screen named with feedback sent from the ratings flow. */
        const val FEEDBACK_SOURCE = "ratings"
    }
}
