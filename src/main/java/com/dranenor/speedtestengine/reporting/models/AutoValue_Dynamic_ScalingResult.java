/*
 * Writes and reads one integer connection count as a JSON object, then rebuilds the value object
 * from it. read starts the count at 0 and overwrites it only when a non-null "finalConns" value
 * appears. So {} and {"finalConns":null} both give 0, and a repeated key keeps its last value. One
 * volatile field caches the Integer adapter for both directions.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Holds the final connection count. The nested adapter is typed to Dynamic.ScalingResult and uses
 * the JSON key "finalConns".
 */
final class AutoValue_Dynamic_ScalingResult extends AutoValue_ScalingResult2 {

  AutoValue_Dynamic_ScalingResult(
      int finalConnections) {
    super(finalConnections);
  }

  static final class GsonTypeAdapter extends TypeAdapter<Dynamic.ScalingResult> {

    private final Gson gson;
    /**
     * Filled from Gson on first use by write or read, then reused. A race at worst makes two
     * threads fetch it.
     */
    private volatile TypeAdapter<Integer> integerAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Dynamic.ScalingResult object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("finalConns");
      TypeAdapter<Integer> integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
      }
      // The int is boxed for the adapter. A count of 0 is written as "finalConns":0, not left out.
      integerAdapter.write(jsonWriter, object.getFinalConnections());
      jsonWriter.endObject();
    }

    @Override
    public Dynamic.ScalingResult read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The default when the key is missing or null. Because it is a primitive, the built object
      // can never carry a null count.
      int finalConnections = 0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "finalConns": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            // Unboxing is safe because null tokens were skipped above. A number outside int range,
            // such as 3000000000, makes Gson's Integer adapter throw instead of wrapping.
            finalConnections = integerAdapter.read(jsonReader);
            break;
          }
          default: {
            // Other keys are skipped whole, so extra fields don't stop parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Dynamic_ScalingResult(
          finalConnections);
    }

    @Override
    public String toString() {
      // Yields "TypeAdapter(Dynamic.ScalingResult)".
      return new StringBuilder().append("TypeAdapter(").append("Dynamic.ScalingResult").append(")").toString();
    }
  }
}
