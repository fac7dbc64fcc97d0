package androidx.room;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for room-rxjava2's RxRoom (androidx.room:room-rxjava2 2.7, not served here): the
 * connection-block forms that Room 2.7 generated DAOs call. Each subscription runs the block on
 * the database's query executor; an observable query runs again whenever one of its tables
 * changes.
 */
public final class RxRoom {
    private RxRoom() {
    }

    public static Completable createCompletable(final RoomDatabase db, final boolean isReadOnly,
            final boolean inTransaction, final Function1<SQLiteConnection, ?> block) {
        return Completable.fromCallable(() -> DBUtil.performBlocking(db, isReadOnly, inTransaction, block))
                .subscribeOn(Schedulers.from(db.getQueryExecutor()));
    }

    /** A null result (no row) ends the Single with EmptyResultSetException, as Room's does. */
    public static <T> Single<T> createSingle(final RoomDatabase db, final boolean isReadOnly,
            final boolean inTransaction, final Function1<SQLiteConnection, T> block) {
        return Single.<T>fromCallable(() -> {
            final T result = DBUtil.performBlocking(db, isReadOnly, inTransaction, block);
            if (result == null) {
                throw new EmptyResultSetException("Query returned empty result set.");
            }
            return result;
        }).subscribeOn(Schedulers.from(db.getQueryExecutor()));
    }

    public static <T> Observable<T> createObservable(final RoomDatabase db, final boolean inTransaction,
            final String[] tableNames, final Function1<SQLiteConnection, T> block) {
        return Observable.<Boolean>create(emitter -> {
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(final Set<String> tables) {
                    emitter.onNext(Boolean.TRUE);
                }
            };
            db.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> db.getInvalidationTracker().removeObserver(observer));
            emitter.onNext(Boolean.TRUE);
        })
                .observeOn(Schedulers.from(db.getQueryExecutor()))
                .map(changed -> DBUtil.performBlocking(db, true, inTransaction, block));
    }
}
