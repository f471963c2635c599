/*
 * Maps HuDunLanguage objects to rows of the HU_DUN_LANGUAGE SQLite table for greenDAO's
 * AbstractDao, which owns the statements and cursors and calls back into these methods. Writes go
 * through bindValues, which copies the nine fields into a prepared statement by position. Reads go
 * through readKey and the two readEntity forms, which take the same nine columns from a cursor
 * starting at a given offset. After an insert, updateKeyAfterInsert writes the new row id into the
 * object, so getKey and hasKey see it from then on. The column order in Properties, createTable,
 * the bind indexes and the cursor offsets must all stay in step.
 */
package com.hd.trans.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.hd.trans.db.bean.HuDunLanguage;

/**
 * DAO for table "HU_DUN_LANGUAGE" (written in the form greenDAO's generator gives).
 */
public class HuDunLanguageDao extends AbstractDao<HuDunLanguage, Long> {

    public static final String TABLENAME = "HU_DUN_LANGUAGE";

    /**
     * Properties of entity HuDunLanguage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column's position. It equals the cursor offset used
         * in readEntity and is one less than the bind index in bindValues: TranslateCode at 2 is
         * read at offset+2 and bound at index 3. Only Id is marked as the primary key, and it maps
         * to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property TranslateCode = new Property(2, String.class, "translateCode", false, "TRANSLATE_CODE");
        public final static Property TtsCode = new Property(3, String.class, "ttsCode", false, "TTS_CODE");
        public final static Property ShortName = new Property(4, String.class, "shortName", false, "SHORT_NAME");
        public final static Property FirstLetter = new Property(5, String.class, "firstLetter", false, "FIRST_LETTER");
        public final static Property AliAppKey = new Property(6, String.class, "aliAppKey", false, "ALI_APP_KEY");
        public final static Property FileRecognitionCode = new Property(7, String.class, "fileRecognitionCode", false, "FILE_RECOGNITION_CODE");
        /**
         * SupportDiscern is a primitive int, so it can never be null. It matches the NOT NULL
         * column and is bound and read without any null check.
         */
        public final static Property SupportDiscern = new Property(8, int.class, "supportDiscern", false, "SUPPORT_DISCERN");
    }


    public HuDunLanguageDao(DaoConfig config) {
        super(config);
    }

    public HuDunLanguageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);

    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS "HU_DUN_LANGUAGE",
        // so calling it on an existing table does nothing instead of failing. The trailing space
        // keeps the clause apart from the quoted name.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The _id column is an SQLite AUTOINCREMENT row id, so ids of deleted rows are not handed
        // out again. Every text column allows NULL, which matches the null checks in bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"HU_DUN_LANGUAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT " + "," +
                "\"NAME\" TEXT" + "," +
                "\"TRANSLATE_CODE\" TEXT" + "," +
                "\"TTS_CODE\" TEXT" + "," +
                "\"SHORT_NAME\" TEXT" + "," +
                "\"FIRST_LETTER\" TEXT" + "," +
                "\"ALI_APP_KEY\" TEXT" + "," +
                "\"FILE_RECOGNITION_CODE\" TEXT" + "," +
                "\"SUPPORT_DISCERN\" INTEGER NOT NULL" + ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HU_DUN_LANGUAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HuDunLanguage entity) {
        // The statement is reused between entities, and null fields below are skipped rather than
        // bound. Clearing first is what leaves those columns NULL instead of carrying over the
        // previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so on insert SQLite picks a fresh row id, which
        // updateKeyAfterInsert then copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String translateCode = entity.getTranslateCode();
        if (translateCode != null) {
            stmt.bindString(3, translateCode);
        }
        String ttsCode = entity.getTtsCode();
        if (ttsCode != null) {
            stmt.bindString(4, ttsCode);
        }
        String shortName = entity.getShortName();
        if (shortName != null) {
            stmt.bindString(5, shortName);
        }
        String firstLetter = entity.getFirstLetter();
        if (firstLetter != null) {
            stmt.bindString(6, firstLetter);
        }
        String aliAppKey = entity.getAliAppKey();
        if (aliAppKey != null) {
            stmt.bindString(7, aliAppKey);
        }
        String fileRecognitionCode = entity.getFileRecognitionCode();
        if (fileRecognitionCode != null) {
            stmt.bindString(8, fileRecognitionCode);
        }
        // The int is widened to long and always bound, since its column is NOT NULL.
        stmt.bindLong(9, entity.getSupportDiscern());
    }

    /**
     * Performs the same binding as the DatabaseStatement form, but for Android's own
     * SQLiteStatement. Any column change has to be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HuDunLanguage entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String translateCode = entity.getTranslateCode();
        if (translateCode != null) {
            stmt.bindString(3, translateCode);
        }
        String ttsCode = entity.getTtsCode();
        if (ttsCode != null) {
            stmt.bindString(4, ttsCode);
        }
        String shortName = entity.getShortName();
        if (shortName != null) {
            stmt.bindString(5, shortName);
        }
        String firstLetter = entity.getFirstLetter();
        if (firstLetter != null) {
            stmt.bindString(6, firstLetter);
        }
        String aliAppKey = entity.getAliAppKey();
        if (aliAppKey != null) {
            stmt.bindString(7, aliAppKey);
        }
        String fileRecognitionCode = entity.getFileRecognitionCode();
        if (fileRecognitionCode != null) {
            stmt.bindString(8, fileRecognitionCode);
        }
        stmt.bindLong(9, entity.getSupportDiscern());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the key is the first
        // of them. A NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HuDunLanguage readEntity(Cursor cursor, int offset) {
        // Arguments follow column order. Each nullable column is checked with isNull so that a
        // NULL reaches the object as null, while SUPPORT_DISCERN at offset+8 is read straight with
        // getInt.
        HuDunLanguage entity = new HuDunLanguage(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.getInt(offset + 8));
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HuDunLanguage entity, int offset) {
        // Refreshes an existing object in place from the same column layout. Every field is set,
        // so nothing from its former state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTranslateCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTtsCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShortName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFirstLetter(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAliAppKey(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFileRecognitionCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSupportDiscern(cursor.getInt(offset + 8));
     }

    @Override
    protected final Long updateKeyAfterInsert(HuDunLanguage entity, long rowId) {
        // Called after an insert with the row id SQLite chose. Storing it makes hasKey true, so
        // later updates and deletes find this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HuDunLanguage entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HuDunLanguage entity) {
        // Unlike getKey, this requires a non-null entity. An entity with no id yet counts as not
        // stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True tells AbstractDao that these objects can be changed after construction, which
        // setting the key after an insert relies on.
        return true;
    }

}
