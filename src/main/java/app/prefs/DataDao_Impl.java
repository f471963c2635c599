/*
 * Stores OCR result records in the t_ocr_result table through Room and reads them back as
 * RCOcrResultBean objects. The constructor builds one insertion adapter and one deletion adapter
 * over the shared RoomDatabase. The suspending insert and delete calls reuse those adapters, and
 * each runs its whole batch inside a single transaction. The three read methods bind their
 * arguments on the calling thread, then run the SELECT through CoroutinesRoom and map each cursor
 * row into a bean with the same column-by-column steps. One DbConverter instance turns enum-like
 * values, lists and objects into column values on write and back on read, so the write order in
 * bind and the read steps must stay matched.
 */
package app.prefs;

import android.database.Cursor;
import android.graphics.PointF;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elretra.cameratranslator.model.bean.DocumentTranslateLanguage;
import com.elretra.cameratranslator.model.bean.RCFileType;
import com.elretra.cameratranslator.model.bean.RCFilter;
import com.elretra.cameratranslator.model.bean.RCImageSize;
import com.elretra.cameratranslator.model.bean.RCLangType;
import com.elretra.cameratranslator.model.bean.RCMask;
import com.elretra.cameratranslator.model.bean.RCOcrResultBean;
import com.elretra.cameratranslator.model.bean.RCOcrType;
import com.elretra.cameratranslator.model.bean.RCSignBean;
import com.elretra.cameratranslator.model.bean.RCTranLangType;
import com.elretra.cameratranslator.model.bean.RCWordsPosition;
import com.elretra.cameratranslator.model.bean.RecognizeResult;
import com.elretra.cameratranslator.model.local.DbConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements DataDao's suspending operations for Java callers: each public method takes a
 * Continuation and returns the Object that CoroutinesRoom.execute produces. That Object is either
 * the finished result or the coroutine-suspended marker, as Kotlin suspend functions require when
 * seen from Java.
 */
public final class DataDao_Impl implements DataDao {
  /**
   * Every adapter, transaction and query in this class runs against this database. insert and
   * delete begin and end transactions on it directly, and the reads pass it to DBUtil.query.
   */
  public final RoomDatabase __db;

  /**
   * Shared by the insertion binder and all three row readers, so a value written through one of
   * its methods is read back through that method's counterpart. For example, bind uses
   * ocrTypeToInt and the readers use ocrTypeFromValue.
   */
  public final DbConverter dbConverter = new DbConverter();

  /**
   * Built once in the constructor and reused by every insert call. It holds the INSERT OR REPLACE
   * statement and fills all 36 placeholders from one bean per execution.
   */
  public final EntityInsertionAdapter<RCOcrResultBean> __insertionAdapterOfOcrResultBean;

  /**
   * Removes rows by the id column only; every other field of a bean passed to delete is ignored
   * when choosing which row goes.
   */
  public final EntityDeletionOrUpdateAdapter<RCOcrResultBean> __deletionAdapterOfOcrResultBean;

