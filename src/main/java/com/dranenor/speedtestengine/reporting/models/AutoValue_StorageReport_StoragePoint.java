/*
 * Reads and writes a storage point as a JSON object with "uuid" and "totalBytes". The outer class
 * is the concrete value it builds, and it passes both values to its base class. The nested adapter
 * fetches String and Long adapters from the supplied Gson on first use and caches them in volatile
 * fields. write() always emits both keys, using JSON null for a missing value, and read() takes
 * the keys in any order.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

final class AutoValue_StorageReport_StoragePoint extends StoragePointBase {

  AutoValue_StorageReport_StoragePoint(
      String uuid,
      Long totalBytes) {
    super(uuid, totalBytes);
  }

  static final class GsonTypeAdapter extends TypeAdapter<StorageReport2.StoragePoint> {

    private final Gson gson;
    /**
     * Filled lazily on the first write or read that needs it. If threads race, each may fetch its
     * own adapter and the last store is kept.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Long> longAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, StorageReport2.StoragePoint object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("uuid");
      // Writing an explicit null keeps the key present, and read() turns it back into null.
      if (object.uuid() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.uuid());
      }
      jsonWriter.name("totalBytes");
      if (object.getTotalBytes2() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> longAdapter = this.longAdapter;
        if (longAdapter == null) {
          longAdapter = this.longAdapter = gson.getAdapter(Long.class);
        }
        longAdapter.write(jsonWriter, object.getTotalBytes2());
      }
      jsonWriter.endObject();
    }

    @Override
    public StorageReport2.StoragePoint read(JsonReader jsonReader) throws IOException {
      // A JSON null for the whole object yields a null point.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String uuid = null;
      // Both values stay null when their key is absent or holds null. A repeated key is read again
      // and the later value wins; for example, {"uuid":"a","uuid":"b"} yields "b".
      Long totalBytes = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "uuid": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            uuid = stringAdapter.read(jsonReader);
            break;
          }
          case "totalBytes": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              longAdapter = this.longAdapter = gson.getAdapter(Long.class);
            }
            totalBytes = longAdapter.read(jsonReader);
            break;
          }
          // Unknown keys have their whole value skipped, so extra keys are ignored.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_StorageReport_StoragePoint(uuid, totalBytes);
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "StoragePoint" + ")";
    }
  }
}
