/*
 * Implements UserPrefs over a SettingsDb key-value store, turning each read into a lazy Single and
 * each write into a lazy Completable that does nothing until subscribed. Every store path first
 * runs its write. Then, through doOnComplete, it re-reads the whole settings snapshot with getAll
 * and pushes it with ChangeType flags into a PublishSubject. Since that subject replays nothing,
 * prefChangeObservable subscribers only see changes stored after they subscribe.
 */
package com.dranenor.mobile4.app.data;

import com.dranenor.framework.VisibleForInnerAccess;
import com.dranenor.mobile4.screens.main.sidemenu.settings.UserSettings;
import com.dranenor.speedtestengine.SettingsDb;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.subjects.PublishSubject;

public class UserPrefsImpl implements UserPrefs {
    @VisibleForInnerAccess final SettingsDb mSettingsDb;
    @VisibleForInnerAccess final PublishSubject<ChangeEvent> mChangeEventTopic;

    public UserPrefsImpl(SettingsDb settingsDb) {
        mSettingsDb = settingsDb;
        mChangeEventTopic = PublishSubject.create();
    }

    @Override
    public Single<UserSettings> getAll() {
        return Single.create(new SingleOnSubscribe<UserSettings>() {
            @Override
            public void subscribe(SingleEmitter<UserSettings> e) throws Exception {
                // Speed units go through safeGetSpeedUnits, so an out-of-range stored value never
                // reaches UserSettings.
                UserSettings.Builder builder =
                        UserSettings.builder()
                        .speedUnits(safeGetSpeedUnits());
                // The second argument is the default passed for each key, so with nothing stored
                // the scales read as megabits 2, megabytes 0 and kilobytes 1, and the customer id
                // below reads as null.
                int megabits = mSettingsDb.safeGetInt("megabits_gauge_scale:Integer", 2);
                int megabytes = mSettingsDb.safeGetInt("megabytes_gauge_scale:Integer", 0);
                int kilobytes = mSettingsDb.safeGetInt("kilobytes_gauge_scale:Integer", 1);
                builder.megabitsScaleId(megabits)
                    .megabytesScaleId(megabytes)
                    .kilobytesScaleId(kilobytes)
                    .userType(mSettingsDb.safeGetString("user_type:String", "consumer"))
                    .customerId(mSettingsDb.safeGetString("customer_id:String", null));
                e.onSuccess(builder.build());
            }
        });
    }

    @Override
    public Single<Integer> getSpeedUnits() {
        return Single.create(new SingleOnSubscribe<Integer>() {
            @Override
            public void subscribe(SingleEmitter<Integer> e) throws Exception {
                e.onSuccess(safeGetSpeedUnits());
            }
        });
    }

    @Override
    public Observable<ChangeEvent> prefChangeObservable() {
        return mChangeEventTopic;
    }

    @VisibleForInnerAccess
    int safeGetSpeedUnits() {
        // Only 1, 2 and 3 are accepted; anything else, such as 0 or 5, falls back to 1, the same
        // value passed as the read default.
        int selected = mSettingsDb.safeGetInt("speedUnitIndex", 1);

        if (selected != 1 &&
                selected != 2 &&
                selected != 3) {
            selected = 1;
        }

        return selected;
    }

    @Override
    public Completable storeKilobytesGaugeScale(int gaugePosition) {
        return storeGaugeScale("kilobytes_gauge_scale:Integer", gaugePosition);
    }

    @Override
    public Completable storeMegabitsGaugeScale(int gaugePosition) {
        return storeGaugeScale("megabits_gauge_scale:Integer", gaugePosition);
    }

    @Override
    public Completable storeMegabytesGaugeScale(int gaugePosition) {
        return storeGaugeScale("megabytes_gauge_scale:Integer", gaugePosition);
    }


    @Override
    public Completable storeSpeedUnits(int speedUnitPref) {
        // Setting both flags (1|2 = 3) makes observers refresh the gauge scale as well as the
        // unit. The value is stored as given; an out-of-range one reads back as 1 through
        // safeGetSpeedUnits.
        return storeInt("speedUnitIndex", speedUnitPref)
                .doOnComplete(notifyObserversAction(ChangeType.SPEED_UNITS | ChangeType.SPEED_SCALE));
    }

    @Override
    public Completable storeUserTypeAndCustomerId(String userType, String customerId) {
        // andThen writes the customer id only after the user type write completes, and a single
        // event with mask 4|8 = 12 follows both writes. If either write throws, no event is sent.
        return storeString("user_type:String", userType)
                .andThen(storeString("customer_id:String", customerId))
                .doOnComplete(notifyObserversAction(ChangeType.USER_TYPE | ChangeType.CUSTOMER_ID));
    }

    private Completable storeGaugeScale(String key, int scale) {
        return storeInt(key, scale).doOnComplete(notifyObserversAction(ChangeType.SPEED_SCALE));
    }

    private Completable storeInt(String key, int value) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter e) throws Exception {
                mSettingsDb.setSettingIntAsync(key, value);
                // Completion is signalled as soon as setSettingIntAsync returns.
                e.onComplete();
            }
        });
    }

    private Completable storeString(String key, String value) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter e) throws Exception {
                mSettingsDb.setSettingString(key, value);
                e.onComplete();
            }
        });
    }

    /**
     * getAll runs synchronously here because its Single.create has no scheduler, so blockingGet
     * returns on the thread that completed the write. The event always carries the full snapshot,
     * not just the changed value.
     */
    private Action notifyObserversAction(@ChangeType int changeType) {
        // Publishes the current settings together with the given change flags
        return new Action() {
            @Override
            public void run() throws Exception {
                final UserSettings userSettings =
                        UserPrefsImpl.this.getAll().blockingGet();
                mChangeEventTopic.onNext(ChangeEvent.create(userSettings, changeType));
            }
        };
    }
}
