/*
 * Converts Android CellSignalStrength objects of six radio technologies into one flat report that
 * Gson can serialise. Each public from* factory starts from builderFrom, which fills the fields
 * every technology has, then sets the fields that technology exposes and calls build. Values read
 * through SignalStrengthCompat are unwrapped with orNull, so a value the helper cannot supply is
 * stored as null. Getters from later Android releases are read only in the add* helpers, which
 * check the running SDK level first and otherwise leave the field unset. typeAdapter supplies the
 * Gson adapter for the result.
 */
package com.dranenor.speedtestengine.reporting.models;

import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthTdscdma;
import android.telephony.CellSignalStrengthWcdma;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.dranenor.android.AndroidVersion;
import com.dranenor.androidcompat.SignalStrengthCompat;

import java.util.List;

/**
 * The nullable Integer getters cover fields that only some technologies fill. builderFrom fills
 * the three int getters for every source.
 */
public abstract class CellSignalStrengthReport extends ReportBase implements CellIdentityModel {
    public abstract int getAsuLevel();
    public abstract int getDbm();
    public abstract int getLevel();
    /**
     * Gson writes this value under the JSON key "toString", which matches its content: the source
     * object's toString() text.
     */
    @SerializedName("toString")
    public abstract String getStrengthString();
    public abstract Integer getBitErrorRate();
    public abstract Integer getCdmaDbm();
    public abstract Integer getCdmaEcio();
    public abstract Integer getCdmaLevel();
    public abstract Integer getCsiCqiTableIndex();
    public abstract List<Integer> getCsiCqiReport();
    public abstract Integer getRsrpBoost();
    public abstract Integer getCsiRsrp();
    public abstract Integer getCsiRsrq();
    public abstract Integer getCsiSinr();
    public abstract Integer getCqi();
    public abstract Integer getCqiTableIndex();
    public abstract Integer getEvdoDbm();
    public abstract Integer getEvdoEcio();
    public abstract Integer getEvdoLevel();
    public abstract Integer getEvdoSnr();
    public abstract Integer getEcNo();
    public abstract Integer getRsrp();
    public abstract Integer getRscp();
    public abstract Integer getRsrq();
    public abstract Integer getRssi();
    public abstract Integer getRssnr();
    public abstract Integer getSignalStrength();
    public abstract Integer getSsRsrp();
    public abstract Integer getSsRsrq();
    public abstract Integer getSsSinr();
    public abstract Integer getTimingAdvance();


    /**
     * Each setter returns the builder for chaining. setSourceClass, used in builderFrom, comes
     * from the inherited CellIdentityModel.Builder.
     */
    public static abstract class Builder extends CellIdentityModel.Builder<Builder> {
        public abstract Builder setAsuLevel(int level);
        public abstract Builder setDbm(int dbm);
        public abstract Builder setLevel(int level);
        public abstract Builder setStrengthString(String levelString);
        public abstract Builder setBitErrorRate(Integer ber);
        public abstract Builder setCdmaDbm(Integer cdmaDbm);
        public abstract Builder setCdmaEcio(Integer cdmaEcio);
        public abstract Builder setCdmaLevel(Integer cdmaLevel);
        public abstract Builder setCsiCqiReport(List<Integer> cqiReport);
        public abstract Builder setRsrp(Integer rsrp);
        public abstract Builder setRsrpBoost(Integer rsrpBoost);
        public abstract Builder setCsiCqiTableIndex(Integer ti);
        public abstract Builder setCsiRsrp(Integer csiRsrp);
        public abstract Builder setCsiRsrq(Integer csiRsrq);
        public abstract Builder setCsiSinr(Integer csiSinr);
        public abstract Builder setCqiTableIndex(Integer index);
        public abstract Builder setEvdoDbm(Integer evdoDbm);
        public abstract Builder setEvdoEcio(Integer evdoEcio);
        public abstract Builder setEvdoLevel(Integer evdoLevel);
        public abstract Builder setEvdoSnr(Integer evdoSnr);
        public abstract Builder setRssnr(Integer rssnr);
        public abstract Builder setEcNo(Integer ecNo);
        public abstract Builder setRsrq(Integer rsrlq);
        public abstract Builder setRscp(Integer rscp);
        public abstract Builder setRssi(Integer rssi);
        public abstract Builder setCqi(Integer cqi);
        public abstract Builder setSsRsrp(Integer ssRsrp);
        public abstract Builder setSsRsrq(Integer ssRsrq);
        public abstract Builder setSsSinr(Integer ssSinr);
        public abstract Builder setTimingAdvance(Integer timingAdvance);
        public abstract Builder setSignalStrength(Integer signalStrength);
        public abstract CellSignalStrengthReport build();
    }

