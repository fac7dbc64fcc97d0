/*
 * Maps a survey report to a JSON object that holds the test result under "result" and the list of
 * responses under "responses". The outer class is the concrete value built from both. The nested
 * adapter fetches both delegate adapters from Gson once, in its constructor, and reuses them on
 * every call.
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

final class AutoValue_SurveyReport extends SurveyReport {

  AutoValue_SurveyReport(TestResultIdModel result, List<SurveyResponseReport2> responses) {
    super(result, responses);
  }

  static final class GsonTypeAdapter extends TypeAdapter<SurveyReport2> {
    private final TypeAdapter<TestResultIdModel> resultAdapter;
    private final TypeAdapter<List<SurveyResponseReport2>> responsesAdapter;

    GsonTypeAdapter(Gson gson) {
      this.resultAdapter = gson.getAdapter(TestResultIdModel.class);
      // The anonymous TypeToken subclass keeps the element type SurveyResponseReport2, which
      // List.class alone would lose to erasure. This makes list items read back as that type.
      this.responsesAdapter = gson.getAdapter(new TypeToken<List<SurveyResponseReport2>>() {});
    }

    @Override
    public void write(JsonWriter jsonWriter, SurveyReport2 object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("result");
      // The "result" key is filled from getGuid(). Both values go to their delegate adapters as
      // they are, null included.
      resultAdapter.write(jsonWriter, object.getGuid());
      jsonWriter.name("responses");
      responsesAdapter.write(jsonWriter, object.getResponses());
      jsonWriter.endObject();
    }

    @Override
    public SurveyReport2 read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      TestResultIdModel result = null;
      List<SurveyResponseReport2> responses = null;
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for either key is consumed and leaves that value null, exactly as if the key
        // were absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
        } else if (_name.equals("result")) {
          result = resultAdapter.read(jsonReader);
        } else if (_name.equals("responses")) {
          responses = responsesAdapter.read(jsonReader);
        } else {
          // Unknown keys are skipped value and all.
          jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_SurveyReport(result, responses);
    }
  }
}
