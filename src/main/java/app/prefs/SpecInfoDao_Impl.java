/*
 * Saves and reads SpecInfo records in the spec_info table through Room, storing two List<String>
 * fields as JSON text. Writes go through one insert-or-replace adapter built in the constructor,
 * which serializes the colors and hex_colors lists with the Gson instance from the shared
 * DbConverter. Both read methods turn those columns back into lists with the same converter's
 * toStringList, and they rebuild SpecInfo objects column by column in the same way. getAll returns
 * every row, while findByName keeps only rows whose name contains the given text. All methods are
 * Kotlin suspend functions whose bodies run through CoroutinesRoom.execute.
 */
package app.prefs;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.CursorUtil;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elretra.cameratranslator.model.bean.SpecInfo;
import com.elretra.cameratranslator.model.local.DbConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SpecInfoDao_Impl implements SpecInfoDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<SpecInfo> insertionAdapter;

    /**
     * One converter serves both directions: bind writes with its Gson and the read methods parse
     * with toStringList, so the two formats must stay compatible.
     */
    public final DbConverter converter = new DbConverter();

    public SpecInfoDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SpecInfo>(database) {
            @Override
            public String createQuery() {
                // Eleven placeholders in column order. With OR REPLACE, a SpecInfo whose key
                // matches an existing row overwrites that row.
                return "INSERT OR REPLACE INTO `spec_info` (`spec`,`tab`,`name`,`dpi`,`width`,`height`,`width_mm`,`height_mm`,`tips`,`colors`,`hex_colors`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SpecInfo value) {
                // spec, tab and the size fields are ints widened to long by bindLong; only name
                // and tips are checked for null.
                statement.bindLong(1, value.getSpec());
                statement.bindLong(2, value.getTab());
                if (value.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getName());
                }

                statement.bindLong(4, value.getDpi());
                statement.bindLong(5, value.getWidth());
                statement.bindLong(6, value.getHeight());
                statement.bindLong(7, value.getWidth_mm());
                statement.bindLong(8, value.getHeight_mm());
                if (value.getTips() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getTips());
                }

                // Both list columns are always bound with bindString, never bindNull. Gson writes
                // a list such as ["a", "b"] as the text ["a","b"], and a null list as the text
                // null.
                DbConverter dbConverter = SpecInfoDao_Impl.this.converter;
                List<String> list = value.getColors();

                statement.bindString(10, dbConverter.getGson().toJson(list));
                // The local variables are reused for the second list. dbConverter is read again
                // from the same field, so both columns go through the same Gson.
                list = value.getHex_colors();
                dbConverter = SpecInfoDao_Impl.this.converter;
                statement.bindString(11, dbConverter.getGson().toJson(list));
            }
        };
    }

    @Override
    public Object insertAll(final SpecInfo[] specs, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SpecInfoDao_Impl.this.database.beginTransaction();

                try {
                    // Inserting the array runs the prepared statement once per element. Because
                    // all of them share one transaction, a failure on any element rolls back the
                    // whole batch, while an empty array commits with nothing written.
                    SpecInfoDao_Impl.this.insertionAdapter.insert(specs);
                    SpecInfoDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SpecInfoDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }


    @Override
    public Object getAll(Continuation<? super List<? extends SpecInfo>> continuation) {
        // There is no ORDER BY, so rows come back in whatever order SQLite scans the table and
        // callers must not rely on that order.
        final String _sql = "SELECT * FROM spec_info";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false marks this as a read outside a transaction; the signal lets a cancelled coroutine
        // stop the query.
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<SpecInfo>>() {
            @Override
            public List<SpecInfo> call() throws Exception {
                final Cursor _cursor = DBUtil.query(SpecInfoDao_Impl.this.database, _statement, false, null);
                try {
                    // Indexes are looked up by column name once, so the column order produced by
                    // SELECT * does not matter.
                    final int _cursorIndexOfSpec = CursorUtil.getColumnIndexOrThrow(_cursor, "spec");
                    final int _cursorIndexOfTab = CursorUtil.getColumnIndexOrThrow(_cursor, "tab");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfDpi = CursorUtil.getColumnIndexOrThrow(_cursor, "dpi");
                    final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    final int _cursorIndexOfWidthMm = CursorUtil.getColumnIndexOrThrow(_cursor, "width_mm");
                    final int _cursorIndexOfHeightMm = CursorUtil.getColumnIndexOrThrow(_cursor, "height_mm");
                    final int _cursorIndexOfTips = CursorUtil.getColumnIndexOrThrow(_cursor, "tips");
                    final int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(_cursor, "colors");
                    final int _cursorIndexOfHexColors = CursorUtil.getColumnIndexOrThrow(_cursor, "hex_colors");
                    // An empty table yields an empty list, not null.
                    final List<SpecInfo> _result = new ArrayList<SpecInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SpecInfo _item;
                        final int _tmpSpec;
                        _tmpSpec = _cursor.getInt(_cursorIndexOfSpec);
                        final int _tmpTab;
                        _tmpTab = _cursor.getInt(_cursorIndexOfTab);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final int _tmpDpi;
                        _tmpDpi = _cursor.getInt(_cursorIndexOfDpi);
                        final int _tmpWidth;
                        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                        final int _tmpHeight;
                        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                        final int _tmpWidth_mm;
                        _tmpWidth_mm = _cursor.getInt(_cursorIndexOfWidthMm);
                        final int _tmpHeight_mm;
                        _tmpHeight_mm = _cursor.getInt(_cursorIndexOfHeightMm);
                        final String _tmpTips;
                        _tmpTips = _cursor.getString(_cursorIndexOfTips);
                        final List<String> _tmpColors;
                        final String _tmp;
                        // The stored JSON text is read as a string and handed to toStringList,
                        // which reverses the Gson serialization done in bind.
                        _tmp = _cursor.getString(_cursorIndexOfColors);
                        _tmpColors = SpecInfoDao_Impl.this.converter.toStringList(_tmp);
                        final List<String> _tmpHex_colors;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfHexColors);
                        _tmpHex_colors = SpecInfoDao_Impl.this.converter.toStringList(_tmp_1);
                        // The arguments must line up with SpecInfo's constructor parameters,
                        // because the cursor indexes above, not their position in the row, decide
                        // which column feeds each one.
                        _item = new SpecInfo(_tmpSpec,_tmpTab,_tmpName,_tmpDpi,_tmpWidth,_tmpHeight,_tmpWidth_mm,_tmpHeight_mm,_tmpTips,_tmpColors,_tmpHex_colors);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Cursor and statement are freed even when a row fails to convert.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object findByName(final String name, Continuation<? super List<? extends SpecInfo>> continuation) {
        // Substring match: SQLite joins the bound name between two % wildcards, so "pass" becomes
        // %pass% and matches "Passport" as well as "bypass", since LIKE ignores ASCII case by
        // default. An empty name gives %% and matches every non-null name. A % or _ inside name
        // acts as a wildcard, because it is not escaped.
        final String _sql = "SELECT * FROM (select * from spec_info where  name like '%' || ? || '%')";
        // One bind argument, filled below before the query runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null name is bound as NULL; '%' || NULL || '%' evaluates to NULL, so LIKE matches
        // nothing and the result is an empty list.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The argument is bound on the caller's side before this call; the callable only executes
        // the prepared query.
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<SpecInfo>>() {
            @Override
            public List<SpecInfo> call() throws Exception {
                final Cursor _cursor = DBUtil.query(SpecInfoDao_Impl.this.database, _statement, false, null);
                try {
                    // Column lookup and row mapping repeat getAll step for step, so a column
                    // change must be made in both places.
                    final int _cursorIndexOfSpec = CursorUtil.getColumnIndexOrThrow(_cursor, "spec");
                    final int _cursorIndexOfTab = CursorUtil.getColumnIndexOrThrow(_cursor, "tab");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfDpi = CursorUtil.getColumnIndexOrThrow(_cursor, "dpi");
                    final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    final int _cursorIndexOfWidthMm = CursorUtil.getColumnIndexOrThrow(_cursor, "width_mm");
                    final int _cursorIndexOfHeightMm = CursorUtil.getColumnIndexOrThrow(_cursor, "height_mm");
                    final int _cursorIndexOfTips = CursorUtil.getColumnIndexOrThrow(_cursor, "tips");
                    final int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(_cursor, "colors");
                    final int _cursorIndexOfHexColors = CursorUtil.getColumnIndexOrThrow(_cursor, "hex_colors");
                    // No matching rows gives an empty list, not null.
                    final List<SpecInfo> _result = new ArrayList<SpecInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SpecInfo _item;
                        final int _tmpSpec;
                        _tmpSpec = _cursor.getInt(_cursorIndexOfSpec);
                        final int _tmpTab;
                        _tmpTab = _cursor.getInt(_cursorIndexOfTab);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final int _tmpDpi;
                        _tmpDpi = _cursor.getInt(_cursorIndexOfDpi);
                        final int _tmpWidth;
                        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                        final int _tmpHeight;
                        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                        final int _tmpWidth_mm;
                        _tmpWidth_mm = _cursor.getInt(_cursorIndexOfWidthMm);
                        final int _tmpHeight_mm;
                        _tmpHeight_mm = _cursor.getInt(_cursorIndexOfHeightMm);
                        final String _tmpTips;
                        _tmpTips = _cursor.getString(_cursorIndexOfTips);
                        final List<String> _tmpColors;
                        final String _tmp;
                        // Same JSON-to-list conversion as in getAll, paired with the Gson write in
                        // bind.
                        _tmp = _cursor.getString(_cursorIndexOfColors);
                        _tmpColors = SpecInfoDao_Impl.this.converter.toStringList(_tmp);
                        final List<String> _tmpHex_colors;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfHexColors);
                        _tmpHex_colors = SpecInfoDao_Impl.this.converter.toStringList(_tmp_1);
                        _item = new SpecInfo(_tmpSpec,_tmpTab,_tmpName,_tmpDpi,_tmpWidth,_tmpHeight,_tmpWidth_mm,_tmpHeight_mm,_tmpTips,_tmpColors,_tmpHex_colors);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Releasing the statement in finally returns it to Room's pool even when
                    // mapping throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
