/*
 * Converts DranenorErrorBase values to and from a JSON object with a single "exceptions" property,
 * the reverse stacktrace as a list of error descriptions. The list adapter is fetched from Gson on
 * first use and kept in a volatile field that write and read share. read builds each non-null
 * result as a new AutoValue_DranenorError.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.List;

final class AutoValue_DranenorError extends DranenorError {

  AutoValue_DranenorError(
      List<DranenorErrorBase.ErrorDescriptionBase> reverseStacktrace) {
    super(reverseStacktrace);
  }

  /**
   * Bound to DranenorErrorBase, so any implementation can be written, while reading produces this
   * class.
   */
  static final class GsonTypeAdapter extends TypeAdapter<DranenorErrorBase> {

    private final Gson gson;
    /**
     * Filled lazily; both methods copy it into a local first so the volatile field is read once
     * per use, and a race between threads at most fetches the adapter twice.
     */
    private volatile TypeAdapter<List<DranenorErrorBase.ErrorDescriptionBase>> listOfDranenorErrorBaseErrorDescriptionBaseAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, DranenorErrorBase object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The "exceptions" name is written in every case; a null stacktrace is followed by
      // nullValue, and the writer's serializeNulls setting decides whether that pair reaches the
      // output.
      jsonWriter.name("exceptions");
      if (object.getReverseStacktrace() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<DranenorErrorBase.ErrorDescriptionBase>> listOfDranenorErrorBaseErrorDescriptionBaseAdapter = this.listOfDranenorErrorBaseErrorDescriptionBaseAdapter;
        if (listOfDranenorErrorBaseErrorDescriptionBaseAdapter == null) {
          // The anonymous TypeToken subclass keeps the generic element type, letting Gson use its
          // ErrorDescriptionBase adapter for each list entry.
          listOfDranenorErrorBaseErrorDescriptionBaseAdapter = this.listOfDranenorErrorBaseErrorDescriptionBaseAdapter = gson.getAdapter(new TypeToken<List<DranenorErrorBase.ErrorDescriptionBase>>() {});
        }
        listOfDranenorErrorBaseErrorDescriptionBaseAdapter.write(jsonWriter, object.getReverseStacktrace());
      }
      jsonWriter.endObject();
    }

    @Override
    public DranenorErrorBase read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Stays null when "exceptions" is absent or null, so {} reads as an error with a null
      // stacktrace.
      List<DranenorErrorBase.ErrorDescriptionBase> reverseStacktrace = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "exceptions": {
            TypeAdapter<List<DranenorErrorBase.ErrorDescriptionBase>> listOfDranenorErrorBaseErrorDescriptionBaseAdapter = this.listOfDranenorErrorBaseErrorDescriptionBaseAdapter;
            if (listOfDranenorErrorBaseErrorDescriptionBaseAdapter == null) {
              listOfDranenorErrorBaseErrorDescriptionBaseAdapter = this.listOfDranenorErrorBaseErrorDescriptionBaseAdapter = gson.getAdapter(new TypeToken<List<DranenorErrorBase.ErrorDescriptionBase>>() {});
            }
            reverseStacktrace = listOfDranenorErrorBaseErrorDescriptionBaseAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DranenorError(reverseStacktrace);
    }

    @Override
    public String toString() {
      // Names the handled type, giving "TypeAdapter(DranenorErrorBase)".
      return "TypeAdapter(" + "DranenorErrorBase" + ")";
    }
  }
}
