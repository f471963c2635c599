/*
 * Keeps the app's local SQLite data in five tables: t_ocr_table, t_ocr_result, t_scan_file, t_sign
 * and spec_info. It also hands out one lazily built DAO object per DAO type. createOpenHelper
 * wraps a RoomOpenHelper whose delegate creates, drops and checks those tables, then gives that
 * callback and the configured name to the configuration's SQLite helper factory. The same five
 * table names recur in the create, drop, validate, invalidation-tracker and clear steps, so adding
 * or renaming a table means changing every one of those places together. Each DAO getter caches
 * its object in a volatile field, and all callers of this database object share it.
 */
package com.elretra.cameratranslator.model.local;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.prefs.CacheDao;
import app.prefs.DataDao;
import app.prefs.DataDao_Impl;
import app.prefs.CacheDao_Impl;
import app.prefs.SpecInfoDao;
import app.prefs.SpecInfoDao_Impl;
import app.prefs.OcrRecordDao;
import app.prefs.OcrRecordDao_Impl;
import app.prefs.OcrTableDao;
import app.prefs.OcrTableDao_Impl;

/**
 * Each DAO implementation gets this database object as its only constructor argument, so the
 * cached DAOs live exactly as long as this instance does.
 */
public final class AppDataBase_Impl extends AppDataBase {
  /**
   * Cached DataDao, null until dataDao() first runs; volatile so a thread reading it outside the
   * lock sees a fully built object once the field is set.
   */
  public volatile DataDao dataDao;

  /**
   * Holds the OcrRecordDao instance. Only ocrRecordDao() reads and sets it.
   */
  public volatile OcrRecordDao ocrRecordDao;

  /**
   * Holds the CacheDao instance. Only cacheDao() reads and sets it.
   */
  public volatile CacheDao cacheDao;

  /**
   * Cached SpecInfoDao, null until specInfoDao() first runs; volatile for the same lock-free read
   * as the other DAO fields.
   */
  public volatile SpecInfoDao specInfoDao;

