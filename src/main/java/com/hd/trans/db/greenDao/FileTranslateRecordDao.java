/*
 * Maps FileTranslateRecord objects to rows of FILE_TRANSLATE_RECORD and back. The rows hold two
 * times, a file name, four file paths, the original and translated text, and from/to language
 * names for the file and for the text. Properties lists the fourteen columns by ordinal, and
 * createTable, both bindValues overloads, both readEntity overloads and readKey all follow that
 * order: ordinal n is bind index n+1 and cursor column offset+n. An insert leaves a null id
 * unbound so SQLite assigns it, and updateKeyAfterInsert copies the new key back to the entity.
 */
package com.hd.trans.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.hd.trans.db.bean.FileTranslateRecord;

/**
 * DAO for table "FILE_TRANSLATE_RECORD" (written in the form greenDAO's generator gives).
 */
public class FileTranslateRecordDao extends AbstractDao<FileTranslateRecord, Long> {

    /**
     * The SQL strings below spell the table name out instead of using this constant, so a rename
     * must change both.
     */
    public static final String TABLENAME = "FILE_TRANSLATE_RECORD";

    /**
     * Properties of entity FileTranslateRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only primary-key property and maps to column "_id". Ordinals 0 to 13 must
         * follow the column order in createTable, because the bind and read indexes are derived
         * from them.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * These two columns are NOT NULL, so they are always bound and are read without a null
         * check.
         */
        public final static Property CreateTime = new Property(1, long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(2, long.class, "updateTime", false, "UPDATE_TIME");
        /**
         * Example: FileName has ordinal 3, so it binds at index 4 and is read from offset + 3.
         */
        public final static Property FileName = new Property(3, String.class, "fileName", false, "FILE_NAME");
        public final static Property OriginalFilePath = new Property(4, String.class, "originalFilePath", false, "ORIGINAL_FILE_PATH");
        public final static Property TranslateFilePath = new Property(5, String.class, "translateFilePath", false, "TRANSLATE_FILE_PATH");
        public final static Property InpaintedFilePath = new Property(6, String.class, "inpaintedFilePath", false, "INPAINTED_FILE_PATH");
        public final static Property MetaFilePath = new Property(7, String.class, "metaFilePath", false, "META_FILE_PATH");
        public final static Property OriginalText = new Property(8, String.class, "originalText", false, "ORIGINAL_TEXT");
        public final static Property TranslateText = new Property(9, String.class, "translateText", false, "TRANSLATE_TEXT");
        public final static Property FileLanguageFromName = new Property(10, String.class, "fileLanguageFromName", false, "FILE_LANGUAGE_FROM_NAME");
        public final static Property FileLanguageToName = new Property(11, String.class, "fileLanguageToName", false, "FILE_LANGUAGE_TO_NAME");
        public final static Property TextLanguageFromName = new Property(12, String.class, "textLanguageFromName", false, "TEXT_LANGUAGE_FROM_NAME");
        public final static Property TextLanguageToName = new Property(13, String.class, "textLanguageToName", false, "TEXT_LANGUAGE_TO_NAME");
    }


    /**
     * Builds the DAO without a session; DaoSession uses the two-argument form below, which ties
     * the DAO to that session.
     */
    public FileTranslateRecordDao(DaoConfig config) {
        super(config);
    }

