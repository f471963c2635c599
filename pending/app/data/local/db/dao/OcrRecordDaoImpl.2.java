package app.data.local.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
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

/**
 * This Room DAO maps rows of t_ocr_table to RCOcrRecordBean. Enum and structured fields pass
 * through dbConverter in both directions.
 */
public final class OcrRecordDaoImpl implements OcrRecordDao {
  /**
   * One converter instance serves every query and insert in this DAO.
   */
  public final DbConverter dbConverter = new DbConverter();

  public final RoomDatabase database;

  public final BPGEYkUxWBZ4.NcmVWbGGJPD.Oed0nLkv8A<RCOcrRecordBean> insertionAdapter;

  public final BPGEYkUxWBZ4.NcmVWbGGJPD.n7qSfU3p2CC<RCOcrRecordBean> deletionOrUpdateAdapter;

  public final BPGEYkUxWBZ4.NcmVWbGGJPD.SW4rTFQga sharedStatement;

  @Override
  public Object searchRecordsByName(final String name, final RCRecordType type,
      final boolean inTranslation,
      final Continuation<? super List<RCOcrRecordBean>> $completion) {
    // A null name makes the concatenated pattern NULL, so LIKE never matches and the query returns
    // an empty list. The value is not escaped, so a % or _ inside name still acts as a wildcard.
    final String _sql = "SELECT * FROM t_ocr_table Where (recordType = ? and recordName like '%' || ? || '%' and isInTranslation = ?) ORDER BY recordType DESC,createTime DESC";
    // The argument count of 3 must equal the number of placeholders in _sql. The statement is
    // taken from Room's pool and handed back in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Bind indices are 1-based and follow the order of the ? marks: 1 is recordType, 2 is the name
    // fragment, 3 is isInTranslation.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dbConverter.recordTypeToInt(type));
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 3;
    // This mirrors the read side: true is bound as 1 and false as 0, and rows are matched by exact
    // equality.
    _statement.bindLong(_argIndex, inTranslation ? 1 : 0);
    // The signal is handed to CoroutinesRoom.execute so that cancelling the calling coroutine can
    // stop the query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<RCOcrRecordBean>>() {
      @Override
      public List<RCOcrRecordBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // resolve column indices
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
          // The list is sized from the row count, so an empty result gives an empty list and never
          // null.
          final List<RCOcrRecordBean> _result = new ArrayList<RCOcrRecordBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RCOcrRecordBean _item;
            _item = new RCOcrRecordBean();
            final String _tmpRecordName;
            _tmpRecordName = _cursor.getString(_cursorIndexOfRecordName);
            _item.setRecordName(_tmpRecordName);
            final int _tmpOcrType;
            _tmpOcrType = _cursor.getInt(_cursorIndexOfOcrType);
            _item.setOcrType(dbConverter.intToOcrType(_tmpOcrType));
            final String _tmpLangtype;
            _tmpLangtype = _cursor.getString(_cursorIndexOfLangtype);
            _item.setLangtype(dbConverter.stringToLangtype(_tmpLangtype));
            final int _tmpCloudState;
            _tmpCloudState = _cursor.getInt(_cursorIndexOfCloudState);
            _item.setCloudState(_tmpCloudState);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final int _tmpRecordType;
            _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
            // The stored int must have been written with recordTypeToInt, because the same
            // converter maps it back here and binds it in the WHERE clauses.
            _item.setRecordType(dbConverter.intToRecordType(_tmpRecordType));
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final long _tmpCreateTime;
            // A NULL timestamp reads back as 0 rather than failing.
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpCover;
            _tmpCover = _cursor.getString(_cursorIndexOfCover);
            _item.setCover(_tmpCover);
            final boolean _tmpRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRead);
            // Booleans are stored as integers. Any nonzero value reads as true, and a NULL reads
            // as 0, so it becomes false.
            _tmpRead = _tmp != 0;
            _item.setRead(_tmpRead);
            final boolean _tmpMultigraph;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMultigraph);
            _tmpMultigraph = _tmp_1 != 0;
            _item.setMultigraph(_tmpMultigraph);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpChildSize;
            _tmpChildSize = _cursor.getInt(_cursorIndexOfChildSize);
            _item.setChildSize(_tmpChildSize);
            final String _tmpPdfConfig;
            _tmpPdfConfig = _cursor.getString(_cursorIndexOfPdfConfig);
            // The pdfConfig and a4Image columns hold strings that the converter turns back into
            // objects. Their stored format is whatever the converter produces on write.
            _item.setPdfConfig(dbConverter.stringToPdfConfig(_tmpPdfConfig));
            final String _tmpA4Image;
            _tmpA4Image = _cursor.getString(_cursorIndexOfA4Image);
            _item.setA4Image(dbConverter.stringToA4Image(_tmpA4Image));
            final boolean _tmpMarked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfMarked);
            _tmpMarked = _tmp_2 != 0;
            _item.setMarked(_tmpMarked);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpFirstLetter;
            _tmpFirstLetter = _cursor.getString(_cursorIndexOfFirstLetter);
            _item.setFirstLetter(_tmpFirstLetter);
            final boolean _tmpInTranslation;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfInTranslation);
            _tmpInTranslation = _tmp_3 != 0;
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
          // The cursor is closed before the statement is released. Once released, the pooled
          // statement must not be touched again, which is why both calls sit in finally.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getRecordsByTypes(final RCOcrType ocrType, final RCRecordType recordType,
      final Continuation<? super List<RCOcrRecordBean>> $completion) {
    // Both filters are exact matches on converted ints, and results come back most recently
    // updated first.
    final String _sql = "SELECT * FROM t_ocr_table Where ocrType =? and recordType = ? ORDER BY  updateTime DESC";
    // The argument count of 2 matches the two placeholders: ocrType first, then recordType.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dbConverter.ocrTypeToInt(ocrType));
    _argIndex = 2;
    _statement.bindLong(_argIndex, dbConverter.recordTypeToInt(recordType));
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<RCOcrRecordBean>>() {
      @Override
      public List<RCOcrRecordBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // resolve column indices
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
          final List<RCOcrRecordBean> _result = new ArrayList<RCOcrRecordBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RCOcrRecordBean _item;
            _item = new RCOcrRecordBean();
            final String _tmpRecordName;
            _tmpRecordName = _cursor.getString(_cursorIndexOfRecordName);
            _item.setRecordName(_tmpRecordName);
            final int _tmpOcrType;
            _tmpOcrType = _cursor.getInt(_cursorIndexOfOcrType);
            _item.setOcrType(dbConverter.intToOcrType(_tmpOcrType));
            final String _tmpLangtype;
            _tmpLangtype = _cursor.getString(_cursorIndexOfLangtype);
            _item.setLangtype(dbConverter.stringToLangtype(_tmpLangtype));
            final int _tmpCloudState;
            _tmpCloudState = _cursor.getInt(_cursorIndexOfCloudState);
            _item.setCloudState(_tmpCloudState);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final int _tmpRecordType;
            _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
            _item.setRecordType(dbConverter.intToRecordType(_tmpRecordType));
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
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRead);
            _tmpRead = _tmp != 0;
            _item.setRead(_tmpRead);
            final boolean _tmpMultigraph;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMultigraph);
            _tmpMultigraph = _tmp_1 != 0;
            _item.setMultigraph(_tmpMultigraph);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpChildSize;
            _tmpChildSize = _cursor.getInt(_cursorIndexOfChildSize);
            _item.setChildSize(_tmpChildSize);
            final String _tmpPdfConfig;
            _tmpPdfConfig = _cursor.getString(_cursorIndexOfPdfConfig);
            _item.setPdfConfig(dbConverter.stringToPdfConfig(_tmpPdfConfig));
            final String _tmpA4Image;
            _tmpA4Image = _cursor.getString(_cursorIndexOfA4Image);
            _item.setA4Image(dbConverter.stringToA4Image(_tmpA4Image));
            final boolean _tmpMarked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfMarked);
            _tmpMarked = _tmp_2 != 0;
            _item.setMarked(_tmpMarked);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpFirstLetter;
            _tmpFirstLetter = _cursor.getString(_cursorIndexOfFirstLetter);
            _item.setFirstLetter(_tmpFirstLetter);
            final boolean _tmpInTranslation;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfInTranslation);
            _tmpInTranslation = _tmp_3 != 0;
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
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * This suspends until the insert has committed or rolled back, and it resumes with Unit.
   */
  @Override
  public Object saveRecord(final RCOcrRecordBean bean,
      final Continuation<? super Unit> $completion) {
    // Passing true makes Room run this callable as a write on its transaction executor. The query
    // methods pass false.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The insert runs inside an explicit transaction. If the insertion adapter throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
        database.beginTransaction();
        try {
          insertionAdapter.$Hyh0Y0PoKug(bean);
          // This must come before endTransaction in the finally block, or the write is discarded
          // even when the insert succeeded.
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }
}
