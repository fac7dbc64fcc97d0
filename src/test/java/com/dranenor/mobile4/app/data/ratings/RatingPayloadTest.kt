/*
 * Round-trip tests of the rating payloads through a Gson built with the app's type adapter
 * factory. A Rating.Request2 is written to JSON, its fields are checked by name, and it is read
 * back; a Rating.Response2 is read from sample answers.
 */
package com.dranenor.mobile4.app.data.ratings

import com.dranenor.mobile4.app.data.network.O2GsonTypeAdapterFactory
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The provider rating as the ratings endpoint gets it: the JSON the app's Gson writes for a rating
 * request, and the survey id read from the answer.
 */
class RatingPayloadTest {

    /**
     * Field names such as surveyType and androidId, and the fixed values below, come from the
     * adapters this factory provides for the Rating types, not from Gson's defaults.
     */
    private val gson = GsonBuilder().registerTypeAdapterFactory(O2GsonTypeAdapterFactory.create()).create()

    @Test
    fun ratingRequestIsWrittenWithResultDeviceAndAppAndReadBack() {
        // The request has rating 4, a result link with a guid and a null id, device ids, the app
        // version, and partial set to false.
        val request = Rating.Request2.create(
            4,
            Rating.ResultLink.create("result-guid", null),
            Rating.Device.create("device-guid", "android-id"),
            Rating.AppVersion.create("5.2.1"),
            false
        )

        val json = JsonParser.parseString(gson.toJson(request, Rating.Request2::class.java)).asJsonObject
        assertEquals(4, json["rating"].asInt)
        // surveyType and the device platform are never passed to create(), yet they are expected
        // in the JSON with fixed values.
        assertEquals("rating", json["surveyType"].asString)
        assertEquals("result-guid", json["result"].asJsonObject["guid"].asString)
        // The null id in the result link is left out of the JSON entirely rather than written as
        // null.
        assertFalse(json["result"].asJsonObject.has("id"))
        assertEquals("android", json["device"].asJsonObject["platform"].asString)
        assertEquals("android-id", json["device"].asJsonObject["androidId"].asString)
        assertEquals("5.2.1", json["app"].asJsonObject["version"].asString)
        assertFalse(json["partial"].asBoolean)

        val back = gson.fromJson(json, Rating.Request2::class.java)
        // The read-back object must be equal to the original, so every written field has to be
        // read back into the same value.
        assertEquals(request, back)
    }

    @Test
    fun answerGivesTheSurveyIdAndSkipsUnknownOrNullFields() {
        // The unknown "extra" field is ignored instead of failing the read.
        val response = gson.fromJson("""{"providerSurveyId":42,"extra":"x"}""", Rating.Response2::class.java)
        assertEquals(42L, response.providerSurveyId)
        // An explicit null for providerSurveyId reads as 0.
        assertEquals(0L, gson.fromJson("""{"providerSurveyId":null}""", Rating.Response2::class.java).providerSurveyId)
        // The JSON literal null reads as a null response.
        assertNull(gson.fromJson("null", Rating.Response2::class.java))
    }
}
