/*
 * Maps Limit4UseBean objects, each an id plus two ints and a long, to the LIMIT4_USE_BEAN table
 * through greenDAO's AbstractDao callbacks. Apart from the key, every field is a primitive backed
 * by a NOT NULL column. So bindValues binds all of them unconditionally, and readEntity reads them
 * without null checks. updateKeyAfterInsert stores the new row id back into the object after an
 * insert.
 */
package com.hd.trans.db.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.hd.trans.db.bean.Limit4UseBean;

/**
 * DAO for table "LIMIT4_USE_BEAN" (written in the form greenDAO's generator gives).
 */
public class Limit4UseBeanDao extends AbstractDao<Limit4UseBean, Long> {

    public static final String TABLENAME = "LIMIT4_USE_BEAN";

    /**
     * Properties of entity Limit4UseBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 are also the cursor offsets, and bind indexes are one higher: Count at 2
         * is bound at 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Code = new Property(1, int.class, "code", false, "CODE");
        public final static Property Count = new Property(2, int.class, "count", false, "COUNT");
        public final static Property Time = new Property(3, long.class, "time", false, "TIME");
    }


    public Limit4UseBeanDao(DaoConfig config) {
        super(config);
    }

    public Limit4UseBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);

    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Each name is double-quoted as an SQL identifier, so words like COUNT and TIME are taken
        // as column names. With ifNotExists false the call fails if the table already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"LIMIT4_USE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT " + "," +
                "\"CODE\" INTEGER NOT NULL" + "," +
                "\"COUNT\" INTEGER NOT NULL" + "," +
                "\"TIME\" INTEGER NOT NULL" + ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true adds IF EXISTS, so dropping a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIMIT4_USE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Limit4UseBean entity) {
        // Only the id can be left unbound, so clearing matters for it. Without clearing, a reused
        // statement would keep the previous id, and the insert would target that row's key.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // code and count are ints widened to long for binding.
        stmt.bindLong(2, entity.getCode());
        stmt.bindLong(3, entity.getCount());
        stmt.bindLong(4, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Limit4UseBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCode());
        stmt.bindLong(3, entity.getCount());
        stmt.bindLong(4, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns. A NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Limit4UseBean readEntity(Cursor cursor, int offset) {
        // After the key there are no isNull checks, relying on the NOT NULL constraints on CODE,
        // COUNT and TIME.
        Limit4UseBean entity = new Limit4UseBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.getInt(offset + 1),
                cursor.getInt(offset + 2),
                cursor.getLong(offset + 3));
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Limit4UseBean entity, int offset) {
        // Overwrites all four fields of an existing object, in the same order as the constructor
        // form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.getInt(offset + 1));
        entity.setCount(cursor.getInt(offset + 2));
        entity.setTime(cursor.getLong(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(Limit4UseBean entity, long rowId) {
        // rowId comes from the insert. Setting it lets later update and delete calls find this
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Limit4UseBean entity) {
        if(entity != null) {
            // A null entity yields a null key instead of an exception.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Limit4UseBean entity) {
        // entity must be non-null. Only a null id counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
