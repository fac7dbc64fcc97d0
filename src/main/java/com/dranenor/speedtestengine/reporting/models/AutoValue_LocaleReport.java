/*
 * Converts locale reports to and from a JSON object with "class", "default" and "available"
 * properties, the last a list of strings. Two adapters, one for String and one for List<String>,
 * are fetched from Gson on first use and cached in volatile fields shared by write and read. write
 * puts out all three names, nulls included, in a fixed order; read accepts them in any order and
 * builds a new AutoValue_LocaleReport.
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

/**
 * Adds only a constructor, which forwards the three values to LocaleReport2.
 */
final class AutoValue_LocaleReport extends LocaleReport2 {

  AutoValue_LocaleReport(
      String sourceClass,
      String defaultLocale,
      List<String> available) {
    super(sourceClass, defaultLocale, available);
  }

  /**
   * Bound to LocaleReport, so write takes any LocaleReport while read returns this concrete class.
   */
  static final class GsonTypeAdapter extends TypeAdapter<LocaleReport> {

    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<List<String>> listOfStringAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, LocaleReport object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The key "class" carries getSourceClass and "default" carries getDefaultLocale, so the JSON
      // names differ from the Java names and must match the cases in read.
      jsonWriter.name("class");
      if (object.getSourceClass() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getSourceClass());
      }
      jsonWriter.name("default");
      if (object.getDefaultLocale() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getDefaultLocale());
      }
      jsonWriter.name("available");
      if (object.getAvailable() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<String>> listOfStringAdapter = this.listOfStringAdapter;
        if (listOfStringAdapter == null) {
          // The TypeToken subclass keeps the String element type, so Gson returns a list adapter
          // typed for strings rather than one for a raw List.
          listOfStringAdapter = this.listOfStringAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
        }
        listOfStringAdapter.write(jsonWriter, object.getAvailable());
      }
      jsonWriter.endObject();
    }

    @Override
    public LocaleReport read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String sourceClass = null;
      String defaultLocale = null;
      // Each local stays null unless its key arrives with a non-null value; {"available":[]} gives
      // an empty list for available and nulls for the other two.
      List<String> available = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is skipped, so it cannot overwrite a value read earlier under the same key.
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
            sourceClass = stringAdapter.read(jsonReader);
            break;
          }
          case "default": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            defaultLocale = stringAdapter.read(jsonReader);
            break;
          }
          case "available": {
            TypeAdapter<List<String>> listOfStringAdapter = this.listOfStringAdapter;
            if (listOfStringAdapter == null) {
              listOfStringAdapter = this.listOfStringAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
            }
            available = listOfStringAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The values go to the constructor without checks, in the order sourceClass, defaultLocale,
      // available.
      return new AutoValue_LocaleReport(sourceClass, defaultLocale, available);
    }

    @Override
    public String toString() {
      // Names the handled type, giving "TypeAdapter(LocaleReport)".
      return "TypeAdapter(" + "LocaleReport" + ")";
    }
  }
}
