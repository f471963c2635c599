package app.prefs;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean;
import com.elretra.cameratranslator.model.local.DbConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Reads rows of t_ocr_table into RCOcrRecordBean. All three queries map each row with the same
 * column-by-column code, so a change to one column's read or conversion has to be repeated in
 * every loop to keep the results consistent.
 */
@SuppressWarnings({"unchecked", "deprecation","UnusedAssignment"})
public final class OcrRecordDaoImpl implements OcrRecordDao {
    // Every query in this class runs against this database.
    public final RoomDatabase db;

    // One converter instance is shared by all three read paths. It turns stored values into the
    // bean's typed fields.
    public final DbConverter __dbConverter = new DbConverter();

    public final BPGEYkUxWBZ4.NcmVWbGGJPD.Oed0nLkv8A<RCOcrRecordBean> recordAdapter;

    public final BPGEYkUxWBZ4.NcmVWbGGJPD.n7qSfU3p2CC<RCOcrRecordBean> recordChangeAdapter;

    public final BPGEYkUxWBZ4.NcmVWbGGJPD.SW4rTFQga sharedStatement;

    // Returns the records whose parentId equals the given id, ordered by recordType, highest
    // first, and then by updateTime, oldest first.
    @Override
    public Object getByParentIdSortedByUpdateTime(final String parentId,
            final Continuation<? super List<RCOcrRecordBean>> $completion) {
        // Rows with a higher stored recordType come first, and within one recordType the oldest
        // updateTime comes first. For rows (recordType 1, updateTime 200), (0, 100) and (1, 50),
        // the order is (1, 50), (1, 200), (0, 100). recordType is compared as the stored integer,
        // so any change to how toRecordType maps its values changes this order.
        final String _sql = "SELECT * FROM t_ocr_table Where parentId =? ORDER BY recordType DESC, updateTime ASC";
        // The argument count given here (1) must match the number of "?" placeholders in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // SQLite bind positions start at 1, not 0.
        int _argIndex = 1;
        // A null parentId is bound as SQL NULL. Because "parentId = NULL" is never true in SQL,
        // this call then returns an empty list rather than the rows whose parentId is NULL.
        if (parentId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, parentId);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Runs the query through Room's coroutine support with the transaction flag false, so the
        // read happens outside a transaction. The returned Object follows the Kotlin suspend
        // convention: it is either the list or the marker that means the call has suspended.
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<RCOcrRecordBean>>() {
            @Override
            public List<RCOcrRecordBean> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Every column index is looked up by name once, before the loop, and reused
                    // for each row. Because of this, the mapping does not depend on where each
                    // column sits in "SELECT *", and the setter order below is free. Adding a
                    // column to the table means adding a lookup here and a read in the loop, in
                    // all three methods.
                    final int _cursorIndexOfRecordName = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "recordName");
                    final int _cursorIndexOfOcrType = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "ocrType");
                    final int _cursorIndexOfLangtype = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "langtype");
                    final int _cursorIndexOfCloudState = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "cloudState");
                    final int _cursorIndexOfParentId = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "parentId");
                    final int _cursorIndexOfRecordType = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "recordType");
                    final int _cursorIndexOfUid = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "uid");
                    final int _cursorIndexOfCreateTime = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "createTime");
                    final int _cursorIndexOfCover = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "cover");
                    final int _cursorIndexOfIsRead = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "isRead");
                    final int _cursorIndexOfMultigraph = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "multigraph");
                    final int _cursorIndexOfId = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "id");
                    final int _cursorIndexOfChildSize = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "childSize");
                    final int _cursorIndexOfPdfConfig = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "pdfConfig");
                    final int _cursorIndexOfA4Image = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "a4Image");
                    final int _cursorIndexOfIsMarked = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "isMarked");
                    final int _cursorIndexOfUpdateTime = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "updateTime");
                    final int _cursorIndexOfFirstLetter = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "firstLetter");
                    final int _cursorIndexOfIsInTranslation = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "isInTranslation");
                    final int _cursorIndexOfFormLang = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "formLang");
                    final int _cursorIndexOfToLang = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "toLang");
                    // The list is sized from the row count up front. An empty result gives an
                    // empty list, never null.
                    final List<RCOcrRecordBean> _result = new ArrayList<RCOcrRecordBean>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final RCOcrRecordBean _item;
                        _item = new RCOcrRecordBean();
                        final String _tmpRecordName;
                        _tmpRecordName = _cursor.getString(_cursorIndexOfRecordName);
                        _item.setRecordName(_tmpRecordName);
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfOcrType);
                        // ocrType, langtype, recordType, pdfConfig and a4Image are stored in raw
                        // form and turned into their bean types by the shared converter.
                        // cloudState and childSize are stored as plain ints and copied unchanged.
                        _item.setOcrType(__dbConverter.toOcrType(_tmp));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfLangtype);
                        _item.setLangtype(__dbConverter.toLangType(_tmp_1));
                        final int _tmpCloudState;
                        _tmpCloudState = _cursor.getInt(_cursorIndexOfCloudState);
                        _item.setCloudState(_tmpCloudState);
                        final String _tmpParentId;
                        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        _item.setParentId(_tmpParentId);
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfRecordType);
                        _item.setRecordType(__dbConverter.toRecordType(_tmp_2));
                        final String _tmpUid;
                        _tmpUid = _cursor.getString(_cursorIndexOfUid);
                        _item.setUid(_tmpUid);
                        final long _tmpCreateTime;
                        // Times are read as long so that values beyond the int range, such as
                        // millisecond timestamps, are not truncated.
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item.setCreateTime(_tmpCreateTime);
                        final String _tmpCover;
                        _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        _item.setCover(_tmpCover);
                        final boolean _tmpIsRead;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsRead);
                        // Booleans are stored as integers, and any non-zero value reads as true. A
                        // stored 1, 2 or -1 all give true; only 0 gives false.
                        _tmpIsRead = _tmp_3 != 0;
                        _item.setRead(_tmpIsRead);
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
                        _item.setPdfConfig(__dbConverter.toPdfConfig(_tmp_5));
                        final String _tmp_6;
                        _tmp_6 = _cursor.getString(_cursorIndexOfA4Image);
                        _item.setA4Image(__dbConverter.toA4Image(_tmp_6));
                        final boolean _tmpIsMarked;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfIsMarked);
                        _tmpIsMarked = _tmp_7 != 0;
                        _item.setMarked(_tmpIsMarked);
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _item.setUpdateTime(_tmpUpdateTime);
                        final String _tmpFirstLetter;
                        _tmpFirstLetter = _cursor.getString(_cursorIndexOfFirstLetter);
                        _item.setFirstLetter(_tmpFirstLetter);
                        final boolean _tmpIsInTranslation;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfIsInTranslation);
                        _tmpIsInTranslation = _tmp_8 != 0;
                        _item.setInTranslation(_tmpIsInTranslation);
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
                    // The cursor is closed and the statement released on every exit, including
                    // when a converter or setter throws midway. In that case the partly filled
                    // list is dropped.
                    _cursor.close();
                    // The statement was acquired outside the callable, so the callable owns it
                    // from that point. After release it must not be bound or queried again.
                    _statement.release();
                }
            }
        }, $completion);
    }

    // Returns every record in the table, unfiltered and unsorted.
    @Override
    public Object getAll(final Continuation<? super List<RCOcrRecordBean>> $completion) {
        // There is no WHERE and no ORDER BY, so every row is returned in whatever order SQLite
        // yields. Callers must not rely on any ordering here.
        final String _sql = "SELECT * FROM t_ocr_table";
        // The argument count is 0 because this SQL has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<RCOcrRecordBean>>() {
            @Override
            public List<RCOcrRecordBean> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfRecordName = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "recordName");
                    final int _cursorIndexOfOcrType = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "ocrType");
                    final int _cursorIndexOfLangtype = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "langtype");
                    final int _cursorIndexOfCloudState = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "cloudState");
                    final int _cursorIndexOfParentId = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "parentId");
                    final int _cursorIndexOfRecordType = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "recordType");
                    final int _cursorIndexOfUid = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "uid");
                    final int _cursorIndexOfCreateTime = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "createTime");
                    final int _cursorIndexOfCover = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "cover");
                    final int _cursorIndexOfIsRead = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "isRead");
                    final int _cursorIndexOfMultigraph = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "multigraph");
                    final int _cursorIndexOfId = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "id");
                    final int _cursorIndexOfChildSize = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "childSize");
                    final int _cursorIndexOfPdfConfig = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "pdfConfig");
                    final int _cursorIndexOfA4Image = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "a4Image");
                    final int _cursorIndexOfIsMarked = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "isMarked");
                    final int _cursorIndexOfUpdateTime = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "updateTime");
                    final int _cursorIndexOfFirstLetter = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "firstLetter");
                    final int _cursorIndexOfIsInTranslation = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "isInTranslation");
                    final int _cursorIndexOfFormLang = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "formLang");
                    final int _cursorIndexOfToLang = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "toLang");
                    // This loop uses the same per-row mapping as the one in
                    // getByParentIdSortedByUpdateTime; keep the two in step.
                    final List<RCOcrRecordBean> _result = new ArrayList<RCOcrRecordBean>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final RCOcrRecordBean _item;
                        _item = new RCOcrRecordBean();
                        final String _tmpRecordName;
                        _tmpRecordName = _cursor.getString(_cursorIndexOfRecordName);
                        _item.setRecordName(_tmpRecordName);
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfOcrType);
                        _item.setOcrType(__dbConverter.toOcrType(_tmp));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfLangtype);
                        _item.setLangtype(__dbConverter.toLangType(_tmp_1));
                        final int _tmpCloudState;
                        _tmpCloudState = _cursor.getInt(_cursorIndexOfCloudState);
                        _item.setCloudState(_tmpCloudState);
                        final String _tmpParentId;
                        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        _item.setParentId(_tmpParentId);
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfRecordType);
                        _item.setRecordType(__dbConverter.toRecordType(_tmp_2));
                        final String _tmpUid;
                        _tmpUid = _cursor.getString(_cursorIndexOfUid);
                        _item.setUid(_tmpUid);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item.setCreateTime(_tmpCreateTime);
                        final String _tmpCover;
                        _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        _item.setCover(_tmpCover);
                        final boolean _tmpIsRead;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsRead);
                        _tmpIsRead = _tmp_3 != 0;
                        _item.setRead(_tmpIsRead);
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
                        _item.setPdfConfig(__dbConverter.toPdfConfig(_tmp_5));
                        final String _tmp_6;
                        _tmp_6 = _cursor.getString(_cursorIndexOfA4Image);
                        _item.setA4Image(__dbConverter.toA4Image(_tmp_6));
                        final boolean _tmpIsMarked;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfIsMarked);
                        _tmpIsMarked = _tmp_7 != 0;
                        _item.setMarked(_tmpIsMarked);
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _item.setUpdateTime(_tmpUpdateTime);
                        final String _tmpFirstLetter;
                        _tmpFirstLetter = _cursor.getString(_cursorIndexOfFirstLetter);
                        _item.setFirstLetter(_tmpFirstLetter);
                        final boolean _tmpIsInTranslation;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfIsInTranslation);
                        _tmpIsInTranslation = _tmp_8 != 0;
                        _item.setInTranslation(_tmpIsInTranslation);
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
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    // Returns the records whose parentId equals the given id, ordered by recordType, highest
    // first, and then by firstLetter, descending.
    @Override
    public Object getByParentIdSortedByFirstLetter(final String parentId,
            final Continuation<? super List<RCOcrRecordBean>> $completion) {
        // firstLetter is compared as text, descending, so "b" sorts before "a". Under SQLite's
        // default BINARY collation, lowercase letters sort after uppercase ones, so with DESC "a"
        // comes before "Z". NULL firstLetter values sort last with DESC. Ties on recordType are
        // broken by this column alone, so rows with equal firstLetter have no fixed order among
        // themselves.
        final String _sql = "SELECT * FROM t_ocr_table Where parentId =? ORDER BY recordType DESC, firstLetter DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null parentId is handled the same way as in getByParentIdSortedByUpdateTime: "= NULL"
        // matches no row, so the list comes back empty.
        if (parentId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, parentId);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<RCOcrRecordBean>>() {
            @Override
            public List<RCOcrRecordBean> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfRecordName = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "recordName");
                    final int _cursorIndexOfOcrType = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "ocrType");
                    final int _cursorIndexOfLangtype = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "langtype");
                    final int _cursorIndexOfCloudState = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "cloudState");
                    final int _cursorIndexOfParentId = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "parentId");
                    final int _cursorIndexOfRecordType = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "recordType");
                    final int _cursorIndexOfUid = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "uid");
                    final int _cursorIndexOfCreateTime = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "createTime");
                    final int _cursorIndexOfCover = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "cover");
                    final int _cursorIndexOfIsRead = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "isRead");
                    final int _cursorIndexOfMultigraph = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "multigraph");
                    final int _cursorIndexOfId = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "id");
                    final int _cursorIndexOfChildSize = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "childSize");
                    final int _cursorIndexOfPdfConfig = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "pdfConfig");
                    final int _cursorIndexOfA4Image = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "a4Image");
                    final int _cursorIndexOfIsMarked = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "isMarked");
                    final int _cursorIndexOfUpdateTime = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "updateTime");
                    final int _cursorIndexOfFirstLetter = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "firstLetter");
                    final int _cursorIndexOfIsInTranslation = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "isInTranslation");
                    final int _cursorIndexOfFormLang = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "formLang");
                    final int _cursorIndexOfToLang = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "toLang");
                    // This loop uses the same per-row mapping as the other two queries; keep all
                    // three in step.
                    final List<RCOcrRecordBean> _result = new ArrayList<RCOcrRecordBean>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final RCOcrRecordBean _item;
                        _item = new RCOcrRecordBean();
                        final String _tmpRecordName;
                        _tmpRecordName = _cursor.getString(_cursorIndexOfRecordName);
                        _item.setRecordName(_tmpRecordName);
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfOcrType);
                        _item.setOcrType(__dbConverter.toOcrType(_tmp));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfLangtype);
                        _item.setLangtype(__dbConverter.toLangType(_tmp_1));
                        final int _tmpCloudState;
                        _tmpCloudState = _cursor.getInt(_cursorIndexOfCloudState);
                        _item.setCloudState(_tmpCloudState);
                        final String _tmpParentId;
                        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        _item.setParentId(_tmpParentId);
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfRecordType);
                        _item.setRecordType(__dbConverter.toRecordType(_tmp_2));
                        final String _tmpUid;
                        _tmpUid = _cursor.getString(_cursorIndexOfUid);
                        _item.setUid(_tmpUid);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item.setCreateTime(_tmpCreateTime);
                        final String _tmpCover;
                        _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        _item.setCover(_tmpCover);
                        final boolean _tmpIsRead;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsRead);
                        _tmpIsRead = _tmp_3 != 0;
                        _item.setRead(_tmpIsRead);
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
                        _item.setPdfConfig(__dbConverter.toPdfConfig(_tmp_5));
                        final String _tmp_6;
                        _tmp_6 = _cursor.getString(_cursorIndexOfA4Image);
                        _item.setA4Image(__dbConverter.toA4Image(_tmp_6));
                        final boolean _tmpIsMarked;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfIsMarked);
                        _tmpIsMarked = _tmp_7 != 0;
                        _item.setMarked(_tmpIsMarked);
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        _item.setUpdateTime(_tmpUpdateTime);
                        final String _tmpFirstLetter;
                        _tmpFirstLetter = _cursor.getString(_cursorIndexOfFirstLetter);
                        _item.setFirstLetter(_tmpFirstLetter);
                        final boolean _tmpIsInTranslation;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfIsInTranslation);
                        _tmpIsInTranslation = _tmp_8 != 0;
                        _item.setInTranslation(_tmpIsInTranslation);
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
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}
