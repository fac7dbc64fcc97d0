package com.dranenor.mobile4.app.data.ratings

/**
 * The graph's name for the provider-rating upload: a submit starts the rating service for the
 * result with that local guid. ServiceRatingSubmitter is the one that starts it.
 */
interface RatingsServiceStarter : RatingResultPublisher
