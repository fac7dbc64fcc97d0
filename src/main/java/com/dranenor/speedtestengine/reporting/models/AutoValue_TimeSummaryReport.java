/*
 * Lets Gson read and write a time summary through a nested adapter, with the outer class as the
 * concrete value that read() builds. Two helper methods fetch the Date and Long adapters from Gson
 * on first use and cache them in volatile fields. Every write and read goes through those helpers.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

/**
 * The time summary with its Gson adapter: the timestamp (required) and both clock readings, under
 * "timestamp", "elapsedRealtimeNanos" and "uptimeMillis".
 */
final class AutoValue_TimeSummaryReport extends AutoValue_TimeSummaryReport2 {

  AutoValue_TimeSummaryReport(Date timestamp, long elapsedRealtimeNanos, long uptimeMillis) {
    super(timestamp, elapsedRealtimeNanos, uptimeMillis);
  }

  static final class GsonTypeAdapter extends TypeAdapter<TimeSummaryReport> {

    private final Gson gson;
    private volatile TypeAdapter<Date> dateAdapter;
    private volatile TypeAdapter<Long> longAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Reads the field once into a local, so the null check and the return see the same adapter
     * even if another thread stores one in the meantime.
     */
    private TypeAdapter<Date> dateAdapter() {
      TypeAdapter<Date> adapter = this.dateAdapter;
      if (adapter == null) {
        this.dateAdapter = adapter = gson.getAdapter(Date.class);
      }
      return adapter;
    }

    private TypeAdapter<Long> longAdapter() {
      TypeAdapter<Long> adapter = this.longAdapter;
      if (adapter == null) {
        this.longAdapter = adapter = gson.getAdapter(Long.class);
      }
      return adapter;
    }

    @Override
    public void write(JsonWriter jsonWriter, TimeSummaryReport object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("timestamp");
      dateAdapter().write(jsonWriter, object.getDate());
      jsonWriter.name("elapsedRealtimeNanos");
      // Both clock readings are primitive longs, boxed for the Long adapter, so they are always
      // written.
      longAdapter().write(jsonWriter, object.getElapsedRealtimeNanos());
      jsonWriter.name("uptimeMillis");
      longAdapter().write(jsonWriter, object.getUptimeMillis());
      jsonWriter.endObject();
    }

    @Override
    public TimeSummaryReport read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Date timestamp = null;
      // An absent or null clock key reads as 0L, so a stored 0 cannot be told apart from a missing
      // reading.
      long elapsedRealtimeNanos = 0L;
      long uptimeMillis = 0L;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // A JSON null is consumed and skipped, which keeps it away from the unboxing into the long
        // fields.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "timestamp":
            timestamp = dateAdapter().read(jsonReader);
            break;
          case "elapsedRealtimeNanos":
            elapsedRealtimeNanos = longAdapter().read(jsonReader);
            break;
          case "uptimeMillis":
            uptimeMillis = longAdapter().read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // If the "timestamp" key was absent or null, null is passed on here as the timestamp.
      return new AutoValue_TimeSummaryReport(timestamp, elapsedRealtimeNanos, uptimeMillis);
    }
  }
}
