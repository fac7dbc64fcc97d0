/*
 * Extends AutoValue_CellIdentityReport2 with 28 cell identity values and adds a Gson adapter that
 * turns a CellIdentityReport into a flat JSON object and back. write emits only the non-null
 * values, one key per value, so a report with every value null becomes {}. read walks the object's
 * keys, hands each known one to the matching builder setter and finishes with builder.build().
 * Null values and unknown keys are passed over, so a key written as null and a missing key give
 * the same result. Every scalar, list and nested value goes through gson.getAdapter, so each one
 * uses whatever adapter that Gson holds for its type.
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
 * CellIdentityReport with its Gson adapter: the source class under "class", every other value under
 * its property name; null values are left out.
 */
final class AutoValue_CellIdentityReport extends AutoValue_CellIdentityReport2 {

    /**
     * Forwards all 28 values unchanged and in the same order. Many of the adjacent parameters are
     * Integers, so a swapped pair still compiles; the order must match exactly.
     */
    AutoValue_CellIdentityReport(String sourceClass, Integer earfcn, Integer lac, Integer latitude, Integer longitude, Integer mcc, String mccString, Integer mnc, String mncString, String mobileNetworkOperator, Long nci, Integer networkId, Integer nrarfcn, Integer pci, Integer psc, Integer systemId, Integer tac, Integer uarfcn, List<String> additionalPlmns, Integer arfcn, List<Integer> bands, Integer bandwidth, Integer basestationId, Integer signalStrength, Integer ci, Integer cid, ClosedSubscriberGroupInfoReport closedSubscriberGroupInfo, Integer cpid) {
        super(sourceClass, earfcn, lac, latitude, longitude, mcc, mccString, mnc, mncString, mobileNetworkOperator, nci, networkId, nrarfcn, pci, psc, systemId, tac, uarfcn, additionalPlmns, arfcn, bands, bandwidth, basestationId, signalStrength, ci, cid, closedSubscriberGroupInfo, cpid);
    }

    /**
     * Holds only the Gson instance and looks up each adapter on every call instead of caching it
     * in a field. Gson keeps its own cache per type, so after the first lookup repeat lookups do
     * not rebuild the adapter.
     */
    static final class GsonTypeAdapter extends TypeAdapter<CellIdentityReport> {
        private final Gson gson;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, CellIdentityReport object) throws IOException {
            // A null report is written as JSON null, and read turns JSON null back into a null
            // report.
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            // The source class is stored under the key "class", not "sourceClass", and read maps
            // "class" back to setSourceClass. Renaming only one side drops this value on a round
            // trip.
            if (object.getSourceClass() != null) {
                out.name("class");
                gson.getAdapter(String.class).write(out, object.getSourceClass());
            }
            if (object.getEarfcn() != null) {
                out.name("earfcn");
                gson.getAdapter(Integer.class).write(out, object.getEarfcn());
            }
            if (object.getLac() != null) {
                out.name("lac");
                gson.getAdapter(Integer.class).write(out, object.getLac());
            }
            // Latitude and longitude are Integers here, so they are written as whole numbers.
            // Reading "latitude": 12.5 fails in Gson's Integer adapter with a JsonSyntaxException
            // rather than truncating the value.
            if (object.getLatitude() != null) {
                out.name("latitude");
                gson.getAdapter(Integer.class).write(out, object.getLatitude());
            }
            if (object.getLongitude() != null) {
                out.name("longitude");
                gson.getAdapter(Integer.class).write(out, object.getLongitude());
            }
            if (object.getMcc() != null) {
                out.name("mcc");
                gson.getAdapter(Integer.class).write(out, object.getMcc());
            }
            if (object.getMccString() != null) {
                out.name("mccString");
                gson.getAdapter(String.class).write(out, object.getMccString());
            }
            if (object.getMnc() != null) {
                out.name("mnc");
                gson.getAdapter(Integer.class).write(out, object.getMnc());
            }
            if (object.getMncString() != null) {
                out.name("mncString");
                gson.getAdapter(String.class).write(out, object.getMncString());
            }
            if (object.getMobileNetworkOperator() != null) {
                out.name("mobileNetworkOperator");
                gson.getAdapter(String.class).write(out, object.getMobileNetworkOperator());
            }
            // nci is the only Long value and uses Long's adapter, so a number above 2147483647,
            // such as 68719476735, keeps every digit. The Integer-typed keys fail to read a number
            // that large.
            if (object.getNci() != null) {
                out.name("nci");
                gson.getAdapter(Long.class).write(out, object.getNci());
            }
            if (object.getNetworkId() != null) {
                out.name("networkId");
                gson.getAdapter(Integer.class).write(out, object.getNetworkId());
            }
            if (object.getNrarfcn() != null) {
                out.name("nrarfcn");
                gson.getAdapter(Integer.class).write(out, object.getNrarfcn());
            }
            if (object.getPci() != null) {
                out.name("pci");
                gson.getAdapter(Integer.class).write(out, object.getPci());
            }
            if (object.getPsc() != null) {
                out.name("psc");
                gson.getAdapter(Integer.class).write(out, object.getPsc());
            }
            if (object.getSystemId() != null) {
                out.name("systemId");
                gson.getAdapter(Integer.class).write(out, object.getSystemId());
            }
            if (object.getTac() != null) {
                out.name("tac");
                gson.getAdapter(Integer.class).write(out, object.getTac());
            }
            if (object.getUarfcn() != null) {
                out.name("uarfcn");
                gson.getAdapter(Integer.class).write(out, object.getUarfcn());
            }
            // The anonymous TypeToken subclass keeps the element type List<String> at run time, so
            // Gson picks a list adapter with String elements. A new token is made on each call,
            // but tokens of equal type are equal, so Gson's cache still finds the adapter.
            if (object.getAdditionalPlmns() != null) {
                out.name("additionalPlmns");
                gson.getAdapter(new TypeToken<List<String>>() {}).write(out, object.getAdditionalPlmns());
            }
            if (object.getArfcn() != null) {
                out.name("arfcn");
                gson.getAdapter(Integer.class).write(out, object.getArfcn());
            }
            if (object.getBands() != null) {
                out.name("bands");
                gson.getAdapter(new TypeToken<List<Integer>>() {}).write(out, object.getBands());
            }
            if (object.getBandwidth() != null) {
                out.name("bandwidth");
                gson.getAdapter(Integer.class).write(out, object.getBandwidth());
            }
            if (object.getBasestationId() != null) {
                out.name("basestationId");
                gson.getAdapter(Integer.class).write(out, object.getBasestationId());
            }
            if (object.getSignalStrength() != null) {
                out.name("signalStrength");
                gson.getAdapter(Integer.class).write(out, object.getSignalStrength());
            }
            if (object.getCi() != null) {
                out.name("ci");
                gson.getAdapter(Integer.class).write(out, object.getCi());
            }
            if (object.getCid() != null) {
                out.name("cid");
                gson.getAdapter(Integer.class).write(out, object.getCid());
            }
            // The nested report goes through gson.getAdapter. In a Gson set up with
            // AutoValueGson_ReportingTypeAdapterFactory, that lookup reaches the factory's
            // ClosedSubscriberGroupInfoReport check.
            if (object.getClosedSubscriberGroupInfo() != null) {
                out.name("closedSubscriberGroupInfo");
                gson.getAdapter(ClosedSubscriberGroupInfoReport.class).write(out, object.getClosedSubscriberGroupInfo());
            }
            if (object.getCpid() != null) {
                out.name("cpid");
                gson.getAdapter(Integer.class).write(out, object.getCpid());
            }
            out.endObject();
        }

