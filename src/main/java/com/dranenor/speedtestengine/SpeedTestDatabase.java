/*
 * Keeps speed-test results and their per-sample readings in a local SQLite database and serves
 * them back as cursors, alongside an in-memory list of test servers. A process-wide singleton
 * holds the open helper and that list. initialize must run before any query or write, because
 * every database method goes through the helper it sets. The nested table classes hold the column
 * names and SQL. DatabaseHelper builds a fresh schema or upgrades an old one through a chain of
 * steps keyed on the stored version. Saves and deletes notify one weakly held listener after they
 * finish.
 */
package com.dranenor.speedtestengine;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.dranenor.framework.ConfigurationListener;
import com.dranenor.framework.Stable;
import com.dranenor.speedtestengine.reporting.dao.ReportingDao;
import com.dranenor.tools.logging.Logger;
import com.dranenor.utils.Closeables;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Static facade over one private instance; every public method is static and reaches the helper
 * and the server list through INSTANCE.
 */
public class SpeedTestDatabase {

    /**
     * Column names and SQL for the results table; its rows get a declared key only when
     * REBUILD_TABLE_STATEMENTS makes _id an INTEGER PRIMARY KEY, which the readings foreign key
     * points at.
     */
    public static class ResultsTable {
        /**
         * Used by onUpgrade to discard databases older than version 9 before building them again.
         */
        protected static final String DROP_TABLE_SQL = "drop table if exists results";

        public static final String TABLE_NAME = "results";
        /**
         * Declared as the primary key only by the rebuild statements; in query output the name _id
         * is instead given to the resultid column as an alias.
         */
        public static final String ID_COLUMN = "_id";
        public static final String RESULT_ID_COLUMN = "resultid";
        public static final String CONN_TYPE_COLUMN = "conntype";
        public static final String LATITUDE_COLUMN = "latitude";
        public static final String LONGITUDE_COLUMN = "longitude";
        public static final String DOWNLOAD_COLUMN = "download";
        public static final String DOWNLOAD_BYTES_COLUMN = "downloadBytes";
        public static final String UPLOAD_COLUMN = "upload";
        public static final String UPLOAD_BYTES_COLUMN = "uploadBytes";
        public static final String LATENCY_COLUMN = "latency";
        public static final String SERVER_ID_COLUMN = "serverid";
        public static final String SERVER_NAME_COLUMN = "servername";
        public static final String JITTER_COLUMN = "jitter";
        public static final String PACKETS_SENT_COLUMN = "packetssent";
        public static final String PACKETS_RECEIVED_COLUMN = "packetsreceived";

        public static final String SPONSOR_NAME_COLUMN = "sponsorname";
        public static final String NETWORK_NAME_COLUMN = "networkname";
        public static final String ISP_NAME_COLUMN = "ispname";

        public static final String DATE_COLUMN = "date";
        public static final String INTERNAL_IP_COLUMN = "internalip";
        public static final String EXTERNAL_IP_COLUMN = "externalip";
        /**
         * Nullable text that saveResult fills with the result's properties JSON, stored as an
         * empty string when absent.
         */
        public static final String DATA_COLUMN = "data";

        /**
         * Holds one of the two mode strings below; rows in databases below version 17 are set to
         * multi during the upgrade.
         */
        public static final String CONNECTION_MODE_COLUMN = "connection_mode";
        public static final String CONNECTION_MODE_SINGLE = "single";
        public static final String CONNECTION_MODE_MULTI = "multi";

        /**
         * Filled from the result's guid on save; rows that existed before this column was added
         * hold the empty-string default until assignMissingGuids gives them a random UUID.
         */
        public static final String GUID_COLUMN = "guid";

        /**
         * 1 = true, non 1 = false
         */
        public static final String LATENCY_COMPLETE_COLUMN = "latency_complete";
        /**
         * 1 = true, non 1 = false
         */
        public static final String DOWNLOAD_COMPLETE_COLUMN = "download_complete";
        /**
         * 1 = true, non 1 = false
         */
        public static final String UPLOAD_COMPLETE_COLUMN = "upload_complete";

        /**
         * 1 = true, non 1 = false
         */
        public static final String IS_SPEEDTEST_VPN_COLUMN = "is_speedtest_vpn";
        /**
         * Added with type STRING and default NULL, so rows saved before it existed hold null.
         */
        public static final String SPEEDTEST_VPN_CITY_COLUMN = "speedtest_vpn_city";


        /**
         * Nullable, fetch only valid data
         */
        public static final String SERVER_LATITUDE_COLUMN = "server_latitude";
        /**
         * Nullable, fetch only valid data
         */
        public static final String SERVER_LONGITUDE_COLUMN = "server_longitude";


        public static final String IDLE_PING_COLUMN = "idle_ping";
        public static final String IDLE_JITTER_COLUMN = "idle_jitter";
        public static final String IDLE_PING_MIN_COLUMN = "idle_ping_min";
        public static final String IDLE_PING_MAX_COLUMN = "idle_ping_max";

        public static final String DOWNLOAD_PING_COLUMN = "download_ping";
        public static final String DOWNLOAD_JITTER_COLUMN = "download_jitter";
        public static final String DOWNLOAD_PING_MIN_COLUMN = "download_ping_min";
        public static final String DOWNLOAD_PING_MAX_COLUMN = "download_ping_max";

        public static final String UPLOAD_PING_COLUMN = "upload_ping";
        public static final String UPLOAD_JITTER_COLUMN = "upload_jitter";
        public static final String UPLOAD_PING_MIN_COLUMN = "upload_ping_min";
        public static final String UPLOAD_PING_MAX_COLUMN = "upload_ping_max";

        public static final String NOTES_COLUMN = "notes";

        /**
         * Shared column definitions, so the create statement, the rebuild and the ALTER statements
         * for versions 9 and 10 declare the byte columns the same way.
         */
        private static final String DOWNLOAD_BYTES_DEF = DOWNLOAD_BYTES_COLUMN + " integer";
        private static final String UPLOAD_BYTES_DEF = UPLOAD_BYTES_COLUMN + " integer";

        /**
         * Creates the results table with many but not all columns. createSchema then runs the
         * upgrade chain, which rebuilds this table to the narrower rebuild layout and adds the
         * remaining columns, such as guid and connection_mode, through ALTER TABLE.
         */
        protected static final String CREATE_TABLE_SQL = "create table " + TABLE_NAME +
                " (" + RESULT_ID_COLUMN + " integer, " + CONN_TYPE_COLUMN + " integer not null, " +
                LATITUDE_COLUMN + " real not null, " + LONGITUDE_COLUMN + " real not null, " +
                DOWNLOAD_COLUMN + " integer not null, " + UPLOAD_COLUMN + " integer not null, " +
                LATENCY_COLUMN + " integer not null, " + SERVER_ID_COLUMN + " integer not null, " +
                SERVER_NAME_COLUMN + " text not null, " + DATE_COLUMN + " integer not null, " +
                INTERNAL_IP_COLUMN + " text not null, " + EXTERNAL_IP_COLUMN + " text not null, " +
                SPONSOR_NAME_COLUMN + " text not null, " + NETWORK_NAME_COLUMN + " text not null, " +
                ISP_NAME_COLUMN + " text not null, " +
                JITTER_COLUMN + " real not null, " + PACKETS_SENT_COLUMN + " integer not null, " +
                PACKETS_RECEIVED_COLUMN + " integer not null, " + DATA_COLUMN + " text, " +
                DOWNLOAD_BYTES_DEF + "," + UPLOAD_BYTES_DEF + "," +

                IDLE_PING_COLUMN + " integer not null, " +
                IDLE_JITTER_COLUMN + " real not null, " +
                IDLE_PING_MIN_COLUMN + " integer not null, " +
                IDLE_PING_MAX_COLUMN + " integer not null, " +

                DOWNLOAD_PING_COLUMN + " integer not null, " +
                DOWNLOAD_JITTER_COLUMN + " real not null, " +
                DOWNLOAD_PING_MIN_COLUMN + " integer not null, " +
                DOWNLOAD_PING_MAX_COLUMN + " integer not null," +

                UPLOAD_PING_COLUMN + " integer not null, " +
                UPLOAD_JITTER_COLUMN + " real not null, " +
                UPLOAD_PING_MIN_COLUMN + " integer not null, " +
                UPLOAD_PING_MAX_COLUMN + " integer not null, " +

                NOTES_COLUMN + " text not null" +

                ");";

        /**
         * Descending index on date, the column queryResults falls back to when no valid sort
         * column is requested.
         */
        protected static final String CREATE_DATE_INDEX_SQL = "create index if not exists " +
                "results_idx_date_desc on " + TABLE_NAME + " (" + DATE_COLUMN + " desc);";

        // prefix for adding a column to the results table
        static final String ALTER_ADD_COLUMN_PREFIX = "alter table " + TABLE_NAME +
                " add column ";

