package app.data.local.db.dao;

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

// Room data-access implementation for OCR records: runs the SQL reads against
// t_ocr_table and maps each row onto an RCOcrRecordBean.
public final class OcrRecordDaoImpl implements OcrRecordDao {
  public final DbConverter dbConverter = new DbConverter();
  public final RoomDatabase db;
  public final BPGEYkUxWBZ4.NcmVWbGGJPD.Oed0nLkv8A<RCOcrRecordBean> insertionAdapter;
  public final BPGEYkUxWBZ4.NcmVWbGGJPD.n7qSfU3p2CC<RCOcrRecordBean> deletionOrUpdateAdapter;
  public final BPGEYkUxWBZ4.NcmVWbGGJPD.SW4rTFQga sharedStatement;

  /**
   * Returns the rows of t_ocr_table whose ocrType and recordType both equal the given values,
   * sorted by firstLetter ascending. The list is delivered through the continuation; the returned
   * Object is whatever the runner call below returns.
   */
  @Override
  public Object findByOcrTypeAndRecordTypeOrderByFirstLetter(final RCOcrType typeValue,
      final RCRecordType recordTypeValue,
      final OKTKYZKwVq.$Hyh0Y0PoKug.n7qSfU3p2CC<? super List<RCOcrRecordBean>> continuation) {
    // The placeholder order fixes the bind order below: the first ? is ocrType and the second is
    // recordType. Reordering the WHERE clauses means swapping the two bind calls.
    final String _sql = "SELECT * FROM t_ocr_table Where ocrType =? and recordType = ? ORDER BY  firstLetter ASC";
    // The 2 passed here must equal the number of ? placeholders in _sql.
    final BPGEYkUxWBZ4.NcmVWbGGJPD.A34AWr _statement = BPGEYkUxWBZ4.NcmVWbGGJPD.A34AWr.DVJYFsBr(_sql, 2);
    int _argIndex = 1;
    // Enums are stored as ints through dbConverter. Rows already in the table are read back with
    // toOcrType/toRecordType, so changing the converter's numbering changes how existing rows
    // decode.
    _statement.$Hyh0Y0PoKug(_argIndex, dbConverter.fromOcrType(typeValue));
    _argIndex = 2;
    _statement.$Hyh0Y0PoKug(_argIndex, dbConverter.fromRecordType(recordTypeValue));
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return BPGEYkUxWBZ4.NcmVWbGGJPD.yto4xR4cUoA.yto4xR4cUoA(db, false, _cancellationSignal, new Callable<List<RCOcrRecordBean>>() {
      @Override
      public List<RCOcrRecordBean> call() throws Exception {
        // Runs inside the Callable, so the query happens when the runner invokes call(), not when
        // this method returns.
        final Cursor _cursor = BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.sR$38Ll.yto4xR4cUoA(db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, so the row mapping does
          // not depend on the column order that SELECT * produces.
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
          final int _cursorIndexOfInTranslation = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "isInTranslation");
          final int _cursorIndexOfFormLang = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "formLang");
          final int _cursorIndexOfToLang = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "toLang");
          // Presized to the row count; an empty result gives an empty list, never null.
          final List<RCOcrRecordBean> _result = new ArrayList<RCOcrRecordBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RCOcrRecordBean _item;
            _item = new RCOcrRecordBean();
            final String _tmpRecordName;
            _tmpRecordName = _cursor.getString(_cursorIndexOfRecordName);
            _item.setRecordName(_tmpRecordName);
            final RCOcrType _tmpOcrType;
            final int _tmp;
            // ocrType and recordType come back as ints and are decoded through dbConverter,
            // mirroring the from* calls used when binding.
            _tmp = _cursor.getInt(_cursorIndexOfOcrType);
            _tmpOcrType = dbConverter.toOcrType(_tmp);
            _item.setOcrType(_tmpOcrType);
            final String _tmp_1;
            // langtype, pdfConfig and a4Image are kept as strings and rebuilt into their bean
            // types by dbConverter.
            _tmp_1 = _cursor.getString(_cursorIndexOfLangtype);
            _item.setLangtype(dbConverter.toLangType(_tmp_1));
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
            // Boolean columns are stored as integers and any non-zero value reads as true, so 1
            // and 2 both become true and only 0 becomes false.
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
            _tmp_8 = _cursor.getInt(_cursorIndexOfInTranslation);
            _tmpIsInTranslation = _tmp_8 != 0;
            _item.setInTranslation(_tmpIsInTranslation);
            final String _tmpFormLang;
            _tmpFormLang = _cursor.getString(_cursorIndexOfFormLang);
            _item.setFormLang(_tmpFormLang);
            final String _tmpToLang;
            _tmpToLang = _cursor.getString(_cursorIndexOfToLang);
            _item.setToLang(_tmpToLang);
            // Each row gets a fresh bean, so no state carries over between rows.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Both the cursor and the bound statement are finished with in finally. If a converter
          // throws partway through a row, the cursor is still closed before the exception leaves
          // call().
          _cursor.close();
          _statement.FUGp2zLek();
        }
      }
    }, continuation);
  }

  /**
   * Returns the rows with the given recordType and parentId, in createTime descending order.
   */
  @Override
  public Object findByRecordTypeAndParentId(final RCRecordType type, final String parentId,
      final OKTKYZKwVq.$Hyh0Y0PoKug.n7qSfU3p2CC<? super List<RCOcrRecordBean>> continuation) {
    // Every returned row has the bound recordType, so ORDER BY recordType DESC never reorders
    // anything, and the effective order is createTime descending (a larger value comes first).
    final String _sql = "SELECT * FROM t_ocr_table Where recordType = ? and parentId =? ORDER BY recordType DESC, createTime DESC";
    final BPGEYkUxWBZ4.NcmVWbGGJPD.A34AWr _statement = BPGEYkUxWBZ4.NcmVWbGGJPD.A34AWr.DVJYFsBr(_sql, 2);
    int _argIndex = 1;
    _statement.$Hyh0Y0PoKug(_argIndex, dbConverter.fromRecordType(type));
    _argIndex = 2;
    // A null parentId is bound as SQL NULL. In SQL, parentId = NULL is never true, so a null
    // argument yields an empty list, not the rows whose parentId is NULL.
    if (parentId == null) {
      _statement.$G1UfW(_argIndex);
    } else {
      _statement.A34AWr(_argIndex, parentId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return BPGEYkUxWBZ4.NcmVWbGGJPD.yto4xR4cUoA.yto4xR4cUoA(db, false, _cancellationSignal, new Callable<List<RCOcrRecordBean>>() {
      @Override
      public List<RCOcrRecordBean> call() throws Exception {
        // Same query runner and cursor handling as findByOcrTypeAndRecordTypeOrderByFirstLetter.
        final Cursor _cursor = BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.sR$38Ll.yto4xR4cUoA(db, _statement, false, null);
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
          final int _cursorIndexOfInTranslation = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "isInTranslation");
          final int _cursorIndexOfFormLang = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "formLang");
          final int _cursorIndexOfToLang = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(_cursor, "toLang");
          // This row mapping repeats the one in findByOcrTypeAndRecordTypeOrderByFirstLetter. A
          // column added to the bean has to be read in both places, or one query leaves it at the
          // bean's default.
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
            _item.setLangtype(dbConverter.toLangType(_tmp_1));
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
            _tmp_8 = _cursor.getInt(_cursorIndexOfInTranslation);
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
          // Closing in finally keeps the cursor from leaking when the mapping throws.
          _cursor.close();
          _statement.FUGp2zLek();
        }
      }
    }, continuation);
  }

  /**
   * Counts the rows whose parentId equals the argument. The result reaches the caller as an
   * Integer through the continuation.
   */
  @Override
  public Object countByParentId(final String parentId,
      final OKTKYZKwVq.$Hyh0Y0PoKug.n7qSfU3p2CC<? super Integer> continuation) {
    // count(id) counts only rows with a non-null id. For example, three matching rows, one of them
    // with a NULL id, give 2.
    final String _sql = "SELECT count(id) FROM t_ocr_table Where parentId = ?";
    final BPGEYkUxWBZ4.NcmVWbGGJPD.A34AWr _statement = BPGEYkUxWBZ4.NcmVWbGGJPD.A34AWr.DVJYFsBr(_sql, 1);
    int _argIndex = 1;
    // As in findByRecordTypeAndParentId, a null parentId is bound as SQL NULL and matches no row,
    // so the count for null is 0.
    if (parentId == null) {
      _statement.$G1UfW(_argIndex);
    } else {
      _statement.A34AWr(_argIndex, parentId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return BPGEYkUxWBZ4.NcmVWbGGJPD.yto4xR4cUoA.yto4xR4cUoA(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = BPGEYkUxWBZ4.NcmVWbGGJPD.yrLK5E$q.sR$38Ll.yto4xR4cUoA(db, _statement, false, null);
        try {
          final Integer _result;
          // The value is read from column 0, the single count(id) column. If the cursor has no
          // first row, or column 0 is NULL, the result is null instead of 0.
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
          // The cursor is closed and the statement finished on every exit path, including an
          // exception from getInt.
          _cursor.close();
          _statement.FUGp2zLek();
        }
      }
    }, continuation);
  }
}
