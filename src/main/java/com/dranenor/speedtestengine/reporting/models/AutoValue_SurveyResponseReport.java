/*
 * Converts a single survey response to and from a JSON object with eight keys. The outer class is
 * the concrete value built from them, and it passes all eight to its base class. The Date,
 * Integer, String and map adapters are fetched from the supplied Gson once, in the constructor.
 * write() emits every key in a fixed order, and read() accepts the keys in any order, skipping
 * nulls and unknown keys.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;
import java.util.Map;

final class AutoValue_SurveyResponseReport extends SurveyResponseReport {

  AutoValue_SurveyResponseReport(Date timestamp, int response, int questionId, Integer questionLocaleId,
      String locale, Map<String, String> questionParameters, String questionType, String displayLocation) {
    super(timestamp, response, questionId, questionLocaleId, locale, questionParameters, questionType,
        displayLocation);
  }

  static final class GsonTypeAdapter extends TypeAdapter<SurveyResponseReport2> {
    private final TypeAdapter<Date> dateAdapter;
    private final TypeAdapter<Integer> integerAdapter;
    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<Map<String, String>> mapAdapter;

    GsonTypeAdapter(Gson gson) {
      this.dateAdapter = gson.getAdapter(Date.class);
      this.integerAdapter = gson.getAdapter(Integer.class);
      this.stringAdapter = gson.getAdapter(String.class);
      // The TypeToken keeps both String type arguments, so the map is read as Map<String, String>.
      this.mapAdapter = gson.getAdapter(new TypeToken<Map<String, String>>() {});
    }

    @Override
    public void write(JsonWriter jsonWriter, SurveyResponseReport2 object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("timestamp");
      // Several JSON keys differ from the getters that fill them: "timestamp" comes from
      // getCreatedAt(), "response" from getSequence(), "questionId" from getIndex(),
      // "questionParameters" from getAttributes(), "questionType" from getAnswer() and
      // "displayLocation" from getQuestion(). read() passes each key's value to the constructor
      // parameter of the same name.
      dateAdapter.write(jsonWriter, object.getCreatedAt());
      jsonWriter.name("response");
      // The int result is boxed to Integer for the shared Integer adapter.
      integerAdapter.write(jsonWriter, object.getSequence());
      jsonWriter.name("questionId");
      integerAdapter.write(jsonWriter, object.getIndex());
      jsonWriter.name("questionLocaleId");
      integerAdapter.write(jsonWriter, object.getQuestionLocaleId());
      jsonWriter.name("locale");
      stringAdapter.write(jsonWriter, object.getLocale());
      jsonWriter.name("questionParameters");
      mapAdapter.write(jsonWriter, object.getAttributes());
      jsonWriter.name("questionType");
      stringAdapter.write(jsonWriter, object.getAnswer());
      jsonWriter.name("displayLocation");
      stringAdapter.write(jsonWriter, object.getQuestion());
      jsonWriter.endObject();
    }

    @Override
    public SurveyResponseReport2 read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      Date timestamp = null;
      // response and questionId are primitives, so an absent or null key reads as 0.
      // questionLocaleId is boxed, so it stays null in that case.
      int response = 0;
      int questionId = 0;
      Integer questionLocaleId = null;
      String locale = null;
      Map<String, String> questionParameters = null;
      String questionType = null;
      String displayLocation = null;
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and skipped here, so one never reaches the Integer reads that
        // unbox into the int fields.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "timestamp": timestamp = dateAdapter.read(jsonReader); break;
          case "response": response = integerAdapter.read(jsonReader); break;
          case "questionId": questionId = integerAdapter.read(jsonReader); break;
          case "questionLocaleId": questionLocaleId = integerAdapter.read(jsonReader); break;
          case "locale": locale = stringAdapter.read(jsonReader); break;
          case "questionParameters": questionParameters = mapAdapter.read(jsonReader); break;
          case "questionType": questionType = stringAdapter.read(jsonReader); break;
          case "displayLocation": displayLocation = stringAdapter.read(jsonReader); break;
          // Unknown keys have their value skipped.
          default: jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_SurveyResponseReport(timestamp, response, questionId, questionLocaleId, locale,
          questionParameters, questionType, displayLocation);
    }
  }
}