        /**
         * Run only for databases at version 9 or 10, which lack the byte columns; both columns are
         * nullable, so existing rows need no default.
         */
        protected static final String ADD_DOWNLOAD_BYTES_SQL = ALTER_ADD_COLUMN_PREFIX +
                DOWNLOAD_BYTES_DEF + ";";
        protected static final String ADD_UPLOAD_BYTES_SQL = ALTER_ADD_COLUMN_PREFIX +
                UPLOAD_BYTES_DEF + ";";

        /**
         * Copies every results row into a temp table, keeping rowid as _id. It then drops results,
         * recreates it with _id as INTEGER PRIMARY KEY and copies the rows back, so existing row
         * identities survive and readings can reference them. The INSERT relies on the new table's
         * column order matching its SELECT list. Any column not listed here, such as later ALTER
         * additions, is not carried over.
         */
        static final String REBUILD_TABLE_STATEMENTS[] = {
                "DROP TABLE IF EXISTS temp_results;",
                "CREATE TEMP TABLE temp_results AS SELECT rowid AS _id," + RESULT_ID_COLUMN + "," +
                        CONN_TYPE_COLUMN + "," + LATITUDE_COLUMN + "," + LONGITUDE_COLUMN + "," +
                        DOWNLOAD_COLUMN + "," + UPLOAD_COLUMN + "," + LATENCY_COLUMN + "," +
                        SERVER_ID_COLUMN + "," + SERVER_NAME_COLUMN + "," + DATE_COLUMN + "," +
                        INTERNAL_IP_COLUMN + "," + EXTERNAL_IP_COLUMN + "," +
                        SPONSOR_NAME_COLUMN + "," + NETWORK_NAME_COLUMN + "," +
                        ISP_NAME_COLUMN + "," + JITTER_COLUMN + "," +
                        PACKETS_SENT_COLUMN + "," + PACKETS_RECEIVED_COLUMN + "," + DATA_COLUMN + "," +
                        DOWNLOAD_BYTES_COLUMN + "," + UPLOAD_BYTES_COLUMN +
                        " FROM " + TABLE_NAME + ";",

                "DROP TABLE IF EXISTS " + TABLE_NAME + ";",

                "CREATE TABLE IF NOT EXISTS " + TABLE_NAME +
                        " (" + ID_COLUMN + " INTEGER PRIMARY KEY, " +
                        RESULT_ID_COLUMN + " INTEGER, " + CONN_TYPE_COLUMN + " integer not null, " +
                        LATITUDE_COLUMN + " real not null, " + LONGITUDE_COLUMN + " real not null, " +
                        DOWNLOAD_COLUMN + " integer not null, " + UPLOAD_COLUMN + " integer not null, " +
                        LATENCY_COLUMN + " integer not null, " + SERVER_ID_COLUMN + " integer not null, " +
                        SERVER_NAME_COLUMN + " text not null, " + DATE_COLUMN + " integer not null, " +
                        INTERNAL_IP_COLUMN + " text not null, " + EXTERNAL_IP_COLUMN + " text not null, " +
                        SPONSOR_NAME_COLUMN + " text not null, " + NETWORK_NAME_COLUMN + " text not null, " +
                        ISP_NAME_COLUMN + " text not null, " +
                        JITTER_COLUMN + " real not null, " + PACKETS_SENT_COLUMN + " integer not null, " +
                        PACKETS_RECEIVED_COLUMN + " integer not null, " + DATA_COLUMN + " text, " +
                        DOWNLOAD_BYTES_DEF + "," + UPLOAD_BYTES_DEF + ");",

                CREATE_DATE_INDEX_SQL,

                "INSERT INTO " + TABLE_NAME + " SELECT " +
                        ID_COLUMN + "," + RESULT_ID_COLUMN + "," + CONN_TYPE_COLUMN + "," + LATITUDE_COLUMN + "," +
                        LONGITUDE_COLUMN + "," + DOWNLOAD_COLUMN + "," + UPLOAD_COLUMN + "," +
                        LATENCY_COLUMN + "," + SERVER_ID_COLUMN + "," + SERVER_NAME_COLUMN + "," +
                        DATE_COLUMN + "," + INTERNAL_IP_COLUMN + "," + EXTERNAL_IP_COLUMN + "," +
                        SPONSOR_NAME_COLUMN + "," + NETWORK_NAME_COLUMN + "," + ISP_NAME_COLUMN + "," +
                        JITTER_COLUMN + "," + PACKETS_SENT_COLUMN + "," + PACKETS_RECEIVED_COLUMN + "," +
                        "" + DATA_COLUMN + "," + DOWNLOAD_BYTES_COLUMN + "," + UPLOAD_BYTES_COLUMN +
                        " FROM temp_results;",

                "DROP TABLE IF EXISTS temp_results;"};

        /**
         * ALTER TABLE statements adding the sponsor, network, ISP, jitter and packet columns
         */
        protected static final String[] LEGACY_COLUMN_MIGRATIONS = {
                ALTER_ADD_COLUMN_PREFIX + SPONSOR_NAME_COLUMN + " text not null default '';",
                ALTER_ADD_COLUMN_PREFIX + NETWORK_NAME_COLUMN + " text not null default '';",
                ALTER_ADD_COLUMN_PREFIX + ISP_NAME_COLUMN + " text not null default '';",
                ALTER_ADD_COLUMN_PREFIX + JITTER_COLUMN + " real not null default -1;",
                ALTER_ADD_COLUMN_PREFIX + PACKETS_SENT_COLUMN + " integer not null default -1;",
                ALTER_ADD_COLUMN_PREFIX + PACKETS_RECEIVED_COLUMN + " integer not null default -1;"
        };
    }

    /**
     * Per-sample throughput readings of a result. type holds TYPE_DOWNLOAD or TYPE_UPLOAD and
     * progress holds the sample time. Rows cascade with their result because onConfigure turns
     * foreign keys on.
     */
    public static class ReadingsTable {
        public static final String TABLE_NAME = "readings";
        public static final String ID_COLUMN = "_id";
        public static final String RESULT_ID_COLUMN = "result_id";
        public static final String TYPE_COLUMN = "type";
        public static final String VALUE_COLUMN = "value";
        public static final String PROGRESS_COLUMN = "progress";

        /**
         * result_id references results._id, and STARTUP_SQL places this after the rebuild that
         * gives results that primary key; with foreign keys on, an insert whose result_id matches
         * no results _id is rejected.
         */
        static final String CREATE_TABLE_SQL =
                "CREATE TABLE IF NOT EXISTS " + TABLE_NAME +
                        "(" + ID_COLUMN + " INTEGER PRIMARY KEY, " +
                        RESULT_ID_COLUMN + " INTEGER NOT NULL, " +
                        TYPE_COLUMN + " INTEGER NOT NULL, " +
                        VALUE_COLUMN + " INTEGER NOT NULL, " +
                        PROGRESS_COLUMN + " REAL NOT NULL, " +
                        "FOREIGN KEY(" + RESULT_ID_COLUMN + ") " +
                        "REFERENCES " + ResultsTable.TABLE_NAME + "(" + ResultsTable.ID_COLUMN + ") " +
                        "ON UPDATE CASCADE " +
                        "ON DELETE CASCADE);";

        /**
         * Expands INDEX_SQL_FORMAT to CREATE INDEX IF NOT EXISTS readings_progress ON
         * readings(progress);
         */
        static final String CREATE_PROGRESS_INDEX_SQL = String.format(INDEX_SQL_FORMAT,
                TABLE_NAME, PROGRESS_COLUMN);
        /**
         * Composite index for the lookup by result and type that queryReadingsByType performs; it
         * has no IF NOT EXISTS, so it must run only once per database, which upgradeReadings does
         * at the end of its step.
         */
        static final String CREATE_INDEX_SQL = "CREATE INDEX " + TABLE_NAME + "_" +
                RESULT_ID_COLUMN + "_and_" + TYPE_COLUMN + " ON " + TABLE_NAME + "(" + RESULT_ID_COLUMN + ", " +
                TYPE_COLUMN + ")";
        /**
         * Leaves out CREATE_INDEX_SQL; upgradeReadings runs that separately after these
         * statements.
         */
        static final String[] CREATE_STATEMENTS = {CREATE_TABLE_SQL, CREATE_PROGRESS_INDEX_SQL};
    }

    /**
     * Ratings are kept one per result by the UNIQUE result_id; upgradeRatings creates this table
     * and dropRatings removes it, and both run in the same chain whenever it starts below version
     * 18, fresh creation included.
     */
    public static class RatingsTable {
        public static final String TABLE_NAME = "ratings";
        public static final String ID_COLUMN = "_id";
        public static final String RESULT_ID_COLUMN = "result_id";
        public static final String VALUE_COLUMN = "value";

