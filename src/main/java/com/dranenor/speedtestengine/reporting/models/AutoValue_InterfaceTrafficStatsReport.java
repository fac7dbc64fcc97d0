/*
 * Serializes an interface traffic-stats report to a JSON object and parses it back through a
 * builder. The report holds a source class, an interface name and four nullable Long counters.
 * write emits the keys "class", "name", "rxPackets", "txPackets", "rxBytes" and "txBytes" in that
 * fixed order, writing JSON null for any null field. read accepts those keys in any order, ignores
 * null values and unknown keys, and passes each value to the matching builder setter before
 * build(). Two volatile fields cache a String adapter and a Long adapter, each shared by every
 * field of its type and by both directions.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_InterfaceTrafficStatsReport extends AutoValue_InterfaceTrafficStatsReport2 {

  /**
   * All four counters are Long objects, so each can be null independently of the others.
   */
  AutoValue_InterfaceTrafficStatsReport(
      String sourceClass,
      String interfaceName,
      Long rxPackets,
      Long txPackets,
      Long rxBytes,
      Long txBytes) {
    super(sourceClass, interfaceName, rxPackets, txPackets, rxBytes, txBytes);
  }

  static final class GsonTypeAdapter extends TypeAdapter<InterfaceTrafficStatsReport> {

    private final Gson gson;
    /**
     * Serves both the "class" and "name" keys; the numbered local copies all come from and fill
     * this one field.
     */
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Serves all four counter keys in both directions, filled once on first use.
     */
    private volatile TypeAdapter<Long> longAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, InterfaceTrafficStatsReport object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The key "class" holds sourceClass and the key "name" holds interfaceName; read below
      // depends on these same key names.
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
      jsonWriter.name("name");
      if (object.getInterfaceName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter1 = this.stringAdapter;
        if (stringAdapter1 == null) {
          this.stringAdapter = stringAdapter1 = gson.getAdapter(String.class);
        }
        stringAdapter1.write(jsonWriter, object.getInterfaceName());
      }
      jsonWriter.name("rxPackets");
      // A null counter becomes JSON null. Under Gson's default of not serializing nulls the key is
      // dropped too, and read then leaves that counter unset.
      if (object.getRxPackets() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> longAdapter = this.longAdapter;
        if (longAdapter == null) {
          this.longAdapter = longAdapter = gson.getAdapter(Long.class);
        }
        longAdapter.write(jsonWriter, object.getRxPackets());
      }
      jsonWriter.name("txPackets");
      if (object.getTxPackets() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> longAdapter1 = this.longAdapter;
        if (longAdapter1 == null) {
          this.longAdapter = longAdapter1 = gson.getAdapter(Long.class);
        }
        longAdapter1.write(jsonWriter, object.getTxPackets());
      }
      jsonWriter.name("rxBytes");
      if (object.getRxBytes() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> longAdapter2 = this.longAdapter;
        if (longAdapter2 == null) {
          this.longAdapter = longAdapter2 = gson.getAdapter(Long.class);
        }
        longAdapter2.write(jsonWriter, object.getRxBytes());
      }
      jsonWriter.name("txBytes");
      if (object.getTxBytes() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> longAdapter3 = this.longAdapter;
        if (longAdapter3 == null) {
          this.longAdapter = longAdapter3 = gson.getAdapter(Long.class);
        }
        longAdapter3.write(jsonWriter, object.getTxBytes());
      }
      jsonWriter.endObject();
    }

    @Override
    public InterfaceTrafficStatsReport read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The builder collects fields as keys arrive, so the JSON key order need not match the order
      // write uses.
      AutoValue_InterfaceTrafficStatsReport2.Builder modelBuilder = new AutoValue_InterfaceTrafficStatsReport2.Builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped, leaving that builder field unset, so
        // {"rxPackets":null} reads the same as JSON with no rxPackets key.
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
          case "name": {
            TypeAdapter<String> stringAdapter1 = this.stringAdapter;
            if (stringAdapter1 == null) {
              this.stringAdapter = stringAdapter1 = gson.getAdapter(String.class);
            }
            modelBuilder.setInterfaceName(
                stringAdapter1.read(jsonReader));
            break;
          }
          case "rxPackets": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              this.longAdapter = longAdapter = gson.getAdapter(Long.class);
            }
            // Gson's Long adapter requires an integral number; a value such as 1.5 makes it throw
            // rather than round.
            modelBuilder.setRxPackets(
                longAdapter.read(jsonReader));
            break;
          }
          case "txPackets": {
            TypeAdapter<Long> longAdapter1 = this.longAdapter;
            if (longAdapter1 == null) {
              this.longAdapter = longAdapter1 = gson.getAdapter(Long.class);
            }
            modelBuilder.setTxPackets(
                longAdapter1.read(jsonReader));
            break;
          }
          case "rxBytes": {
            TypeAdapter<Long> longAdapter2 = this.longAdapter;
            if (longAdapter2 == null) {
              this.longAdapter = longAdapter2 = gson.getAdapter(Long.class);
            }
            modelBuilder.setRxBytes(
                longAdapter2.read(jsonReader));
            break;
          }
          case "txBytes": {
            TypeAdapter<Long> longAdapter3 = this.longAdapter;
            if (longAdapter3 == null) {
              this.longAdapter = longAdapter3 = gson.getAdapter(Long.class);
            }
            modelBuilder.setTxBytes(
                longAdapter3.read(jsonReader));
            break;
          }
          default: {
            // Skipping unknown keys lets JSON with extra fields still parse into this report.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return modelBuilder.build();
    }

    @Override
    public String toString() {
      // Yields "TypeAdapter(InterfaceTrafficStatsReport)".
      return new StringBuilder().append("TypeAdapter(").append("InterfaceTrafficStatsReport").append(")").toString();
    }
  }
}
