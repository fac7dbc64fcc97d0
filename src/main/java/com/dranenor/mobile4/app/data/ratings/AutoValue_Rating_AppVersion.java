/*
 * Converts Rating.AppVersion values to and from a JSON object with a single "version" key, using
 * Gson's streaming reader and writer. The nested GsonTypeAdapter keeps the Gson instance it was
 * built with and fetches the String adapter from it only on first use. It then reuses that adapter
 * for both write and read, and read builds the value through the package-private constructor.
 */
package com.dranenor.mobile4.app.data.ratings;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The value semantics come from AppVersionValue. This class only adds the Gson adapter (generated form).
 */
final class AutoValue_Rating_AppVersion extends AppVersionValue {

  AutoValue_Rating_AppVersion(
      String version) {
    super(version);
  }

  static final class GsonTypeAdapter extends TypeAdapter<Rating.AppVersion> {
    private final Gson gson;
    /**
     * Filled lazily by write or read. It is volatile so an adapter stored by one thread is seen by
     * others; a race only means getAdapter is called twice.
     */
    private volatile TypeAdapter<String> version_adapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Rating.AppVersion object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("version");
      {
        TypeAdapter<String> adapter = this.version_adapter;
        if (adapter == null) {
          this.version_adapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(jsonWriter, object.getVersion());
      }
      jsonWriter.endObject();
    }

    @Override
    public Rating.AppVersion read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String version = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null leaves version null, the same as a missing key. A repeated key keeps
        // its last value, so {"version":"1","version":"2"} gives "2".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "version": {
            TypeAdapter<String> adapter = this.version_adapter;
            if (adapter == null) {
              this.version_adapter = adapter = gson.getAdapter(String.class);
            }
            version = adapter.read(jsonReader);
            break;
          }
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_Rating_AppVersion(
          version);
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "Rating.AppVersion" + ")";
    }
  }
}