  /**
   * Both adapters are created here with the same database, so insert and delete can use them
   * without further setup.
   */
  public DataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter reads dbConverter inside bind. That field is already set, because Java
    // runs field initialisers before this constructor body.
    this.__insertionAdapterOfOcrResultBean = new EntityInsertionAdapter<RCOcrResultBean>(__db) {
      @Override
      public String createQuery() {
        // The 36 column names here fix the placeholder positions 1 to 36 that bind fills. Adding,
        // removing or reordering a column means changing this list, the bind indexes, the three
        // readers and the bean constructor call together. With OR REPLACE, a row that conflicts on
        // a unique or primary key is deleted and the new one written in its place, rather than the
        // insert failing.
        return "INSERT OR REPLACE INTO `t_ocr_result` (`ocrType`,`langType`,`fileType`,`recordId`,`txtContentLine`,`txtContentSmart`,`taskTag`,`downloadUrl`,`downloadFile`,`unZipDir`,`isLine`,`originalFile`,`cropFile`,`points`,`tranLangType`,`translateLangType`,`fromLanguage`,`toLanguage`,`preDocumentTranslateLanguage`,`postDocumentTranslateLanguage`,`translateContent`,`rotate`,`isCropAll`,`filter`,`waterWords`,`wordsPosition`,`objectRecognitionScene`,`objectRecognitionResult`,`selectContent`,`isHandWrite`,`isVerticalWords`,`imageSize`,`sortIndex`,`id`,`mask`,`signs`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RCOcrResultBean value) {
        // ocrType is stored as the int the converter produces and is turned back into the enum by
        // ocrTypeFromValue when read.
        final long _tmp = dbConverter.ocrTypeToInt(value.getOcrType());
        stmt.bindLong(1, _tmp);
        // getLangType() must return an object, since getValue() is called on it directly; only a
        // null value string is stored as SQL NULL. The readers turn the string back with
        // toLangType.
        final String _tmp_1 = value.getLangType().getValue();
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        // fileType is stored as the number from getType() and is mapped back by fileTypeFromType
        // on read, so the two must agree on every number in use.
        final long _tmp_2 = value.getFileType().getType();
        stmt.bindLong(3, _tmp_2);
        // From here on, each plain String field is bound as NULL when absent. The readers can
        // therefore hand null back into the bean for these columns.
        if (value.getRecordId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRecordId());
        }
        if (value.getTxtContentLine() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTxtContentLine());
        }
        if (value.getTxtContentSmart() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTxtContentSmart());
        }
        if (value.getTaskTag() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTaskTag());
        }
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDownloadUrl());
        }
        if (value.getDownloadFile() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDownloadFile());
        }
        if (value.getUnZipDir() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUnZipDir());
        }
        // Booleans are stored as integers, true as 1 and false as 0. The readers treat any nonzero
        // value as true, so this round trip is exact.
        final int _tmp_3 = value.isLine() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        if (value.getOriginalFile() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOriginalFile());
        }
        if (value.getCropFile() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCropFile());
        }
        // Points are written as JSON text by the converter's Gson instance and parsed back by
        // toPoints. Gson writes a null object as the text null, so this column receives a string
        // rather than SQL NULL even when the list is absent.
        final String _tmp_4 = dbConverter.getGson().toJson(value.getPoints());
        stmt.bindString(14, _tmp_4);
        // Same rule as langType: the wrapper object must be present, and only its value string may
        // be null. Both tranLangType and translateLangType are read back through toTranLangType.
        final String _tmp_5 = value.getTranLangType().getValue();
        if (_tmp_5 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_5);
        }
        final String _tmp_6 = value.getTranslateLangType().getValue();
        if (_tmp_6 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_6);
        }
        if (value.getFromLanguage() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFromLanguage());
        }
        if (value.getToLanguage() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getToLanguage());
        }
        final String _tmp_7 = value.getPreDocumentTranslateLanguage().getValue();
        if (_tmp_7 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_7);
        }
        final String _tmp_8 = value.getPostDocumentTranslateLanguage().getValue();
        if (_tmp_8 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_8);
        }
        if (value.getTranslateContent() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTranslateContent());
        }
        // rotate is bound as its raw int widened to long and read back with getInt, so any int
        // value round-trips unchanged.
        final int _tmp_9 = value.getRotate();
        stmt.bindLong(22, _tmp_9);
        final int _tmp_10 = value.isCropAll() ? 1 : 0;
        stmt.bindLong(23, _tmp_10);
        // filter uses the same numeric-type scheme as fileType and is turned back through
        // filterFromType in the readers.
        final long _tmp_11 = value.getFilter().getType();
        stmt.bindLong(24, _tmp_11);
        if (value.getWaterWords() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getWaterWords());
        }
        // wordsPosition, objectRecognitionResult, imageSize and signs are all written as JSON text
        // from the same Gson instance. On read they are parsed by toWordsPositions,
        // toRecognizeResults, toImageSize and toSignBeans respectively.
        final String _tmp_12 = dbConverter.getGson().toJson(value.getWordsPosition());
        stmt.bindString(26, _tmp_12);
        if (value.getObjectRecognitionScene() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getObjectRecognitionScene());
        }
        // The recognition results list is serialized as a whole, so reading it back restores the
        // full list in one parse rather than one row per result.
        final String _tmp_13 = dbConverter.getGson().toJson(value.getObjectRecognitionResult());
        stmt.bindString(28, _tmp_13);
        if (value.getSelectContent() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSelectContent());
        }
        final int _tmp_14 = value.isHandWrite() ? 1 : 0;
        stmt.bindLong(30, _tmp_14);
        final int _tmp_15 = value.isVerticalWords() ? 1 : 0;
        stmt.bindLong(31, _tmp_15);
        final String _tmp_16 = dbConverter.getGson().toJson(value.getImageSize());
        stmt.bindString(32, _tmp_16);
        // sortIndex drives the ORDER BY of every read, so the beans of one record come back in
        // ascending sortIndex order.
        final long _tmp_17 = value.getSortIndex();
        stmt.bindLong(33, _tmp_17);
        // id is the only column delete matches on. A bean stored with a null id gets NULL here,
        // and delete can then never reach that row by id.
        if (value.getId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getId());
        }
        // A missing mask is stored as an empty string
        final RCMask _tmpMask = value.getMask();
        final String _tmp_18;
        if (_tmpMask == null) {
          _tmp_18 = "";
        } else {
          // A present mask is written as Gson JSON. On read, both forms pass through toMask, so
          // that method receives either this JSON or the empty string.
          _tmp_18 = dbConverter.getGson().toJson(_tmpMask);
        }
        stmt.bindString(35, _tmp_18);
        // Unlike mask, signs has no null branch, so a missing list is written as the JSON text
        // null produced by Gson.
        final String _tmp_19 = dbConverter.getGson().toJson(value.getSigns());
        stmt.bindString(36, _tmp_19);
      }
    };
    // Used only by delete; its handleMultiple runs this statement once for each bean in the array.
    this.__deletionAdapterOfOcrResultBean = new EntityDeletionOrUpdateAdapter<RCOcrResultBean>(__db) {
      @Override
      public String createQuery() {
        // Because only id is matched, deleting a bean removes the row with that id, whatever its
        // other fields now hold. A bean whose id matches no row changes nothing.
        return "DELETE FROM `t_ocr_result` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RCOcrResultBean value) {
        // A null id is bound as NULL. Since id = NULL is never true in SQL, such a bean deletes no
        // row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
  }

  @Override
  public Object insert(final RCOcrResultBean[] bean, Continuation<? super Unit> continuation) {
    // The true flag tells CoroutinesRoom that this work is transactional, so it runs on Room's
    // transaction executor. That keeps the explicit transaction begun inside the callable on one
    // thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the batch all-or-nothing. If any bean fails to bind or
        // insert, setTransactionSuccessful is skipped and endTransaction rolls back every row of
        // this call.
        __db.beginTransaction();
        try {
          // Binds and executes the INSERT once per bean, in array order. If two beans in the array
          // conflict on a key, the later one replaces the earlier.
          __insertionAdapterOfOcrResultBean.insert(bean);
          // Marked successful only after the whole array is inserted. It must come before
          // endTransaction for the writes to commit.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs even when the insert throws, so the transaction is always closed and the
          // exception still reaches the caller through the continuation.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final RCOcrResultBean[] bean, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Binds and runs the DELETE once per bean, in array order. If any step throws, the
          // commit below is skipped and no deletion from this call survives.
          __deletionAdapterOfOcrResultBean.handleMultiple(bean);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object queryByRecordId(final String rid,
      Continuation<? super List<RCOcrResultBean>> continuation) {
    final String _sql = "SELECT * FROM t_ocr_result WHERE recordId = ? ORDER BY sortIndex ASC";
    // The statement comes from Room's shared pool, sized for one argument. It is released in the
    // finally block below once the cursor is closed, and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound here on the caller's thread, before the work is handed to the
    // executor, so the callable only runs the query.
    if (rid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rid);
    }
    // The signal is handed to CoroutinesRoom.execute, which cancels it when the calling coroutine
    // is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false flag runs this read outside a transaction, on Room's query executor rather than
    // the caller's thread.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RCOcrResultBean>>() {
      @Override
      public List<RCOcrResultBean> call() throws Exception {
        // maybeCopy is false, so the rows are read straight from the live cursor rather than from
        // a copied one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the row loop, so the order of
          // columns in SELECT * does not matter. A column missing from the table throws here
          // instead of silently reading the wrong data.
          final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
          final int _cursorIndexOfLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "langType");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
          final int _cursorIndexOfTxtContentLine = CursorUtil.getColumnIndexOrThrow(_cursor, "txtContentLine");
          final int _cursorIndexOfTxtContentSmart = CursorUtil.getColumnIndexOrThrow(_cursor, "txtContentSmart");
          final int _cursorIndexOfTaskTag = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTag");
          final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
          final int _cursorIndexOfDownloadFile = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadFile");
          final int _cursorIndexOfUnZipDir = CursorUtil.getColumnIndexOrThrow(_cursor, "unZipDir");
          final int _cursorIndexOfIsLine = CursorUtil.getColumnIndexOrThrow(_cursor, "isLine");
          final int _cursorIndexOfOriginalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFile");
          final int _cursorIndexOfCropFile = CursorUtil.getColumnIndexOrThrow(_cursor, "cropFile");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfTranLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "tranLangType");
          final int _cursorIndexOfTranslateLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "translateLangType");
          final int _cursorIndexOfFromLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLanguage");
          final int _cursorIndexOfToLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "toLanguage");
          final int _cursorIndexOfPreDocumentTranslateLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "preDocumentTranslateLanguage");
          final int _cursorIndexOfPostDocumentTranslateLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "postDocumentTranslateLanguage");
          final int _cursorIndexOfTranslateContent = CursorUtil.getColumnIndexOrThrow(_cursor, "translateContent");
          final int _cursorIndexOfRotate = CursorUtil.getColumnIndexOrThrow(_cursor, "rotate");
          final int _cursorIndexOfIsCropAll = CursorUtil.getColumnIndexOrThrow(_cursor, "isCropAll");
          final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
          final int _cursorIndexOfWaterWords = CursorUtil.getColumnIndexOrThrow(_cursor, "waterWords");
          final int _cursorIndexOfWordsPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "wordsPosition");
          final int _cursorIndexOfObjectRecognitionScene = CursorUtil.getColumnIndexOrThrow(_cursor, "objectRecognitionScene");
          final int _cursorIndexOfObjectRecognitionResult = CursorUtil.getColumnIndexOrThrow(_cursor, "objectRecognitionResult");
          final int _cursorIndexOfSelectContent = CursorUtil.getColumnIndexOrThrow(_cursor, "selectContent");
          final int _cursorIndexOfIsHandWrite = CursorUtil.getColumnIndexOrThrow(_cursor, "isHandWrite");
          final int _cursorIndexOfIsVerticalWords = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerticalWords");
          final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSize");
          final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMask = CursorUtil.getColumnIndexOrThrow(_cursor, "mask");
          final int _cursorIndexOfSigns = CursorUtil.getColumnIndexOrThrow(_cursor, "signs");
          // Sized from the row count so the list does not need to regrow. With no matching rows
          // the loop never runs, and an empty list is returned, never null.
          final List<RCOcrResultBean> _result = new ArrayList<RCOcrResultBean>(_cursor.getCount());
          // Each pass builds one bean from the current row. It reads every column and converts it
          // in the order the bean's constructor takes its arguments.
          while(_cursor.moveToNext()) {
            final RCOcrResultBean _item;
            final RCOcrType _tmpOcrType;
            final int _tmp;
            // The stored int is mapped back to the enum through the converter, the reverse of
            // ocrTypeToInt in bind.
            _tmp = _cursor.getInt(_cursorIndexOfOcrType);
            _tmpOcrType = dbConverter.ocrTypeFromValue(_tmp);
            final RCLangType _tmpLangType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfLangType);
            // The language string, possibly null, goes to toLangType, which rebuilds the wrapper
            // that bind read getValue() from.
            _tmpLangType = dbConverter.toLangType(_tmp_1);
            final RCFileType _tmpFileType;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFileType);
            _tmpFileType = dbConverter.fileTypeFromType(_tmp_2);
            final String _tmpRecordId;
            _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
            final String _tmpTxtContentLine;
            _tmpTxtContentLine = _cursor.getString(_cursorIndexOfTxtContentLine);
            final String _tmpTxtContentSmart;
            _tmpTxtContentSmart = _cursor.getString(_cursorIndexOfTxtContentSmart);
            final String _tmpTaskTag;
            _tmpTaskTag = _cursor.getString(_cursorIndexOfTaskTag);
            final String _tmpDownloadUrl;
            _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
            final String _tmpDownloadFile;
            _tmpDownloadFile = _cursor.getString(_cursorIndexOfDownloadFile);
            final String _tmpUnZipDir;
            _tmpUnZipDir = _cursor.getString(_cursorIndexOfUnZipDir);
            final boolean _tmpIsLine;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsLine);
            // Any nonzero integer reads as true, so the 1 written by bind comes back as true and 0
            // as false.
            _tmpIsLine = _tmp_3 != 0;
            final String _tmpOriginalFile;
            _tmpOriginalFile = _cursor.getString(_cursorIndexOfOriginalFile);
            final String _tmpCropFile;
            _tmpCropFile = _cursor.getString(_cursorIndexOfCropFile);
            final List<PointF> _tmpPoints;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfPoints);
            // Each JSON text column is parsed back by its matching converter method; here toPoints
            // reads the Gson list that bind wrote.
            _tmpPoints = dbConverter.toPoints(_tmp_4);
            final RCTranLangType _tmpTranLangType;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfTranLangType);
            _tmpTranLangType = dbConverter.toTranLangType(_tmp_5);
            final RCTranLangType _tmpTranslateLangType;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfTranslateLangType);
            _tmpTranslateLangType = dbConverter.toTranLangType(_tmp_6);
            final String _tmpFromLanguage;
            _tmpFromLanguage = _cursor.getString(_cursorIndexOfFromLanguage);
            final String _tmpToLanguage;
            _tmpToLanguage = _cursor.getString(_cursorIndexOfToLanguage);
            final DocumentTranslateLanguage _tmpPreDocumentTranslateLanguage;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfPreDocumentTranslateLanguage);
            _tmpPreDocumentTranslateLanguage = dbConverter.toDocumentTranslateLanguage(_tmp_7);
            final DocumentTranslateLanguage _tmpPostDocumentTranslateLanguage;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfPostDocumentTranslateLanguage);
            _tmpPostDocumentTranslateLanguage = dbConverter.toDocumentTranslateLanguage(_tmp_8);
            final String _tmpTranslateContent;
            _tmpTranslateContent = _cursor.getString(_cursorIndexOfTranslateContent);
            final int _tmpRotate;
            _tmpRotate = _cursor.getInt(_cursorIndexOfRotate);
            final boolean _tmpIsCropAll;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsCropAll);
            _tmpIsCropAll = _tmp_9 != 0;
            final RCFilter _tmpFilter;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfFilter);
            // The stored number is mapped back to a filter object, the reverse of
            // getFilter().getType() in bind.
            _tmpFilter = dbConverter.filterFromType(_tmp_10);
            final String _tmpWaterWords;
            _tmpWaterWords = _cursor.getString(_cursorIndexOfWaterWords);
            final List<RCWordsPosition> _tmpWordsPosition;
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfWordsPosition);
            _tmpWordsPosition = dbConverter.toWordsPositions(_tmp_11);
            final String _tmpObjectRecognitionScene;
            _tmpObjectRecognitionScene = _cursor.getString(_cursorIndexOfObjectRecognitionScene);
            final List<RecognizeResult> _tmpObjectRecognitionResult;
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfObjectRecognitionResult);
            _tmpObjectRecognitionResult = dbConverter.toRecognizeResults(_tmp_12);
            final String _tmpSelectContent;
            _tmpSelectContent = _cursor.getString(_cursorIndexOfSelectContent);
            final boolean _tmpIsHandWrite;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsHandWrite);
            _tmpIsHandWrite = _tmp_13 != 0;
            final boolean _tmpIsVerticalWords;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsVerticalWords);
            _tmpIsVerticalWords = _tmp_14 != 0;
            final RCImageSize _tmpImageSize;
            final String _tmp_15;
            _tmp_15 = _cursor.getString(_cursorIndexOfImageSize);
            _tmpImageSize = dbConverter.toImageSize(_tmp_15);
            final int _tmpSortIndex;
            _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final RCMask _tmpMask;
            final String _tmp_16;
            _tmp_16 = _cursor.getString(_cursorIndexOfMask);
            // mask may hold either Gson JSON or the empty string that bind writes for a missing
            // mask, and toMask receives whichever form is stored.
            _tmpMask = dbConverter.toMask(_tmp_16);
            final List<RCSignBean> _tmpSigns;
            final String _tmp_17;
            _tmp_17 = _cursor.getString(_cursorIndexOfSigns);
            _tmpSigns = dbConverter.toSignBeans(_tmp_17);
            // Arguments follow the bean's constructor order, which also matches the column order
            // of the INSERT. Swapping two arguments of the same type, such as two Strings, would
            // still compile but would put the values into the wrong fields.
            _item = new RCOcrResultBean(_tmpOcrType,_tmpLangType,_tmpFileType,_tmpRecordId,_tmpTxtContentLine,_tmpTxtContentSmart,_tmpTaskTag,_tmpDownloadUrl,_tmpDownloadFile,_tmpUnZipDir,_tmpIsLine,_tmpOriginalFile,_tmpCropFile,_tmpPoints,_tmpTranLangType,_tmpTranslateLangType,_tmpFromLanguage,_tmpToLanguage,_tmpPreDocumentTranslateLanguage,_tmpPostDocumentTranslateLanguage,_tmpTranslateContent,_tmpRotate,_tmpIsCropAll,_tmpFilter,_tmpWaterWords,_tmpWordsPosition,_tmpObjectRecognitionScene,_tmpObjectRecognitionResult,_tmpSelectContent,_tmpIsHandWrite,_tmpIsVerticalWords,_tmpImageSize,_tmpSortIndex,_tmpId,_tmpMask,_tmpSigns);
            _result.add(_item);
          }
          // Rows are already in ascending sortIndex order from the query. Rows with equal
          // sortIndex values come back in an order SQL does not fix.
          return _result;
        } finally {
          // The cursor is closed before the pooled statement is released. This happens on both the
          // normal path and the exception path, so the statement always returns to the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getByIds(final List<String> ids,
      Continuation<? super List<RCOcrResultBean>> continuation) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // The SQL text is built on each call because the number of placeholders depends on the list
    // size. The ids themselves are only bound as arguments, never pasted into the text.
    _stringBuilder.append("SELECT * FROM t_ocr_result WHERE id in (");
    // ids must not be null, since size() is called on it directly. An empty list adds no
    // placeholders and leaves id in (), which SQLite accepts and which matches no row.
    final int _inputSize = ids.size();
    // Appends one ? per id, separated by commas. For ids [a, b, c] the query reads id in (?,?,?)
    // and _argCount is 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY sortIndex ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the ids in list order to indexes 1 through n, so the kth id fills the kth placeholder.
    // A null entry is bound as NULL and matches no row.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Cancelled together with the calling coroutine, as in queryByRecordId.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RCOcrResultBean>>() {
      @Override
      public List<RCOcrResultBean> call() throws Exception {
        // The statement was fully bound on the calling thread before execute; only the query and
        // the row mapping run on the executor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Uses the same name-based lookup and row mapping as queryByRecordId. Any column change
          // has to be made in all three readers alike.
          final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
          final int _cursorIndexOfLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "langType");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
          final int _cursorIndexOfTxtContentLine = CursorUtil.getColumnIndexOrThrow(_cursor, "txtContentLine");
          final int _cursorIndexOfTxtContentSmart = CursorUtil.getColumnIndexOrThrow(_cursor, "txtContentSmart");
          final int _cursorIndexOfTaskTag = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTag");
          final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
          final int _cursorIndexOfDownloadFile = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadFile");
          final int _cursorIndexOfUnZipDir = CursorUtil.getColumnIndexOrThrow(_cursor, "unZipDir");
          final int _cursorIndexOfIsLine = CursorUtil.getColumnIndexOrThrow(_cursor, "isLine");
          final int _cursorIndexOfOriginalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFile");
          final int _cursorIndexOfCropFile = CursorUtil.getColumnIndexOrThrow(_cursor, "cropFile");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfTranLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "tranLangType");
          final int _cursorIndexOfTranslateLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "translateLangType");
          final int _cursorIndexOfFromLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLanguage");
          final int _cursorIndexOfToLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "toLanguage");
          final int _cursorIndexOfPreDocumentTranslateLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "preDocumentTranslateLanguage");
          final int _cursorIndexOfPostDocumentTranslateLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "postDocumentTranslateLanguage");
          final int _cursorIndexOfTranslateContent = CursorUtil.getColumnIndexOrThrow(_cursor, "translateContent");
          final int _cursorIndexOfRotate = CursorUtil.getColumnIndexOrThrow(_cursor, "rotate");
          final int _cursorIndexOfIsCropAll = CursorUtil.getColumnIndexOrThrow(_cursor, "isCropAll");
          final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
          final int _cursorIndexOfWaterWords = CursorUtil.getColumnIndexOrThrow(_cursor, "waterWords");
          final int _cursorIndexOfWordsPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "wordsPosition");
          final int _cursorIndexOfObjectRecognitionScene = CursorUtil.getColumnIndexOrThrow(_cursor, "objectRecognitionScene");
          final int _cursorIndexOfObjectRecognitionResult = CursorUtil.getColumnIndexOrThrow(_cursor, "objectRecognitionResult");
          final int _cursorIndexOfSelectContent = CursorUtil.getColumnIndexOrThrow(_cursor, "selectContent");
          final int _cursorIndexOfIsHandWrite = CursorUtil.getColumnIndexOrThrow(_cursor, "isHandWrite");
          final int _cursorIndexOfIsVerticalWords = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerticalWords");
          final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSize");
          final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMask = CursorUtil.getColumnIndexOrThrow(_cursor, "mask");
          final int _cursorIndexOfSigns = CursorUtil.getColumnIndexOrThrow(_cursor, "signs");
          // One list slot is reserved per matched row. When every id misses, the list stays empty
          // and is returned as such.
          final List<RCOcrResultBean> _result = new ArrayList<RCOcrResultBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RCOcrResultBean _item_1;
            final RCOcrType _tmpOcrType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOcrType);
            _tmpOcrType = dbConverter.ocrTypeFromValue(_tmp);
            final RCLangType _tmpLangType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfLangType);
            _tmpLangType = dbConverter.toLangType(_tmp_1);
            final RCFileType _tmpFileType;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFileType);
            _tmpFileType = dbConverter.fileTypeFromType(_tmp_2);
            final String _tmpRecordId;
            _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
            final String _tmpTxtContentLine;
            _tmpTxtContentLine = _cursor.getString(_cursorIndexOfTxtContentLine);
            final String _tmpTxtContentSmart;
            _tmpTxtContentSmart = _cursor.getString(_cursorIndexOfTxtContentSmart);
            final String _tmpTaskTag;
            _tmpTaskTag = _cursor.getString(_cursorIndexOfTaskTag);
            final String _tmpDownloadUrl;
            _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
            final String _tmpDownloadFile;
            _tmpDownloadFile = _cursor.getString(_cursorIndexOfDownloadFile);
            final String _tmpUnZipDir;
            _tmpUnZipDir = _cursor.getString(_cursorIndexOfUnZipDir);
            final boolean _tmpIsLine;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsLine);
            _tmpIsLine = _tmp_3 != 0;
            final String _tmpOriginalFile;
            _tmpOriginalFile = _cursor.getString(_cursorIndexOfOriginalFile);
            final String _tmpCropFile;
            _tmpCropFile = _cursor.getString(_cursorIndexOfCropFile);
            final List<PointF> _tmpPoints;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfPoints);
            _tmpPoints = dbConverter.toPoints(_tmp_4);
            final RCTranLangType _tmpTranLangType;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfTranLangType);
            _tmpTranLangType = dbConverter.toTranLangType(_tmp_5);
            final RCTranLangType _tmpTranslateLangType;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfTranslateLangType);
            _tmpTranslateLangType = dbConverter.toTranLangType(_tmp_6);
            final String _tmpFromLanguage;
            _tmpFromLanguage = _cursor.getString(_cursorIndexOfFromLanguage);
            final String _tmpToLanguage;
            _tmpToLanguage = _cursor.getString(_cursorIndexOfToLanguage);
            final DocumentTranslateLanguage _tmpPreDocumentTranslateLanguage;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfPreDocumentTranslateLanguage);
            _tmpPreDocumentTranslateLanguage = dbConverter.toDocumentTranslateLanguage(_tmp_7);
            final DocumentTranslateLanguage _tmpPostDocumentTranslateLanguage;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfPostDocumentTranslateLanguage);
            _tmpPostDocumentTranslateLanguage = dbConverter.toDocumentTranslateLanguage(_tmp_8);
            final String _tmpTranslateContent;
            _tmpTranslateContent = _cursor.getString(_cursorIndexOfTranslateContent);
            final int _tmpRotate;
            _tmpRotate = _cursor.getInt(_cursorIndexOfRotate);
            final boolean _tmpIsCropAll;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsCropAll);
            _tmpIsCropAll = _tmp_9 != 0;
            final RCFilter _tmpFilter;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfFilter);
            _tmpFilter = dbConverter.filterFromType(_tmp_10);
            final String _tmpWaterWords;
            _tmpWaterWords = _cursor.getString(_cursorIndexOfWaterWords);
            final List<RCWordsPosition> _tmpWordsPosition;
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfWordsPosition);
            _tmpWordsPosition = dbConverter.toWordsPositions(_tmp_11);
            final String _tmpObjectRecognitionScene;
            _tmpObjectRecognitionScene = _cursor.getString(_cursorIndexOfObjectRecognitionScene);
            final List<RecognizeResult> _tmpObjectRecognitionResult;
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfObjectRecognitionResult);
            _tmpObjectRecognitionResult = dbConverter.toRecognizeResults(_tmp_12);
            final String _tmpSelectContent;
            _tmpSelectContent = _cursor.getString(_cursorIndexOfSelectContent);
            final boolean _tmpIsHandWrite;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsHandWrite);
            _tmpIsHandWrite = _tmp_13 != 0;
            final boolean _tmpIsVerticalWords;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsVerticalWords);
            _tmpIsVerticalWords = _tmp_14 != 0;
            final RCImageSize _tmpImageSize;
            final String _tmp_15;
            _tmp_15 = _cursor.getString(_cursorIndexOfImageSize);
            _tmpImageSize = dbConverter.toImageSize(_tmp_15);
            final int _tmpSortIndex;
            _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final RCMask _tmpMask;
            final String _tmp_16;
            _tmp_16 = _cursor.getString(_cursorIndexOfMask);
            _tmpMask = dbConverter.toMask(_tmp_16);
            final List<RCSignBean> _tmpSigns;
            final String _tmp_17;
            _tmp_17 = _cursor.getString(_cursorIndexOfSigns);
            _tmpSigns = dbConverter.toSignBeans(_tmp_17);
            // Built in the same constructor order as the other two readers, so the same
            // field-placement rule applies here.
            _item_1 = new RCOcrResultBean(_tmpOcrType,_tmpLangType,_tmpFileType,_tmpRecordId,_tmpTxtContentLine,_tmpTxtContentSmart,_tmpTaskTag,_tmpDownloadUrl,_tmpDownloadFile,_tmpUnZipDir,_tmpIsLine,_tmpOriginalFile,_tmpCropFile,_tmpPoints,_tmpTranLangType,_tmpTranslateLangType,_tmpFromLanguage,_tmpToLanguage,_tmpPreDocumentTranslateLanguage,_tmpPostDocumentTranslateLanguage,_tmpTranslateContent,_tmpRotate,_tmpIsCropAll,_tmpFilter,_tmpWaterWords,_tmpWordsPosition,_tmpObjectRecognitionScene,_tmpObjectRecognitionResult,_tmpSelectContent,_tmpIsHandWrite,_tmpIsVerticalWords,_tmpImageSize,_tmpSortIndex,_tmpId,_tmpMask,_tmpSigns);
            _result.add(_item_1);
          }
          // The list holds only the rows that matched, ordered by sortIndex, not by the position
          // of their ids in the input.
          return _result;
        } finally {
          // As in the other reads, the cursor is closed first and then the pooled statement is
          // released.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getByRecordId(final String rid,
      Continuation<? super List<RCOcrResultBean>> continuation) {
    // Filters on recordId and sorts by ascending sortIndex. Any change to this text affects only
    // this method; queryByRecordId keeps its own copy.
    final String _sql = "SELECT * FROM t_ocr_result WHERE recordId = ? ORDER BY sortIndex ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null rid is bound as NULL, and since recordId = NULL never holds, the result is then an
    // empty list.
    if (rid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rid);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The read runs outside a transaction on Room's query executor, with the signal cancelled if
    // the calling coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RCOcrResultBean>>() {
      @Override
      public List<RCOcrResultBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every column is resolved by name before any row is read, so a column missing from the
          // table fails the whole call up front.
          final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
          final int _cursorIndexOfLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "langType");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
          final int _cursorIndexOfTxtContentLine = CursorUtil.getColumnIndexOrThrow(_cursor, "txtContentLine");
          final int _cursorIndexOfTxtContentSmart = CursorUtil.getColumnIndexOrThrow(_cursor, "txtContentSmart");
          final int _cursorIndexOfTaskTag = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTag");
          final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
          final int _cursorIndexOfDownloadFile = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadFile");
          final int _cursorIndexOfUnZipDir = CursorUtil.getColumnIndexOrThrow(_cursor, "unZipDir");
          final int _cursorIndexOfIsLine = CursorUtil.getColumnIndexOrThrow(_cursor, "isLine");
          final int _cursorIndexOfOriginalFile = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFile");
          final int _cursorIndexOfCropFile = CursorUtil.getColumnIndexOrThrow(_cursor, "cropFile");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfTranLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "tranLangType");
          final int _cursorIndexOfTranslateLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "translateLangType");
          final int _cursorIndexOfFromLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLanguage");
          final int _cursorIndexOfToLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "toLanguage");
          final int _cursorIndexOfPreDocumentTranslateLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "preDocumentTranslateLanguage");
          final int _cursorIndexOfPostDocumentTranslateLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "postDocumentTranslateLanguage");
          final int _cursorIndexOfTranslateContent = CursorUtil.getColumnIndexOrThrow(_cursor, "translateContent");
          final int _cursorIndexOfRotate = CursorUtil.getColumnIndexOrThrow(_cursor, "rotate");
          final int _cursorIndexOfIsCropAll = CursorUtil.getColumnIndexOrThrow(_cursor, "isCropAll");
          final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
          final int _cursorIndexOfWaterWords = CursorUtil.getColumnIndexOrThrow(_cursor, "waterWords");
          final int _cursorIndexOfWordsPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "wordsPosition");
          final int _cursorIndexOfObjectRecognitionScene = CursorUtil.getColumnIndexOrThrow(_cursor, "objectRecognitionScene");
          final int _cursorIndexOfObjectRecognitionResult = CursorUtil.getColumnIndexOrThrow(_cursor, "objectRecognitionResult");
          final int _cursorIndexOfSelectContent = CursorUtil.getColumnIndexOrThrow(_cursor, "selectContent");
          final int _cursorIndexOfIsHandWrite = CursorUtil.getColumnIndexOrThrow(_cursor, "isHandWrite");
          final int _cursorIndexOfIsVerticalWords = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerticalWords");
          final int _cursorIndexOfImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSize");
          final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMask = CursorUtil.getColumnIndexOrThrow(_cursor, "mask");
          final int _cursorIndexOfSigns = CursorUtil.getColumnIndexOrThrow(_cursor, "signs");
          // Sized from the cursor's row count; zero rows give an empty list rather than null.
          final List<RCOcrResultBean> _result = new ArrayList<RCOcrResultBean>(_cursor.getCount());
          // Each row becomes one bean through the same converter calls used in the other two
          // readers.
          while(_cursor.moveToNext()) {
            final RCOcrResultBean _item;
            final RCOcrType _tmpOcrType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOcrType);
            _tmpOcrType = dbConverter.ocrTypeFromValue(_tmp);
            final RCLangType _tmpLangType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfLangType);
            _tmpLangType = dbConverter.toLangType(_tmp_1);
            final RCFileType _tmpFileType;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFileType);
            _tmpFileType = dbConverter.fileTypeFromType(_tmp_2);
            final String _tmpRecordId;
            _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
            final String _tmpTxtContentLine;
            _tmpTxtContentLine = _cursor.getString(_cursorIndexOfTxtContentLine);
            final String _tmpTxtContentSmart;
            _tmpTxtContentSmart = _cursor.getString(_cursorIndexOfTxtContentSmart);
            final String _tmpTaskTag;
            _tmpTaskTag = _cursor.getString(_cursorIndexOfTaskTag);
            final String _tmpDownloadUrl;
            _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
            final String _tmpDownloadFile;
            _tmpDownloadFile = _cursor.getString(_cursorIndexOfDownloadFile);
            final String _tmpUnZipDir;
            _tmpUnZipDir = _cursor.getString(_cursorIndexOfUnZipDir);
            final boolean _tmpIsLine;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsLine);
            _tmpIsLine = _tmp_3 != 0;
            final String _tmpOriginalFile;
            _tmpOriginalFile = _cursor.getString(_cursorIndexOfOriginalFile);
            final String _tmpCropFile;
            _tmpCropFile = _cursor.getString(_cursorIndexOfCropFile);
            final List<PointF> _tmpPoints;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfPoints);
            _tmpPoints = dbConverter.toPoints(_tmp_4);
            final RCTranLangType _tmpTranLangType;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfTranLangType);
            _tmpTranLangType = dbConverter.toTranLangType(_tmp_5);
            final RCTranLangType _tmpTranslateLangType;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfTranslateLangType);
            _tmpTranslateLangType = dbConverter.toTranLangType(_tmp_6);
            final String _tmpFromLanguage;
            _tmpFromLanguage = _cursor.getString(_cursorIndexOfFromLanguage);
            final String _tmpToLanguage;
            _tmpToLanguage = _cursor.getString(_cursorIndexOfToLanguage);
            final DocumentTranslateLanguage _tmpPreDocumentTranslateLanguage;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfPreDocumentTranslateLanguage);
            _tmpPreDocumentTranslateLanguage = dbConverter.toDocumentTranslateLanguage(_tmp_7);
            final DocumentTranslateLanguage _tmpPostDocumentTranslateLanguage;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfPostDocumentTranslateLanguage);
            _tmpPostDocumentTranslateLanguage = dbConverter.toDocumentTranslateLanguage(_tmp_8);
            final String _tmpTranslateContent;
            _tmpTranslateContent = _cursor.getString(_cursorIndexOfTranslateContent);
            final int _tmpRotate;
            _tmpRotate = _cursor.getInt(_cursorIndexOfRotate);
            final boolean _tmpIsCropAll;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsCropAll);
            _tmpIsCropAll = _tmp_9 != 0;
            final RCFilter _tmpFilter;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfFilter);
            _tmpFilter = dbConverter.filterFromType(_tmp_10);
            final String _tmpWaterWords;
            _tmpWaterWords = _cursor.getString(_cursorIndexOfWaterWords);
            final List<RCWordsPosition> _tmpWordsPosition;
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfWordsPosition);
            _tmpWordsPosition = dbConverter.toWordsPositions(_tmp_11);
            final String _tmpObjectRecognitionScene;
            _tmpObjectRecognitionScene = _cursor.getString(_cursorIndexOfObjectRecognitionScene);
            final List<RecognizeResult> _tmpObjectRecognitionResult;
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfObjectRecognitionResult);
            _tmpObjectRecognitionResult = dbConverter.toRecognizeResults(_tmp_12);
            final String _tmpSelectContent;
            _tmpSelectContent = _cursor.getString(_cursorIndexOfSelectContent);
            final boolean _tmpIsHandWrite;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsHandWrite);
            _tmpIsHandWrite = _tmp_13 != 0;
            final boolean _tmpIsVerticalWords;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsVerticalWords);
            _tmpIsVerticalWords = _tmp_14 != 0;
            final RCImageSize _tmpImageSize;
            final String _tmp_15;
            _tmp_15 = _cursor.getString(_cursorIndexOfImageSize);
            _tmpImageSize = dbConverter.toImageSize(_tmp_15);
            final int _tmpSortIndex;
            _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final RCMask _tmpMask;
            final String _tmp_16;
            _tmp_16 = _cursor.getString(_cursorIndexOfMask);
            _tmpMask = dbConverter.toMask(_tmp_16);
            final List<RCSignBean> _tmpSigns;
            final String _tmp_17;
            _tmp_17 = _cursor.getString(_cursorIndexOfSigns);
            _tmpSigns = dbConverter.toSignBeans(_tmp_17);
            // The constructor argument order must stay aligned with the INSERT column list and
            // with the other readers.
            _item = new RCOcrResultBean(_tmpOcrType,_tmpLangType,_tmpFileType,_tmpRecordId,_tmpTxtContentLine,_tmpTxtContentSmart,_tmpTaskTag,_tmpDownloadUrl,_tmpDownloadFile,_tmpUnZipDir,_tmpIsLine,_tmpOriginalFile,_tmpCropFile,_tmpPoints,_tmpTranLangType,_tmpTranslateLangType,_tmpFromLanguage,_tmpToLanguage,_tmpPreDocumentTranslateLanguage,_tmpPostDocumentTranslateLanguage,_tmpTranslateContent,_tmpRotate,_tmpIsCropAll,_tmpFilter,_tmpWaterWords,_tmpWordsPosition,_tmpObjectRecognitionScene,_tmpObjectRecognitionResult,_tmpSelectContent,_tmpIsHandWrite,_tmpIsVerticalWords,_tmpImageSize,_tmpSortIndex,_tmpId,_tmpMask,_tmpSigns);
            _result.add(_item);
          }
          // Beans of the record come back in ascending sortIndex order, as stored by bind.
          return _result;
        } finally {
          // Closing the cursor and then releasing the pooled statement happens even when mapping a
          // row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