        static final String DROP_TABLE_SQL = "drop table if exists " + TABLE_NAME;
        static final String CREATE_TABLE_SQL =
                "CREATE TABLE IF NOT EXISTS " + TABLE_NAME +
                        "(" + ID_COLUMN + " INTEGER PRIMARY KEY, " +
                        RESULT_ID_COLUMN + " INTEGER NOT NULL UNIQUE, " +
                        VALUE_COLUMN + " INTEGER NOT NULL, " +
                        "FOREIGN KEY(" + RESULT_ID_COLUMN + ") " +
                        "REFERENCES " + ResultsTable.TABLE_NAME + "(" + ResultsTable.ID_COLUMN + ") " +
                        "ON UPDATE CASCADE " +
                        "ON DELETE CASCADE);";

        /**
         * Expands to CREATE INDEX IF NOT EXISTS ratings_result_id ON ratings(result_id);
         */
        static final String CREATE_RESULT_ID_INDEX_SQL = String.format(INDEX_SQL_FORMAT, TABLE_NAME, RESULT_ID_COLUMN);

        static final String[] CREATE_STATEMENTS = {CREATE_TABLE_SQL, CREATE_RESULT_ID_INDEX_SQL};
    }

    protected static final String LOG_TAG = "SpeedTestDB";

    /**
     * Positional format: %1$s is the table and %2$s the column, each used twice, once in the index
     * name and once in its definition.
     */
    static final String INDEX_SQL_FORMAT = "CREATE INDEX IF NOT EXISTS %1$s_%2$s ON %1$s(%2$s);";

    /**
     * Marker for a missing measurement; also the value stored for absent ping statistics and
     * returned by findIdByGuid when no row matches.
     */
    public static final int NO_VALUE = -1;

    /**
     * Reading types; queryReadingsForResult sorts type ascending, so download readings (-1) come
     * before upload readings (1).
     */
    public static final int TYPE_DOWNLOAD = -1;
    public static final int TYPE_UPLOAD = 1;

    /**
     * Stored as 1 for a completed phase, while insertResult writes -ENABLED (-1) for an incomplete
     * one, which the column comments count as false.
     */
    public static final int ENABLED = 1;
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_COUNT = 0;

    public static final String EMPTY_GUID = "00000000-0000-0000-0000-000000000000";

    /**
     * SQLiteOpenHelper that creates the schema or migrates it to DB_VERSION. Each private upgrade
     * step first calls the step before it while oldVersion is below a threshold, then applies its
     * own change. Calling the newest step therefore replays every change a given old version
     * lacks, oldest first.
     */
    protected static class DatabaseHelper extends SQLiteOpenHelper {
        /**
         * Raising this makes SQLiteOpenHelper call onUpgrade with the stored version on the next
         * open.
         */
        protected static final int DB_VERSION = 24;
        /**
         * File name used by the one-argument constructor and in the error log of getReadableDb.
         */
        protected static final String DB_NAME = "speedtest";
        /**
         * Ratings table and index statements, run by upgradeRatings.
         */
        private static final String[] RATINGS_SQL = RatingsTable.CREATE_STATEMENTS;
        /**
         * Results rebuild followed by the readings table and its progress index: 7 plus 2
         * statements, in that order.
         */
        private static final String[] STARTUP_SQL;

        static {
            STARTUP_SQL = new String[
                    ReadingsTable.CREATE_STATEMENTS.length + ResultsTable.REBUILD_TABLE_STATEMENTS.length];
            // The rebuild goes first and the readings statements after it at offset 7, because the
            // readings table references the results _id that the rebuild creates.
            System.arraycopy(ResultsTable.REBUILD_TABLE_STATEMENTS, 0,
                    STARTUP_SQL, 0, ResultsTable.REBUILD_TABLE_STATEMENTS.length);
            System.arraycopy(ReadingsTable.CREATE_STATEMENTS, 0,
                    STARTUP_SQL, ResultsTable.REBUILD_TABLE_STATEMENTS.length, ReadingsTable.CREATE_STATEMENTS.length);
        }

        /**
         * Ping statistics columns added for databases below version 23; ALTER TABLE can add a NOT
         * NULL column only with a DEFAULT, and -1 matches NO_VALUE, so old rows read as missing.
         */
        protected static final String[] IDLE_COLUMN_SQL = new String[]{
                ResultsTable.ALTER_ADD_COLUMN_PREFIX +
                        ResultsTable.IDLE_PING_COLUMN + " INTEGER NOT NULL DEFAULT -1",
                ResultsTable.ALTER_ADD_COLUMN_PREFIX +
                        ResultsTable.IDLE_JITTER_COLUMN + " REAL NOT NULL DEFAULT -1",
                ResultsTable.ALTER_ADD_COLUMN_PREFIX +
                        ResultsTable.IDLE_PING_MIN_COLUMN + " INTEGER NOT NULL DEFAULT -1",
                ResultsTable.ALTER_ADD_COLUMN_PREFIX +
                        ResultsTable.IDLE_PING_MAX_COLUMN + " INTEGER NOT NULL DEFAULT -1",

                ResultsTable.ALTER_ADD_COLUMN_PREFIX +
                        ResultsTable.DOWNLOAD_PING_COLUMN + " INTEGER NOT NULL DEFAULT -1",
                ResultsTable.ALTER_ADD_COLUMN_PREFIX +
                        ResultsTable.DOWNLOAD_JITTER_COLUMN + " REAL NOT NULL DEFAULT -1",
                ResultsTable.ALTER_ADD_COLUMN_PREFIX +
                        ResultsTable.DOWNLOAD_PING_MIN_COLUMN + " INTEGER NOT NULL DEFAULT -1",
                ResultsTable.ALTER_ADD_COLUMN_PREFIX +
                        ResultsTable.DOWNLOAD_PING_MAX_COLUMN + " INTEGER NOT NULL DEFAULT -1",

                ResultsTable.ALTER_ADD_COLUMN_PREFIX +
                        ResultsTable.UPLOAD_PING_COLUMN + " INTEGER NOT NULL DEFAULT -1",
                ResultsTable.ALTER_ADD_COLUMN_PREFIX +
                        ResultsTable.UPLOAD_JITTER_COLUMN + " REAL NOT NULL DEFAULT -1",
                ResultsTable.ALTER_ADD_COLUMN_PREFIX +
                        ResultsTable.UPLOAD_PING_MIN_COLUMN + " INTEGER NOT NULL DEFAULT -1",
                ResultsTable.ALTER_ADD_COLUMN_PREFIX +
                        ResultsTable.UPLOAD_PING_MAX_COLUMN + " INTEGER NOT NULL DEFAULT -1",};

        /**
         * Application context taken from the caller, so the helper does not keep a shorter-lived
         * context reachable.
         */
        @Stable
        final Context context;

        /**
         * SQLiteOpenHelper opens nothing until a get...Database call, so constructing the helper
         * does no disk work.
         */
        public DatabaseHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
            this.context = context.getApplicationContext();
        }

        /**
         * Same as the default constructor but uses the given file name.
         */
        public DatabaseHelper(Context context, String name) {
            super(context, name, null, DB_VERSION);
            this.context = context.getApplicationContext();
        }

        /**
         * Builds a new database: the results table and its date index, then the upgrade chain as
         * if from version 14, then the reporting tables. The new file gets the readings table, the
         * _id key and every later column through the same steps an upgrade uses.
         */
        private void createSchema(SQLiteDatabase db) {
            db.execSQL(ResultsTable.CREATE_TABLE_SQL);
            db.execSQL(ResultsTable.CREATE_DATE_INDEX_SQL);

            // 14 is below every step threshold, so each step from upgradeReadings to upgradeNotes
            // runs, and the legacy rebuild replaces the table just created.
            upgradeNotes(db, 14);
            ReportingDao.createTables(db);
        }

        /**
         * Executes STARTUP_SQL in order with no transaction of its own; SQLiteOpenHelper already
         * wraps onCreate and onUpgrade in one.
         */
        private void applyLegacyStatements(SQLiteDatabase db) {
            for (String s : STARTUP_SQL) {
                db.execSQL(s);
            }
        }

        /**
         * Brings a database to version 16. Databases below 15 first get the results rebuild and
         * the readings table, and then every caller adds the composite readings index.
         */
        private void upgradeReadings(SQLiteDatabase db, int oldVersion) {
            if (oldVersion < 15) {
                applyLegacyStatements(db);
            }
            db.execSQL(ReadingsTable.CREATE_INDEX_SQL);
        }

