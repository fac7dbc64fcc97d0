/*
 * Converts a one-field report to and from a JSON object whose only recognized key is "initiation".
 * write emits that key, and a null report becomes a bare JSON null. read scans the keys in any
 * order, keeps the last non-null "initiation" string and builds a new AutoValue_ConfigReport from
 * it. The String adapter is fetched from the shared Gson on first use and cached for both
 * directions.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ConfigReport extends ChartType {

  AutoValue_ConfigReport(
      String initiation) {
    super(initiation);
  }

  static final class GsonTypeAdapter extends TypeAdapter<ConfigReport> {

    private final Gson gson;
    /**
     * Filled on first use by either write or read. If two threads race here, both may call
     * gson.getAdapter, and either result works, so no lock is needed.
     */
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, ConfigReport object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("initiation");
      // A null initiation becomes JSON null. Under Gson's default of not serializing nulls, the
      // writer drops the "initiation" key as well, giving {}.
      if (object.getInitiation() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getInitiation());
      }
      jsonWriter.endObject();
    }

    @Override
    public ConfigReport read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Stays null when the key is absent or its value is null, so {} and {"initiation":null} both
      // read as a report with a null initiation.
      String initiation = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Every key's null value is consumed and skipped here, so the String adapter below is
        // never handed a null token.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "initiation": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            initiation = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped with their whole value, nested objects and arrays included,
            // so extra fields don't break parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ConfigReport(
          initiation);
    }

    @Override
    public String toString() {
      // Yields "TypeAdapter(ConfigReport)".
      return new StringBuilder().append("TypeAdapter(").append("ConfigReport").append(")").toString();
    }
  }
}
