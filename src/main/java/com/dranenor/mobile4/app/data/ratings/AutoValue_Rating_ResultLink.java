/*
 * Converts Rating.ResultLink values to and from a JSON object with a string "guid" and a numeric
 * "id", through Gson's streaming API. The nested GsonTypeAdapter caches the String and Long
 * adapters from its Gson instance on first use. write emits guid then id, and read takes either
 * order and builds the link through the constructor.
 */
package com.dranenor.mobile4.app.data.ratings;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The value semantics come from ResultLinkValue. This class only adds the Gson adapter (generated form).
 */
final class AutoValue_Rating_ResultLink extends ResultLinkValue {

  AutoValue_Rating_ResultLink(
      String guid,
      Long id) {
    super(guid, id);
  }

  static final class GsonTypeAdapter extends TypeAdapter<Rating.ResultLink> {
    private final Gson gson;
    private volatile TypeAdapter<String> guid_adapter;
    /**
     * The id is a boxed Long rather than a long, so an absent or null id stays null instead of
     * becoming 0.
     */
    private volatile TypeAdapter<Long> id_adapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Rating.ResultLink object) throws IOException {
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
        adapter.write(jsonWriter, object.getGuid());
      }
      jsonWriter.name("id");
      {
        TypeAdapter<Long> adapter = this.id_adapter;
        if (adapter == null) {
          this.id_adapter = adapter = gson.getAdapter(Long.class);
        }
        // A null id goes to the Long adapter as null and is written as a JSON null, subject to the
        // writer's serialize-nulls setting.
        adapter.write(jsonWriter, object.getId());
      }
      jsonWriter.endObject();
    }

    @Override
    public Rating.ResultLink read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String guid = null;
      Long id = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null is consumed and skipped, so {"guid":"a","id":null} gives the same link
        // as {"guid":"a"}: guid "a" and id null.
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
          case "id": {
            TypeAdapter<Long> adapter = this.id_adapter;
            if (adapter == null) {
              this.id_adapter = adapter = gson.getAdapter(Long.class);
            }
            id = adapter.read(jsonReader);
            break;
          }
          default:
            // Any other key is skipped with its full value.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_Rating_ResultLink(
          guid,
          id);
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "Rating.ResultLink" + ")";
    }
  }
}
