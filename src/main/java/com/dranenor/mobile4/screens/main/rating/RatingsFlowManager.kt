package com.dranenor.mobile4.screens.main.rating

import io.reactivex.Observable

/**
 * Runs the rating prompts. observePrompts emits true when the user agreed to review the app, so
 * the screen starts the store's in-app review, and false when the ask was turned down.
 */
interface RatingsFlowManager {
    fun showPrompt(prompt: RatingPrompt)

    fun observePrompts(): Observable<Boolean>
}
