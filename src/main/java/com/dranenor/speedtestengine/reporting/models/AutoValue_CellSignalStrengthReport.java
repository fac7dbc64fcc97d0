/*
 * Pairs a concrete signal-strength report, whose constructor forwards every value to
 * GeneratedCellSignalStrengthReport, with a Gson TypeAdapter for JSON. write emits the source
 * class, then three integer readings that are always present, then each optional measurement in a
 * fixed order. read accepts names in any order, routes each to the matching builder setter, and
 * builds once the object closes. The key strings in write and the case labels in read must match
 * one for one, or a value that is written is silently skipped when read back.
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
 * CellSignalStrengthReport with its Gson adapter: the source class under "class", every other value under
 * its property name; null values are left out.
 */
final class AutoValue_CellSignalStrengthReport extends GeneratedCellSignalStrengthReport {

    /**
     * asuLevel, dbm and level arrive as primitive ints; every other value is a reference that may
     * be null. All are passed to the superclass in the same positional order.
     */
    AutoValue_CellSignalStrengthReport(String sourceClass, int asuLevel, int dbm, int level, String strengthString, Integer bitErrorRate, Integer cdmaDbm, Integer cdmaEcio, Integer cdmaLevel, Integer csiCqiTableIndex, List<Integer> csiCqiReport, Integer rsrpBoost, Integer csiRsrp, Integer csiRsrq, Integer csiSinr, Integer cqi, Integer cqiTableIndex, Integer evdoDbm, Integer evdoEcio, Integer evdoLevel, Integer evdoSnr, Integer ecNo, Integer rsrp, Integer rscp, Integer rsrq, Integer rssi, Integer rssnr, Integer signalStrength, Integer ssRsrp, Integer ssRsrq, Integer ssSinr, Integer timingAdvance) {
        super(sourceClass, asuLevel, dbm, level, strengthString, bitErrorRate, cdmaDbm, cdmaEcio, cdmaLevel, csiCqiTableIndex, csiCqiReport, rsrpBoost, csiRsrp, csiRsrq, csiSinr, cqi, cqiTableIndex, evdoDbm, evdoEcio, evdoLevel, evdoSnr, ecNo, rsrp, rscp, rsrq, rssi, rssnr, signalStrength, ssRsrp, ssRsrq, ssSinr, timingAdvance);
    }

