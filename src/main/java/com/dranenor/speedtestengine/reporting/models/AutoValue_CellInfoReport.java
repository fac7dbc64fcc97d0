/*
 * Pairs a concrete cell-info report, whose constructor only forwards its values to
 * CellInfoBuilders, with a Gson TypeAdapter that turns it into a JSON object and back. Writing
 * delegates each value, including the nested cell identity and signal strength reports, to the
 * adapter Gson supplies for its type. Reading walks the object's names, feeds each known value
 * into a fresh builder, and calls build() once the closing brace is consumed.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * CellInfoReport with its Gson adapter: the source class under "class", every other value under
 * its property name; null values are left out.
 */
final class AutoValue_CellInfoReport extends CellInfoBuilders {

    /**
     * timeStamp and registered are taken as primitives, so they cannot be absent. The rest may be
     * null and are handed on in the same positional order.
     */
    AutoValue_CellInfoReport(String sourceClass, long timeStamp, boolean registered, Integer connectionStatus, Long timestampMillis, CellIdentityReport cellIdentity, CellSignalStrengthReport signalStrength) {
        super(sourceClass, timeStamp, registered, connectionStatus, timestampMillis, cellIdentity, signalStrength);
    }

    /**
     * Looks up adapters through the given Gson on every call, so adapters registered on that
     * instance for the nested report types are the ones used.
     */
    static final class GsonTypeAdapter extends TypeAdapter<CellInfoReport> {
        private final Gson gson;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, CellInfoReport object) throws IOException {
            // A null report becomes a JSON null, matching the null case in read.
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            if (object.getSourceClass() != null) {
                out.name("class");
                gson.getAdapter(String.class).write(out, object.getSourceClass());
            }
            // timeStamp and registered are written with no null check because the constructor
            // takes them as primitive long and boolean.
            out.name("timeStamp");
            gson.getAdapter(Long.class).write(out, object.getTimeStamp());
            out.name("registered");
            gson.getAdapter(Boolean.class).write(out, object.isRegistered());
            if (object.getConnectionStatus() != null) {
                out.name("connectionStatus");
                gson.getAdapter(Integer.class).write(out, object.getConnectionStatus());
            }
            if (object.getTimestampMillis() != null) {
                out.name("timestampMillis");
                gson.getAdapter(Long.class).write(out, object.getTimestampMillis());
            }
            if (object.getCellIdentity() != null) {
                out.name("cellIdentity");
                gson.getAdapter(CellIdentityReport.class).write(out, object.getCellIdentity());
            }
            if (object.getSignalStrength() != null) {
                out.name("signalStrength");
                gson.getAdapter(CellSignalStrengthReport.class).write(out, object.getSignalStrength());
            }
            out.endObject();
        }

        @Override
        public CellInfoReport read(JsonReader in) throws IOException {
            // A JSON null yields a null report rather than an empty one.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            Builder builder = new Builder();
            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();
                // A null value under any name is consumed and dropped, so {"cellIdentity":null}
                // reads the same as leaving the key out.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (name) {
                    case "class":
                        builder.setSourceClass(gson.getAdapter(String.class).read(in));
                        break;
                    case "timeStamp":
                        builder.setTimeStamp(gson.getAdapter(Long.class).read(in));
                        break;
                    case "registered":
                        builder.setRegistered(gson.getAdapter(Boolean.class).read(in));
                        break;
                    case "connectionStatus":
                        builder.setConnectionStatus(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "timestampMillis":
                        builder.setTimestampMillis(gson.getAdapter(Long.class).read(in));
                        break;
                    case "cellIdentity":
                        builder.setCellIdentity(gson.getAdapter(CellIdentityReport.class).read(in));
                        break;
                    case "signalStrength":
                        builder.setSignalStrength(gson.getAdapter(CellSignalStrengthReport.class).read(in));
                        break;
                    // Unknown names are skipped together with their whole value, nested objects
                    // included, so the reader stays aligned on the next name.
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            // Runs after the closing brace, so any checks inside build() see every value the
            // object supplied.
            return builder.build();
        }
    }
}
