package com.dranenor.mobile4.screens.main.rating

/**
 * The rating prompts a deep link can open: the ask to review the app in the store, and the ask
 * for feedback from a list of choices.
 */
enum class RatingPrompt {
    INAPP_REVIEW_CONFIRMATION_PROMPT,
    FEEDBACK_CHOICES_PROMPT,
}
