package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Writes the report models that serialize themselves (JsonConvertible, through kotlinx
 * serialization) as the JSON they produce, so they can sit inside the Gson models.
 */
final class JsonableGsonTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Gson report models (ReportBase) have their own adapters and write themselves through them.
        if (!JsonConvertible.class.isAssignableFrom(type.getRawType())
                || ReportBase.class.isAssignableFrom(type.getRawType())) {
            return null;
        }
        return (TypeAdapter<T>) new TypeAdapter<JsonConvertible>() {
            @Override
            public void write(JsonWriter out, JsonConvertible value) throws IOException {
                if (value == null) {
                    out.nullValue();
                } else {
                    out.jsonValue(value.toJson());
                }
            }

            @Override
            public JsonConvertible read(JsonReader in) {
                throw new JsonParseException(type + " is read through kotlinx serialization");
            }
        };
    }
}