        /**
         * Brings a database to version 17 by adding connection_mode, after the readings step for
         * anything older.
         */
        private void upgradeConnectionMode(SQLiteDatabase db, int oldVersion) {
            if (oldVersion < 16) {
                upgradeReadings(db, oldVersion);
            }

            // SQLite gives existing rows the 'multi' default for the new column.
            db.execSQL("alter table " + ResultsTable.TABLE_NAME +
                    " add column " + ResultsTable.CONNECTION_MODE_COLUMN +
                    " DEFAULT '" + ResultsTable.CONNECTION_MODE_MULTI + "'");

            // explicitly set values to multi
            ContentValues cv = new ContentValues();
            cv.put(ResultsTable.CONNECTION_MODE_COLUMN, ResultsTable.CONNECTION_MODE_MULTI);

            // A null where clause updates every row.
            db.update(ResultsTable.TABLE_NAME, cv, null, null);
        }

        /**
         * Brings a database to version 18 by creating the ratings table and its index.
         */
        private void upgradeRatings(SQLiteDatabase db, int oldVersion) {
            if (oldVersion < 17) {
                upgradeConnectionMode(db, oldVersion);
            }
            for (String s : RATINGS_SQL) {
                db.execSQL(s);
            }
        }

        /**
         * Adds guid and the three phase-complete flags. NOT NULL with defaults of '' and 0 gives
         * existing rows an empty guid, which assignMissingGuids looks for, and a 0 flag, which
         * reads as false.
         */
        private void upgradeGuid(SQLiteDatabase db, int oldVersion) {
            if (oldVersion < 18) {
                upgradeRatings(db, oldVersion);
            }
            db.execSQL("alter table " + ResultsTable.TABLE_NAME +
                    " add column " + ResultsTable.GUID_COLUMN + // not null means default value required
                    " TEXT NOT NULL DEFAULT ''");

            db.execSQL("alter table " + ResultsTable.TABLE_NAME +
                    " add column " + ResultsTable.LATENCY_COMPLETE_COLUMN +
                    " INTEGER NOT NULL DEFAULT 0");

            db.execSQL("alter table " + ResultsTable.TABLE_NAME +
                    " add column " + ResultsTable.DOWNLOAD_COMPLETE_COLUMN +
                    " INTEGER NOT NULL DEFAULT 0");

            db.execSQL("alter table " + ResultsTable.TABLE_NAME +
                    " add column " + ResultsTable.UPLOAD_COMPLETE_COLUMN +
                    " INTEGER NOT NULL DEFAULT 0");
        }

        /**
         * Removes the ratings table for databases below version 20; when the chain started below
         * 18, this is the table upgradeRatings has just created.
         */
        private void dropRatings(SQLiteDatabase db, int oldVersion) {
            if (oldVersion < 19) {
                upgradeGuid(db, oldVersion);
            }
            db.execSQL(RatingsTable.DROP_TABLE_SQL);
        }

        /**
         * Adds the VPN flag with default DEFAULT_FLAG (0), then writes 0 into every row through a
         * null where clause, and finally adds the nullable VPN city column.
         */
        private void upgradeVpn(SQLiteDatabase db, int oldVersion) {
            if (oldVersion < 20) {
                dropRatings(db, oldVersion);
            }
            db.execSQL("alter table " + ResultsTable.TABLE_NAME +
                    " add column " + ResultsTable.IS_SPEEDTEST_VPN_COLUMN +
                    " INTEGER NOT NULL DEFAULT " + SpeedTestDatabase.DEFAULT_FLAG);

            ContentValues cv = new ContentValues();
            cv.put(ResultsTable.IS_SPEEDTEST_VPN_COLUMN, DEFAULT_FLAG);

            db.update(ResultsTable.TABLE_NAME, cv, null, null);

            db.execSQL("alter table " + ResultsTable.TABLE_NAME +
                    " add column " + ResultsTable.SPEEDTEST_VPN_CITY_COLUMN +
                    " STRING DEFAULT NULL");
        }

        /**
         * Adds nullable server coordinates with no default value, so rows from before version 22
         * hold null and readers must handle a missing value.
         */
        private void upgradeServerLocation(SQLiteDatabase db, int oldVersion) {
            if (oldVersion < 21) {
                upgradeVpn(db, oldVersion);
            }

            db.execSQL("alter table " + ResultsTable.TABLE_NAME +
                    " add column " + ResultsTable.SERVER_LATITUDE_COLUMN +
                    " REAL DEFAULT NULL");

            db.execSQL("alter table " + ResultsTable.TABLE_NAME +
                    " add column " + ResultsTable.SERVER_LONGITUDE_COLUMN +
                    " REAL DEFAULT NULL");
        }

        /**
         * Runs the twelve ALTER statements of IDLE_COLUMN_SQL in order for databases below version
         * 23.
         */
        private void upgradePingColumns(SQLiteDatabase db, int oldVersion) {
            if (oldVersion < 22) {
                upgradeServerLocation(db, oldVersion);
            }

            for (String s : IDLE_COLUMN_SQL) {
                db.execSQL(s);
            }
        }

        /**
         * Newest step, reached from onUpgrade and from createSchema. For oldVersion 20,
         * upgradeNotes calls upgradePingColumns (20 < 23), which calls upgradeServerLocation (20 <
         * 22), which calls upgradeVpn (20 < 21). upgradeVpn skips dropRatings because 20 is not
         * below 20. The bodies then apply the VPN, server location, ping and notes changes in that
         * order.
         */
        private void upgradeNotes(SQLiteDatabase db, int oldVersion) {
            if (oldVersion < 23) {
                upgradePingColumns(db, oldVersion);
            }

            // Last change in the chain; the empty-string default lets existing rows satisfy NOT
            // NULL.
            db.execSQL("alter table " + ResultsTable.TABLE_NAME +
                    " add column " + ResultsTable.NOTES_COLUMN +
                    " TEXT NOT NULL DEFAULT ''");
        }

        /**
         * The reporting tables follow their own numbering: databases below 12 get them created,
         * version 12 gets them upgraded, and later versions keep them as they are.
         */
        private void upgradeReportingDao(SQLiteDatabase db, int oldVersion, int newVersion) {
            if (oldVersion < 12) {
                ReportingDao.createTables(db);
            } else if (oldVersion == 12) {
                ReportingDao.upgradeTables(db);
            }
        }

        /**
         * Runs on every open before any create or upgrade; turning foreign keys on makes the ON
         * DELETE CASCADE clauses remove readings together with their result.
         */
        @Override
        public void onConfigure(SQLiteDatabase db) {
            db.setForeignKeyConstraintsEnabled(true);
        }

        /**
         * Called when the file has no schema yet; createSchema does all the work.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            createSchema(db);
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            super.onOpen(db);
            // Logs the stored schema version, which equals DB_VERSION once any create or upgrade
            // has finished.
            Log.v(LOG_TAG, String.format("Current db version: %d", db.getVersion()));
        }

        /**
         * Called by SQLiteOpenHelper inside a transaction when the stored version is below
         * DB_VERSION.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.v(LOG_TAG, "Upgrading db: " + oldVersion + " to " + newVersion);

            // databases older than version 9 are dropped and recreated
            if (oldVersion < 9) {
                db.execSQL("drop table if exists servers");
                db.execSQL(ResultsTable.DROP_TABLE_SQL);

                // createSchema runs the whole step chain and creates the reporting tables itself,
                // so returning here skips both later calls.
                createSchema(db);
                return;
            } else if (oldVersion < 11) {
                // Only versions 9 and 10 reach here, because older ones returned above; they lack
                // the byte columns.
                db.execSQL(ResultsTable.ADD_DOWNLOAD_BYTES_SQL);
                db.execSQL(ResultsTable.ADD_UPLOAD_BYTES_SQL);
            }

            // Versions 9 to 13 get the legacy columns before upgradeNotes runs; the rebuild later
            // in the chain selects these columns and would fail without them.
            if (oldVersion < 14) {
                for (String s : ResultsTable.LEGACY_COLUMN_MIGRATIONS) {
                    db.execSQL(s);
                }
            }

            // Replays each newer step the old version lacks; the chain is traced at upgradeNotes.
            upgradeNotes(db, oldVersion);
            // Runs after the chain and independently of it, keyed only on oldVersion.
            upgradeReportingDao(db, oldVersion, newVersion);
        }

    }

    /**
     * Created eagerly as the single instance; its helper stays null until initialize succeeds.
     */
    private static final SpeedTestDatabase INSTANCE = new SpeedTestDatabase();
    /**
     * Lazily built shared formatters; see getDecimalFormat and getIntegerFormat.
     */
    private static DecimalFormat decimalFormat = null;
    private static NumberFormat numberFormat = null;
    /**
     * Held weakly, so a registered listener can be garbage collected without being unset; it
     * starts empty, so notifyListener does nothing until setListener is called.
     */
    private static WeakReference<ConfigurationListener<SpeedTestDatabase>> listenerRef =
            new WeakReference<>(null);

    /**
     * Private, so INSTANCE is the only object.
     */
    private SpeedTestDatabase() {
    }