  /**
   * Holds the OcrTableDao_Impl returned by ocrTableDao(); it starts null and is set at most once,
   * under the lock on this object.
   */
  public volatile OcrTableDao signDaoInstance;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate receives 9 as its version. The two strings after the delegate are the identity
    // and legacy hashes that RoomOpenHelper checks against room_master_table when the file opens.
    // The first of them must stay equal to the hash that createAllTables inserts.
    final SupportSQLiteOpenHelper.Callback _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and NOT NULL flags here must agree with the TableInfo built in
        // onValidateSchema, because that check compares against this schema as SQLite reports it
        // back. For example, uid and cover are the only nullable columns of this table in both
        // places.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_ocr_table` (`recordName` TEXT NOT NULL, `ocrType` INTEGER NOT NULL, `langtype` TEXT NOT NULL, `cloudState` INTEGER NOT NULL, `parentId` TEXT NOT NULL, `recordType` INTEGER NOT NULL, `uid` TEXT, `createTime` INTEGER NOT NULL, `cover` TEXT, `isRead` INTEGER NOT NULL, `multigraph` INTEGER NOT NULL, `id` TEXT NOT NULL, `childSize` INTEGER NOT NULL, `pdfConfig` TEXT NOT NULL, `a4Image` TEXT NOT NULL, `isMarked` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `firstLetter` TEXT NOT NULL, `isInTranslation` INTEGER NOT NULL, `formLang` TEXT NOT NULL, `toLang` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_t_ocr_table_recordName` ON `t_ocr_table` (`recordName`)");
        // This table has 36 columns and keys on the TEXT id. Its six nullable columns are
        // txtContentLine, txtContentSmart, taskTag, downloadUrl, downloadFile and mask, the same
        // six marked false for NOT NULL in the validation map.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_ocr_result` (`ocrType` INTEGER NOT NULL, `langType` TEXT NOT NULL, `fileType` INTEGER NOT NULL, `recordId` TEXT NOT NULL, `txtContentLine` TEXT, `txtContentSmart` TEXT, `taskTag` TEXT, `downloadUrl` TEXT, `downloadFile` TEXT, `unZipDir` TEXT NOT NULL, `isLine` INTEGER NOT NULL, `originalFile` TEXT NOT NULL, `cropFile` TEXT NOT NULL, `points` TEXT NOT NULL, `tranLangType` TEXT NOT NULL, `translateLangType` TEXT NOT NULL, `fromLanguage` TEXT NOT NULL, `toLanguage` TEXT NOT NULL, `preDocumentTranslateLanguage` TEXT NOT NULL, `postDocumentTranslateLanguage` TEXT NOT NULL, `translateContent` TEXT NOT NULL, `rotate` INTEGER NOT NULL, `isCropAll` INTEGER NOT NULL, `filter` INTEGER NOT NULL, `waterWords` TEXT NOT NULL, `wordsPosition` TEXT NOT NULL, `objectRecognitionScene` TEXT NOT NULL, `objectRecognitionResult` TEXT NOT NULL, `selectContent` TEXT NOT NULL, `isHandWrite` INTEGER NOT NULL, `isVerticalWords` INTEGER NOT NULL, `imageSize` TEXT NOT NULL, `sortIndex` INTEGER NOT NULL, `id` TEXT NOT NULL, `mask` TEXT, `signs` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_t_ocr_result_txtContentSmart` ON `t_ocr_result` (`txtContentSmart`)");
        // Every CREATE statement uses IF NOT EXISTS, so running this again on a file that already
        // has the table or index leaves it as it is rather than failing.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_t_ocr_result_recordId` ON `t_ocr_result` (`recordId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_scan_file` (`id` TEXT NOT NULL, `filePath` TEXT NOT NULL, `fileName` TEXT NOT NULL, `lastModification` INTEGER NOT NULL, `length` INTEGER NOT NULL, `fileType` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_sign` (`id` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `path` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Unlike the other four tables, which key on a TEXT id, spec_info keys on its INTEGER spec
        // column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `spec_info` (`spec` INTEGER NOT NULL, `tab` INTEGER NOT NULL, `name` TEXT NOT NULL, `dpi` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `width_mm` INTEGER NOT NULL, `height_mm` INTEGER NOT NULL, `tips` TEXT NOT NULL, `colors` TEXT NOT NULL, `hex_colors` TEXT NOT NULL, PRIMARY KEY(`spec`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_spec_info_name` ON `spec_info` (`name`)");
        // room_master_table keeps a single row with id 42 holding the identity hash. INSERT OR
        // REPLACE overwrites that row instead of adding a second one if this step runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2b8e071a8806b2156924a2eb7de1bf60')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the five entity tables are dropped; room_master_table stays. SQLite removes each
        // table's indexes together with the table.
        _db.execSQL("DROP TABLE IF EXISTS `t_ocr_table`");
        _db.execSQL("DROP TABLE IF EXISTS `t_ocr_result`");
        _db.execSQL("DROP TABLE IF EXISTS `t_scan_file`");
        _db.execSQL("DROP TABLE IF EXISTS `t_sign`");
        _db.execSQL("DROP TABLE IF EXISTS `spec_info`");
        // The callback list is read into a local once, so the null check and the loop see the same
        // list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs after the tables exist on a new file and passes the database to every registered
        // callback, letting them seed or inspect it.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the invalidation tracker is set up and before callbacks
        // run, so both can already reach the open database through this object.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table found in the database with the expected entity schema
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 21 equals the number of columns put below. In each TableInfo.Column the third
        // argument is the NOT NULL flag, the fourth the primary-key position (1 only for id, 0
        // elsewhere) and the null the missing default value.
        final HashMap<String, TableInfo.Column> _columnsTOcrTable = new HashMap<String, TableInfo.Column>(21);
        _columnsTOcrTable.put("recordName", new TableInfo.Column("recordName", "TEXT", true, 0, null, 1));
        _columnsTOcrTable.put("ocrType", new TableInfo.Column("ocrType", "INTEGER", true, 0, null, 1));
        _columnsTOcrTable.put("langtype", new TableInfo.Column("langtype", "TEXT", true, 0, null, 1));
        _columnsTOcrTable.put("cloudState", new TableInfo.Column("cloudState", "INTEGER", true, 0, null, 1));
        _columnsTOcrTable.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 0, null, 1));
        _columnsTOcrTable.put("recordType", new TableInfo.Column("recordType", "INTEGER", true, 0, null, 1));
        _columnsTOcrTable.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, 1));
        _columnsTOcrTable.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
        _columnsTOcrTable.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, 1));
        _columnsTOcrTable.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, 1));
        _columnsTOcrTable.put("multigraph", new TableInfo.Column("multigraph", "INTEGER", true, 0, null, 1));
        _columnsTOcrTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTOcrTable.put("childSize", new TableInfo.Column("childSize", "INTEGER", true, 0, null, 1));
        _columnsTOcrTable.put("pdfConfig", new TableInfo.Column("pdfConfig", "TEXT", true, 0, null, 1));
        _columnsTOcrTable.put("a4Image", new TableInfo.Column("a4Image", "TEXT", true, 0, null, 1));
        _columnsTOcrTable.put("isMarked", new TableInfo.Column("isMarked", "INTEGER", true, 0, null, 1));
        _columnsTOcrTable.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
        _columnsTOcrTable.put("firstLetter", new TableInfo.Column("firstLetter", "TEXT", true, 0, null, 1));
        _columnsTOcrTable.put("isInTranslation", new TableInfo.Column("isInTranslation", "INTEGER", true, 0, null, 1));
        _columnsTOcrTable.put("formLang", new TableInfo.Column("formLang", "TEXT", true, 0, null, 1));
        _columnsTOcrTable.put("toLang", new TableInfo.Column("toLang", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTOcrTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTOcrTable = new HashSet<TableInfo.Index>(1);
        // Expected index: its name, not unique, one column in ascending order. It has to match the
        // CREATE INDEX issued in createAllTables.
        _indicesTOcrTable.add(new TableInfo.Index("index_t_ocr_table_recordName", false, Arrays.asList("recordName"), Arrays.asList("ASC")));
        final TableInfo _infoTOcrTable = new TableInfo("t_ocr_table", _columnsTOcrTable, _foreignKeysTOcrTable, _indicesTOcrTable);
        // TableInfo.read loads the actual columns, foreign keys and indices of the table from the
        // open file. equals then compares them with the expected ones, so a missing column or a
        // flipped NOT NULL flag makes the check fail.
        final TableInfo _existingTOcrTable = TableInfo.read(_db, "t_ocr_table");
        if (!_infoTOcrTable.equals(_existingTOcrTable)) {
          // Returns at the first table that does not match, so later tables are not read. The
          // message names the table, its entity class and both schemas. Example: if t_ocr_table
          // has uid declared NOT NULL, the check fails here and t_ocr_result is never examined.
          return new RoomOpenHelper.ValidationResult(false, "t_ocr_table(com.elretra.cameratranslator.model.bean.RCOcrRecordBean).\n"
                  + " Expected:\n" + _infoTOcrTable + "\n"
                  + " Found:\n" + _existingTOcrTable);
        }
        // Same pattern for t_ocr_result, with 36 columns and two non-unique indices, on
        // txtContentSmart and on recordId.
        final HashMap<String, TableInfo.Column> _columnsTOcrResult = new HashMap<String, TableInfo.Column>(36);
        _columnsTOcrResult.put("ocrType", new TableInfo.Column("ocrType", "INTEGER", true, 0, null, 1));
        _columnsTOcrResult.put("langType", new TableInfo.Column("langType", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("fileType", new TableInfo.Column("fileType", "INTEGER", true, 0, null, 1));
        _columnsTOcrResult.put("recordId", new TableInfo.Column("recordId", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("txtContentLine", new TableInfo.Column("txtContentLine", "TEXT", false, 0, null, 1));
        _columnsTOcrResult.put("txtContentSmart", new TableInfo.Column("txtContentSmart", "TEXT", false, 0, null, 1));
        _columnsTOcrResult.put("taskTag", new TableInfo.Column("taskTag", "TEXT", false, 0, null, 1));
        _columnsTOcrResult.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", false, 0, null, 1));
        _columnsTOcrResult.put("downloadFile", new TableInfo.Column("downloadFile", "TEXT", false, 0, null, 1));
        _columnsTOcrResult.put("unZipDir", new TableInfo.Column("unZipDir", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("isLine", new TableInfo.Column("isLine", "INTEGER", true, 0, null, 1));
        _columnsTOcrResult.put("originalFile", new TableInfo.Column("originalFile", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("cropFile", new TableInfo.Column("cropFile", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("points", new TableInfo.Column("points", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("tranLangType", new TableInfo.Column("tranLangType", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("translateLangType", new TableInfo.Column("translateLangType", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("fromLanguage", new TableInfo.Column("fromLanguage", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("toLanguage", new TableInfo.Column("toLanguage", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("preDocumentTranslateLanguage", new TableInfo.Column("preDocumentTranslateLanguage", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("postDocumentTranslateLanguage", new TableInfo.Column("postDocumentTranslateLanguage", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("translateContent", new TableInfo.Column("translateContent", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("rotate", new TableInfo.Column("rotate", "INTEGER", true, 0, null, 1));
        _columnsTOcrResult.put("isCropAll", new TableInfo.Column("isCropAll", "INTEGER", true, 0, null, 1));
        _columnsTOcrResult.put("filter", new TableInfo.Column("filter", "INTEGER", true, 0, null, 1));
        _columnsTOcrResult.put("waterWords", new TableInfo.Column("waterWords", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("wordsPosition", new TableInfo.Column("wordsPosition", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("objectRecognitionScene", new TableInfo.Column("objectRecognitionScene", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("objectRecognitionResult", new TableInfo.Column("objectRecognitionResult", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("selectContent", new TableInfo.Column("selectContent", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("isHandWrite", new TableInfo.Column("isHandWrite", "INTEGER", true, 0, null, 1));
        _columnsTOcrResult.put("isVerticalWords", new TableInfo.Column("isVerticalWords", "INTEGER", true, 0, null, 1));
        _columnsTOcrResult.put("imageSize", new TableInfo.Column("imageSize", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("sortIndex", new TableInfo.Column("sortIndex", "INTEGER", true, 0, null, 1));
        _columnsTOcrResult.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTOcrResult.put("mask", new TableInfo.Column("mask", "TEXT", false, 0, null, 1));
        _columnsTOcrResult.put("signs", new TableInfo.Column("signs", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTOcrResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTOcrResult = new HashSet<TableInfo.Index>(2);
        _indicesTOcrResult.add(new TableInfo.Index("index_t_ocr_result_txtContentSmart", false, Arrays.asList("txtContentSmart"), Arrays.asList("ASC")));
        _indicesTOcrResult.add(new TableInfo.Index("index_t_ocr_result_recordId", false, Arrays.asList("recordId"), Arrays.asList("ASC")));
        final TableInfo _infoTOcrResult = new TableInfo("t_ocr_result", _columnsTOcrResult, _foreignKeysTOcrResult, _indicesTOcrResult);
        final TableInfo _existingTOcrResult = TableInfo.read(_db, "t_ocr_result");
        if (!_infoTOcrResult.equals(_existingTOcrResult)) {
          return new RoomOpenHelper.ValidationResult(false, "t_ocr_result(com.elretra.cameratranslator.model.bean.RCOcrResultBean).\n"
                  + " Expected:\n" + _infoTOcrResult + "\n"
                  + " Found:\n" + _existingTOcrResult);
        }
        // t_scan_file, like t_sign below, declares no foreign keys and no indices, so both of its
        // expected sets are created empty.
        final HashMap<String, TableInfo.Column> _columnsTScanFile = new HashMap<String, TableInfo.Column>(6);
        _columnsTScanFile.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTScanFile.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, 1));
        _columnsTScanFile.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, 1));
        _columnsTScanFile.put("lastModification", new TableInfo.Column("lastModification", "INTEGER", true, 0, null, 1));
        _columnsTScanFile.put("length", new TableInfo.Column("length", "INTEGER", true, 0, null, 1));
        _columnsTScanFile.put("fileType", new TableInfo.Column("fileType", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTScanFile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTScanFile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTScanFile = new TableInfo("t_scan_file", _columnsTScanFile, _foreignKeysTScanFile, _indicesTScanFile);
        final TableInfo _existingTScanFile = TableInfo.read(_db, "t_scan_file");
        if (!_infoTScanFile.equals(_existingTScanFile)) {
          return new RoomOpenHelper.ValidationResult(false, "t_scan_file(com.elretra.cameratranslator.model.bean.RCScanFileBean).\n"
                  + " Expected:\n" + _infoTScanFile + "\n"
                  + " Found:\n" + _existingTScanFile);
        }
        // t_sign has five columns, all NOT NULL, with id as the primary key at position 1.
        final HashMap<String, TableInfo.Column> _columnsTSign = new HashMap<String, TableInfo.Column>(5);
        _columnsTSign.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTSign.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
        _columnsTSign.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
        _columnsTSign.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
        _columnsTSign.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTSign = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTSign = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTSign = new TableInfo("t_sign", _columnsTSign, _foreignKeysTSign, _indicesTSign);
        final TableInfo _existingTSign = TableInfo.read(_db, "t_sign");
        if (!_infoTSign.equals(_existingTSign)) {
          return new RoomOpenHelper.ValidationResult(false, "t_sign(com.elretra.cameratranslator.model.bean.RCSign).\n"
                  + " Expected:\n" + _infoTSign + "\n"
                  + " Found:\n" + _existingTSign);
        }
        // In spec_info the primary key is spec at position 1, and name carries the table's only
        // index.
        final HashMap<String, TableInfo.Column> _columnsSpecInfo = new HashMap<String, TableInfo.Column>(11);
        _columnsSpecInfo.put("spec", new TableInfo.Column("spec", "INTEGER", true, 1, null, 1));
        _columnsSpecInfo.put("tab", new TableInfo.Column("tab", "INTEGER", true, 0, null, 1));
        _columnsSpecInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsSpecInfo.put("dpi", new TableInfo.Column("dpi", "INTEGER", true, 0, null, 1));
        _columnsSpecInfo.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
        _columnsSpecInfo.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
        _columnsSpecInfo.put("width_mm", new TableInfo.Column("width_mm", "INTEGER", true, 0, null, 1));
        _columnsSpecInfo.put("height_mm", new TableInfo.Column("height_mm", "INTEGER", true, 0, null, 1));
        _columnsSpecInfo.put("tips", new TableInfo.Column("tips", "TEXT", true, 0, null, 1));
        _columnsSpecInfo.put("colors", new TableInfo.Column("colors", "TEXT", true, 0, null, 1));
        _columnsSpecInfo.put("hex_colors", new TableInfo.Column("hex_colors", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpecInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpecInfo = new HashSet<TableInfo.Index>(1);
        _indicesSpecInfo.add(new TableInfo.Index("index_spec_info_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        final TableInfo _infoSpecInfo = new TableInfo("spec_info", _columnsSpecInfo, _foreignKeysSpecInfo, _indicesSpecInfo);
        final TableInfo _existingSpecInfo = TableInfo.read(_db, "spec_info");
        if (!_infoSpecInfo.equals(_existingSpecInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "spec_info(com.elretra.cameratranslator.model.bean.SpecInfo).\n"
                  + " Expected:\n" + _infoSpecInfo + "\n"
                  + " Found:\n" + _existingSpecInfo);
        }
        // Reached only when all five tables matched their expected schema.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2b8e071a8806b2156924a2eb7de1bf60", "2f6d48af87fda238ffa3464df2118eb2");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // The context is checked before the SQLite configuration is built from it, so a null context
    // fails here with a clear message.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openHelper).build();
    // The configuration's factory decides how the file is really opened. The RoomOpenHelper
    // callback built above is handed to it and runs on create, upgrade and open.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views are declared, so both maps are empty. Only the five listed
    // table names are tracked for change notifications.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_ocr_table","t_ocr_result","t_scan_file","t_sign","spec_info");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread, since the deletes, checkpoint and VACUUM below can
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes run in one transaction, so the tables are either all emptied or, if a
      // delete throws, left unchanged.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_ocr_table`");
      _db.execSQL("DELETE FROM `t_ocr_result`");
      _db.execSQL("DELETE FROM `t_scan_file`");
      _db.execSQL("DELETE FROM `t_sign`");
      _db.execSQL("DELETE FROM `spec_info`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block ends the transaction even when a delete throws. It then runs a full WAL
      // checkpoint so the deletions are written back into the main database file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite does not allow VACUUM inside a transaction. If this method was called while an
      // outer transaction is still open, the free space is not reclaimed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DataDao dataDao() {
    // Once the field is set, callers return here without taking the lock.
    if (dataDao != null) {
      return dataDao;
    } else {
      // The repeated null check under the lock keeps two threads that both saw null from each
      // building and storing a DataDao_Impl.
      synchronized(this) {
        if(dataDao == null) {
          dataDao = new DataDao_Impl(this);
        }
        return dataDao;
      }
    }
  }

  @Override
  public OcrRecordDao ocrRecordDao() {
    if (ocrRecordDao != null) {
      return ocrRecordDao;
    } else {
      // Checks again under the lock, so only one OcrRecordDao_Impl is ever stored.
      synchronized(this) {
        if(ocrRecordDao == null) {
          ocrRecordDao = new OcrRecordDao_Impl(this);
        }
        return ocrRecordDao;
      }
    }
  }

  @Override
  public CacheDao cacheDao() {
    if (cacheDao != null) {
      return cacheDao;
    } else {
      // Checks again under the lock, so only one CacheDao_Impl is ever stored.
      synchronized(this) {
        if(cacheDao == null) {
          cacheDao = new CacheDao_Impl(this);
        }
        return cacheDao;
      }
    }
  }

  @Override
  public SpecInfoDao specInfoDao() {
    if (specInfoDao != null) {
      return specInfoDao;
    } else {
      // Same double check as the other getters, so a single SpecInfoDao_Impl ends up in the field
      // even when several threads race here.
      synchronized(this) {
        if(specInfoDao == null) {
          specInfoDao = new SpecInfoDao_Impl(this);
        }
        return specInfoDao;
      }
    }
  }

  @Override
  public OcrTableDao ocrTableDao() {
    // Reads the volatile field without locking; the result is never null after the first
    // successful call.
    if (signDaoInstance != null) {
      return signDaoInstance;
    } else {
      // Checks again under the lock, so only one OcrTableDao_Impl is ever stored.
      synchronized(this) {
        if(signDaoInstance == null) {
          signDaoInstance = new OcrTableDao_Impl(this);
        }
        return signDaoInstance;
      }
    }
  }
}
