/*
 * Stores, removes and lists RCSign records in the t_sign table through Room. The constructor
 * builds two statement adapters once: an insert-or-replace covering all five columns and a delete
 * keyed on id. Both write methods reuse these adapters inside an explicit transaction. The read
 * acquires a pooled query, maps each cursor row back into an RCSign and releases the query
 * afterwards. Every method is a Kotlin suspend function, so its result travels through the
 * continuation and its body is handed to CoroutinesRoom.execute.
 */
package app.prefs;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.CursorUtil;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elretra.cameratranslator.model.bean.RCSign;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class OcrTableDao_Impl implements OcrTableDao {
    /**
     * Shared by all three methods, so the adapters, transactions and queries all go through this
     * one database.
     */
    public final RoomDatabase database;

    public final EntityInsertionAdapter<RCSign> insertionAdapter;

    public final EntityDeletionOrUpdateAdapter<RCSign> deletionAdapter;

    public OcrTableDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<RCSign>(database) {
            @Override
            public String createQuery() {
                // With OR REPLACE, an RCSign whose key collides with an existing row overwrites
                // that row instead of failing with a constraint error.
                return "INSERT OR REPLACE INTO `t_sign` (`id`,`createTime`,`path`,`width`,`height`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RCSign value) {
                // Placeholder indexes are 1-based and must follow the column order in the SQL
                // above; a null id or path is bound as SQL NULL rather than passed to bindString.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }

                statement.bindLong(2, value.getCreateTime());
                if (value.getPath() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getPath());
                }

                statement.bindLong(4, value.getWidth());
                statement.bindLong(5, value.getHeight());
            }
        };
        // Deletes by id only, so the other fields of the passed RCSign play no part. A sign whose
        // id matches no row deletes nothing and raises no error.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<RCSign>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `t_sign` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RCSign value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }

            }
        };
    }

    @Override
    public Object insertSign(final RCSign sign, Continuation<? super Unit> continuation) {
        // Passing true runs the callable as a write. The explicit begin and
        // setTransactionSuccessful bracket the insert, so if insert throws, the transaction ends
        // without being marked successful and the insert is rolled back.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                OcrTableDao_Impl.this.database.beginTransaction();

                try {
                    OcrTableDao_Impl.this.insertionAdapter.insert(sign);
                    OcrTableDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction sits in finally so the transaction is closed on every path,
                    // including when the insert or delete throws.
                    OcrTableDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteSign(final RCSign sign, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                OcrTableDao_Impl.this.database.beginTransaction();

                try {
                    // handle returns the number of deleted rows, but that count is discarded, so
                    // callers cannot tell whether a row matched.
                    OcrTableDao_Impl.this.deletionAdapter.handle(sign);
                    OcrTableDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    OcrTableDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllSigns(Continuation<? super List<RCSign>> continuation) {
        // Newest first: a sign with createTime 200 comes before one with createTime 100.
        final String _sql = "SELECT * FROM t_sign ORDER BY createTime DESC";
        // Zero bind arguments. The query object comes from Room's pool and is given back by
        // release in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The signal lets Room cancel the running query when the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<RCSign>>() {
            @Override
            public List<RCSign> call() throws Exception {
                final Cursor _cursor = DBUtil.query(OcrTableDao_Impl.this.database, _statement, false, null);
                try {
                    // Column indexes are resolved once before the loop; a missing column throws
                    // here instead of reading the wrong index.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    // Sized from the row count; an empty table yields an empty list, not null.
                    final List<RCSign> _result = new ArrayList<RCSign>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RCSign _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        final String _tmpPath;
                        _tmpPath = _cursor.getString(_cursorIndexOfPath);
                        final int _tmpWidth;
                        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                        final int _tmpHeight;
                        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                        _item = new RCSign(_tmpId,_tmpCreateTime,_tmpPath,_tmpWidth,_tmpHeight);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the statement in finally frees both even
                    // when mapping a row throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