    /**
     * Returns the underlying writable SQLite Database
     *
     * @return Instance of the SQLite Database
     */
    public static SQLiteDatabase getWritableDb() {
        // Throws NullPointerException if initialize was never called or failed, since helper is
        // then null; the first call opens or creates the file and may run onCreate or onUpgrade.
        return INSTANCE.helper.getWritableDatabase();
    }

    /**
     * Reports whether the results table has at least one row, or false when the database cannot be
     * opened.
     */
    public static boolean hasResults() {
        SQLiteDatabase db = getReadableDb();
        if (db != null) {
            // LIMIT 1 is enough because only emptiness matters.
            Cursor c = db.rawQuery("SELECT " + ResultsTable.RESULT_ID_COLUMN +
                    " FROM " + ResultsTable.TABLE_NAME + " LIMIT 1", null);
            try {
                return c.getCount() > 0;
            } finally {
                Closeables.closeQuietly(c);
            }
        }
        return false;
    }

    /**
     * resultId must be a results _id, such as the row id insertResult gets back, because
     * readings.result_id references that column and not resultid.
     */
    public static long insertDownloadReading(long resultId,
                                             SpeedTestResult.TimedValue value) {
        // The time in milliseconds becomes the float progress column, and the value is cast to
        // long, dropping any fraction.
        return insertReading(resultId, TYPE_DOWNLOAD, (long) value.getValue(), value.getTimeMs());
    }

    /**
     * Inserts a ratings row; because result_id is UNIQUE, a second rating for the same result
     * makes insert return -1.
     */
    private static long insertRating(long resultId, int value) {
        ContentValues cv = new ContentValues();
        cv.put(RatingsTable.RESULT_ID_COLUMN, resultId);
        cv.put(RatingsTable.VALUE_COLUMN, value);
        return getWritableDb().insert(RatingsTable.TABLE_NAME, null, cv);
    }

    /**
     * Shared by the download and upload inserts; returns the new row id, or -1 from
     * SQLiteDatabase.insert when the row is rejected, for example by the foreign key.
     */
    static long insertReading(long resultId, int type, long value, float progress) {
        ContentValues cv = new ContentValues();
        cv.put(ReadingsTable.RESULT_ID_COLUMN, resultId);
        cv.put(ReadingsTable.TYPE_COLUMN, type);
        cv.put(ReadingsTable.VALUE_COLUMN, value);
        cv.put(ReadingsTable.PROGRESS_COLUMN, progress);
        return getWritableDb().insert(ReadingsTable.TABLE_NAME, null, cv);
    }

    /**
     * Stores the given SpeedTestResult and returns its guid, or the empty guid if the insertion failed.
     */
    public static String saveResult(SpeedTestResult sr) {
        // Each field goes to the column TestResultCursor.toResult reads it back from.
        return insertResult(sr.getResultGuid(), sr.getResultId(), sr.getConnectionType(),
                sr.getLatitude(), sr.getLongitude(), sr.getDownloadBytesPerSecond(), sr.getUploadBytesPerSecond(),
                sr.getLatencyMs(), sr.getServerId(), sr.getServerHost(), sr.getLatencyJitterMs(),
                sr.getPacketsSent(), sr.getPacketsReceived(), sr.getNetworkName(),
                sr.getClientInfoId(), sr.getSponsorName(), sr.getTimestamp(), sr.getInternalIp(),
                sr.getExternalIp(), sr.getPropertiesJson(), sr.getDownloadBytes(),
                sr.getUploadBytes(), sr.getPingSamples(), sr.getThroughputSamples(),
                sr.isSingleConnection() ? ResultsTable.CONNECTION_MODE_SINGLE :
                        ResultsTable.CONNECTION_MODE_MULTI, sr.isLatencyComplete(), sr.isDownloadComplete(),
                sr.isUploadComplete(), sr.isVpn(), sr.getVpnCity(), sr.getServerLatitude(),
                sr.getServerLongitude(), getFirstValue(sr.getIdlePingStats()),
                getSecondValue(sr.getIdlePingStats()), getFourthValue(sr.getIdlePingStats()),
                getThirdValue(sr.getIdlePingStats()), getFirstValue(sr.getDownloadPingStats()),
                getSecondValue(sr.getDownloadPingStats()), getFourthValue(sr.getDownloadPingStats()),
                getThirdValue(sr.getDownloadPingStats()), getFirstValue(sr.getUploadStats()),
                getSecondValue(sr.getUploadStats()), getFourthValue(sr.getUploadStats()),
                getThirdValue(sr.getUploadStats()), sr.getNotes());
    }

    /**
     * Writes one results row and all its readings in a single transaction. Returns the given guid,
     * or EMPTY_GUID when the row insert fails. Both reading lists must be non-null. An exception
     * anywhere leaves the transaction unmarked, so endTransaction rolls back the row and any
     * readings already written.
     */
    private static String insertResult(String id, long resultid, NetworkType conn_type,
                                       double lat, double lon, long download, long upload,
                                       long latency, long serverid, String server_name,
                                       float jitter, int packetssent, int packetsreceived,
                                       String networkname, String ispname, String sponsorname,
                                       Date date, String internalip, String externalip,
                                       String data, Long download_bytes, Long upload_bytes,
                                       List<SpeedTestResult.TimedValue> download_readings,
                                       List<SpeedTestResult.TimedValue> upload_readings,
                                       String connectionMode, boolean latencyComplete,
                                       boolean downloadComplete, boolean uploadComplete,
                                       boolean isSpeedtestVpn, String speedtestVpnCity,
                                       Double serverLatitude, Double serverLongitude,
                                       long idlePing, float idleJitter, long idlePingMin,
                                       long idlePingMax, long downloadPing, float downloadJitter,
                                       long downloadPingMin, long downloadPingMax, long uploadPing,
                                       float uploadJitter, long uploadPingMin, long uploadPingMax,
                                       String notes) {
        final SQLiteDatabase db = getWritableDb();
        // Readings are written through getWritableDb on the same connection, so they join this
        // transaction.
        db.beginTransaction();
        try {
            // Only logged: a result with no measurements is still saved.
            if (download == NO_VALUE && upload == NO_VALUE && latency == NO_VALUE) {
                Log.w(LOG_TAG, "Download, upload and latency values do not exist.");
            }

            ContentValues cv = new ContentValues();
            cv.put(ResultsTable.GUID_COLUMN, id);
            cv.put(ResultsTable.RESULT_ID_COLUMN, resultid);
            // Stored as the integer value of the NetworkType.
            cv.put(ResultsTable.CONN_TYPE_COLUMN, conn_type.getValue());
            cv.put(ResultsTable.LATITUDE_COLUMN, lat);
            cv.put(ResultsTable.LONGITUDE_COLUMN, lon);
            cv.put(ResultsTable.DOWNLOAD_COLUMN, download);
            cv.put(ResultsTable.UPLOAD_COLUMN, upload);
            cv.put(ResultsTable.LATENCY_COLUMN, latency);
            cv.put(ResultsTable.SERVER_ID_COLUMN, serverid);
            cv.put(ResultsTable.SERVER_NAME_COLUMN, server_name);
            // Milliseconds since the epoch; deleteResultsOnDate matches this exact value.
            cv.put(ResultsTable.DATE_COLUMN, date.getTime());
            // nullToEmpty keeps nulls out of the NOT NULL text columns; data is nullable but is
            // normalised the same way.
            cv.put(ResultsTable.INTERNAL_IP_COLUMN, nullToEmpty(internalip));
            cv.put(ResultsTable.EXTERNAL_IP_COLUMN, nullToEmpty(externalip));
            cv.put(ResultsTable.DATA_COLUMN, nullToEmpty(data));

            // Boxed Longs; a null is stored as SQL NULL, which these columns allow.
            cv.put(ResultsTable.DOWNLOAD_BYTES_COLUMN, download_bytes);
            cv.put(ResultsTable.UPLOAD_BYTES_COLUMN, upload_bytes);
            cv.put(ResultsTable.ISP_NAME_COLUMN, nullToEmpty(ispname));
            cv.put(ResultsTable.NETWORK_NAME_COLUMN, nullToEmpty(networkname));
            cv.put(ResultsTable.SPONSOR_NAME_COLUMN, nullToEmpty(sponsorname));
            cv.put(ResultsTable.PACKETS_SENT_COLUMN, packetssent);
            cv.put(ResultsTable.PACKETS_RECEIVED_COLUMN, packetsreceived);
            cv.put(ResultsTable.JITTER_COLUMN, jitter);
            cv.put(ResultsTable.CONNECTION_MODE_COLUMN, connectionMode);

            // Example: latencyComplete true stores 1 and false stores -1.
            cv.put(ResultsTable.LATENCY_COMPLETE_COLUMN, latencyComplete ? ENABLED : -ENABLED);
            cv.put(ResultsTable.DOWNLOAD_COMPLETE_COLUMN, downloadComplete ? ENABLED : -ENABLED);
            cv.put(ResultsTable.UPLOAD_COMPLETE_COLUMN, uploadComplete ? ENABLED : -ENABLED);

            // The framework binds a boolean as 1 or 0, unlike the complete flags above, which use
            // 1 and -1.
            cv.put(ResultsTable.IS_SPEEDTEST_VPN_COLUMN, isSpeedtestVpn);
            cv.put(ResultsTable.SPEEDTEST_VPN_CITY_COLUMN, speedtestVpnCity);

            // Null Doubles are stored as SQL NULL in these nullable columns.
            cv.put(ResultsTable.SERVER_LATITUDE_COLUMN, serverLatitude);
            cv.put(ResultsTable.SERVER_LONGITUDE_COLUMN, serverLongitude);

            cv.put(ResultsTable.IDLE_PING_COLUMN, idlePing);
            cv.put(ResultsTable.IDLE_JITTER_COLUMN, idleJitter);
            cv.put(ResultsTable.IDLE_PING_MIN_COLUMN, idlePingMin);
            cv.put(ResultsTable.IDLE_PING_MAX_COLUMN, idlePingMax);

            cv.put(ResultsTable.DOWNLOAD_PING_COLUMN, downloadPing);
            cv.put(ResultsTable.DOWNLOAD_JITTER_COLUMN, downloadJitter);
            cv.put(ResultsTable.DOWNLOAD_PING_MIN_COLUMN, downloadPingMin);
            cv.put(ResultsTable.DOWNLOAD_PING_MAX_COLUMN, downloadPingMax);

            cv.put(ResultsTable.UPLOAD_PING_COLUMN, uploadPing);
            cv.put(ResultsTable.UPLOAD_JITTER_COLUMN, uploadJitter);
            cv.put(ResultsTable.UPLOAD_PING_MIN_COLUMN, uploadPingMin);
            cv.put(ResultsTable.UPLOAD_PING_MAX_COLUMN, uploadPingMax);

            cv.put(ResultsTable.NOTES_COLUMN, nullToEmpty(notes));

            // SQLiteDatabase.insert returns -1 instead of throwing when the row is rejected.
            final long rowId = db.insert(ResultsTable.TABLE_NAME, null, cv);

            // Any id below 1 counts as failure; the transaction is left unmarked, so nothing is
            // kept.
            if (rowId < 1) {
                final Exception exception = new Exception("failed result insertion");
                Logger.logException(exception);
                id = EMPTY_GUID;
            } else {
                // rowId is the new _id, which the readings foreign key references.
                for (SpeedTestResult.TimedValue t : download_readings) {
                    insertDownloadReading(rowId, t);
                }
                for (SpeedTestResult.TimedValue t : upload_readings) {
                    insertUploadReading(rowId, t);
                }
                // Reached only after every reading has been inserted without an exception.
                db.setTransactionSuccessful();
            }
        } finally {
            // Commits if the transaction was marked successful, otherwise rolls back.
            db.endTransaction();
            // Runs even when the insert failed or threw, so the listener hears about every
            // attempt.
            notifyListener();
        }
        return id;
    }