    static final class GsonTypeAdapter extends TypeAdapter<CellSignalStrengthReport> {
        /**
         * Used to fetch an adapter for each value type on every call, including the list adapter
         * for the CSI CQI report.
         */
        private final Gson gson;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, CellSignalStrengthReport object) throws IOException {
            // A null report becomes a JSON null, matching the null case in read.
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            // Written first, but read does not depend on key order, so it can appear anywhere in
            // incoming JSON.
            if (object.getSourceClass() != null) {
                out.name("class");
                gson.getAdapter(String.class).write(out, object.getSourceClass());
            }
            // These three readings have no null check because the constructor takes them as ints,
            // so every written object carries asuLevel, dbm and level.
            out.name("asuLevel");
            gson.getAdapter(Integer.class).write(out, object.getAsuLevel());
            out.name("dbm");
            gson.getAdapter(Integer.class).write(out, object.getDbm());
            out.name("level");
            gson.getAdapter(Integer.class).write(out, object.getLevel());
            // From here on, each measurement produces a key only when it has a value, and keys
            // keep this fixed order in the output.
            if (object.getStrengthString() != null) {
                out.name("strengthString");
                gson.getAdapter(String.class).write(out, object.getStrengthString());
            }
            if (object.getBitErrorRate() != null) {
                out.name("bitErrorRate");
                gson.getAdapter(Integer.class).write(out, object.getBitErrorRate());
            }
            if (object.getCdmaDbm() != null) {
                out.name("cdmaDbm");
                gson.getAdapter(Integer.class).write(out, object.getCdmaDbm());
            }
            if (object.getCdmaEcio() != null) {
                out.name("cdmaEcio");
                gson.getAdapter(Integer.class).write(out, object.getCdmaEcio());
            }
            if (object.getCdmaLevel() != null) {
                out.name("cdmaLevel");
                gson.getAdapter(Integer.class).write(out, object.getCdmaLevel());
            }
            if (object.getCsiCqiTableIndex() != null) {
                out.name("csiCqiTableIndex");
                gson.getAdapter(Integer.class).write(out, object.getCsiCqiTableIndex());
            }
            // The anonymous TypeToken subclass keeps the generic type List<Integer> at runtime.
            // Gson therefore chooses a list adapter that writes each element as a number, for
            // example "csiCqiReport":[1,15].
            if (object.getCsiCqiReport() != null) {
                out.name("csiCqiReport");
                gson.getAdapter(new TypeToken<List<Integer>>() {}).write(out, object.getCsiCqiReport());
            }
            if (object.getRsrpBoost() != null) {
                out.name("rsrpBoost");
                gson.getAdapter(Integer.class).write(out, object.getRsrpBoost());
            }
            if (object.getCsiRsrp() != null) {
                out.name("csiRsrp");
                gson.getAdapter(Integer.class).write(out, object.getCsiRsrp());
            }
            if (object.getCsiRsrq() != null) {
                out.name("csiRsrq");
                gson.getAdapter(Integer.class).write(out, object.getCsiRsrq());
            }
            if (object.getCsiSinr() != null) {
                out.name("csiSinr");
                gson.getAdapter(Integer.class).write(out, object.getCsiSinr());
            }
            if (object.getCqi() != null) {
                out.name("cqi");
                gson.getAdapter(Integer.class).write(out, object.getCqi());
            }
            if (object.getCqiTableIndex() != null) {
                out.name("cqiTableIndex");
                gson.getAdapter(Integer.class).write(out, object.getCqiTableIndex());
            }
            if (object.getEvdoDbm() != null) {
                out.name("evdoDbm");
                gson.getAdapter(Integer.class).write(out, object.getEvdoDbm());
            }
            if (object.getEvdoEcio() != null) {
                out.name("evdoEcio");
                gson.getAdapter(Integer.class).write(out, object.getEvdoEcio());
            }
            if (object.getEvdoLevel() != null) {
                out.name("evdoLevel");
                gson.getAdapter(Integer.class).write(out, object.getEvdoLevel());
            }
            if (object.getEvdoSnr() != null) {
                out.name("evdoSnr");
                gson.getAdapter(Integer.class).write(out, object.getEvdoSnr());
            }
            if (object.getEcNo() != null) {
                out.name("ecNo");
                gson.getAdapter(Integer.class).write(out, object.getEcNo());
            }
            if (object.getRsrp() != null) {
                out.name("rsrp");
                gson.getAdapter(Integer.class).write(out, object.getRsrp());
            }
            if (object.getRscp() != null) {
                out.name("rscp");
                gson.getAdapter(Integer.class).write(out, object.getRscp());
            }
            if (object.getRsrq() != null) {
                out.name("rsrq");
                gson.getAdapter(Integer.class).write(out, object.getRsrq());
            }
            if (object.getRssi() != null) {
                out.name("rssi");
                gson.getAdapter(Integer.class).write(out, object.getRssi());
            }
            if (object.getRssnr() != null) {
                out.name("rssnr");
                gson.getAdapter(Integer.class).write(out, object.getRssnr());
            }
            // Here signalStrength is a single integer. In the cell-info JSON the same key holds a
            // whole nested signal-strength object, so the two meanings depend on which adapter is
            // reading.
            if (object.getSignalStrength() != null) {
                out.name("signalStrength");
                gson.getAdapter(Integer.class).write(out, object.getSignalStrength());
            }
            if (object.getSsRsrp() != null) {
                out.name("ssRsrp");
                gson.getAdapter(Integer.class).write(out, object.getSsRsrp());
            }
            if (object.getSsRsrq() != null) {
                out.name("ssRsrq");
                gson.getAdapter(Integer.class).write(out, object.getSsRsrq());
            }
            if (object.getSsSinr() != null) {
                out.name("ssSinr");
                gson.getAdapter(Integer.class).write(out, object.getSsSinr());
            }
            if (object.getTimingAdvance() != null) {
                out.name("timingAdvance");
                gson.getAdapter(Integer.class).write(out, object.getTimingAdvance());
            }
            // Closes the object even when only the always-present readings were written, for
            // example {"asuLevel":…,"dbm":…,"level":…}.
            out.endObject();
        }