    /**
     * Records the concrete source class plus the ASU level, dBm, level and text form, which every
     * CellSignalStrength offers. It returns the builder unbuilt so each factory can add its own
     * fields.
     */
    private static CellSignalStrengthReport.Builder builderFrom(CellSignalStrength signalStrength) {
        return new GeneratedCellSignalStrengthReport.Builder()
            .setSourceClass(signalStrength.getClass())
            .setAsuLevel(signalStrength.getAsuLevel())
            .setDbm(signalStrength.getDbm())
            .setLevel(signalStrength.getLevel())
            .setStrengthString(signalStrength.toString());
    }

    /**
     * Every CDMA and EVDO getter is called directly, with no SDK level check.
     */
    public static CellSignalStrengthReport fromCdma(CellSignalStrengthCdma cell) {
        return builderFrom(cell)
            .setCdmaDbm(cell.getCdmaDbm())
            .setCdmaEcio(cell.getCdmaEcio())
            .setCdmaLevel(cell.getCdmaLevel())
            .setEvdoDbm(cell.getEvdoDbm())
            .setEvdoEcio(cell.getEvdoEcio())
            .setEvdoLevel(cell.getEvdoLevel())
            .setEvdoSnr(cell.getEvdoSnr())
            .build();
    }

    /**
     * Bit error rate and signal strength go through the compat helper. Timing advance and RSSI are
     * added afterwards, only on SDK levels that have those getters.
     */
    public static CellSignalStrengthReport fromGsm(CellSignalStrengthGsm cell) {
        Builder cellBuilder = builderFrom(cell)
            .setBitErrorRate(SignalStrengthCompat.getBitErrorRate(cell).orNull())
            .setSignalStrength(SignalStrengthCompat.getSignalStrength(cell).orNull());
        addGsmTimingAdvance(cellBuilder, cell);
        addGsmRssi(cellBuilder, cell);
        return cellBuilder.build();
    }

    /**
     * Timing advance is read directly and boxed into the Integer field. RSSI needs SDK 29 and the
     * CQI table index needs SDK 31, so on older levels those fields are not set.
     */
    public static CellSignalStrengthReport fromLte(CellSignalStrengthLte cell) {
        Builder cellBuilder = builderFrom(cell)
            .setCqi(SignalStrengthCompat.getCqi(cell).orNull())
            .setRsrpBoost(SignalStrengthCompat.getRsrpBoost(cell).orNull())
            .setRsrp(SignalStrengthCompat.getRsrp(cell).orNull())
            .setRsrq(SignalStrengthCompat.getRsrq(cell).orNull())
            .setRssnr(SignalStrengthCompat.getRssnr(cell).orNull())
            .setSignalStrength(SignalStrengthCompat.getSignalStrength(cell).orNull())
            .setTimingAdvance(cell.getTimingAdvance());
        addLteRssi(cellBuilder, cell);
        addLteCqiTableIndex(cellBuilder, cell);
        return cellBuilder.build();
    }

