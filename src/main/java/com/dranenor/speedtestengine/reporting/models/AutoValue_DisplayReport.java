/*
 * Maps one display's report to a JSON object with the keys "class", "state", "hasArrSupport" and
 * "suggestedFrameRate", and back again. write emits all four in that order, using cached Gson
 * adapters for the string, integer, boolean and nested frame-rate values. read walks the keys in
 * any order, feeds each recognized non-null value to an AutoValue_DisplayReport2.Builder, and
 * returns its build(). Four volatile fields hold the adapters; each is filled from the shared Gson
 * on first use and reused by both write and read.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_DisplayReport extends AutoValue_DisplayReport2 {

  /**
   * Of the four values, only state is a primitive int, so it is the one field that can never be
   * null.
   */
  AutoValue_DisplayReport(
      String sourceClass,
      int state,
      Boolean hasArrSupport,
      SuggestedFrameRateReport suggestedFrameRate) {
    super(sourceClass, state, hasArrSupport, suggestedFrameRate);
  }

  static final class GsonTypeAdapter extends TypeAdapter<DisplayReport> {

    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Integer> integerAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;
    /**
     * Cached adapter for the nested report, resolved from Gson by class, so the nested JSON shape
     * is whatever that adapter produces.
     */
    private volatile TypeAdapter<SuggestedFrameRateReport> frameRateAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, DisplayReport object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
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
      // state is an int, so unlike the other keys it needs no null check and is always written,
      // boxed to Integer. A state of 0 is written as "state":0, never omitted.
      jsonWriter.name("state");
      TypeAdapter<Integer> integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
      }
      integerAdapter.write(jsonWriter, object.getState());
      jsonWriter.name("hasArrSupport");
      // hasArrSupport is a Boolean object and may be null. A null becomes JSON null, which Gson's
      // default settings drop together with the key.
      if (object.getHasArrSupport() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.getHasArrSupport());
      }
      jsonWriter.name("suggestedFrameRate");
      if (object.getSuggestedFrameRate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<SuggestedFrameRateReport> frameRateAdapter = this.frameRateAdapter;
        if (frameRateAdapter == null) {
          this.frameRateAdapter = frameRateAdapter = gson.getAdapter(SuggestedFrameRateReport.class);
        }
        frameRateAdapter.write(jsonWriter, object.getSuggestedFrameRate());
      }
      jsonWriter.endObject();
    }

    @Override
    public DisplayReport read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each key read below sets one builder field; a key that is missing or holds null never
      // reaches its setter.
      AutoValue_DisplayReport2.Builder modelBuilder = new AutoValue_DisplayReport2.Builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Checking for null before the switch means every adapter below only sees a real value, so
        // {"state":null} leaves state unset on the builder.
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
          case "state": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            modelBuilder.setState(
                integerAdapter.read(jsonReader));
            break;
          }
          case "hasArrSupport": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            modelBuilder.setHasArrSupport(
                booleanAdapter.read(jsonReader));
            break;
          }
          // SuggestedFrameRateReport is read with whatever adapter gson resolves for it, so its JSON shape is
          // defined there.
          case "suggestedFrameRate": {
            TypeAdapter<SuggestedFrameRateReport> frameRateAdapter = this.frameRateAdapter;
            if (frameRateAdapter == null) {
              this.frameRateAdapter = frameRateAdapter = gson.getAdapter(SuggestedFrameRateReport.class);
            }
            modelBuilder.setSuggestedFrameRate(
                frameRateAdapter.read(jsonReader));
            break;
          }
          default: {
            // Skips an unknown key's entire value, nested structures included.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return modelBuilder.build();
    }

    @Override
    public String toString() {
      // Yields "TypeAdapter(DisplayReport)".
      return new StringBuilder().append("TypeAdapter(").append("DisplayReport").append(")").toString();
    }
  }
}