    /**
     * Upload counterpart of insertDownloadReading, stored with type TYPE_UPLOAD.
     */
    public static long insertUploadReading(long resultId,
                                           SpeedTestResult.TimedValue value) {
        return insertReading(resultId, TYPE_UPLOAD, (long) value.getValue(), value.getTimeMs());
    }

    /**
     * False until initialize succeeds; stays true after close, because close does not clear the
     * helper.
     */
    public static boolean isInitialized() {
        return INSTANCE.helper != null;
    }

    /**
     * Calls the registered listener on the caller's thread, if it has not been collected.
     */
    private static void notifyListener() {
        final ConfigurationListener<SpeedTestDatabase> listener = listenerRef.get();
        if (listener == null)
            return;
        listener.onConfigured(INSTANCE);
    }

    private static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    /**
     * Must run before any other database method; a failure is logged and leaves helper null, which
     * isInitialized reports.
     */
    public static void initialize(Context context) {
        try {
            // Calling this again replaces the helper without closing the previous one.
            INSTANCE.helper = new DatabaseHelper(context);
        } catch (Exception e) {
            Log.e(LOG_TAG, e.getMessage());
        }
    }

    /**
     * Delete all results.
     *
     * @return Whether or not the result was successfully deleted.
     */
    public static boolean deleteAllResults() {
        // delete returns a count that is not negative, so this returns true unless it throws;
        // readings go with their results through the cascade.
        try {
            return INSTANCE.helper.getWritableDatabase().delete(ResultsTable.TABLE_NAME,
                    null, null) >= 0;
        } finally {
            notifyListener();
        }
    }

    /**
     * Delete a saved result.
     *
     * @param guid The guid of the result to be deleted
     * @return Whether or not the result was successfully deleted.
     */
    public static boolean deleteResult(String guid) {
        // Matches by guid; a guid that matches no row returns false, and the listener is notified
        // either way.
        try {
            String[] whereArgs = new String[1];
            whereArgs[0] = guid;

            int count = INSTANCE.helper.getWritableDatabase().delete(ResultsTable.TABLE_NAME,
                    ResultsTable.GUID_COLUMN + " = ?", whereArgs);
            return count > 0;
        } finally {
            notifyListener();
        }
    }

    /**
     * Deletes all results whose stored date equals the given value.
     *
     * @param date
     * @return whether any result was deleted
     */
    public static boolean deleteResultsOnDate(long date) {
        try {
            // date is concatenated into the where clause as a number; only rows whose stored
            // millisecond value equals it exactly are deleted.
            int result = SpeedTestDatabase.INSTANCE.helper.getWritableDatabase().delete(
                    ResultsTable.TABLE_NAME, ResultsTable.DATE_COLUMN + "=" + date, null);

            return result > 0;
        } finally {
            notifyListener();
        }
    }

    /**
     * Whitelist that lets the caller's sort column into the SQL only if it names a listed results
     * column. Unlisted names fall back to date, including guid, _id, connection_mode and the
     * complete flags, as does null. For example, 'latency' is kept while 'guid' becomes 'date'.
     */
    private static String validSortColumn(String requestedColumn) {
        final String[] columns = {
                ResultsTable.RESULT_ID_COLUMN,
                ResultsTable.CONN_TYPE_COLUMN, ResultsTable.LATITUDE_COLUMN,
                ResultsTable.LONGITUDE_COLUMN, ResultsTable.DOWNLOAD_COLUMN,
                ResultsTable.DOWNLOAD_BYTES_COLUMN, ResultsTable.UPLOAD_COLUMN,
                ResultsTable.UPLOAD_BYTES_COLUMN, ResultsTable.LATENCY_COLUMN,
                ResultsTable.SERVER_ID_COLUMN, ResultsTable.SERVER_NAME_COLUMN,
                ResultsTable.DATE_COLUMN, ResultsTable.ISP_NAME_COLUMN,
                ResultsTable.SPONSOR_NAME_COLUMN, ResultsTable.NETWORK_NAME_COLUMN,
                ResultsTable.JITTER_COLUMN, ResultsTable.PACKETS_SENT_COLUMN,
                ResultsTable.PACKETS_RECEIVED_COLUMN, ResultsTable.INTERNAL_IP_COLUMN,
                ResultsTable.EXTERNAL_IP_COLUMN, ResultsTable.DATA_COLUMN,
                ResultsTable.IS_SPEEDTEST_VPN_COLUMN, ResultsTable.SPEEDTEST_VPN_CITY_COLUMN,

                ResultsTable.SERVER_LATITUDE_COLUMN, ResultsTable.SERVER_LONGITUDE_COLUMN,

                ResultsTable.IDLE_PING_COLUMN, ResultsTable.IDLE_JITTER_COLUMN,
                ResultsTable.IDLE_PING_MIN_COLUMN, ResultsTable.IDLE_PING_MAX_COLUMN,
                ResultsTable.DOWNLOAD_PING_COLUMN, ResultsTable.DOWNLOAD_JITTER_COLUMN,
                ResultsTable.DOWNLOAD_PING_MIN_COLUMN, ResultsTable.DOWNLOAD_PING_MAX_COLUMN,
                ResultsTable.UPLOAD_PING_COLUMN, ResultsTable.UPLOAD_JITTER_COLUMN,
                ResultsTable.UPLOAD_PING_MIN_COLUMN, ResultsTable.UPLOAD_PING_MAX_COLUMN,

                ResultsTable.NOTES_COLUMN};

        for (String col : columns) {
            if (col.equals(requestedColumn)) {
                return requestedColumn;
            }
        }

        return ResultsTable.DATE_COLUMN;
    }

    /**
     * Replaces any previous listener; the caller must keep its own strong reference, or the
     * listener may be collected and silently dropped.
     */
    public static void setListener(ConfigurationListener<SpeedTestDatabase> listener) {
        listenerRef = new WeakReference<ConfigurationListener<SpeedTestDatabase>>(listener);
    }

