package com.dranenor.mobile4.screens.main.rating

import android.app.Activity

/**
 * Starts the store's in-app review flow over the given activity.
 */
interface InAppReviewManager {
    fun initiateInAppReviewFlow(context: Activity)
}
