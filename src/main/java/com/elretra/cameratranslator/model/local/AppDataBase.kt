/*
 * Defines the app's Room database at schema version 9 over four entity classes, exposes five DAOs,
 * and holds the SQL migrations that move older database files up one version at a time. build
 * registers every migration, so when Room opens a file it chains the steps from the stored version
 * up to 9. For example, a version 6 file runs 6 to 7, 7 to 8 and then 8 to 9, in that order. Each
 * step only adds columns, tables or an index, so existing rows keep their data.
 */
package com.elretra.cameratranslator.model.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import app.prefs.CacheDao
import app.prefs.DataDao
import app.prefs.SpecInfoDao
import app.prefs.OcrRecordDao
import app.prefs.OcrTableDao
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCSign
import com.elretra.cameratranslator.model.bean.SpecInfo

/**
 * Room refuses to open an older database with no migration path to this version unless a
 * destructive fallback is set on the builder, so raising the version needs a migration starting
 * from 9. The schema is the one AppDataBase_Impl creates and checks (t_ocr_table, t_ocr_result,
 * t_scan_file, t_sign, spec_info).
 */
@Database(
    entities = [
        RCOcrRecordBean::class,
        RCOcrResultBean::class,
        RCSign::class,
        SpecInfo::class
    ],
    version = 9,
    exportSchema = false
)
/**
 * Room generates the implementation of this abstract class and of each abstract DAO getter.
 */
abstract class AppDataBase : RoomDatabase() {

    //扫描文本
    abstract fun ocrRecordDao(): OcrRecordDao

    //页面
    abstract fun dataDao(): DataDao

    //签名
    abstract fun ocrTableDao(): OcrTableDao

    //证件照规格
    abstract fun specInfoDao(): SpecInfoDao

    //扫描文件
    abstract fun cacheDao(): CacheDao

    companion object {
        @JvmField
        val migration1To2 = object : Migration(1, 2) {
            // Room calls migrate while opening the database, inside the open helper's upgrade
            // transaction, so a failing statement rolls back the whole step.
            override fun migrate(db: SupportSQLiteDatabase) {
                // SQLite needs a non-null DEFAULT when adding a NOT NULL column, and that default
                // also fills every existing row; here older results get the text '[]'.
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
                // Rows that predate this version get zh as the source language and en as the
                // target language.
                db.execSQL("ALTER TABLE t_ocr_result  ADD COLUMN preDocumentTranslateLanguage text NOT NULL DEFAULT 'zh'")
                db.execSQL("ALTER TABLE t_ocr_result  ADD COLUMN postDocumentTranslateLanguage text NOT NULL DEFAULT 'en'")
            }
        }


        @JvmField
        val migration4To5 = object : Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Column names, types, NOT NULL flags and the primary key must match what Room
                // expects for SpecInfo, or Room's schema check after the migration fails when the
                // database opens.
                db.execSQL("CREATE TABLE IF NOT EXISTS `spec_info` (`spec` INTEGER NOT NULL,`tab` INTEGER NOT NULL, `name` TEXT NOT NULL, `dpi` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `width_mm` INTEGER NOT NULL, `height_mm` INTEGER NOT NULL, `tips` TEXT NOT NULL, `colors` TEXT NOT NULL, `hex_colors` TEXT NOT NULL, PRIMARY KEY(`spec`))")
                // The index name follows Room's index_<table>_<column> pattern, so the schema
                // check can find it.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_spec_info_name` ON `spec_info` (`name`)")
            }
        }


        @JvmField
        val migration5To6 = object : Migration(5, 6) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Existing rows get 0 and an empty string for the new columns.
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

        /**
         * This step ends at version 8, and the next object continues from 8.
         */
        @JvmField
        val migration7To8Form = object : Migration(7, 8) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE t_ocr_table ADD COLUMN formLang text NOT NULL DEFAULT ''")
                db.execSQL("ALTER TABLE t_ocr_table ADD COLUMN toLang text NOT NULL DEFAULT ''")
            }
        }

        /**
         * A second step on top of the 7 to 8 one (Room keeps one migration per version pair): the
         * in-translation flag, and the scan-file and signature tables of version 9.
         */
        @JvmField
        val migration7To8Translation = object : Migration(8, 9) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Existing rows get 0 for the in-translation flag.
                db.execSQL("ALTER TABLE t_ocr_table ADD COLUMN isInTranslation INTEGER NOT NULL DEFAULT 0")
                // CREATE TABLE IF NOT EXISTS lets this step succeed on a file that already has
                // these tables.
                db.execSQL("CREATE TABLE IF NOT EXISTS `t_scan_file` (`id` TEXT NOT NULL, `filePath` TEXT NOT NULL, `fileName` TEXT NOT NULL, `lastModification` INTEGER NOT NULL, `length` INTEGER NOT NULL, `fileType` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `t_sign` (`id` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `path` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            }
        }

        /** Every migration, in version order. */
        @JvmField
        val MIGRATIONS: Array<Migration> = arrayOf(
            migration1To2, migration2To3, migration3To4, migration4To5, migration5To6,
            migration6To7, migration7To8Form, migration7To8Translation
        )

        /**
         * Room resolves this name under the app's database directory, so changing it opens a new,
         * empty database instead of the existing file.
         */
        const val DB_NAME = "ocr_record.db"

        /** Opens the app's database (file [DB_NAME]) with every migration. */
        @JvmStatic
        fun build(context: Context): AppDataBase =
            Room.databaseBuilder(context.applicationContext, AppDataBase::class.java, DB_NAME)
                .addMigrations(*MIGRATIONS)
                .build()
    }
}
