/*
 * Converts each SubscriptionInfo into a report of its identity, carrier, roaming and default-role
 * flags. fromSubscriptionList maps a list one to one by calling fromSubscriptionInfo, passing the
 * same SubscriptionManager, active-subscription list and DenyList to every call.
 * fromSubscriptionInfo reads fields in a fixed order, gates the ICC id on the deny list, and adds
 * values whose accessors are read only on API P, Q or R and above when SDK_INT allows. The boolean
 * role flags come from comparing the subscription id with the SubscriptionManager's default and
 * active ids.
 */
package com.dranenor.speedtestengine.reporting.models.telephony;

import static android.os.Build.VERSION.SDK_INT;

import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dranenor.speedtestengine.reporting.DenyList;
import com.dranenor.speedtestengine.reporting.models.CellIdentityModel;
import com.dranenor.speedtestengine.reporting.models.ReportBase;

import java.util.ArrayList;
import java.util.List;

@AutoValue
public abstract class SubscriptionInfoReport2 extends ReportBase implements CellIdentityModel {
    /**
     * Gson reads and writes reports through the adapter returned here.
     */
    public static TypeAdapter<SubscriptionInfoReport2> typeAdapter(Gson gson) {
        return new AutoValue_SubscriptionInfoReport.GsonTypeAdapter(gson);
    }

    /**
     * Primitive properties like this are required by the generated builder; fromSubscriptionInfo
     * sets each of them on every path.
     */
    public abstract int subscriptionId();
    @Nullable
    public abstract String iccId();
    public abstract int simSlotIndex();
    @Nullable
    public abstract String displayName();
    @Nullable
    public abstract String carrierName();

    @Nullable
    public abstract Boolean defaultDataSubscription();
    @Nullable
    public abstract Boolean defaultSmsSubscription();
    @Nullable
    public abstract Boolean defaultVoiceSubscription();

    @Nullable
    public abstract Boolean activeDataSubscription();
    public abstract int mcc();
    public abstract int mnc();
    @Nullable
    public abstract String mccString();
    @Nullable
    public abstract String mncString();
    @Nullable
    public abstract String countryIso();
    @Nullable
    public abstract Boolean embedded();
    public abstract int dataRoaming();

    public abstract boolean networkRoaming();
    public abstract boolean hidden();

    @AutoValue.Builder
    public abstract static class Builder extends CellIdentityModel.Builder<SubscriptionInfoReport2.Builder> {

        public abstract Builder setSubscriptionId(int val);

        public abstract Builder setIccId(@Nullable String val);

        public abstract Builder setSimSlotIndex(int val);

        public abstract Builder setDisplayName(@Nullable String val);

        public abstract Builder setCarrierName(@Nullable String val);

        public abstract Builder setMcc(int val);

        public abstract Builder setMnc(int val);

        public abstract Builder setMccString(@Nullable String val);

        public abstract Builder setMncString(@Nullable String val);

        public abstract Builder setCountryIso(@Nullable String val);

        public abstract Builder setEmbedded(@Nullable Boolean val);

        public abstract Builder setDataRoaming(int val);

        public abstract Builder setNetworkRoaming(boolean val);

        public abstract Builder setHidden(boolean val);

        public abstract Builder setDefaultDataSubscription(@Nullable Boolean val);

        public abstract Builder setDefaultSmsSubscription(@Nullable Boolean val);

        public abstract  Builder setDefaultVoiceSubscription(@Nullable Boolean val);

        public abstract Builder setActiveDataSubscription(@Nullable Boolean val);

        public abstract SubscriptionInfoReport2 build();
    }

