/*
 * Serializes a display-manager report as a JSON object with a "class" string and a "displays" list
 * of display reports, and parses that shape back through a builder. write emits the two keys in a
 * fixed order. read accepts them in any order, skips unknown keys and null values, and passes each
 * value to the builder before build() makes the report. Each list element is converted by whatever
 * adapter the shared Gson resolves for DisplayReport. Both sub-adapters are fetched lazily and
 * cached in volatile fields.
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

final class AutoValue_DisplayManagerReport extends AutoValue_DisplayManagerReport2 {

  AutoValue_DisplayManagerReport(
      String sourceClass,
      List<DisplayReport> displays) {
    super(sourceClass, displays);
  }

  static final class GsonTypeAdapter extends TypeAdapter<DisplayManagerReport> {

    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Caches the adapter for the whole list. Gson composes it from the element adapter for
     * DisplayReport, so every entry goes through that adapter.
     */
    private volatile TypeAdapter<List<DisplayReport>> displayListAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, DisplayManagerReport object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The JSON key is "class", while the getter and builder setter use sourceClass; the case in
      // read below must keep the same mapping.
      jsonWriter.name("class");
      if (object.getSourceClass() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getSourceClass());
      }
      jsonWriter.name("displays");
      if (object.getDisplays() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<DisplayReport>> displayListAdapter = this.displayListAdapter;
        if (displayListAdapter == null) {
          // TypeToken.getParameterized returns a wildcard token, so the adapter must be cast to
          // the list type; this cast is what the unchecked suppression covers.
          this.displayListAdapter = displayListAdapter = (TypeAdapter<List<DisplayReport>>) gson
              .getAdapter(TypeToken.getParameterized(List.class, DisplayReport.class));
        }
        displayListAdapter.write(jsonWriter, object.getDisplays());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public DisplayManagerReport read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Values go into a builder instead of locals, so a key the JSON omits is simply never set
      // before build().
      DisplayManagerReport.DisplayManagerReportBuilder modelBuilder = new AutoValue_DisplayManagerReport2.AutoValueDisplayManagerReportBuilder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value for either key leaves that builder field unset, the same as if the key were
        // absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "class": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            modelBuilder.setSourceClass(
                stringAdapter.read(jsonReader));
            break;
          }
          case "displays": {
            TypeAdapter<List<DisplayReport>> displayListAdapter = this.displayListAdapter;
            if (displayListAdapter == null) {
              this.displayListAdapter = displayListAdapter = (TypeAdapter<List<DisplayReport>>) gson
                  .getAdapter(TypeToken.getParameterized(List.class, DisplayReport.class));
            }
            modelBuilder.setDisplays(
                displayListAdapter.read(jsonReader));
            break;
          }
          default: {
            // Skips an unknown key's entire value, so extra fields in the JSON are ignored.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return modelBuilder.build();
    }

    @Override
    public String toString() {
      // Yields "TypeAdapter(DisplayManagerReport)".
      return new StringBuilder().append("TypeAdapter(").append("DisplayManagerReport").append(")").toString();
    }
  }
}
