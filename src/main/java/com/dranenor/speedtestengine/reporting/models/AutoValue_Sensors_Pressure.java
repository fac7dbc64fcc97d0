/*
 * Converts Sensors.Pressure values to and from a JSON object with the keys "hPa" and "accuracy",
 * through the nested Gson TypeAdapter, while the outer class only forwards its two values to the
 * Pressure constructor. write always emits both keys in that order. read accepts them in any
 * order, ignores unknown or null-valued keys and leaves 0 for anything missing. The float and int
 * adapters are looked up lazily from the shared Gson and cached in volatile fields used by both
 * directions.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_Sensors_Pressure extends Pressure {

    AutoValue_Sensors_Pressure(float pressure, int accuracy) {
        super(pressure, accuracy);
    }

    /**
     * TypeAdapter to read/write {@code Pressure} as a JSON object.
     */
    static final class GsonTypeAdapter extends TypeAdapter<Sensors.Pressure> {

        private final Gson gson;
        /**
         * Filled by whichever of write or read runs first. Concurrent first calls may each look
         * the adapter up, and the last assignment is kept.
         */
        private volatile TypeAdapter<Float> floatAdapter;
        private volatile TypeAdapter<Integer> intAdapter;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, Sensors.Pressure object)
                throws IOException {
            // A null object becomes a JSON null, which read maps back to null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("hPa");
            // The volatile field is read once into a local, so the null test and the later write
            // act on the same reference.
            TypeAdapter<Float> floatAdapter = this.floatAdapter;
            if (floatAdapter == null) {
                this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
            }
            floatAdapter.write(jsonWriter, object.getPressure());
            jsonWriter.name("accuracy");
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
                this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
            }
            intAdapter.write(jsonWriter, object.getAccuracy());
            jsonWriter.endObject();
        }

        @Override
        public Sensors.Pressure read(JsonReader jsonReader)
                throws IOException {
            // A top-level null is consumed before returning, so a caller reading an enclosing
            // structure stays in step.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            float pressure = 0.0f;
            int accuracy = 0;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null-valued keys are consumed and skipped, so {"hPa":null,"accuracy":3} yields
                // pressure 0.0 and accuracy 3.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // A repeated key overwrites the value read earlier.
                switch (_name) {
                    case "hPa": {
                        TypeAdapter<Float> floatAdapter = this.floatAdapter;
                        if (floatAdapter == null) {
                            this.floatAdapter = floatAdapter = this.gson.getAdapter(Float.class);
                        }
                        pressure = floatAdapter.read(jsonReader);
                        break;
                    }
                    case "accuracy": {
                        TypeAdapter<Integer> intAdapter = this.intAdapter;
                        if (intAdapter == null) {
                            this.intAdapter = intAdapter = this.gson.getAdapter(Integer.class);
                        }
                        accuracy = intAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Any unrecognised key has its entire value skipped, nested content
                        // included.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // A missing "hPa" or "accuracy" silently becomes 0.0 or 0 in the built object.
            return new AutoValue_Sensors_Pressure(
                    pressure,
                    accuracy);
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "Sensors.Pressure" + ")";
        }
    }
}
