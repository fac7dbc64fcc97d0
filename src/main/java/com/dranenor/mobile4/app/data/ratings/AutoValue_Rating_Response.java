/*
 * Concrete Rating.Response2, plus the Gson TypeAdapter that writes it as {"providerSurveyId": n}
 * and reads it back. The Long adapter is fetched from the Gson instance on first use and cached in
 * a volatile field that write and read share.
 */
package com.dranenor.mobile4.app.data.ratings;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_Rating_Response extends ResponseValue {

  AutoValue_Rating_Response(
      long providerSurveyId) {
    super(providerSurveyId);
  }

  static final class GsonTypeAdapter extends TypeAdapter<Rating.Response2> {
    private final Gson gson;
    private volatile TypeAdapter<Long> longAdapter;
    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }
    @Override
    public void write(JsonWriter jsonWriter, Rating.Response2 object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("providerSurveyId");
      // Copies the volatile field into a local so the check and the use see one value. If two
      // threads race, both may fetch the adapter, which only repeats the lookup.
      TypeAdapter<Long> longAdapter = this.longAdapter;
      if (longAdapter == null) {
        this.longAdapter = longAdapter = gson.getAdapter(Long.class);
      }
      longAdapter.write(jsonWriter, object.getProviderSurveyId());
      jsonWriter.endObject();
    }
    @Override
    public Rating.Response2 read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Stays 0 when the key is absent or null, so {} and {"providerSurveyId": null} both read as
      // id 0.
      long providerSurveyId = 0L;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value for any key is consumed and skipped before the switch.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "providerSurveyId": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              this.longAdapter = longAdapter = gson.getAdapter(Long.class);
            }
            providerSurveyId = longAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped, so {"providerSurveyId": 7, "extra": 1} reads as id 7.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_Rating_Response(
          providerSurveyId);
    }
    @Override
    public String toString() {
      return "TypeAdapter(" + "Rating.Response" + ")";
    }
  }

}