        @Override
        public CellIdentityReport read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // Values are collected in a builder so that keys may arrive in any order and any key
            // may be absent. Nothing is built until the whole object has been read.
            Builder builder = new Builder();
            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();
                // A JSON null is consumed before the switch, so its setter is never called. For
                // example, {"mcc":310,"mnc":null} sets only mcc.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // If a key appears twice, its setter is called once for each occurrence, in
                // document order.
                switch (name) {
                    case "class":
                        builder.setSourceClass(gson.getAdapter(String.class).read(in));
                        break;
                    case "earfcn":
                        builder.setEarfcn(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "lac":
                        builder.setLac(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "latitude":
                        builder.setLatitude(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "longitude":
                        builder.setLongitude(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "mcc":
                        builder.setMcc(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "mccString":
                        builder.setMccString(gson.getAdapter(String.class).read(in));
                        break;
                    case "mnc":
                        builder.setMnc(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "mncString":
                        builder.setMncString(gson.getAdapter(String.class).read(in));
                        break;
                    case "mobileNetworkOperator":
                        builder.setMobileNetworkOperator(gson.getAdapter(String.class).read(in));
                        break;
                    case "nci":
                        builder.setNci(gson.getAdapter(Long.class).read(in));
                        break;
                    case "networkId":
                        builder.setNetworkId(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "nrarfcn":
                        builder.setNrarfcn(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "pci":
                        builder.setPci(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "psc":
                        builder.setPsc(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "systemId":
                        builder.setSystemId(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "tac":
                        builder.setTac(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "uarfcn":
                        builder.setUarfcn(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "additionalPlmns":
                        builder.setAdditionalPlmns(gson.getAdapter(new TypeToken<List<String>>() {}).read(in));
                        break;
                    case "arfcn":
                        builder.setArfcn(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "bands":
                        // A value such as "bands": [3, 7, 20] is read through the List<Integer>
                        // adapter; a non-array value under this key makes that adapter throw.
                        builder.setBands(gson.getAdapter(new TypeToken<List<Integer>>() {}).read(in));
                        break;
                    case "bandwidth":
                        builder.setBandwidth(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "basestationId":
                        builder.setBasestationId(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "signalStrength":
                        builder.setSignalStrength(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "ci":
                        builder.setCi(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "cid":
                        builder.setCid(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "closedSubscriberGroupInfo":
                        builder.setClosedSubscriberGroupInfo(gson.getAdapter(ClosedSubscriberGroupInfoReport.class).read(in));
                        break;
                    case "cpid":
                        builder.setCpid(gson.getAdapter(Integer.class).read(in));
                        break;
                    // skipValue consumes an unknown key's whole value, including any nested object
                    // or array, so extra keys in the input are tolerated.
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            // endObject runs before building, which leaves the reader just past this object for
            // whatever reads next. build() then produces the report from the builder's values.
            return builder.build();
        }
    }
}
