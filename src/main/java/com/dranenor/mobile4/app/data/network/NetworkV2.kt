package com.dranenor.mobile4.app.data.network

import com.dranenor.mobile4.app.data.ratings.Rating
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The second generation of the ratings endpoint (Retrofit): the rating with the result link,
 * device and app version; answered with the id the server gave the survey answer.
 */
interface NetworkV2 {
    @POST
    fun postRating(@Url url: String, @Body request: Rating.Request2): Single<Rating.Response2>
}
