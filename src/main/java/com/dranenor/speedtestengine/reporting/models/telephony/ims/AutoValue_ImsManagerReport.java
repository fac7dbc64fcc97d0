/*
 * Provides the concrete ImsManagerReport type created by its Builder, together with a Gson
 * TypeAdapter that writes and reads it as a JSON object. write emits the keys "class",
 * "imsMmTelManagers" and "imsRcsManagers" in that order, and read accepts the same names, so
 * written output can be read back. Adapters for the string and the two list types are fetched from
 * the Gson instance the first time they are needed and cached in volatile fields that write and
 * read share. read feeds each value into a builder from ImsManagerReport.newBuilder() and finishes
 * with build().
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

final class AutoValue_ImsManagerReport extends AbstractImsManagerReport {

  /**
   * All validation, including the null check on sourceClass, happens in the superclass
   * constructor.
   */
  AutoValue_ImsManagerReport(
      String sourceClass,
      List<ImsMmTelManagerReport> imsMmTelManagers,
      List<ImsRcsManagerReport> imsRcsManagers) {
    super(
        sourceClass,
        imsMmTelManagers,
        imsRcsManagers);
  }

  static final class GsonTypeAdapter extends TypeAdapter<ImsManagerReport> {

    private final Gson gson;
    /**
     * The three volatile caches start as null and are filled on first use. If two threads fetch an
     * adapter at the same moment, each stores and uses the one it fetched.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<List<ImsMmTelManagerReport>> imsMmTelManagersAdapter;
    private volatile TypeAdapter<List<ImsRcsManagerReport>> imsRcsManagersAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override public void write(JsonWriter jsonWriter, ImsManagerReport object) throws IOException {
      // A null report is written as JSON null, and read turns JSON null back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("class");
      // sourceClass is non-null in the reports shown here, but the check also covers other
      // ImsManagerReport implementations.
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
      jsonWriter.name("imsMmTelManagers");
      if (object.mmTelReports() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<ImsMmTelManagerReport>> imsMmTelManagersAdapter = this.imsMmTelManagersAdapter;
        if (imsMmTelManagersAdapter == null) {
          // TypeToken.getParameterized keeps the element type, so Gson picks an adapter for
          // ImsMmTelManagerReport elements rather than raw objects. The cast only restores the
          // generic type.
          imsMmTelManagersAdapter = (TypeAdapter<List<ImsMmTelManagerReport>>) gson.getAdapter(TypeToken.getParameterized(List.class, ImsMmTelManagerReport.class));
          this.imsMmTelManagersAdapter = imsMmTelManagersAdapter;
        }
        imsMmTelManagersAdapter.write(jsonWriter, object.mmTelReports());
      }
      jsonWriter.name("imsRcsManagers");
      if (object.rcsReports() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<ImsRcsManagerReport>> imsRcsManagersAdapter = this.imsRcsManagersAdapter;
        if (imsRcsManagersAdapter == null) {
          imsRcsManagersAdapter = (TypeAdapter<List<ImsRcsManagerReport>>) gson.getAdapter(TypeToken.getParameterized(List.class, ImsRcsManagerReport.class));
          this.imsRcsManagersAdapter = imsRcsManagersAdapter;
        }
        imsRcsManagersAdapter.write(jsonWriter, object.rcsReports());
      }
      jsonWriter.endObject();
    }

    @Override
    public ImsManagerReport read(JsonReader jsonReader) throws IOException {
      // A null at the top level returns null without opening an object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      ImsManagerReport.Builder builder = ImsManagerReport.newBuilder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value for any key is consumed and skipped, so that property keeps whatever the
        // builder already holds.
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
            // A second "class" key overwrites the first, because each setter call replaces the
            // stored value.
            builder.setSourceClass(stringAdapter.read(jsonReader));
            continue;
          }
          case "imsMmTelManagers": {
            TypeAdapter<List<ImsMmTelManagerReport>> imsMmTelManagersAdapter = this.imsMmTelManagersAdapter;
            if (imsMmTelManagersAdapter == null) {
              imsMmTelManagersAdapter = (TypeAdapter<List<ImsMmTelManagerReport>>) gson.getAdapter(TypeToken.getParameterized(List.class, ImsMmTelManagerReport.class));
              this.imsMmTelManagersAdapter = imsMmTelManagersAdapter;
            }
            builder.setMmTelReports(imsMmTelManagersAdapter.read(jsonReader));
            continue;
          }
          case "imsRcsManagers": {
            TypeAdapter<List<ImsRcsManagerReport>> imsRcsManagersAdapter = this.imsRcsManagersAdapter;
            if (imsRcsManagersAdapter == null) {
              imsRcsManagersAdapter = (TypeAdapter<List<ImsRcsManagerReport>>) gson.getAdapter(TypeToken.getParameterized(List.class, ImsRcsManagerReport.class));
              this.imsRcsManagersAdapter = imsRcsManagersAdapter;
            }
            builder.setRcsReports(imsRcsManagersAdapter.read(jsonReader));
            continue;
          }
          // Unknown keys are skipped with their whole value, nested objects included, so extra
          // fields in the input do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // What happens when "class" is absent depends on the builder returned by newBuilder(). The
      // Builder shown in AbstractImsManagerReport throws IllegalStateException in that case.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "ImsManagerReport" + ")";
    }
  }
}
