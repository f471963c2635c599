package app.data.local.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.room.RoomDatabase;
import async.core.Completion;
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean;
import com.elretra.cameratranslator.model.bean.RCOcrType;
import com.elretra.cameratranslator.model.bean.RCRecordType;
import com.elretra.cameratranslator.model.local.DbConverter;
import storage.sql.CoroutinesRoom;
import storage.sql.DeletionAdapter;
import storage.sql.InsertionAdapter;
import storage.sql.RoomQuery;
import storage.sql.SharedStatement;
import storage.sql.util.DbQueries;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style data access for t_ocr_table. Each query maps every row into a new RCOcrRecordBean,
 * converting enum, language, PDF-config and A4-image columns through dbConverter.
 */
public final class OcrRecordDaoImpl implements OcrRecordDao {
    /**
     * One converter serves both directions. Values bound into a WHERE clause go through it, and so
     * do values read back, so its to/from pairs must round-trip or filters stop matching stored
     * rows.
     */
    public final DbConverter dbConverter = new DbConverter();

    public final RoomDatabase database;

    public final InsertionAdapter<RCOcrRecordBean> __insertionAdapterOfRCOcrRecordBean;

    public final DeletionAdapter<RCOcrRecordBean> __deletionAdapterOfRCOcrRecordBean;

    public final SharedStatement sharedStatement;

