/*
 * Converts error descriptions, a class name plus a message, to and from a JSON object with "class"
 * and "message" properties. One String adapter, fetched from Gson on first use and kept in a
 * volatile field, serves both properties in both directions. read returns a new
 * AutoValue_ErrorDescription for every non-null input.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

final class AutoValue_ErrorDescription extends ErrorDescription {

  AutoValue_ErrorDescription(
      String cls,
      String message) {
    super(cls, message);
  }

  /**
   * Bound to ErrorDescriptionBase, so write accepts any description while read produces this
   * class.
   */
  static final class GsonTypeAdapter extends TypeAdapter<DranenorErrorBase.ErrorDescriptionBase> {

    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, DranenorErrorBase.ErrorDescriptionBase object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Both names are written every time; a null class or message is followed by an explicit
      // nullValue instead of being dropped.
      jsonWriter.name("class");
      if (object.getCls() == null) {
        jsonWriter.nullValue();
      } else {
        // The local copy reads the volatile field once; if two threads both find it null, each
        // fetches an adapter from Gson and either one serves.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getCls());
      }
      jsonWriter.name("message");
      if (object.getMessage() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getMessage());
      }
      jsonWriter.endObject();
    }

    @Override
    public DranenorErrorBase.ErrorDescriptionBase read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Both start null and stay so when their key is missing or null; {"message":"x"} reads with
      // cls null and message "x".
      String cls = null;
      String message = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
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
            cls = stringAdapter.read(jsonReader);
            break;
          }
          case "message": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            message = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ErrorDescription(cls, message);
    }

    @Override
    public String toString() {
      // Names the handled type, giving "TypeAdapter(ErrorDescriptionBase)".
      return "TypeAdapter(" + "ErrorDescriptionBase" + ")";
    }
  }
}
