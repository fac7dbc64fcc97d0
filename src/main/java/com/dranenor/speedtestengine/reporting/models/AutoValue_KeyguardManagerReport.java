/*
 * Converts keyguard-manager lock-state reports to and from JSON, covering the base report type and
 * its KeyguardManagerReport subclass. write emits the source class, the nullable isDeviceLocked
 * flag, the primitive isKeyguardLocked flag and two long timestamps in a fixed order. For
 * KeyguardManagerReport instances it then adds the isKeyguardSecure and isDeviceSecure keys. read
 * fills the builder from KeyguardManagerReportBase.builder() for any key order, casting it to the
 * subclass builder for the two extra keys. Lazily fetched String, Boolean and Long adapters are
 * cached in volatile fields and shared across fields and both directions.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_KeyguardManagerReport extends KeyguardManagerReport {

  /**
   * Takes no secure flags; the constructor below also takes isKeyguardSecure and isDeviceSecure,
   * each a nullable Boolean.
   */
  AutoValue_KeyguardManagerReport(
      String sourceClass,
      Boolean isDeviceLocked,
      boolean isKeyguardLocked,
      long lastUnlockTime,
      long lastLockTime) {
    super(sourceClass, isDeviceLocked, isKeyguardLocked, lastUnlockTime, lastLockTime);
  }

  AutoValue_KeyguardManagerReport(
      String sourceClass,
      Boolean isDeviceLocked,
      boolean isKeyguardLocked,
      long lastUnlockTime,
      long lastLockTime,
      Boolean isKeyguardSecure,
      Boolean isDeviceSecure) {
    super(sourceClass, isDeviceLocked, isKeyguardLocked, lastUnlockTime, lastLockTime, isKeyguardSecure, isDeviceSecure);
  }

  static final class GsonTypeAdapter extends TypeAdapter<KeyguardManagerReportBase> {

    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;
    /**
     * Like booleanAdapter, this is fetched with gson.getAdapter(Boolean.class); it is used only
     * for the always-present isKeyguardLocked key.
     */
    private volatile TypeAdapter<Boolean> primitiveBooleanAdapter;
    /**
     * Shared by both timestamp keys in write and read.
     */
    private volatile TypeAdapter<Long> longAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, KeyguardManagerReportBase object) throws IOException {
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
      jsonWriter.name("isDeviceLocked");
      if (object.isDeviceLocked() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.isDeviceLocked());
      }
      jsonWriter.name("isKeyguardLocked");
      // isKeyguardLocked is a primitive boolean, so it is always written, autoboxed, with no null
      // check; false is written as "isKeyguardLocked":false.
      TypeAdapter<Boolean> primitiveBooleanAdapter = this.primitiveBooleanAdapter;
      if (primitiveBooleanAdapter == null) {
        this.primitiveBooleanAdapter = primitiveBooleanAdapter = gson.getAdapter(Boolean.class);
      }
      primitiveBooleanAdapter.write(jsonWriter, object.isKeyguardLocked());
      jsonWriter.name("lastUnlockTime");
      // Both timestamps are primitive longs and are always written; a timestamp of 0 is written as
      // 0, not omitted.
      TypeAdapter<Long> longAdapter = this.longAdapter;
      if (longAdapter == null) {
        this.longAdapter = longAdapter = gson.getAdapter(Long.class);
      }
      longAdapter.write(jsonWriter, object.getLastUnlockTime());
      jsonWriter.name("lastLockTime");
      TypeAdapter<Long> longAdapter1 = this.longAdapter;
      if (longAdapter1 == null) {
        this.longAdapter = longAdapter1 = gson.getAdapter(Long.class);
      }
      longAdapter1.write(jsonWriter, object.getLastLockTime());
      if (object instanceof KeyguardManagerReport) {
        // The older generation's flags, only when set.
        KeyguardManagerReport report = (KeyguardManagerReport) object;
        // These keys go through jsonWriter.value(Boolean) directly, bypassing the cached adapters.
        // The null checks keep a null flag's key out entirely, whatever the writer's null setting.
        if (report.isKeyguardSecure() != null) {
          jsonWriter.name("isKeyguardSecure").value(report.isKeyguardSecure());
        }
        if (report.isDeviceSecure() != null) {
          jsonWriter.name("isDeviceSecure").value(report.isDeviceSecure());
        }
      }
      jsonWriter.endObject();
    }

    @Override
    public KeyguardManagerReportBase read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The two secure-flag cases below cast this builder to KeyguardManagerReport.Builder, so
      // JSON carrying either key needs builder() to return that type, or the cast throws
      // ClassCastException.
      KeyguardManagerReportBase.Builder modelBuilder = KeyguardManagerReportBase.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are skipped before the switch, which also keeps nextBoolean below from
        // meeting a null token; for example, {"isDeviceSecure":null} leaves that flag unset.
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
          case "isDeviceLocked": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            modelBuilder.setDeviceLocked(
                booleanAdapter.read(jsonReader));
            break;
          }
          case "isKeyguardLocked": {
            TypeAdapter<Boolean> primitiveBooleanAdapter = this.primitiveBooleanAdapter;
            if (primitiveBooleanAdapter == null) {
              this.primitiveBooleanAdapter = primitiveBooleanAdapter = gson.getAdapter(Boolean.class);
            }
            modelBuilder.setKeyguardLocked(
                primitiveBooleanAdapter.read(jsonReader));
            break;
          }
          case "lastUnlockTime": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              this.longAdapter = longAdapter = gson.getAdapter(Long.class);
            }
            modelBuilder.setLastUnlockTime(
                longAdapter.read(jsonReader));
            break;
          }
          case "lastLockTime": {
            TypeAdapter<Long> longAdapter1 = this.longAdapter;
            if (longAdapter1 == null) {
              this.longAdapter = longAdapter1 = gson.getAdapter(Long.class);
            }
            modelBuilder.setLastLockTime(
                longAdapter1.read(jsonReader));
            break;
          }
          // Read with nextBoolean rather than a Gson adapter, so the value must be a JSON true or
          // false; any other token makes nextBoolean throw IllegalStateException.
          case "isKeyguardSecure": {
            ((KeyguardManagerReport.Builder) modelBuilder).setKeyguardSecure(jsonReader.nextBoolean());
            break;
          }
          case "isDeviceSecure": {
            ((KeyguardManagerReport.Builder) modelBuilder).setDeviceSecure(jsonReader.nextBoolean());
            break;
          }
          default: {
            // Any other key is skipped with its whole value.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return modelBuilder.build();
    }

    @Override
    public String toString() {
      // Yields "TypeAdapter(KeyguardManagerReport)", naming the subclass even though the adapter
      // is typed to KeyguardManagerReportBase.
      return new StringBuilder().append("TypeAdapter(").append("KeyguardManagerReport").append(")").toString();
    }
  }
}
