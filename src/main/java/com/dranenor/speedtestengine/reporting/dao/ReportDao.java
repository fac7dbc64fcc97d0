/*
 * Maps Report entities to rows of the REPORT table for greenDAO: it creates and drops the table,
 * binds an entity's fields to statement parameters for insert and update, and reads rows back by
 * column position. The Properties ordinals fix the column order, and createTable, bindValues and
 * both readEntity forms keep it, with each statement parameter one higher than its ordinal.
 * Entities are attached to the DAO session so their own update, refresh and delete work, and the
 * row id of an insert is written back into the entity.
 */
package com.dranenor.speedtestengine.reporting.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Date;

/**
 * DAO for table "REPORT", in the form greenDAO generates.
 */
public class ReportDao extends AbstractDao<Report, Long> {

    public static final String TABLENAME = "REPORT";

    /**
     * Properties of entity Report.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals are column positions relative to the read offset; Id is the only primary key
         * and maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Guid = new Property(1, String.class, "guid", false, "GUID");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property CreatedAt = new Property(3, java.util.Date.class, "createdAt", false, "CREATED_AT");
        public final static Property UploadedAt = new Property(4, java.util.Date.class, "uploadedAt", false, "UPLOADED_AT");
        public final static Property UploadAttempts = new Property(5, int.class, "uploadAttempts", false, "UPLOAD_ATTEMPTS");
        public final static Property Status = new Property(6, int.class, "status", false, "STATUS");
        public final static Property Data = new Property(7, String.class, "data", false, "DATA");
    }

    private DaoSession daoSession;

    public ReportDao(DaoConfig config) {
        super(config);
    }

    public ReportDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, SQLite skips the CREATE when the table already exists instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"REPORT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GUID\" TEXT NOT NULL ," + // 1: guid
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"CREATED_AT\" INTEGER," + // 3: createdAt
                "\"UPLOADED_AT\" INTEGER," + // 4: uploadedAt
                "\"UPLOAD_ATTEMPTS\" INTEGER NOT NULL ," + // 5: uploadAttempts
                "\"STATUS\" INTEGER NOT NULL ," + // 6: status
                "\"DATA\" TEXT);"); // 7: data
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REPORT\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Report entity) {
        // The statement is reused, and a parameter left unbound is NULL; without clearing, a null
        // field would keep the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so AUTOINCREMENT assigns a new row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // guid has no null check, matching its NOT NULL column; Android's bindString throws on a
        // null value.
        stmt.bindString(2, entity.getGuid());
        stmt.bindLong(3, entity.getType());

        Date createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            // Dates are stored as epoch milliseconds; a null date leaves the column NULL.
            stmt.bindLong(4, createdAt.getTime());
        }

        Date uploadedAt = entity.getUploadedAt();
        if (uploadedAt != null) {
            stmt.bindLong(5, uploadedAt.getTime());
        }
        stmt.bindLong(6, entity.getUploadAttempts());
        stmt.bindLong(7, entity.getStatus());

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(8, data);
        }
    }

    @Override
    protected void attachEntity(Report entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Report readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal, and the nullable ones are tested with isNull
        // first so that NULL becomes null rather than a number.
        Report entity = new Report( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // guid
            cursor.getInt(offset + 2), // type
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)), // createdAt
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // uploadedAt
            cursor.getInt(offset + 5), // uploadAttempts
            cursor.getInt(offset + 6), // status
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // data
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Report entity, int offset) {
        // Fills an existing entity in place from the row, in the same column order as the
        // constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGuid(cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setCreatedAt(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setUploadedAt(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setUploadAttempts(cursor.getInt(offset + 5));
        entity.setStatus(cursor.getInt(offset + 6));
        entity.setData(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Report entity, long rowId) {
        // After an insert the SQLite row id becomes the entity's id; for an INTEGER PRIMARY KEY
        // the row id is the _id column.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Report entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update on rows of this table.
        return true;
    }
}