    @Override
    public Object queryByTypeAndRecordType(final RCOcrType ocrType, final RCRecordType recordType,
            final Completion<? super List<RCOcrRecordBean>> $completion) {
        // Rows come back oldest-updated first. The two placeholders are filled in order: ocrType
        // first, recordType second.
        final String _sql = "SELECT * FROM t_ocr_table Where ocrType =? and recordType = ? ORDER BY  updateTime ASC";
        // The 2 must equal the number of ? placeholders in _sql. Bind indexes are 1-based.
        final RoomQuery _statement = RoomQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // The enum is stored as an int, so it is bound with bindLong using the same mapping
        // dbConverter uses when the row was written.
        final int _tmp = dbConverter.fromOcrType(ocrType);
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        final int _tmp_1 = dbConverter.fromRecordType(recordType);
        _statement.bindLong(_argIndex, _tmp_1);
        // A fresh signal per call, so cancelling one query leaves other running queries untouched.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<RCOcrRecordBean>>() {
            @Override
            public List<RCOcrRecordBean> call() throws Exception {
                // This runs only when execute invokes the callable, using the arguments already
                // bound above.
                final Cursor _cursor = DbQueries.query(database, _statement, false, null);
                try {
                    // Column positions are resolved by name once, before the loop. This keeps
                    // SELECT * independent of the table's column order and avoids a lookup per
                    // row.
                    final int _cursorIndexOfRecordName = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "recordName");
                    final int _cursorIndexOfOcrType = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "ocrType");
                    final int _cursorIndexOfLangtype = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "langtype");
                    final int _cursorIndexOfCloudState = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "cloudState");
                    final int _cursorIndexOfParentId = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "parentId");
                    final int _cursorIndexOfRecordType = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "recordType");
                    final int _cursorIndexOfUid = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "uid");
                    final int _cursorIndexOfCreateTime = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "createTime");
                    final int _cursorIndexOfCover = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "cover");
                    final int _cursorIndexOfRead = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "isRead");
                    final int _cursorIndexOfMultigraph = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "multigraph");
                    final int _cursorIndexOfId = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "id");
                    final int _cursorIndexOfChildSize = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "childSize");
                    final int _cursorIndexOfPdfConfig = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "pdfConfig");
                    final int _cursorIndexOfA4Image = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "a4Image");
                    final int _cursorIndexOfMarked = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "isMarked");
                    final int _cursorIndexOfUpdateTime = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "updateTime");
                    final int _cursorIndexOfFirstLetter = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "firstLetter");
                    final int _cursorIndexOfInTranslation = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "isInTranslation");
                    final int _cursorIndexOfFormLang = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "formLang");
                    final int _cursorIndexOfToLang = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "toLang");
                    // The list is presized to the row count. With no matching rows the loop never
                    // runs and an empty list is returned, never null.
                    final List<RCOcrRecordBean> _result = new ArrayList<RCOcrRecordBean>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext both advances and
                    // reports whether a row exists.
                    while (_cursor.moveToNext()) {
                        final RCOcrRecordBean _item;
                        _item = new RCOcrRecordBean();
                        final String _tmpRecordName;
                        _tmpRecordName = _cursor.getString(_cursorIndexOfRecordName);
                        _item.setRecordName(_tmpRecordName);
                        final RCOcrType _tmpOcrType;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfOcrType);
                        // The stored int must be one that toOcrType accepts, since any row written
                        // with fromOcrType is read back through it.
                        _tmpOcrType = dbConverter.toOcrType(_tmp_1);
                        _item.setOcrType(_tmpOcrType);
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfLangtype);
                        _item.setLangtype(dbConverter.toLangtype(_tmp_2));
                        final int _tmpCloudState;
                        _tmpCloudState = _cursor.getInt(_cursorIndexOfCloudState);
                        _item.setCloudState(_tmpCloudState);
                        final String _tmpParentId;
                        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        _item.setParentId(_tmpParentId);
                        final RCRecordType _tmpRecordType;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfRecordType);
                        _tmpRecordType = dbConverter.toRecordType(_tmp_3);
                        _item.setRecordType(_tmpRecordType);
                        final String _tmpUid;
                        _tmpUid = _cursor.getString(_cursorIndexOfUid);
                        _item.setUid(_tmpUid);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item.setCreateTime(_tmpCreateTime);
                        final String _tmpCover;
                        _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        _item.setCover(_tmpCover);
                        final boolean _tmpRead;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfRead);
                        // Any nonzero value reads as true, for example 1 and 2 both give true.
                        // Only 0 gives false.
                        _tmpRead = _tmp_4 != 0;
                        _item.setRead(_tmpRead);
                        final boolean _tmpMultigraph;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfMultigraph);
                        _tmpMultigraph = _tmp_5 != 0;
                        _item.setMultigraph(_tmpMultigraph);
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final int _tmpChildSize;
                        _tmpChildSize = _cursor.getInt(_cursorIndexOfChildSize);
                        _item.setChildSize(_tmpChildSize);
                        final String _tmp_6;
                        _tmp_6 = _cursor.getString(_cursorIndexOfPdfConfig);
                        // The text column is turned back into the bean's object form by the
                        // converter. Whatever toPdfConfig does with null text decides the result
                        // for rows with no config.
                        _item.setPdfConfig(dbConverter.toPdfConfig(_tmp_6));
                        final String _tmp_7;
                        _tmp_7 = _cursor.getString(_cursorIndexOfA4Image);
                        _item.setA4Image(dbConverter.toA4Image(_tmp_7));
                        final boolean _tmpMarked;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfMarked);
                        _tmpMarked = _tmp_8 != 0;
                        _item.setMarked(_tmpMarked);
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _item.setUpdateTime(_tmpUpdateTime);
                        final String _tmpFirstLetter;
                        _tmpFirstLetter = _cursor.getString(_cursorIndexOfFirstLetter);
                        _item.setFirstLetter(_tmpFirstLetter);
                        final boolean _tmpInTranslation;
                        final int _tmp_9;
                        _tmp_9 = _cursor.getInt(_cursorIndexOfInTranslation);
                        _tmpInTranslation = _tmp_9 != 0;
                        _item.setInTranslation(_tmpInTranslation);
                        final String _tmpFormLang;
                        _tmpFormLang = _cursor.getString(_cursorIndexOfFormLang);
                        _item.setFormLang(_tmpFormLang);
                        final String _tmpToLang;
                        _tmpToLang = _cursor.getString(_cursorIndexOfToLang);
                        _item.setToLang(_tmpToLang);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the statement released even if a converter throws
                    // partway through a row. In that case the partly built list is dropped.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object queryByParentId(final String parentId,
            final Completion<? super List<RCOcrRecordBean>> $completion) {
        // Sorting is by the int stored for recordType, highest first. Changing the mapping in
        // fromRecordType therefore reorders results. Within one type, rows sort by firstLetter as
        // text, ascending.
        final String _sql = "SELECT * FROM t_ocr_table Where parentId =? ORDER BY recordType DESC, firstLetter ASC";
        final RoomQuery _statement = RoomQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null parentId is bound as SQL NULL. Because "parentId = NULL" is never true in SQL,
        // this query returns an empty list for null rather than rows that have no parent.
        if (parentId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, parentId);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Same mapping as queryByTypeAndRecordType. A column added to the table must be added to
        // both loops to reach the bean.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<RCOcrRecordBean>>() {
            @Override
            public List<RCOcrRecordBean> call() throws Exception {
                final Cursor _cursor = DbQueries.query(database, _statement, false, null);
                try {
                    // Resolved by name once, so the SELECT * column order is irrelevant here as
                    // well.
                    final int _cursorIndexOfRecordName = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "recordName");
                    final int _cursorIndexOfOcrType = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "ocrType");
                    final int _cursorIndexOfLangtype = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "langtype");
                    final int _cursorIndexOfCloudState = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "cloudState");
                    final int _cursorIndexOfParentId = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "parentId");
                    final int _cursorIndexOfRecordType = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "recordType");
                    final int _cursorIndexOfUid = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "uid");
                    final int _cursorIndexOfCreateTime = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "createTime");
                    final int _cursorIndexOfCover = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "cover");
                    final int _cursorIndexOfRead = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "isRead");
                    final int _cursorIndexOfMultigraph = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "multigraph");
                    final int _cursorIndexOfId = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "id");
                    final int _cursorIndexOfChildSize = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "childSize");
                    final int _cursorIndexOfPdfConfig = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "pdfConfig");
                    final int _cursorIndexOfA4Image = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "a4Image");
                    final int _cursorIndexOfMarked = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "isMarked");
                    final int _cursorIndexOfUpdateTime = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "updateTime");
                    final int _cursorIndexOfFirstLetter = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "firstLetter");
                    final int _cursorIndexOfInTranslation = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "isInTranslation");
                    final int _cursorIndexOfFormLang = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "formLang");
                    final int _cursorIndexOfToLang = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "toLang");
                    // Zero matching rows yields an empty, presized list, never null.
                    final List<RCOcrRecordBean> _result = new ArrayList<RCOcrRecordBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RCOcrRecordBean _item;
                        _item = new RCOcrRecordBean();
                        final String _tmpRecordName;
                        _tmpRecordName = _cursor.getString(_cursorIndexOfRecordName);
                        _item.setRecordName(_tmpRecordName);
                        final RCOcrType _tmpOcrType;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfOcrType);
                        _tmpOcrType = dbConverter.toOcrType(_tmp);
                        _item.setOcrType(_tmpOcrType);
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfLangtype);
                        _item.setLangtype(dbConverter.toLangtype(_tmp_1));
                        final int _tmpCloudState;
                        _tmpCloudState = _cursor.getInt(_cursorIndexOfCloudState);
                        _item.setCloudState(_tmpCloudState);
                        final String _tmpParentId;
                        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        _item.setParentId(_tmpParentId);
                        final RCRecordType _tmpRecordType;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfRecordType);
                        _tmpRecordType = dbConverter.toRecordType(_tmp_2);
                        _item.setRecordType(_tmpRecordType);
                        final String _tmpUid;
                        _tmpUid = _cursor.getString(_cursorIndexOfUid);
                        _item.setUid(_tmpUid);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item.setCreateTime(_tmpCreateTime);
                        final String _tmpCover;
                        _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        _item.setCover(_tmpCover);
                        final boolean _tmpRead;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfRead);
                        // Nonzero means true, as in the other query.
                        _tmpRead = _tmp_3 != 0;
                        _item.setRead(_tmpRead);
                        final boolean _tmpMultigraph;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfMultigraph);
                        _tmpMultigraph = _tmp_4 != 0;
                        _item.setMultigraph(_tmpMultigraph);
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final int _tmpChildSize;
                        _tmpChildSize = _cursor.getInt(_cursorIndexOfChildSize);
                        _item.setChildSize(_tmpChildSize);
                        final String _tmp_5;
                        _tmp_5 = _cursor.getString(_cursorIndexOfPdfConfig);
                        _item.setPdfConfig(dbConverter.toPdfConfig(_tmp_5));
                        final String _tmp_6;
                        _tmp_6 = _cursor.getString(_cursorIndexOfA4Image);
                        _item.setA4Image(dbConverter.toA4Image(_tmp_6));
                        final boolean _tmpMarked;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfMarked);
                        _tmpMarked = _tmp_7 != 0;
                        _item.setMarked(_tmpMarked);
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _item.setUpdateTime(_tmpUpdateTime);
                        final String _tmpFirstLetter;
                        _tmpFirstLetter = _cursor.getString(_cursorIndexOfFirstLetter);
                        _item.setFirstLetter(_tmpFirstLetter);
                        final boolean _tmpInTranslation;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfInTranslation);
                        _tmpInTranslation = _tmp_8 != 0;
                        _item.setInTranslation(_tmpInTranslation);
                        final String _tmpFormLang;
                        _tmpFormLang = _cursor.getString(_cursorIndexOfFormLang);
                        _item.setFormLang(_tmpFormLang);
                        final String _tmpToLang;
                        _tmpToLang = _cursor.getString(_cursorIndexOfToLang);
                        _item.setToLang(_tmpToLang);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Released only after the cursor is closed, and on both the normal and the
                    // exception path.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

}
