/*
 * Holds IMS registration attributes as an immutable value kept in its superclass and maps them to
 * and from a JSON object with a nested Gson adapter. Unlike the manager report adapters, this one
 * reads back every key it writes: both directions cover class, attributeFlags, transportType,
 * featureTags and sipDetails. Each value goes through a lazily cached delegate taken from the
 * shared Gson instance, and write and read fill the same caches.
 */
package com.dranenor.speedtestengine.reporting.models.telephony.ims;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Set;

/**
 * Concrete registration attributes report; all state lives in AbstractImsRegistrationAttributesReport.
 */
final class AutoValue_ImsRegistrationAttributesReport extends AbstractImsRegistrationAttributesReport {

  /**
   * Passes the five values to the superclass in order; the feature tag set is handed over as
   * given, with no copy made here.
   */
  AutoValue_ImsRegistrationAttributesReport(
      String sourceClass,
      Integer attributeFlags,
      Integer transportType,
      Set<String> featureTags,
      SipDetailsReport sipDetails) {
    super(
        sourceClass,
        attributeFlags,
        transportType,
        featureTags,
        sipDetails);
  }

  /**
   */
  static final class GsonTypeAdapter extends TypeAdapter<ImsRegistrationAttributesReport> {

    /**
     * One cache per delegate type; each starts null and is filled on first need by whichever of
     * write or read comes first.
     */
    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Integer> integerAdapter;
    /**
     * Typed as a Set of String, so a JSON array under featureTags is read into a set and repeated
     * tags collapse to one entry.
     */
    private volatile TypeAdapter<Set<String>> setAdapter;
    /**
     * Resolved by the declared type SipDetailsReport rather than per value, so the same delegate
     * serves both writing and reading of the nested details.
     */
    private volatile TypeAdapter<SipDetailsReport> sipDetailsReportAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override public void write(JsonWriter jsonWriter, ImsRegistrationAttributesReport object) throws IOException {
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
      // The attributeFlags key carries accessNetworkType(), and read routes it back through
      // setAccessNetworkType(); renaming the key on only one side would lose the value on reading.
      jsonWriter.name("attributeFlags");
      if (object.accessNetworkType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          integerAdapter = gson.getAdapter(Integer.class);
          this.integerAdapter = integerAdapter;
        }
        integerAdapter.write(jsonWriter, object.accessNetworkType());
      }
      jsonWriter.name("transportType");
      if (object.transportType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          integerAdapter = gson.getAdapter(Integer.class);
          this.integerAdapter = integerAdapter;
        }
        integerAdapter.write(jsonWriter, object.transportType());
      }
      jsonWriter.name("featureTags");
      if (object.featureTags() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Set<String>> setAdapter = this.setAdapter;
        if (setAdapter == null) {
          // TypeToken.getParameterized returns a wildcard token, so the resulting adapter has to
          // be cast to the Set of String type; the token is built only when the first non-null tag
          // set appears.
          setAdapter = (TypeAdapter<Set<String>>) gson.getAdapter(TypeToken.getParameterized(Set.class, String.class));
          this.setAdapter = setAdapter;
        }
        setAdapter.write(jsonWriter, object.featureTags());
      }
      jsonWriter.name("sipDetails");
      if (object.sipDetails() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<SipDetailsReport> sipDetailsReportAdapter = this.sipDetailsReportAdapter;
        if (sipDetailsReportAdapter == null) {
          sipDetailsReportAdapter = gson.getAdapter(SipDetailsReport.class);
          this.sipDetailsReportAdapter = sipDetailsReportAdapter;
        }
        sipDetailsReportAdapter.write(jsonWriter, object.sipDetails());
      }
      jsonWriter.endObject();
    }

    @Override
    public ImsRegistrationAttributesReport read(JsonReader jsonReader) throws IOException {
      // Returns null for a JSON null, so a missing attributes report can be read wherever a
      // nullable field is expected.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      ImsRegistrationAttributesReport.Builder builder = ImsRegistrationAttributesReport.newBuilder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping explicit nulls here means a null sipDetails or featureTags leaves the builder
        // field unset rather than calling a setter with null.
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
          case "attributeFlags": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              integerAdapter = gson.getAdapter(Integer.class);
              this.integerAdapter = integerAdapter;
            }
            builder.setAccessNetworkType(integerAdapter.read(jsonReader));
            continue;
          }
          case "transportType": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              integerAdapter = gson.getAdapter(Integer.class);
              this.integerAdapter = integerAdapter;
            }
            builder.setTransportType(integerAdapter.read(jsonReader));
            continue;
          }
          // Example: ["a","a","b"] reads as a set of two tags, because the set adapter adds each
          // element and a duplicate does not grow it.
          case "featureTags": {
            TypeAdapter<Set<String>> setAdapter = this.setAdapter;
            if (setAdapter == null) {
              setAdapter = (TypeAdapter<Set<String>>) gson.getAdapter(TypeToken.getParameterized(Set.class, String.class));
              this.setAdapter = setAdapter;
            }
            builder.setFeatureTags(setAdapter.read(jsonReader));
            continue;
          }
          case "sipDetails": {
            TypeAdapter<SipDetailsReport> sipDetailsReportAdapter = this.sipDetailsReportAdapter;
            if (sipDetailsReportAdapter == null) {
              sipDetailsReportAdapter = gson.getAdapter(SipDetailsReport.class);
              this.sipDetailsReportAdapter = sipDetailsReportAdapter;
            }
            // The delegate parses the nested object as one value, leaving the reader just past its
            // closing brace for the next key.
            builder.setSipDetails(sipDetailsReportAdapter.read(jsonReader));
            continue;
          }
          // Any other key is consumed whole with skipValue, so an extra field in the input does
          // not break parsing.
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
      return "TypeAdapter(" + "ImsRegistrationAttributesReport" + ")";
    }
  }
}