        @Override
        public CellSignalStrengthReport read(JsonReader in) throws IOException {
            // A JSON null yields a null report rather than an empty one.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // Starts from an empty builder, so any name missing from the JSON leaves its builder
            // value untouched.
            Builder builder = new Builder();
            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();
                // A JSON null under any name is consumed and dropped. {"rsrp":null} therefore
                // reads the same as having no rsrp key, and an explicit null for asuLevel, dbm or
                // level never reaches their setters.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // Keys are matched exactly and case-sensitively; "RSRP" would fall to the default
                // branch and be skipped.
                switch (name) {
                    case "class":
                        builder.setSourceClass(gson.getAdapter(String.class).read(in));
                        break;
                    case "asuLevel":
                        builder.setAsuLevel(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "dbm":
                        builder.setDbm(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "level":
                        builder.setLevel(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "strengthString":
                        builder.setStrengthString(gson.getAdapter(String.class).read(in));
                        break;
                    case "bitErrorRate":
                        builder.setBitErrorRate(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "cdmaDbm":
                        builder.setCdmaDbm(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "cdmaEcio":
                        builder.setCdmaEcio(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "cdmaLevel":
                        builder.setCdmaLevel(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "csiCqiTableIndex":
                        builder.setCsiCqiTableIndex(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "csiCqiReport":
                        // Uses the same TypeToken as write, so each array element comes back as an
                        // Integer; for example [1, 15] gives a two-element list.
                        builder.setCsiCqiReport(gson.getAdapter(new TypeToken<List<Integer>>() {}).read(in));
                        break;
                    case "rsrpBoost":
                        builder.setRsrpBoost(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "csiRsrp":
                        builder.setCsiRsrp(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "csiRsrq":
                        builder.setCsiRsrq(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "csiSinr":
                        builder.setCsiSinr(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "cqi":
                        builder.setCqi(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "cqiTableIndex":
                        builder.setCqiTableIndex(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "evdoDbm":
                        builder.setEvdoDbm(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "evdoEcio":
                        builder.setEvdoEcio(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "evdoLevel":
                        builder.setEvdoLevel(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "evdoSnr":
                        builder.setEvdoSnr(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "ecNo":
                        builder.setEcNo(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "rsrp":
                        builder.setRsrp(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "rscp":
                        builder.setRscp(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "rsrq":
                        builder.setRsrq(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "rssi":
                        builder.setRssi(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "rssnr":
                        builder.setRssnr(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "signalStrength":
                        builder.setSignalStrength(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "ssRsrp":
                        builder.setSsRsrp(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "ssRsrq":
                        builder.setSsRsrq(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "ssSinr":
                        builder.setSsSinr(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "timingAdvance":
                        builder.setTimingAdvance(gson.getAdapter(Integer.class).read(in));
                        break;
                    default:
                        // Unknown keys are skipped with their full value, nested arrays or objects
                        // included, so JSON carrying extra fields still parses.
                        in.skipValue();
                }
            }
            in.endObject();
            // Reached only after endObject succeeds; whatever checks the builder applies then
            // decide whether the collected values form a report.
            return builder.build();
        }
    }
}
