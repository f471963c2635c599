/*
 * Keeps the SQLite file "bookmarks.db" at schema version 10 with two tables: collection for saved
 * records and crop for crop entries with four corner points. onCreate builds both tables at the
 * full current schema in one go. onUpgrade brings an older file forward through a chain of
 * "oldVersion < n" steps, each adding what its version introduced, so a file skipping several
 * versions runs every missing step in order. newInstance hands out one shared helper per process,
 * bound to the application context.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class BookmarksDbHelper extends SQLiteOpenHelper {

    /**
     * This is set lazily by newInstance, which is synchronized so concurrent first calls still
     * create only one helper.
     */
    public static BookmarksDbHelper INSTANCE;

    /** The one helper of the process, made on first use. */
    public static synchronized BookmarksDbHelper newInstance(Context context) {
        if (INSTANCE == null) {
            // Holding the application context keeps the shared helper from retaining an activity.
            INSTANCE = new BookmarksDbHelper(context.getApplicationContext());
        }
        return INSTANCE;
    }

    public BookmarksDbHelper(Context context) {
        // Raising the version from 10 makes SQLiteOpenHelper call onUpgrade with the old and new
        // numbers on the next open. Each raise needs a matching "oldVersion < n" step, and
        // onCreate must then also create the new schema.
        super(context, "bookmarks.db", null, 10);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // This column list has to equal the columns reached through the upgrade chain. Otherwise
        // fresh installs and upgraded installs end up with different tables.
        String DATABASE_CREATE = "CREATE TABLE collection (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "record_name TEXT, " +
                "record_real_name TEXT, " +
                "expressions TEXT, " +
                "is_new TEXT, " +
                "read_name TEXT, " +
                "txt_path TEXT, " +
                "xls_path TEXT, " +
                "PDF_path TEXT, " +
                "ocr_type TEXT, " +
                "read_time INTEGER, " +
                "read_size INTEGER, " +
                "is_upload TEXT, " +
                "file_tag TEXT, " +
                "lang_type TEXT, " +
                "typography TEXT, " +
                "file_path TEXT, " +
                "parent_id TEXT, " +
                "record_txt TEXT)";
        db.execSQL(DATABASE_CREATE);
        String CROP_CREATE = "CREATE TABLE crop (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "crop_name TEXT, " +
                "father_name TEXT, " +
                "init_path TEXT, " +
                "alter_path TEXT, " +
                "read_me TEXT, " +
                "left_toppoint TEXT, " +
                "right_toppoint TEXT, " +
                "left_bottompoint TEXT, " +
                "right_bottompoint TEXT, " +
                "read_time INTEGER, " +
                "father_id INTEGER, " +
                "read_size INTEGER, " +
                "expressions TEXT);";
        db.execSQL(CROP_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("Rain", "oldVersion = " + oldVersion + " newVersion = " + newVersion);

        // This drop and rebuild depends on the target version, not the old one. It runs only when
        // the helper is built with version 2.
        if (newVersion == 2) {
            db.execSQL("DROP TABLE IF EXISTS collection");
            String DATABASE_CREATE = "CREATE TABLE collection (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "record_name TEXT, " +
                    "record_real_name TEXT, " +
                    "expressions TEXT, " +
                    "is_new TEXT, " +
                    "read_name TEXT, " +
                    "txt_path TEXT, " +
                    "xls_path TEXT, " +
                    "PDF_path TEXT, " +
                    "ocr_type TEXT, " +
                    "read_time INTEGER, " +
                    "read_size INTEGER, " +
                    "is_upload TEXT, " +
                    "file_tag TEXT, " +
                    "lang_type TEXT, " +
                    "typography TEXT, " +
                    "file_path TEXT, " +
                    "parent_id TEXT, " +
                    "record_txt TEXT)";
            db.execSQL(DATABASE_CREATE);
        }

        // Steps run top to bottom for every version the file lacks. A version 7 file, for example,
        // gets lang_type, typography, file_path, parent_id and record_txt from the last three
        // steps.
        if (oldVersion < 3) {
            // In SQLite, ADD COLUMN fails when the column already exists, and execSQL then throws
            // and stops the upgrade. Each column must therefore appear in exactly one step.
            db.execSQL("ALTER TABLE collection ADD COLUMN record_name Text; ");
            db.execSQL("ALTER TABLE collection ADD COLUMN expressions Text; ");
        }
        if (oldVersion < 4) {
            db.execSQL("ALTER TABLE collection ADD COLUMN record_real_name Text; ");
            db.execSQL("ALTER TABLE collection ADD COLUMN txt_path Text; ");
            db.execSQL("ALTER TABLE collection ADD COLUMN xls_path Text; ");
            db.execSQL("ALTER TABLE collection ADD COLUMN PDF_path Text; ");
            db.execSQL("ALTER TABLE collection ADD COLUMN ocr_type Text; ");
        }
        if (oldVersion < 5) {
            db.execSQL("ALTER TABLE collection ADD COLUMN is_new Text; ");
        }
        if (oldVersion < 6) {
            // The crop table arrived at version 6. Older files get it here with the same columns
            // that onCreate uses.
            String CROP_CREATE = "CREATE TABLE crop (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "crop_name TEXT, " +
                    "father_name TEXT, " +
                    "init_path TEXT, " +
                    "alter_path TEXT, " +
                    "read_me TEXT, " +
                    "left_toppoint TEXT, " +
                    "right_toppoint TEXT, " +
                    "left_bottompoint TEXT, " +
                    "right_bottompoint TEXT, " +
                    "read_time INTEGER, " +
                    "father_id INTEGER, " +
                    "read_size INTEGER, " +
                    "expressions TEXT);";
            db.execSQL(CROP_CREATE);
        }
        if (oldVersion < 7) {
            db.execSQL("ALTER TABLE collection ADD COLUMN is_upload Text; ");
            db.execSQL("ALTER TABLE collection ADD COLUMN file_tag Text; ");
        }
        if (oldVersion < 8) {
            db.execSQL("ALTER TABLE collection ADD COLUMN lang_type Text; ");
            db.execSQL("ALTER TABLE collection ADD COLUMN typography Text; ");
        }
        if (oldVersion < 9) {
            db.execSQL("ALTER TABLE collection ADD COLUMN file_path Text; ");
            db.execSQL("ALTER TABLE collection ADD COLUMN parent_id Text; ");
        }
        // This is the newest step. The next schema change goes in a new "oldVersion < 11" block
        // below it.
        if (oldVersion < 10) {
            db.execSQL("ALTER TABLE collection ADD COLUMN record_txt Text; ");
        }
    }
}
