/*
 * Holds SIP details as an immutable value kept in its superclass and converts them to and from
 * JSON with a nested Gson adapter. The adapter writes eight keys from the report's accessors and
 * reads the same eight keys back into a builder from SipDetailsReport.newBuilder(). Only two
 * delegates are needed, one for the four String values and one for the four Integer values. Each
 * is looked up lazily from the shared Gson and cached for both directions.
 */
package com.dranenor.speedtestengine.reporting.models.telephony.ims;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete SIP details report; all state lives in SipDetailsReportValue.
 */
final class AutoValue_SipDetailsReport extends SipDetailsReportValue {

  /**
   * Forwards all eight values unchanged to the superclass; nulls pass straight through because
   * this constructor checks nothing.
   */
  AutoValue_SipDetailsReport(
      String sourceClass,
      Integer method,
      Integer cSeq,
      Integer responseCode,
      String responsePhrase,
      Integer reasonHeaderCause,
      String reasonHeaderText,
      String callId) {
    super(
        sourceClass,
        method,
        cSeq,
        responseCode,
        responsePhrase,
        reasonHeaderCause,
        reasonHeaderText,
        callId);
  }

  /**
   */
  static final class GsonTypeAdapter extends TypeAdapter<SipDetailsReport> {

    /**
     * Shared by both directions: the first String field written or read fills stringAdapter, the
     * first Integer field fills integerAdapter, and every later field of that type reuses it.
     */
    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Integer> integerAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Writes a null report as JSON null; otherwise every key is named before its value, and a null
     * value goes out through nullValue(), which the writer drops together with the name when
     * serializeNulls is off.
     */
    @Override public void write(JsonWriter jsonWriter, SipDetailsReport object) throws IOException {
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
      jsonWriter.name("method");
      if (object.method() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          integerAdapter = gson.getAdapter(Integer.class);
          this.integerAdapter = integerAdapter;
        }
        integerAdapter.write(jsonWriter, object.method());
      }
      jsonWriter.name("cSeq");
      if (object.cSeq() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          integerAdapter = gson.getAdapter(Integer.class);
          this.integerAdapter = integerAdapter;
        }
        integerAdapter.write(jsonWriter, object.cSeq());
      }
      jsonWriter.name("responseCode");
      if (object.responseCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          integerAdapter = gson.getAdapter(Integer.class);
          this.integerAdapter = integerAdapter;
        }
        integerAdapter.write(jsonWriter, object.responseCode());
      }
      jsonWriter.name("responsePhrase");
      if (object.responsePhrase() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.responsePhrase());
      }
      // reasonHeaderCause and reasonHeaderText are separate keys, so one can carry a value while
      // the other is null.
      jsonWriter.name("reasonHeaderCause");
      if (object.reasonHeaderCause() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          integerAdapter = gson.getAdapter(Integer.class);
          this.integerAdapter = integerAdapter;
        }
        integerAdapter.write(jsonWriter, object.reasonHeaderCause());
      }
      jsonWriter.name("reasonHeaderText");
      if (object.reasonHeaderText() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.reasonHeaderText());
      }
      jsonWriter.name("callId");
      if (object.callId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.callId());
      }
      jsonWriter.endObject();
    }

    @Override
    public SipDetailsReport read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object yields a null report rather than one built from an
      // empty builder.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Starts from the builder's defaults; each matched key sets one field, and a repeated key
      // simply calls its setter again.
      SipDetailsReport.Builder builder = SipDetailsReport.newBuilder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Explicit nulls are consumed and ignored, so {"callId": null} and {} produce the same
        // report.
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
          case "method": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              integerAdapter = gson.getAdapter(Integer.class);
              this.integerAdapter = integerAdapter;
            }
            builder.setMethod(integerAdapter.read(jsonReader));
            continue;
          }
          // Integer keys are read through nextInt: a quoted "7" is accepted, while 2.5 or a value
          // beyond the int range throws JsonSyntaxException and ends the read.
          case "cSeq": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              integerAdapter = gson.getAdapter(Integer.class);
              this.integerAdapter = integerAdapter;
            }
            builder.setCSeq(integerAdapter.read(jsonReader));
            continue;
          }
          case "responseCode": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              integerAdapter = gson.getAdapter(Integer.class);
              this.integerAdapter = integerAdapter;
            }
            builder.setResponseCode(integerAdapter.read(jsonReader));
            continue;
          }
          // String keys also accept bare numbers or booleans, which Gson's String adapter turns
          // into their text; for example 5 reads as "5".
          case "responsePhrase": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            builder.setResponsePhrase(stringAdapter.read(jsonReader));
            continue;
          }
          case "reasonHeaderCause": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              integerAdapter = gson.getAdapter(Integer.class);
              this.integerAdapter = integerAdapter;
            }
            builder.setReasonHeaderCause(integerAdapter.read(jsonReader));
            continue;
          }
          case "reasonHeaderText": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            builder.setReasonHeaderText(stringAdapter.read(jsonReader));
            continue;
          }
          case "callId": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            builder.setCallId(stringAdapter.read(jsonReader));
            continue;
          }
          // Unknown keys are skipped whole so the loop stays aligned on names; without skipValue
          // the next nextName() would find a value and throw.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // build() runs only once the closing brace has been consumed.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "SipDetailsReport" + ")";
    }
  }
}
