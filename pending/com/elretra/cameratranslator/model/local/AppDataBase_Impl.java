package com.elretra.cameratranslator.model.local;

import BPGEYkUxWBZ4.NcmVWbGGJPD.sR$38Ll;

import android.content.Context;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import data.local.db.room.dao.DataDao;
import data.local.db.room.dao.DataDao_Impl;
import data.local.db.room.dao.OcrResultDao;
import data.local.db.room.dao.OcrResultDao_Impl;
import data.local.db.room.dao.OcrSettingsDao;
import data.local.db.room.dao.OcrSettingsDao_Impl;
import data.local.db.room.dao.SignDao;
import data.local.db.room.dao.SignDao_Impl;
import data.local.db.room.dao.SpecInfoDao;
import data.local.db.room.dao.SpecInfoDao_Impl;

/**
 * Opens the database through a helper that creates five tables in a new file and checks the stored
 * schema against the expected one. It also hands out one lazily built DAO per type.
 */
public final class AppDataBase_Impl extends AppDataBase {
  /**
   * volatile lets the unlocked read in ocrDocumentDao see a fully constructed instance once the
   * field is non-null.
   */
  public volatile DataDao dataDao;

  /**
   * Holds the OcrResultDao instance. Only ocrResultDao() reads and sets it.
   */
  public volatile OcrResultDao scanFileDao;

  /**
   * Holds the OcrSettingsDao instance. Only ocrSettingsDao() reads and sets it.
   */
  public volatile OcrSettingsDao specDao;

  /**
   * Holds the SpecInfoDao instance. Only specInfoDao() reads and sets it.
   */
  public volatile SpecInfoDao ocrDao;

  public volatile SignDao signDaoInstance;

