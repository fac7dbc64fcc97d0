/*
 * Turns an Android CellInfo into an immutable report and then into a JSONObject.
 * CellInfoConverter.toJson picks a per-technology factory from the SDK level and the runtime type
 * of the CellInfo. Each factory starts from builderFor, which copies the fields every CellInfo
 * has, then adds that technology's identity and signal-strength reports and builds. Fields that
 * exist only on newer SDK levels are set only when the running SDK reaches them, and are otherwise
 * left unset in the builder.
 */
package com.dranenor.speedtestengine.reporting.models;

import android.telephony.CellIdentityNr;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoTdscdma;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthNr;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dranenor.android.AndroidVersion;
import com.dranenor.tools.logging.Logger;

import org.json.JSONObject;

public abstract class CellInfoReport extends ReportBase implements CellIdentityModel {
    public abstract static class Builder extends CellIdentityModel.Builder<Builder> {
        public abstract Builder setTimeStamp(long timeStamp);

        public abstract Builder setRegistered(boolean registered);

        public abstract Builder setConnectionStatus(Integer status);

        public abstract Builder setTimestampMillis(Long timestampMillis);

        public abstract Builder setCellIdentity(CellIdentityReport cellIdentity);

        public abstract Builder setSignalStrength(CellSignalStrengthReport signalStrength);

        public abstract CellInfoReport build();
    }

    /**
     * getCellConnectionStatus is called only on SDK 28 and above; on older devices
     * setConnectionStatus is never called, so the report's boxed Integer keeps whatever the
     * builder holds when unset.
     */
    private static void applyConnectionStatus(Builder builder, CellInfo cellInfo) {
        if (AndroidVersion.sdkInt() >= 28) {
            builder.setConnectionStatus(cellInfo.getCellConnectionStatus());
        }
    }

    /**
     * getTimestampMillis is read only on SDK 30 and above; below that setTimestampMillis is
     * skipped, in the same way as the connection status.
     */
    private static void applyTimestampMillis(Builder builder, CellInfo cellInfo) {
        if (AndroidVersion.sdkInt() >= 30) {
            builder.setTimestampMillis(cellInfo.getTimestampMillis());
        }
    }

    public abstract long getTimeStamp();

    public abstract boolean isRegistered();

    public abstract Integer getConnectionStatus();

    public abstract Long getTimestampMillis();

    public abstract CellIdentityReport getCellIdentity();

    public abstract CellSignalStrengthReport getSignalStrength();

    /**
     * Shared first step of every from* factory. forClass receives the runtime class, e.g.
     * CellInfoLte, then the time stamp, the registration flag and the version-gated fields are
     * copied. Callers must still set identity and signal strength before build.
     */
    private static Builder builderFor(final CellInfo cellInfo) {
        Builder builder = new CellInfoBuilders.Builder()
            .forClass(cellInfo.getClass())
            .setTimeStamp(cellInfo.getTimeStamp())
            .setRegistered(cellInfo.isRegistered());

        applyConnectionStatus(builder, cellInfo);
        applyTimestampMillis(builder, cellInfo);
        return builder;
    }

    public static CellInfoReport fromCdma(CellInfoCdma cellInfo) {
        return builderFor(cellInfo)
            .setCellIdentity(CellIdentityReport.fromCdma(cellInfo.getCellIdentity()))
            .setSignalStrength(CellSignalStrengthReport.fromCdma(cellInfo.getCellSignalStrength()))
            .build();
    }

    public static CellInfoReport fromGsm(CellInfoGsm cellInfo) {
        return builderFor(cellInfo)
            .setCellIdentity(CellIdentityReport.fromGsm(cellInfo.getCellIdentity()))
            .setSignalStrength(CellSignalStrengthReport.fromGsm(cellInfo.getCellSignalStrength()))
            .build();
    }

    public static CellInfoReport fromLte(CellInfoLte cellInfo) {
        return builderFor(cellInfo)
            .setCellIdentity(CellIdentityReport.fromLte(cellInfo.getCellIdentity()))
            .setSignalStrength(CellSignalStrengthReport.fromLte(cellInfo.getCellSignalStrength()))
            .build();
    }

    public static CellInfoReport fromNr(CellInfoNr cellInfo) {
        // On CellInfoNr, getCellIdentity and getCellSignalStrength are declared with the general
        // CellIdentity and CellSignalStrength types, so both are cast to their NR types before
        // conversion.
        return builderFor(cellInfo)
            .setCellIdentity(CellIdentityReport.fromNr((CellIdentityNr) cellInfo.getCellIdentity()))
            .setSignalStrength(CellSignalStrengthReport.fromNr((CellSignalStrengthNr) cellInfo.getCellSignalStrength()))
            .build();
    }

