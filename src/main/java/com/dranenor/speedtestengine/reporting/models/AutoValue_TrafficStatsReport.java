/*
 * Serializes a traffic statistics report through a nested Gson adapter and builds the outer class
 * as the concrete value from what it reads. The report holds a source class name, eight Long
 * counters and a list of per-interface reports. Three helper methods fetch the String, Long and
 * list adapters from the supplied Gson on first use and cache them in volatile fields. write()
 * always emits all ten keys in a fixed order through those helpers. read() accepts the keys in any
 * order and leaves every value null when its key is absent or null.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * The traffic counters with their Gson adapter: the source class under "class" (required), each
 * counter under its own name, the per-interface list under "interfaceTrafficStats".
 */
final class AutoValue_TrafficStatsReport extends AutoValue_TrafficStatsReport2 {

  AutoValue_TrafficStatsReport(
      String sourceClass,
      Long totalRxPackets,
      Long totalRxBytes,
      Long totalTxPackets,
      Long totalTxBytes,
      Long mobileRxPackets,
      Long mobileRxBytes,
      Long mobileTxPackets,
      Long mobileTxBytes,
      List<InterfaceTrafficStatsReport> interfaceTrafficStats) {
    super(sourceClass, totalRxPackets, totalRxBytes, totalTxPackets, totalTxBytes, mobileRxPackets, mobileRxBytes, mobileTxPackets, mobileTxBytes, interfaceTrafficStats);
  }

  static final class GsonTypeAdapter extends TypeAdapter<TrafficStatsReport> {

    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Long> longAdapter;
    /**
     * Holds the adapter for the per-interface list; it is filled once by interfacesAdapter().
     */
    private volatile TypeAdapter<List<InterfaceTrafficStatsReport>> interfacesAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Copies the volatile field to a local and stores a fetched adapter only when none is cached
     * yet. The Long and list helpers below follow the same pattern.
     */
    private TypeAdapter<String> stringAdapter() {
      TypeAdapter<String> adapter = this.stringAdapter;
      if (adapter == null) {
        this.stringAdapter = adapter = gson.getAdapter(String.class);
      }
      return adapter;
    }

    private TypeAdapter<Long> longAdapter() {
      TypeAdapter<Long> adapter = this.longAdapter;
      if (adapter == null) {
        this.longAdapter = adapter = gson.getAdapter(Long.class);
      }
      return adapter;
    }

    /**
     * getParameterized returns a TypeToken of unknown type, so the adapter Gson returns must be
     * cast. The cast matches because the token is built from List and InterfaceTrafficStatsReport.
     */
    @SuppressWarnings("unchecked")
    private TypeAdapter<List<InterfaceTrafficStatsReport>> interfacesAdapter() {
      TypeAdapter<List<InterfaceTrafficStatsReport>> adapter = this.interfacesAdapter;
      if (adapter == null) {
        this.interfacesAdapter = adapter = (TypeAdapter<List<InterfaceTrafficStatsReport>>) gson.getAdapter(
            TypeToken.getParameterized(List.class, InterfaceTrafficStatsReport.class));
      }
      return adapter;
    }

    @Override
    public void write(JsonWriter jsonWriter, TrafficStatsReport object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("class");
      // The source class name goes under "class", which is the key read() matches below.
      stringAdapter().write(jsonWriter, object.getSourceClass());
      jsonWriter.name("totalRxPackets");
      // Each counter is passed to the Long adapter as it is, so how a null counter is written is
      // left to that adapter.
      longAdapter().write(jsonWriter, object.getTotalRxPackets());
      jsonWriter.name("totalRxBytes");
      longAdapter().write(jsonWriter, object.getTotalRxBytes());
      jsonWriter.name("totalTxPackets");
      longAdapter().write(jsonWriter, object.getTotalTxPackets());
      jsonWriter.name("totalTxBytes");
      longAdapter().write(jsonWriter, object.getTotalTxBytes());
      jsonWriter.name("mobileRxPackets");
      longAdapter().write(jsonWriter, object.getMobileRxPackets());
      jsonWriter.name("mobileRxBytes");
      longAdapter().write(jsonWriter, object.getMobileRxBytes());
      jsonWriter.name("mobileTxPackets");
      longAdapter().write(jsonWriter, object.getMobileTxPackets());
      jsonWriter.name("mobileTxBytes");
      longAdapter().write(jsonWriter, object.getMobileTxBytes());
      jsonWriter.name("interfaceTrafficStats");
      // The per-interface list is written by the list adapter, which handles each element through
      // Gson's adapter for InterfaceTrafficStatsReport.
      interfacesAdapter().write(jsonWriter, object.getInterfaceTrafficStats());
      jsonWriter.endObject();
    }

    @Override
    public TrafficStatsReport read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String sourceClass = null;
      // The counters are boxed, so a missing or null counter stays null rather than becoming 0.
      // This keeps "not reported" apart from a real zero.
      Long totalRxPackets = null;
      Long totalRxBytes = null;
      Long totalTxPackets = null;
      Long totalTxBytes = null;
      Long mobileRxPackets = null;
      Long mobileRxBytes = null;
      Long mobileTxPackets = null;
      Long mobileTxBytes = null;
      List<InterfaceTrafficStatsReport> interfaceTrafficStats = null;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // A JSON null is consumed and skipped, which leaves that value null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "class":
            sourceClass = stringAdapter().read(jsonReader);
            break;
          case "totalRxPackets":
            totalRxPackets = longAdapter().read(jsonReader);
            break;
          case "totalRxBytes":
            totalRxBytes = longAdapter().read(jsonReader);
            break;
          case "totalTxPackets":
            totalTxPackets = longAdapter().read(jsonReader);
            break;
          case "totalTxBytes":
            totalTxBytes = longAdapter().read(jsonReader);
            break;
          case "mobileRxPackets":
            mobileRxPackets = longAdapter().read(jsonReader);
            break;
          case "mobileRxBytes":
            mobileRxBytes = longAdapter().read(jsonReader);
            break;
          case "mobileTxPackets":
            mobileTxPackets = longAdapter().read(jsonReader);
            break;
          case "mobileTxBytes":
            mobileTxBytes = longAdapter().read(jsonReader);
            break;
          case "interfaceTrafficStats":
            interfaceTrafficStats = interfacesAdapter().read(jsonReader);
            break;
          default:
            // Unknown keys have their whole value skipped.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // The ten values are passed in the order the constructor takes them: source class, the total
      // receive and send packet and byte counts, the same four for mobile traffic, and then the
      // interface list.
      return new AutoValue_TrafficStatsReport(sourceClass, totalRxPackets, totalRxBytes, totalTxPackets, totalTxBytes, mobileRxPackets, mobileRxBytes, mobileTxPackets, mobileTxBytes, interfaceTrafficStats);
    }
  }
}
