package app.data.local.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean;
import com.elretra.cameratranslator.model.bean.RCOcrType;
import com.elretra.cameratranslator.model.bean.RCRecordType;
import com.elretra.cameratranslator.model.local.DbConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Room DAO for OCR records: reads, counts and changes rows of t_ocr_table.
public final class OcrRecordDaoImpl implements OcrRecordDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<RCOcrRecordBean> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<RCOcrRecordBean> deletionOrUpdateAdapter;

  public final SharedSQLiteStatement sharedStatement;

  /**
   * One converter turns stored integers and strings back into the bean's typed fields and turns
   * enum arguments into bound integers, so reads and writes go through the same mapping.
   */
  public final DbConverter converter = new DbConverter();

  /**
   * Loads one record by id, or null when no row matches. A null id is bound as SQL NULL, and "id =
   * NULL" never matches, so a null id always gives null.
   */
  @Override
  public Object getRecordById(final String id,
      final Continuation<? super RCOcrRecordBean> $completion) {
    final String _sql = "SELECT * FROM t_ocr_table where id = ?";
    // The argument count given to acquire must equal the number of placeholders in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The signal lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means the query runs without a surrounding transaction.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<RCOcrRecordBean>() {
      @Override
      public RCOcrRecordBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up by name once, before any row is read, so the mapping
          // does not depend on the column order that SELECT * returns.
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
          final RCOcrRecordBean _result;
          // Only the first row is read. If several rows share the id, the others are ignored.
          if (_cursor.moveToFirst()) {
            _result = new RCOcrRecordBean();
            _result.setRecordName(_cursor.getString(_cursorIndexOfRecordName));
            final int _tmpOcrType = _cursor.getInt(_cursorIndexOfOcrType);
            _result.setOcrType(converter.toOcrType(_tmpOcrType));
            final String _tmpLangtype = _cursor.getString(_cursorIndexOfLangtype);
            _result.setLangtype(converter.toLangtype(_tmpLangtype));
            _result.setCloudState(_cursor.getInt(_cursorIndexOfCloudState));
            _result.setParentId(_cursor.getString(_cursorIndexOfParentId));
            final int _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
            _result.setRecordType(converter.toRecordType(_tmpRecordType));
            _result.setUid(_cursor.getString(_cursorIndexOfUid));
            _result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
            _result.setCover(_cursor.getString(_cursorIndexOfCover));
            // Flags are stored as integers, and any nonzero value reads as true.
            _result.setRead(_cursor.getInt(_cursorIndexOfIsRead) != 0);
            _result.setMultigraph(_cursor.getInt(_cursorIndexOfMultigraph) != 0);
            _result.setId(_cursor.getString(_cursorIndexOfId));
            _result.setChildSize(_cursor.getInt(_cursorIndexOfChildSize));
            final String _tmpPdfConfig = _cursor.getString(_cursorIndexOfPdfConfig);
            _result.setPdfConfig(converter.toPdfConfig(_tmpPdfConfig));
            final String _tmpA4Image = _cursor.getString(_cursorIndexOfA4Image);
            _result.setA4Image(converter.toA4Image(_tmpA4Image));
            _result.setMarked(_cursor.getInt(_cursorIndexOfIsMarked) != 0);
            _result.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
            _result.setFirstLetter(_cursor.getString(_cursorIndexOfFirstLetter));
            _result.setInTranslation(_cursor.getInt(_cursorIndexOfIsInTranslation) != 0);
            _result.setFormLang(_cursor.getString(_cursorIndexOfFormLang));
            _result.setToLang(_cursor.getString(_cursorIndexOfToLang));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released in finally, so both are freed even
          // when mapping a column throws. The statement returns to Room's pool and must not be
          // used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Counts records that match all three filters at once. count(id) skips rows whose id is NULL.
   */
  @Override
  public Object countRecords(final RCRecordType recordType, final RCOcrType ocrType,
      final boolean isInTranslation, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(id) FROM t_ocr_table Where recordType = ? and ocrType =? and isInTranslation = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Values are bound in placeholder order 1 to 3. The enums are stored as integers through the
    // converter, so a change in its mapping changes which rows match.
    _statement.bindLong(_argIndex, converter.fromRecordType(recordType));
    _argIndex = 2;
    _statement.bindLong(_argIndex, converter.fromOcrType(ocrType));
    _argIndex = 3;
    // Only rows stored as exactly 1 or 0 match here, while the readers treat any nonzero value as
    // true. A row stored as 2 reads as true but is counted by neither true nor false.
    _statement.bindLong(_argIndex, isInTranslation ? 1L : 0L);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // No row or a NULL count gives null.
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Lists the records whose parentId equals the argument, highest recordType first and oldest
   * createTime first within each type. A null parentId binds SQL NULL, which matches no row, so it
   * gives an empty list rather than the rows without a parent.
   */
  @Override
  public Object getRecordsByParentId(final String parentId, final Continuation<? super List<RCOcrRecordBean>> $completion) {
    final String _sql = "SELECT * FROM t_ocr_table Where parentId =? ORDER BY recordType DESC, createTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<RCOcrRecordBean>>() {
      @Override
      public List<RCOcrRecordBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
          // The list is sized from the row count up front. With no matching rows the method
          // returns an empty list, never null.
          final List<RCOcrRecordBean> _result = new ArrayList<RCOcrRecordBean>(_cursor.getCount());
          // A fresh cursor starts before the first row, so moveToNext visits every row exactly
          // once.
          while (_cursor.moveToNext()) {
            final RCOcrRecordBean _item;
            _item = new RCOcrRecordBean();
            final String _tmpRecordName;
            _tmpRecordName = _cursor.getString(_cursorIndexOfRecordName);
            _item.setRecordName(_tmpRecordName);
            final int _tmpOcrType;
            _tmpOcrType = _cursor.getInt(_cursorIndexOfOcrType);
            _item.setOcrType(converter.toOcrType(_tmpOcrType));
            final String _tmpLangtype;
            _tmpLangtype = _cursor.getString(_cursorIndexOfLangtype);
            _item.setLangtype(converter.toLangtype(_tmpLangtype));
            final int _tmpCloudState;
            _tmpCloudState = _cursor.getInt(_cursorIndexOfCloudState);
            _item.setCloudState(_tmpCloudState);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final int _tmpRecordType;
            _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
            _item.setRecordType(converter.toRecordType(_tmpRecordType));
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpCover;
            _tmpCover = _cursor.getString(_cursorIndexOfCover);
            _item.setCover(_tmpCover);
            final int _tmpIsRead;
            _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
            _item.setRead(_tmpIsRead != 0);
            final int _tmpMultigraph;
            _tmpMultigraph = _cursor.getInt(_cursorIndexOfMultigraph);
            _item.setMultigraph(_tmpMultigraph != 0);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpChildSize;
            _tmpChildSize = _cursor.getInt(_cursorIndexOfChildSize);
            _item.setChildSize(_tmpChildSize);
            final String _tmpPdfConfig;
            _tmpPdfConfig = _cursor.getString(_cursorIndexOfPdfConfig);
            _item.setPdfConfig(converter.toPdfConfig(_tmpPdfConfig));
            final String _tmpA4Image;
            _tmpA4Image = _cursor.getString(_cursorIndexOfA4Image);
            _item.setA4Image(converter.toA4Image(_tmpA4Image));
            final int _tmpIsMarked;
            _tmpIsMarked = _cursor.getInt(_cursorIndexOfIsMarked);
            _item.setMarked(_tmpIsMarked != 0);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpFirstLetter;
            _tmpFirstLetter = _cursor.getString(_cursorIndexOfFirstLetter);
            _item.setFirstLetter(_tmpFirstLetter);
            final boolean _tmpIsInTranslation;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsInTranslation);
            _tmpIsInTranslation = _tmp != 0;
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

  /**
   * Passes every bean in the array to deletionOrUpdateAdapter inside one transaction, so the
   * changes persist together or not at all.
   */
  @Override
  public Object deleteOrUpdateRecords(final RCOcrRecordBean[] ocrRecordBean,
      final Continuation<? super Unit> $completion) {
    // true marks this block as a write that runs inside a transaction.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          deletionOrUpdateAdapter.handleMultiple(ocrRecordBean);
          // The transaction is marked successful only after every bean is handled. If
          // handleMultiple throws, endTransaction in finally rolls back all changes made so far.
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }
}
