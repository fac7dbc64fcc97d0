/*
 * Keeps the latest SignalStrength reported by the default telephony manager and by each
 * subscription, with the time it arrived. startListening must run once first. It creates the
 * shared SparseArray and registers one listener per source, and each listener writes into that
 * array through recordStrength. Readers take the same lock and get either the raw pair for an id
 * or an immutable SignalStrengthSample copied from the default entry.
 */
package com.dranenor.telephony;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.dranenor.androidcompat.SubscriptionCompat2;
import com.dranenor.androidcompat.TelephonyCompat2;
import com.dranenor.framework.Stable;

import java.util.Date;

public class SignalStrengthTracker {

    /**
     * Key for the default manager's entry; subscription ids from the subscription map are stored
     * under their own keys.
     */
    private final static int NO_SUBSCRIPTION = -1;

    /**
     * Null until startListening gets a telephony manager, so getSignalStrength returns null until
     * then; this object's lock guards it.
     */
    private SparseArray<Pair<SignalStrength,Date>> signalStrengths;

    /**
     * The readings are copied into final ints when the sample is built, so a sample never changes
     * afterwards.
     */
    public static class SignalStrengthSample {
        private final boolean valid;

        private final int cdmaDbm;
        private final int cdmaEcio;
        private final int evdoDbm;
        private final int evdoEcio;
        private final int evdoSnr;
        private final int gsmBitErrorRate;
        private final int gsmSignalStrength;

        public SignalStrengthSample(SignalStrength signal) {
            this.valid = true;
            this.cdmaDbm = signal.getCdmaDbm();
            this.cdmaEcio = signal.getCdmaEcio();
            this.evdoDbm = signal.getEvdoDbm();
            this.evdoEcio = signal.getEvdoEcio();
            this.evdoSnr = signal.getEvdoSnr();
            this.gsmBitErrorRate = signal.getGsmBitErrorRate();
            this.gsmSignalStrength = signal.getGsmSignalStrength();
        }

        /**
         * Every reading is 0 and isValid is false, so callers must check isValid before they trust
         * a 0.
         */
        public SignalStrengthSample() {
            this.valid = false;

            this.cdmaDbm = 0;
            this.cdmaEcio = 0;
            this.evdoDbm = 0;
            this.evdoEcio = 0;
            this.evdoSnr = 0;
            this.gsmBitErrorRate = 0;
            this.gsmSignalStrength = 0;
        }

        static SignalStrengthSample empty() {
            return new SignalStrengthSample();
        }

        static SignalStrengthSample of(SignalStrength signal) {
            return new SignalStrengthSample(signal);
        }

        public int getCdmaDbm() {
            return this.cdmaDbm;
        }
        public int getCdmaEcio() {
            return this.cdmaEcio;
        }
        public int getEvdoDbm() {
            return this.evdoDbm;
        }
        public int getEvdoEcio() {
            return this.evdoEcio;
        }
        public int getEvdoSnr() {
            return this.evdoSnr;
        }
        public int getGsmBitErrorRate() {
            return this.gsmBitErrorRate;
        }
        public int getGsmSignalStrength() {
            return this.gsmSignalStrength;
        }

        public boolean isValid() {
            return this.valid;
        }
    }

    /**
     * Returns null both before listening starts and while no callback has yet arrived for this id.
     */
    public synchronized Pair<SignalStrength, Date> getSignalStrength(int subscriptionId) {
        return (signalStrengths == null) ? null : signalStrengths.get(subscriptionId);
    }

    /**
     * Reads only the entry keyed by NO_SUBSCRIPTION, never the per-subscription ones; when that
     * entry is missing it returns an invalid empty sample instead of null.
     */
    public synchronized SignalStrengthSample getLatestSignal() {
        Pair<SignalStrength, Date> latestEntry = getSignalStrength(NO_SUBSCRIPTION);
        return (latestEntry == null) ? SignalStrengthSample.empty() : SignalStrengthSample.of(latestEntry.first);
    }

    @Stable
    protected synchronized void recordStrength(int subscriptionId, SignalStrength strength) {
        // SparseArray.append replaces any value already stored under the same key, so each id
        // keeps only its newest reading and arrival time.
        signalStrengths.append(subscriptionId, new Pair<>(strength, new Date()));
    }

    public void startListening(Context context) {
        TelephonyManager telephonyManager = TelephonyCompat2.getTelephonyManager(context);
        // When this returns early nothing is registered and signalStrengths stays null.
        if (telephonyManager == null) {
            return;
        }

        synchronized (this) {
            // The check and the creation share one lock, so a second call, even from another
            // thread, throws instead of registering duplicate listeners.
            if (signalStrengths != null) {
                throw new IllegalStateException("Already listening");
            }
            signalStrengths = new SparseArray<>();
        }

        // Listen using the main/default telephony manager reference:
        telephonyManager.listen(new SignalStrengthListener(NO_SUBSCRIPTION), PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);

        // Check compatibility for dual-sim support
        SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
        if (subscriptionManager == null) {
            return;
        }
        SparseIntArray subToSlot = SubscriptionCompat2.getSubIdToSlotMap(subscriptionManager);

        // Listen for each virtual telephony manager:
        for (int i = 0; i < subToSlot.size(); i++) {
            int subscriptionId = subToSlot.keyAt(i);
            // Each listener carries its own subscription id, so its callbacks are stored under
            // that key; for example, subscription 3 writes entry 3.
            TelephonyManager virtualTm = telephonyManager.createForSubscriptionId(subscriptionId);
            virtualTm.listen(new SignalStrengthListener(subscriptionId), PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        }
    }

    private class SignalStrengthListener extends PhoneStateListener {
        private final int subscriptionId;

        SignalStrengthListener(int subscriptionId) {
            super();
            this.subscriptionId = subscriptionId;
        }

        // This will be called for both instances created using the default TelephonyManager and
        // any (virtual) TelephonyManagers created using createForSubscriptionId().
        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            // Goes through the synchronized recordStrength so that writes from callbacks never
            // overlap with readers.
            SignalStrengthTracker.this.recordStrength(this.subscriptionId, signalStrength);
        }
    }
}
