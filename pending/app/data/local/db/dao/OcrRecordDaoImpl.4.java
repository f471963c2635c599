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

import kotlin.coroutines.Continuation;

/**
 * Room data access for t_ocr_table. Each finder builds a pooled statement, runs it through the
 * coroutine executor, and maps every column onto a fresh RCOcrRecordBean.
 */
public final class OcrRecordDaoImpl implements OcrRecordDao {
  /**
   * One converter is shared by both finders for binding arguments and decoding columns, so
   * encoding and decoding always go through the same rules.
   */
  public final DbConverter converter = new DbConverter();

  public final RoomDatabase database;

  public final EntityInsertionAdapter<RCOcrRecordBean> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<RCOcrRecordBean> deletionOrUpdateAdapter;

  public final SharedSQLiteStatement sharedStatement;

  /**
   * Returns every record matching both the given OCR type and record type, ordered by createTime
   * with the oldest first. Both enums are stored and compared as converter-produced integers.
   */
  @Override
  public Object findByTypeAndRecordType(final RCOcrType ocrType, final RCRecordType recordType,
      Continuation<? super List<RCOcrRecordBean>> cc) {
    // Oldest records come first. The filter compares the integers produced by the converter, so a
    // change to that enum-to-int mapping makes existing rows stop matching.
    final String _sql = "SELECT * FROM t_ocr_table Where ocrType =? and recordType = ? ORDER BY  createTime ASC";
    // The 2 must equal the number of ? placeholders in the SQL above. Bind positions count from 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, converter.convertOcrType(ocrType));
    _argIndex = 2;
    _statement.bindLong(_argIndex, converter.convertRecordTypeToInt(recordType));
    // A fresh signal is made for each call and handed to the executor along with the query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Runs the read outside a transaction and hands the list to the caller's continuation. The
    // Object return is whatever CoroutinesRoom.execute gives back for this suspend call.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<RCOcrRecordBean>>() {
      @Override
      public List<RCOcrRecordBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // These positions are looked up once per query and reused for every row. The quoted
          // names must match the table's column names exactly.
          final int _cursorIndexOfRecordName = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "recordName");
          final int _cursorIndexOfOcrType = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "ocrType");
          // The column is spelled "langtype" in lower case. Renaming it on only one side breaks
          // this lookup.
          final int _cursorIndexOfLangType = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "langtype");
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
          // The list is sized from the row count. With no matching rows, the caller gets an empty
          // list rather than null.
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
            // Reads the stored integer back through the converter. This must stay the inverse of
            // convertOcrType used when binding, or filtered rows map to a different type.
            _tmpOcrType = converter.toOcrType(_tmp);
            _item.setOcrType(_tmpOcrType);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfLangType);
            _item.setLangtype(converter.toLangType(_tmp_1));
            final int _tmpCloudState;
            _tmpCloudState = _cursor.getInt(_cursorIndexOfCloudState);
            _item.setCloudState(_tmpCloudState);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final RCRecordType _tmpRecordType;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRecordType);
            // Same pairing as ocrType. toRecordType must invert convertRecordTypeToInt.
            _tmpRecordType = converter.toRecordType(_tmp_2);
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
            // Booleans are stored as integers, and any nonzero value reads as true. For example, 0
            // gives false, while 1 or 2 give true.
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
            // pdfConfig is kept as text and turned back into an object by the converter. Its
            // format is whatever the converter writes.
            _item.setPdfConfig(converter.toPdfConfig(_tmp_5));
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfA4Image);
            // a4Image is also stored as text and decoded by the converter.
            _item.setA4Image(converter.toA4Image(_tmp_6));
            final boolean _tmpMarked;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsMarked);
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
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsInTranslation);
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
          _cursor.close();
          // The statement goes back to the shared pool only after the cursor is closed, and in
          // finally, so it is returned even when a row fails to map. It must not be touched after
          // this point.
          _statement.release();
        }
      }
    }, cc);
  }

  /**
   * Returns the children of one parent, grouped by record type and then newest first. The mapping
   * below must stay identical to the one in findByTypeAndRecordType, since both read the same
   * columns.
   */
  @Override
  public Object findByParentId(final String parentId,
      Continuation<? super List<RCOcrRecordBean>> cc) {
    // Rows with the larger stored recordType integer come first, and within one type the newest
    // come first. For example, stored types 1 and 0 with times 5 and 9 come back as (1,9), (1,5),
    // (0,9), (0,5).
    final String _sql = "SELECT * FROM t_ocr_table Where parentId =? ORDER BY recordType DESC, createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null parentId is bound as SQL NULL. In SQL, "parentId = NULL" is never true, so a null
    // argument yields an empty list, not the records without a parent.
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
          final int _cursorIndexOfLangType = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "langtype");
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
          // Every column of each row is copied into its own new bean, so the returned objects
          // share no state.
          while (_cursor.moveToNext()) {
            final RCOcrRecordBean _item;
            _item = new RCOcrRecordBean();
            final String _tmpRecordName;
            _tmpRecordName = _cursor.getString(_cursorIndexOfRecordName);
            _item.setRecordName(_tmpRecordName);
            final RCOcrType _tmpOcrType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOcrType);
            _tmpOcrType = converter.toOcrType(_tmp);
            _item.setOcrType(_tmpOcrType);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfLangType);
            _item.setLangtype(converter.toLangType(_tmp_1));
            final int _tmpCloudState;
            _tmpCloudState = _cursor.getInt(_cursorIndexOfCloudState);
            _item.setCloudState(_tmpCloudState);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final RCRecordType _tmpRecordType;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRecordType);
            _tmpRecordType = converter.toRecordType(_tmp_2);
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
            _item.setPdfConfig(converter.toPdfConfig(_tmp_5));
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfA4Image);
            _item.setA4Image(converter.toA4Image(_tmp_6));
            final boolean _tmpMarked;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsMarked);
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
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsInTranslation);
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
          _cursor.close();
          // The cursor is closed before the statement is released, as in the other finder. Release
          // happens even if mapping throws.
          _statement.release();
        }
      }
    }, cc);
  }
}
