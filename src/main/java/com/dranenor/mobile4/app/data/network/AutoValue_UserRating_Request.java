/*
 * Serializes and deserializes the four-field rating request as a flat JSON object for Gson. write
 * emits rating, surveyType, resultId and deviceId in that order, writing a JSON null for any
 * absent string. read accepts those keys in any order, skips unknown keys and explicit nulls, then
 * builds the request through the constructor, whose superclass rejects null strings. The nested
 * adapter gets its Integer and String adapters from the Gson instance it was given and caches them
 * after their first use.
 */
package com.dranenor.mobile4.app.data.network;

/**
 * Adds no state of its own to RatingRequest; it is the concrete type that GsonTypeAdapter.read
 * builds.
 */
final class AutoValue_UserRating_Request extends RatingRequest {

    AutoValue_UserRating_Request(
            int rating,
            String surveyType,
            String resultId,
            String deviceId) {
        super(rating, surveyType, resultId, deviceId);
    }

    static final class GsonTypeAdapter extends com.google.gson.TypeAdapter<UserRating.Request> {

        private final com.google.gson.Gson gson;
        /**
         * Filled from gson on first use and reused after that; it is volatile so other threads see
         * the cached adapter, and two threads racing here only look it up twice.
         */
        private volatile com.google.gson.TypeAdapter<java.lang.Integer> intAdapter;
        private volatile com.google.gson.TypeAdapter<java.lang.String> stringAdapter;

        GsonTypeAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void write(com.google.gson.stream.JsonWriter jsonWriter, UserRating.Request object) throws java.io.IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("rating");
            // The field is read once into a local, so the null check and the later call use the
            // same reference even if another thread assigns the field in between.
            com.google.gson.TypeAdapter<java.lang.Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
                this.intAdapter = intAdapter = this.gson.getAdapter(com.google.gson.reflect.TypeToken.get(java.lang.Integer.class));
            }
            // getRating returns an int, which is boxed for the adapter, so rating is never written
            // as null.
            intAdapter.write(jsonWriter, object.getRating());
            jsonWriter.name("surveyType");
            // A null string still writes its key with a JSON null value rather than leaving the
            // key out, so the output always has all four keys.
            if (object.getSurveyType() == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(com.google.gson.reflect.TypeToken.get(java.lang.String.class));
                }
                stringAdapter.write(jsonWriter, object.getSurveyType());
            }
            jsonWriter.name("resultId");
            if (object.getResultId() == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(com.google.gson.reflect.TypeToken.get(java.lang.String.class));
                }
                stringAdapter.write(jsonWriter, object.getResultId());
            }
            jsonWriter.name("deviceId");
            if (object.getDeviceId() == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(com.google.gson.reflect.TypeToken.get(java.lang.String.class));
                }
                stringAdapter.write(jsonWriter, object.getDeviceId());
            }
            jsonWriter.endObject();
        }

        @SuppressWarnings("unchecked")
        @Override
        public UserRating.Request read(com.google.gson.stream.JsonReader jsonReader) throws java.io.IOException {
            // A top-level JSON null gives a null request instead of an error.
            if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // These are the defaults for keys that never appear: a missing rating stays 0, while a
            // missing string stays null and makes the constructor throw NullPointerException.
            int rating = 0;
            String surveyType = null;
            String resultId = null;
            String deviceId = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A key whose value is JSON null is consumed and treated as absent, so
                // {"rating":null} leaves rating at 0 and never unboxes a null Integer.
                if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "rating": {
                        com.google.gson.TypeAdapter<java.lang.Integer> intAdapter = this.intAdapter;
                        if (intAdapter == null) {
                            this.intAdapter = intAdapter = this.gson.getAdapter(com.google.gson.reflect.TypeToken.get(java.lang.Integer.class));
                        }
                        rating = intAdapter.read(jsonReader);
                        break;
                    }
                    case "surveyType": {
                        com.google.gson.TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(com.google.gson.reflect.TypeToken.get(java.lang.String.class));
                        }
                        surveyType = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "resultId": {
                        com.google.gson.TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(com.google.gson.reflect.TypeToken.get(java.lang.String.class));
                        }
                        resultId = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "deviceId": {
                        com.google.gson.TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(com.google.gson.reflect.TypeToken.get(java.lang.String.class));
                        }
                        deviceId = stringAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys are skipped whole, including nested objects or arrays, so
                        // extra fields from the server don't break parsing.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Example: {"rating":4,"surveyType":"s","resultId":"r","deviceId":"d"} gives a request
            // with rating 4, while dropping "deviceId" makes this call throw with "Null deviceId".
            return new AutoValue_UserRating_Request(
                    rating,
                    surveyType,
                    resultId,
                    deviceId);
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "UserRating.Request" + ")";
        }
    }
}
