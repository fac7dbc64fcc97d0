/*
 * Checks UserReport's JSON using a SettingsDb backed by a private SharedPreferences file that
 * nothing has written to, and expects userType "consumer" from it. The advertising id appears when
 * an Info is given; when it is null, the key is null or absent. The second test checks that
 * SurveyReport2 writes a response's index under "questionId" and its sequence under "response".
 */
package com.dranenor.speedtestengine.reporting.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.dranenor.speedtestengine.SettingsDb;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The user part of a survey report (user type and advertising id) and its survey answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserReportTest {

    /**
     * prefs is overridden so the settings read and write a preferences file used only by this
     * test.
     */
    private final SettingsDb settings = new SettingsDb() {
        @Override
        protected SharedPreferences prefs() {
            return ApplicationProvider.<Context>getApplicationContext()
                    .getSharedPreferences("user-report-test", Context.MODE_PRIVATE);
        }
    };

    @Test
    public void reportCarriesUserTypeAndAdvertisingIdUnderTheirOwnKeys() throws Exception {
        JSONObject json = new JSONObject(
                UserReport.create(settings, new AdvertisingIdClient.Info("ad-id-1", false)).toJson());
        assertEquals("consumer", json.getString("userType"));
        assertEquals("ad-id-1", json.getString("advertisingId"));

        // Without an advertising id the survey is still reported, just without one.
        json = new JSONObject(UserReport.create(settings, null).toJson());
        assertEquals("consumer", json.getString("userType"));
        // isNull passes whether the key is absent or holds JSON null.
        assertTrue(json.isNull("advertisingId"));
    }

    @Test
    public void surveyResponseCarriesItsQuestionIndexAndSequence() throws Exception {
        SurveyReport2.Response2 answer = SurveyReport2.Response2.builder()
                .setQuestion("How fast?").setAnswer("4").setLocale("en").setIndex(1).setSequence(2).build();

        JSONObject json = new JSONObject(SurveyReport2.create("guid-1", answer).toJson())
                .getJSONArray("responses").getJSONObject(0);

        // Index 1 is written as questionId and sequence 2 as response, so "response" carries the
        // sequence, not the answer text "4".
        assertEquals(1, json.getInt("questionId"));
        assertEquals(2, json.getInt("response"));
    }
}
