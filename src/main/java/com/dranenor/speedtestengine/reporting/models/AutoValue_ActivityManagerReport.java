/*
 * Carries a single MemoryInfoReport and converts it to and from a JSON object with one key,
 * memoryInfo. Both write and read fetch the nested MemoryInfoReport adapter from Gson on first use
 * and keep it in a shared field.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

final class AutoValue_ActivityManagerReport extends AbstractActivityManagerReport {

  AutoValue_ActivityManagerReport(
      MemoryInfoReport memoryInfo) {
    super(memoryInfo);
  }

  static final class GsonTypeAdapter extends TypeAdapter<ActivityManagerReport> {

    private final Gson gson;
    /**
     * Filled on first use rather than in the constructor. volatile makes a stored adapter visible
     * to other threads; if two threads race here, each simply fetches and stores an adapter.
     */
    private volatile TypeAdapter<MemoryInfoReport> memoryInfoReportAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, ActivityManagerReport object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("memoryInfo");
      // A null memoryInfo is written as "memoryInfo": null rather than being left out, unlike in
      // the CellIdentityReport adapter.
      if (object.getMemoryInfo() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<MemoryInfoReport> memoryInfoReportAdapter = this.memoryInfoReportAdapter;
        if (memoryInfoReportAdapter == null) {
          memoryInfoReportAdapter = this.memoryInfoReportAdapter = gson.getAdapter(MemoryInfoReport.class);
        }
        memoryInfoReportAdapter.write(jsonWriter, object.getMemoryInfo());
      }
      jsonWriter.endObject();
    }

    @Override
    public ActivityManagerReport read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      MemoryInfoReport memoryInfo = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and skipped, which leaves memoryInfo null, the same result as a
        // missing key; the default branch skips unknown keys.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "memoryInfo": {
            TypeAdapter<MemoryInfoReport> memoryInfoReportAdapter = this.memoryInfoReportAdapter;
            if (memoryInfoReportAdapter == null) {
              memoryInfoReportAdapter = this.memoryInfoReportAdapter = gson.getAdapter(MemoryInfoReport.class);
            }
            memoryInfo = memoryInfoReportAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ActivityManagerReport(memoryInfo);
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "ActivityManagerReport" + ")";
    }
  }
}
