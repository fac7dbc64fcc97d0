/*
 * Reads and writes three-axis sensor samples as flat JSON objects. Write always emits x, y and z
 * as floats, followed by the integer accuracy. Read accepts those keys in any order, drops unknown
 * ones and builds a new instance from what it found. Two private helpers fetch and cache the float
 * and integer adapters from the Gson passed to the adapter's constructor, so write and read share
 * one adapter per type.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete value class in the generated form of the other sensor models: state is held by the
 * superclass (Acceleration), and this class adds the Gson adapter, written under the property
 * names {"x":..,"y":..,"z":..,"accuracy":..}. Gravity and linear acceleration both use it.
 */
final class AutoValue_Sensors_Acceleration extends Acceleration {

    AutoValue_Sensors_Acceleration(float x, float y, float z, int accuracy) {
        super(x, y, z, accuracy);
    }

    static final class GsonTypeAdapter extends TypeAdapter<Sensors.Acceleration> {

        private final Gson gson;
        private volatile TypeAdapter<Float> floatAdapter;
        private volatile TypeAdapter<Integer> intAdapter;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Fetches the Float adapter on first use and caches it in the volatile field; a racing
         * thread may fetch it again, which is harmless because either copy works.
         */
        private TypeAdapter<Float> floats() {
            TypeAdapter<Float> adapter = floatAdapter;
            if (adapter == null) {
                floatAdapter = adapter = gson.getAdapter(Float.class);
            }
            return adapter;
        }

        private TypeAdapter<Integer> ints() {
            TypeAdapter<Integer> adapter = intAdapter;
            if (adapter == null) {
                intAdapter = adapter = gson.getAdapter(Integer.class);
            }
            return adapter;
        }

        @Override
        public void write(JsonWriter jsonWriter, Sensors.Acceleration object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("x");
            floats().write(jsonWriter, object.getX());
            jsonWriter.name("y");
            floats().write(jsonWriter, object.getY());
            jsonWriter.name("z");
            floats().write(jsonWriter, object.getZ());
            jsonWriter.name("accuracy");
            ints().write(jsonWriter, object.getAccuracy());
            jsonWriter.endObject();
        }

        @Override
        public Sensors.Acceleration read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Missing or null keys keep these zero defaults, so {"x":1.5} reads as x 1.5, y 0, z 0
            // and accuracy 0.
            float x = 0.0f;
            float y = 0.0f;
            float z = 0.0f;
            int accuracy = 0;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Skipping nulls before the switch means the boxed reads never yield null, so
                // assigning them to the primitive locals cannot throw; a later duplicate key
                // overwrites an earlier value.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "x":
                        x = floats().read(jsonReader);
                        break;
                    case "y":
                        y = floats().read(jsonReader);
                        break;
                    case "z":
                        z = floats().read(jsonReader);
                        break;
                    case "accuracy":
                        accuracy = ints().read(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_Sensors_Acceleration(x, y, z, accuracy);
        }
    }
}
