/*
 * Holds an MmTel manager report as an immutable value whose fields live in its superclass, and
 * converts such reports to and from JSON through a nested Gson adapter. Writing pulls every value
 * through the report's accessors and hands the two nested parts to Gson itself. Reading feeds a
 * builder from ImsMmTelManagerReport.newBuilder() and returns build(). The adapter keeps one Gson
 * instance and caches the String, Integer and Boolean adapters it fetches from it on first use,
 * and write and read share those caches.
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
 * Concrete MmTel manager report. State lives in AbstractImsMmTelManagerReport; the JSON keys are the
 * accessor names, so each value is written under the capability it holds.
 */
final class AutoValue_ImsMmTelManagerReport extends AbstractImsMmTelManagerReport {

  /**
   * Passes all eleven values to the superclass unchanged and in the same order; nothing is checked
   * or copied here, so a null or a caller's list arrives there exactly as given.
   */
  AutoValue_ImsMmTelManagerReport(
      String sourceClass,
      Integer subscriptionId,
      Integer voWiFiModeSetting,
      Boolean isAdvancedCallingSettingEnabled,
      Boolean isCrossSimCallingEnabled,
      Boolean isTtyOverVolteEnabled,
      Boolean isVoWiFiRoamingSettingEnabled,
      Boolean isVoWiFiSettingEnabled,
      Boolean isVtSettingEnabled,
      ImsRegistrationInfo registrationState,
      List<ImsRegistrationStateChangeEventReport> changeEventReports) {
    super(
        sourceClass,
        subscriptionId,
        voWiFiModeSetting,
        isAdvancedCallingSettingEnabled,
        isCrossSimCallingEnabled,
        isTtyOverVolteEnabled,
        isVoWiFiRoamingSettingEnabled,
        isVoWiFiSettingEnabled,
        isVtSettingEnabled,
        registrationState,
        changeEventReports);
  }

  /**
   * Gson adapter that writes the keys "class", "subscriptionId", "slotIndex", "voiceCapable", "videoCapable", "smsCapable", "utCapable", "emergencyCapable", "registered", "registrationState", "registrationEvents" in that order.
   * The nested reports of abstract type (registration state and events) are written
   * through the adapter of their runtime class and, as no subtype is recorded for them, skipped
   * on reading.
   */
  static final class GsonTypeAdapter extends TypeAdapter<ImsMmTelManagerReport> {

