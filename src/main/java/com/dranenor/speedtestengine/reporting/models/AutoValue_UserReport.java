/*
 * Maps UserReport values to and from JSON objects with the keys "type", "gaid" and "gaidOptOut",
 * and defines the concrete class that deserialized values are built as. Writing walks the three
 * getters in that order and emits an explicit null for any missing value. Reading fills three
 * locals from the keys as they arrive, in any order, then constructs AutoValue_UserReport, whose
 * constructor forwards to UserReportBase. "type" and "gaid" share one cached String adapter, while
 * the Boolean adapter is cached separately; each is fetched from Gson the first time it is needed.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UserReport extends UserReportBase {

  AutoValue_UserReport(
      String userType,
      String advertisingId,
      Boolean limitAdTrackingEnabled) {
    super(
        userType,
        advertisingId,
        limitAdTrackingEnabled);
  }

  static final class GsonTypeAdapter extends TypeAdapter<UserReport> {

    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, UserReport object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("type");
      if (object.getUserType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getUserType());
      }
      jsonWriter.name("gaid");
      if (object.getAdvertisingId() == null) {
        jsonWriter.nullValue();
      } else {
        // The cache is checked again here because the "type" branch may have written a null and
        // never loaded the adapter.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getAdvertisingId());
      }
      jsonWriter.name("gaidOptOut");
      if (object.getLimitAdTrackingEnabled() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          booleanAdapter = this.booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.getLimitAdTrackingEnabled());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public UserReport read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String userType = null;
      String advertisingId = null;
      // Kept boxed, so a missing or null "gaidOptOut" comes back as null rather than false.
      Boolean limitAdTrackingEnabled = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and skipped, so the matching field stays null; for example
        // {"type":"x","gaid":null} yields userType "x" with advertisingId and
        // limitAdTrackingEnabled both null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "type": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            userType = stringAdapter.read(jsonReader);
            break;
          }
          case "gaid": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            advertisingId = stringAdapter.read(jsonReader);
            break;
          }
          case "gaidOptOut": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = this.booleanAdapter = gson.getAdapter(Boolean.class);
            }
            limitAdTrackingEnabled = booleanAdapter.read(jsonReader);
            break;
          }
          default: {
            // Any other key is skipped with its whole value; if a known key repeats, the last
            // occurrence wins.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_UserReport(
          userType,
          advertisingId,
          limitAdTrackingEnabled);
    }

    @Override
    public String toString() {
      // Names the model type the adapter handles, not this concrete class.
      return "TypeAdapter(" + "UserReport" + ")";
    }
  }

}
