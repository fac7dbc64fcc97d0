/*
 * Holds an RCS manager report as an immutable value stored in its superclass and serializes it
 * through a nested Gson adapter. Writing emits the source class and subscription id with cached
 * String and Integer adapters and leaves the three nested reports to Gson itself. Reading rebuilds
 * through ImsRcsManagerReport.newBuilder() and sets only the two plain fields.
 */
package com.dranenor.speedtestengine.reporting.models.telephony.ims;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Concrete RCS manager report; all state lives in AbstractImsRcsManagerReport.
 */
final class AutoValue_ImsRcsManagerReport extends AbstractImsRcsManagerReport {

  /**
   * Forwards the five values to the superclass untouched; no validation happens at this level.
   */
  AutoValue_ImsRcsManagerReport(
      String sourceClass,
      Integer subscriptionId,
      RcsUceAdapterReport uceAdapter,
      ImsRegistrationInfo registrationState,
      List<ImsRegistrationStateChangeEventReport> changeEventReports) {
    super(
        sourceClass,
        subscriptionId,
        uceAdapter,
        registrationState,
        changeEventReports);
  }

  /**
   * Gson adapter that writes the keys "class", "subscriptionId", "uceAdapter", "registrationState", "registrationEvents" in that order.
   * The nested reports of abstract type (registration state, events, UCE adapter) are written
   * through the adapter of their runtime class and, as no subtype is recorded for them, skipped
   * on reading.
   */
  static final class GsonTypeAdapter extends TypeAdapter<ImsRcsManagerReport> {

    private final Gson gson;
    /**
     * Each cache is filled on first use and shared by write and read; a race between threads only
     * repeats the lookup, because both store an adapter from the same Gson.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Integer> integerAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * A null report is written as JSON null; otherwise each key is named before its value, so a
     * null field still produces its key unless the writer drops null names.
     */
    @Override public void write(JsonWriter jsonWriter, ImsRcsManagerReport object) throws IOException {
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
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getSourceClass());
      }
      jsonWriter.name("subscriptionId");
      if (object.subscriptionId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          integerAdapter = gson.getAdapter(Integer.class);
          this.integerAdapter = integerAdapter;
        }
        integerAdapter.write(jsonWriter, object.subscriptionId());
      }
      jsonWriter.name("uceAdapter");
      if (object.uceAdapterReport() == null) {
        jsonWriter.nullValue();
      } else {
        // The runtime class is taken only after the null check above, which is what keeps
        // getClass() from throwing.
        gson.toJson(object.uceAdapterReport(), object.uceAdapterReport().getClass(), jsonWriter);
      }
      jsonWriter.name("registrationState");
      if (object.registrationState() == null) {
        jsonWriter.nullValue();
      } else {
        gson.toJson(object.registrationState(), object.registrationState().getClass(), jsonWriter);
      }
      jsonWriter.name("registrationEvents");
      if (object.registrationEvents() == null) {
        jsonWriter.nullValue();
      } else {
        // The element type has to be supplied explicitly, because a list's runtime class says
        // nothing about what it holds.
        gson.toJson(object.registrationEvents(), TypeToken.getParameterized(List.class, ImsRegistrationStateChangeEventReport.class).getType(), jsonWriter);
      }
      jsonWriter.endObject();
    }

    @Override
    public ImsRcsManagerReport read(JsonReader jsonReader) throws IOException {
      // Mirrors write: a JSON null at this position reads back as a null report.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      ImsRcsManagerReport.Builder builder = ImsRcsManagerReport.newBuilder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are skipped before the switch, so none of the setters below ever receives
        // null from this reader.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "class": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            builder.setSourceClass(stringAdapter.read(jsonReader));
            continue;
          }
          case "subscriptionId": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              integerAdapter = gson.getAdapter(Integer.class);
              this.integerAdapter = integerAdapter;
            }
            builder.setSubscriptionId(integerAdapter.read(jsonReader));
            continue;
          }
          // Takes uceAdapter, registrationState, registrationEvents and unknown keys alike;
          // skipValue swallows the whole nested value, so the next nextName() lands on a key.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "ImsRcsManagerReport" + ")";
    }
  }
}
