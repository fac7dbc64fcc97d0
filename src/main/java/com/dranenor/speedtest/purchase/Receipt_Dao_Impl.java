/*
 * Room data-access implementation for the Receipt table. It inserts receipt lists in one write
 * transaction, reads every row either as a Single or by blocking, reads only unsynced rows in id
 * order, counts rows for a token, and flags given tokens as synced. Each read maps columns by
 * fixed indexes that must match the order of its SELECT list, and each statement is closed in a
 * finally block.
 */
package com.dranenor.speedtest.purchase;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

public final class Receipt_Dao_Impl extends Receipt.ReceiptDao {
    private final RoomDatabase __db;
    private final EntityInsertAdapter<Receipt> __insertAdapterOfReceipt;

    public Receipt_Dao_Impl(RoomDatabase roomDatabase) {
        __db = roomDatabase;
        // Built once per DAO and reused by every insertReceipts call; bind fills the five
        // placeholders in the column order of createQuery.
        __insertAdapterOfReceipt = new EntityInsertAdapter<Receipt>() {
            @Override
            protected String createQuery() {
                // nullif turns a bound id of 0 into NULL, so a receipt with id 0 is stored without
                // an explicit id while nonzero ids are inserted as given; OR ABORT stops the
                // statement on a constraint conflict.
                return "INSERT OR ABORT INTO `Receipt` (`id`,`store`,`token`,`sku`,`synchronized`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, Receipt entity) {
                statement.bindLong(1, entity.getId());
                // Null strings are bound as SQL NULL, and the readers below turn NULL back into
                // null, so a null store, token or sku survives a round trip.
                if (entity.getStore() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getStore());
                }
                if (entity.getToken() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getToken());
                }
                if (entity.getSku() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity.getSku());
                }
                // The boolean is stored as an integer: true becomes 1, false becomes 0.
                statement.bindLong(5, entity.getSynkronized() ? 1L : 0L);
            }
        };
    }

    /**
     * Every field maps to an integer or text column, so no type converters are required.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public io.reactivex.Completable insertReceipts(final List<Receipt> purchases) {
        // Runs on a writable connection inside a transaction, so if any row of the list fails, the
        // rows inserted before it in the same call are not kept.
        return RxRoom.createCompletable(__db, false, true, _connection -> {
            __insertAdapterOfReceipt.insert(_connection, purchases);
            return Unit.INSTANCE;
        });
    }

    @Override
    public Single<List<Receipt>> getAllReceiptsRx() {
        // SQLite table names ignore case, so RECEIPT names the same table as the Receipt used in
        // the insert.
        String _sql = "SELECT `RECEIPT`.`id` AS `id`, `RECEIPT`.`store` AS `store`, `RECEIPT`.`token` AS `token`, `RECEIPT`.`sku` AS `sku`, `RECEIPT`.`synchronized` AS `synchronized` FROM RECEIPT";
        return RxRoom.createSingle(__db, true, false, _connection -> {
            SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // Indexes follow the SELECT list: id 0, store 1, token 2, sku 3, synchronized 4;
                // reordering the query requires changing these.
                int _columnIndexOfStore = 1;
                int _columnIndexOfId = 0;
                int _columnIndexOfToken = 2;
                int _columnIndexOfSku = 3;
                int _columnIndexOfSynkronized = 4;

                List<Receipt> _result = new ArrayList<>();
                while (_stmt.step()) {
                    // Any nonzero stored value reads as true; for example, 1 gives true and 0
                    // gives false.
                    boolean synkronizVal = (int) _stmt.getLong(_columnIndexOfSynkronized) != 0;
                    // The id is cast from long to int, keeping only the low 32 bits of the stored
                    // value.
                    Receipt _item = new Receipt((int) (_stmt.getLong(_columnIndexOfId)), _stmt.isNull(_columnIndexOfStore) ? null : _stmt.getText(_columnIndexOfStore), _stmt.isNull(_columnIndexOfToken) ? null : _stmt.getText(_columnIndexOfToken), _stmt.isNull(_columnIndexOfSku) ? null : _stmt.getText(_columnIndexOfSku), synkronizVal);
                    _result.add(_item);
                }
                return _result;
            } finally {
                // Closing in finally releases the statement even when reading or mapping a row
                // throws.
                _stmt.close();
            }
        });
    }

    @Override
    public List<Receipt> getAllReceiptList() {
        String _sql = "SELECT `RECEIPT`.`id` AS `id`, `RECEIPT`.`store` AS `store`, `RECEIPT`.`token` AS `token`, `RECEIPT`.`sku` AS `sku`, `RECEIPT`.`synchronized` AS `synchronized` FROM RECEIPT";
        // Same query and mapping as getAllReceiptsRx, but it runs on the caller's thread and
        // returns the list directly.
        return DBUtil.performBlocking(__db, true, false, _connection -> {
            SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _columnIndexOfStore = 1;
                int _columnIndexOfId = 0;
                int _columnIndexOfToken = 2;
                int _columnIndexOfSku = 3;
                int _columnIndexOfSynkronized = 4;

                List<Receipt> _result = new ArrayList<>();
                while (_stmt.step()) {
                    boolean synkronizVal = (int) _stmt.getLong(_columnIndexOfSynkronized) != 0;
                    Receipt _item = new Receipt((int) (_stmt.getLong(_columnIndexOfId)), _stmt.isNull(_columnIndexOfStore) ? null : _stmt.getText(_columnIndexOfStore), _stmt.isNull(_columnIndexOfToken) ? null : _stmt.getText(_columnIndexOfToken), _stmt.isNull(_columnIndexOfSku) ? null : _stmt.getText(_columnIndexOfSku), synkronizVal);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public Single<List<Receipt>> getUnsyncedReceipts() {
        // NOT synchronized matches rows whose flag is 0; a NULL flag makes the test NULL, so such
        // rows are left out. For example, ids 3, 1 and 2 with flags 0, 1 and 0 come back as ids 2
        // and 3, in that order.
        String _sql = "SELECT `Receipt`.`id` AS `id`, `Receipt`.`store` AS `store`, `Receipt`.`token` AS `token`, `Receipt`.`sku` AS `sku`, `Receipt`.`synchronized` AS `synchronized` FROM Receipt WHERE NOT synchronized ORDER BY id ASC";
        return RxRoom.createSingle(__db, true, false, _connection -> {
            SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _columnIndexOfStore = 1;
                int _columnIndexOfId = 0;
                int _columnIndexOfToken = 2;
                int _columnIndexOfSku = 3;
                int _columnIndexOfSynkronized = 4;

                List<Receipt> _result = new ArrayList<>();
                while (_stmt.step()) {
                    boolean synkronizVal = (int) _stmt.getLong(_columnIndexOfSynkronized) != 0;
                    Receipt _item = new Receipt((int) (_stmt.getLong(_columnIndexOfId)), _stmt.isNull(_columnIndexOfStore) ? null : _stmt.getText(_columnIndexOfStore), _stmt.isNull(_columnIndexOfToken) ? null : _stmt.getText(_columnIndexOfToken), _stmt.isNull(_columnIndexOfSku) ? null : _stmt.getText(_columnIndexOfSku), synkronizVal);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public int countByToken(final String token) {
        String _sql = "SELECT COUNT(*) FROM RECEIPT WHERE token == ?";
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // A null token is bound as NULL, and token == NULL is never true in SQL, so the
                // count is then 0.
                if (token == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, token);
                }

                int _result;
                // COUNT(*) always returns one row; the else branch only keeps the result defined
                // if no row is returned.
                if (_stmt.step()) {
                    _result = (int) (_stmt.getLong(0));
                } else {
                    _result = 0;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public io.reactivex.Completable markSynced(final List<String> purchases) {
        // The SQL text is built when the method is called, with one placeholder per token; for
        // example, three tokens give "IN (?,?,?)".
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("UPDATE Receipt SET synchronized = 1 WHERE token IN (");
        StringUtil.appendPlaceholders(_stringBuilder,purchases.size());
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        return RxRoom.createCompletable(__db, false, true, (_connection) -> {
            SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // Placeholders are numbered from 1 and bound in list order, so the number of
                // placeholders equals purchases.size().
                for (String _item : purchases) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindText(_argIndex, _item);
                    }
                    _argIndex++;
                }
                // One step runs the UPDATE, which returns no rows; the statement is then closed.
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        });
    }
}
