/*
 * Room database with one Receipt table at schema version 1. The open delegate creates the table, a
 * unique index on token and Room's master table holding the identity hash. On open it starts
 * invalidation tracking, and during validation it compares the live table with the expected
 * columns and index. If they differ, validation fails with both descriptions. The invalidation
 * tracker watches Receipt, clearAllTables empties it, and receiptDao lazily builds one shared DAO.
 * No auto-migrations or migration specs are declared.
 */
package com.dranenor.speedtest.store;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.dranenor.speedtest.purchase.Receipt;
import com.dranenor.speedtest.purchase.Receipt_Dao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile, so the unlocked fast path in receiptDao sees a DAO that is fully constructed.
  private volatile Receipt.ReceiptDao _receipt;

  @Override
  protected RoomOpenDelegate createOpenDelegate() {
    // The first string is the identity hash that createAllTables writes into room_master_table.
    return new RoomOpenDelegate(1, "40b54e5a2fcad758124467e0384e8202", "dd4137f6459036b234b71fbe3cdba17c") {
          @Override
          public void createAllTables(final SQLiteConnection connection) {
            // id is assigned automatically, and every other column is NOT NULL. synchronized is
            // stored as an INTEGER.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Receipt` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `store` TEXT NOT NULL, `token` TEXT NOT NULL, `sku` TEXT NOT NULL, `synchronized` INTEGER NOT NULL)");
            // Makes token unique across rows, so two receipts can never share a token.
            SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_Receipt_token` ON `Receipt` (`token`)");
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE at the fixed id 42 keeps a single master row, even when this runs
            // again.
            SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '40b54e5a2fcad758124467e0384e8202')");
          }

          @Override
          public void dropAllTables(final SQLiteConnection connection) {
            // Only Receipt is dropped; room_master_table is left in place.
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Receipt`");
          }

          @Override
          public void onCreate(final SQLiteConnection connection) {
          }

          @Override
          public void onOpen(final SQLiteConnection connection) {
            // Invalidation tracking is set up on every open, so observers of Receipt get change
            // notices.
            internalInitInvalidationTracker(connection);
          }

          @Override
          public void onPreMigrate(final SQLiteConnection connection) {
            DBUtil.dropFtsSyncTriggers(connection);
          }

          @Override
          public void onPostMigrate(final SQLiteConnection connection) {
          }

          @Override
          public RoomOpenDelegate.ValidationResult onValidateSchema(final SQLiteConnection connection) {
            // Mirrors createAllTables. id is the only primary key column (position 1), the other
            // columns have position 0, and no column has a default.
            final HashMap<String, TableInfo.Column> _columnsReceipt = new HashMap<String, TableInfo.Column>(5);
            _columnsReceipt.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsReceipt.put("store", new TableInfo.Column("store", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsReceipt.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsReceipt.put("sku", new TableInfo.Column("sku", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsReceipt.put("synchronized", new TableInfo.Column("synchronized", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            final HashSet<TableInfo.ForeignKey> _foreignKeysReceipt = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesReceipt = new HashSet<TableInfo.Index>(1);
            _indicesReceipt.add(new TableInfo.Index("index_Receipt_token", true, Arrays.asList("token"), Arrays.asList("ASC")));
            final TableInfo _infoReceipt = new TableInfo("Receipt", _columnsReceipt, _foreignKeysReceipt, _indicesReceipt);
            final TableInfo _existingReceipt = TableInfo.read(connection, "Receipt");
            // Any difference in columns, foreign keys or the token index fails the open. The
            // message lists both the expected and the found table description.
            if (!_infoReceipt.equals(_existingReceipt)) {
              return new RoomOpenDelegate.ValidationResult(false, "Receipt(com.dranenor.speedtest.purchase.Receipt).\n"
                      + " Expected:\n" + _infoReceipt + "\n"
                      + " Found:\n" + _existingReceipt);
            }
            return new RoomOpenDelegate.ValidationResult(true, null);
          }
        };
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow or view tables, so changes are tracked on Receipt alone.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Receipt");
  }

  @Override
  public void clearAllTables() {
    // Empties the Receipt table.
    super.performClear(false, "Receipt");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the converters that the receipt DAO needs, keyed by the DAO interface.
    _typeConvertersMap.put(Receipt.ReceiptDao.class, Receipt_Dao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // An empty set means no auto-migration specs are needed.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared for this schema.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public Receipt.ReceiptDao receiptDao() {
    // Double-checked locking: the DAO is built only once under the lock, and later calls return it
    // without locking.
    if (_receipt != null) {
      return _receipt;
    } else {
      synchronized(this) {
        if(_receipt == null) {
          _receipt = new Receipt_Dao_Impl(this);
        }
        return _receipt;
      }
    }
  }
}
