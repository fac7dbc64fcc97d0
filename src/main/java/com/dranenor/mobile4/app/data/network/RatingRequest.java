/*
 * Immutable value that holds the four fields of a rating request, rejects null strings and
 * compares by value against any UserRating.Request.
 */
package com.dranenor.mobile4.app.data.network;

import com.google.gson.annotations.SerializedName;

abstract class RatingRequest extends UserRating.Request {

    private final int rating;
    private final String surveyType;
    private final String resultId;
    private final String deviceId;

    RatingRequest(int rating, String surveyType, String resultId, String deviceId) {
        this.rating = rating;
        // The checks run in field order, so when several strings are null the message names the
        // first one, such as "Null surveyType".
        if (surveyType == null) {
            throw new NullPointerException("Null surveyType");
        }
        this.surveyType = surveyType;
        if (resultId == null) {
            throw new NullPointerException("Null resultId");
        }
        this.resultId = resultId;
        if (deviceId == null) {
            throw new NullPointerException("Null deviceId");
        }
        this.deviceId = deviceId;
    }

    @Override
    @SerializedName("rating")
    public int getRating() {
        return rating;
    }

    @Override
    @SerializedName("surveyType")
    public String getSurveyType() {
        return surveyType;
    }

    @Override
    @SerializedName("resultId")
    public String getResultId() {
        return resultId;
    }

    @Override
    @SerializedName("deviceId")
    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The comparison goes through the getters of any UserRating.Request, so two
        // implementations with equal fields are equal.
        if (o instanceof UserRating.Request) {
            UserRating.Request that = (UserRating.Request) o;
            if (rating == that.getRating() && surveyType.equals(that.getSurveyType())
                    && resultId.equals(that.getResultId()) && deviceId.equals(that.getDeviceId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed into the running value by multiplying by 1000003 and XOR-ing, which
        // uses exactly the fields equals compares, so equal requests hash the same.
        return (((rating ^ 1000003) * 1000003 ^ surveyType.hashCode()) * 1000003 ^ resultId.hashCode()) * 1000003
                ^ deviceId.hashCode();
    }

    @Override
    public String toString() {
        return "Request{rating=" + rating + ", surveyType=" + surveyType + ", resultId=" + resultId
                + ", deviceId=" + deviceId + "}";
    }
}
