/*
 * Survey report holding a test result id and a list of responses, plus the Response2 input type
 * that carries one answered question. Response2 keeps index, sequence and attributes nullable, and
 * its public getters substitute defaults for them. create wraps one Response2 in a
 * SurveyResponseReport2 and returns a report whose list has that single item. typeAdapter supplies
 * the Gson adapter.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class SurveyReport2 extends ReportBase {

    public static abstract class Response2 {
        public abstract Integer getQuestionLocaleId();
        public abstract String getQuestion();
        public abstract String getAnswer();
        public abstract String getLocale();
        abstract Integer getIndexOrNull();
        /**
         * A missing index is reported as -1 rather than null.
         */
        public int getIndex() {
            Integer index = getIndexOrNull();
            return index == null ? -1 : index;
        }
        abstract Integer getSequenceOrNull();
        /**
         * Same default as getIndex: a null sequence becomes -1.
         */
        public int getSequence() {
            Integer sequence = getSequenceOrNull();
            return sequence == null ? -1 : sequence;
        }
        abstract Map<String, String> getAttributeMap();
        /**
         * Returns an empty map when no attributes were set, so callers can iterate without a null
         * check.
         */
        public Map<String, String> getAttributes() {
            Map<String, String> attributes = getAttributeMap();
            return attributes == null ? Collections.<String, String>emptyMap() : attributes;
        }
        /**
         * Builders are instances of SurveyState.SurveyStateBuilder.
         */
        public static Builder builder() {
            return new SurveyState.SurveyStateBuilder();
        }

        public static abstract class Builder {
            public abstract Builder setQuestionLocaleId(Integer localeId);
            public abstract Builder setQuestion(String question);
            public abstract Builder setAnswer(String answer);
            public abstract Builder setLocale(String locale);
            public abstract Builder setIndex(Integer index);
            public abstract Builder setSequence(Integer sequence);
            public abstract Builder setAttributes(Map<String, String> attributes);
            public abstract Response2 build();
        }
    }

    public abstract TestResultIdModel getGuid();
    public abstract List<SurveyResponseReport2> getResponses();

    /**
     * The guid string is wrapped by TestResultIdModel.create. The response list is a singleton
     * list, which cannot be modified.
     */
    public static SurveyReport2 create(String guid, Response2 response) {
        return new AutoValue_SurveyReport(TestResultIdModel.create(guid), Collections.singletonList(SurveyResponseReport2.create(response)));
    }

    public static TypeAdapter<SurveyReport2> typeAdapter(Gson gson) {
        return new AutoValue_SurveyReport.GsonTypeAdapter(gson);
    }
}
