/*
 * Holds one memory snapshot (a source-class string, three long counters and a low-memory flag) and
 * supplies a Gson TypeAdapter that turns such reports into a flat JSON object and back. Writing
 * emits every key in a fixed order, using "class" as the key for the source class. Reading accepts
 * keys in any order, ignores unknown ones, and leaves absent or null keys at their Java defaults
 * before building a new instance through the constructor below. Each delegate Gson adapter is
 * fetched from the shared Gson on first use and cached in a field.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

final class AutoValue_MemoryInfoReport extends MemoryInfoReport2 {

  /**
   * Passes all five values straight to the superclass constructor, which holds the state; the read
   * method below is the caller shown here.
   */
  AutoValue_MemoryInfoReport(
      String sourceClass,
      long availMem,
      long totalMem,
      long threshold,
      boolean lowMemory) {
    super(sourceClass, availMem, totalMem, threshold, lowMemory);
  }

  /**
   * Built with a Gson instance, but no delegate adapter is looked up until the first write or read
   * needs one.
   */
  static final class GsonTypeAdapter extends TypeAdapter<MemoryInfoReport> {

    private final Gson gson;
    /**
     * Cached per-type adapters, kept volatile so another thread sees a fully published adapter; if
     * two threads race on first use, both fetch one from Gson and either works.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Long> longAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, MemoryInfoReport object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every key is always written: a null source class becomes "class":null rather than being
      // omitted, while the four primitive values are boxed and written as numbers or booleans.
      jsonWriter.beginObject();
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
      jsonWriter.name("availMem");
      {
        TypeAdapter<Long> longAdapter = this.longAdapter;
        if (longAdapter == null) {
          longAdapter = this.longAdapter = gson.getAdapter(Long.class);
        }
        longAdapter.write(jsonWriter, object.getAvailMem());
      }
      jsonWriter.name("totalMem");
      {
        TypeAdapter<Long> longAdapter = this.longAdapter;
        if (longAdapter == null) {
          longAdapter = this.longAdapter = gson.getAdapter(Long.class);
        }
        longAdapter.write(jsonWriter, object.getTotalMem());
      }
      jsonWriter.name("threshold");
      {
        TypeAdapter<Long> longAdapter = this.longAdapter;
        if (longAdapter == null) {
          longAdapter = this.longAdapter = gson.getAdapter(Long.class);
        }
        longAdapter.write(jsonWriter, object.getThreshold());
      }
      jsonWriter.name("lowMemory");
      {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          booleanAdapter = this.booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.isLowMemory());
      }
      jsonWriter.endObject();
    }

    @Override
    public MemoryInfoReport read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String sourceClass = null;
      // Defaults for keys that are missing or null in the input. For example, {"availMem":512}
      // reads as availMem 512, totalMem 0, threshold 0, lowMemory false and a null source class.
      long availMem = 0L;
      long totalMem = 0L;
      long threshold = 0L;
      boolean lowMemory = false;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Consuming the null here keeps the boxed Long and Boolean reads below from returning
        // null, so unboxing them into the primitives cannot throw; a later duplicate key
        // overwrites an earlier value.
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
          case "availMem": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              longAdapter = this.longAdapter = gson.getAdapter(Long.class);
            }
            availMem = longAdapter.read(jsonReader);
            break;
          }
          case "totalMem": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              longAdapter = this.longAdapter = gson.getAdapter(Long.class);
            }
            totalMem = longAdapter.read(jsonReader);
            break;
          }
          case "threshold": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              longAdapter = this.longAdapter = gson.getAdapter(Long.class);
            }
            threshold = longAdapter.read(jsonReader);
            break;
          }
          case "lowMemory": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = this.booleanAdapter = gson.getAdapter(Boolean.class);
            }
            lowMemory = booleanAdapter.read(jsonReader);
            break;
          }
          // An unknown key has its whole value skipped, even a nested object or array, so the
          // reader stays positioned at the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_MemoryInfoReport(sourceClass, availMem, totalMem, threshold, lowMemory);
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "MemoryInfoReport" + ")";
    }
  }
}
