package com.dranenor.speedtestengine.videostore;

import androidx.sqlite.db.SupportSQLiteQuery;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * The video results table (video_results) as ResultDatabase hands it out; VideoResultDaoImpl is
 * its Room implementation.
 */
public interface VideoResultDao {
    Observable<List<Result>> observeAll(String guid, boolean shareable);

    Single<List<Result>> getAll();

    Single<Result> getByGuid(String guid);

    void insert(Result videoResult);

    Completable deleteByGuid(String guid);

    Completable deleteAll();

    void setShareable(String guid);

    Single<Boolean> isShareable(String guid);

    Observable<List<Result>> observeQuery(SupportSQLiteQuery query);
}
