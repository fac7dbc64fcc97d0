/*
 * Implements ResultDao by running SQL against the video_results table through Room's RoomDatabase,
 * turning Result objects into rows and rows back into Result objects. Writes (insert, setSharable)
 * run at once on the calling thread, deletes run when their Completable is subscribed, and reads
 * come back either as a Single (getAll, findByGuid, isSharable) or as an Observable (the raw-query
 * findAll) that re-runs its query whenever video_results changes. All calls share the __db handle.
 * The insert adapter built in the constructor holds the column-to-parameter mapping for inserts.
 * Reads match columns by name: the fixed queries throw on a missing column, while raw queries fill
 * in defaults.
 */
package com.dranenor.speedtestengine.videostore;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteQuery;

import io.reactivex.Single;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ResultDao_Impl implements ResultDao {
  // Database that every query and write goes through; set once in the constructor and never
  // replaced, so all methods share the same connections and change notifications.
  private final RoomDatabase __db;

  // Holds the INSERT text and the per-column binding for Result; built once in the constructor and
  // reused by each insert call.
  private final EntityInsertAdapter<Result> __insertAdapterOfResult;

  // Only stores the database and builds the insert adapter; no SQL runs here, so constructing the
  // DAO does not touch the table.
  public ResultDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfResult = new EntityInsertAdapter<Result>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE makes SQLite skip a row, without error, if it would break a uniqueness or
        // primary-key rule of the table, so inserting a Result whose key already exists leaves the
        // stored row as it was. The 17 columns listed here must stay in the same order as bind
        // positions 1 to 17 below.
        return "INSERT OR IGNORE INTO `video_results` (`guid`,`timestamp`,`shareable`,`provider`,`connType`,`isSpeedtestVpn`,`latitude`,`longitude`,`loadTimeMs`,`maxResolution`,`bufferingPct`,`internalIp`,`externalIp`,`ssid`,`testQuality`,`appVersion`,`appVersionExtended`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 17 placeholders in column order; each nullable property binds SQL NULL when it
      // is null, and otherwise binds the matching SQLite type: text, long or double.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Result entity) {
        if (entity.getGuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getGuid());
        }
        if (entity.getTimestamp() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getTimestamp());
        }
        // shareable is a primitive boolean, so it never binds NULL: true is stored as 1 and false
        // as 0.
        final int _tmp = entity.getShareable() ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (entity.getProvider() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getProvider());
        }
        if (entity.getConnType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getConnType());
        }
        // isSpeedtestVpn is a nullable Boolean with three states: null binds NULL, true binds 1
        // and false binds 0, so readers can tell an unknown value from false.
        final Integer _tmp_1;
        if (entity.isSpeedtestVpn() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.isSpeedtestVpn() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
        if (entity.getLatitude() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getLongitude());
        }
        if (entity.getLoadTimeMs() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getLoadTimeMs());
        }
        if (entity.getMaxResolution() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getMaxResolution());
        }
        // bufferingPct is widened to double for binding and narrowed back to float on read, so
        // 12.5f is stored as 12.5 and comes back as 12.5f.
        if (entity.getBufferingPct() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, entity.getBufferingPct());
        }
        if (entity.getInternalIp() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getInternalIp());
        }
        if (entity.getExternalIp() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getExternalIp());
        }
        if (entity.getSsid() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getSsid());
        }
        if (entity.getTestQuality() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getTestQuality());
        }
        if (entity.getAppVersion() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getAppVersion());
        }
        if (entity.getAppVersionExtended() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getAppVersionExtended());
        }
      }
    };
  }

  // Runs the insert synchronously on the calling thread inside a writable transaction and returns
  // when it is done; because of OR IGNORE, a duplicate key leaves the table unchanged and the
  // caller is not told.
  @Override
  public void insert(@NonNull final Result result) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfResult.insert(_connection, result);
      return null;
    });
  }

  // Nothing runs until the returned Completable is subscribed, and each subscription runs the
  // DELETE again inside a writable transaction. It completes normally even when no row matches.
  @Override
  @NonNull
  public io.reactivex.Completable deleteByGuid(@NonNull final String guid) {
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM video_results where guid = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A null guid binds SQL NULL, and guid = NULL is never true in SQL, so no row would be
        // deleted.
        if (guid == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, guid);
        }
        // A single step executes the DELETE; it yields no rows, so the step's return value is not
        // checked.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        // Closing in finally releases the prepared statement even when binding or stepping throws;
        // the exception still propagates after the close.
        _stmt.close();
      }
    });
  }

  // Removes every row of video_results when the Completable is subscribed; on an empty table it
  // completes with nothing changed.
  @Override
  @NonNull
  public io.reactivex.Completable deleteAll() {
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM video_results";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        // Returned only to satisfy the block's result type; it carries no data.
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    });
  }

  // Reads every row as one list, newest timestamp first, each time the Single is subscribed; it
  // does not emit again on later changes. An empty table gives an empty list, not an error. SQLite
  // sorts NULL below every other value, so rows with no timestamp come last in this descending
  // order.
  @Override
  @NonNull
  public Single<List<Result>> getAll() {
    final String _sql = "SELECT * from video_results ORDER BY timestamp DESC";
    // Runs read-only and outside a transaction, since the query only reads.
    return RxRoom.createSingle(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once, before the loop. A missing column throws
        // here rather than giving -1, because SELECT * on this table is expected to return all of
        // them.
        final int _columnIndexOfGuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "guid");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        final int _columnIndexOfShareable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shareable");
        final int _columnIndexOfProvider = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "provider");
        final int _columnIndexOfConnType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "connType");
        final int _columnIndexOfIsSpeedtestVpn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSpeedtestVpn");
        final int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
        final int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
        final int _columnIndexOfLoadTimeMs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loadTimeMs");
        final int _columnIndexOfMaxResolution = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxResolution");
        final int _columnIndexOfBufferingPct = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bufferingPct");
        final int _columnIndexOfInternalIp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "internalIp");
        final int _columnIndexOfExternalIp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalIp");
        final int _columnIndexOfSsid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ssid");
        final int _columnIndexOfTestQuality = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "testQuality");
        final int _columnIndexOfAppVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appVersion");
        final int _columnIndexOfAppVersionExtended = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appVersionExtended");
        final List<Result> _result = new ArrayList<Result>();
        // Each step moves to the next row and returns false after the last one, so a table with
        // zero rows leaves the list empty.
        while (_stmt.step()) {
          final Result _item;
          final String _tmpGuid;
          if (_stmt.isNull(_columnIndexOfGuid)) {
            _tmpGuid = null;
          } else {
            _tmpGuid = _stmt.getText(_columnIndexOfGuid);
          }
          final Long _tmpTimestamp;
          if (_stmt.isNull(_columnIndexOfTimestamp)) {
            _tmpTimestamp = null;
          } else {
            _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
          }
          final boolean _tmpShareable;
          final int _tmp;
          // shareable is read without a NULL check because the entity holds it as a primitive; any
          // nonzero stored value, such as 2, reads as true.
          _tmp = (int) (_stmt.getLong(_columnIndexOfShareable));
          _tmpShareable = _tmp != 0;
          final String _tmpProvider;
          if (_stmt.isNull(_columnIndexOfProvider)) {
            _tmpProvider = null;
          } else {
            _tmpProvider = _stmt.getText(_columnIndexOfProvider);
          }
          final Integer _tmpConnType;
          if (_stmt.isNull(_columnIndexOfConnType)) {
            _tmpConnType = null;
          } else {
            // SQLite returns integers as long, and they are narrowed to int here; a stored value
            // outside the int range would keep only its low 32 bits.
            _tmpConnType = (int) (_stmt.getLong(_columnIndexOfConnType));
          }
          final Boolean _tmpIsSpeedtestVpn;
          final Integer _tmp_1;
          // The NULL check comes first so an unknown VPN state stays null; only a present value
          // becomes a Boolean, with 0 read as false and any other number as true.
          if (_stmt.isNull(_columnIndexOfIsSpeedtestVpn)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsSpeedtestVpn));
          }
          if (_tmp_1 == null) {
            _tmpIsSpeedtestVpn = null;
          } else {
            _tmpIsSpeedtestVpn = _tmp_1 != 0;
          }
          final Double _tmpLatitude;
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude);
          }
          final Double _tmpLongitude;
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude);
          }
          final Integer _tmpLoadTimeMs;
          if (_stmt.isNull(_columnIndexOfLoadTimeMs)) {
            _tmpLoadTimeMs = null;
          } else {
            _tmpLoadTimeMs = (int) (_stmt.getLong(_columnIndexOfLoadTimeMs));
          }
          final String _tmpMaxResolution;
          if (_stmt.isNull(_columnIndexOfMaxResolution)) {
            _tmpMaxResolution = null;
          } else {
            _tmpMaxResolution = _stmt.getText(_columnIndexOfMaxResolution);
          }
          final Float _tmpBufferingPct;
          if (_stmt.isNull(_columnIndexOfBufferingPct)) {
            _tmpBufferingPct = null;
          } else {
            // The double read from SQLite is narrowed back to float, matching how bufferingPct was
            // widened on insert.
            _tmpBufferingPct = (float) (_stmt.getDouble(_columnIndexOfBufferingPct));
          }
          final String _tmpInternalIp;
          if (_stmt.isNull(_columnIndexOfInternalIp)) {
            _tmpInternalIp = null;
          } else {
            _tmpInternalIp = _stmt.getText(_columnIndexOfInternalIp);
          }
          final String _tmpExternalIp;
          if (_stmt.isNull(_columnIndexOfExternalIp)) {
            _tmpExternalIp = null;
          } else {
            _tmpExternalIp = _stmt.getText(_columnIndexOfExternalIp);
          }
          final String _tmpSsid;
          if (_stmt.isNull(_columnIndexOfSsid)) {
            _tmpSsid = null;
          } else {
            _tmpSsid = _stmt.getText(_columnIndexOfSsid);
          }
          final String _tmpTestQuality;
          if (_stmt.isNull(_columnIndexOfTestQuality)) {
            _tmpTestQuality = null;
          } else {
            _tmpTestQuality = _stmt.getText(_columnIndexOfTestQuality);
          }
          final String _tmpAppVersion;
          if (_stmt.isNull(_columnIndexOfAppVersion)) {
            _tmpAppVersion = null;
          } else {
            _tmpAppVersion = _stmt.getText(_columnIndexOfAppVersion);
          }
          final String _tmpAppVersionExtended;
          if (_stmt.isNull(_columnIndexOfAppVersionExtended)) {
            _tmpAppVersionExtended = null;
          } else {
            _tmpAppVersionExtended = _stmt.getText(_columnIndexOfAppVersionExtended);
          }
          // Arguments follow the constructor's parameter order; several parameters share the type
          // String, so reordering Result's constructor would swap values without a compile error.
          _item = new Result(_tmpGuid,_tmpTimestamp,_tmpShareable,_tmpProvider,_tmpConnType,_tmpIsSpeedtestVpn,_tmpLatitude,_tmpLongitude,_tmpLoadTimeMs,_tmpMaxResolution,_tmpBufferingPct,_tmpInternalIp,_tmpExternalIp,_tmpSsid,_tmpTestQuality,_tmpAppVersion,_tmpAppVersionExtended);
          _result.add(_item);
        }
        // A new list is built on each subscription.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Runs a query built by the caller and returns an Observable that emits the full result list on
  // subscribe, then again whenever video_results changes through this database. Rows are mapped
  // leniently, so the query may select only some of the columns.
  @Override
  @NonNull
  public Observable<List<Result>> findAll(@NonNull final SupportSQLiteQuery query) {
    // The SQL text is taken once, outside the lambda, so each re-run of the Observable prepares
    // the same text and binds through the same binding function.
    final RoomRawQuery _argQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = _argQuery.getSql();
    // Only changes to the tables named here trigger a new emission, so a query that also reads
    // other tables is not re-run when only those tables change.
    return RxRoom.createObservable(__db, false, new String[]{"video_results"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Binds the caller's arguments before the first step; SQLite treats any unbound
        // placeholder as NULL.
        _argQuery.getBindingFunction().invoke(_stmt);
        final List<Result> _result = new ArrayList<Result>();
        while (_stmt.step()) {
          final Result _item;
          // This converter accepts missing columns, unlike the name lookup in getAll that throws,
          // because the column list of a raw query is not known in advance.
          _item = __entityStatementConverter_comDranenorSpeedtestengineVideostoreResult(_stmt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Forwards to the body held in ResultDao.DefaultImpls and passes in this DAO; value and flag are
  // passed through unchanged.
  @Override
  @NonNull
  public Observable<List<Result>> findAll(final String value, final boolean flag) {
    return ResultDao.DefaultImpls.findAll(this, value, flag);
  }

  // Emits the shareable flag of the row with the given guid. If no row matches, or the column is
  // NULL, the block returns null; an RxJava Single cannot deliver null, so the subscriber gets an
  // error instead of a value.
  @Override
  @NonNull
  public Single<Boolean> isSharable(@NonNull final String guid) {
    final String _sql = "SELECT shareable from video_results where guid = ?";
    return RxRoom.createSingle(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (guid == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, guid);
        }
        final Boolean _result;
        // Only the first row is read; if guids repeat, the other rows are ignored.
        if (_stmt.step()) {
          final Integer _tmp;
          // Unlike the readers that load a full row, this one checks for NULL, so a NULL shareable
          // becomes null rather than false.
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(0));
          }
          if (_tmp == null) {
            _result = null;
          } else {
            _result = _tmp != 0;
          }
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Marks the row as shareable by setting the column to 1, synchronously on the calling thread
  // inside a writable transaction. Running it on a row that is already shareable, or on a guid
  // that has no row, changes nothing and raises no error.
  @Override
  public void setSharable(@NonNull final String guid) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE video_results set shareable = 1 where guid = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (guid == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, guid);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Loads one full Result by guid. When no row matches, the block returns null, which an RxJava
  // Single cannot emit, so the subscriber receives an error; callers that treat absence as normal
  // must handle that error.
  @Override
  @NonNull
  public Single<Result> findByGuid(@NonNull final String guid) {
    final String _sql = "SELECT * from video_results where guid = ?";
    return RxRoom.createSingle(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (guid == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, guid);
        }
        // Column positions depend only on SELECT *, not on the bound guid, so looking them up
        // after binding gives the same result.
        final int _columnIndexOfGuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "guid");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        final int _columnIndexOfShareable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shareable");
        final int _columnIndexOfProvider = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "provider");
        final int _columnIndexOfConnType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "connType");
        final int _columnIndexOfIsSpeedtestVpn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSpeedtestVpn");
        final int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
        final int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
        final int _columnIndexOfLoadTimeMs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loadTimeMs");
        final int _columnIndexOfMaxResolution = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxResolution");
        final int _columnIndexOfBufferingPct = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bufferingPct");
        final int _columnIndexOfInternalIp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "internalIp");
        final int _columnIndexOfExternalIp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalIp");
        final int _columnIndexOfSsid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ssid");
        final int _columnIndexOfTestQuality = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "testQuality");
        final int _columnIndexOfAppVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appVersion");
        final int _columnIndexOfAppVersionExtended = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appVersionExtended");
        final Result _result;
        // A single step reads at most the first matching row.
        if (_stmt.step()) {
          final String _tmpGuid;
          if (_stmt.isNull(_columnIndexOfGuid)) {
            _tmpGuid = null;
          } else {
            _tmpGuid = _stmt.getText(_columnIndexOfGuid);
          }
          final Long _tmpTimestamp;
          if (_stmt.isNull(_columnIndexOfTimestamp)) {
            _tmpTimestamp = null;
          } else {
            _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
          }
          final boolean _tmpShareable;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfShareable));
          _tmpShareable = _tmp != 0;
          final String _tmpProvider;
          if (_stmt.isNull(_columnIndexOfProvider)) {
            _tmpProvider = null;
          } else {
            _tmpProvider = _stmt.getText(_columnIndexOfProvider);
          }
          final Integer _tmpConnType;
          if (_stmt.isNull(_columnIndexOfConnType)) {
            _tmpConnType = null;
          } else {
            _tmpConnType = (int) (_stmt.getLong(_columnIndexOfConnType));
          }
          final Boolean _tmpIsSpeedtestVpn;
          final Integer _tmp_1;
          if (_stmt.isNull(_columnIndexOfIsSpeedtestVpn)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsSpeedtestVpn));
          }
          if (_tmp_1 == null) {
            _tmpIsSpeedtestVpn = null;
          } else {
            _tmpIsSpeedtestVpn = _tmp_1 != 0;
          }
          final Double _tmpLatitude;
          if (_stmt.isNull(_columnIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude);
          }
          final Double _tmpLongitude;
          if (_stmt.isNull(_columnIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude);
          }
          final Integer _tmpLoadTimeMs;
          if (_stmt.isNull(_columnIndexOfLoadTimeMs)) {
            _tmpLoadTimeMs = null;
          } else {
            _tmpLoadTimeMs = (int) (_stmt.getLong(_columnIndexOfLoadTimeMs));
          }
          final String _tmpMaxResolution;
          if (_stmt.isNull(_columnIndexOfMaxResolution)) {
            _tmpMaxResolution = null;
          } else {
            _tmpMaxResolution = _stmt.getText(_columnIndexOfMaxResolution);
          }
          final Float _tmpBufferingPct;
          if (_stmt.isNull(_columnIndexOfBufferingPct)) {
            _tmpBufferingPct = null;
          } else {
            _tmpBufferingPct = (float) (_stmt.getDouble(_columnIndexOfBufferingPct));
          }
          final String _tmpInternalIp;
          if (_stmt.isNull(_columnIndexOfInternalIp)) {
            _tmpInternalIp = null;
          } else {
            _tmpInternalIp = _stmt.getText(_columnIndexOfInternalIp);
          }
          final String _tmpExternalIp;
          if (_stmt.isNull(_columnIndexOfExternalIp)) {
            _tmpExternalIp = null;
          } else {
            _tmpExternalIp = _stmt.getText(_columnIndexOfExternalIp);
          }
          final String _tmpSsid;
          if (_stmt.isNull(_columnIndexOfSsid)) {
            _tmpSsid = null;
          } else {
            _tmpSsid = _stmt.getText(_columnIndexOfSsid);
          }
          final String _tmpTestQuality;
          if (_stmt.isNull(_columnIndexOfTestQuality)) {
            _tmpTestQuality = null;
          } else {
            _tmpTestQuality = _stmt.getText(_columnIndexOfTestQuality);
          }
          final String _tmpAppVersion;
          if (_stmt.isNull(_columnIndexOfAppVersion)) {
            _tmpAppVersion = null;
          } else {
            _tmpAppVersion = _stmt.getText(_columnIndexOfAppVersion);
          }
          final String _tmpAppVersionExtended;
          if (_stmt.isNull(_columnIndexOfAppVersionExtended)) {
            _tmpAppVersionExtended = null;
          } else {
            _tmpAppVersionExtended = _stmt.getText(_columnIndexOfAppVersionExtended);
          }
          _result = new Result(_tmpGuid,_tmpTimestamp,_tmpShareable,_tmpProvider,_tmpConnType,_tmpIsSpeedtestVpn,_tmpLatitude,_tmpLongitude,_tmpLoadTimeMs,_tmpMaxResolution,_tmpBufferingPct,_tmpInternalIp,_tmpExternalIp,_tmpSsid,_tmpTestQuality,_tmpAppVersion,_tmpAppVersionExtended);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns an empty list because every Result property is read and bound in this class through
  // the built-in text, long and double calls, so no type converter is needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Builds one Result from the statement's current row, matching columns by name, and must only be
  // called after step has returned true. A column missing from the result set gives index -1 and
  // leaves that property null (false for shareable) instead of throwing. Column positions are
  // looked up again for every row.
  @SuppressWarnings("FastDoubleFunction")
  private Result __entityStatementConverter_comDranenorSpeedtestengineVideostoreResult(
      @NonNull final SQLiteStatement statement) {
    final int _columnIndexOfGuid = SQLiteStatementUtil.getColumnIndex(statement, "guid");
    final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndex(statement, "timestamp");
    final int _columnIndexOfShareable = SQLiteStatementUtil.getColumnIndex(statement, "shareable");
    final int _columnIndexOfProvider = SQLiteStatementUtil.getColumnIndex(statement, "provider");
    final int _columnIndexOfConnType = SQLiteStatementUtil.getColumnIndex(statement, "connType");
    final int _columnIndexOfIsSpeedtestVpn = SQLiteStatementUtil.getColumnIndex(statement, "isSpeedtestVpn");
    final int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndex(statement, "latitude");
    final int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndex(statement, "longitude");
    final int _columnIndexOfLoadTimeMs = SQLiteStatementUtil.getColumnIndex(statement, "loadTimeMs");
    final int _columnIndexOfMaxResolution = SQLiteStatementUtil.getColumnIndex(statement, "maxResolution");
    final int _columnIndexOfBufferingPct = SQLiteStatementUtil.getColumnIndex(statement, "bufferingPct");
    final int _columnIndexOfInternalIp = SQLiteStatementUtil.getColumnIndex(statement, "internalIp");
    final int _columnIndexOfExternalIp = SQLiteStatementUtil.getColumnIndex(statement, "externalIp");
    final int _columnIndexOfSsid = SQLiteStatementUtil.getColumnIndex(statement, "ssid");
    final int _columnIndexOfTestQuality = SQLiteStatementUtil.getColumnIndex(statement, "testQuality");
    final int _columnIndexOfAppVersion = SQLiteStatementUtil.getColumnIndex(statement, "appVersion");
    final int _columnIndexOfAppVersionExtended = SQLiteStatementUtil.getColumnIndex(statement, "appVersionExtended");
    final com.dranenor.speedtestengine.videostore.Result _result;
    final String _tmpGuid;
    // An index of -1 means the query did not select this column; it is checked before isNull
    // because -1 is not a valid column position to read.
    if (_columnIndexOfGuid == -1) {
      _tmpGuid = null;
    } else {
      if (statement.isNull(_columnIndexOfGuid)) {
        _tmpGuid = null;
      } else {
        _tmpGuid = statement.getText(_columnIndexOfGuid);
      }
    }
    final Long _tmpTimestamp;
    if (_columnIndexOfTimestamp == -1) {
      _tmpTimestamp = null;
    } else {
      if (statement.isNull(_columnIndexOfTimestamp)) {
        _tmpTimestamp = null;
      } else {
        _tmpTimestamp = statement.getLong(_columnIndexOfTimestamp);
      }
    }
    final boolean _tmpShareable;
    if (_columnIndexOfShareable == -1) {
      // A missing shareable column falls back to false because the property cannot hold null; when
      // the column is present, 0 reads as false and 1 as true.
      _tmpShareable = false;
    } else {
      final int _tmp;
      _tmp = (int) (statement.getLong(_columnIndexOfShareable));
      _tmpShareable = _tmp != 0;
    }
    final String _tmpProvider;
    if (_columnIndexOfProvider == -1) {
      _tmpProvider = null;
    } else {
      if (statement.isNull(_columnIndexOfProvider)) {
        _tmpProvider = null;
      } else {
        _tmpProvider = statement.getText(_columnIndexOfProvider);
      }
    }
    final Integer _tmpConnType;
    if (_columnIndexOfConnType == -1) {
      _tmpConnType = null;
    } else {
      if (statement.isNull(_columnIndexOfConnType)) {
        _tmpConnType = null;
      } else {
        _tmpConnType = (int) (statement.getLong(_columnIndexOfConnType));
      }
    }
    final Boolean _tmpIsSpeedtestVpn;
    final Integer _tmp_1;
    if (_columnIndexOfIsSpeedtestVpn == -1) {
      _tmp_1 = null;
    } else {
      if (statement.isNull(_columnIndexOfIsSpeedtestVpn)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = (int) (statement.getLong(_columnIndexOfIsSpeedtestVpn));
      }
    }
    // A missing column and a NULL value both end up here as null, so the caller cannot tell them
    // apart.
    if (_tmp_1 == null) {
      _tmpIsSpeedtestVpn = null;
    } else {
      _tmpIsSpeedtestVpn = _tmp_1 != 0;
    }
    final Double _tmpLatitude;
    if (_columnIndexOfLatitude == -1) {
      _tmpLatitude = null;
    } else {
      if (statement.isNull(_columnIndexOfLatitude)) {
        _tmpLatitude = null;
      } else {
        _tmpLatitude = statement.getDouble(_columnIndexOfLatitude);
      }
    }
    final Double _tmpLongitude;
    if (_columnIndexOfLongitude == -1) {
      _tmpLongitude = null;
    } else {
      if (statement.isNull(_columnIndexOfLongitude)) {
        _tmpLongitude = null;
      } else {
        _tmpLongitude = statement.getDouble(_columnIndexOfLongitude);
      }
    }
    final Integer _tmpLoadTimeMs;
    if (_columnIndexOfLoadTimeMs == -1) {
      _tmpLoadTimeMs = null;
    } else {
      if (statement.isNull(_columnIndexOfLoadTimeMs)) {
        _tmpLoadTimeMs = null;
      } else {
        _tmpLoadTimeMs = (int) (statement.getLong(_columnIndexOfLoadTimeMs));
      }
    }
    final String _tmpMaxResolution;
    if (_columnIndexOfMaxResolution == -1) {
      _tmpMaxResolution = null;
    } else {
      if (statement.isNull(_columnIndexOfMaxResolution)) {
        _tmpMaxResolution = null;
      } else {
        _tmpMaxResolution = statement.getText(_columnIndexOfMaxResolution);
      }
    }
    final Float _tmpBufferingPct;
    if (_columnIndexOfBufferingPct == -1) {
      _tmpBufferingPct = null;
    } else {
      if (statement.isNull(_columnIndexOfBufferingPct)) {
        _tmpBufferingPct = null;
      } else {
        _tmpBufferingPct = (float) (statement.getDouble(_columnIndexOfBufferingPct));
      }
    }
    final String _tmpInternalIp;
    if (_columnIndexOfInternalIp == -1) {
      _tmpInternalIp = null;
    } else {
      if (statement.isNull(_columnIndexOfInternalIp)) {
        _tmpInternalIp = null;
      } else {
        _tmpInternalIp = statement.getText(_columnIndexOfInternalIp);
      }
    }
    final String _tmpExternalIp;
    if (_columnIndexOfExternalIp == -1) {
      _tmpExternalIp = null;
    } else {
      if (statement.isNull(_columnIndexOfExternalIp)) {
        _tmpExternalIp = null;
      } else {
        _tmpExternalIp = statement.getText(_columnIndexOfExternalIp);
      }
    }
    final String _tmpSsid;
    if (_columnIndexOfSsid == -1) {
      _tmpSsid = null;
    } else {
      if (statement.isNull(_columnIndexOfSsid)) {
        _tmpSsid = null;
      } else {
        _tmpSsid = statement.getText(_columnIndexOfSsid);
      }
    }
    final String _tmpTestQuality;
    if (_columnIndexOfTestQuality == -1) {
      _tmpTestQuality = null;
    } else {
      if (statement.isNull(_columnIndexOfTestQuality)) {
        _tmpTestQuality = null;
      } else {
        _tmpTestQuality = statement.getText(_columnIndexOfTestQuality);
      }
    }
    final String _tmpAppVersion;
    if (_columnIndexOfAppVersion == -1) {
      _tmpAppVersion = null;
    } else {
      if (statement.isNull(_columnIndexOfAppVersion)) {
        _tmpAppVersion = null;
      } else {
        _tmpAppVersion = statement.getText(_columnIndexOfAppVersion);
      }
    }
    final String _tmpAppVersionExtended;
    if (_columnIndexOfAppVersionExtended == -1) {
      _tmpAppVersionExtended = null;
    } else {
      if (statement.isNull(_columnIndexOfAppVersionExtended)) {
        _tmpAppVersionExtended = null;
      } else {
        _tmpAppVersionExtended = statement.getText(_columnIndexOfAppVersionExtended);
      }
    }
    // Uses the same argument order as the constructor calls in getAll and findByGuid; all three
    // must change together if Result's constructor changes.
    _result = new com.dranenor.speedtestengine.videostore.Result(_tmpGuid,_tmpTimestamp,_tmpShareable,_tmpProvider,_tmpConnType,_tmpIsSpeedtestVpn,_tmpLatitude,_tmpLongitude,_tmpLoadTimeMs,_tmpMaxResolution,_tmpBufferingPct,_tmpInternalIp,_tmpExternalIp,_tmpSsid,_tmpTestQuality,_tmpAppVersion,_tmpAppVersionExtended);
    return _result;
  }
}
