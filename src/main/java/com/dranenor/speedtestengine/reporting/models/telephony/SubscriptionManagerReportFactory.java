package com.dranenor.speedtestengine.reporting.models.telephony;

import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import androidx.annotation.Nullable;

import com.dranenor.androidcompat.SubscriptionCompat2;
import com.dranenor.speedtestengine.reporting.DenyList;

import java.util.Collections;
import java.util.List;

/**
 * Reads the SubscriptionManager for reports: the default and active subscription ids
 * (getSubscriptionReport) and one report per active subscription (createActiveSubscriptionList).
 * Without a SubscriptionManager there is no report and no subscription.
 */
public class SubscriptionManagerReportFactory {

    private final Context context;

    public SubscriptionManagerReportFactory(Context context) {
        this.context = context;
    }

    @Nullable
    private SubscriptionManager getSubscriptionManager() {
        return SubscriptionCompat2.getSubscriptionManager(context).getValue();
    }

    /**
     * Null when the device has no SubscriptionManager. An id the platform cannot give (the active
     * data id below API 30) stays null.
     */
    @Nullable
    public SubscriptionManagerReport2 getSubscriptionReport() {
        SubscriptionManager subscriptionManager = getSubscriptionManager();
        if (subscriptionManager == null) {
            return null;
        }
        return SubscriptionManagerReport2.builder()
                .setSourceClass(subscriptionManager.getClass())
                .setDefaultSubscriptionId(SubscriptionCompat2.getDefaultSubscriptionId().getValue())
                .setDefaultDataSubscriptionId(SubscriptionCompat2.getDefaultDataSubscriptionId().getValue())
                .setDefaultSmsSubscriptionId(SubscriptionCompat2.getDefaultSmsSubscriptionId().getValue())
                .setDefaultVoiceSubscriptionId(SubscriptionCompat2.getDefaultVoiceSubscriptionId().getValue())
                .setActiveDataSubscriptionId(SubscriptionCompat2.getActiveDataSubscriptionId().getValue())
                .build();
    }

    /**
     * One report per active subscription the caller may see, in the platform's order. From API 30
     * a subscription missing from the complete active list is marked hidden.
     */
    public List<SubscriptionInfoReport2> createActiveSubscriptionList() {
        SubscriptionManager subscriptionManager = getSubscriptionManager();
        if (subscriptionManager == null) {
            return Collections.emptyList();
        }
        List<SubscriptionInfo> visible = subscriptionManager.getActiveSubscriptionInfoList();
        if (visible == null) {
            return Collections.emptyList();
        }
        // As in the environment report: when the complete list cannot be read, every visible
        // subscription counts as active.
        List<SubscriptionInfo> complete;
        try {
            complete = SubscriptionCompat2.getActiveSubscriptionInfoList(subscriptionManager).getValue();
        } catch (RuntimeException e) {
            complete = null;
        }
        return SubscriptionInfoReport2.fromSubscriptionList(subscriptionManager,
                complete != null ? complete : visible,
                visible,
                DenyList.createDefault());
    }
}
