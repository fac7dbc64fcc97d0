/*
 * Round-trips the feedback and user-rating payloads through a Gson that registers the same type
 * adapter factory as the app's network stack. This pins down the JSON key names the API exchanges.
 * Requests are serialized and inspected as a JSON tree, and responses are parsed from literal JSON
 * strings.
 */
package com.dranenor.mobile4.app.data.network;

import static org.junit.Assert.assertEquals;

import com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.UserFeedbackModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

/**
 * The feedback and user-rating payloads of RatingApi as the app's Gson (O2GsonTypeAdapterFactory,
 * which NetworkModule registers) writes and reads them.
 */
public class FeedbackPayloadTest {

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapterFactory(O2GsonTypeAdapterFactory.create())
            .create();

    @Test
    public void feedbackRequestIsWrittenUnderItsKeysAndTheAnswerIdIsRead() {
        UserFeedbackModel.Request request =
                UserFeedbackModel.Request.create("android", "device-guid", "{\"text\":\"slow\"}");

        // Reading the output back as a tree checks the key names without depending on field order.
        JsonObject json = JsonParser.parseString(gson.toJson(request, UserFeedbackModel.Request.class))
                .getAsJsonObject();
        assertEquals("android", json.get("platform").getAsString());
        assertEquals("device-guid", json.get("deviceId").getAsString());
        // The comment carries JSON as text, so it must come out as one escaped string value and
        // not as a nested object.
        assertEquals("{\"text\":\"slow\"}", json.get("comment").getAsString());

        UserFeedbackModel.Response response =
                gson.fromJson("{\"feedback_id\":42}", UserFeedbackModel.Response.class);
        assertEquals(42L, response.getFeedbackId());
    }

    @Test
    public void userRatingResponseReadsTheProviderSurveyIdAndSkipsOtherKeys() {
        UserRating.Response response = gson.fromJson(
                "{\"status\":\"ok\",\"provider_survey_id\":9007199254740993}", UserRating.Response.class);
        assertEquals(9007199254740993L, response.getProviderSurveyId());
        // Equality with a created instance shows that the parsed response holds nothing beyond the
        // id.
        assertEquals(UserRating.Response.create(9007199254740993L), response);

        JsonObject json = JsonParser.parseString(gson.toJson(response, UserRating.Response.class))
                .getAsJsonObject();
        assertEquals(9007199254740993L, json.get("provider_survey_id").getAsLong());
    }
}
