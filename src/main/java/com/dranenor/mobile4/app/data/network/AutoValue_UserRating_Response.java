/*
 * Gson form of the survey-answer response: the object carries one long id, held by the superclass,
 * and the nested adapter writes it as a one-field JSON object and reads it back, so
 * {"provider_survey_id": 42} becomes a response holding 42.
 */
package com.dranenor.mobile4.app.data.network;

/**
 * Generated form of UserRating.Response (AutoValue with its Gson extension), written by hand:
 * SurveyIdResponse holds the id; the adapter reads and writes it under "provider_survey_id".
 */
final class AutoValue_UserRating_Response extends SurveyIdResponse {

    AutoValue_UserRating_Response(long surveyId) {
        super(surveyId);
    }

    static final class GsonTypeAdapter extends com.google.gson.TypeAdapter<UserRating.Response> {

        private final com.google.gson.Gson gson;
        /**
         * Fetched from Gson on first use and then cached; two threads racing only fetch it twice.
         */
        private volatile com.google.gson.TypeAdapter<java.lang.Long> longAdapter;

        GsonTypeAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter jsonWriter, UserRating.Response object) throws java.io.IOException {
            // A null response is written as JSON null instead of an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("provider_survey_id");
            com.google.gson.TypeAdapter<java.lang.Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
                this.longAdapter = longAdapter = this.gson.getAdapter(java.lang.Long.class);
            }
            longAdapter.write(jsonWriter, object.getProviderSurveyId());
            jsonWriter.endObject();
        }

        @Override
        public UserRating.Response read(com.google.gson.stream.JsonReader jsonReader) throws java.io.IOException {
            // A JSON null in place of the object reads back as a null response.
            if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // A missing or null id reads as 0; unknown keys are skipped.
            long surveyId = 0L;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // Consuming the null here keeps it from reaching the Long adapter, whose null
                // result would fail when unboxed into surveyId.
                if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                if ("provider_survey_id".equals(name)) {
                    com.google.gson.TypeAdapter<java.lang.Long> longAdapter = this.longAdapter;
                    if (longAdapter == null) {
                        this.longAdapter = longAdapter = this.gson.getAdapter(java.lang.Long.class);
                    }
                    surveyId = longAdapter.read(jsonReader);
                } else {
                    // skipValue also steps over nested objects and arrays under unknown keys.
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // With a repeated key, the last id read is the one kept.
            return new AutoValue_UserRating_Response(surveyId);
        }
    }
}
