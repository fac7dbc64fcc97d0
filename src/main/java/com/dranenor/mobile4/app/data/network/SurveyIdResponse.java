/*
 * Value base for UserRating.Response that stores one long survey id, which getProviderSurveyId
 * returns under the provider_survey_id serialized name.
 */
package com.dranenor.mobile4.app.data.network;

import com.google.gson.annotations.SerializedName;

/**
 * Equality goes only by the survey id, so any UserRating.Response with the same id counts as
 * equal, whatever its concrete class.
 */
abstract class SurveyIdResponse extends UserRating.Response {
    private final long surveyId;

    SurveyIdResponse(long surveyId) {
        this.surveyId = surveyId;
    }

    @SerializedName("provider_survey_id")
    @Override
    public long getProviderSurveyId() {
        return surveyId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UserRating.Response) {
            UserRating.Response that = (UserRating.Response) o;
            return (this.surveyId == that.getProviderSurveyId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Xors the id's high and low 32 bits before the int cast. For example, surveyId=5 gives
        // (1*1000003)^5 = 1000006.
        long h = 1;
        h *= 1000003;
        h ^= (surveyId >>> 32) ^ surveyId;
        return (int) h;
    }

    @Override
    public String toString() {
        return "Response{"
                + "surveyId=" + surveyId
                + "}";
    }
}
