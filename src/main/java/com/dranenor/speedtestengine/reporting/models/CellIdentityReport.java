/*
 * Converts the Android per-technology cell identity objects (CDMA, GSM, LTE, NR, TD-SCDMA, WCDMA)
 * into one flat, Gson-serializable report. Each from method starts with builderFor and chains the
 * getters it reads without a version check. For all but CDMA it then calls helpers that add fields
 * only when AndroidVersion.getSdkInt() reaches 24, 28 or 30, and finally builds; a field that a
 * technology or API level lacks is never set. From API 30, depending on the technology, additional
 * PLMN sets become sorted lists, band arrays are boxed into lists when present, and closed
 * subscriber group info is wrapped when non-null.
 */
package com.dranenor.speedtestengine.reporting.models;

import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityTdscdma;
import android.telephony.CellIdentityWcdma;
import android.telephony.ClosedSubscriberGroupInfo;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dranenor.android.AndroidVersion;
import com.dranenor.androidcompat.CellIdentityCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public abstract class CellIdentityReport extends ReportBase implements CellIdentityModel {

    /**
     * Returns the generated Gson adapter so that this abstract type can be registered with Gson.
     */
    public static TypeAdapter<CellIdentityReport> typeAdapter(Gson gson) {
        return new AutoValue_CellIdentityReport.GsonTypeAdapter(gson);
    }

    /**
     * CDMA has no version-gated fields, so everything is copied in one chain; latitude and
     * longitude are taken from the cell as integers.
     */
    public static CellIdentityReport fromCdma(CellIdentityCdma cell) {
        return builderFor(cell)
                .setBasestationId(cell.getBasestationId())
                .setLatitude(cell.getLatitude())
                .setLongitude(cell.getLongitude())
                .setNetworkId(cell.getNetworkId())
                .setSystemId(cell.getSystemId())
                .build();
    }

    public static CellIdentityReport fromGsm(CellIdentityGsm cell) {
        // Signal strength is read through CellIdentityCompat instead of directly from the cell.
        Builder builder = builderFor(cell)
                .setSignalStrength(CellIdentityCompat.getSignalStrength(cell).getValue())
                .setCid(cell.getCid())
                .setLac(cell.getLac())
                .setMcc(cell.getMcc())
                .setMnc(cell.getMnc())
                .setPsc(cell.getPsc());
        // The helpers set fields on the same builder in place, so they must run before build. Each
        // adds nothing when the device is below its threshold.
        applyGsmArfcn(builder, cell);
        applyGsmOperator(builder, cell);
        applyGsmAdditionalPlmns(builder, cell);
        return builder.build();
    }

    private static void applyGsmArfcn(Builder builder, CellIdentityGsm cell) {
        // ARFCN is read only on API 24 and above; below that the field stays unset.
        if (AndroidVersion.getSdkInt() >= 24) {
            builder.setArfcn(cell.getArfcn());
        }
    }

    private static void applyGsmOperator(Builder builder, CellIdentityGsm cell) {
        // The integer MCC and MNC were already set unconditionally in fromGsm; the string forms
        // and the operator value are added only from API 28.
        if (AndroidVersion.getSdkInt() >= 28) {
            builder.setMccString(cell.getMccString())
                    .setMncString(cell.getMncString())
                    .setMobileNetworkOperator(cell.getMobileNetworkOperator());
        }
    }

    private static void applyGsmAdditionalPlmns(Builder builder, CellIdentityGsm cell) {
        if (AndroidVersion.getSdkInt() >= 30) {
            // The platform hands back a Set, and Set defines no iteration order. Copying it into a
            // list and sorting lexicographically gives a stable output order. For example,
            // {"310410", "31026"} becomes ["31026", "310410"], because '2' sorts before '4' at the
            // fourth character.
            Set<String> sethPlmns = cell.getAdditionalPlmns();
            List<String> lstPlmns = new ArrayList<>(sethPlmns);
            Collections.sort(lstPlmns);
            builder.setAdditionalPlmns(lstPlmns);
        }
    }

    public static CellIdentityReport fromLte(CellIdentityLte cell) {
        // LTE sets the integer MCC and MNC here; the string forms, EARFCN and bandwidth depend on
        // the API level checked in the helpers.
        Builder builder = builderFor(cell)
                .setCi(cell.getCi())
                .setMcc(cell.getMcc())
                .setMnc(cell.getMnc())
                .setPci(cell.getPci())
                .setTac(cell.getTac());
        applyLteEarfcn(builder, cell);
        applyLteBandwidth(builder, cell);
        applyLteExtras(builder, cell);
        return builder.build();
    }

    private static void applyLteEarfcn(Builder builder, CellIdentityLte cell) {
        if (AndroidVersion.getSdkInt() >= 24) {
            builder.setEarfcn(cell.getEarfcn());
        }
    }

    private static void applyLteBandwidth(Builder builder, CellIdentityLte cell) {
        // Sets the MCC and MNC strings together with bandwidth, all gated at API 28.
        if (AndroidVersion.getSdkInt() >= 28) {
            builder.setMccString(cell.getMccString())
                    .setMncString(cell.getMncString())
                    .setBandwidth(cell.getBandwidth());
        }
    }

    private static void applyLteExtras(Builder builder, CellIdentityLte cell) {
        if (AndroidVersion.getSdkInt() >= 30) {
            Set<String> sethPlmns = cell.getAdditionalPlmns();
            List<String> lstPlmns = new ArrayList<>(sethPlmns);
            Collections.sort(lstPlmns);
            builder.setAdditionalPlmns(lstPlmns);

            // Bands are boxed into an Integer list only when the platform returns an array. A null
            // array leaves the bands field unset, while an empty array yields an empty list.
            ArrayList<Integer> aryBands = new ArrayList<>();
            int[] extBands = cell.getBands();
            if (extBands != null) {
                for (int band : extBands) {
                    aryBands.add(band);
                }
                builder.setBands(aryBands);
            }

            // Subscriber group info is wrapped in its own report type only when present; otherwise
            // the field is left unset.
            ClosedSubscriberGroupInfo csgInfo = cell.getClosedSubscriberGroupInfo();
            if (null != csgInfo) {
                builder.setClosedSubscriberGroupInfo(ClosedSubscriberGroupInfoReport.fromInfo(csgInfo));
            }
        }
    }

    public static CellIdentityReport fromNr(CellIdentityNr cell) {
        // NR reads its identity fields with no version check and uses only the string MCC and MNC.
        // NCI is the one long-valued identifier, stored through setNci(Long).
        Builder builder = builderFor(cell)
                .setNrarfcn(cell.getNrarfcn())
                .setMccString(cell.getMccString())
                .setMncString(cell.getMncString())
                .setNci(cell.getNci())
                .setPci(cell.getPci())
                .setTac(cell.getTac());
        applyNrExtras(builder, cell);
        return builder.build();
    }

    private static void applyNrExtras(Builder builder, CellIdentityNr cell) {
        // Same PLMN sorting and band boxing as LTE at API 30, but with no subscriber group info.
        if (AndroidVersion.getSdkInt() >= 30) {
            Set<String> sethPlmns = cell.getAdditionalPlmns();
            List<String> lstPlmns = new ArrayList<>(sethPlmns);
            Collections.sort(lstPlmns);
            builder.setAdditionalPlmns(lstPlmns);

            ArrayList<Integer> aryBands = new ArrayList<>();
            int[] extBands = cell.getBands();
            if (extBands != null) {
                for (int band : extBands) {
                    aryBands.add(band);
                }
                builder.setBands(aryBands);
            }
        }
    }

    public static CellIdentityReport fromTdscdma(CellIdentityTdscdma cell) {
        // TD-SCDMA copies its fields, including the string MCC and MNC and the operator value,
        // without a version check; only PLMNs and group info are gated.
        Builder builder = builderFor(cell)
                .setMccString(cell.getMccString())
                .setMncString(cell.getMncString())
                .setCid(cell.getCid())
                .setCpid(cell.getCpid())
                .setLac(cell.getLac())
                .setUarfcn(cell.getUarfcn())
                .setMobileNetworkOperator(cell.getMobileNetworkOperator());
        applyTdscdmaExtras(builder, cell);
        return builder.build();
    }

    private static void applyTdscdmaExtras(Builder builder, CellIdentityTdscdma cell) {
        if (AndroidVersion.getSdkInt() >= 30) {
            Set<String> sethPlmns = cell.getAdditionalPlmns();
            List<String> lstPlmns = new ArrayList<>(sethPlmns);
            Collections.sort(lstPlmns);
            builder.setAdditionalPlmns(lstPlmns);

            ClosedSubscriberGroupInfo csgInfo = cell.getClosedSubscriberGroupInfo();
            if (null != csgInfo) {
                builder.setClosedSubscriberGroupInfo(ClosedSubscriberGroupInfoReport.fromInfo(csgInfo));
            }
        }
    }

    public static CellIdentityReport fromWcdma(CellIdentityWcdma cell) {
        // WCDMA follows the GSM pattern: integer identifiers always, UARFCN from API 24, string
        // MCC and MNC from 28, and PLMNs plus group info from 30.
        Builder builder = builderFor(cell)
                .setMcc(cell.getMcc())
                .setMnc(cell.getMnc())
                .setLac(cell.getLac())
                .setCid(cell.getCid())
                .setPsc(cell.getPsc());
        applyWcdmaUarfcn(builder, cell);
        applyWcdmaOperator(builder, cell);
        applyWcdmaExtras(builder, cell);
        return builder.build();
    }

    private static void applyWcdmaUarfcn(Builder builder, CellIdentityWcdma cell) {
        if (AndroidVersion.getSdkInt() >= 24) {
            builder.setUarfcn(cell.getUarfcn());
        }
    }

    private static void applyWcdmaOperator(Builder builder, CellIdentityWcdma cell) {
        if (AndroidVersion.getSdkInt() >= 28) {
            builder.setMccString(cell.getMccString())
                    .setMncString(cell.getMncString());
        }
    }

    private static void applyWcdmaExtras(Builder builder, CellIdentityWcdma cell) {
        if (AndroidVersion.getSdkInt() >= 30) {
            Set<String> sethPlmns = cell.getAdditionalPlmns();
            List<String> lstPlmns = new ArrayList<>(sethPlmns);
            Collections.sort(lstPlmns);
            builder.setAdditionalPlmns(lstPlmns);

            ClosedSubscriberGroupInfo csgInfo = cell.getClosedSubscriberGroupInfo();
            if (null != csgInfo) {
                builder.setClosedSubscriberGroupInfo(ClosedSubscriberGroupInfoReport.fromInfo(csgInfo));
            }
        }
    }

    // The report's source class is the concrete CellIdentity* class of the cell
    private static <T> Builder builderFor(T cell) {
        return new AutoValue_CellIdentityReport.Builder().setSourceClassFrom(cell.getClass());
    }

    /**
     * All getters return boxed or reference types, so fields that a given technology or API level
     * never sets can be absent.
     */
    public abstract Integer getEarfcn();
    public abstract Integer getLac();
    public abstract Integer getLatitude();
    public abstract Integer getLongitude();
    public abstract Integer getMcc();
    public abstract String getMccString();
    public abstract Integer getMnc();
    public abstract String getMncString();
    public abstract String getMobileNetworkOperator();
    public abstract Long getNci();
    public abstract Integer getNetworkId();
    public abstract Integer getNrarfcn();
    public abstract Integer getPci();
    public abstract Integer getPsc();
    public abstract Integer getSystemId();
    public abstract Integer getTac();
    public abstract Integer getUarfcn();
    public abstract List<String> getAdditionalPlmns();
    public abstract Integer getArfcn();
    public abstract List<Integer> getBands();
    public abstract Integer getBandwidth();
    public abstract Integer getBasestationId();
    public abstract Integer getSignalStrength();
    public abstract Integer getCi();
    public abstract Integer getCid();
    public abstract ClosedSubscriberGroupInfoReport getClosedSubscriberGroupInfo();
    public abstract Integer getCpid();

    /**
     * The self-referencing type parameter lets setters inherited from CellIdentityModel.Builder,
     * such as setSourceClassFrom used in builderFor, return this Builder. That keeps the chains in
     * the from methods able to call the setters declared here.
     */
    static public abstract class Builder extends CellIdentityModel.Builder<Builder> {
        public abstract Builder setSignalStrength(Integer num);
        public abstract Builder setCpid(Integer num);
        public abstract Builder setUarfcn(Integer num);
        public abstract Builder setCi(Integer num);
        public abstract Builder setCid(Integer num);
        public abstract Builder setLac(Integer num);
        public abstract Builder setMccString(String str);
        public abstract Builder setMncString(String str);
        public abstract Builder setPsc(Integer num);
        public abstract Builder setMcc(Integer num);
        public abstract Builder setMnc(Integer num);
        public abstract Builder setPci(Integer num);
        public abstract Builder setTac(Integer num);
        public abstract Builder setSystemId(Integer num);
        public abstract Builder setNetworkId(Integer num);
        public abstract Builder setBasestationId(Integer num);
        public abstract Builder setLatitude(Integer num);
        public abstract Builder setLongitude(Integer num);
        public abstract Builder setNrarfcn(Integer num);
        public abstract Builder setNci(Long num);
        public abstract Builder setArfcn(Integer num);
        public abstract Builder setEarfcn(Integer num);
        public abstract Builder setMobileNetworkOperator(String str);
        public abstract Builder setBandwidth(Integer num);
        public abstract Builder setAdditionalPlmns(List<String> arr);
        public abstract Builder setBands(List<Integer> arr);
        public abstract Builder setClosedSubscriberGroupInfo(ClosedSubscriberGroupInfoReport inf);
        public abstract CellIdentityReport build();
    }
}
