package com.dranenor.speedtest.purchase

import androidx.room.ColumnInfo
import androidx.room.Dao
import androidx.room.Entity
import androidx.room.Index
import androidx.room.Insert
import androidx.room.PrimaryKey
import androidx.room.Query
import com.dranenor.framework.ClassMarker
import io.reactivex.Single
import io.reactivex.Completable

/**
 * The id defaults to 0 so Room assigns the key on insert; synkronized maps to the synchronized
 * column and starts false.
 */
@ClassMarker
@Entity(indices = [Index(value = ["token"], unique = true)])
data class Receipt(
        @PrimaryKey(autoGenerate = true)
        val id: Int = 0,

        val store: String,

        val token: String,
        val sku: String,
        @ColumnInfo(name = "synchronized")
        val synkronized: Boolean = false,
) {
    override fun toString(): String {
        return "Receipt(id=$id, store=$store, token=$token, sku=$sku, synkronized=$synkronized)"
    }

    @Dao
    @ClassMarker
    abstract class ReceiptDao {

        /**
         * A token that is already stored, or repeated within the list, breaks the unique index and
         * makes the Completable fail.
         */
        @Insert
        abstract fun insertReceipts(receipts: List<Receipt>): Completable

        /**
         * Tokens not in the table match no rows and are skipped.
         */
        @Query("UPDATE Receipt SET synchronized = 1 WHERE token IN (:tokens)")
        abstract fun markSynced(tokens: List<String>): Completable

        @Query("SELECT * FROM RECEIPT")
        abstract fun getAllReceiptList(): List<Receipt>

        @Query("SELECT * FROM RECEIPT")
        abstract fun getAllReceiptsRx(): Single<List<Receipt>>

        /**
         * Ordering by id returns the oldest receipts first.
         */
        @Query("SELECT * FROM Receipt WHERE NOT synchronized ORDER BY id ASC")
        abstract fun getUnsyncedReceipts(): Single<List<Receipt>>

        @Query("SELECT COUNT(*) FROM RECEIPT WHERE token == :token")
        abstract fun countByToken(token: String): Int

        /**
         * The unique index keeps the count at 0 or 1, so this is true exactly when the token is
         * stored.
         */
        fun existsByToken(token: String) = countByToken(token) == 1
    }
}
