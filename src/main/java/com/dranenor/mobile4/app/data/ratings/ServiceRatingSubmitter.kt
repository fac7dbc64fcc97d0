/*
 * Hands a rating to SubmitRatingService by starting it with the result's local guid, the rating
 * and a fresh ResultReceiver bound to the handler, so replies arrive on that handler's looper.
 */
package com.dranenor.mobile4.app.data.ratings

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver

class ServiceRatingSubmitter @JvmOverloads internal constructor(
    private val context: Context,
    private val handler: Handler = Handler(Looper.getMainLooper())
) : RatingsServiceStarter {
    override fun submit(localGuid: String, rating: Int) {
        context.startService(
            SubmitRatingService.createIntent(
                context,
                localGuid,
                rating,
                ResultReceiver(handler)
            )
        )
    }

    companion object {
        const val STABILITY: Int = 8
    }
}
