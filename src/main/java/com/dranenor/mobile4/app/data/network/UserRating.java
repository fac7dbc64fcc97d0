/*
 * Declares the rating request and response shapes used by the network layer. Each has a static
 * create factory and a createTypeAdapter that passes a Gson instance to the matching
 * AutoValue_UserRating_* adapter, and the @SerializedName annotations on the getters set the JSON
 * keys.
 */
package com.dranenor.mobile4.app.data.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class UserRating {

    public abstract static class Request {
        /**
         * The survey type is fixed to "rating". The ids go to the constructor as result id then
         * device id, the reverse of this method's parameter order.
         */
        public static Request create(int rating, String deviceGuid, String resultGuid) {
            return new AutoValue_UserRating_Request(
                    rating,
                    "rating",
                    resultGuid,
                    deviceGuid);
        }

        public static TypeAdapter<Request> createTypeAdapter(Gson gson) {
            return new AutoValue_UserRating_Request.GsonTypeAdapter(gson);
        }

        @SerializedName("rating")
        public abstract int getRating();

        @SerializedName("surveyType")
        public abstract String getSurveyType();

        @SerializedName("deviceId")
        public abstract String getDeviceId();

        @SerializedName("resultId")
        public abstract String getResultId();

    }

    public abstract static class Response {

        public static Response create(long id) {
            return new AutoValue_UserRating_Response(id);
        }

        public static TypeAdapter<Response> createTypeAdapter(Gson gson) {
            return new AutoValue_UserRating_Response.GsonTypeAdapter(gson);
        }

        @SerializedName("provider_survey_id")
        public abstract long getProviderSurveyId();
    }
}
