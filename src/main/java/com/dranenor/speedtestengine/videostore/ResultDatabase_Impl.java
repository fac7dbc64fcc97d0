/*
 * Defines one table, video_results, for Room to create, validate and track, and supplies a lazily
 * built ResultDao. When opening the database, Room calls the open delegate: on a new file
 * createAllTables runs, and on every open onValidateSchema compares the table on disk with the
 * expected columns. onOpen then connects the invalidation tracker, which watches only
 * video_results. There are no auto migrations or auto-migration specs, and clearAllTables empties
 * that single table.
 */
package com.dranenor.speedtestengine.videostore;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's generated form of ResultDatabase, written by hand (no annotation processor runs here):
 * the video_results table of Result at schema version 2.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ResultDatabase_Impl extends ResultDatabase {
  // volatile so the double-checked locking in resultDao publishes a fully built DAO to other
  // threads.
  private volatile ResultDao _resultDao;

  @Override
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version 2; the first hash is the identity hash, which is also written into
    // room_master_table by createAllTables.
    return new RoomOpenDelegate(2, "4d754bd2afbcdabdd6dbeb9abf1c56d3", "9227ca912fe67e77d8fb3623ac815dbd") {
          @Override
          public void createAllTables(final SQLiteConnection connection) {
            // The NOT NULL flags and the primary key here must match the columns listed in
            // onValidateSchema, or every open fails validation.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `video_results` (`guid` TEXT NOT NULL, `timestamp` INTEGER, `shareable` INTEGER NOT NULL, `provider` TEXT, `connType` INTEGER, `isSpeedtestVpn` INTEGER, `latitude` REAL, `longitude` REAL, `loadTimeMs` INTEGER, `maxResolution` TEXT, `bufferingPct` REAL, `internalIp` TEXT, `externalIp` TEXT, `ssid` TEXT, `testQuality` TEXT, `appVersion` TEXT, `appVersionExtended` TEXT, PRIMARY KEY(`guid`))");
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Stores the identity hash, which Room compares against the expected one when opening
            // an existing file.
            SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4d754bd2afbcdabdd6dbeb9abf1c56d3')");
          }

          @Override
          public void dropAllTables(final SQLiteConnection connection) {
            // Only video_results is dropped; room_master_table is left in place.
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `video_results`");
          }

          @Override
          public void onCreate(final SQLiteConnection connection) {
          }

          @Override
          public void onOpen(final SQLiteConnection connection) {
            // Connects the invalidation tracker to the opened connection, so observers of
            // video_results hear about writes.
            internalInitInvalidationTracker(connection);
          }

          @Override
          public void onPreMigrate(final SQLiteConnection connection) {
            // Room's standard step before migrating: it drops any FTS sync triggers.
            DBUtil.dropFtsSyncTriggers(connection);
          }

          @Override
          public void onPostMigrate(final SQLiteConnection connection) {
          }

          @Override
          public RoomOpenDelegate.ValidationResult onValidateSchema(final SQLiteConnection connection) {
            // Capacity 17, one entry per column of the table.
            final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(17);
            // The Column arguments are name, type, NOT NULL flag, primary key position, default
            // value and origin; guid alone is NOT NULL with position 1, and shareable is the only
            // other NOT NULL column.
            _columns.put("guid", new TableInfo.Column("guid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            _columns.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columns.put("shareable", new TableInfo.Column("shareable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columns.put("provider", new TableInfo.Column("provider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columns.put("connType", new TableInfo.Column("connType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columns.put("isSpeedtestVpn", new TableInfo.Column("isSpeedtestVpn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columns.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columns.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columns.put("loadTimeMs", new TableInfo.Column("loadTimeMs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columns.put("maxResolution", new TableInfo.Column("maxResolution", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columns.put("bufferingPct", new TableInfo.Column("bufferingPct", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columns.put("internalIp", new TableInfo.Column("internalIp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columns.put("externalIp", new TableInfo.Column("externalIp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columns.put("ssid", new TableInfo.Column("ssid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columns.put("testQuality", new TableInfo.Column("testQuality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columns.put("appVersion", new TableInfo.Column("appVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columns.put("appVersionExtended", new TableInfo.Column("appVersionExtended", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            // Declares no foreign keys and no indices, so an index added to the table on disk also
            // makes validation fail.
            final TableInfo _info = new TableInfo("video_results", _columns,
                new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
            // Reads the table as it actually exists through this connection.
            final TableInfo _existing = TableInfo.read(connection, "video_results");
            // Any difference, such as a missing appVersionExtended column or a guid that allows
            // null, returns a failed result whose message prints both definitions; Room then
            // refuses to open the database.
            if (!_info.equals(_existing)) {
              return new RoomOpenDelegate.ValidationResult(false, "video_results(com.dranenor.speedtestengine.videostore.Result).\n"
                      + " Expected:\n" + _info + "\n"
                      + " Found:\n" + _existing);
            }
            return new RoomOpenDelegate.ValidationResult(true, null);
          }
        };
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables and no views; video_results is the only table tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "video_results");
  }

  @Override
  public void clearAllTables() {
    // Deletes the rows of video_results only; the false flag matches the empty foreign-key set
    // declared in onValidateSchema.
    super.performClear(false, "video_results");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converter list comes from ResultDao_Impl, keyed by the DAO interface.
    _typeConvertersMap.put(ResultDao.class, ResultDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs and, below, no auto migrations; any version change must be handled
    // by migrations supplied to the builder elsewhere.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public ResultDao resultDao() {
    // Fast path without locking once the DAO exists.
    if (_resultDao != null) {
      return _resultDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two racing threads still build only one ResultDao_Impl.
        if (_resultDao == null) {
          _resultDao = new ResultDao_Impl(this);
        }
        return _resultDao;
      }
    }
  }
}
