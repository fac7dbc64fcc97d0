/*
 * Describes storage as three parts (root, data and external) and converts them to and from a
 * three-key JSON object through a Gson TypeAdapter. Write emits "root", "data" and "external" in
 * that order, writing null for any missing part and otherwise handing the part to the adapter Gson
 * resolves for its type. Read accepts the keys in any order, skips unknown keys and nulls, and
 * builds a new instance with null for each part it did not find. Root and data share one cached
 * StoragePoint adapter, while external uses a separate ExternalStoragePoint adapter.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

final class AutoValue_StorageReport extends StorageReport {

  /**
   * The three parts go to the superclass in this order; read calls this with whatever it
   * collected, nulls included.
   */
  AutoValue_StorageReport(
      StorageReport2.StoragePoint root,
      StorageReport2.StoragePoint data,
      StorageReport2.ExternalStoragePoint external) {
    super(root, data, external);
  }

  static final class GsonTypeAdapter extends TypeAdapter<StorageReport2> {

    private final Gson gson;
    /**
     * Root and data are both StoragePoint values, so one cached adapter serves them; it is fetched
     * from Gson on first use and kept in a volatile field for later calls.
     */
    private volatile TypeAdapter<StorageReport2.StoragePoint> storageReport2StoragePointAdapter;
    private volatile TypeAdapter<StorageReport2.ExternalStoragePoint> storageReport2ExternalStoragePointAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, StorageReport2 object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("root");
      // Each getter is checked for null first, so its key is still written, as null, instead of a
      // null being passed to the nested adapter.
      if (object.getRootStorage() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<StorageReport2.StoragePoint> storageReport2StoragePointAdapter = this.storageReport2StoragePointAdapter;
        if (storageReport2StoragePointAdapter == null) {
          // How a StoragePoint looks in JSON is decided by whatever adapter Gson resolves for that
          // type, not here.
          storageReport2StoragePointAdapter = this.storageReport2StoragePointAdapter = gson.getAdapter(StorageReport2.StoragePoint.class);
        }
        storageReport2StoragePointAdapter.write(jsonWriter, object.getRootStorage());
      }
      jsonWriter.name("data");
      if (object.getDataStorage() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<StorageReport2.StoragePoint> storageReport2StoragePointAdapter = this.storageReport2StoragePointAdapter;
        if (storageReport2StoragePointAdapter == null) {
          storageReport2StoragePointAdapter = this.storageReport2StoragePointAdapter = gson.getAdapter(StorageReport2.StoragePoint.class);
        }
        storageReport2StoragePointAdapter.write(jsonWriter, object.getDataStorage());
      }
      jsonWriter.name("external");
      if (object.getExternalStorage() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<StorageReport2.ExternalStoragePoint> storageReport2ExternalStoragePointAdapter = this.storageReport2ExternalStoragePointAdapter;
        if (storageReport2ExternalStoragePointAdapter == null) {
          storageReport2ExternalStoragePointAdapter = this.storageReport2ExternalStoragePointAdapter = gson.getAdapter(StorageReport2.ExternalStoragePoint.class);
        }
        storageReport2ExternalStoragePointAdapter.write(jsonWriter, object.getExternalStorage());
      }
      jsonWriter.endObject();
    }

    @Override
    public StorageReport2 read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Parts default to null, so {"data":{...}} reads as a report with only a data part, and an
      // input of {} gives all three parts null.
      StorageReport2.StoragePoint root = null;
      StorageReport2.StoragePoint data = null;
      StorageReport2.ExternalStoragePoint external = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null part value is consumed and skipped, leaving that part null, the same as if its
        // key were absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "root": {
            TypeAdapter<StorageReport2.StoragePoint> storageReport2StoragePointAdapter = this.storageReport2StoragePointAdapter;
            if (storageReport2StoragePointAdapter == null) {
              storageReport2StoragePointAdapter = this.storageReport2StoragePointAdapter = gson.getAdapter(StorageReport2.StoragePoint.class);
            }
            root = storageReport2StoragePointAdapter.read(jsonReader);
            break;
          }
          case "data": {
            TypeAdapter<StorageReport2.StoragePoint> storageReport2StoragePointAdapter = this.storageReport2StoragePointAdapter;
            if (storageReport2StoragePointAdapter == null) {
              storageReport2StoragePointAdapter = this.storageReport2StoragePointAdapter = gson.getAdapter(StorageReport2.StoragePoint.class);
            }
            data = storageReport2StoragePointAdapter.read(jsonReader);
            break;
          }
          case "external": {
            TypeAdapter<StorageReport2.ExternalStoragePoint> storageReport2ExternalStoragePointAdapter = this.storageReport2ExternalStoragePointAdapter;
            if (storageReport2ExternalStoragePointAdapter == null) {
              storageReport2ExternalStoragePointAdapter = this.storageReport2ExternalStoragePointAdapter = gson.getAdapter(StorageReport2.ExternalStoragePoint.class);
            }
            external = storageReport2ExternalStoragePointAdapter.read(jsonReader);
            break;
          }
          // Extra keys are discarded value and all, so the reader stays aligned on the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_StorageReport(root, data, external);
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "StorageReport2" + ")";
    }
  }
}
