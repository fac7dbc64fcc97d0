package com.dranenor.mobile4.app.data.ratings

/**
 * Sends a user's provider rating (1 to 5) for the test result with the given local GUID.
 */
interface RatingResultPublisher {
    fun submit(localGuid: String, rating: Int)
}