    public FileTranslateRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);

    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true gives CREATE TABLE IF NOT EXISTS, so a call on an existing table does nothing;
        // false makes that call fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing the ids of deleted rows. A column added here
        // also needs a Property, a bind step and a read step at the same position. Existing
        // databases only get the new column through an upgrade, which needs a higher
        // SCHEMA_VERSION in DaoMaster.
        db.execSQL("CREATE TABLE " + constraint + "\"FILE_TRANSLATE_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT " + "," +
                "\"CREATE_TIME\" INTEGER NOT NULL" + "," +
                "\"UPDATE_TIME\" INTEGER NOT NULL" + "," +
                "\"FILE_NAME\" TEXT" + "," +
                "\"ORIGINAL_FILE_PATH\" TEXT" + "," +
                "\"TRANSLATE_FILE_PATH\" TEXT" + "," +
                "\"INPAINTED_FILE_PATH\" TEXT" + "," +
                "\"META_FILE_PATH\" TEXT" + "," +
                "\"ORIGINAL_TEXT\" TEXT" + "," +
                "\"TRANSLATE_TEXT\" TEXT" + "," +
                "\"FILE_LANGUAGE_FROM_NAME\" TEXT" + "," +
                "\"FILE_LANGUAGE_TO_NAME\" TEXT" + "," +
                "\"TEXT_LANGUAGE_FROM_NAME\" TEXT" + "," +
                "\"TEXT_LANGUAGE_TO_NAME\" TEXT" + ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error;
        // DevOpenHelper passes true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE_TRANSLATE_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FileTranslateRecord entity) {
        // The statement is reused across inserts. Clearing it first stores NULL for every value
        // this entity skips, instead of the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id is left unbound, so the insert stores NULL in the INTEGER PRIMARY KEY and
        // SQLite picks the next id. An id that is already set is inserted as that exact key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound unconditionally, to match the NOT NULL columns.
        stmt.bindLong(2, entity.getCreateTime());
        stmt.bindLong(3, entity.getUpdateTime());
        String fileName = entity.getFileName();
        // Each optional text column follows this pattern: null stays unbound and is stored as
        // NULL, while an empty string is stored as an empty string.
        if (fileName != null) {
            stmt.bindString(4, fileName);
        }
        String originalFilePath = entity.getOriginalFilePath();
        if (originalFilePath != null) {
            stmt.bindString(5, originalFilePath);
        }
        String translateFilePath = entity.getTranslateFilePath();
        if (translateFilePath != null) {
            stmt.bindString(6, translateFilePath);
        }
        String inpaintedFilePath = entity.getInpaintedFilePath();
        if (inpaintedFilePath != null) {
            stmt.bindString(7, inpaintedFilePath);
        }
        String metaFilePath = entity.getMetaFilePath();
        if (metaFilePath != null) {
            stmt.bindString(8, metaFilePath);
        }
        String originalText = entity.getOriginalText();
        if (originalText != null) {
            stmt.bindString(9, originalText);
        }
        String translateText = entity.getTranslateText();
        if (translateText != null) {
            stmt.bindString(10, translateText);
        }
        String fileLanguageFromName = entity.getFileLanguageFromName();
        if (fileLanguageFromName != null) {
            stmt.bindString(11, fileLanguageFromName);
        }
        String fileLanguageToName = entity.getFileLanguageToName();
        if (fileLanguageToName != null) {
            stmt.bindString(12, fileLanguageToName);
        }
        String textLanguageFromName = entity.getTextLanguageFromName();
        if (textLanguageFromName != null) {
            stmt.bindString(13, textLanguageFromName);
        }
        String textLanguageToName = entity.getTextLanguageToName();
        if (textLanguageToName != null) {
            stmt.bindString(14, textLanguageToName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FileTranslateRecord entity) {
        // Makes the same bindings as the DatabaseStatement overload above, but for a raw
        // SQLiteStatement. The two must change together, or rows written through one path will
        // differ from rows written through the other.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCreateTime());
        stmt.bindLong(3, entity.getUpdateTime());
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(4, fileName);
        }
        String originalFilePath = entity.getOriginalFilePath();
        if (originalFilePath != null) {
            stmt.bindString(5, originalFilePath);
        }
        String translateFilePath = entity.getTranslateFilePath();
        if (translateFilePath != null) {
            stmt.bindString(6, translateFilePath);
        }
        String inpaintedFilePath = entity.getInpaintedFilePath();
        if (inpaintedFilePath != null) {
            stmt.bindString(7, inpaintedFilePath);
        }
        String metaFilePath = entity.getMetaFilePath();
        if (metaFilePath != null) {
            stmt.bindString(8, metaFilePath);
        }
        String originalText = entity.getOriginalText();
        if (originalText != null) {
            stmt.bindString(9, originalText);
        }
        String translateText = entity.getTranslateText();
        if (translateText != null) {
            stmt.bindString(10, translateText);
        }
        String fileLanguageFromName = entity.getFileLanguageFromName();
        if (fileLanguageFromName != null) {
            stmt.bindString(11, fileLanguageFromName);
        }
        String fileLanguageToName = entity.getFileLanguageToName();
        if (fileLanguageToName != null) {
            stmt.bindString(12, fileLanguageToName);
        }
        String textLanguageFromName = entity.getTextLanguageFromName();
        if (textLanguageFromName != null) {
            stmt.bindString(13, textLanguageFromName);
        }
        String textLanguageToName = entity.getTextLanguageToName();
        if (textLanguageToName != null) {
            stmt.bindString(14, textLanguageToName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The id sits in the first column of the entity's block. offset shifts that block when the
        // cursor holds other columns before it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FileTranslateRecord readEntity(Cursor cursor, int offset) {
        // Arguments go to the constructor in ordinal order. A NULL column becomes null, while the
        // two time columns are read with getLong and no null check.
        FileTranslateRecord entity = new FileTranslateRecord(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.getLong(offset + 1),
                cursor.getLong(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FileTranslateRecord entity, int offset) {
        // Refills an existing object in place, using the same column order, instead of building a
        // new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreateTime(cursor.getLong(offset + 1));
        entity.setUpdateTime(cursor.getLong(offset + 2));
        entity.setFileName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOriginalFilePath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTranslateFilePath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setInpaintedFilePath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMetaFilePath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOriginalText(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTranslateText(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFileLanguageFromName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFileLanguageToName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTextLanguageFromName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTextLanguageToName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }

    @Override
    protected final Long updateKeyAfterInsert(FileTranslateRecord entity, long rowId) {
        // Runs after an insert. rowId is the key SQLite chose, or the id that was bound, and
        // storing it lets the entity be updated and deleted by key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FileTranslateRecord entity) {
        // Returns null for a null entity as well as for an entity that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FileTranslateRecord entity) {
        // An entity with a null id has not been inserted yet; save uses this check to choose
        // between insert and update.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update() on this table; greenDAO refuses updates when this returns false.
        return true;
    }

}