    /**
     * Builds one report. info and subscriptionManager must be non-null; activeSubscriptions is
     * read only from API R upward, where it decides the hidden flag and must then be non-null.
     */
    public static SubscriptionInfoReport2 fromSubscriptionInfo(
            SubscriptionManager subscriptionManager,
            List<SubscriptionInfo> activeSubscriptions,
            SubscriptionInfo info,
            DenyList denyList) {
        final int subscriptionId = info.getSubscriptionId();

        SubscriptionInfoReport2.Builder builder = new SubscriptionInfoReport.Builder()
                .setSourceClass(SubscriptionInfo.class)
                .setSubscriptionId(subscriptionId);

        // filtered field
        if (null != denyList && denyList.isAllowed("iccId")) {
            // Reached only when a DenyList is given and allows "iccId"; otherwise iccId stays null
            // in the report.
            builder.setIccId(info.getIccId());
        }

        builder.setSimSlotIndex(info.getSimSlotIndex());

        {
            // A null display name leaves displayName null rather than storing the text "null".
            CharSequence charSequence = info.getDisplayName();
            if (null != charSequence) {
                builder.setDisplayName(charSequence.toString());
            }
        }

        try {
            // If getCarrierName() returns null, toString() throws NullPointerException, which the
            // catch below turns into an empty carrier name; any other RuntimeException does the
            // same.
            builder.setCarrierName(info.getCarrierName().toString());
        } catch (java.lang.RuntimeException ex) {
            builder.setCarrierName("");
        }

        builder.setDataRoaming(info.getDataRoaming());
        builder.setMcc(info.getMcc());
        builder.setMnc(info.getMnc());
        builder.setCountryIso(info.getCountryIso());
        // Read from the SubscriptionManager for this subscription id, not from info itself.
        builder.setNetworkRoaming(subscriptionManager.isNetworkRoaming(info.getSubscriptionId()));

        // Preliminary value: below API 30 hidden stays false; from API 30 the active-list check
        // further down always replaces it.
        builder.setHidden(Build.VERSION.SDK_INT >= 30);

        {
            int dataSubscriptionId = SubscriptionManager.getDefaultDataSubscriptionId();
            // Each role flag is true only when this subscription holds that default; for example
            // with subscription 3, default data id 3 and default SMS id 1, the data flag is true
            // and the SMS flag false.
            builder.setDefaultDataSubscription(subscriptionId == dataSubscriptionId);
            int smsSubscriptionId = SubscriptionManager.getDefaultSmsSubscriptionId();
            builder.setDefaultSmsSubscription(subscriptionId == smsSubscriptionId);
            int voiceSubscriptionId = SubscriptionManager.getDefaultVoiceSubscriptionId();
            builder.setDefaultVoiceSubscription(subscriptionId == voiceSubscriptionId);
        }

        // embedded, mccString and mncString stay null below the API levels at which their
        // accessors are read.
        if (SDK_INT >= Build.VERSION_CODES.P) {
            builder.setEmbedded(info.isEmbedded());
        }

        if (SDK_INT >= Build.VERSION_CODES.Q) {
            builder.setMccString(info.getMccString());
            builder.setMncString(info.getMncString());
        }

        if (SDK_INT >= Build.VERSION_CODES.R) {
            int activeSubscriptionId = SubscriptionManager.getActiveDataSubscriptionId();
            // On API levels below R, activeDataSubscription stays null.
            builder.setActiveDataSubscription(subscriptionId == activeSubscriptionId);

            // A subscription missing from the given list is reported as hidden
            boolean isActive = false;
            for (SubscriptionInfo activeInfo : activeSubscriptions) {
                // Matching uses SubscriptionInfo.equals, so a subscription counts as active only
                // if an equal object is in activeSubscriptions; an empty list marks every
                // subscription hidden.
                if (info.equals(activeInfo)) {
                    isActive = true;
                    break;
                }
            }
            builder.setHidden(!isActive);
        }

        return builder.build();
    }

    public static List<SubscriptionInfoReport2> fromSubscriptionList(
            SubscriptionManager subscriptionManager,
            List<SubscriptionInfo> activeSubscriptions,
            List<SubscriptionInfo> subscriptionInfoList,
            DenyList denyList) {
        // Reports keep the input order, one per element; a null list throws NullPointerException
        // at size().
        List<SubscriptionInfoReport2> reports = new ArrayList<>(subscriptionInfoList.size());
        for (SubscriptionInfo info : subscriptionInfoList) {
            reports.add(fromSubscriptionInfo(subscriptionManager,
                    activeSubscriptions,
                    info,
                    denyList));
        }
        return reports;
    }
}
