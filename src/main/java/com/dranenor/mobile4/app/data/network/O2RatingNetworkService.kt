/*
 * Retrofit service that POSTs a Rating.Request2 body to a URL given by the caller and emits the
 * Rating.Response2 as a Single.
 */
package com.dranenor.mobile4.app.data.network

import com.dranenor.mobile4.app.data.ratings.Rating
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface O2RatingNetworkService {
    @POST
    fun sendRating(@Url url: String, @Body request: Rating.Request2): Single<Rating.Response2>
}
