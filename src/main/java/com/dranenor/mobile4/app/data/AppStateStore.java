/*
 * Defines the app-wide state store contract and three small adapters that expose purchase,
 * background-report and ads state as RxJava results. Each adapter wraps one synchronous call from
 * a wrapped service in a Single or Completable. That call runs lazily, on the Android main thread,
 * once someone subscribes. The store itself reports its state as a StatusSnapshot. A snapshot
 * pairs NetworkSettings with an int bitmask built from the StateFlag constants, which setFlag and
 * clearFlag change.
 */
package com.dranenor.mobile4.app.data;

import com.dranenor.framework.Stable;
import com.dranenor.mobile4.screens.main.sidemenu.settings.NetworkSettings;
import com.dranenor.speedtest.ads.AdsManager;
import com.dranenor.speedtest.purchase.PurchaseDataSource;
import com.dranenor.speedtest.purchase.PurchaseService;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stores application generic state
 */
public interface AppStateStore {

    /**
     * Purchase availability and refresh go to the PurchaseService, while the purchased state is
     * read from the PurchaseDataSource's ads-free flag.
     */
    class PurchaseSource implements ConsentStore {

        @Stable
        final PurchaseService purchaseManager;

        @Stable
        final PurchaseDataSource purchaseStore;

        public PurchaseSource(PurchaseService purchaseManager, PurchaseDataSource purchaseStore) {
            this.purchaseManager = purchaseManager;
            this.purchaseStore = purchaseStore;
        }

        @Override
        public Single<Boolean> isPurchaseAvailable() {
            // Nothing runs until subscription, and then isPurchaseAvailable runs on the main
            // thread, so a subscriber on any thread gets a main-thread read.
            return Single.fromCallable(purchaseManager::isPurchaseAvailable)
                    .subscribeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public Completable refresh() {
            return Completable.fromAction(purchaseManager::refresh).subscribeOn(
                    AndroidSchedulers.mainThread());
        }

        @Override
        public Single<Boolean> isPurchased() {
            return Single.fromCallable(purchaseStore::isAdsFreeAccount)
                    .subscribeOn(AndroidSchedulers.mainThread());
        }

    }

    /**
     * Signal-data reads and writes go through to the BGReportManager, both on the main thread.
     */
    class BackgroundReportSource implements SpeedScaleStore {

        @Stable
        final BGReportManager reportStore;

        public BackgroundReportSource(BGReportManager store) {
            this.reportStore = store;
        }

        @Override
        public Single<Boolean> isSignalDataEnabled() {
            return Single.fromCallable(reportStore::isSignalDataEnabled)
                    .subscribeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public Completable setSignalDataEnabled(boolean enable) {
            // A checked exception thrown by the manager surfaces as the Completable's error, not
            // as a crash at the call site.
            return Completable.fromAction(() -> setReportsEnabled(
                    enable)).subscribeOn(AndroidSchedulers.mainThread());
        }

        private void setReportsEnabled(boolean enable) throws Exception {
            reportStore.setSignalDataEnabled(enable);
        }
    }


    class AdsEnabledSource implements AdsStore {

        @Stable
        final AdsManager ads;

        public AdsEnabledSource(AdsManager ads) {
            this.ads = ads;
        }

        @Override
        public Single<Boolean> areAdsEnabled() {
            return Single.fromCallable(this::checkEnabled)
                    .subscribeOn(AndroidSchedulers.mainThread());
        }

        private Boolean checkEnabled() throws Exception {
            // Any nonzero ads state counts as enabled, including negative values, so only a state
            // of exactly 0 yields false.
            return ads.getAdsState() != 0;
        }
    }

    Observable<StatusSnapshot> observeStatus();

    Single<Integer> getCount();

    /**
     * Returns the networkSettings.
     */
    Single<NetworkSettings> getAll();

    Completable addItem(int value);

    Completable removeItem(int value);

    /**
     * SOURCE retention means the annotation is dropped at compile time; it only marks which ints
     * are meant to be StateFlag values.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.LOCAL_VARIABLE, ElementType.FIELD})
    @interface StateFlag {
        int FLAG_ONE = 0x1;
        int FLAG_TWO = 0x2;
        int FLAG_FOUR = 0x4;
        int FLAG_EIGHT = 0x8;

        // Combines all four single-bit flags, giving 0xF.
        int FLAG_MASK = FLAG_ONE | FLAG_TWO | FLAG_FOUR | FLAG_EIGHT;
    }

    /**
     * @param key   string key
     * @param value string value
     */
    Completable putValue(String key, String value);

    Completable setFlag(@StateFlag int flag);

    Completable clearFlag(@StateFlag int flag);

    abstract class StatusSnapshot {
        /**
         * Returns a UserSettingsChangeEvent built from the given settings and bitmask; the bitmask
         * is passed through unchecked, so bits outside FLAG_MASK are kept.
         */
        public static StatusSnapshot of(NetworkSettings networkSettings, int bitmask) {
            return new UserSettingsChangeEvent(networkSettings, bitmask);
        }

        abstract public NetworkSettings getItem();
        abstract public int getBitmask();

        /**
         * True only if every bit of mask is set: with bitmask 0x5, hasAll(0x5) is true but
         * hasAll(0x3) is false because 0x5 & 0x3 = 0x1; hasAll(0) is always true.
         */
        public boolean hasAll(int mask) { return (getBitmask() & mask) == mask; }
        /**
         * True if at least one bit overlaps: with bitmask 0x5, hasAny(0x3) is true (0x1 overlaps)
         * and hasAny(0x2) is false; hasAny(0) is always false.
         */
        public boolean hasAny(int mask) { return (mask & getBitmask()) != 0; }
    }
}
