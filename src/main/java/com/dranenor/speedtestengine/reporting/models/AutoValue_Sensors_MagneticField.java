/*
 * Converts Sensors.MagneticField values to and from a JSON object with the keys "x", "y", "z",
 * "name", "vendor" and "accuracy", through the nested Gson TypeAdapter. The outer class only
 * forwards its six values to the MagneticField constructor. write emits every key in a fixed
 * order, writing an explicit null for a missing string. read takes keys in any order, skips
 * unknown and null-valued ones and uses 0, 0.0 or null for anything absent. One float adapter
 * serves all three coordinates, and it is cached lazily in a volatile field next to the string and
 * int adapters.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_Sensors_MagneticField extends MagneticField {

    AutoValue_Sensors_MagneticField(float x, float y, float z, String name, String unit, int accuracy) {
        super(x, y, z, name, unit, accuracy);
    }

    /**
     * TypeAdapter to read/write {@code MagneticField} as a JSON object.
     */
    static final class GsonTypeAdapter extends TypeAdapter<Sensors.MagneticField> {

        private final Gson gson;
        /**
         * Shared by x, y and z. It is filled on the first coordinate of the first call, and a
         * thread race can at worst repeat the gson.getAdapter lookup.
         */
        private volatile TypeAdapter<Float> floatAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Integer> intAdapter;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, Sensors.MagneticField object)
                throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("x");
            TypeAdapter<Float> floatAdapter = this.floatAdapter;
            if (floatAdapter == null) {
                this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
            }
            floatAdapter.write(jsonWriter, object.getX());
            jsonWriter.name("y");
            // By this point this.floatAdapter was set on the "x" step if it was empty, so the
            // checks for y and z never fetch again within one call.
            TypeAdapter<Float> floatAdapter1 = this.floatAdapter;
            if (floatAdapter1 == null) {
                this.floatAdapter = floatAdapter1 = gson.getAdapter(Float.class);
            }
            floatAdapter1.write(jsonWriter, object.getY());
            jsonWriter.name("z");
            TypeAdapter<Float> floatAdapter2 = this.floatAdapter;
            if (floatAdapter2 == null) {
                this.floatAdapter = floatAdapter2 = gson.getAdapter(Float.class);
            }
            floatAdapter2.write(jsonWriter, object.getZ());
            jsonWriter.name("name");
            // The string is tested before the adapter is touched. A null name still writes the
            // "name" key with a JSON null, which read later skips, leaving name null.
            if (object.getName() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.getName());
            }
            // The unit value goes out under the key "vendor", and read maps "vendor" back into
            // unit. Renaming either side alone would drop the value on a round trip.
            jsonWriter.name("vendor");
            if (object.getUnit() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.getUnit());
            }
            jsonWriter.name("accuracy");
            // Accuracy is a primitive int and is never null here, so it needs no null branch like
            // the strings above.
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
                this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
            }
            intAdapter.write(jsonWriter, object.getAccuracy());
            jsonWriter.endObject();
        }

        @Override
        public Sensors.MagneticField read(JsonReader jsonReader)
                throws IOException {
            // A top-level JSON null is consumed and yields a null result, matching what write
            // emits for a null object.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // These defaults survive for any key that is absent or null. {"x":1.5} gives x 1.5, y
            // and z 0.0, accuracy 0, and name and unit null.
            float x = 0.0f;
            float y = 0.0f;
            float z = 0.0f;
            int accuracy = 0;
            String name = null;
            String unit = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null values are consumed here before the switch, so each adapter below only sees
                // non-null tokens, and the float and int results can be unboxed.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Keys are matched case-sensitively, and a repeated key overwrites the earlier
                // value.
                switch (_name) {
                    case "x": {
                        TypeAdapter<Float> floatAdapter = this.floatAdapter;
                        if (floatAdapter == null) {
                            this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
                        }
                        x = floatAdapter.read(jsonReader);
                        break;
                    }
                    case "y": {
                        TypeAdapter<Float> floatAdapter1 = this.floatAdapter;
                        if (floatAdapter1 == null) {
                            this.floatAdapter = floatAdapter1 = gson.getAdapter(Float.class);
                        }
                        y = floatAdapter1.read(jsonReader);
                        break;
                    }
                    case "z": {
                        TypeAdapter<Float> floatAdapter2 = this.floatAdapter;
                        if (floatAdapter2 == null) {
                            this.floatAdapter = floatAdapter2 = gson.getAdapter(Float.class);
                        }
                        z = floatAdapter2.read(jsonReader);
                        break;
                    }
                    case "name": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        name = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "vendor": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        unit = stringAdapter.read(jsonReader);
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
                        // Unknown keys are skipped whole, including any nested structure.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The arguments must stay in the constructor's order x, y, z, name, unit, accuracy,
            // because the three floats and the two strings could be swapped without a compile
            // error.
            return new AutoValue_Sensors_MagneticField(
                    x,
                    y,
                    z,
                    name,
                    unit,
                    accuracy);
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "Sensors.MagneticField" + ")";
        }
    }
}
