/*
 * Converts Sensors.Light values to and from a JSON object with the keys "lx" and "accuracy",
 * through the nested Gson TypeAdapter, while the outer class just hands its two values to the
 * Light constructor. write always emits both keys in that fixed order. read accepts them in any
 * order, ignores unknown or null-valued keys and leaves 0 for anything absent. Both directions
 * share one Gson instance and two lazily fetched adapters cached in volatile fields.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_Sensors_Light extends Light {

    AutoValue_Sensors_Light(float lux, int accuracy) {
        super(lux, accuracy);
    }

    /**
     * TypeAdapter to read/write {@code Light} as a JSON object.
     */
    static final class GsonTypeAdapter extends TypeAdapter<Sensors.Light> {

        private final Gson gson;
        /**
         * Set on first use by either write or read. If two threads race, each may call
         * gson.getAdapter and the later assignment wins, which only repeats the lookup.
         */
        private volatile TypeAdapter<Float> floatAdapter;
        private volatile TypeAdapter<Integer> intAdapter;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, Sensors.Light object)
                throws IOException {
            // A null value is written as a JSON null rather than an empty object, and read turns
            // that null back into a null result.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("lx");
            // The volatile field is copied into a local once, so the null check and the write
            // below use the same adapter instance.
            TypeAdapter<Float> floatAdapter = this.floatAdapter;
            if (floatAdapter == null) {
                this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
            }
            floatAdapter.write(jsonWriter, object.getLight());
            jsonWriter.name("accuracy");
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
                this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
            }
            intAdapter.write(jsonWriter, object.getAccuracy());
            jsonWriter.endObject();
        }

        @Override
        public Sensors.Light read(JsonReader jsonReader)
                throws IOException {
            // A top-level JSON null is consumed before returning, so the reader is left positioned
            // after the value.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            float lux = 0.0f;
            int accuracy = 0;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A key whose value is null is consumed and ignored, so its field keeps the
                // default; {"lx":null,"accuracy":2} yields lux 0.0 and accuracy 2.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // If a key appears twice, the later value overwrites the earlier one.
                switch (_name) {
                    case "lx": {
                        TypeAdapter<Float> floatAdapter = this.floatAdapter;
                        if (floatAdapter == null) {
                            this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
                        }
                        lux = floatAdapter.read(jsonReader);
                        break;
                    }
                    case "accuracy": {
                        TypeAdapter<Integer> intAdapter = this.intAdapter;
                        if (intAdapter == null) {
                            this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
                        }
                        accuracy = intAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // skipValue consumes the whole value, including nested objects or arrays,
                        // so extra fields do not break parsing.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Absent keys leave lux at 0.0 and accuracy at 0, and nothing marks them as missing.
            return new AutoValue_Sensors_Light(
                    lux,
                    accuracy);
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "Sensors.Light" + ")";
        }
    }
}
