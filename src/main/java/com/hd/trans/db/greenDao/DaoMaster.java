/*
 * Opens the app's greenDAO database and ties its five entity tables together. createAllTables and
 * dropAllTables run each DAO's table statement. The constructors register each DAO class, which
 * puts its column config into daoConfigMap, and newSession hands that map to a DaoSession. The
 * OpenHelper subclasses create the tables the first time a database file is opened. DevOpenHelper
 * answers any change of schema version by dropping and recreating every table, so a database
 * opened through newDevSession loses its stored rows on upgrade.
 */
package com.hd.trans.db.greenDao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;


/**
 * Master of DAO (schema version 8): knows all DAOs (written in the form greenDAO's generator gives).
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this value makes Android call onUpgrade the next time an existing database is
     * opened. With DevOpenHelper that empties all five tables, including the language list and the
     * use limits.
     */
    public static final int SCHEMA_VERSION = 8;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // onCreate passes false here, relying on Android calling it only for a database with no
        // tables. Passing true adds IF NOT EXISTS, so a repeated call does nothing.
        FileTranslateRecordDao.createTable(db, ifNotExists);
        HuDunLanguageDao.createTable(db, ifNotExists);
        LanguageRecordDao.createTable(db, ifNotExists);
        Limit4UseBeanDao.createTable(db, ifNotExists);
        TranslateRecordDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        FileTranslateRecordDao.dropTable(db, ifExists);
        HuDunLanguageDao.dropTable(db, ifExists);
        LanguageRecordDao.dropTable(db, ifExists);
        Limit4UseBeanDao.dropTable(db, ifExists);
        TranslateRecordDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file, and onCreate or onUpgrade runs at that point,
        // before the session exists.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each DAO class registered here is looked up again by class in DaoSession's constructor.
        // A class missing from this list makes daoConfigMap.get return null there, and the clone
        // call fails.
        super(db, SCHEMA_VERSION);
        registerDaoClass(FileTranslateRecordDao.class);
        registerDaoClass(HuDunLanguageDao.class);
        registerDaoClass(LanguageRecordDao.class);
        registerDaoClass(Limit4UseBeanDao.class);
        registerDaoClass(TranslateRecordDao.class);
    }

    public DaoSession newSession() {
        // Session scope keeps one cached object per row key, so two loads of the same row within
        // this session return the same instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
