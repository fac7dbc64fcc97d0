/*
 * Converts UsageStatsManagerReport values to and from JSON objects with Gson, and defines the
 * concrete class that reading builds. The nested adapter writes the keys "class" and
 * "appStandbyBucket" from the report's getters. On read it gathers those keys into locals and
 * passes them to the constructor, which forwards them to UsageStatsManagerReportBase. String and
 * Integer delegate adapters come from the shared Gson instance on first use and are cached in
 * volatile fields.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UsageStatsManagerReport extends UsageStatsManagerReportBase {

  AutoValue_UsageStatsManagerReport(
      String className,
      int appStandbyBucket) {
    super(
        className,
        appStandbyBucket);
  }

  static final class GsonTypeAdapter extends TypeAdapter<UsageStatsManagerReport> {

    private final Gson gson;
    /**
     * Filled by whichever of write or read first needs it; two racing threads may both call
     * gson.getAdapter, and the later assignment wins.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Integer> integerAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, UsageStatsManagerReport object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("class");
      // A null class name is written as an explicit JSON null, so the output always carries both
      // keys.
      if (object.getClassName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getClassName());
      }
      jsonWriter.name("appStandbyBucket");
      TypeAdapter<Integer> integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        integerAdapter = this.integerAdapter = gson.getAdapter(Integer.class);
      }
      integerAdapter.write(jsonWriter, object.getAppStandbyBucket());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public UsageStatsManagerReport read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String className = null;
      // Stays 0 when the key is absent or its value is null.
      int appStandbyBucket = 0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null under any key is consumed and skipped, leaving that local at its default;
        // for example {"class":null,"appStandbyBucket":3} reads back as className null and
        // appStandbyBucket 3.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "class": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            className = stringAdapter.read(jsonReader);
            break;
          }
          case "appStandbyBucket": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              integerAdapter = this.integerAdapter = gson.getAdapter(Integer.class);
            }
            appStandbyBucket = integerAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped with their whole value, nested objects included; if a known
            // key repeats, the last value wins.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_UsageStatsManagerReport(
          className,
          appStandbyBucket);
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "UsageStatsManagerReport" + ")";
    }
  }

}
