/*
 * Maps LanguageRecord objects to rows of LANGUAGE_RECORD through greenDAO's AbstractDao callbacks;
 * each row holds a nullable language id, a from-or-to flag and a long time value. bindValues
 * writes four columns by position, and the readEntity forms read them back from a cursor at an
 * offset. updateKeyAfterInsert puts the new row id into the object. Properties ordinals, the
 * CREATE TABLE column order, bind indexes minus one and cursor offsets must all match.
 */
package com.hd.trans.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.hd.trans.db.bean.LanguageRecord;

/**
 * DAO for table "LANGUAGE_RECORD" (written in the form greenDAO's generator gives).
 */
public class LanguageRecordDao extends AbstractDao<LanguageRecord, Long> {

    public static final String TABLENAME = "LANGUAGE_RECORD";

    /**
     * Properties of entity LanguageRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * languageId is a nullable Long, so its column allows NULL. The column is declared without
         * any foreign key constraint.
         */
        public final static Property LanguageId = new Property(1, Long.class, "languageId", false, "LANGUAGE_ID");
        /**
         * isFrom is stored as INTEGER 1 or 0, since SQLite has no boolean type.
         */
        public final static Property IsFrom = new Property(2, boolean.class, "isFrom", false, "IS_FROM");
        public final static Property TriggerTime = new Property(3, long.class, "triggerTime", false, "TRIGGER_TIME");
    }


    public LanguageRecordDao(DaoConfig config) {
        super(config);
    }

    public LanguageRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);

    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only LANGUAGE_ID may hold NULL; IS_FROM and TRIGGER_TIME back primitive fields and are
        // NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"LANGUAGE_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT " + "," +
                "\"LANGUAGE_ID\" INTEGER" + "," +
                "\"IS_FROM\" INTEGER NOT NULL" + "," +
                "\"TRIGGER_TIME\" INTEGER NOT NULL" + ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LANGUAGE_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LanguageRecord entity) {
        // A reused statement keeps old parameters. Clearing lets an unbound id or languageId end
        // up NULL rather than holding the last entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long languageId = entity.getLanguageId();
        if (languageId != null) {
            stmt.bindLong(2, languageId);
        }
        // true binds 1 and false binds 0. readEntity turns any nonzero value back into true.
        stmt.bindLong(3, entity.getIsFrom() ? 1L : 0L);
        stmt.bindLong(4, entity.getTriggerTime());
    }

    /**
     * Must bind exactly like the DatabaseStatement form above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LanguageRecord entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long languageId = entity.getLanguageId();
        if (languageId != null) {
            stmt.bindLong(2, languageId);
        }
        stmt.bindLong(3, entity.getIsFrom() ? 1L : 0L);
        stmt.bindLong(4, entity.getTriggerTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LanguageRecord readEntity(Cursor cursor, int offset) {
        // Offsets run from offset+0 to offset+3 in column order. IS_FROM and TRIGGER_TIME are NOT
        // NULL, so they are read without an isNull check.
        LanguageRecord entity = new LanguageRecord(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
                cursor.getShort(offset + 2) != 0,
                cursor.getLong(offset + 3));
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LanguageRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLanguageId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        // getShort(...) != 0 treats any nonzero stored value as true, so both 1 and 2 read as
        // true.
        entity.setIsFrom(cursor.getShort(offset + 2) != 0);
        entity.setTriggerTime(cursor.getLong(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(LanguageRecord entity, long rowId) {
        // Copies the row id SQLite assigned, so hasKey and getKey now report it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LanguageRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LanguageRecord entity) {
        // entity must be non-null here. A null id means the record has not been inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
