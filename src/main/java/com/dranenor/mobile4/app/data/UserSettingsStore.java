/*
 * AppStateStore backed by SettingsDb. Writes are lazy Completables that touch storage only when
 * subscribed. When a write completes, emitChange reads all settings back and pushes a
 * StatusSnapshot with a change mask onto a PublishSubject, which observeStatus exposes. The masks
 * used are 2 for gauge scales, 3 for speed unit and 12 for user type with customer id. Several
 * interface methods write fields their names do not suggest, so check the key each one uses.
 */
package com.dranenor.mobile4.app.data;

import com.dranenor.framework.Stable;
import com.dranenor.mobile4.screens.main.sidemenu.settings.NetworkSettings;
import com.dranenor.speedtestengine.SettingsDb;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.Completable;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.functions.Action;

public class UserSettingsStore implements AppStateStore {
    @Stable
    final SettingsDb preferences;
    /**
     * PublishSubject replays nothing, so observers see only changes made after they subscribe.
     */
    @Stable final io.reactivex.subjects.PublishSubject<StatusSnapshot> changeSubject;

    public UserSettingsStore(SettingsDb preferences) {
        this.preferences = preferences;
        changeSubject = io.reactivex.subjects.PublishSubject.create();
    }

    private Action emitChange(final int changeType) {
        return new Action() {
            @Override
            public void run() throws Exception {
                // Reads back all settings after the write, so the snapshot holds the value just
                // stored.
                NetworkSettings settings = getAll().blockingGet();
                changeSubject.onNext(AppStateStore.StatusSnapshot.of(settings, changeType));
            }
        };
    }

    private Completable saveIntAndNotify(final String key, final int value) {
        // doOnComplete runs only on success. If putInt throws, the Completable errors and no
        // change is emitted.
        return putInt(key, value).doOnComplete(emitChange(2));
    }

    private Completable putInt(final String key, final int value) {
        return Completable.create(
                new io.reactivex.CompletableOnSubscribe() {
                    @Override
                    public void subscribe(io.reactivex.CompletableEmitter emitter) throws Exception {
                        // Runs on each subscription: a Completable that is never subscribed writes
                        // nothing, and subscribing twice writes twice.
                        preferences.putInt(key, value);
                        emitter.onComplete();
                    }
                });
    }

    private Completable putString(final String key, final String value) {
        return Completable.create(
                new io.reactivex.CompletableOnSubscribe() {
                    @Override
                    public void subscribe(io.reactivex.CompletableEmitter emitter) throws Exception {
                        preferences.putString(key, value);
                        emitter.onComplete();
                    }
                });
    }

    @Stable
    int readSpeedUnit() {
        int speedUnitIndex =
                preferences.getInt("speedUnitIndex", 1);
        // Anything other than 1, 2 or 3 reads as 1; for example, a stored 7 gives 1.
        if (speedUnitIndex != 1
                && speedUnitIndex != 2
                && speedUnitIndex != 3) {
            speedUnitIndex = 1;
        }
        return speedUnitIndex;
    }

    @Override
    public Completable clearFlag(int speedUnitId) {
        // Writes the speed unit with no range check. clearFlag(5) stores 5, but readSpeedUnit
        // later reports 1. Emits mask 3.
        return putInt("speedUnitIndex", speedUnitId)
            .doOnComplete(emitChange(3));
    }

    @Override
    public Completable setFlag(int gaugeScaleBytes) {
        // Writes the kilobytes gauge scale and emits mask 2.
        return saveIntAndNotify("kilobytes_gauge_scale:Integer", gaugeScaleBytes);
    }

    @Override
    public Single<NetworkSettings> getAll() {
        return Single.create(
                new SingleOnSubscribe<NetworkSettings>() {
                    @Override
                    public void subscribe(SingleEmitter<NetworkSettings> emitter) throws Exception {
                        // Defaults when unset: megabits 2, megabytes 0, kilobytes 1, user type
                        // consumer and customer id null.
                        int megabitsScale =
                            preferences.getInt("megabits_gauge_scale:Integer", 2);
                        int megabytesScale =
                            preferences.getInt("megabytes_gauge_scale:Integer", 0);
                        int kilobytesScale =
                            preferences.getInt("kilobytes_gauge_scale:Integer", 1);

                        NetworkSettings settings = NetworkSettings.builder()
                            .setSpeedUnits(readSpeedUnit())
                            .setMegabitsScaleId(megabitsScale)
                            .setMegabytesScaleId(megabytesScale)
                            .setKilobytesScaleId(kilobytesScale)
                            .setUserType(preferences.getString("user_type:String", "consumer"))
                            .setCustomerId(preferences.getString("customer_id:String", null))
                            .build();

                        emitter.onSuccess(settings);
                    }
                });
    }

    @Override
    public Completable removeItem(int speedUnitKilobyteScaleIndex) {
        // Stores the megabytes gauge scale and emits mask 2.
        return saveIntAndNotify(
                "megabytes_gauge_scale:Integer",
                speedUnitKilobyteScaleIndex);
    }

    @Override
    public Completable addItem(int speedUnitMegabitScaleIndex) {
        // Stores the megabits gauge scale and emits mask 2.
        return saveIntAndNotify(
                "megabits_gauge_scale:Integer", speedUnitMegabitScaleIndex);
    }

    @Override
    public Completable putValue(String userType, String customerId) {
        // andThen writes the customer id only after the user type write succeeds. A single mask-12
        // event follows both writes.
        return putString("user_type:String", userType)
            .andThen(putString("customer_id:String", customerId))
            .doOnComplete(emitChange(12));
    }

    @Override
    public Single<Integer> getCount() {
        return Single.create(
                new SingleOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(SingleEmitter<Integer> emitter) throws Exception {
                        // Returns the normalized speed unit index, not a count.
                        emitter.onSuccess(readSpeedUnit());
                    }
                });
    }

    @Override
    public Observable<StatusSnapshot> observeStatus() {
        // Returns the subject directly; this class never completes it or sends it an error.
        return changeSubject;
    }
}
