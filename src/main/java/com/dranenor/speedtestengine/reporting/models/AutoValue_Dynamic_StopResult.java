/*
 * Converts a stop result's three long measurements to and from a JSON object keyed "speed",
 * "elapsed" and "bytes", which map to bandwidth, elapsedMicros and totalBytes. write always emits
 * all three in that order, since they are primitives. read starts each value at 0, overwrites it
 * only on a non-null value for its key, skips other keys, and passes the three to the constructor.
 * A single cached Long adapter, fetched from Gson on first use, serves every field in both
 * directions.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_Dynamic_StopResult extends AutoValue_StopResult2 {

  AutoValue_Dynamic_StopResult(
      long bandwidth,
      long elapsedMicros,
      long totalBytes) {
    super(bandwidth, elapsedMicros, totalBytes);
  }

  static final class GsonTypeAdapter extends TypeAdapter<Dynamic.StopResult> {

    private final Gson gson;
    /**
     * One adapter serves all three fields. The numbered locals in write and read all read from and
     * fill this same field.
     */
    private volatile TypeAdapter<Long> longAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Dynamic.StopResult object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The key "speed" carries the bandwidth value, so the JSON key and the getter name differ;
      // read must use the same key.
      jsonWriter.name("speed");
      TypeAdapter<Long> longAdapter = this.longAdapter;
      if (longAdapter == null) {
        this.longAdapter = longAdapter = gson.getAdapter(Long.class);
      }
      longAdapter.write(jsonWriter, object.getBandwidth());
      jsonWriter.name("elapsed");
      TypeAdapter<Long> longAdapter1 = this.longAdapter;
      if (longAdapter1 == null) {
        this.longAdapter = longAdapter1 = gson.getAdapter(Long.class);
      }
      longAdapter1.write(jsonWriter, object.getElapsedMicros());
      jsonWriter.name("bytes");
      TypeAdapter<Long> longAdapter2 = this.longAdapter;
      if (longAdapter2 == null) {
        this.longAdapter = longAdapter2 = gson.getAdapter(Long.class);
      }
      longAdapter2.write(jsonWriter, object.getTotalBytes());
      jsonWriter.endObject();
    }

    @Override
    public Dynamic.StopResult read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // These are the defaults for keys that are absent or null. For example, {"speed":1200} gives
      // bandwidth 1200, elapsedMicros 0 and totalBytes 0.
      long bandwidth = 0L;
      long elapsedMicros = 0L;
      long totalBytes = 0L;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping null tokens here keeps a null from being unboxed into a primitive long below.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "speed": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              this.longAdapter = longAdapter = gson.getAdapter(Long.class);
            }
            bandwidth = longAdapter.read(jsonReader);
            break;
          }
          case "elapsed": {
            TypeAdapter<Long> longAdapter1 = this.longAdapter;
            if (longAdapter1 == null) {
              this.longAdapter = longAdapter1 = gson.getAdapter(Long.class);
            }
            // The value is stored as given, with no unit conversion in either direction.
            elapsedMicros = longAdapter1.read(jsonReader);
            break;
          }
          case "bytes": {
            TypeAdapter<Long> longAdapter2 = this.longAdapter;
            if (longAdapter2 == null) {
              this.longAdapter = longAdapter2 = gson.getAdapter(Long.class);
            }
            totalBytes = longAdapter2.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // All three arguments are long, so their order (bandwidth, elapsed, bytes) is the only thing
      // keeping them apart; swapping two would compile and silently mix the fields.
      return new AutoValue_Dynamic_StopResult(
          bandwidth,
          elapsedMicros,
          totalBytes);
    }

    @Override
    public String toString() {
      // Yields "TypeAdapter(Dynamic.StopResult)".
      return new StringBuilder().append("TypeAdapter(").append("Dynamic.StopResult").append(")").toString();
    }
  }
}
