package app.core.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.room.RoomDatabase;
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean;
import com.elretra.cameratranslator.model.bean.RCOcrType;
import com.elretra.cameratranslator.model.bean.RCRecordType;
import com.elretra.cameratranslator.model.local.DbConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import runtime.Unit;
import runtime.coroutines.Continuation;
import storage.sql.RoomQuery;

/**
 * Room-style DAO for t_ocr_table. Every read acquires a pooled statement, binds its arguments by
 * 1-based position in the order the ? marks appear, runs it through the coroutine executor, then
 * closes the cursor and releases the statement in a finally block.
 */
public final class OcrRecordDaoImpl implements OcrRecordDao {
    /**
     * The same converter turns enums into stored integers when binding and back when reading, so
     * its mapping must stay stable for rows already on disk.
     */
    public final DbConverter converter = new DbConverter();
    public final RoomDatabase database;
    public final storage.sql.InsertionAdapter<RCOcrRecordBean> insertionAdapter;
    public final storage.sql.DeletionOrUpdateAdapter<RCOcrRecordBean> deletionOrUpdateAdapter;
    public final storage.sql.SharedStatement sharedStatement;

    /**
     * Counts records of one record type that have the given translation flag. The count is an
     * Integer, and it can be null.
     */
    @Override
    public Object countByRecordType(RCRecordType type, boolean inTranslation, Continuation<? super Integer> cc) {
        final RoomQuery statement = storage.sql.RoomQuery.acquire("SELECT count(id) FROM t_ocr_table Where recordType = ? and isInTranslation = ?", 2);
        statement.bindLong(1, converter.fromRecordType(type));
        // SQLite has no boolean type, so the flag is stored and compared as 1 or 0.
        statement.bindLong(2, (long) (inTranslation ? 1 : 0));
        final CancellationSignal signal = new CancellationSignal();
        final OcrRecordDaoImpl dao = this;
        return storage.sql.CoroutinesRoom.executeCancellable(database, false, signal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Cursor cursor = storage.sql.util.DbUtil.query(dao.database, statement, false, null);
                try {
                    Integer num = null;
                    // If the cursor has no row or the value is NULL, the result stays null rather
                    // than 0, so callers must handle null.
                    if (cursor.moveToFirst()) {
                        if (!cursor.isNull(0)) {
                            num = Integer.valueOf(cursor.getInt(0));
                        }
                    }
                    return num;
                } finally {
                    // The cursor is closed and the statement released even when reading throws.
                    // Once released, the statement must not be bound or run again.
                    cursor.close();
                    statement.release();
                }
            }
        }, cc);
    }

    /**
     * Returns every record of one OCR type with the given translation flag. Rows are sorted by the
     * stored record-type code descending, then by createTime descending, so newest comes first
     * within each type.
     */
    @Override
    public Object findByOcrType(RCOcrType type, boolean inTranslation, Continuation<? super List<RCOcrRecordBean>> cc) {
        final RoomQuery statement = storage.sql.RoomQuery.acquire("SELECT * FROM t_ocr_table Where (ocrType = ? and isInTranslation = ?) ORDER BY recordType DESC,createTime DESC", 2);
        statement.bindLong(1, this.converter.fromOcrType(type));
        statement.bindLong(2, (long) (inTranslation ? 1 : 0));
        final CancellationSignal signal = new CancellationSignal();
        final OcrRecordDaoImpl dao = this;
        return storage.sql.CoroutinesRoom.executeCancellable(database, false, signal, new Callable<List<RCOcrRecordBean>>() {
            @Override
            public List<RCOcrRecordBean> call() throws Exception {
                Cursor _cursor = storage.sql.util.DbUtil.query(dao.database, statement, false, null);
                try {
                    int _cursorIndexOfRecordName = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "recordName");
                    int _cursorIndexOfOcrType = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "ocrType");
                    int _cursorIndexOfLangtype = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "langtype");
                    int _cursorIndexOfCloudState = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "cloudState");
                    int _cursorIndexOfParentId = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "parentId");
                    int _cursorIndexOfRecordType = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "recordType");
                    int _cursorIndexOfUid = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "uid");
                    int _cursorIndexOfCreateTime = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "createTime");
                    int _cursorIndexOfCover = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "cover");
                    int _cursorIndexOfRead = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "isRead");
                    int _cursorIndexOfMultigraph = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "multigraph");
                    int _cursorIndexOfId = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "id");
                    int _cursorIndexOfChildSize = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "childSize");
                    int _cursorIndexOfPdfConfig = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "pdfConfig");
                    int _cursorIndexOfA4Image = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "a4Image");
                    int _cursorIndexOfMarked = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "isMarked");
                    int _cursorIndexOfUpdateTime = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "updateTime");
                    int _cursorIndexOfFirstLetter = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "firstLetter");
                    int _cursorIndexOfInTranslation = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "isInTranslation");
                    int _cursorIndexOfFormLang = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "formLang");
                    int _cursorIndexOfToLang = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "toLang");
                    // getCount only sizes the list up front. An empty result gives an empty list,
                    // never null.
                    List<RCOcrRecordBean> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        RCOcrRecordBean _item = new RCOcrRecordBean();
                        _item.setRecordName(_cursor.getString(_cursorIndexOfRecordName));
                        // Enum and structured columns go back through the converter. Plain columns
                        // are copied as they are.
                        int _tmp_2 = _cursor.getInt(_cursorIndexOfOcrType);
                        _item.setOcrType(dao.converter.toOcrType(_tmp_2));
                        String _tmp = _cursor.getString(_cursorIndexOfLangtype);
                        _item.setLangtype(dao.converter.toLangType(_tmp));
                        _item.setCloudState(_cursor.getInt(_cursorIndexOfCloudState));
                        _item.setParentId(_cursor.getString(_cursorIndexOfParentId));
                        int _tmp_4 = _cursor.getInt(_cursorIndexOfRecordType);
                        _item.setRecordType(dao.converter.toRecordType(_tmp_4));
                        _item.setUid(_cursor.getString(_cursorIndexOfUid));
                        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
                        _item.setCover(_cursor.getString(_cursorIndexOfCover));
                        // Boolean columns are read as integers, and any nonzero value counts as
                        // true.
                        _item.setRead(_cursor.getInt(_cursorIndexOfRead) != 0);
                        _item.setMultigraph(_cursor.getInt(_cursorIndexOfMultigraph) != 0);
                        _item.setId(_cursor.getString(_cursorIndexOfId));
                        _item.setChildSize(_cursor.getInt(_cursorIndexOfChildSize));
                        String _tmp_5 = _cursor.getString(_cursorIndexOfPdfConfig);
                        _item.setPdfConfig(dao.converter.toPdfConfig(_tmp_5));
                        String _tmp_6 = _cursor.getString(_cursorIndexOfA4Image);
                        _item.setA4Image(dao.converter.toA4Image(_tmp_6));
                        _item.setMarked(_cursor.getInt(_cursorIndexOfMarked) != 0);
                        _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
                        _item.setFirstLetter(_cursor.getString(_cursorIndexOfFirstLetter));
                        _item.setInTranslation(_cursor.getInt(_cursorIndexOfInTranslation) != 0);
                        _item.setFormLang(_cursor.getString(_cursorIndexOfFormLang));
                        _item.setToLang(_cursor.getString(_cursorIndexOfToLang));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    statement.release();
                }
            }
        }, cc);
    }

    /**
     * Returns the ids of records in parentId that have exactly recordName, leaving out exceptId.
     * The result can be used to detect a name clash among siblings.
     */
    @Override
    public Object findIdsByName(String recordName, String exceptId, String parentId, Continuation<? super List<String>> cc) {
        final RoomQuery statement = storage.sql.RoomQuery.acquire("SELECT id FROM t_ocr_table where recordName = ? and id !=? and parentId = ?", 3);
        if (recordName == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, recordName);
        }
        // A null argument binds SQL NULL. Both = NULL and != NULL evaluate to unknown, so a null
        // for any of the three arguments yields an empty list.
        if (exceptId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, exceptId);
        }
        if (parentId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, parentId);
        }
        final CancellationSignal signal = new CancellationSignal();
        final OcrRecordDaoImpl dao = this;
        return storage.sql.CoroutinesRoom.executeCancellable(this.database, false, signal, new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                Cursor cursor = storage.sql.util.DbUtil.query(dao.database, statement, false, null);
                try {
                    List<String> _result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        _result.add(cursor.getString(0));
                    }
                    return _result;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, cc);
    }

    /**
     * Inserts all records in one write. Conflict handling comes from insertionAdapter.
     */
    @Override
    public Object insertAll(final RCOcrRecordBean[] records, Continuation<? super Unit> cc) {
        final OcrRecordDaoImpl dao = this;
        return storage.sql.CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // All records are inserted in one transaction
                dao.database.beginTransaction();
                try {
                    dao.insertionAdapter.insert(records);
                    // This is reached only if every insert succeeds. If insert throws, the flag is
                    // never set, and endTransaction rolls back the whole batch so nothing is
                    // partly written.
                    dao.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    dao.database.endTransaction();
                }
            }
        }, cc);
    }

    /**
     * Substring search on recordName within one parent, record type and translation flag, sorted
     * the same way as findByOcrType.
     */
    @Override
    public Object searchRecords(String recordName, String parentId, RCRecordType recordType, boolean inTranslation, Continuation<? super List<RCOcrRecordBean>> cc) {
        // The name is wrapped as '%' || ? || '%'. An empty string matches every non-null name. Any
        // % or _ inside recordName acts as a wildcard, because it is not escaped. SQLite LIKE
        // ignores case only for ASCII letters.
        final RoomQuery statement = storage.sql.RoomQuery.acquire("SELECT * FROM t_ocr_table Where (recordType = ? and parentId =? and recordName like '%' || ? || '%' and isInTranslation = ?) ORDER BY recordType DESC,createTime DESC", 4);
        statement.bindLong(1, this.converter.fromRecordType(recordType));
        if (parentId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, parentId);
        }
        // A null recordName makes the whole pattern NULL, and a null parentId makes the parent
        // test unknown. Either one returns an empty list.
        if (recordName == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, recordName);
        }
        statement.bindLong(4, (long) (inTranslation ? 1 : 0));
        final CancellationSignal signal = new CancellationSignal();
        final OcrRecordDaoImpl dao = this;
        return storage.sql.CoroutinesRoom.executeCancellable(this.database, false, signal, new Callable<List<RCOcrRecordBean>>() {
            @Override
            public List<RCOcrRecordBean> call() throws Exception {
                // This column mapping is a copy of the one in findByOcrType. A column added to
                // t_ocr_table must be mapped in both places, or the new field stays at its default
                // here.
                Cursor _cursor = storage.sql.util.DbUtil.query(dao.database, statement, false, null);
                try {
                    int _cursorIndexOfRecordName = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "recordName");
                    int _cursorIndexOfOcrType = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "ocrType");
                    int _cursorIndexOfLangtype = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "langtype");
                    int _cursorIndexOfCloudState = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "cloudState");
                    int _cursorIndexOfParentId = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "parentId");
                    int _cursorIndexOfRecordType = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "recordType");
                    int _cursorIndexOfUid = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "uid");
                    int _cursorIndexOfCreateTime = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "createTime");
                    int _cursorIndexOfCover = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "cover");
                    int _cursorIndexOfRead = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "isRead");
                    int _cursorIndexOfMultigraph = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "multigraph");
                    int _cursorIndexOfId = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "id");
                    int _cursorIndexOfChildSize = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "childSize");
                    int _cursorIndexOfPdfConfig = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "pdfConfig");
                    int _cursorIndexOfA4Image = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "a4Image");
                    int _cursorIndexOfMarked = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "isMarked");
                    int _cursorIndexOfUpdateTime = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "updateTime");
                    int _cursorIndexOfFirstLetter = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "firstLetter");
                    int _cursorIndexOfInTranslation = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "isInTranslation");
                    int _cursorIndexOfFormLang = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "formLang");
                    int _cursorIndexOfToLang = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "toLang");
                    List<RCOcrRecordBean> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        RCOcrRecordBean _item = new RCOcrRecordBean();
                        _item.setRecordName(_cursor.getString(_cursorIndexOfRecordName));
                        int _tmp_2 = _cursor.getInt(_cursorIndexOfOcrType);
                        _item.setOcrType(dao.converter.toOcrType(_tmp_2));
                        String _tmp = _cursor.getString(_cursorIndexOfLangtype);
                        _item.setLangtype(dao.converter.toLangType(_tmp));
                        _item.setCloudState(_cursor.getInt(_cursorIndexOfCloudState));
                        _item.setParentId(_cursor.getString(_cursorIndexOfParentId));
                        int _tmp_4 = _cursor.getInt(_cursorIndexOfRecordType);
                        _item.setRecordType(dao.converter.toRecordType(_tmp_4));
                        _item.setUid(_cursor.getString(_cursorIndexOfUid));
                        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
                        _item.setCover(_cursor.getString(_cursorIndexOfCover));
                        _item.setRead(_cursor.getInt(_cursorIndexOfRead) != 0);
                        _item.setMultigraph(_cursor.getInt(_cursorIndexOfMultigraph) != 0);
                        _item.setId(_cursor.getString(_cursorIndexOfId));
                        _item.setChildSize(_cursor.getInt(_cursorIndexOfChildSize));
                        String _tmp_5 = _cursor.getString(_cursorIndexOfPdfConfig);
                        _item.setPdfConfig(dao.converter.toPdfConfig(_tmp_5));
                        String _tmp_6 = _cursor.getString(_cursorIndexOfA4Image);
                        _item.setA4Image(dao.converter.toA4Image(_tmp_6));
                        _item.setMarked(_cursor.getInt(_cursorIndexOfMarked) != 0);
                        _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
                        _item.setFirstLetter(_cursor.getString(_cursorIndexOfFirstLetter));
                        _item.setInTranslation(_cursor.getInt(_cursorIndexOfInTranslation) != 0);
                        _item.setFormLang(_cursor.getString(_cursorIndexOfFormLang));
                        _item.setToLang(_cursor.getString(_cursorIndexOfToLang));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    statement.release();
                }
            }
        }, cc);
    }
}