    public static CellInfoReport fromTdscdma(CellInfoTdscdma cellInfo) {
        return builderFor(cellInfo)
            .setCellIdentity(CellIdentityReport.fromTdscdma(cellInfo.getCellIdentity()))
            .setSignalStrength(CellSignalStrengthReport.fromTdscdma(cellInfo.getCellSignalStrength()))
            .build();
    }

    public static CellInfoReport fromWcdma(CellInfoWcdma cellInfo) {
        return builderFor(cellInfo)
            .setCellIdentity(CellIdentityReport.fromWcdma(cellInfo.getCellIdentity()))
            .setSignalStrength(CellSignalStrengthReport.fromWcdma(cellInfo.getCellSignalStrength()))
            .build();
    }

    /**
     * Gson serialization of the report goes through the AutoValue_CellInfoReport adapter.
     */
    public static TypeAdapter<CellInfoReport> typeAdapter(Gson gson) {
        return new AutoValue_CellInfoReport.GsonTypeAdapter(gson);
    }

    public static class CellInfoConverter {
        /**
         * Each SDK band handles its own types and falls back to the band below. Below 18 only
         * CDMA, GSM and LTE are handled, below 29 WCDMA is added, and from 29 NR and TD-SCDMA are
         * added. Example: on SDK 30 a CellInfoWcdma fails both checks in fromNrOrTdscdma and then
         * matches in fromWcdmaOrLegacy.
         */
        private static CellInfoReport createFor(CellInfo cellInfo) {
            if (AndroidVersion.sdkInt() < 18) {
                return fromLegacy(cellInfo);
            }

            if (AndroidVersion.sdkInt() < 29) {
                return fromWcdmaOrLegacy(cellInfo);
            }

            return fromNrOrTdscdma(cellInfo);
        }

        /**
         * Returns null when createFor gives no report, that is for null input or for a type no
         * band handles, so callers must handle a null JSONObject.
         */
        public static JSONObject toJson(CellInfo cellInfo) {
            CellInfoReport cellInfoReport = CellInfoConverter.createFor(cellInfo);
            if (cellInfoReport == null) {
                return null;
            }

            try {
                return ReportJsonKt.toJsonObject(cellInfoReport);
            } catch (VerifyError e) {
                // below api 21 the error is only logged and null is returned
                if (AndroidVersion.sdkInt() < 21) {
                    Logger.logError(e);
                    return null;
                }

                // On SDK 21 and above the VerifyError reaches the caller unchanged.
                throw e;
            }
        }

        /**
         * Every band ends here. It returns null for null input, for a WCDMA cell that reaches this
         * method (recognised by class name, e.g. below SDK 18), and for any other class, which is
         * first logged as an IllegalArgumentException carrying the class name.
         */
        private static CellInfoReport fromLegacy(CellInfo cellInfo) {
            if (cellInfo instanceof CellInfoCdma) {
                return fromCdma((CellInfoCdma) cellInfo);
            } else if (cellInfo instanceof CellInfoGsm) {
                return fromGsm((CellInfoGsm) cellInfo);
            } else if (cellInfo instanceof CellInfoLte) {
                return fromLte((CellInfoLte) cellInfo);
            } else if (cellInfo != null
                       && !"android.telephony.CellInfoWcdma"
                           .equals(cellInfo.getClass().getName())) {
                Logger.logError(
                    new IllegalArgumentException("Unkonwn class: " + cellInfo.getClass().getName())
                );
            }
            return null;
        }

        private static CellInfoReport fromWcdmaOrLegacy(CellInfo cellInfo) {
            if (cellInfo instanceof CellInfoWcdma) {
                return fromWcdma((CellInfoWcdma) cellInfo);
            }

            return fromLegacy(cellInfo);
        }

        /**
         * NR and TD-SCDMA are tested first; everything else goes down to the WCDMA and legacy
         * checks.
         */
        private static CellInfoReport fromNrOrTdscdma(CellInfo cellInfo) {
            if (cellInfo instanceof CellInfoNr) {
                return fromNr((CellInfoNr) cellInfo);
            } else if (cellInfo instanceof CellInfoTdscdma) {
                return fromTdscdma((CellInfoTdscdma) cellInfo);
            }

            return fromWcdmaOrLegacy(cellInfo);
        }
    }
}
