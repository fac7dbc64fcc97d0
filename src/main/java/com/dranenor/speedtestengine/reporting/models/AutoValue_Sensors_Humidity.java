/*
 * Reads and writes humidity samples as two-key JSON objects, a float "humidity" and an integer
 * "accuracy", written in that order every time. Reading accepts the keys in any order, skips
 * unknown keys and null values, and builds a new instance from the collected values. The private
 * floats() and ints() helpers fetch each Gson adapter on first use and cache it, so write and read
 * reuse the same adapters.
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
 * superclass (Humidity), and this class adds the Gson adapter, written under the property names
 * {"humidity":..,"accuracy":..}.
 */
final class AutoValue_Sensors_Humidity extends Humidity {

    /**
     * Only forwards both values to the superclass, which holds them; read is the caller shown
     * here.
     */
    AutoValue_Sensors_Humidity(float humidity, int accuracy) {
        super(humidity, accuracy);
    }

    static final class GsonTypeAdapter extends TypeAdapter<Sensors.Humidity> {

        private final Gson gson;
        private volatile TypeAdapter<Float> floatAdapter;
        private volatile TypeAdapter<Integer> intAdapter;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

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
        public void write(JsonWriter jsonWriter, Sensors.Humidity object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("humidity");
            floats().write(jsonWriter, object.getHumidity());
            jsonWriter.name("accuracy");
            ints().write(jsonWriter, object.getAccuracy());
            jsonWriter.endObject();
        }

        @Override
        public Sensors.Humidity read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Defaults for absent or null keys; for example, {"accuracy":3} yields humidity 0.0
            // and accuracy 3.
            float humidity = 0.0f;
            int accuracy = 0;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Nulls are consumed here, before the switch, so the boxed Float and Integer reads
                // never return null and unboxing them into the primitives cannot throw.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "humidity":
                        humidity = floats().read(jsonReader);
                        break;
                    case "accuracy":
                        accuracy = ints().read(jsonReader);
                        break;
                    // An unknown key's value is skipped whole, nested or not, leaving the reader
                    // at the next name.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_Sensors_Humidity(humidity, accuracy);
        }
    }
}