    /**
     * Source of every delegate adapter; they are fetched on first use rather than in the
     * constructor.
     */
    private final Gson gson;
    /**
     * Lazily filled caches, volatile so a thread that sees a non-null value sees a usable adapter;
     * two threads may race to fill one, but each stores an adapter returned by the same Gson, so
     * either result serves.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Integer> integerAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * A null report becomes a JSON null instead of an empty object, so an absent report can be
     * written without a separate check.
     */
    @Override public void write(JsonWriter jsonWriter, ImsMmTelManagerReport object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("class");
      // Each null field still gets its key followed by nullValue(); when JsonWriter's
      // serializeNulls is off, the pending name is dropped together with the value, so the key
      // vanishes from the output.
      if (object.getSourceClass() == null) {
        jsonWriter.nullValue();
      } else {
        // The volatile field is read once into a local so the null check and the write use the
        // same adapter; the same check-then-fill step repeats before every String, Integer and
        // Boolean value below.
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
      jsonWriter.name("slotIndex");
      if (object.slotIndex() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          integerAdapter = gson.getAdapter(Integer.class);
          this.integerAdapter = integerAdapter;
        }
        integerAdapter.write(jsonWriter, object.slotIndex());
      }
      // All six Boolean keys share the single cached Boolean adapter, so the first non-null flag
      // fills the cache for the rest.
      jsonWriter.name("voiceCapable");
      if (object.voiceCapable() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          booleanAdapter = gson.getAdapter(Boolean.class);
          this.booleanAdapter = booleanAdapter;
        }
        booleanAdapter.write(jsonWriter, object.voiceCapable());
      }
      jsonWriter.name("videoCapable");
      if (object.videoCapable() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          booleanAdapter = gson.getAdapter(Boolean.class);
          this.booleanAdapter = booleanAdapter;
        }
        booleanAdapter.write(jsonWriter, object.videoCapable());
      }
      jsonWriter.name("smsCapable");
      if (object.smsCapable() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          booleanAdapter = gson.getAdapter(Boolean.class);
          this.booleanAdapter = booleanAdapter;
        }
        booleanAdapter.write(jsonWriter, object.smsCapable());
      }
      jsonWriter.name("utCapable");
      if (object.utCapable() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          booleanAdapter = gson.getAdapter(Boolean.class);
          this.booleanAdapter = booleanAdapter;
        }
        booleanAdapter.write(jsonWriter, object.utCapable());
      }
      jsonWriter.name("emergencyCapable");
      if (object.emergencyCapable() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          booleanAdapter = gson.getAdapter(Boolean.class);
          this.booleanAdapter = booleanAdapter;
        }
        booleanAdapter.write(jsonWriter, object.emergencyCapable());
      }
      jsonWriter.name("registered");
      if (object.registered() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          booleanAdapter = gson.getAdapter(Boolean.class);
          this.booleanAdapter = booleanAdapter;
        }
        booleanAdapter.write(jsonWriter, object.registered());
      }
      jsonWriter.name("registrationState");
      if (object.registrationState() == null) {
        jsonWriter.nullValue();
      } else {
        // getClass() is only reached after the null check above, so that branch has to stay first
        // or a missing state would throw.
        gson.toJson(object.registrationState(), object.registrationState().getClass(), jsonWriter);
      }
      jsonWriter.name("registrationEvents");
      if (object.registrationEvents() == null) {
        jsonWriter.nullValue();
      } else {
        // The list type is built as List of ImsRegistrationStateChangeEventReport rather than
        // taken from the list object, whose runtime class carries no element type; Gson needs that
        // parameter to choose an element adapter.
        gson.toJson(object.registrationEvents(), TypeToken.getParameterized(List.class, ImsRegistrationStateChangeEventReport.class).getType(), jsonWriter);
      }
      jsonWriter.endObject();
    }

    @Override
    public ImsMmTelManagerReport read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null report, matching what write emits for one.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Fields whose keys never appear keep whatever the builder holds when build() runs.
      ImsMmTelManagerReport.Builder builder = ImsMmTelManagerReport.newBuilder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null is consumed and its key ignored, so "subscriptionId": null leaves the
        // builder exactly as an absent key would.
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
          // Gson's Integer adapter reads through nextInt, which also accepts a quoted number; a
          // value such as 3000000000, past the int range, fails with a JsonSyntaxException and
          // aborts the whole read.
          case "subscriptionId": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              integerAdapter = gson.getAdapter(Integer.class);
              this.integerAdapter = integerAdapter;
            }
            builder.setSubscriptionId(integerAdapter.read(jsonReader));
            continue;
          }
          case "slotIndex": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              integerAdapter = gson.getAdapter(Integer.class);
              this.integerAdapter = integerAdapter;
            }
            builder.setSlotIndex(integerAdapter.read(jsonReader));
            continue;
          }
          // Gson's Boolean adapter also takes a string and parses it with Boolean.parseBoolean, so
          // "voiceCapable": "yes" is read as false rather than rejected.
          case "voiceCapable": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            builder.setVoiceCapable(booleanAdapter.read(jsonReader));
            continue;
          }
          case "videoCapable": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            builder.setVideoCapable(booleanAdapter.read(jsonReader));
            continue;
          }
          case "smsCapable": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            builder.setSmsCapable(booleanAdapter.read(jsonReader));
            continue;
          }
          case "utCapable": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            builder.setUtCapable(booleanAdapter.read(jsonReader));
            continue;
          }
          case "emergencyCapable": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            builder.setEmergencyCapable(booleanAdapter.read(jsonReader));
            continue;
          }
          case "registered": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            builder.setRegistered(booleanAdapter.read(jsonReader));
            continue;
          }
          // skipValue consumes a whole nested object or array, keeping the reader on the next key;
          // without it the next nextName() would meet a value and throw.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // A truncated object makes the reader throw before build() is reached, so no partly filled
      // report is returned.
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      // Names the handled type in logging or debugging output.
      return "TypeAdapter(" + "ImsMmTelManagerReport" + ")";
    }
  }
}
