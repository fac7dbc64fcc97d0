/*
 * Declares how the app reads and writes user settings as RxJava types: reads return a Single,
 * writes return a Completable, and prefChangeObservable streams ChangeEvent values that pair a
 * settings snapshot with ChangeType bit flags naming what changed. Three nested adapters put the
 * purchase, background-report and ads managers behind their own prefs interfaces. Each adapter
 * call is wrapped in fromCallable or fromAction and subscribed on the Android main thread, so the
 * manager is touched only when the result is subscribed, and only on that thread.
 */
package com.dranenor.mobile4.app.data;

import com.google.auto.value.AutoValue;
import com.dranenor.framework.VisibleForInnerAccess;
import com.dranenor.mobile4.screens.main.sidemenu.settings.UserSettings;
import com.dranenor.speedtest.ads.AdsManager;
import com.dranenor.speedtest.purchase.PurchaseDataSource;
import com.dranenor.speedtest.purchase.PurchaseManager;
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
 * Application user settings and interface for change notifications
 */
public interface UserPrefs {

    /**
     * Each flag is a distinct power of two, so several can be OR-ed into one int; ALL is 1|2|4|8 =
     * 15. Source retention means the annotation only guides tooling and is gone at run time.
     */
    @java.lang.annotation.Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.LOCAL_VARIABLE, ElementType.FIELD})
    @interface ChangeType {
        int SPEED_UNITS = 1;
        int SPEED_SCALE = 2;
        int USER_TYPE = 4;
        int CUSTOMER_ID = 8;
        int ALL= 0xf;
    }

    /**
     * Immutable value whose implementation AutoValue supplies, including equals and hashCode over
     * the settings and the flag mask.
     */
    @AutoValue
    abstract class ChangeEvent {
        public abstract UserSettings getUserSettings();
        public abstract @ChangeType int getChangeTypes();

        // True when every flag in changeTypes is set on this event
        public boolean containsChangeTypes(@ChangeType int changeTypes) {
            // Example: an event with mask 3 (SPEED_UNITS|SPEED_SCALE) asked about 2 gives 3&2=2,
            // so true; asked about 12 (USER_TYPE|CUSTOMER_ID) it gives 3&12=0, so false. An
            // argument of 0 is always true.
            return (getChangeTypes() & changeTypes) == changeTypes;
        }

        // True when at least one flag in changeTypes is set on this event
        public boolean intersectsChangeType(@ChangeType int changeTypes) {
            // Example: mask 3 against ALL gives 3&15=3, so true; an event whose mask is 0 is false
            // for every argument.
            return (changeTypes & getChangeTypes()) != 0;
        }

        public static ChangeEvent create(UserSettings settings, @ChangeType int changeType) {
            return new AutoValue_UserPrefs_ChangeEvent(settings, changeType);
        }
    }

    Single<UserSettings> getAll();

    Single<Integer> getSpeedUnits();

    /**
     * Emits a change event after each stored preference change.
     */
    Observable<ChangeEvent> prefChangeObservable();

    Completable storeKilobytesGaugeScale(int gaugePosition);

    Completable storeMegabitsGaugeScale(int gaugePosition);

    Completable storeMegabytesGaugeScale(int gaugePosition);

    Completable storeSpeedUnits(int speedUnitPref);

    Completable storeUserTypeAndCustomerId(String userType, String customerId);

    class PurchaseManagerPrefs implements PurchaseManagerUserPrefs {
        @VisibleForInnerAccess final PurchaseManager mPurchaseManager;
        @VisibleForInnerAccess final PurchaseDataSource mPurchaseDataSource;

        public PurchaseManagerPrefs(PurchaseManager purchaseManager, PurchaseDataSource purchaseDataSource) {
            mPurchaseManager = purchaseManager;
            mPurchaseDataSource = purchaseDataSource;
        }

        @Override
        public Single<Boolean> isPurchaseSupported() {
            return  Single.fromCallable(() -> mPurchaseManager.isPurchaseSupported())
                    .subscribeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public Single<Boolean> isPremiumAccount() {
            // Premium status is read from the purchase data source's ads-free flag, not from the
            // purchase manager.
            return  Single.fromCallable(() -> mPurchaseDataSource.isAdsFreeAccount())
                    .subscribeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public Completable checkPurchaseHistory() {
            return Completable.fromAction(() -> mPurchaseManager.checkPurchaseHistory())
                    .subscribeOn(AndroidSchedulers.mainThread());
        }
    }

    class BGReportPrefs implements BGReportManagerUserPrefs {
        @VisibleForInnerAccess final BGReportManager mBGReportManager;

        public BGReportPrefs(BGReportManager bgReportManager) {
            mBGReportManager = bgReportManager;
        }

        @Override
        public Single<Boolean> getUserOptIn() {
            return Single.fromCallable(() -> mBGReportManager.isSignalDataEnabled()).subscribeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public Completable setUserOptIn(boolean enabled) {
            return Completable.fromAction(() -> mBGReportManager.setSignalDataEnabled(enabled))
                    .subscribeOn(AndroidSchedulers.mainThread());
        }
    }

    class AdsManagerPrefs implements AdsManagerUserPrefs {
        @VisibleForInnerAccess final AdsManager mAdsManager;

        public AdsManagerPrefs(AdsManager adsManager) {
            mAdsManager = adsManager;
        }

        @Override
        public Single<Boolean> isAdsSupported() {
            // Any non-zero ads state counts as supported; only 0 yields false.
            return Single.fromCallable(() -> mAdsManager.getAdsState() != 0)
                    .subscribeOn(AndroidSchedulers.mainThread());
        }
    }
}
