package com.elretra.cameratranslator.model.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import app.core.common.db.dao.CacheDao
import app.core.common.db.dao.DataDao
import app.core.common.db.dao.InstanceHolder
import app.core.common.db.dao.OcrRecordDao
import app.core.common.db.dao.OcrTableDao

/**
 * Room refuses to open an older database with no migration path to this version unless a
 * destructive fallback is set on the builder, so raising the version needs a migration starting
 * from 8.
 */
@Database(
    entities = [
        TOcrRecord::class,
        TOcrTableRecord::class,
        TOcrSettings::class,
        TOcrDocument::class,
        SpecInfo::class
    ],
    version = 8,
    exportSchema = false
)
abstract class AppDataBase : RoomDatabase() {

    //扫描文本
    abstract fun ocrResultDao(): OcrRecordDao

    //表格
    abstract fun ocrTableDao(): OcrTableDao

    //设置
    abstract fun ocrSettingsDao(): InstanceHolder

    //pdf
    abstract fun ocrDocumentDao(): DataDao

    //common card
    abstract fun specInfoDao(): CacheDao

    companion object {
        @JvmField
        val migration1To2 = object : Migration(1, 2) {
            // SQLite accepts an added NOT NULL column only with a DEFAULT; existing rows get '[]'
            // and '' here.
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE t_ocr_result  ADD COLUMN objectRecognitionResult text NOT NULL DEFAULT '[]'")
                db.execSQL("ALTER TABLE t_ocr_result  ADD COLUMN objectRecognitionScene text NOT NULL DEFAULT ''")
            }
        }

        @JvmField
        val migration2To3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE t_ocr_result  ADD COLUMN unZipDir text NOT NULL DEFAULT ''")
            }
        }


        @JvmField
        val migration3To4 = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Rows created before version 4 default to 'zh' as the source language and 'en' as
                // the target.
                db.execSQL("ALTER TABLE t_ocr_result  ADD COLUMN preDocumentTranslateLanguage text NOT NULL DEFAULT 'zh'")
                db.execSQL("ALTER TABLE t_ocr_result  ADD COLUMN postDocumentTranslateLanguage text NOT NULL DEFAULT 'en'")
            }
        }


        @JvmField
        val migration4To5 = object : Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Column types, nullability, primary key and index name must match what Room
                // expects for SpecInfo, or validation fails after this migration runs.
                db.execSQL("CREATE TABLE IF NOT EXISTS `spec_info` (`spec` INTEGER NOT NULL,`tab` INTEGER NOT NULL, `name` TEXT NOT NULL, `dpi` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `width_mm` INTEGER NOT NULL, `height_mm` INTEGER NOT NULL, `tips` TEXT NOT NULL, `colors` TEXT NOT NULL, `hex_colors` TEXT NOT NULL, PRIMARY KEY(`spec`))")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_spec_info_name` ON `spec_info` (`name`)")
            }
        }


        @JvmField
        val migration5To6 = object : Migration(5, 6) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Existing table rows get updateTime 0 and an empty firstLetter.
                db.execSQL("ALTER TABLE t_ocr_table ADD COLUMN updateTime INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE t_ocr_table ADD COLUMN firstLetter text NOT NULL DEFAULT ''")
            }
        }


        @JvmField
        val migration6To7 = object : Migration(6, 7) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE t_ocr_result ADD COLUMN fromLanguage text NOT NULL DEFAULT ''")
                db.execSQL("ALTER TABLE t_ocr_result ADD COLUMN toLanguage text NOT NULL DEFAULT ''")
            }
        }

        @JvmField
        val migration7To8Form = object : Migration(7, 8) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE t_ocr_table ADD COLUMN formLang text NOT NULL DEFAULT ''")
                db.execSQL("ALTER TABLE t_ocr_table ADD COLUMN toLang text NOT NULL DEFAULT ''")
            }
        }

        @JvmField
        val migration7To8Translation = object : Migration(7, 8) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE t_ocr_table ADD COLUMN isInTranslation INTEGER NOT NULL DEFAULT 0")
            }
        }
    }
}
