/*
 * Turns an Android SignalStrength into a Gson-serializable report of per-technology readings. The
 * private fromSignalStrength fills a builder with raw values straight from SignalStrength getters
 * and with nullable values from the SignalStrengthKt helpers, plus a capture time and the object's
 * text form. The two public entry points, fromTelephonyManager and fromCallbackPair, each finish
 * that builder by recording where the reading came from; the callback path also replaces the
 * capture time with the Date stored in the pair. Both return null for null input.
 */
package com.dranenor.speedtestengine.reporting.models.telephony;

import android.telephony.SignalStrength;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.dranenor.androidcompat.SignalStrengthKt;
import com.dranenor.speedtestengine.reporting.models.CellIdentityModel;
import com.dranenor.speedtestengine.reporting.models.ReportBase;

import java.util.Date;

@AutoValue
public abstract class SignalStrengthReport extends ReportBase implements CellIdentityModel {

    /**
     * Gson reads and writes the report through the generated adapter built with the given Gson.
     */
    public static TypeAdapter<SignalStrengthReport> typeAdapter(Gson gson) {
        return new AutoValue_SignalStrengthReport.GsonTypeAdapter(gson);
    }

    @Nullable
    public abstract Integer gsmDbm();
    @Nullable
    public abstract Integer cdmaDbm();
    @Nullable
    public abstract Integer cdmaEcio();
    @Nullable
    public abstract Integer lteRsrq();
    @Nullable
    public abstract Integer gsmBitErrorRate();
    @Nullable
    public abstract Integer lteSignalStrength();
    @Nullable
    public abstract Integer lteRsrp();
    @Nullable
    public abstract Integer lteRssi();

    @Nullable
    public abstract Integer tdscdmaDbm();
    @Nullable
    public abstract Integer tdscdmaRscp();
    @Nullable
    public abstract Integer lteEarfcn();
    @Nullable
    public abstract Integer tdscdmaBitErrorRate();
    @Nullable
    public abstract Integer tdscdmaAsuLevel();

    @Nullable
    public abstract Boolean isNrConnected();
    @Nullable
    public abstract Integer nrArfcn();
    @Nullable
    public abstract Integer nrSsSinr();
    @Nullable
    public abstract Integer nrCsiRsrp();
    @Nullable
    public abstract Integer nrSsRsrp();

    @Nullable
    public abstract Integer gsmRssi();
    @Nullable
    public abstract Integer wcdmaDbm();
    @Nullable
    public abstract Integer wcdmaEcio();
    public abstract int cdmaDbmRaw();
    public abstract int evdoEcioRaw();
    @Nullable
    public abstract Integer evdoDbm();
    @Nullable
    public abstract Integer evdoEcio();
    public abstract int evdoDbmRaw();
    public abstract int evdoEcioRaw2();

    public abstract int evdoSnrRaw();

    public abstract boolean isGsm();
    @Nullable
    public abstract Integer evdoSnr();
    public abstract int gsmBitErrorRateRaw();
    public abstract int gsmSignalStrengthRaw();
    @Nullable
    public abstract Integer lteRssn();
    @Nullable
    public abstract Integer lteRssnr();
    @Nullable
    public abstract Integer lteCqi();

    /**
     * Serialized under the JSON key "toString"; fromSignalStrength fills it with
     * SignalStrength.toString().
     */
    @SerializedName("toString")
    public abstract String serializedText();
    /**
     * Records the reading's origin: "telephonyManager" or "callback", as set by the two public
     * factory methods.
     */
    public abstract String source();
    /**
     * For telephonyManager readings this is the moment the builder was filled; for callback
     * readings it is the Date stored with the reading in the pair.
     */
    public abstract Date timestamp();

    @AutoValue.Builder
    public abstract static class Builder extends CellIdentityModel.Builder<SignalStrengthReport.Builder> {
        public abstract Builder setGsmDbm(@Nullable Integer val);

        public abstract Builder setCdmaDbm(@Nullable Integer val);

        public abstract Builder setCdmaEcio(@Nullable Integer val);

        public abstract Builder setLteRsrq(@Nullable Integer val);

        public abstract Builder setGsmBitErrorRate(@Nullable Integer val);

        public abstract Builder setLteSignalStrength(@Nullable Integer val);

        public abstract Builder setLteRsrp(@Nullable Integer val);

        public abstract Builder setLteRssi(@Nullable Integer val);

        public abstract Builder setTdscdmaDbm(@Nullable Integer val);

        public abstract Builder setTdscdmaRscp(@Nullable Integer val);

        public abstract Builder setLteEarfcn(@Nullable Integer val);

        public abstract Builder setTdscdmaBitErrorRate(@Nullable Integer val);

        public abstract Builder setTdscdmaAsuLevel(@Nullable Integer val);

        public abstract Builder setIsNrConnected(@Nullable Boolean val);

        public abstract Builder setNrArfcn(@Nullable Integer val);

        public abstract Builder setNrSsSinr(@Nullable Integer val);

        public abstract Builder setNrCsiRsrp(@Nullable Integer val);

        public abstract Builder setNrSsRsrp(@Nullable Integer val);

        public abstract Builder setGsmRssi(@Nullable Integer val);

        public abstract Builder setWcdmaDbm(@Nullable Integer val);

        public abstract Builder setWcdmaEcio(@Nullable Integer val);

