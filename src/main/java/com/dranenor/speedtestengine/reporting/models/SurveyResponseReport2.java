/*
 * Timestamped copy of one survey answer, built from a SurveyReport2.Response2, with a Gson adapter
 * for serialising it.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dranenor.tools.logging.Logger;

import java.util.Date;
import java.util.Map;

public abstract class SurveyResponseReport2 extends ReportBase {

    public abstract String getQuestion();
    public abstract int getIndex();
    public abstract Integer getQuestionLocaleId();
    public abstract Map<String, String> getAttributes();
    public abstract int getSequence();
    public abstract String getAnswer();
    public abstract String getLocale();
    public abstract Date getCreatedAt();

    /**
     * When both the question locale id and the locale are null, an exception is logged through
     * Logger, but the report is still built. createdAt is the time of this call. Index and
     * sequence come through the Response2 getters, so a missing value arrives as -1, and missing
     * attributes arrive as an empty map.
     */
    public static SurveyResponseReport2 create(SurveyReport2.Response2 response) {
        if (response.getQuestionLocaleId() == null && response.getLocale() == null) {
            Logger.logException(new Exception("SurveyResponseReport with null questionLocaleId and locale"));
        }
        return new AutoValue_SurveyResponseReport(
            new Date(),
            response.getSequence(),
            response.getIndex(),
            response.getQuestionLocaleId(),
            response.getLocale(),
            response.getAttributes(),
            response.getAnswer(),
            response.getQuestion()
        );
    }

    public static TypeAdapter<SurveyResponseReport2> typeAdapter(Gson gson) {
        return new AutoValue_SurveyResponseReport.GsonTypeAdapter(gson);
    }
}
