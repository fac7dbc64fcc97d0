/*
 * Serializes an external storage point to and from a JSON object with the keys "uuid",
 * "totalBytes", "isEmulated" and "isRemovable". The outer class is the concrete value that read()
 * builds, and it hands all four values to its base class. The nested adapter asks the supplied
 * Gson for a String, Long or Boolean adapter the first time each is needed and keeps it in a
 * volatile field for later calls. Both flags share the one Boolean adapter. write() emits the keys
 * in a fixed order, while read() accepts them in any order.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

final class AutoValue_StorageReport_ExternalStoragePoint extends ExternalStoragePointBase {

  AutoValue_StorageReport_ExternalStoragePoint(
      String uuid,
      Long totalBytes,
      boolean isEmulated,
      boolean isRemovable) {
    super(uuid, totalBytes, isEmulated, isRemovable);
  }

  static final class GsonTypeAdapter extends TypeAdapter<StorageReport2.ExternalStoragePoint> {

    private final Gson gson;
    /**
     * Volatile so an adapter stored by one thread is seen by the others. If two threads both find
     * the field empty, each fetches its own adapter from Gson and the last store is the one kept.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Long> longAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, StorageReport2.ExternalStoragePoint object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("uuid");
      // A null uuid is written as an explicit JSON null, so the key always appears in the output.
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
      // The two flags are primitives, so they are always written, false included, with no null
      // check.
      jsonWriter.name("isEmulated");
      {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          booleanAdapter = this.booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.isEmulated());
      }
      jsonWriter.name("isRemovable");
      {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          booleanAdapter = this.booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.isRemovable());
      }
      jsonWriter.endObject();
    }

    @Override
    public StorageReport2.ExternalStoragePoint read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the whole object reads back as a null point, not as an empty one.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String uuid = null;
      Long totalBytes = null;
      // These are the values kept when a key is absent or holds null: uuid and totalBytes stay
      // null, and both flags stay false.
      boolean isEmulated = false;
      boolean isRemovable = false;
      // A key that appears twice is assigned twice, so the later value wins.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and skipped, so the field keeps its default. For the flags, this
        // also stops a JSON null from reaching the unboxing into a primitive boolean below.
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
          case "isEmulated": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = this.booleanAdapter = gson.getAdapter(Boolean.class);
            }
            isEmulated = booleanAdapter.read(jsonReader);
            break;
          }
          case "isRemovable": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = this.booleanAdapter = gson.getAdapter(Boolean.class);
            }
            isRemovable = booleanAdapter.read(jsonReader);
            break;
          }
          // Skips the whole value of an unknown key, nested objects included, so extra keys do not
          // stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_StorageReport_ExternalStoragePoint(uuid, totalBytes, isEmulated, isRemovable);
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "ExternalStoragePoint" + ")";
    }
  }
}
