/*
 * Converts Rating.Device values to and from a JSON object whose keys "guid", "androidId" and
 * "platform" each hold a string, through Gson's streaming API. The nested GsonTypeAdapter caches
 * one String adapter per field, fetched from its Gson instance on first use. write emits the three
 * keys in that order. read accepts them in any order and builds the device through the
 * package-private constructor.
 */
package com.dranenor.mobile4.app.data.ratings;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The value semantics come from DeviceValue. This class only adds the Gson adapter (generated form).
 */
final class AutoValue_Rating_Device extends DeviceValue {

  AutoValue_Rating_Device(
      String guid,
      String androidId,
      String platform) {
    super(guid, androidId, platform);
  }

  static final class GsonTypeAdapter extends TypeAdapter<Rating.Device> {
    private final Gson gson;
    /**
     * Three caches of the same String adapter, each filled lazily on its first use in write or
     * read; volatile makes a stored adapter visible to other threads.
     */
    private volatile TypeAdapter<String> guid_adapter;
    private volatile TypeAdapter<String> androidId_adapter;
    private volatile TypeAdapter<String> platform_adapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Rating.Device object) throws IOException {
      // A null device becomes a JSON null, and read maps a JSON null back to null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("guid");
      {
        TypeAdapter<String> adapter = this.guid_adapter;
        if (adapter == null) {
          this.guid_adapter = adapter = gson.getAdapter(String.class);
        }
        // A null field is written through the String adapter as a JSON null; whether the key stays
        // in the output depends on the writer's serialize-nulls setting.
        adapter.write(jsonWriter, object.getGuid());
      }
      jsonWriter.name("androidId");
      {
        TypeAdapter<String> adapter = this.androidId_adapter;
        if (adapter == null) {
          this.androidId_adapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(jsonWriter, object.getAndroidId());
      }
      jsonWriter.name("platform");
      {
        TypeAdapter<String> adapter = this.platform_adapter;
        if (adapter == null) {
          this.platform_adapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(jsonWriter, object.getPlatform());
      }
      jsonWriter.endObject();
    }

    @Override
    public Rating.Device read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String guid = null;
      String androidId = null;
      String platform = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null is consumed and skipped, so that field stays null exactly as if the key
        // were absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "guid": {
            TypeAdapter<String> adapter = this.guid_adapter;
            if (adapter == null) {
              this.guid_adapter = adapter = gson.getAdapter(String.class);
            }
            guid = adapter.read(jsonReader);
            break;
          }
          case "androidId": {
            TypeAdapter<String> adapter = this.androidId_adapter;
            if (adapter == null) {
              this.androidId_adapter = adapter = gson.getAdapter(String.class);
            }
            androidId = adapter.read(jsonReader);
            break;
          }
          case "platform": {
            TypeAdapter<String> adapter = this.platform_adapter;
            if (adapter == null) {
              this.platform_adapter = adapter = gson.getAdapter(String.class);
            }
            platform = adapter.read(jsonReader);
            break;
          }
          default:
            // Keys other than the three are skipped whole, nested values included, so extra keys
            // do not break parsing.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_Rating_Device(
          guid,
          androidId,
          platform);
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "Rating.Device" + ")";
    }
  }
}