  @Override
  public BPGEYkUxWBZ4.tCziWOGs.yto4xR4cUoA.n7qSfU3p2CC DVJYFsBr(sR$38Ll configuration) {
    // The first of the two strings passed after this anonymous object must equal the hash inserted
    // into room_master_table during creation.
    final BPGEYkUxWBZ4.NcmVWbGGJPD.oMvzzuj _openHelper = new BPGEYkUxWBZ4.NcmVWbGGJPD.oMvzzuj(configuration, new BPGEYkUxWBZ4.NcmVWbGGJPD.oMvzzuj.yto4xR4cUoA(9) {
      @Override
      public void yto4xR4cUoA(BPGEYkUxWBZ4.tCziWOGs.yto4xR4cUoA.sR$38Ll _db) {
        // Statements run on the platform database wrapped by the support database
        final BPGEYkUxWBZ4.tCziWOGs.yto4xR4cUoA.$Hyh0Y0PoKug.yto4xR4cUoA _frameworkDb = (BPGEYkUxWBZ4.tCziWOGs.yto4xR4cUoA.$Hyh0Y0PoKug.yto4xR4cUoA) _db;
        // Each column name, type and NOT NULL flag here must match the map built for t_ocr_table
        // in the validation method, or a newly created database fails its own check. IF NOT EXISTS
        // lets the statement run against a file that already holds the table without error.
        _frameworkDb.$Hyh0Y0PoKug.execSQL("CREATE TABLE IF NOT EXISTS `t_ocr_table` (`recordName` TEXT NOT NULL, `ocrType` INTEGER NOT NULL, `langtype` TEXT NOT NULL, `cloudState` INTEGER NOT NULL, `parentId` TEXT NOT NULL, `recordType` INTEGER NOT NULL, `uid` TEXT, `createTime` INTEGER NOT NULL, `cover` TEXT, `isRead` INTEGER NOT NULL, `multigraph` INTEGER NOT NULL, `id` TEXT NOT NULL, `childSize` INTEGER NOT NULL, `pdfConfig` TEXT NOT NULL, `a4Image` TEXT NOT NULL, `isMarked` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `firstLetter` TEXT NOT NULL, `isInTranslation` INTEGER NOT NULL, `formLang` TEXT NOT NULL, `toLang` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // This index name must equal the one listed in the expected index set for t_ocr_table.
        _frameworkDb.$Hyh0Y0PoKug.execSQL("CREATE INDEX IF NOT EXISTS `index_t_ocr_table_recordName` ON `t_ocr_table` (`recordName`)");
        _frameworkDb.$Hyh0Y0PoKug.execSQL("CREATE TABLE IF NOT EXISTS `t_ocr_result` (`ocrType` INTEGER NOT NULL, `langType` TEXT NOT NULL, `fileType` INTEGER NOT NULL, `recordId` TEXT NOT NULL, `txtContentLine` TEXT, `txtContentSmart` TEXT, `taskTag` TEXT, `downloadUrl` TEXT, `downloadFile` TEXT, `unZipDir` TEXT NOT NULL, `isLine` INTEGER NOT NULL, `originalFile` TEXT NOT NULL, `cropFile` TEXT NOT NULL, `points` TEXT NOT NULL, `tranLangType` TEXT NOT NULL, `translateLangType` TEXT NOT NULL, `fromLanguage` TEXT NOT NULL, `toLanguage` TEXT NOT NULL, `preDocumentTranslateLanguage` TEXT NOT NULL, `postDocumentTranslateLanguage` TEXT NOT NULL, `translateContent` TEXT NOT NULL, `rotate` INTEGER NOT NULL, `isCropAll` INTEGER NOT NULL, `filter` INTEGER NOT NULL, `waterWords` TEXT NOT NULL, `wordsPosition` TEXT NOT NULL, `objectRecognitionScene` TEXT NOT NULL, `objectRecognitionResult` TEXT NOT NULL, `selectContent` TEXT NOT NULL, `isHandWrite` INTEGER NOT NULL, `isVerticalWords` INTEGER NOT NULL, `imageSize` TEXT NOT NULL, `sortIndex` INTEGER NOT NULL, `id` TEXT NOT NULL, `mask` TEXT, `signs` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _frameworkDb.$Hyh0Y0PoKug.execSQL("CREATE INDEX IF NOT EXISTS `index_t_ocr_result_txtContentSmart` ON `t_ocr_result` (`txtContentSmart`)");
        _frameworkDb.$Hyh0Y0PoKug.execSQL("CREATE INDEX IF NOT EXISTS `index_t_ocr_result_recordId` ON `t_ocr_result` (`recordId`)");
        _frameworkDb.$Hyh0Y0PoKug.execSQL("CREATE TABLE IF NOT EXISTS `t_scan_file` (`id` TEXT NOT NULL, `filePath` TEXT NOT NULL, `fileName` TEXT NOT NULL, `lastModification` INTEGER NOT NULL, `length` INTEGER NOT NULL, `fileType` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _frameworkDb.$Hyh0Y0PoKug.execSQL("CREATE TABLE IF NOT EXISTS `t_sign` (`id` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `path` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _frameworkDb.$Hyh0Y0PoKug.execSQL("CREATE TABLE IF NOT EXISTS `spec_info` (`spec` INTEGER NOT NULL, `tab` INTEGER NOT NULL, `name` TEXT NOT NULL, `dpi` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `width_mm` INTEGER NOT NULL, `height_mm` INTEGER NOT NULL, `tips` TEXT NOT NULL, `colors` TEXT NOT NULL, `hex_colors` TEXT NOT NULL, PRIMARY KEY(`spec`))");
        _frameworkDb.$Hyh0Y0PoKug.execSQL("CREATE INDEX IF NOT EXISTS `index_spec_info_name` ON `spec_info` (`name`)");
        _frameworkDb.$Hyh0Y0PoKug.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row under id 42, so running creation again
        // overwrites that row rather than adding a second. The hash written here is the same
        // string passed as the first trailing argument to the helper constructor, and the two must
        // be changed together.
        _frameworkDb.$Hyh0Y0PoKug.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2b8e071a8806b2156924a2eb7de1bf60')");
      }

      // Compares each table found in the database with the expected entity schema
      @Override
      public BPGEYkUxWBZ4.NcmVWbGGJPD.oMvzzuj._38Ll sR$38Ll(BPGEYkUxWBZ4.tCziWOGs.yto4xR4cUoA.sR$38Ll _db) {
        // Capacity 21 matches the 21 columns of t_ocr_table. The boolean is true exactly for the
        // NOT NULL columns, so uid and cover carry false. id alone carries 1 in the fourth
        // argument, and it is the column named in PRIMARY KEY.
        final HashMap<String, BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA> _columnsTOcrTable = new HashMap<String, BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA>(21);
        _columnsTOcrTable.put("recordName", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("recordName", "TEXT", true, 0, null, 1));
        _columnsTOcrTable.put("ocrType", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("ocrType", "INTEGER", true, 0, null, 1));
        _columnsTOcrTable.put("langtype", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("langtype", "TEXT", true, 0, null, 1));
        _columnsTOcrTable.put("cloudState", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("cloudState", "INTEGER", true, 0, null, 1));
        _columnsTOcrTable.put("parentId", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("parentId", "TEXT", true, 0, null, 1));
        _columnsTOcrTable.put("recordType", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("recordType", "INTEGER", true, 0, null, 1));
        _columnsTOcrTable.put("uid", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("uid", "TEXT", false, 0, null, 1));
        _columnsTOcrTable.put("createTime", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("createTime", "INTEGER", true, 0, null, 1));
        _columnsTOcrTable.put("cover", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("cover", "TEXT", false, 0, null, 1));
        _columnsTOcrTable.put("isRead", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("isRead", "INTEGER", true, 0, null, 1));
        _columnsTOcrTable.put("multigraph", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("multigraph", "INTEGER", true, 0, null, 1));
        _columnsTOcrTable.put("id", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("id", "TEXT", true, 1, null, 1));
        _columnsTOcrTable.put("childSize", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("childSize", "INTEGER", true, 0, null, 1));
        _columnsTOcrTable.put("pdfConfig", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("pdfConfig", "TEXT", true, 0, null, 1));
        _columnsTOcrTable.put("a4Image", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("a4Image", "TEXT", true, 0, null, 1));
        _columnsTOcrTable.put("isMarked", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("isMarked", "INTEGER", true, 0, null, 1));
        _columnsTOcrTable.put("updateTime", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("updateTime", "INTEGER", true, 0, null, 1));
        _columnsTOcrTable.put("firstLetter", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("firstLetter", "TEXT", true, 0, null, 1));
        _columnsTOcrTable.put("isInTranslation", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("isInTranslation", "INTEGER", true, 0, null, 1));
        _columnsTOcrTable.put("formLang", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("formLang", "TEXT", true, 0, null, 1));
        _columnsTOcrTable.put("toLang", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("toLang", "TEXT", true, 0, null, 1));
        // No foreign keys are declared, so the stored table must have none either to compare
        // equal.
        final HashSet<BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC._38Ll> _foreignKeysTOcrTable = new HashSet<BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC._38Ll>(0);
        final HashSet<BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.Oed0nLkv8A> _indicesTOcrTable = new HashSet<BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.Oed0nLkv8A>(1);
        // The index name, the non-unique flag and the column must match the CREATE INDEX statement
        // on t_ocr_table. Renaming the index on one side only fails validation.
        _indicesTOcrTable.add(new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.Oed0nLkv8A("index_t_ocr_table_recordName", false, Arrays.asList("recordName")));
        final BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC _infoTOcrTable = new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC("t_ocr_table", _columnsTOcrTable, _foreignKeysTOcrTable, _indicesTOcrTable);
        // Reads the schema actually stored in _db under this table name, for comparison with the
        // expected description.
        final BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC _existingTOcrTable = BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA(_db, "t_ocr_table");
        // equals compares columns, foreign keys and indices together, so a difference in type,
        // nullability, primary key or index in the stored table fails here. Checking stops at the
        // first table that differs, and the tables after it are not inspected in that call.
        if (!_infoTOcrTable.equals(_existingTOcrTable)) {
          // The message names the table and its entity class, then prints the expected and found
          // descriptions, so a mismatch can be diagnosed from the text alone.
          return new BPGEYkUxWBZ4.NcmVWbGGJPD.oMvzzuj._38Ll(false, "t_ocr_table(com.elretra.cameratranslator.model.bean.RCOcrRecordBean).\n"
                  + " Expected:\n" + _infoTOcrTable + "\n"
                  + " Found:\n" + _existingTOcrTable);
        }
        // 36 columns. Only txtContentLine, txtContentSmart, taskTag, downloadUrl, downloadFile and
        // mask are nullable, matching the columns without NOT NULL in the CREATE statement for
        // t_ocr_result.
        final HashMap<String, BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA> _columnsTOcrResult = new HashMap<String, BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA>(36);
        _columnsTOcrResult.put("ocrType", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("ocrType", "INTEGER", true, 0, null, 1));
        _columnsTOcrResult.put("langType", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("langType", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("fileType", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("fileType", "INTEGER", true, 0, null, 1));
        _columnsTOcrResult.put("recordId", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("recordId", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("txtContentLine", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("txtContentLine", "TEXT", false, 0, null, 1));
        _columnsTOcrResult.put("txtContentSmart", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("txtContentSmart", "TEXT", false, 0, null, 1));
        _columnsTOcrResult.put("taskTag", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("taskTag", "TEXT", false, 0, null, 1));
        _columnsTOcrResult.put("downloadUrl", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("downloadUrl", "TEXT", false, 0, null, 1));
        _columnsTOcrResult.put("downloadFile", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("downloadFile", "TEXT", false, 0, null, 1));
        _columnsTOcrResult.put("unZipDir", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("unZipDir", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("isLine", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("isLine", "INTEGER", true, 0, null, 1));
        _columnsTOcrResult.put("originalFile", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("originalFile", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("cropFile", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("cropFile", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("points", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("points", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("tranLangType", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("tranLangType", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("translateLangType", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("translateLangType", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("fromLanguage", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("fromLanguage", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("toLanguage", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("toLanguage", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("preDocumentTranslateLanguage", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("preDocumentTranslateLanguage", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("postDocumentTranslateLanguage", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("postDocumentTranslateLanguage", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("translateContent", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("translateContent", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("rotate", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("rotate", "INTEGER", true, 0, null, 1));
        _columnsTOcrResult.put("isCropAll", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("isCropAll", "INTEGER", true, 0, null, 1));
        _columnsTOcrResult.put("filter", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("filter", "INTEGER", true, 0, null, 1));
        _columnsTOcrResult.put("waterWords", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("waterWords", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("wordsPosition", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("wordsPosition", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("objectRecognitionScene", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("objectRecognitionScene", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("objectRecognitionResult", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("objectRecognitionResult", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("selectContent", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("selectContent", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("isHandWrite", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("isHandWrite", "INTEGER", true, 0, null, 1));
        _columnsTOcrResult.put("isVerticalWords", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("isVerticalWords", "INTEGER", true, 0, null, 1));
        _columnsTOcrResult.put("imageSize", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("imageSize", "TEXT", true, 0, null, 1));
        _columnsTOcrResult.put("sortIndex", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("sortIndex", "INTEGER", true, 0, null, 1));
        _columnsTOcrResult.put("id", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("id", "TEXT", true, 1, null, 1));
        _columnsTOcrResult.put("mask", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("mask", "TEXT", false, 0, null, 1));
        _columnsTOcrResult.put("signs", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("signs", "TEXT", true, 0, null, 1));
        final HashSet<BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC._38Ll> _foreignKeysTOcrResult = new HashSet<BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC._38Ll>(0);
        // Two non-unique indices, on txtContentSmart and recordId. Both must be present in the
        // stored table.
        final HashSet<BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.Oed0nLkv8A> _indicesTOcrResult = new HashSet<BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.Oed0nLkv8A>(2);
        _indicesTOcrResult.add(new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.Oed0nLkv8A("index_t_ocr_result_txtContentSmart", false, Arrays.asList("txtContentSmart")));
        _indicesTOcrResult.add(new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.Oed0nLkv8A("index_t_ocr_result_recordId", false, Arrays.asList("recordId")));
        final BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC _infoTOcrResult = new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC("t_ocr_result", _columnsTOcrResult, _foreignKeysTOcrResult, _indicesTOcrResult);
        final BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC _existingTOcrResult = BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA(_db, "t_ocr_result");
        if (!_infoTOcrResult.equals(_existingTOcrResult)) {
          return new BPGEYkUxWBZ4.NcmVWbGGJPD.oMvzzuj._38Ll(false, "t_ocr_result(com.elretra.cameratranslator.model.bean.RCOcrResultBean).\n"
                  + " Expected:\n" + _infoTOcrResult + "\n"
                  + " Found:\n" + _existingTOcrResult);
        }
        final HashMap<String, BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA> _columnsTScanFile = new HashMap<String, BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA>(6);
        _columnsTScanFile.put("id", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("id", "TEXT", true, 1, null, 1));
        _columnsTScanFile.put("filePath", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("filePath", "TEXT", true, 0, null, 1));
        _columnsTScanFile.put("fileName", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("fileName", "TEXT", true, 0, null, 1));
        _columnsTScanFile.put("lastModification", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("lastModification", "INTEGER", true, 0, null, 1));
        _columnsTScanFile.put("length", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("length", "INTEGER", true, 0, null, 1));
        _columnsTScanFile.put("fileType", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("fileType", "TEXT", true, 0, null, 1));
        final HashSet<BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC._38Ll> _foreignKeysTScanFile = new HashSet<BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC._38Ll>(0);
        final HashSet<BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.Oed0nLkv8A> _indicesTScanFile = new HashSet<BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.Oed0nLkv8A>(0);
        final BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC _infoTScanFile = new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC("t_scan_file", _columnsTScanFile, _foreignKeysTScanFile, _indicesTScanFile);
        final BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC _existingTScanFile = BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA(_db, "t_scan_file");
        if (!_infoTScanFile.equals(_existingTScanFile)) {
          return new BPGEYkUxWBZ4.NcmVWbGGJPD.oMvzzuj._38Ll(false, "t_scan_file(com.elretra.cameratranslator.model.bean.RCScanFileBean).\n"
                  + " Expected:\n" + _infoTScanFile + "\n"
                  + " Found:\n" + _existingTScanFile);
        }
        final HashMap<String, BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA> _columnsTSign = new HashMap<String, BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA>(5);
        _columnsTSign.put("id", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("id", "TEXT", true, 1, null, 1));
        _columnsTSign.put("createTime", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("createTime", "INTEGER", true, 0, null, 1));
        _columnsTSign.put("path", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("path", "TEXT", true, 0, null, 1));
        _columnsTSign.put("width", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("width", "INTEGER", true, 0, null, 1));
        _columnsTSign.put("height", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("height", "INTEGER", true, 0, null, 1));
        final HashSet<BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC._38Ll> _foreignKeysTSign = new HashSet<BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC._38Ll>(0);
        final HashSet<BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.Oed0nLkv8A> _indicesTSign = new HashSet<BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.Oed0nLkv8A>(0);
        final BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC _infoTSign = new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC("t_sign", _columnsTSign, _foreignKeysTSign, _indicesTSign);
        final BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC _existingTSign = BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA(_db, "t_sign");
        if (!_infoTSign.equals(_existingTSign)) {
          return new BPGEYkUxWBZ4.NcmVWbGGJPD.oMvzzuj._38Ll(false, "t_sign(com.elretra.cameratranslator.model.bean.RCSign).\n"
                  + " Expected:\n" + _infoTSign + "\n"
                  + " Found:\n" + _existingTSign);
        }
        // spec_info is keyed by the integer column spec, unlike the other tables, which use a text
        // id.
        final HashMap<String, BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA> _columnsSpecInfo = new HashMap<String, BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA>(11);
        _columnsSpecInfo.put("spec", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("spec", "INTEGER", true, 1, null, 1));
        _columnsSpecInfo.put("tab", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("tab", "INTEGER", true, 0, null, 1));
        _columnsSpecInfo.put("name", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("name", "TEXT", true, 0, null, 1));
        _columnsSpecInfo.put("dpi", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("dpi", "INTEGER", true, 0, null, 1));
        _columnsSpecInfo.put("width", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("width", "INTEGER", true, 0, null, 1));
        _columnsSpecInfo.put("height", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("height", "INTEGER", true, 0, null, 1));
        _columnsSpecInfo.put("width_mm", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("width_mm", "INTEGER", true, 0, null, 1));
        _columnsSpecInfo.put("height_mm", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("height_mm", "INTEGER", true, 0, null, 1));
        _columnsSpecInfo.put("tips", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("tips", "TEXT", true, 0, null, 1));
        _columnsSpecInfo.put("colors", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("colors", "TEXT", true, 0, null, 1));
        _columnsSpecInfo.put("hex_colors", new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA("hex_colors", "TEXT", true, 0, null, 1));
        final HashSet<BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC._38Ll> _foreignKeysSpecInfo = new HashSet<BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC._38Ll>(0);
        final HashSet<BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.Oed0nLkv8A> _indicesSpecInfo = new HashSet<BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.Oed0nLkv8A>(1);
        // Mirrors the CREATE INDEX statement on spec_info(name).
        _indicesSpecInfo.add(new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.Oed0nLkv8A("index_spec_info_name", false, Arrays.asList("name")));
        final BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC _infoSpecInfo = new BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC("spec_info", _columnsSpecInfo, _foreignKeysSpecInfo, _indicesSpecInfo);
        final BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC _existingSpecInfo = BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.n7qSfU3p2CC.yto4xR4cUoA(_db, "spec_info");
        if (!_infoSpecInfo.equals(_existingSpecInfo)) {
          return new BPGEYkUxWBZ4.NcmVWbGGJPD.oMvzzuj._38Ll(false, "spec_info(com.elretra.cameratranslator.model.bean.SpecInfo).\n"
                  + " Expected:\n" + _infoSpecInfo + "\n"
                  + " Found:\n" + _existingSpecInfo);
        }
        // Reached only when all five tables compared equal.
        return new BPGEYkUxWBZ4.NcmVWbGGJPD.oMvzzuj._38Ll(true, null);
      }
    }, "2b8e071a8806b2156924a2eb7de1bf60", "2f6d48af87fda238ffa3464df2118eb2");
    // A null context throws before any helper is built. The name is passed through unchanged.
    final Context _context = configuration.sR$38Ll;
    final String _name = configuration.n7qSfU3p2CC;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final BPGEYkUxWBZ4.tCziWOGs.yto4xR4cUoA.n7qSfU3p2CC._38Ll _sqliteConfig = new BPGEYkUxWBZ4.tCziWOGs.yto4xR4cUoA.n7qSfU3p2CC._38Ll(_context, _name, _openHelper, false);
    // The factory carried by the configuration builds the helper. This method supplies only the
    // callbacks and returns whatever the factory produces.
    final BPGEYkUxWBZ4.tCziWOGs.yto4xR4cUoA.n7qSfU3p2CC _helper = configuration.yto4xR4cUoA.yto4xR4cUoA(_sqliteConfig);
    return _helper;
  }

  /**
   * Returns an object built from this database and the five table names.
   */
  @Override
  public BPGEYkUxWBZ4.NcmVWbGGJPD.mY$kA9L_2 Oed0nLkv8A() {
    // No shadow tables and no views exist, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names every table created above. A table added to the schema must be added here too.
    return new BPGEYkUxWBZ4.NcmVWbGGJPD.mY$kA9L_2(this, _shadowTablesMap, _viewTables, "t_ocr_table","t_ocr_result","t_scan_file","t_sign","spec_info");
  }

  @Override
  public DataDao ocrDocumentDao() {
    // Fast path with no locking once the instance exists.
    if (dataDao != null) {
      return dataDao;
    } else {
      // Checks again under the lock, so two threads arriving together still build only one
      // DataDao_Impl. Every later call returns that same instance.
      synchronized(this) {
        if(dataDao == null) {
          dataDao = new DataDao_Impl(this);
        }
        return dataDao;
      }
    }
  }

  @Override
  public OcrResultDao ocrResultDao() {
    if (scanFileDao != null) {
      return scanFileDao;
    } else {
      // Checks again under the lock, so only one OcrResultDao_Impl is ever stored.
      synchronized(this) {
        if(scanFileDao == null) {
          scanFileDao = new OcrResultDao_Impl(this);
        }
        return scanFileDao;
      }
    }
  }

  @Override
  public OcrSettingsDao ocrSettingsDao() {
    if (specDao != null) {
      return specDao;
    } else {
      // Checks again under the lock, so only one OcrSettingsDao_Impl is ever stored.
      synchronized(this) {
        if(specDao == null) {
          specDao = new OcrSettingsDao_Impl(this);
        }
        return specDao;
      }
    }
  }

  @Override
  public SpecInfoDao specInfoDao() {
    if (ocrDao != null) {
      return ocrDao;
    } else {
      // Checks again under the lock, so only one SpecInfoDao_Impl is ever stored.
      synchronized(this) {
        if(ocrDao == null) {
          ocrDao = new SpecInfoDao_Impl(this);
        }
        return ocrDao;
      }
    }
  }

  @Override
  public SignDao signDao() {
    if (signDaoInstance != null) {
      return signDaoInstance;
    } else {
      // Checks again under the lock, so only one SignDao_Impl is ever stored.
      synchronized(this) {
        if(signDaoInstance == null) {
          signDaoInstance = new SignDao_Impl(this);
        }
        return signDaoInstance;
      }
    }
  }
}