    /**
     * The CSI and SS values are read directly. The CSI CQI report and its table index are added
     * only from SDK 31.
     */
    public static CellSignalStrengthReport fromNr(CellSignalStrengthNr cell) {
        Builder cellBuilder = builderFrom(cell)
            .setCsiRsrp(cell.getCsiRsrp())
            .setCsiRsrq(cell.getCsiRsrq())
            .setCsiSinr(cell.getCsiSinr())
            .setSsRsrp(cell.getSsRsrp())
            .setSsRsrq(cell.getSsRsrq())
            .setSsSinr(cell.getSsSinr());
        addNrCsiCqi(cellBuilder, cell);
        return cellBuilder.build();
    }

    /**
     * TD-SCDMA takes RSCP from the platform getter and bit error rate from the compat helper.
     */
    public static CellSignalStrengthReport fromTdscdma(CellSignalStrengthTdscdma cell) {
        return builderFrom(cell)
            .setRscp(cell.getRscp())
            .setBitErrorRate(SignalStrengthCompat.getBitErrorRate(cell).orNull())
            .build();
    }

    /**
     * Ec/No is first taken from the compat helper. addWcdmaEcNo runs afterwards and, on SDK 30 or
     * later, calls setEcNo again with the platform getter, so on those levels the final value
     * comes from the direct read.
     */
    public static CellSignalStrengthReport fromWcdma(CellSignalStrengthWcdma cell) {
        Builder cellBuilder = builderFrom(cell)
            .setBitErrorRate(SignalStrengthCompat.getBitErrorRate(cell).orNull())
            .setEcNo(SignalStrengthCompat.getEcNo(cell).orNull())
            .setRscp(SignalStrengthCompat.getRscp(cell).orNull())
            .setRssi(SignalStrengthCompat.getRssi(cell).orNull())
            .setSignalStrength(SignalStrengthCompat.getSignalStrength(cell).orNull());
        addWcdmaEcNo(cellBuilder, cell);
        return cellBuilder.build();
    }

    /**
     * CellSignalStrengthGsm has getTimingAdvance only from API 26. Below that level the setter is
     * not called.
     */
    private static void addGsmTimingAdvance(Builder builder, CellSignalStrengthGsm cell) {
        if (AndroidVersion.getSdkInt() >= 26) {
            builder.setTimingAdvance(cell.getTimingAdvance());
        }
    }

    /**
     * The GSM RSSI getter needs API 30.
     */
    private static void addGsmRssi(Builder builder, CellSignalStrengthGsm cell) {
        if (AndroidVersion.getSdkInt() >= 30) {
            builder.setRssi(cell.getRssi());
        }
    }

    /**
     * LTE RSSI needs API 29, one level below the GSM and WCDMA RSSI checks.
     */
    private static void addLteRssi(Builder builder, CellSignalStrengthLte cell) {
        if (AndroidVersion.getSdkInt() >= 29) {
            builder.setRssi(cell.getRssi());
        }
    }

    /**
     * The LTE CQI table index getter needs API 31.
     */
    private static void addLteCqiTableIndex(Builder builder, CellSignalStrengthLte cell) {
        if (AndroidVersion.getSdkInt() >= 31) {
            builder.setCqiTableIndex(cell.getCqiTableIndex());
        }
    }

    /**
     * Both NR CSI CQI values share the API 31 check, so they are set together or not at all.
     */
    private static void addNrCsiCqi(Builder builder, CellSignalStrengthNr cell) {
        if (AndroidVersion.getSdkInt() >= 31) {
            builder.setCsiCqiReport(cell.getCsiCqiReport())
                .setCsiCqiTableIndex(cell.getCsiCqiTableIndex());
        }
    }

    /**
     * On API 30 and up this replaces the compat Ec/No value set earlier in fromWcdma.
     */
    private static void addWcdmaEcNo(Builder builder, CellSignalStrengthWcdma cell) {
        if (AndroidVersion.getSdkInt() >= 30) {
            builder.setEcNo(cell.getEcNo());
        }
    }

    /**
     * Each call creates a new generated adapter bound to the given Gson instance.
     */
    public static TypeAdapter<CellSignalStrengthReport> typeAdapter(Gson gson) {
        return new AutoValue_CellSignalStrengthReport.GsonTypeAdapter(gson);
    }
}
