/*
 * Stores and reads video test results in the SQLite table video_results through Room. Each read or
 * write borrows a connection that RxRoom or DBUtil opens from the shared database, prepares one
 * statement, binds the guid if there is one, and closes the statement before returning. Reads
 * return an RxJava Single or Observable and deletes return a Completable; all of these do their
 * work only when subscribed. insert and setShareable run at once, blocking the calling thread.
 * Observed queries run again whenever Room reports a change to video_results, so writes through
 * this class send fresh lists to subscribers.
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
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * Room DAO for the video_results table. Every reader maps all 17 columns by name into the
 * Result constructor, whose argument order must match the insert column order. Nullable
 * columns map NULL to a Java null. Writes run inside a transaction.
 */
public final class VideoResultDaoImpl implements VideoResultDao {
  /**
   * The database every method here hands to RxRoom or DBUtil, which then supply the connection and
   * any transaction.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by each insert; it prepares the INSERT OR IGNORE
   * statement and fills its 17 parameters through bind.
   */
  private final EntityInsertAdapter<Result> __insertAdapterOfVideoResult;

  /**
   * Keeps the database and builds the insert adapter; nothing touches SQLite until a method is
   * called.
   */
  public VideoResultDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // bind uses 1-based parameter indexes that must stay in step with the column list in
    // createQuery. Index 1 is guid and 17 is appVersionExtended, so reordering one side without
    // the other writes values into the wrong columns.
    this.__insertAdapterOfVideoResult = new EntityInsertAdapter<Result>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Result entity) {
        // Each nullable field is checked first and bound as NULL. For boxed numbers such as
        // timestamp, the check also avoids unboxing a null into bindLong or bindDouble, which
        // would throw NullPointerException.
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
        // shareable is a primitive boolean, so it is never NULL; it is stored as 1 for true and 0
        // for false.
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
        // isSpeedtestVpn keeps three states. null binds NULL, TRUE binds 1 and FALSE binds 0, so
        // readers can tell an unset value from false.
        final Integer _tmp_1;
        final Boolean _tmp_2 = entity.isSpeedtestVpn();
        if (_tmp_2 == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = (_tmp_2 ? 1 : 0);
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
        if (entity.getBufferingPct() == null) {
          statement.bindNull(11);
        } else {
          // The Float is widened to double for binding. The readers narrow it back with a float
          // cast, so a value such as 12.5f returns unchanged.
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

      @Override
      protected String createQuery() {
        // OR IGNORE means a row that breaks one of the table's constraints is skipped without an
        // error. insert therefore gives no sign of whether a row was actually added.
        return "INSERT OR IGNORE INTO `video_results` (`guid`,`timestamp`,`shareable`,`provider`,`connType`,`isSpeedtestVpn`,`latitude`,`longitude`,`loadTimeMs`,`maxResolution`,`bufferingPct`,`internalIp`,`externalIp`,`ssid`,`testQuality`,`appVersion`,`appVersionExtended`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
  }

  // The results with this guid and shareable flag, re-read whenever video_results changes.
  @Override
  public Observable<List<Result>> observeAll(final String guid, final boolean shareable) {
    // The flag is passed as 1 or 0 to match how bind stores it, and a null guid matches no row
    // because guid = NULL is never true. Because the query goes through observeQuery, rows are
    // mapped by readRow.
    return observeQuery(new SimpleSQLiteQuery(
        "SELECT * from video_results WHERE guid = ? AND shareable = ?",
        new Object[] {guid, shareable ? 1 : 0}));
  }

  @Override
  @SuppressWarnings({"unchecked", "deprecation"})
  public Single<List<Result>> getAll() {
    // Newest first. SQLite orders NULL below every value, so rows with a null timestamp come last
    // in this DESC order.
    final String _sql = "SELECT * from video_results ORDER BY timestamp DESC";
    // The flags true and false mean read-only and not in a transaction. The lambda runs each time
    // the Single is subscribed, not when getAll is called.
    return RxRoom.createSingle(__db, true, false, (_connection) -> {
      // The statement is closed in the finally block, so a failure partway through mapping still
      // releases it.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Indexes are looked up once, before the loop. The OrThrow variant fails at once if SELECT
        // * stops yielding one of the 17 names, for example after a column is renamed.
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
        // An empty table gives an empty list, never null.
        final List<Result> _result = new ArrayList<Result>();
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
          // shareable is read with no NULL check. SQLite returns 0 for NULL, which maps to false,
          // and any nonzero value maps to true; a stored 2, for example, reads as true.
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
            // The long is narrowed to int. A stored value outside the int range wraps, so
            // 2147483648 reads back as -2147483648.
            _tmpConnType = (int) (_stmt.getLong(_columnIndexOfConnType));
          }
          final Boolean _tmpIsSpeedtestVpn;
          final Integer _tmp_1;
          // NULL becomes null, 0 becomes false and any other integer becomes true, which mirrors
          // the three-state bind.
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
            // The value is read as a double and narrowed to fit the Float field.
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
          // The arguments are positional and must follow the Result constructor's order, which is
          // the same as the INSERT column order.
          _item = new Result(_tmpGuid,_tmpTimestamp,_tmpShareable,_tmpProvider,_tmpConnType,_tmpIsSpeedtestVpn,_tmpLatitude,_tmpLongitude,_tmpLoadTimeMs,_tmpMaxResolution,_tmpBufferingPct,_tmpInternalIp,_tmpExternalIp,_tmpSsid,_tmpTestQuality,_tmpAppVersion,_tmpAppVersionExtended);
          _result.add(_item);
        }
        // Each run builds a new ArrayList, which the subscriber receives.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  @SuppressWarnings({"unchecked", "deprecation"})
  public Single<Result> getByGuid(final String guid) {
    // There is no ORDER BY and no LIMIT. If several rows share a guid, only the first row SQLite
    // returns is mapped.
    final String _sql = "SELECT * from video_results where guid = ?";
    return RxRoom.createSingle(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // SQLite parameters are numbered from 1.
        int _argIndex = 1;
        // A null guid binds NULL. Because guid = NULL is never true in SQL, no row matches and the
        // result is null.
        if (guid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, guid);
        }
        // Column names are known once the statement is prepared, so the lookup can run before the
        // first step.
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
        // step() is called at most once, so at most one row is read.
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
          // Built only when step() found a row.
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

  @Override
  @SuppressWarnings({"unchecked", "deprecation"})
  public void insert(final Result videoResult) {
    // Rejects null before any connection is taken.
    if (videoResult == null) throw new NullPointerException();
    // The flags false and true mean a writable connection inside a transaction. performBlocking
    // returns only after the insert has finished on the caller's thread.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // A conflict that OR IGNORE skips leaves the table unchanged and raises nothing here.
      __insertAdapterOfVideoResult.insert(_connection, videoResult);
      return null;
    });
  }

  @Override
  public Completable deleteByGuid(final String guid) {
    // Runs when the Completable is subscribed, as a write inside a transaction. It completes the
    // same way whether zero or many rows were removed.
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      // The SQL is prepared inside the lambda, so each subscription prepares and closes its own
      // statement.
      final String _sql = "DELETE FROM video_results where guid = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null guid deletes nothing, since guid = NULL matches no row.
        if (guid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, guid);
        }
        // A single step runs the DELETE to completion. Unit is returned only because the lambda's
        // type requires a value.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Completable deleteAll() {
    // With no WHERE clause, every row is removed. Observers of video_results then re-run their
    // queries and see empty lists.
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM video_results";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  @SuppressWarnings({"unchecked", "deprecation"})
  public void setShareable(final String guid) {
    // A blocking write inside a transaction, like insert. It only ever sets the flag to 1, and an
    // unknown or null guid updates no rows without raising an error.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE video_results set shareable = 1 where guid = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (guid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, guid);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      // The block has no result of its own, so null is returned and performBlocking's value is not
      // used.
      return null;
    });
  }

  @Override
  @SuppressWarnings({"unchecked", "deprecation"})
  public Single<Boolean> isShareable(final String guid) {
    // Only one column is selected, so it is read by position 0 rather than by name.
    final String _sql = "SELECT shareable from video_results where guid = ?";
    return RxRoom.createSingle(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (guid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, guid);
        }
        final Boolean _result;
        // For a matching row, any nonzero value gives TRUE and 0 gives FALSE. A NULL in the column
        // maps to null.
        if (_stmt.step()) {
          final Integer _tmp;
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
          // A missing row also yields null, the same value as a NULL column, so the result alone
          // cannot tell the two cases apart.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  @SuppressWarnings({"unchecked", "deprecation"})
  public Observable<List<Result>> observeQuery(final SupportSQLiteQuery query) {
    // copyFrom captures the SQL and its arguments once. Every later emission re-runs that same SQL
    // with the same bindings.
    final RoomRawQuery _rawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    // The SQL string is taken out here so queryList can prepare it again on each re-run.
    final String _sql = _rawQuery.getSql();
    // The false flag means the query does not run in a transaction. Only video_results is watched,
    // so a query that also reads other tables is not re-run when only those tables change.
    return RxRoom.createObservable(__db, 
        false, new String[] {"video_results"},
        (_connection) -> queryList(_sql, _rawQuery, _connection));
  }

  /**
   * Prepares the SQL on the given connection, binds the captured arguments, and maps each row with
   * readRow. A query with no rows gives an empty list.
   */
  private List<Result> queryList(final String _sql, final RoomRawQuery _argsHolder,
      final SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // Each run prepares a fresh statement, so the arguments must be bound again before the first
      // step.
      _argsHolder.getBindingFunction().invoke(_stmt);
      final List<Result> _result = new ArrayList<Result>();
      while (_stmt.step()) {
        // readRow looks up columns by name for each row, so it accepts any column order the query
        // returns.
        _result.add(readRow(_stmt));
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  // Raw queries may omit columns; missing ones are read as null (or false for shareable).
  private Result readRow(final SQLiteStatement _stmt) {
    // For example, SELECT guid, timestamp FROM video_results gives -1 for the other 15 names, and
    // those fields fall back to their defaults.
    final int _columnIndexOfGuid = SQLiteStatementUtil.getColumnIndex(_stmt, "guid");
    final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndex(_stmt, "timestamp");
    final int _columnIndexOfShareable = SQLiteStatementUtil.getColumnIndex(_stmt, "shareable");
    final int _columnIndexOfProvider = SQLiteStatementUtil.getColumnIndex(_stmt, "provider");
    final int _columnIndexOfConnType = SQLiteStatementUtil.getColumnIndex(_stmt, "connType");
    final int _columnIndexOfIsSpeedtestVpn = SQLiteStatementUtil.getColumnIndex(_stmt, "isSpeedtestVpn");
    final int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndex(_stmt, "latitude");
    final int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndex(_stmt, "longitude");
    final int _columnIndexOfLoadTimeMs = SQLiteStatementUtil.getColumnIndex(_stmt, "loadTimeMs");
    final int _columnIndexOfMaxResolution = SQLiteStatementUtil.getColumnIndex(_stmt, "maxResolution");
    final int _columnIndexOfBufferingPct = SQLiteStatementUtil.getColumnIndex(_stmt, "bufferingPct");
    final int _columnIndexOfInternalIp = SQLiteStatementUtil.getColumnIndex(_stmt, "internalIp");
    final int _columnIndexOfExternalIp = SQLiteStatementUtil.getColumnIndex(_stmt, "externalIp");
    final int _columnIndexOfSsid = SQLiteStatementUtil.getColumnIndex(_stmt, "ssid");
    final int _columnIndexOfTestQuality = SQLiteStatementUtil.getColumnIndex(_stmt, "testQuality");
    final int _columnIndexOfAppVersion = SQLiteStatementUtil.getColumnIndex(_stmt, "appVersion");
    final int _columnIndexOfAppVersionExtended = SQLiteStatementUtil.getColumnIndex(_stmt, "appVersionExtended");
    final Result _result;
    final String _tmpGuid;
    if (_columnIndexOfGuid != -1) {
      if (_stmt.isNull(_columnIndexOfGuid)) {
        _tmpGuid = null;
      } else {
        _tmpGuid = _stmt.getText(_columnIndexOfGuid);
      }
    } else {
      _tmpGuid = null;
    }
    final Long _tmpTimestamp;
    if (_columnIndexOfTimestamp != -1) {
      if (_stmt.isNull(_columnIndexOfTimestamp)) {
        _tmpTimestamp = null;
      } else {
        _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
      }
    } else {
      _tmpTimestamp = null;
    }
    final boolean _tmpShareable;
    // A present shareable column that holds NULL reads as 0 and so as false, which is the same
    // result as an absent column.
    if (_columnIndexOfShareable != -1) {
      final int _tmp;
      _tmp = (int) (_stmt.getLong(_columnIndexOfShareable));
      _tmpShareable = _tmp != 0;
    } else {
      _tmpShareable = false;
    }
    final String _tmpProvider;
    if (_columnIndexOfProvider != -1) {
      if (_stmt.isNull(_columnIndexOfProvider)) {
        _tmpProvider = null;
      } else {
        _tmpProvider = _stmt.getText(_columnIndexOfProvider);
      }
    } else {
      _tmpProvider = null;
    }
    final Integer _tmpConnType;
    if (_columnIndexOfConnType != -1) {
      if (_stmt.isNull(_columnIndexOfConnType)) {
        _tmpConnType = null;
      } else {
        _tmpConnType = (int) (_stmt.getLong(_columnIndexOfConnType));
      }
    } else {
      _tmpConnType = null;
    }
    final Boolean _tmpIsSpeedtestVpn;
    if (_columnIndexOfIsSpeedtestVpn != -1) {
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
    } else {
      _tmpIsSpeedtestVpn = null;
    }
    final Double _tmpLatitude;
    if (_columnIndexOfLatitude != -1) {
      if (_stmt.isNull(_columnIndexOfLatitude)) {
        _tmpLatitude = null;
      } else {
        _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude);
      }
    } else {
      _tmpLatitude = null;
    }
    final Double _tmpLongitude;
    if (_columnIndexOfLongitude != -1) {
      if (_stmt.isNull(_columnIndexOfLongitude)) {
        _tmpLongitude = null;
      } else {
        _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude);
      }
    } else {
      _tmpLongitude = null;
    }
    final Integer _tmpLoadTimeMs;
    if (_columnIndexOfLoadTimeMs != -1) {
      if (_stmt.isNull(_columnIndexOfLoadTimeMs)) {
        _tmpLoadTimeMs = null;
      } else {
        _tmpLoadTimeMs = (int) (_stmt.getLong(_columnIndexOfLoadTimeMs));
      }
    } else {
      _tmpLoadTimeMs = null;
    }
    final String _tmpMaxResolution;
    if (_columnIndexOfMaxResolution != -1) {
      if (_stmt.isNull(_columnIndexOfMaxResolution)) {
        _tmpMaxResolution = null;
      } else {
        _tmpMaxResolution = _stmt.getText(_columnIndexOfMaxResolution);
      }
    } else {
      _tmpMaxResolution = null;
    }
    final Float _tmpBufferingPct;
    if (_columnIndexOfBufferingPct != -1) {
      if (_stmt.isNull(_columnIndexOfBufferingPct)) {
        _tmpBufferingPct = null;
      } else {
        _tmpBufferingPct = (float) (_stmt.getDouble(_columnIndexOfBufferingPct));
      }
    } else {
      _tmpBufferingPct = null;
    }
    final String _tmpInternalIp;
    if (_columnIndexOfInternalIp != -1) {
      if (_stmt.isNull(_columnIndexOfInternalIp)) {
        _tmpInternalIp = null;
      } else {
        _tmpInternalIp = _stmt.getText(_columnIndexOfInternalIp);
      }
    } else {
      _tmpInternalIp = null;
    }
    final String _tmpExternalIp;
    if (_columnIndexOfExternalIp != -1) {
      if (_stmt.isNull(_columnIndexOfExternalIp)) {
        _tmpExternalIp = null;
      } else {
        _tmpExternalIp = _stmt.getText(_columnIndexOfExternalIp);
      }
    } else {
      _tmpExternalIp = null;
    }
    final String _tmpSsid;
    if (_columnIndexOfSsid != -1) {
      if (_stmt.isNull(_columnIndexOfSsid)) {
        _tmpSsid = null;
      } else {
        _tmpSsid = _stmt.getText(_columnIndexOfSsid);
      }
    } else {
      _tmpSsid = null;
    }
    final String _tmpTestQuality;
    if (_columnIndexOfTestQuality != -1) {
      if (_stmt.isNull(_columnIndexOfTestQuality)) {
        _tmpTestQuality = null;
      } else {
        _tmpTestQuality = _stmt.getText(_columnIndexOfTestQuality);
      }
    } else {
      _tmpTestQuality = null;
    }
    final String _tmpAppVersion;
    if (_columnIndexOfAppVersion != -1) {
      if (_stmt.isNull(_columnIndexOfAppVersion)) {
        _tmpAppVersion = null;
      } else {
        _tmpAppVersion = _stmt.getText(_columnIndexOfAppVersion);
      }
    } else {
      _tmpAppVersion = null;
    }
    final String _tmpAppVersionExtended;
    if (_columnIndexOfAppVersionExtended != -1) {
      if (_stmt.isNull(_columnIndexOfAppVersionExtended)) {
        _tmpAppVersionExtended = null;
      } else {
        _tmpAppVersionExtended = _stmt.getText(_columnIndexOfAppVersionExtended);
      }
    } else {
      _tmpAppVersionExtended = null;
    }
    // This is the same positional constructor call as in getAll and getByGuid. A change to
    // Result's parameters must be made in all three places.
    _result = new Result(_tmpGuid,_tmpTimestamp,_tmpShareable,_tmpProvider,_tmpConnType,_tmpIsSpeedtestVpn,_tmpLatitude,_tmpLongitude,_tmpLoadTimeMs,_tmpMaxResolution,_tmpBufferingPct,_tmpInternalIp,_tmpExternalIp,_tmpSsid,_tmpTestQuality,_tmpAppVersion,_tmpAppVersionExtended);
    return _result;
  }

  /**
   * Returns the shared immutable empty list from Collections. Adding to it throws
   * UnsupportedOperationException.
   */
  @NonNull
  public static List<Class<?>> emptyList() {
    return Collections.emptyList();
  }
}