        public abstract Builder setCdmaDbmRaw(int val);

        public abstract Builder setEvdoEcioRaw(int val);

        public abstract Builder setEvdoDbm(@Nullable Integer val);

        public abstract Builder setEvdoDbmRaw(int val);

        public abstract Builder setEvdoEcioRaw2(int val);

        public abstract Builder setEvdoEcio(@Nullable Integer val);

        public abstract Builder setIsGsm(boolean val);

        public abstract Builder setEvdoSnr(@Nullable Integer val);

        public abstract Builder setGsmBitErrorRateRaw(int val);

        public abstract Builder setGsmSignalStrengthRaw(int val);

        public abstract Builder setLteRssn(@Nullable Integer val);

        public abstract Builder setLteRssnr(@Nullable Integer val);

        public abstract Builder setLteCqi(@Nullable Integer val);

        public abstract Builder setEvdoSnrRaw(int val);

        public abstract SignalStrengthReport build();

        public abstract Builder setSerializedText(String val);

        public abstract Builder setSource(String val);

        public abstract Builder setTimestamp(Date val);
    }

    /**
     * Returns an unfinished builder whose source is still unset, so each caller must add it before
     * build(). The timestamp set here is the current time and may be overwritten. Raw values such
     * as cdmaDbmRaw come directly from SignalStrength, while the matching nullable values come
     * from SignalStrengthKt, so the report keeps both forms of a reading.
     */
    private static Builder fromSignalStrength(SignalStrength val) {
        return new AutoValue_SignalStrengthReport.Builder()
                .setSourceClass(val.getClass())
                .setGsmDbm(SignalStrengthKt.getGsmDbm(val))
                .setCdmaEcio(SignalStrengthKt.getCdmaEcio(val))
                .setLteRsrq(SignalStrengthKt.getLteRsrq(val))
                .setGsmBitErrorRate(SignalStrengthKt.getGsmBitErrorRate(val))
                .setCdmaDbmRaw(val.getCdmaDbm())
                .setEvdoEcioRaw(val.getEvdoEcio())
                .setCdmaDbm(SignalStrengthKt.getCdmaDbm(val))
                .setEvdoDbm(SignalStrengthKt.getEvdoDbm(val))
                .setEvdoDbmRaw(val.getEvdoDbm())
                .setEvdoEcioRaw2(val.getEvdoEcio())
                .setEvdoEcio(SignalStrengthKt.getEvdoEcio(val))
                .setEvdoSnrRaw(val.getEvdoSnr())
                .setIsGsm(val.isGsm())
                .setEvdoSnr(SignalStrengthKt.getEvdoSnr(val))
                .setGsmBitErrorRateRaw(val.getGsmBitErrorRate())
                .setLteSignalStrength(SignalStrengthKt.getLteSignalStrength(val))
                .setLteRsrp(SignalStrengthKt.getLteRsrp(val))
                .setGsmSignalStrengthRaw(val.getGsmSignalStrength())
                .setLteRssn(SignalStrengthKt.getLteRssn(val))
                .setLteRssnr(SignalStrengthKt.getLteRssnr(val))
                .setLteCqi(SignalStrengthKt.getLteCqi(val))
                .setLteRssi(SignalStrengthKt.getLteRssi(val))
                .setTdscdmaDbm(SignalStrengthKt.getTdscdmaDbm(val))
                .setTdscdmaRscp(SignalStrengthKt.getTdscdmaRscp(val))
                .setLteEarfcn(SignalStrengthKt.getLteEarfcn(val))
                .setTdscdmaBitErrorRate(SignalStrengthKt.getTdscdmaBitErrorRate(val))
                .setTdscdmaAsuLevel(SignalStrengthKt.getTdscdmaAsuLevel(val))
                .setIsNrConnected(SignalStrengthKt.isNrConnected(val))
                .setGsmRssi(SignalStrengthKt.getGsmRssi(val))
                .setWcdmaDbm(SignalStrengthKt.getWcdmaDbm(val))
                .setWcdmaEcio(SignalStrengthKt.getWcdmaEcio(val))
                .setNrArfcn(SignalStrengthKt.getNrArfcn(val))
                .setNrSsSinr(SignalStrengthKt.getNrSsSinr(val))
                .setNrCsiRsrp(SignalStrengthKt.getNrCsiRsrp(val))
                .setNrSsRsrp(SignalStrengthKt.getNrSsRsrp(val))
                .setTimestamp(new Date())
                .setSerializedText(val.toString());
    }

    /**
     * A null input yields a null report instead of an exception, which lets a caller test the
     * result and try another source.
     */
    public static SignalStrengthReport fromTelephonyManager(@Nullable SignalStrength val) {
        if (val == null) {
            return null;
        }
        return fromSignalStrength(val)
                .setSource("telephonyManager")
                .build();
    }

    /**
     * A null pair gives null; a non-null pair must hold a non-null SignalStrength in first, since
     * fromSignalStrength calls getClass() on it.
     */
    public static SignalStrengthReport fromCallbackPair(@Nullable Pair<SignalStrength, Date> val) {
        if (val == null) {
            return null;
        }
        // The pair's Date replaces the current-time timestamp from fromSignalStrength, so the
        // report carries the time stored alongside the reading rather than its build time.
        return fromSignalStrength(val.first)
                .setTimestamp(val.second)
                .setSource("callback")
                .build();
    }
}
