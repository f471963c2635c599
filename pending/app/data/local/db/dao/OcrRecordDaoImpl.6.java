package app.data.local.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean;
import com.elretra.cameratranslator.model.bean.RCOcrType;
import com.elretra.cameratranslator.model.bean.RCRecordType;
import com.elretra.cameratranslator.model.local.DbConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Room data access for OCR records: ordered queries over t_ocr_table mapped to beans,
// and a bulk flag update.
public final class OcrRecordDaoImpl implements OcrRecordDao {
  public final RoomDatabase __db;

  public final DbConverter converter = new DbConverter();

  public final BPGEYkUxWBZ4.NcmVWbGGJPD.Oed0nLkv8A<RCOcrRecordBean> __insertionAdapterOfRCOcrRecordBean;

  public final BPGEYkUxWBZ4.NcmVWbGGJPD.n7qSfU3p2CC<RCOcrRecordBean> __deletionAdapterOfRCOcrRecordBean;

  public final SharedSQLiteStatement __preparedStmtOfUpdateAllFlags;

  /**
   * Returns every record of the given OCR type and record type, newest first, suspending the
   * caller until the query completes.
   */
  @Override
  public Object queryByCreateTime(final RCOcrType ocrType, final RCRecordType recordType,
      final Continuation<? super List<RCOcrRecordBean>> p2) {
    // Newest first: a row with createTime 200 comes before one with 100. Rows with equal
    // createTime have no defined order among themselves.
    final String _sql = "SELECT * FROM t_ocr_table Where ocrType =? and recordType = ? ORDER BY  createTime DESC";
    // The 2 is the number of ? placeholders in _sql and must change with it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Bind indices are 1-based and follow the placeholder order: ocrType first, recordType second.
    int _argIndex = 1;
    final int _tmp;
    // Filtering binds converter.ocrTypeToInt(ocrType), so a row matches only if its stored int
    // equals that value.
    _tmp = converter.ocrTypeToInt(ocrType);
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = converter.recordTypeToInt(recordType);
    _statement.bindLong(_argIndex, _tmp_1);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The second argument false means no enclosing transaction. Cancelling the calling coroutine
    // signals _cancellationSignal, so the caller does not wait on an abandoned query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RCOcrRecordBean>>() {
      @Override
      public List<RCOcrRecordBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once, before the loop, so the mapping does not
          // depend on the column order that SELECT * returns.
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
          final int _cursorIndexOfIsMarked = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "isMarked");
          final int _cursorIndexOfUpdateTime = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "updateTime");
          final int _cursorIndexOfFirstLetter = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "firstLetter");
          final int _cursorIndexOfIsInTranslation = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "isInTranslation");
          final int _cursorIndexOfFormLang = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "formLang");
          final int _cursorIndexOfToLang = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "toLang");
          // The list is presized to the row count. When nothing matches, the loop never runs and
          // an empty list, not null, is returned.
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
            _tmpOcrType = converter.intToOcrType(_tmp);
            _item.setOcrType(_tmpOcrType);
            final String _tmpLangtype;
            _tmpLangtype = _cursor.getString(_cursorIndexOfLangtype);
            _item.setLangtype(converter.stringToLangtype(_tmpLangtype));
            final int _tmpCloudState;
            _tmpCloudState = _cursor.getInt(_cursorIndexOfCloudState);
            _item.setCloudState(_tmpCloudState);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final RCRecordType _tmpRecordType;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRecordType);
            _tmpRecordType = converter.intToRecordType(_tmp_1);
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
            final boolean _tmpIsRead;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRead);
            // Booleans are stored as integers. Any nonzero value reads as true, so a stored 2
            // gives true, and only 0 gives false.
            _tmpIsRead = _tmp_2 != 0;
            _item.setRead(_tmpIsRead);
            final boolean _tmpMultigraph;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfMultigraph);
            _tmpMultigraph = _tmp_3 != 0;
            _item.setMultigraph(_tmpMultigraph);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpChildSize;
            _tmpChildSize = _cursor.getInt(_cursorIndexOfChildSize);
            _item.setChildSize(_tmpChildSize);
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfPdfConfig);
            _item.setPdfConfig(converter.stringToPdfConfig(_tmp_4));
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfA4Image);
            _item.setA4Image(converter.stringToA4Image(_tmp_5));
            final boolean _tmpIsMarked;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsMarked);
            _tmpIsMarked = _tmp_6 != 0;
            _item.setMarked(_tmpIsMarked);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpFirstLetter;
            _tmpFirstLetter = _cursor.getString(_cursorIndexOfFirstLetter);
            _item.setFirstLetter(_tmpFirstLetter);
            final boolean _tmpIsInTranslation;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsInTranslation);
            _tmpIsInTranslation = _tmp_7 != 0;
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
          // This sits in finally so a throw from a converter or setter while mapping still closes
          // the cursor.
          _cursor.close();
          // This also runs after both the normal return and a failure. The statement was acquired
          // at the start of this call and is not touched after this point.
          _statement.FUGp2zLek();
        }
      }
    }, p2);
  }

  /**
   * Same filter as queryByCreateTime, but ordered by firstLetter instead of creation time.
   */
  @Override
  public Object queryByFirstLetter(final RCOcrType ocrType, final RCRecordType recordType,
      final Continuation<? super List<RCOcrRecordBean>> p2) {
    // Descending text order puts "B" before "A". SQLite sorts NULL lowest, so rows without a
    // firstLetter come last. Rows sharing a letter have no defined order among themselves.
    final String _sql = "SELECT * FROM t_ocr_table Where ocrType =? and recordType = ? ORDER BY  firstLetter DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp;
    _tmp = converter.ocrTypeToInt(ocrType);
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = converter.recordTypeToInt(recordType);
    _statement.bindLong(_argIndex, _tmp_1);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // This row mapping duplicates the one in queryByCreateTime. A column added to t_ocr_table must
    // be read in both, or one query returns beans with that field unset.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RCOcrRecordBean>>() {
      @Override
      public List<RCOcrRecordBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
          final int _cursorIndexOfRead = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "isRead");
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
            _tmpOcrType = converter.intToOcrType(_tmp);
            _item.setOcrType(_tmpOcrType);
            final String _tmpLangtype;
            _tmpLangtype = _cursor.getString(_cursorIndexOfLangtype);
            _item.setLangtype(converter.stringToLangtype(_tmpLangtype));
            final int _tmpCloudState;
            _tmpCloudState = _cursor.getInt(_cursorIndexOfCloudState);
            _item.setCloudState(_tmpCloudState);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final RCRecordType _tmpRecordType;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRecordType);
            _tmpRecordType = converter.intToRecordType(_tmp_1);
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
            final boolean _tmpIsRead;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRead);
            _tmpIsRead = _tmp_2 != 0;
            _item.setRead(_tmpIsRead);
            final boolean _tmpMultigraph;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfMultigraph);
            _tmpMultigraph = _tmp_3 != 0;
            _item.setMultigraph(_tmpMultigraph);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpChildSize;
            _tmpChildSize = _cursor.getInt(_cursorIndexOfChildSize);
            _item.setChildSize(_tmpChildSize);
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfPdfConfig);
            _item.setPdfConfig(converter.stringToPdfConfig(_tmp_4));
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfA4Image);
            _item.setA4Image(converter.stringToA4Image(_tmp_5));
            final boolean _tmpIsMarked;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsMarked);
            _tmpIsMarked = _tmp_6 != 0;
            _item.setMarked(_tmpIsMarked);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpFirstLetter;
            _tmpFirstLetter = _cursor.getString(_cursorIndexOfFirstLetter);
            _item.setFirstLetter(_tmpFirstLetter);
            final boolean _tmpIsInTranslation;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsInTranslation);
            _tmpIsInTranslation = _tmp_7 != 0;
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
          _statement.FUGp2zLek();
        }
      }
    }, p2);
  }

  /**
   * Binds isAllChecked as the single argument of the shared prepared update and runs it inside a
   * transaction.
   */
  @Override
  public Object updateAllFlags(final boolean isAllChecked,
      final Continuation<? super Unit> p1) {
    // true runs the callable in a transaction, unlike the false passed by the two queries.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final FrameworkSQLiteStatement _stmt = __preparedStmtOfUpdateAllFlags.yto4xR4cUoA();
        int _argIndex = 1;
        final long _tmp;
        // SQLite has no boolean type, so the flag is written as 1 or 0. This matches the != 0
        // reads in the queries.
        _tmp = isAllChecked ? 1 : 0;
        _stmt.$Hyh0Y0PoKug.bindLong(_argIndex, _tmp);
        __db.n7qSfU3p2CC();
        try {
          _stmt.yto4xR4cUoA();
          // Reached only when the update did not throw, so this call runs on success only.
          __db.A34AWr();
          return Unit.INSTANCE;
        } finally {
          // This is paired with the __db.n7qSfU3p2CC() call made just before the try. Keeping it
          // in finally preserves the pairing when the update throws.
          __db.$Hyh0Y0PoKug();
          // hand the shared statement back only if it is the cached one
          final SharedSQLiteStatement _shared = __preparedStmtOfUpdateAllFlags;
          if (_stmt == _shared.n7qSfU3p2CC) {
            _shared.yto4xR4cUoA.set(false);
          }
        }
      }
    }, p1);
  }
}