    /**
     * A null argument installs a new empty list, so resultCache is never null.
     */
    public static void setResultCache(KeyedList resultCache) {
        if (resultCache == null)
            resultCache = new KeyedList();
        INSTANCE.resultCache = resultCache;
    }

    /**
     * Sets the value of the ratings row whose _id equals the given number and returns the affected
     * row count.
     */
    private static long updateRating(long resultId, int value) {
        ContentValues cv = new ContentValues();
        cv.put(RatingsTable.VALUE_COLUMN, value);
        final String[] selectionArgs = new String[]{String.valueOf(resultId)};
        return getWritableDb().update(RatingsTable.TABLE_NAME, cv,
                RatingsTable.ID_COLUMN + " = ?", selectionArgs);
    }

    /**
     * Sets resultid on the row with the given guid and returns how many rows changed, 0 if none
     * match; the listener is not notified.
     */
    public static int updateResultId(String id, long resultid) {
        ContentValues cv = new ContentValues();
        cv.put(ResultsTable.RESULT_ID_COLUMN, resultid);

        String[] whereArgs = new String[1];
        whereArgs[0] = String.valueOf(id);

        return INSTANCE.helper.getWritableDatabase().update(ResultsTable.TABLE_NAME,
                cv, "guid = ?", whereArgs);
    }

    /**
     * Replaces the notes of the row with the given guid and returns how many rows changed; the
     * listener is not notified.
     */
    public static int updateNotes(String id, String notes) {
        ContentValues cv = new ContentValues();
        cv.put(ResultsTable.NOTES_COLUMN, notes);

        String where[] = new String[1];
        where[0] = id;

        return INSTANCE.helper.getWritableDatabase().update(ResultsTable.TABLE_NAME,
                cv, ResultsTable.GUID_COLUMN + " = ?", where);
    }

    /**
     * Appends servers to the in-memory cache; a null list is ignored.
     */
    public static void addResults(List<TestServer> serverList) {
        if (serverList == null) {
            return;
        }
        INSTANCE.resultCache.addAll(serverList);
    }

    /**
     * Gives a random UUID to every results row whose guid is still the empty default from
     * upgradeGuid, with one update per row and no enclosing transaction.
     */
    public static void assignMissingGuids() {
        Cursor c = null;
        try {
            SQLiteDatabase db = INSTANCE.helper.getWritableDatabase();
            if (db == null) {
                return;
            }

            /* Find the results stored without a GUID. */
            c = db.rawQuery("SELECT " + ResultsTable.ID_COLUMN +
                    " FROM " + ResultsTable.TABLE_NAME +
                    " WHERE " + ResultsTable.GUID_COLUMN + " = ''", null);
            if (c == null) {
                return;
            }

            /* Give each of them a newly generated GUID. */
            while (c.moveToNext()) {
                ContentValues cv = new ContentValues();
                cv.put(ResultsTable.GUID_COLUMN, UUID.randomUUID().toString());

                String[] whereArgs = new String[1];
                whereArgs[0] = String.valueOf(c.getLong(0));

                // Keyed by _id, read from the only column of the cursor.
                db.update(ResultsTable.TABLE_NAME, cv,
                        ResultsTable.ID_COLUMN + " = ?", whereArgs);
            }
        } finally {
            // Closes the cursor on every exit path, including the early returns.
            Closeables.closeQuietly(c);
        }
    }

    /**
     * Closes the open database if the helper exists; the helper is kept, so a later call opens the
     * file again.
     */
    public static void close() {
        final SQLiteOpenHelper helper = INSTANCE.helper;
        if (helper != null) {
            helper.close();
        }
    }

    /**
     * Returns every results row sorted by a whitelisted column, limited to top rows when top is
     * positive, or null when the database cannot be opened. The caller owns the cursor and must
     * close it.
     */
    public static Cursor queryResults(String orderBy, boolean desc, int top) {
        // Example: orderBy 'download' with desc true gives 'download DESC', while orderBy 'guid'
        // gives 'date DESC'.
        orderBy = String.format("%s %s", validSortColumn(orderBy), desc ? "DESC" : "ASC");
        final SQLiteDatabase db = getReadableDb();
        if (db != null) {
            // Here _id is resultid under an alias, and the row's own key is exposed as rowid; the
            // column list is the same as in queryResultByGuid.
            final String select =
                    "SELECT " + ResultsTable.RESULT_ID_COLUMN + " AS " + ResultsTable.ID_COLUMN + ", " +
                            TextUtils.join(",", new String[]{
                                    "rowid",
                                    ResultsTable.GUID_COLUMN,
                                    ResultsTable.RESULT_ID_COLUMN,
                                    ResultsTable.CONN_TYPE_COLUMN,
                                    ResultsTable.LATITUDE_COLUMN,
                                    ResultsTable.LONGITUDE_COLUMN,
                                    ResultsTable.DOWNLOAD_COLUMN,
                                    ResultsTable.UPLOAD_COLUMN,
                                    ResultsTable.LATENCY_COLUMN,

                                    ResultsTable.SERVER_ID_COLUMN,
                                    ResultsTable.SERVER_NAME_COLUMN,
                                    ResultsTable.DATE_COLUMN,
                                    ResultsTable.INTERNAL_IP_COLUMN,
                                    ResultsTable.EXTERNAL_IP_COLUMN,
                                    ResultsTable.DATA_COLUMN,

                                    ResultsTable.PACKETS_SENT_COLUMN,
                                    ResultsTable.PACKETS_RECEIVED_COLUMN,
                                    ResultsTable.JITTER_COLUMN,

                                    ResultsTable.NETWORK_NAME_COLUMN,
                                    ResultsTable.SPONSOR_NAME_COLUMN,
                                    ResultsTable.ISP_NAME_COLUMN,
                                    ResultsTable.DOWNLOAD_BYTES_COLUMN,
                                    ResultsTable.UPLOAD_BYTES_COLUMN,
                                    ResultsTable.CONNECTION_MODE_COLUMN,
                                    ResultsTable.LATENCY_COMPLETE_COLUMN,
                                    ResultsTable.DOWNLOAD_COMPLETE_COLUMN,
                                    ResultsTable.UPLOAD_COMPLETE_COLUMN,
                                    ResultsTable.IS_SPEEDTEST_VPN_COLUMN,
                                    ResultsTable.SPEEDTEST_VPN_CITY_COLUMN,

                                    ResultsTable.SERVER_LATITUDE_COLUMN,
                                    ResultsTable.SERVER_LONGITUDE_COLUMN,

                                    ResultsTable.IDLE_PING_COLUMN,
                                    ResultsTable.IDLE_JITTER_COLUMN,
                                    ResultsTable.IDLE_PING_MIN_COLUMN,
                                    ResultsTable.IDLE_PING_MAX_COLUMN,

                                    ResultsTable.DOWNLOAD_PING_COLUMN,
                                    ResultsTable.DOWNLOAD_JITTER_COLUMN,
                                    ResultsTable.DOWNLOAD_PING_MIN_COLUMN,
                                    ResultsTable.DOWNLOAD_PING_MAX_COLUMN,

                                    ResultsTable.UPLOAD_PING_COLUMN,
                                    ResultsTable.UPLOAD_JITTER_COLUMN,
                                    ResultsTable.UPLOAD_PING_MIN_COLUMN,
                                    ResultsTable.UPLOAD_PING_MAX_COLUMN,

                                    ResultsTable.NOTES_COLUMN
                            }) +
                            " FROM " + ResultsTable.TABLE_NAME +
                            " ORDER BY " + orderBy;
            // A top of 0 or less means no LIMIT; a top of 10 appends LIMIT 10.
            final String countedSelect = top > 0 ? select + " LIMIT " + top : select;
            return db.rawQuery(countedSelect, null);
        } else {
            return null;
        }

    }

    /**
     * Wraps the cursor in TestResultCursor, returning null when the database could not be opened.
     */
    public static TestResultCursor queryResultRows(String orderBy, boolean isDesc, int limit) {
        Cursor c = queryResults(orderBy, isDesc, limit);
        return c == null ? null : new TestResultCursor(c);
    }

    /**
     * Read-only view of the cache, not a copy, so later changes to the cache show through.
     */
    public static List<TestServer> getResults() {
        return Collections.unmodifiableList(INSTANCE.resultCache);
    }

    // updates every cached entry with the given location and returns the cache
    public static List<TestServer> applyFilter(Location2 loc) {
        // Changes each cached server in place, so every holder of getResults sees the new
        // distances.
        for (TestServer result : INSTANCE.resultCache) {
            result.updateDistance(loc);
        }
        return getResults();
    }

    /**
     * Created on the first call with the default locale at that time, then reused.
     */
    public static NumberFormat getIntegerFormat() {
        if (numberFormat == null) {
            numberFormat = NumberFormat.getIntegerInstance();
        }
        return numberFormat;
    }

