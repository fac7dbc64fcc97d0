/*
 * Room DAO for the video_results table that returns RxJava types for reads and deletes. The
 * sort-by-column read goes through a raw query with observedEntities, so its Observable re-emits
 * whenever the table changes. insert and setSharable return nothing, so they run synchronously on
 * the calling thread.
 */
package com.dranenor.speedtestengine.videostore

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface ResultDao {
    @Query("SELECT * from video_results ORDER BY timestamp DESC")
    fun getAll(): Single<List<Result>>

    /**
     * observedEntities tells Room which table to watch, because it cannot infer that from raw SQL.
     */
    @RawQuery(observedEntities = [Result::class])
    fun findAll(query: SupportSQLiteQuery): Observable<List<Result>>

    // Column names can't be bound as parameters, so the ORDER BY clause is built as a raw query.
    fun findAll(order: String, isDesc: Boolean): Observable<List<Result>> {
        // For example, order "timestamp" with isDesc true gives "SELECT * from video_results ORDER
        // BY timestamp DESC".
        val orderString = "SELECT * from video_results ORDER BY $order ${if (isDesc) "DESC" else "ASC"}"
        return findAll(SimpleSQLiteQuery(orderString))
    }

    /**
     * A row whose key conflicts with an existing row is dropped, and the stored row stays
     * unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(report: Result)

    @Query("DELETE FROM video_results where guid = :guid")
    fun deleteByGuid(guid: String) : Completable

    @Query("DELETE FROM video_results")
    fun deleteAll(): Completable

    /**
     * If no row matches, the Single fails instead of emitting.
     */
    @Query("SELECT * from video_results where guid = :guid")
    fun findByGuid(guid: String): Single<Result>

    @Query("SELECT shareable from video_results where guid = :guid")
    fun isSharable(guid: String): Single<Boolean>

    @Query("UPDATE video_results set shareable = 1 where guid = :guid")
    fun setSharable(guid: String)
}
