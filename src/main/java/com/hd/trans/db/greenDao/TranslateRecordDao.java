/*
 * Maps TranslateRecord objects to TRANSLATE_RECORD rows for greenDAO's AbstractDao. Each row has
 * eleven columns: four flags, two nullable language ids, a long time, two nullable texts and an
 * int state. bindValues writes them by position, storing the flags as 1 or 0, and the readEntity
 * forms read them back from a cursor offset. Unlike the other DAOs here it keeps the DaoSession,
 * and attachEntity hands that session to each entity it attaches. updateKeyAfterInsert writes the
 * new row id into the object after an insert.
 */
package com.hd.trans.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.hd.trans.db.bean.TranslateRecord;

/**
 * DAO for table "TRANSLATE_RECORD" (written in the form greenDAO's generator gives).
 */
public class TranslateRecordDao extends AbstractDao<TranslateRecord, Long> {

    public static final String TABLENAME = "TRANSLATE_RECORD";

    /**
     * Properties of entity TranslateRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 10 equal the cursor offsets in readEntity and the column order in
         * createTable. Bind indexes are ordinal+1: TriggerTime at 4 is bound at 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IsVoice = new Property(1, boolean.class, "isVoice", false, "IS_VOICE");
        /**
         * LanguageFromId and LanguageToId are nullable Longs. Their columns allow NULL and declare
         * no foreign key.
         */
        public final static Property LanguageFromId = new Property(2, Long.class, "languageFromId", false, "LANGUAGE_FROM_ID");
        public final static Property LanguageToId = new Property(3, Long.class, "languageToId", false, "LANGUAGE_TO_ID");
        public final static Property TriggerTime = new Property(4, long.class, "triggerTime", false, "TRIGGER_TIME");
        public final static Property ContentOrig = new Property(5, String.class, "contentOrig", false, "CONTENT_ORIG");
        public final static Property ContentTranslate = new Property(6, String.class, "contentTranslate", false, "CONTENT_TRANSLATE");
        public final static Property IsCollected = new Property(7, boolean.class, "isCollected", false, "IS_COLLECTED");
        public final static Property IsReverse = new Property(8, boolean.class, "isReverse", false, "IS_REVERSE");
        /**
         * translateState is a plain int, and nothing in this class limits its range.
         */
        public final static Property TranslateState = new Property(9, int.class, "translateState", false, "TRANSLATE_STATE");
        public final static Property IsNation = new Property(10, boolean.class, "isNation", false, "IS_NATION");
    }

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * and attachEntity passes null to each entity.
     */
    private DaoSession daoSession;


    public TranslateRecordDao(DaoConfig config) {
        super(config);
    }

    public TranslateRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The boolean fields get INTEGER NOT NULL columns, since SQLite has no boolean type. The
        // nullable Long ids and the texts get plain columns that accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TRANSLATE_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT " + "," +
                "\"IS_VOICE\" INTEGER NOT NULL" + "," +
                "\"LANGUAGE_FROM_ID\" INTEGER" + "," +
                "\"LANGUAGE_TO_ID\" INTEGER" + "," +
                "\"TRIGGER_TIME\" INTEGER NOT NULL" + "," +
                "\"CONTENT_ORIG\" TEXT" + "," +
                "\"CONTENT_TRANSLATE\" TEXT" + "," +
                "\"IS_COLLECTED\" INTEGER NOT NULL" + "," +
                "\"IS_REVERSE\" INTEGER NOT NULL" + "," +
                "\"TRANSLATE_STATE\" INTEGER NOT NULL" + "," +
                "\"IS_NATION\" INTEGER NOT NULL" + ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRANSLATE_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TranslateRecord entity) {
        // Clearing first is what makes the skipped nulls (the id, the two language ids and the two
        // texts) land as NULL in this reused statement, rather than as the previous entity's
        // values.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Flags are written as 1 for true and 0 for false; the same rule applies at indexes 8, 9
        // and 11.
        stmt.bindLong(2, entity.getIsVoice() ? 1L : 0L);
        Long languageFromId = entity.getLanguageFromId();
        if (languageFromId != null) {
            stmt.bindLong(3, languageFromId);
        }
        Long languageToId = entity.getLanguageToId();
        if (languageToId != null) {
            stmt.bindLong(4, languageToId);
        }
        // triggerTime is a primitive long, so it is always bound.
        stmt.bindLong(5, entity.getTriggerTime());
        String contentOrig = entity.getContentOrig();
        if (contentOrig != null) {
            stmt.bindString(6, contentOrig);
        }
        String contentTranslate = entity.getContentTranslate();
        if (contentTranslate != null) {
            stmt.bindString(7, contentTranslate);
        }
        stmt.bindLong(8, entity.getIsCollected() ? 1L : 0L);
        stmt.bindLong(9, entity.getIsReverse() ? 1L : 0L);
        // translateState is bound unchanged, widened to long.
        stmt.bindLong(10, entity.getTranslateState());
        stmt.bindLong(11, entity.getIsNation() ? 1L : 0L);
    }

    /**
     * Must stay identical to the DatabaseStatement form above, column for column.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TranslateRecord entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getIsVoice() ? 1L : 0L);
        Long languageFromId = entity.getLanguageFromId();
        if (languageFromId != null) {
            stmt.bindLong(3, languageFromId);
        }
        Long languageToId = entity.getLanguageToId();
        if (languageToId != null) {
            stmt.bindLong(4, languageToId);
        }
        stmt.bindLong(5, entity.getTriggerTime());
        String contentOrig = entity.getContentOrig();
        if (contentOrig != null) {
            stmt.bindString(6, contentOrig);
        }
        String contentTranslate = entity.getContentTranslate();
        if (contentTranslate != null) {
            stmt.bindString(7, contentTranslate);
        }
        stmt.bindLong(8, entity.getIsCollected() ? 1L : 0L);
        stmt.bindLong(9, entity.getIsReverse() ? 1L : 0L);
        stmt.bindLong(10, entity.getTranslateState());
        stmt.bindLong(11, entity.getIsNation() ? 1L : 0L);
    }

    @Override
    protected final void attachEntity(TranslateRecord entity) {
        // The base attach runs first. The entity then receives the session stored in this DAO, so
        // every entity attached here carries the same session reference.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks where this entity's columns start. A NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TranslateRecord readEntity(Cursor cursor, int offset) {
        // Boolean columns are read with getShort(...) != 0, so any nonzero value reads as true.
        // The nullable columns at offsets 0, 2, 3, 5 and 6 are checked with isNull first.
        TranslateRecord entity = new TranslateRecord(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.getShort(offset + 1) != 0,
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3),
                cursor.getLong(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.getShort(offset + 7) != 0,
                cursor.getShort(offset + 8) != 0,
                cursor.getInt(offset + 9),
                cursor.getShort(offset + 10) != 0);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TranslateRecord entity, int offset) {
        // Overwrites all eleven fields of an existing object from the row, in the same order and
        // with the same null rules as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIsVoice(cursor.getShort(offset + 1) != 0);
        entity.setLanguageFromId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setLanguageToId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTriggerTime(cursor.getLong(offset + 4));
        entity.setContentOrig(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContentTranslate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsCollected(cursor.getShort(offset + 7) != 0);
        entity.setIsReverse(cursor.getShort(offset + 8) != 0);
        entity.setTranslateState(cursor.getInt(offset + 9));
        entity.setIsNation(cursor.getShort(offset + 10) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(TranslateRecord entity, long rowId) {
        // Stores the row id SQLite assigned, so hasKey becomes true and later updates address this
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TranslateRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TranslateRecord entity) {
        // entity must be non-null here. A null id marks a record that has not been inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