    /**
     * Download readings of the result with the given guid, ordered by progress.
     */
    public static Cursor queryDownloadReadings(String id) {
        return queryReadingsByType(id, TYPE_DOWNLOAD);
    }

    /**
     * Five fixed decimals with US symbols whatever the device locale; for example, 12.3 formats as
     * 12.30000.
     */
    public static DecimalFormat getDecimalFormat() {
        if (decimalFormat == null) {
            decimalFormat = new DecimalFormat("0.00000");
            DecimalFormatSymbols dfs = new DecimalFormatSymbols(Locale.US);
            dfs.setDecimalSeparator('.');
            dfs.setGroupingSeparator(',');
            decimalFormat.setDecimalFormatSymbols(dfs);
        }
        return decimalFormat;
    }

    /**
     * These four helpers turn a TransferSample into ping column values, giving NO_VALUE (-1) when
     * no sample exists; saveResult decides which value fills which column.
     */
    private static long getFirstValue(SpeedTestResult.TransferSample sample) {
        return sample != null ? sample.getFirstTime() : NO_VALUE;
    }

    private static float getSecondValue(SpeedTestResult.TransferSample sample) {
        return sample != null ? sample.getRate() : NO_VALUE;
    }

    /**
     * Returns a cursor over the _id of rows with the given guid, bound as a parameter, or null
     * when the database cannot be opened.
     */
    public static Cursor queryIdByGuid(String id) {
        final SQLiteDatabase db = getReadableDb();
        if (db != null) {
            return db.rawQuery("SELECT " + ResultsTable.ID_COLUMN +
                    " FROM " + ResultsTable.TABLE_NAME +
                    " WHERE " + ResultsTable.GUID_COLUMN + " = ?", new String[]{id});
        } else {
            return null;
        }
    }

    /**
     * Returns the _id of the first row with the given guid, or NO_VALUE (-1) when there is none or
     * no cursor; try-with-resources closes the cursor, and a null one is skipped.
     */
    public static Long findIdByGuid(String id) {
        try (final Cursor cursor = queryIdByGuid(id)) {
            if (cursor == null || cursor.getCount() <= 0) {
                return (long) NO_VALUE;
            }
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }

    private static long getThirdValue(SpeedTestResult.TransferSample sample) {
        return sample != null ? sample.getLastTime() : NO_VALUE;
    }

    private static long getFourthValue(SpeedTestResult.TransferSample sample) {
        return sample != null ? sample.getByteCount() : NO_VALUE;
    }

    /**
     * Returns null instead of throwing when opening fails; this includes a null helper before
     * initialize, since that NullPointerException is caught too.
     */
    private static SQLiteDatabase getReadableDb() {
        try {
            return INSTANCE.helper.getReadableDatabase();
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Could not open db with name " + DatabaseHelper.DB_NAME, ex);
            return null;
        }
    }

    /**
     * All readings of a results _id, downloads (-1) first, each type ordered by progress.
     */
    public static Cursor queryReadingsForResult(long id) {
        return queryReadingsOrdered(id, ReadingsTable.TYPE_COLUMN + " ASC, " +
                ReadingsTable.PROGRESS_COLUMN + " ASC");
    }

    /**
     * id is matched against readings.result_id, which holds the results _id.
     */
    private static Cursor queryReadingsOrdered(long id, String orderBy) {
        return getReadableDb().query(ReadingsTable.TABLE_NAME, null,
                ReadingsTable.RESULT_ID_COLUMN + " = ?",
                new String[]{Long.toString(id)}, null, null, orderBy);
    }

    /**
     * Resolves the guid to an _id first. An unknown guid yields -1, for which insertResult never
     * writes readings, since it only uses row ids of 1 or more.
     */
    private static Cursor queryReadingsByType(String guid, int type) {
        final long resultId = findIdByGuid(guid);
        return getReadableDb().query(ReadingsTable.TABLE_NAME, null,
                ReadingsTable.RESULT_ID_COLUMN + " = ? AND " + ReadingsTable.TYPE_COLUMN +
                        " = ?", new String[]{Long.toString(resultId),
                        Integer.toString(type)}, null, null, ReadingsTable.PROGRESS_COLUMN + " ASC");
    }

    /**
     * Same columns as queryResults, for the row with the given guid; null when the database cannot
     * be opened.
     */
    public static Cursor queryResultByGuid(String id) {
        final SQLiteDatabase db = getReadableDb();
        if (db != null) {
            final String select =
                    "SELECT " + ResultsTable.RESULT_ID_COLUMN + " AS " + ResultsTable.ID_COLUMN + ", " +
                            TextUtils.join(",", new String[]{
                                    "rowid",
                                    ResultsTable.GUID_COLUMN,
                                    ResultsTable.RESULT_ID_COLUMN,
                                    ResultsTable.CONN_TYPE_COLUMN,
                                    ResultsTable.LATITUDE_COLUMN,
                                    ResultsTable.LONGITUDE_COLUMN,
                                    ResultsTable.DOWNLOAD_COLUMN,
                                    ResultsTable.UPLOAD_COLUMN,
                                    ResultsTable.LATENCY_COLUMN,

                                    ResultsTable.SERVER_ID_COLUMN,
                                    ResultsTable.SERVER_NAME_COLUMN,
                                    ResultsTable.DATE_COLUMN,
                                    ResultsTable.INTERNAL_IP_COLUMN,
                                    ResultsTable.EXTERNAL_IP_COLUMN,
                                    ResultsTable.DATA_COLUMN,

                                    ResultsTable.PACKETS_SENT_COLUMN,
                                    ResultsTable.PACKETS_RECEIVED_COLUMN,
                                    ResultsTable.JITTER_COLUMN,

                                    ResultsTable.NETWORK_NAME_COLUMN,
                                    ResultsTable.SPONSOR_NAME_COLUMN,
                                    ResultsTable.ISP_NAME_COLUMN,
                                    ResultsTable.DOWNLOAD_BYTES_COLUMN,
                                    ResultsTable.UPLOAD_BYTES_COLUMN,
                                    ResultsTable.CONNECTION_MODE_COLUMN,
                                    ResultsTable.LATENCY_COMPLETE_COLUMN,
                                    ResultsTable.DOWNLOAD_COMPLETE_COLUMN,
                                    ResultsTable.UPLOAD_COMPLETE_COLUMN,
                                    ResultsTable.IS_SPEEDTEST_VPN_COLUMN,
                                    ResultsTable.SPEEDTEST_VPN_CITY_COLUMN,

                                    ResultsTable.SERVER_LATITUDE_COLUMN,
                                    ResultsTable.SERVER_LONGITUDE_COLUMN,

                                    ResultsTable.IDLE_PING_COLUMN,
                                    ResultsTable.IDLE_JITTER_COLUMN,
                                    ResultsTable.IDLE_PING_MIN_COLUMN,
                                    ResultsTable.IDLE_PING_MAX_COLUMN,

                                    ResultsTable.DOWNLOAD_PING_COLUMN,
                                    ResultsTable.DOWNLOAD_JITTER_COLUMN,
                                    ResultsTable.DOWNLOAD_PING_MIN_COLUMN,
                                    ResultsTable.DOWNLOAD_PING_MAX_COLUMN,

                                    ResultsTable.UPLOAD_PING_COLUMN,
                                    ResultsTable.UPLOAD_JITTER_COLUMN,
                                    ResultsTable.UPLOAD_PING_MIN_COLUMN,
                                    ResultsTable.UPLOAD_PING_MAX_COLUMN,

                                    ResultsTable.NOTES_COLUMN
                            }) +
                            " FROM " + ResultsTable.TABLE_NAME + " WHERE " + ResultsTable.GUID_COLUMN + "= ?";
            // The guid is bound as a parameter, not concatenated.
            return db.rawQuery(select, new String[]{id});
        }
        return null;
    }

    /**
     * Wraps the cursor in TestResultCursor, or returns null when no cursor was produced.
     */
    public static TestResultCursor getResultByGuid(String id) {
        Cursor c = queryResultByGuid(id);
        return c == null ? null : new TestResultCursor(c);
    }

    /**
     * Null until initialize succeeds.
     */
    public static SQLiteOpenHelper getHelper() {
        return INSTANCE.helper;
    }

    /**
     * Looks up the in-memory server cache by key, not the database.
     */
    public static TestServer getResultById(long resultId) {
        return INSTANCE.resultCache.findByKey(resultId);
    }

    /**
     * Upload readings of the result with the given guid, ordered by progress.
     */
    public static Cursor queryUploadReadings(String id) {
        return queryReadingsByType(id, TYPE_UPLOAD);
    }

    // assigned by initialize()
    private volatile DatabaseHelper helper;
    /**
     * In-memory server list, separate from the SQLite data; replaced by setResultCache and read by
     * getResults, applyFilter and getResultById.
     */
    private KeyedList resultCache = new KeyedList();

}
