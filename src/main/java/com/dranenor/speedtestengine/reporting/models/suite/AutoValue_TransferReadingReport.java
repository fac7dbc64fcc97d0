/*
 * Serializes and parses TransferReadingReport as a flat JSON object with the keys speed, samples,
 * bytes, elapsed, failedConnections, scaling and stop, using Gson's streaming reader and writer.
 * The concrete report class only forwards its seven values to BaseTransferReadingReport. The
 * nested adapter looks up a Gson adapter for each field type on first use and caches it in
 * volatile fields that write and read share. Parsing fills a TransferReadingReport.Builder, so the
 * builder's required-field check decides whether a parsed object is accepted.
 */
package com.dranenor.speedtestengine.reporting.models.suite;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.dranenor.speedtestengine.reporting.models.Dynamic;

import java.io.IOException;
import java.util.List;

/**
 * AutoValue for {@link TransferReadingReport}.
 */
final class AutoValue_TransferReadingReport  extends BaseTransferReadingReport {

  /**
   * Does no checks of its own. BuilderImpl.build rejects missing required values before calling
   * it, and samples, scaling and stop may arrive null.
   */
  AutoValue_TransferReadingReport(long speed, List<List<Long>> samples, long bytes, long elapsed, short failedConnections, Dynamic.ScalingResult scaling, Dynamic.StopResult stop) {
    super(speed, samples, bytes, elapsed, failedConnections, scaling, stop);
  }

  static final class GsonTypeAdapter extends com.google.gson.TypeAdapter<TransferReadingReport> {

    /**
     * Supplies the per-type adapters. Each adapter field stays null until a field of that type is
     * first written or read.
     */
    private final com.google.gson.Gson gson;
    /**
     * One cached Long adapter serves speed, bytes and elapsed. The fields are volatile so a thread
     * sees an adapter that another thread stored; two threads racing on first use may each call
     * getAdapter, and the last store wins.
     */
    private volatile com.google.gson.TypeAdapter<Long> longAdapter;
    private volatile com.google.gson.TypeAdapter<List<List<Long>>> samplesAdapter;
    private volatile com.google.gson.TypeAdapter<Short> shortAdapter;
    private volatile com.google.gson.TypeAdapter<Dynamic.ScalingResult> scalingAdapter;
    private volatile com.google.gson.TypeAdapter<Dynamic.StopResult> stopAdapter;

    GsonTypeAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(com.google.gson.stream.JsonWriter jsonWriter, TransferReadingReport object) throws IOException {
      // A null report becomes a JSON null rather than an empty object, which matches read, where a
      // JSON null turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("speed");
      com.google.gson.TypeAdapter<Long> longAdapter = this.longAdapter;
      if (longAdapter == null) {
        this.longAdapter = longAdapter = gson.getAdapter(Long.class);
      }
      longAdapter.write(jsonWriter, object.getSpeed());
      jsonWriter.name("samples");
      // Nullable fields are still written, as an explicit null, so the key order stays speed,
      // samples, bytes, elapsed, failedConnections, scaling, stop.
      if (object.getSamples() == null) {
        jsonWriter.nullValue();
      } else {
        com.google.gson.TypeAdapter<List<List<Long>>> samplesAdapter = this.samplesAdapter;
        if (samplesAdapter == null) {
          // getParameterized builds the type List<List<Long>> at run time, and Gson returns an
          // adapter typed only by wildcard, hence the unchecked cast that the method suppresses.
          this.samplesAdapter = samplesAdapter = (com.google.gson.TypeAdapter<List<List<Long>>>) gson.getAdapter(
              com.google.gson.reflect.TypeToken.getParameterized(List.class, com.google.gson.reflect.TypeToken.getParameterized(List.class, Long.class).getType()));
        }
        samplesAdapter.write(jsonWriter, object.getSamples());
      }
      jsonWriter.name("bytes");
      com.google.gson.TypeAdapter<Long> longAdapter1 = this.longAdapter;
      if (longAdapter1 == null) {
        this.longAdapter = longAdapter1 = gson.getAdapter(Long.class);
      }
      longAdapter1.write(jsonWriter, object.getBytes());
      jsonWriter.name("elapsed");
      com.google.gson.TypeAdapter<Long> longAdapter2 = this.longAdapter;
      if (longAdapter2 == null) {
        this.longAdapter = longAdapter2 = gson.getAdapter(Long.class);
      }
      longAdapter2.write(jsonWriter, object.getElapsed());
      jsonWriter.name("failedConnections");
      com.google.gson.TypeAdapter<Short> shortAdapter = this.shortAdapter;
      if (shortAdapter == null) {
        this.shortAdapter = shortAdapter = gson.getAdapter(Short.class);
      }
      shortAdapter.write(jsonWriter, object.getFailedConnections());
      jsonWriter.name("scaling");
      if (object.getScaling() == null) {
        jsonWriter.nullValue();
      } else {
        com.google.gson.TypeAdapter<Dynamic.ScalingResult> scalingAdapter = this.scalingAdapter;
        if (scalingAdapter == null) {
          this.scalingAdapter = scalingAdapter = gson.getAdapter(Dynamic.ScalingResult.class);
        }
        scalingAdapter.write(jsonWriter, object.getScaling());
      }
      jsonWriter.name("stop");
      if (object.getStop() == null) {
        jsonWriter.nullValue();
      } else {
        com.google.gson.TypeAdapter<Dynamic.StopResult> stopAdapter = this.stopAdapter;
        if (stopAdapter == null) {
          this.stopAdapter = stopAdapter = gson.getAdapter(Dynamic.StopResult.class);
        }
        stopAdapter.write(jsonWriter, object.getStop());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public TransferReadingReport read(JsonReader jsonReader) throws IOException {
      // Peeking first lets a JSON null for the whole report return null without entering an
      // object.
      JsonToken _token = jsonReader.peek();
      if (_token == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      TransferReadingReport.Builder builder = TransferReadingReport.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null member is consumed and ignored, leaving that builder value unset. For speed,
        // bytes, elapsed or failedConnections this makes build throw IllegalStateException, while
        // samples, scaling and stop simply stay null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Members may come in any order, and a repeated key overwrites the earlier value:
        // {"speed":5,"speed":7,...} yields speed 7.
        switch (_name) {
          case "speed": {
            com.google.gson.TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              this.longAdapter = longAdapter = gson.getAdapter(Long.class);
            }
            // Unboxing cannot meet null here because null tokens were skipped above.
            long newSpeed = longAdapter.read(jsonReader);
            builder.setSpeed(newSpeed);
            break;
          }
          case "samples": {
            com.google.gson.TypeAdapter<List<List<Long>>> samplesAdapter = this.samplesAdapter;
            if (samplesAdapter == null) {
              this.samplesAdapter = samplesAdapter = (com.google.gson.TypeAdapter<List<List<Long>>>) gson.getAdapter(
                  com.google.gson.reflect.TypeToken.getParameterized(List.class, com.google.gson.reflect.TypeToken.getParameterized(List.class, Long.class).getType()));
            }
            List<List<Long>> newSamples = samplesAdapter.read(jsonReader);
            builder.setSamples(newSamples);
            break;
          }
          case "bytes": {
            com.google.gson.TypeAdapter<Long> longAdapter1 = this.longAdapter;
            if (longAdapter1 == null) {
              this.longAdapter = longAdapter1 = gson.getAdapter(Long.class);
            }
            long newBytes = longAdapter1.read(jsonReader);
            builder.setBytes(newBytes);
            break;
          }
          case "elapsed": {
            com.google.gson.TypeAdapter<Long> longAdapter2 = this.longAdapter;
            if (longAdapter2 == null) {
              this.longAdapter = longAdapter2 = gson.getAdapter(Long.class);
            }
            long newElapsed = longAdapter2.read(jsonReader);
            builder.setElapsed(newElapsed);
            break;
          }
          case "failedConnections": {
            com.google.gson.TypeAdapter<Short> shortAdapter = this.shortAdapter;
            if (shortAdapter == null) {
              this.shortAdapter = shortAdapter = gson.getAdapter(Short.class);
            }
            short newFailedConnections = shortAdapter.read(jsonReader);
            builder.setFailedConnections(newFailedConnections);
            break;
          }
          case "scaling": {
            com.google.gson.TypeAdapter<Dynamic.ScalingResult> scalingAdapter = this.scalingAdapter;
            if (scalingAdapter == null) {
              this.scalingAdapter = scalingAdapter = gson.getAdapter(Dynamic.ScalingResult.class);
            }
            Dynamic.ScalingResult newScaling = scalingAdapter.read(jsonReader);
            builder.setScaling(newScaling);
            break;
          }
          case "stop": {
            com.google.gson.TypeAdapter<Dynamic.StopResult> stopAdapter = this.stopAdapter;
            if (stopAdapter == null) {
              this.stopAdapter = stopAdapter = gson.getAdapter(Dynamic.StopResult.class);
            }
            Dynamic.StopResult newStop = stopAdapter.read(jsonReader);
            builder.setStop(newStop);
            break;
          }
          // Unknown keys are skipped together with their whole value, including nested objects or
          // arrays, so parsing continues with the next member.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Throws IllegalStateException naming every missing required property; for example, an
      // object with only speed and bytes gives "Missing required properties: elapsed
      // failedConnections".
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "TransferReadingReport" + ")";
    }
  }

}
