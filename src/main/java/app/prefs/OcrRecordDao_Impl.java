/*
 * Moves RCOcrRecordBean objects in and out of t_ocr_table. The constructor builds one insertion
 * adapter, one delete-by-id adapter and one shared DELETE statement. The writes reuse them inside
 * explicit transactions that roll back unless setTransactionSuccessful is reached. Each read binds
 * its arguments into a pooled RoomSQLiteQuery, runs it through CoroutinesRoom.execute, builds a
 * fresh bean from every cursor row, and closes the cursor and releases the query in a finally
 * block. The single dbConverter encodes enums and structured fields in both directions, so its
 * mappings decide both what the WHERE clauses match and what the beans read back.
 */
package app.prefs;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elretra.cameratranslator.model.bean.RCA4Image;
import com.elretra.cameratranslator.model.bean.RCLangType;
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean;
import com.elretra.cameratranslator.model.bean.RCOcrType;
import com.elretra.cameratranslator.model.bean.RCPdfConfig;
import com.elretra.cameratranslator.model.bean.RCRecordType;
import com.elretra.cameratranslator.model.local.DbConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Room data access for the OCR records stored in t_ocr_table, as Room would generate it for
 * {@link OcrRecordDao}: inserts, deletes and the ordered and filtered reads.
 */
public final class OcrRecordDao_Impl implements OcrRecordDao {
    /**
     * The Room database every statement here runs against. The adapters and the shared statement
     * are built on it in the constructor, and each read passes it to CoroutinesRoom.execute and
     * DBUtil.query.
     */
    public final RoomDatabase database;
    /**
     * Compiled once and reused by insert and insertAll. INSERT OR REPLACE means a bean whose key
     * already exists replaces the stored row as a whole: all 21 columns, including isRead and
     * isMarked, take the bean's values. A caller changing one field must therefore pass a bean
     * that carries the current values of all the others.
     */
    public final EntityInsertionAdapter<RCOcrRecordBean> insertionAdapter;
    /**
     * Deletes by id alone. The bean's other fields are not bound, so a bean holding only the right
     * id removes the full row.
     */
    public final EntityDeletionOrUpdateAdapter<RCOcrRecordBean> deletionAdapter;
    /**
     * Deletes every row whose isInTranslation equals the bound flag. deleteAll acquires it, binds
     * the flag and releases it again on each call.
     */
    public final SharedSQLiteStatement sharedStatement;
    /**
     * One converter serves both writing and reading. The field initializer creates it before the
     * constructor body runs, so the adapters built there already find it set. Each pair, such as
     * ocrTypeToInt with ocrTypeFromValue and recordTypeToInt with recordTypeFromValue, must map
     * back to the value it started from, because rows are written with one side and filtered and
     * decoded with the other.
     */
    public final DbConverter dbConverter = new DbConverter();

    public OcrRecordDao_Impl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<RCOcrRecordBean>(database) {
            @Override
            public String createQuery() {
                // Each column's position in this list is its placeholder number in bind below:
                // recordName is 1, id is 12, toLang is 21. Adding a column means adding its name,
                // one more ? and a bind call at the matching index. If the column count and the
                // value count differ, SQLite rejects the statement.
                return "INSERT OR REPLACE INTO `t_ocr_table` (`recordName`,`ocrType`,`langtype`,`cloudState`,`parentId`,`recordType`,`uid`,`createTime`,`cover`,`isRead`,`multigraph`,`id`,`childSize`,`pdfConfig`,`a4Image`,`isMarked`,`updateTime`,`firstLetter`,`isInTranslation`,`formLang`,`toLang`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RCOcrRecordBean bean) {
                // Nullable text fields bind SQL NULL rather than a string. The column then holds
                // NULL, and equality filters such as parentId = ? never match it.
                if (bean.getRecordName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, bean.getRecordName());
                }

                // The enum is stored as the integer dbConverter.ocrTypeToInt gives, the same
                // integer the type filters below bind. A row is found by type only while the
                // converter keeps that number.
                statement.bindLong(2, (long) dbConverter.ocrTypeToInt(bean.getOcrType()));
                RCLangType langType = bean.getLangtype();
                // The bean must carry a langtype: this check throws on null, which aborts the
                // insert. Inside insertAll that exception reaches endTransaction without
                // setTransactionSuccessful, so one bean without a langtype rolls back every bean
                // in the same batch.
                Intrinsics.checkNotNullParameter(langType, "data");
                // The stored text is the enum's getValue(), and every read turns it back with
                // dbConverter.toLangType. toLangType therefore has to accept exactly the strings
                // getValue produces. A null value binds NULL.
                String value = langType.getValue();
                if (value == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value);
                }

                // cloudState, and childSize at index 13, are plain ints with no conversion in
                // either direction.
                statement.bindLong(4, (long) bean.getCloudState());
                if (bean.getParentId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, bean.getParentId());
                }

                // recordType is stored as the integer dbConverter.recordTypeToInt gives. The
                // listing queries sort on that integer in descending order, so the converter's
                // numbering decides which record types come first.
                statement.bindLong(6, (long) dbConverter.recordTypeToInt(bean.getRecordType()));
                if (bean.getUid() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, bean.getUid());
                }

                // Stored as a raw long and read back with getLong. It is the sort key of the
                // createTime orderings below, so rows written with equal times come out in no
                // fixed order among themselves.
                statement.bindLong(8, bean.getCreateTime());
                if (bean.getCover() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, bean.getCover());
                }

                // Booleans go in as 1 or 0, and every read maps them back with != 0, so a stored 1
                // reads true and a stored 0 reads false.
                statement.bindLong(10, (long) (bean.isRead() ? 1 : 0));
                statement.bindLong(11, (long) (bean.getMultigraph() ? 1 : 0));
                // id is placeholder 12 here and the only placeholder of the deletion adapter. A
                // bean without an id is stored with a NULL id.
                if (bean.getId() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, bean.getId());
                }

                statement.bindLong(13, (long) bean.getChildSize());
                RCPdfConfig pdfConfig = bean.getPdfConfig();
                Intrinsics.checkNotNullParameter(pdfConfig, "data");
                // pdfConfig is written as JSON text by the converter's Gson instance. The check
                // above throws when the bean has no pdfConfig, and the next check guards the
                // toJson result. Reads parse the text back through dbConverter.toPdfConfig, so
                // that method and this Gson output have to agree.
                value = dbConverter.getGson().toJson(pdfConfig);
                Intrinsics.checkNotNullExpressionValue(value, "gson.toJson(data)");
                statement.bindString(14, value);
                RCA4Image a4Image = bean.getA4Image();
                Intrinsics.checkNotNullParameter(a4Image, "data");
                // a4Image follows the same path as pdfConfig: a null a4Image throws before
                // binding, and the JSON is read back by dbConverter.toA4Image.
                String a4ImageJson = dbConverter.getGson().toJson(a4Image);
                Intrinsics.checkNotNullExpressionValue(a4ImageJson, "gson.toJson(data)");
                statement.bindString(15, a4ImageJson);
                statement.bindLong(16, (long) (bean.isMarked() ? 1 : 0));
                // updateTime is the key of the updateTime orderings below. This adapter writes
                // whatever the bean carries and never sets the time itself.
                statement.bindLong(17, bean.getUpdateTime());
                if (bean.getFirstLetter() == null) {
                    statement.bindNull(18);
                } else {
                    // firstLetter is the key of the firstLetter orderings. SQLite places NULL
                    // before any text in ascending order, so records stored without a firstLetter
                    // come first under ASC and last under DESC.
                    statement.bindString(18, bean.getFirstLetter());
                }

                // The translation flag at index 19 is what deleteAll and the translation-filtered
                // queries match, always as 1 or 0.
                statement.bindLong(19, (long) (bean.isInTranslation() ? 1 : 0));
                if (bean.getFormLang() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, bean.getFormLang());
                }

                // formLang (20) and toLang (21) are plain text columns, copied unchanged in both
                // directions.
                if (bean.getToLang() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, bean.getToLang());
                }

            }
        };
        deletionAdapter = new EntityDeletionOrUpdateAdapter<RCOcrRecordBean>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, RCOcrRecordBean bean) {
                // A bean without an id binds NULL, and id = NULL is never true in SQL. The
                // statement then deletes nothing for that bean and raises no error.
                if (bean.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, bean.getId());
                }

            }

            @Override
            public String createQuery() {
                return "DELETE FROM `t_ocr_table` WHERE `id` = ?";
            }
        };
        sharedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Only the flag is bound. With 1 the statement removes every row marked as in
                // translation, with 0 every row that is not, and the rest stay.
                return "DELETE FROM t_ocr_table where isInTranslation = ?";
            }
        };
    }

    /**
     * Lists the rows directly under parentId, with higher recordType integers first and, within
     * one record type, the most recently updated first. A null parentId binds NULL, and parentId =
     * NULL matches no row, so it gives an empty list rather than the rows whose parentId is NULL.
     * queryByPath, queryByFile, queryByTag, queryByName and queryByText run the same filter and
     * differ only in the second sort key.
     */
    @Override
    public Object queryByKeyword(final String parentId, Continuation<? super List<RCOcrRecordBean>> continuation) {
        String sql = "SELECT * FROM t_ocr_table Where parentId =? ORDER BY recordType DESC, updateTime DESC";
        // The query object comes from Room's pool, sized for one argument. It is bound here on the
        // calling thread, read later inside call() on Room's executor, and released in the finally
        // block; after that it must not be used again.
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(sql, 1);

        if (parentId == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, parentId);
        }

        final CancellationSignal cancellationSignal = new CancellationSignal();
        // With false as the inTransaction argument, Room runs call() on its query executor and
        // resumes the continuation with the list. The Object returned here is either that list or
        // the coroutine suspension marker, as Kotlin's suspend calling convention requires.
        return  CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<List<RCOcrRecordBean>>() {

            @Override
            public List<RCOcrRecordBean> call() throws Exception {

                Cursor cursor = DBUtil.query(database, roomQuery, false, null);
                List<RCOcrRecordBean> arrayList;

                try {
                    // Indexes are looked up by name once before the loop, so the mapping does not
                    // depend on the column order that SELECT * returns. A column missing from the
                    // table throws here, before any row is read.
                    int columnIndex1 = CursorUtil.getColumnIndexOrThrow(cursor, "recordName");
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "ocrType");
                    int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "langtype");
                    int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "cloudState");
                    int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
                    int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "recordType");
                    int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                    int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                    int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
                    int columnIndex10 = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
                    int columnIndex11 = CursorUtil.getColumnIndexOrThrow(cursor, "multigraph");
                    int columnIndex12 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndex13 = CursorUtil.getColumnIndexOrThrow(cursor, "childSize");
                    int columnIndex14 = CursorUtil.getColumnIndexOrThrow(cursor, "pdfConfig");
                    int columnIndex15 = CursorUtil.getColumnIndexOrThrow(cursor, "a4Image");
                    int columnIndex16 = CursorUtil.getColumnIndexOrThrow(cursor, "isMarked");
                    int columnIndex17 = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
                    int columnIndex18 = CursorUtil.getColumnIndexOrThrow(cursor, "firstLetter");
                    int columnIndex19 = CursorUtil.getColumnIndexOrThrow(cursor, "isInTranslation");
                    int columnIndex20 = CursorUtil.getColumnIndexOrThrow(cursor, "formLang");
                    int columnIndex21 = CursorUtil.getColumnIndexOrThrow(cursor, "toLang");
                    // The list is sized to the row count up front. An empty result gives an empty
                    // list, never null.
                    arrayList = new ArrayList<RCOcrRecordBean>(cursor.getCount());

                    while (cursor.moveToNext()) {
                        // flag is reused for isRead, multigraph and isMarked in turn; each gets
                        // true for a non-zero stored value.
                        boolean flag;
                        RCOcrRecordBean rCOcrRecordBean = new RCOcrRecordBean();
                        rCOcrRecordBean.setRecordName(cursor.getString(columnIndex1));
                        rCOcrRecordBean.setOcrType(dbConverter.ocrTypeFromValue(cursor.getInt(columnIndex2)));
                        rCOcrRecordBean.setLangtype(dbConverter.toLangType(cursor.getString(columnIndex3)));
                        rCOcrRecordBean.setCloudState(cursor.getInt(columnIndex4));
                        rCOcrRecordBean.setParentId(cursor.getString(columnIndex5));
                        rCOcrRecordBean.setRecordType(dbConverter.recordTypeFromValue(cursor.getInt(columnIndex6)));
                        rCOcrRecordBean.setUid(cursor.getString(columnIndex7));
                        rCOcrRecordBean.setCreateTime(cursor.getLong(columnIndex8));
                        rCOcrRecordBean.setCover(cursor.getString(columnIndex9));
                        // inTranslation starts true and turns false only when the stored value is
                        // 0. This is the same != 0 rule the other booleans use, written the other
                        // way round.
                        boolean inTranslation = true;
                        if (cursor.getInt(columnIndex10) != 0) {
                            flag = true;
                        } else {
                            flag = false;
                        }
                        rCOcrRecordBean.setRead(flag);
                        if (cursor.getInt(columnIndex11) != 0) {
                            flag = true;
                        } else {
                            flag = false;
                        }
                        rCOcrRecordBean.setMultigraph(flag);
                        rCOcrRecordBean.setId(cursor.getString(columnIndex12));
                        rCOcrRecordBean.setChildSize(cursor.getInt(columnIndex13));
                        // Both structured columns are text that the converter parses back into
                        // objects. If the converter throws on a row, nothing here catches it, so
                        // the whole call fails rather than skipping that row.
                        rCOcrRecordBean.setPdfConfig(dbConverter.toPdfConfig(cursor.getString(columnIndex14)));
                        rCOcrRecordBean.setA4Image(dbConverter.toA4Image(cursor.getString(columnIndex15)));
                        if (cursor.getInt(columnIndex16) != 0) {
                            flag = true;
                        } else {
                            flag = false;
                        }
                        rCOcrRecordBean.setMarked(flag);
                        rCOcrRecordBean.setUpdateTime(cursor.getLong(columnIndex17));
                        rCOcrRecordBean.setFirstLetter(cursor.getString(columnIndex18));
                        if (cursor.getInt(columnIndex19) == 0) {
                            inTranslation = false;
                        }
                        rCOcrRecordBean.setInTranslation(inTranslation);
                        rCOcrRecordBean.setFormLang(cursor.getString(columnIndex20));
                        rCOcrRecordBean.setToLang(cursor.getString(columnIndex21));
                        arrayList.add(rCOcrRecordBean);
                    }
                } finally {
                    // The cursor is closed and the pooled query released even when a dbConverter
                    // throws partway through the rows.
                    cursor.close();
                    roomQuery.release();
                }

                // The list holds plain beans with no link to the cursor, so it stays usable after
                // the finally block has closed the cursor and released the query.
                return arrayList;
            }
        }, continuation);
    }

  /**
   * Searches the records of one record type whose name contains the given text and whose
   * translation flag matches. recordType is fixed by the WHERE clause, so the leading recordType
   * DESC key separates nothing, and the rows come out newest createTime first.
   */
  @Override
  public Object queryByPathAndType(final String name, final RCRecordType type,
      final boolean inTranslation,
      final Continuation<? super List<RCOcrRecordBean>> $completion) {
    // The pattern is built by SQL concatenation, so the name is bound as data and not spliced into
    // the SQL. SQLite's LIKE ignores ASCII case, so "scan" finds "My Scan 2". A % or _ inside the
    // name still acts as a wildcard, so "a_b" also finds "axb". A null name turns the whole
    // pattern NULL, and no row matches.
    final String _sql = "SELECT * FROM t_ocr_table Where (recordType = ? and recordName like '%' || ? || '%' and isInTranslation = ?) ORDER BY recordType DESC,createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dbConverter.recordTypeToInt(type));
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 3;
    // The flag is bound as 1 or 0, the encoding the insertion adapter writes, so only rows stored
    // with the matching flag come back.
    _statement.bindLong(_argIndex, inTranslation ? 1 : 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<RCOcrRecordBean>>() {
      @Override
      public List<RCOcrRecordBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // resolve column indices
          final int _cursorIndexOfRecordName = CursorUtil.getColumnIndexOrThrow(_cursor, "recordName");
          final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
          final int _cursorIndexOfLangtype = CursorUtil.getColumnIndexOrThrow(_cursor, "langtype");
          final int _cursorIndexOfCloudState = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudState");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfMultigraph = CursorUtil.getColumnIndexOrThrow(_cursor, "multigraph");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChildSize = CursorUtil.getColumnIndexOrThrow(_cursor, "childSize");
          final int _cursorIndexOfPdfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfConfig");
          final int _cursorIndexOfA4Image = CursorUtil.getColumnIndexOrThrow(_cursor, "a4Image");
          final int _cursorIndexOfMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
          final int _cursorIndexOfInTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "isInTranslation");
          final int _cursorIndexOfFormLang = CursorUtil.getColumnIndexOrThrow(_cursor, "formLang");
          final int _cursorIndexOfToLang = CursorUtil.getColumnIndexOrThrow(_cursor, "toLang");
          // _result is filled row by row and returned from inside the try. The finally block still
          // closes the cursor and releases the statement before the caller receives the list.
          final List<RCOcrRecordBean> _result = new ArrayList<RCOcrRecordBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RCOcrRecordBean _item;
            _item = new RCOcrRecordBean();
            final String _tmpRecordName;
            _tmpRecordName = _cursor.getString(_cursorIndexOfRecordName);
            _item.setRecordName(_tmpRecordName);
            final int _tmpOcrType;
            _tmpOcrType = _cursor.getInt(_cursorIndexOfOcrType);
            _item.setOcrType(dbConverter.ocrTypeFromValue(_tmpOcrType));
            final String _tmpLangtype;
            _tmpLangtype = _cursor.getString(_cursorIndexOfLangtype);
            _item.setLangtype(dbConverter.toLangType(_tmpLangtype));
            final int _tmpCloudState;
            _tmpCloudState = _cursor.getInt(_cursorIndexOfCloudState);
            _item.setCloudState(_tmpCloudState);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final int _tmpRecordType;
            _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
            // The stored int must have been written with recordTypeToInt, because the same
            // dbConverter maps it back here and binds it in the WHERE clauses.
            _item.setRecordType(dbConverter.recordTypeFromValue(_tmpRecordType));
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
            // The pdfConfig and a4Image columns hold strings that the dbConverter turns back into
            // objects. Their stored format is whatever the dbConverter produces on write.
            _item.setPdfConfig(dbConverter.toPdfConfig(_tmpPdfConfig));
            final String _tmpA4Image;
            _tmpA4Image = _cursor.getString(_cursorIndexOfA4Image);
            _item.setA4Image(dbConverter.toA4Image(_tmpA4Image));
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
   * Returns the records of one OCR type and one record type, most recently updated first.
   * queryByTypes returns the same rows oldest update first, and queryRecent orders them by
   * createTime instead. An empty list means no row has both integers.
   */
  @Override
  public Object queryLatest(final RCOcrType ocrType, final RCRecordType recordType,
      final Continuation<? super List<RCOcrRecordBean>> $completion) {
    final String _sql = "SELECT * FROM t_ocr_table Where ocrType =? and recordType = ? ORDER BY  updateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both enums are bound as the converter's integers in placeholder order, ocrType at 1 and
    // recordType at 2, matching the order of the ? marks in the SQL.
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
          final int _cursorIndexOfRecordName = CursorUtil.getColumnIndexOrThrow(_cursor, "recordName");
          final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
          final int _cursorIndexOfLangtype = CursorUtil.getColumnIndexOrThrow(_cursor, "langtype");
          final int _cursorIndexOfCloudState = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudState");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfMultigraph = CursorUtil.getColumnIndexOrThrow(_cursor, "multigraph");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChildSize = CursorUtil.getColumnIndexOrThrow(_cursor, "childSize");
          final int _cursorIndexOfPdfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfConfig");
          final int _cursorIndexOfA4Image = CursorUtil.getColumnIndexOrThrow(_cursor, "a4Image");
          final int _cursorIndexOfMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
          final int _cursorIndexOfInTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "isInTranslation");
          final int _cursorIndexOfFormLang = CursorUtil.getColumnIndexOrThrow(_cursor, "formLang");
          final int _cursorIndexOfToLang = CursorUtil.getColumnIndexOrThrow(_cursor, "toLang");
          final List<RCOcrRecordBean> _result = new ArrayList<RCOcrRecordBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RCOcrRecordBean _item;
            _item = new RCOcrRecordBean();
            final String _tmpRecordName;
            _tmpRecordName = _cursor.getString(_cursorIndexOfRecordName);
            _item.setRecordName(_tmpRecordName);
            final int _tmpOcrType;
            _tmpOcrType = _cursor.getInt(_cursorIndexOfOcrType);
            _item.setOcrType(dbConverter.ocrTypeFromValue(_tmpOcrType));
            final String _tmpLangtype;
            _tmpLangtype = _cursor.getString(_cursorIndexOfLangtype);
            _item.setLangtype(dbConverter.toLangType(_tmpLangtype));
            final int _tmpCloudState;
            _tmpCloudState = _cursor.getInt(_cursorIndexOfCloudState);
            _item.setCloudState(_tmpCloudState);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final int _tmpRecordType;
            _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
            _item.setRecordType(dbConverter.recordTypeFromValue(_tmpRecordType));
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
            _item.setPdfConfig(dbConverter.toPdfConfig(_tmpPdfConfig));
            final String _tmpA4Image;
            _tmpA4Image = _cursor.getString(_cursorIndexOfA4Image);
            _item.setA4Image(dbConverter.toA4Image(_tmpA4Image));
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
   * Stores one bean through the insertion adapter, replacing any row with the same key. With true
   * as its flag, CoroutinesRoom.execute runs call() on Room's transaction dispatcher.
   */
  @Override
  public Object insert(final RCOcrRecordBean bean,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction pairs with endTransaction in finally. If insert throws, for
        // example because the bean has no langtype, pdfConfig or a4Image, setTransactionSuccessful
        // is skipped and the insert is rolled back.
        database.beginTransaction();
        try {
          insertionAdapter.insert(bean);
          // Marks the work for commit; endTransaction in finally then commits it, and returning
          // Unit.INSTANCE completes the suspend call.
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Loads the record with the given id, or null when no row has it. A null id binds NULL, which id
   * = ? never matches, so it also gives null.
   */
  @Override
  public Object findByKey(final String id,
      final Continuation<? super RCOcrRecordBean> $completion) {
    final String _sql = "SELECT * FROM t_ocr_table where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<RCOcrRecordBean>() {
      @Override
      public RCOcrRecordBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfRecordName = CursorUtil.getColumnIndexOrThrow(_cursor, "recordName");
          final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
          final int _cursorIndexOfLangtype = CursorUtil.getColumnIndexOrThrow(_cursor, "langtype");
          final int _cursorIndexOfCloudState = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudState");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfMultigraph = CursorUtil.getColumnIndexOrThrow(_cursor, "multigraph");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChildSize = CursorUtil.getColumnIndexOrThrow(_cursor, "childSize");
          final int _cursorIndexOfPdfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfConfig");
          final int _cursorIndexOfA4Image = CursorUtil.getColumnIndexOrThrow(_cursor, "a4Image");
          final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
          final int _cursorIndexOfIsInTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "isInTranslation");
          final int _cursorIndexOfFormLang = CursorUtil.getColumnIndexOrThrow(_cursor, "formLang");
          final int _cursorIndexOfToLang = CursorUtil.getColumnIndexOrThrow(_cursor, "toLang");
          final RCOcrRecordBean _result;
          // Only the first row is mapped; any further rows with the same id are left unread.
          if (_cursor.moveToFirst()) {
            _result = new RCOcrRecordBean();
            _result.setRecordName(_cursor.getString(_cursorIndexOfRecordName));
            final int _tmpOcrType = _cursor.getInt(_cursorIndexOfOcrType);
            _result.setOcrType(dbConverter.ocrTypeFromValue(_tmpOcrType));
            final String _tmpLangtype = _cursor.getString(_cursorIndexOfLangtype);
            _result.setLangtype(dbConverter.toLangType(_tmpLangtype));
            _result.setCloudState(_cursor.getInt(_cursorIndexOfCloudState));
            _result.setParentId(_cursor.getString(_cursorIndexOfParentId));
            final int _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
            _result.setRecordType(dbConverter.recordTypeFromValue(_tmpRecordType));
            _result.setUid(_cursor.getString(_cursorIndexOfUid));
            _result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
            _result.setCover(_cursor.getString(_cursorIndexOfCover));
            _result.setRead(_cursor.getInt(_cursorIndexOfIsRead) != 0);
            _result.setMultigraph(_cursor.getInt(_cursorIndexOfMultigraph) != 0);
            _result.setId(_cursor.getString(_cursorIndexOfId));
            _result.setChildSize(_cursor.getInt(_cursorIndexOfChildSize));
            final String _tmpPdfConfig = _cursor.getString(_cursorIndexOfPdfConfig);
            _result.setPdfConfig(dbConverter.toPdfConfig(_tmpPdfConfig));
            final String _tmpA4Image = _cursor.getString(_cursorIndexOfA4Image);
            _result.setA4Image(dbConverter.toA4Image(_tmpA4Image));
            _result.setMarked(_cursor.getInt(_cursorIndexOfIsMarked) != 0);
            _result.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
            _result.setFirstLetter(_cursor.getString(_cursorIndexOfFirstLetter));
            _result.setInTranslation(_cursor.getInt(_cursorIndexOfIsInTranslation) != 0);
            _result.setFormLang(_cursor.getString(_cursorIndexOfFormLang));
            _result.setToLang(_cursor.getString(_cursorIndexOfToLang));
          } else {
            // No matching row leaves the result null; the cursor and query are still closed and
            // released in finally.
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
   * Counts the records with one record type, one OCR type and one translation flag. count(id)
   * skips rows whose id is NULL, so a record stored without an id is not counted.
   */
  @Override
  public Object countByTypes(final RCRecordType recordType, final RCOcrType ocrType,
      final boolean isInTranslation, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT count(id) FROM t_ocr_table Where recordType = ? and ocrType =? and isInTranslation = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Values are bound in placeholder order 1 to 3. The enums are stored as integers through the
    // dbConverter, so a change in its mapping changes which rows match.
    _statement.bindLong(_argIndex, dbConverter.recordTypeToInt(recordType));
    _argIndex = 2;
    _statement.bindLong(_argIndex, dbConverter.ocrTypeToInt(ocrType));
    _argIndex = 3;
    // The flag goes in as 1L or 0L, matching the 1 or 0 the insertion adapter writes.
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
   * Lists the rows under parentId, with higher recordType integers first and, within a record
   * type, the oldest created first. queryByPath gives the same rows newest created first. A null
   * parentId matches nothing and yields an empty list.
   */
  @Override
  public Object queryByFile(final String parentId, final Continuation<? super List<RCOcrRecordBean>> $completion) {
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
          final int _cursorIndexOfRecordName = CursorUtil.getColumnIndexOrThrow(_cursor, "recordName");
          final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
          final int _cursorIndexOfLangtype = CursorUtil.getColumnIndexOrThrow(_cursor, "langtype");
          final int _cursorIndexOfCloudState = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudState");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfMultigraph = CursorUtil.getColumnIndexOrThrow(_cursor, "multigraph");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChildSize = CursorUtil.getColumnIndexOrThrow(_cursor, "childSize");
          final int _cursorIndexOfPdfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfConfig");
          final int _cursorIndexOfA4Image = CursorUtil.getColumnIndexOrThrow(_cursor, "a4Image");
          final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
          final int _cursorIndexOfIsInTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "isInTranslation");
          final int _cursorIndexOfFormLang = CursorUtil.getColumnIndexOrThrow(_cursor, "formLang");
          final int _cursorIndexOfToLang = CursorUtil.getColumnIndexOrThrow(_cursor, "toLang");
          final List<RCOcrRecordBean> _result = new ArrayList<RCOcrRecordBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RCOcrRecordBean _item;
            _item = new RCOcrRecordBean();
            final String _tmpRecordName;
            _tmpRecordName = _cursor.getString(_cursorIndexOfRecordName);
            _item.setRecordName(_tmpRecordName);
            final int _tmpOcrType;
            _tmpOcrType = _cursor.getInt(_cursorIndexOfOcrType);
            _item.setOcrType(dbConverter.ocrTypeFromValue(_tmpOcrType));
            final String _tmpLangtype;
            _tmpLangtype = _cursor.getString(_cursorIndexOfLangtype);
            _item.setLangtype(dbConverter.toLangType(_tmpLangtype));
            final int _tmpCloudState;
            _tmpCloudState = _cursor.getInt(_cursorIndexOfCloudState);
            _item.setCloudState(_tmpCloudState);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final int _tmpRecordType;
            _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
            _item.setRecordType(dbConverter.recordTypeFromValue(_tmpRecordType));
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
            // isRead and multigraph are kept as ints and compared with 0 at the setter: a stored 1
            // reads true and 0 reads false, as in the other queries.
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
            _item.setPdfConfig(dbConverter.toPdfConfig(_tmpPdfConfig));
            final String _tmpA4Image;
            _tmpA4Image = _cursor.getString(_cursorIndexOfA4Image);
            _item.setA4Image(dbConverter.toA4Image(_tmpA4Image));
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
   * Passes every bean in the array to deletionAdapter inside one transaction, so the
   * changes persist together or not at all.
   */
  @Override
  public Object replaceAll(final RCOcrRecordBean[] ocrRecordBean,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          deletionAdapter.handleMultiple(ocrRecordBean);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns every record matching both the given OCR type and record type, ordered by createTime
   * with the oldest first. Both enums are stored and compared as dbConverter-produced integers.
   */
  @Override
  public Object queryByTypeAndRecord(final RCOcrType ocrType, final RCRecordType recordType,
      Continuation<? super List<RCOcrRecordBean>> cc) {
    // Oldest records come first. The filter compares the integers produced by the dbConverter, so a
    // change to that enum-to-int mapping makes existing rows stop matching.
    final String _sql = "SELECT * FROM t_ocr_table Where ocrType =? and recordType = ? ORDER BY  createTime ASC";
    // Two arguments, bound below as ocrType at 1 and recordType at 2 to follow the order of the ?
    // marks. Swapping them would compare each column with the other enum's integer.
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
          final int _cursorIndexOfRecordName = CursorUtil.getColumnIndexOrThrow(_cursor, "recordName");
          final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
          final int _cursorIndexOfLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "langtype");
          final int _cursorIndexOfCloudState = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudState");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfMultigraph = CursorUtil.getColumnIndexOrThrow(_cursor, "multigraph");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChildSize = CursorUtil.getColumnIndexOrThrow(_cursor, "childSize");
          final int _cursorIndexOfPdfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfConfig");
          final int _cursorIndexOfA4Image = CursorUtil.getColumnIndexOrThrow(_cursor, "a4Image");
          final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
          final int _cursorIndexOfIsInTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "isInTranslation");
          final int _cursorIndexOfFormLang = CursorUtil.getColumnIndexOrThrow(_cursor, "formLang");
          final int _cursorIndexOfToLang = CursorUtil.getColumnIndexOrThrow(_cursor, "toLang");
          // An empty result gives an empty list, and rows with equal createTime come out in no
          // fixed order.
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
            // Reads the stored integer back through the dbConverter. This must stay the inverse of
            // convertOcrType used when binding, or filtered rows map to a different type.
            _tmpOcrType = dbConverter.ocrTypeFromValue(_tmp);
            _item.setOcrType(_tmpOcrType);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfLangType);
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
            _tmpRecordType = dbConverter.recordTypeFromValue(_tmp_2);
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
            // pdfConfig is kept as text and turned back into an object by the dbConverter. Its
            // format is whatever the dbConverter writes.
            _item.setPdfConfig(dbConverter.toPdfConfig(_tmp_5));
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfA4Image);
            // a4Image is also stored as text and decoded by the dbConverter.
            _item.setA4Image(dbConverter.toA4Image(_tmp_6));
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
          _statement.release();
        }
      }
    }, cc);
  }

  /**
   * Lists the rows under parentId, with higher recordType integers first and, within a record
   * type, the newest created first. A null parentId binds NULL and returns an empty list, since
   * parentId = NULL is never true.
   */
  @Override
  public Object queryByPath(final String parentId,
      Continuation<? super List<RCOcrRecordBean>> cc) {
    final String _sql = "SELECT * FROM t_ocr_table Where parentId =? ORDER BY recordType DESC, createTime DESC";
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
          final int _cursorIndexOfRecordName = CursorUtil.getColumnIndexOrThrow(_cursor, "recordName");
          final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
          final int _cursorIndexOfLangType = CursorUtil.getColumnIndexOrThrow(_cursor, "langtype");
          final int _cursorIndexOfCloudState = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudState");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfMultigraph = CursorUtil.getColumnIndexOrThrow(_cursor, "multigraph");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChildSize = CursorUtil.getColumnIndexOrThrow(_cursor, "childSize");
          final int _cursorIndexOfPdfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfConfig");
          final int _cursorIndexOfA4Image = CursorUtil.getColumnIndexOrThrow(_cursor, "a4Image");
          final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
          final int _cursorIndexOfIsInTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "isInTranslation");
          final int _cursorIndexOfFormLang = CursorUtil.getColumnIndexOrThrow(_cursor, "formLang");
          final int _cursorIndexOfToLang = CursorUtil.getColumnIndexOrThrow(_cursor, "toLang");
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
            _tmpOcrType = dbConverter.ocrTypeFromValue(_tmp);
            _item.setOcrType(_tmpOcrType);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfLangType);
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
            _tmpRecordType = dbConverter.recordTypeFromValue(_tmp_2);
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
          _statement.release();
        }
      }
    }, cc);
  }

    /**
     * Returns the records of one OCR type and one record type, least recently updated first, which
     * is the reverse of queryLatest. Both enums reach the WHERE clause as the converter's
     * integers.
     */
    @Override
    public Object queryByTypes(final RCOcrType ocrType, final RCRecordType recordType,
            final Continuation<? super List<RCOcrRecordBean>> $completion) {
        final String _sql = "SELECT * FROM t_ocr_table Where ocrType =? and recordType = ? ORDER BY  updateTime ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Both conversions run when the method is called, before the query is queued. If the
        // converter throws for its input, the exception reaches the caller at once rather than
        // from inside call().
        final int _tmp = dbConverter.ocrTypeToInt(ocrType);
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        final int _tmp_1 = dbConverter.recordTypeToInt(recordType);
        _statement.bindLong(_argIndex, _tmp_1);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<RCOcrRecordBean>>() {
            @Override
            public List<RCOcrRecordBean> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfRecordName = CursorUtil.getColumnIndexOrThrow(_cursor, "recordName");
                    final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
                    final int _cursorIndexOfLangtype = CursorUtil.getColumnIndexOrThrow(_cursor, "langtype");
                    final int _cursorIndexOfCloudState = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudState");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                    final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfMultigraph = CursorUtil.getColumnIndexOrThrow(_cursor, "multigraph");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfChildSize = CursorUtil.getColumnIndexOrThrow(_cursor, "childSize");
                    final int _cursorIndexOfPdfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfConfig");
                    final int _cursorIndexOfA4Image = CursorUtil.getColumnIndexOrThrow(_cursor, "a4Image");
                    final int _cursorIndexOfMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
                    final int _cursorIndexOfInTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "isInTranslation");
                    final int _cursorIndexOfFormLang = CursorUtil.getColumnIndexOrThrow(_cursor, "formLang");
                    final int _cursorIndexOfToLang = CursorUtil.getColumnIndexOrThrow(_cursor, "toLang");
                    final List<RCOcrRecordBean> _result = new ArrayList<RCOcrRecordBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RCOcrRecordBean _item;
                        _item = new RCOcrRecordBean();
                        final String _tmpRecordName;
                        _tmpRecordName = _cursor.getString(_cursorIndexOfRecordName);
                        _item.setRecordName(_tmpRecordName);
                        final RCOcrType _tmpOcrType;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfOcrType);
                        _tmpOcrType = dbConverter.ocrTypeFromValue(_tmp_1);
                        _item.setOcrType(_tmpOcrType);
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfLangtype);
                        _item.setLangtype(dbConverter.toLangType(_tmp_2));
                        final int _tmpCloudState;
                        _tmpCloudState = _cursor.getInt(_cursorIndexOfCloudState);
                        _item.setCloudState(_tmpCloudState);
                        final String _tmpParentId;
                        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        _item.setParentId(_tmpParentId);
                        final RCRecordType _tmpRecordType;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfRecordType);
                        _tmpRecordType = dbConverter.recordTypeFromValue(_tmp_3);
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
                        // dbConverter. Whatever toPdfConfig does with null text decides the result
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
                    // The cursor is closed and the statement released even if a dbConverter throws
                    // partway through a row. In that case the partly built list is dropped.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Lists the rows under parentId, with higher recordType integers first and, within a record
     * type, by firstLetter in ascending order. SQLite sorts rows with a NULL firstLetter before
     * all others. Under SQLite's default BINARY collation, upper-case letters sort ahead of
     * lower-case ones, so "B" comes before "a".
     */
    @Override
    public Object queryByName(final String parentId,
            final Continuation<? super List<RCOcrRecordBean>> $completion) {
        final String _sql = "SELECT * FROM t_ocr_table Where parentId =? ORDER BY recordType DESC, firstLetter ASC";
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
                    final int _cursorIndexOfRecordName = CursorUtil.getColumnIndexOrThrow(_cursor, "recordName");
                    final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
                    final int _cursorIndexOfLangtype = CursorUtil.getColumnIndexOrThrow(_cursor, "langtype");
                    final int _cursorIndexOfCloudState = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudState");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                    final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfMultigraph = CursorUtil.getColumnIndexOrThrow(_cursor, "multigraph");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfChildSize = CursorUtil.getColumnIndexOrThrow(_cursor, "childSize");
                    final int _cursorIndexOfPdfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfConfig");
                    final int _cursorIndexOfA4Image = CursorUtil.getColumnIndexOrThrow(_cursor, "a4Image");
                    final int _cursorIndexOfMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
                    final int _cursorIndexOfInTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "isInTranslation");
                    final int _cursorIndexOfFormLang = CursorUtil.getColumnIndexOrThrow(_cursor, "formLang");
                    final int _cursorIndexOfToLang = CursorUtil.getColumnIndexOrThrow(_cursor, "toLang");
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
                        _tmpOcrType = dbConverter.ocrTypeFromValue(_tmp);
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
                        _tmpRecordType = dbConverter.recordTypeFromValue(_tmp_2);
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
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

  /**
   * Returns the records of one OCR type and one record type, newest created first;
   * queryByTypeAndRecord returns the same rows oldest first.
   */
  @Override
  public Object queryRecent(final RCOcrType ocrType, final RCRecordType recordType,
      final Continuation<? super List<RCOcrRecordBean>> $completion) {
    final String _sql = "SELECT * FROM t_ocr_table Where ocrType =? and recordType = ? ORDER BY  createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp;
    // Filtering binds dbConverter.ocrTypeToInt(ocrType), so a row matches only if its stored int
    // equals that value.
    _tmp = dbConverter.ocrTypeToInt(ocrType);
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = dbConverter.recordTypeToInt(recordType);
    _statement.bindLong(_argIndex, _tmp_1);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<RCOcrRecordBean>>() {
      @Override
      public List<RCOcrRecordBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfRecordName = CursorUtil.getColumnIndexOrThrow(_cursor, "recordName");
          final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
          final int _cursorIndexOfLangtype = CursorUtil.getColumnIndexOrThrow(_cursor, "langtype");
          final int _cursorIndexOfCloudState = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudState");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfMultigraph = CursorUtil.getColumnIndexOrThrow(_cursor, "multigraph");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChildSize = CursorUtil.getColumnIndexOrThrow(_cursor, "childSize");
          final int _cursorIndexOfPdfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfConfig");
          final int _cursorIndexOfA4Image = CursorUtil.getColumnIndexOrThrow(_cursor, "a4Image");
          final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
          final int _cursorIndexOfIsInTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "isInTranslation");
          final int _cursorIndexOfFormLang = CursorUtil.getColumnIndexOrThrow(_cursor, "formLang");
          final int _cursorIndexOfToLang = CursorUtil.getColumnIndexOrThrow(_cursor, "toLang");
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
            _tmpOcrType = dbConverter.ocrTypeFromValue(_tmp);
            _item.setOcrType(_tmpOcrType);
            final String _tmpLangtype;
            _tmpLangtype = _cursor.getString(_cursorIndexOfLangtype);
            _item.setLangtype(dbConverter.toLangType(_tmpLangtype));
            final int _tmpCloudState;
            _tmpCloudState = _cursor.getInt(_cursorIndexOfCloudState);
            _item.setCloudState(_tmpCloudState);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final RCRecordType _tmpRecordType;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRecordType);
            _tmpRecordType = dbConverter.recordTypeFromValue(_tmp_1);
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
            _item.setPdfConfig(dbConverter.toPdfConfig(_tmp_4));
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfA4Image);
            _item.setA4Image(dbConverter.toA4Image(_tmp_5));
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
          // This sits in finally so a throw from a dbConverter or setter while mapping still closes
          // the cursor.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns the records of one OCR type and one record type, by firstLetter from highest to
   * lowest; findByTypes gives the reverse. Rows with a NULL firstLetter come last here, since
   * SQLite ranks NULL below any text.
   */
  @Override
  public Object loadByTypes(final RCOcrType ocrType, final RCRecordType recordType,
      final Continuation<? super List<RCOcrRecordBean>> $completion) {
    final String _sql = "SELECT * FROM t_ocr_table Where ocrType =? and recordType = ? ORDER BY  firstLetter DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp;
    _tmp = dbConverter.ocrTypeToInt(ocrType);
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = dbConverter.recordTypeToInt(recordType);
    _statement.bindLong(_argIndex, _tmp_1);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<RCOcrRecordBean>>() {
      @Override
      public List<RCOcrRecordBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfRecordName = CursorUtil.getColumnIndexOrThrow(_cursor, "recordName");
          final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
          final int _cursorIndexOfLangtype = CursorUtil.getColumnIndexOrThrow(_cursor, "langtype");
          final int _cursorIndexOfCloudState = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudState");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfMultigraph = CursorUtil.getColumnIndexOrThrow(_cursor, "multigraph");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChildSize = CursorUtil.getColumnIndexOrThrow(_cursor, "childSize");
          final int _cursorIndexOfPdfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfConfig");
          final int _cursorIndexOfA4Image = CursorUtil.getColumnIndexOrThrow(_cursor, "a4Image");
          final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
          final int _cursorIndexOfIsInTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "isInTranslation");
          final int _cursorIndexOfFormLang = CursorUtil.getColumnIndexOrThrow(_cursor, "formLang");
          final int _cursorIndexOfToLang = CursorUtil.getColumnIndexOrThrow(_cursor, "toLang");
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
            _tmpOcrType = dbConverter.ocrTypeFromValue(_tmp);
            _item.setOcrType(_tmpOcrType);
            final String _tmpLangtype;
            _tmpLangtype = _cursor.getString(_cursorIndexOfLangtype);
            _item.setLangtype(dbConverter.toLangType(_tmpLangtype));
            final int _tmpCloudState;
            _tmpCloudState = _cursor.getInt(_cursorIndexOfCloudState);
            _item.setCloudState(_tmpCloudState);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final RCRecordType _tmpRecordType;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRecordType);
            _tmpRecordType = dbConverter.recordTypeFromValue(_tmp_1);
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
            _item.setPdfConfig(dbConverter.toPdfConfig(_tmp_4));
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfA4Image);
            _item.setA4Image(dbConverter.toA4Image(_tmp_5));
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
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Deletes the rows whose isInTranslation equals the flag. deleteAll(true) removes every row
   * stored with 1 and keeps the rest; deleteAll(false) removes every row stored with 0. One call
   * never removes both kinds.
   */
  @Override
  public Object deleteAll(final boolean isAllChecked,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired and bound inside call(), on Room's transaction
        // dispatcher, whereas the read methods bind before queuing.
        final SupportSQLiteStatement _stmt = sharedStatement.acquire();
        int _argIndex = 1;
        final long _tmp;
        // true binds 1 and false binds 0, the same values the insertion adapter writes for
        // isInTranslation.
        _tmp = isAllChecked ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        database.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows removed, which is ignored here. Zero
          // matches is not an error, and the transaction still commits.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // This is paired with the database.beginTransaction() call made just before the try. Keeping it
          // in finally preserves the pairing when the update throws.
          database.endTransaction();
          // hand the shared statement back only if it is the cached one
          sharedStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Returns the records of one OCR type and one record type, by firstLetter in ascending order, so
   * rows with a NULL firstLetter come first; loadByTypes gives the reverse order.
   */
  @Override
  public Object findByTypes(final RCOcrType typeValue,
      final RCRecordType recordTypeValue,
      final Continuation<? super List<RCOcrRecordBean>> continuation) {
    final String _sql = "SELECT * FROM t_ocr_table Where ocrType =? and recordType = ? ORDER BY  firstLetter ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Enums are stored as ints through dbConverter. Rows already in the table are read back with
    // toOcrType/toRecordType, so changing the dbConverter's numbering changes how existing rows
    // decode.
    _statement.bindLong(_argIndex, dbConverter.ocrTypeToInt(typeValue));
    _argIndex = 2;
    _statement.bindLong(_argIndex, dbConverter.recordTypeToInt(recordTypeValue));
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<RCOcrRecordBean>>() {
      @Override
      public List<RCOcrRecordBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfRecordName = CursorUtil.getColumnIndexOrThrow(_cursor, "recordName");
          final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
          final int _cursorIndexOfLangtype = CursorUtil.getColumnIndexOrThrow(_cursor, "langtype");
          final int _cursorIndexOfCloudState = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudState");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfMultigraph = CursorUtil.getColumnIndexOrThrow(_cursor, "multigraph");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChildSize = CursorUtil.getColumnIndexOrThrow(_cursor, "childSize");
          final int _cursorIndexOfPdfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfConfig");
          final int _cursorIndexOfA4Image = CursorUtil.getColumnIndexOrThrow(_cursor, "a4Image");
          final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
          final int _cursorIndexOfInTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "isInTranslation");
          final int _cursorIndexOfFormLang = CursorUtil.getColumnIndexOrThrow(_cursor, "formLang");
          final int _cursorIndexOfToLang = CursorUtil.getColumnIndexOrThrow(_cursor, "toLang");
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
            _tmpOcrType = dbConverter.ocrTypeFromValue(_tmp);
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
            _tmpRecordType = dbConverter.recordTypeFromValue(_tmp_2);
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
          // Both the cursor and the bound statement are finished with in finally. If a dbConverter
          // throws partway through a row, the cursor is still closed before the exception leaves
          // call().
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Lists the rows of one record type directly under parentId, newest created first. recordType is
   * fixed by the WHERE clause, so the recordType DESC key reorders nothing, and a null parentId
   * matches nothing.
   */
  @Override
  public Object queryByRecordType(final RCRecordType type, final String parentId,
      final Continuation<? super List<RCOcrRecordBean>> continuation) {
    final String _sql = "SELECT * FROM t_ocr_table Where recordType = ? and parentId =? ORDER BY recordType DESC, createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // recordType is placeholder 1 and parentId placeholder 2, in the order they appear in the SQL.
    _statement.bindLong(_argIndex, dbConverter.recordTypeToInt(type));
    _argIndex = 2;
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
          final int _cursorIndexOfRecordName = CursorUtil.getColumnIndexOrThrow(_cursor, "recordName");
          final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
          final int _cursorIndexOfLangtype = CursorUtil.getColumnIndexOrThrow(_cursor, "langtype");
          final int _cursorIndexOfCloudState = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudState");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfMultigraph = CursorUtil.getColumnIndexOrThrow(_cursor, "multigraph");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChildSize = CursorUtil.getColumnIndexOrThrow(_cursor, "childSize");
          final int _cursorIndexOfPdfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfConfig");
          final int _cursorIndexOfA4Image = CursorUtil.getColumnIndexOrThrow(_cursor, "a4Image");
          final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
          final int _cursorIndexOfInTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "isInTranslation");
          final int _cursorIndexOfFormLang = CursorUtil.getColumnIndexOrThrow(_cursor, "formLang");
          final int _cursorIndexOfToLang = CursorUtil.getColumnIndexOrThrow(_cursor, "toLang");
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
            _tmpOcrType = dbConverter.ocrTypeFromValue(_tmp);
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
            _tmpRecordType = dbConverter.recordTypeFromValue(_tmp_2);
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
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Counts the rows directly under parentId. A count without GROUP BY always yields one row, so a
   * parentId with no children gives 0 rather than null. A null parentId binds NULL and also gives
   * 0, since parentId = NULL matches nothing.
   */
  @Override
  public Object countByPath(final String parentId,
      final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT count(id) FROM t_ocr_table Where parentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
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
    }, continuation);
  }

    /**
     * Counts the records of one record type with the given translation flag, across every OCR type
     * and parent. count(id) leaves out rows whose id is NULL.
     */
    @Override
    public Object countByRecordType(RCRecordType type, boolean inTranslation, Continuation<? super Integer> cc) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT count(id) FROM t_ocr_table Where recordType = ? and isInTranslation = ?", 2);
        statement.bindLong(1, dbConverter.recordTypeToInt(type));
        statement.bindLong(2, (long) (inTranslation ? 1 : 0));
        final CancellationSignal signal = new CancellationSignal();
        // Inside the anonymous Callable, this would mean the Callable, so dao names this DAO for
        // reaching its database field.
        final OcrRecordDao_Impl dao = this;
        return CoroutinesRoom.execute(database, false, signal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Cursor cursor = DBUtil.query(dao.database, statement, false, null);
                try {
                    Integer num = null;
                    if (cursor.moveToFirst()) {
                        if (!cursor.isNull(0)) {
                            num = Integer.valueOf(cursor.getInt(0));
                        }
                    }
                    return num;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, cc);
    }

    /** The OCR types held by records of one record type with the given translation flag, each once. */
    @Override
    public Object queryOcrTypes(RCRecordType type, boolean inTranslation, Continuation<? super List<? extends RCOcrType>> cc) {
        // DISTINCT collapses the rows to one per ocrType integer, and ORDER BY sorts those
        // integers ascending, so the list follows the converter's numbering rather than the enum's
        // declaration order. For example, stored values 3, 1, 3 give two entries: the type for 1,
        // then the type for 3. No matching rows give an empty list.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT DISTINCT ocrType FROM t_ocr_table Where recordType = ? and isInTranslation = ? ORDER BY ocrType", 2);
        statement.bindLong(1, dbConverter.recordTypeToInt(type));
        statement.bindLong(2, (long) (inTranslation ? 1 : 0));
        final CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, signal, new Callable<List<RCOcrType>>() {
            @Override
            public List<RCOcrType> call() throws Exception {
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    List<RCOcrType> types = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The single selected column is read by position 0, so no name lookup is
                        // needed. Each integer is turned back into an RCOcrType by the same
                        // converter that wrote it.
                        types.add(dbConverter.ocrTypeFromValue(cursor.getInt(0)));
                    }
                    return types;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, cc);
    }

    /**
     * Returns the records of one OCR type with the given translation flag, across every parent and
     * record type. recordType is not filtered here, so the recordType DESC key does group the
     * result: higher record-type integers first, and the newest created first within each group.
     */
    @Override
    public Object queryByType(RCOcrType type, boolean inTranslation, Continuation<? super List<RCOcrRecordBean>> cc) {
        // The WHERE clause uses only ocrType and isInTranslation, and the flag is bound as 1 or 0.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM t_ocr_table Where (ocrType = ? and isInTranslation = ?) ORDER BY recordType DESC,createTime DESC", 2);
        statement.bindLong(1, this.dbConverter.ocrTypeToInt(type));
        statement.bindLong(2, (long) (inTranslation ? 1 : 0));
        final CancellationSignal signal = new CancellationSignal();
        // The Callable reaches the DAO's converter and database through dao, because this inside
        // it refers to the Callable.
        final OcrRecordDao_Impl dao = this;
        return CoroutinesRoom.execute(database, false, signal, new Callable<List<RCOcrRecordBean>>() {
            @Override
            public List<RCOcrRecordBean> call() throws Exception {
                Cursor _cursor = DBUtil.query(dao.database, statement, false, null);
                try {
                    int _cursorIndexOfRecordName = CursorUtil.getColumnIndexOrThrow(_cursor, "recordName");
                    int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
                    int _cursorIndexOfLangtype = CursorUtil.getColumnIndexOrThrow(_cursor, "langtype");
                    int _cursorIndexOfCloudState = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudState");
                    int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                    int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
                    int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    int _cursorIndexOfMultigraph = CursorUtil.getColumnIndexOrThrow(_cursor, "multigraph");
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfChildSize = CursorUtil.getColumnIndexOrThrow(_cursor, "childSize");
                    int _cursorIndexOfPdfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfConfig");
                    int _cursorIndexOfA4Image = CursorUtil.getColumnIndexOrThrow(_cursor, "a4Image");
                    int _cursorIndexOfMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
                    int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
                    int _cursorIndexOfInTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "isInTranslation");
                    int _cursorIndexOfFormLang = CursorUtil.getColumnIndexOrThrow(_cursor, "formLang");
                    int _cursorIndexOfToLang = CursorUtil.getColumnIndexOrThrow(_cursor, "toLang");
                    List<RCOcrRecordBean> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        RCOcrRecordBean _item = new RCOcrRecordBean();
                        _item.setRecordName(_cursor.getString(_cursorIndexOfRecordName));
                        // Enum and structured columns go back through the dbConverter. Plain columns
                        // are copied as they are.
                        int _tmp_2 = _cursor.getInt(_cursorIndexOfOcrType);
                        _item.setOcrType(dao.dbConverter.ocrTypeFromValue(_tmp_2));
                        String _tmp = _cursor.getString(_cursorIndexOfLangtype);
                        _item.setLangtype(dao.dbConverter.toLangType(_tmp));
                        _item.setCloudState(_cursor.getInt(_cursorIndexOfCloudState));
                        _item.setParentId(_cursor.getString(_cursorIndexOfParentId));
                        int _tmp_4 = _cursor.getInt(_cursorIndexOfRecordType);
                        _item.setRecordType(dao.dbConverter.recordTypeFromValue(_tmp_4));
                        _item.setUid(_cursor.getString(_cursorIndexOfUid));
                        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
                        _item.setCover(_cursor.getString(_cursorIndexOfCover));
                        _item.setRead(_cursor.getInt(_cursorIndexOfRead) != 0);
                        _item.setMultigraph(_cursor.getInt(_cursorIndexOfMultigraph) != 0);
                        _item.setId(_cursor.getString(_cursorIndexOfId));
                        _item.setChildSize(_cursor.getInt(_cursorIndexOfChildSize));
                        String _tmp_5 = _cursor.getString(_cursorIndexOfPdfConfig);
                        _item.setPdfConfig(dao.dbConverter.toPdfConfig(_tmp_5));
                        String _tmp_6 = _cursor.getString(_cursorIndexOfA4Image);
                        _item.setA4Image(dao.dbConverter.toA4Image(_tmp_6));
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
     * Returns the ids, not the names, of rows under parentId whose recordName equals the given one
     * exactly and whose id differs from exceptId. An empty list means no other record there has
     * that name. With rows id1 and id2 both named "Doc" under p, queryNames("Doc", "id1", "p")
     * gives ["id2"]. Under SQLite's default BINARY collation, "doc" would not match "Doc".
     */
    @Override
    public Object queryNames(String recordName, String exceptId, String parentId, Continuation<? super List<String>> cc) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT id FROM t_ocr_table where recordName = ? and id !=? and parentId = ?", 3);
        if (recordName == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, recordName);
        }
        // A null exceptId binds NULL, and id != NULL is never true in SQL. The query then returns
        // an empty list even when other rows share the name; a null recordName or parentId
        // likewise matches nothing.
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
        final OcrRecordDao_Impl dao = this;
        return CoroutinesRoom.execute(this.database, false, signal, new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                Cursor cursor = DBUtil.query(dao.database, statement, false, null);
                try {
                    List<String> _result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Column 0 is the only selected column, id. A row whose id is NULL cannot
                        // pass id != ?, so every string added here comes from a row with an id.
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
     * Stores every bean in the array through the insertion adapter inside one transaction, each
     * replacing any row with the same key. An empty array writes nothing and still commits.
     */
    @Override
    public Object insertAll(final RCOcrRecordBean[] records, Continuation<? super Unit> cc) {
        final OcrRecordDao_Impl dao = this;
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // All records are inserted in one transaction
                dao.database.beginTransaction();
                try {
                    // If any bean fails to bind, for example one without a langtype, pdfConfig or
                    // a4Image, the exception skips setTransactionSuccessful. endTransaction then
                    // rolls back the beans already written, so the batch is stored whole or not at
                    // all.
                    dao.insertionAdapter.insert(records);
                    dao.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    dao.database.endTransaction();
                }
            }
        }, cc);
    }

    /**
     * Searches one parent for records of one record type whose name contains the text and whose
     * translation flag matches, newest created first. It is the filter of queryByPathAndType with
     * a parentId condition added.
     */
    @Override
    public Object queryByNameAndType(String recordName, String parentId, RCRecordType recordType, boolean inTranslation, Continuation<? super List<RCOcrRecordBean>> cc) {
        // Four placeholders in SQL order: recordType at 1, parentId at 2, the name inside the LIKE
        // pattern at 3 and the flag at 4, which is not the order of the method's parameters. A
        // null parentId or name makes its comparison NULL and the result empty.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM t_ocr_table Where (recordType = ? and parentId =? and recordName like '%' || ? || '%' and isInTranslation = ?) ORDER BY recordType DESC,createTime DESC", 4);
        statement.bindLong(1, this.dbConverter.recordTypeToInt(recordType));
        if (parentId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, parentId);
        }
        if (recordName == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, recordName);
        }
        statement.bindLong(4, (long) (inTranslation ? 1 : 0));
        final CancellationSignal signal = new CancellationSignal();
        final OcrRecordDao_Impl dao = this;
        return CoroutinesRoom.execute(this.database, false, signal, new Callable<List<RCOcrRecordBean>>() {
            @Override
            public List<RCOcrRecordBean> call() throws Exception {
                Cursor _cursor = DBUtil.query(dao.database, statement, false, null);
                try {
                    int _cursorIndexOfRecordName = CursorUtil.getColumnIndexOrThrow(_cursor, "recordName");
                    int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
                    int _cursorIndexOfLangtype = CursorUtil.getColumnIndexOrThrow(_cursor, "langtype");
                    int _cursorIndexOfCloudState = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudState");
                    int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                    int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
                    int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    int _cursorIndexOfMultigraph = CursorUtil.getColumnIndexOrThrow(_cursor, "multigraph");
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfChildSize = CursorUtil.getColumnIndexOrThrow(_cursor, "childSize");
                    int _cursorIndexOfPdfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfConfig");
                    int _cursorIndexOfA4Image = CursorUtil.getColumnIndexOrThrow(_cursor, "a4Image");
                    int _cursorIndexOfMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
                    int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
                    int _cursorIndexOfInTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "isInTranslation");
                    int _cursorIndexOfFormLang = CursorUtil.getColumnIndexOrThrow(_cursor, "formLang");
                    int _cursorIndexOfToLang = CursorUtil.getColumnIndexOrThrow(_cursor, "toLang");
                    List<RCOcrRecordBean> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        RCOcrRecordBean _item = new RCOcrRecordBean();
                        _item.setRecordName(_cursor.getString(_cursorIndexOfRecordName));
                        int _tmp_2 = _cursor.getInt(_cursorIndexOfOcrType);
                        _item.setOcrType(dao.dbConverter.ocrTypeFromValue(_tmp_2));
                        String _tmp = _cursor.getString(_cursorIndexOfLangtype);
                        _item.setLangtype(dao.dbConverter.toLangType(_tmp));
                        _item.setCloudState(_cursor.getInt(_cursorIndexOfCloudState));
                        _item.setParentId(_cursor.getString(_cursorIndexOfParentId));
                        int _tmp_4 = _cursor.getInt(_cursorIndexOfRecordType);
                        _item.setRecordType(dao.dbConverter.recordTypeFromValue(_tmp_4));
                        _item.setUid(_cursor.getString(_cursorIndexOfUid));
                        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
                        _item.setCover(_cursor.getString(_cursorIndexOfCover));
                        _item.setRead(_cursor.getInt(_cursorIndexOfRead) != 0);
                        _item.setMultigraph(_cursor.getInt(_cursorIndexOfMultigraph) != 0);
                        _item.setId(_cursor.getString(_cursorIndexOfId));
                        _item.setChildSize(_cursor.getInt(_cursorIndexOfChildSize));
                        String _tmp_5 = _cursor.getString(_cursorIndexOfPdfConfig);
                        _item.setPdfConfig(dao.dbConverter.toPdfConfig(_tmp_5));
                        String _tmp_6 = _cursor.getString(_cursorIndexOfA4Image);
                        _item.setA4Image(dao.dbConverter.toA4Image(_tmp_6));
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
     * Lists the rows under parentId, with higher recordType integers first and, within a record
     * type, the least recently updated first; queryByKeyword gives the reverse update order. A
     * null parentId matches nothing.
     */
    @Override
    public Object queryByTag(final String parentId,
            final Continuation<? super List<RCOcrRecordBean>> $completion) {
        final String _sql = "SELECT * FROM t_ocr_table Where parentId =? ORDER BY recordType DESC, updateTime ASC";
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
                    final int _cursorIndexOfRecordName = CursorUtil.getColumnIndexOrThrow(_cursor, "recordName");
                    final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
                    final int _cursorIndexOfLangtype = CursorUtil.getColumnIndexOrThrow(_cursor, "langtype");
                    final int _cursorIndexOfCloudState = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudState");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                    final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfMultigraph = CursorUtil.getColumnIndexOrThrow(_cursor, "multigraph");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfChildSize = CursorUtil.getColumnIndexOrThrow(_cursor, "childSize");
                    final int _cursorIndexOfPdfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfConfig");
                    final int _cursorIndexOfA4Image = CursorUtil.getColumnIndexOrThrow(_cursor, "a4Image");
                    final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
                    final int _cursorIndexOfIsInTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "isInTranslation");
                    final int _cursorIndexOfFormLang = CursorUtil.getColumnIndexOrThrow(_cursor, "formLang");
                    final int _cursorIndexOfToLang = CursorUtil.getColumnIndexOrThrow(_cursor, "toLang");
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
                        // form and turned into their bean types by the shared dbConverter.
                        // cloudState and childSize are stored as plain ints and copied unchanged.
                        _item.setOcrType(dbConverter.ocrTypeFromValue(_tmp));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfLangtype);
                        _item.setLangtype(dbConverter.toLangType(_tmp_1));
                        final int _tmpCloudState;
                        _tmpCloudState = _cursor.getInt(_cursorIndexOfCloudState);
                        _item.setCloudState(_tmpCloudState);
                        final String _tmpParentId;
                        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        _item.setParentId(_tmpParentId);
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfRecordType);
                        _item.setRecordType(dbConverter.recordTypeFromValue(_tmp_2));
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
                    // when a dbConverter or setter throws midway. In that case the partly filled
                    // list is dropped.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns every row of the table with no filter. Without ORDER BY, SQLite does not fix the
     * order, so callers that need a stable order must sort the list themselves.
     */
    @Override
    public Object queryAll(final Continuation<? super List<RCOcrRecordBean>> $completion) {
        final String _sql = "SELECT * FROM t_ocr_table";
        // There are no arguments, so nothing is bound before the query is queued.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<RCOcrRecordBean>>() {
            @Override
            public List<RCOcrRecordBean> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfRecordName = CursorUtil.getColumnIndexOrThrow(_cursor, "recordName");
                    final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
                    final int _cursorIndexOfLangtype = CursorUtil.getColumnIndexOrThrow(_cursor, "langtype");
                    final int _cursorIndexOfCloudState = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudState");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                    final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfMultigraph = CursorUtil.getColumnIndexOrThrow(_cursor, "multigraph");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfChildSize = CursorUtil.getColumnIndexOrThrow(_cursor, "childSize");
                    final int _cursorIndexOfPdfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfConfig");
                    final int _cursorIndexOfA4Image = CursorUtil.getColumnIndexOrThrow(_cursor, "a4Image");
                    final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
                    final int _cursorIndexOfIsInTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "isInTranslation");
                    final int _cursorIndexOfFormLang = CursorUtil.getColumnIndexOrThrow(_cursor, "formLang");
                    final int _cursorIndexOfToLang = CursorUtil.getColumnIndexOrThrow(_cursor, "toLang");
                    final List<RCOcrRecordBean> _result = new ArrayList<RCOcrRecordBean>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final RCOcrRecordBean _item;
                        _item = new RCOcrRecordBean();
                        final String _tmpRecordName;
                        _tmpRecordName = _cursor.getString(_cursorIndexOfRecordName);
                        _item.setRecordName(_tmpRecordName);
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfOcrType);
                        _item.setOcrType(dbConverter.ocrTypeFromValue(_tmp));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfLangtype);
                        _item.setLangtype(dbConverter.toLangType(_tmp_1));
                        final int _tmpCloudState;
                        _tmpCloudState = _cursor.getInt(_cursorIndexOfCloudState);
                        _item.setCloudState(_tmpCloudState);
                        final String _tmpParentId;
                        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        _item.setParentId(_tmpParentId);
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfRecordType);
                        _item.setRecordType(dbConverter.recordTypeFromValue(_tmp_2));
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

    /**
     * Lists the rows under parentId, with higher recordType integers first and, within a record
     * type, by firstLetter from highest to lowest, the reverse of queryByName. Rows with a NULL
     * firstLetter come last in each group.
     */
    @Override
    public Object queryByText(final String parentId,
            final Continuation<? super List<RCOcrRecordBean>> $completion) {
        final String _sql = "SELECT * FROM t_ocr_table Where parentId =? ORDER BY recordType DESC, firstLetter DESC";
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
                    final int _cursorIndexOfRecordName = CursorUtil.getColumnIndexOrThrow(_cursor, "recordName");
                    final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
                    final int _cursorIndexOfLangtype = CursorUtil.getColumnIndexOrThrow(_cursor, "langtype");
                    final int _cursorIndexOfCloudState = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudState");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                    final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfMultigraph = CursorUtil.getColumnIndexOrThrow(_cursor, "multigraph");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfChildSize = CursorUtil.getColumnIndexOrThrow(_cursor, "childSize");
                    final int _cursorIndexOfPdfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfConfig");
                    final int _cursorIndexOfA4Image = CursorUtil.getColumnIndexOrThrow(_cursor, "a4Image");
                    final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
                    final int _cursorIndexOfIsInTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "isInTranslation");
                    final int _cursorIndexOfFormLang = CursorUtil.getColumnIndexOrThrow(_cursor, "formLang");
                    final int _cursorIndexOfToLang = CursorUtil.getColumnIndexOrThrow(_cursor, "toLang");
                    final List<RCOcrRecordBean> _result = new ArrayList<RCOcrRecordBean>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final RCOcrRecordBean _item;
                        _item = new RCOcrRecordBean();
                        final String _tmpRecordName;
                        _tmpRecordName = _cursor.getString(_cursorIndexOfRecordName);
                        _item.setRecordName(_tmpRecordName);
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfOcrType);
                        _item.setOcrType(dbConverter.ocrTypeFromValue(_tmp));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfLangtype);
                        _item.setLangtype(dbConverter.toLangType(_tmp_1));
                        final int _tmpCloudState;
                        _tmpCloudState = _cursor.getInt(_cursorIndexOfCloudState);
                        _item.setCloudState(_tmpCloudState);
                        final String _tmpParentId;
                        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        _item.setParentId(_tmpParentId);
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfRecordType);
                        _item.setRecordType(dbConverter.recordTypeFromValue(_tmp_2));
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

  /**
   * Every record of one record type, oldest first (the ID-photo folder lookup).
   */
  @Override
  public Object queryRecordsByType(final RCRecordType recordType, final Continuation<? super List<RCOcrRecordBean>> $completion) {
    // Takes one argument, the record type as the converter's integer. Every parent and OCR type is
    // included, oldest created first, and no translation flag is checked.
    final String _sql = "SELECT * FROM t_ocr_table Where recordType = ? ORDER BY createTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dbConverter.recordTypeToInt(recordType));
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<RCOcrRecordBean>>() {
      @Override
      public List<RCOcrRecordBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfRecordName = CursorUtil.getColumnIndexOrThrow(_cursor, "recordName");
          final int _cursorIndexOfOcrType = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrType");
          final int _cursorIndexOfLangtype = CursorUtil.getColumnIndexOrThrow(_cursor, "langtype");
          final int _cursorIndexOfCloudState = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudState");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfMultigraph = CursorUtil.getColumnIndexOrThrow(_cursor, "multigraph");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChildSize = CursorUtil.getColumnIndexOrThrow(_cursor, "childSize");
          final int _cursorIndexOfPdfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfConfig");
          final int _cursorIndexOfA4Image = CursorUtil.getColumnIndexOrThrow(_cursor, "a4Image");
          final int _cursorIndexOfIsMarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarked");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
          final int _cursorIndexOfIsInTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "isInTranslation");
          final int _cursorIndexOfFormLang = CursorUtil.getColumnIndexOrThrow(_cursor, "formLang");
          final int _cursorIndexOfToLang = CursorUtil.getColumnIndexOrThrow(_cursor, "toLang");
          final List<RCOcrRecordBean> _result = new ArrayList<RCOcrRecordBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RCOcrRecordBean _item;
            _item = new RCOcrRecordBean();
            final String _tmpRecordName;
            _tmpRecordName = _cursor.getString(_cursorIndexOfRecordName);
            _item.setRecordName(_tmpRecordName);
            final int _tmpOcrType;
            _tmpOcrType = _cursor.getInt(_cursorIndexOfOcrType);
            _item.setOcrType(dbConverter.ocrTypeFromValue(_tmpOcrType));
            final String _tmpLangtype;
            _tmpLangtype = _cursor.getString(_cursorIndexOfLangtype);
            _item.setLangtype(dbConverter.toLangType(_tmpLangtype));
            final int _tmpCloudState;
            _tmpCloudState = _cursor.getInt(_cursorIndexOfCloudState);
            _item.setCloudState(_tmpCloudState);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final int _tmpRecordType;
            _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
            _item.setRecordType(dbConverter.recordTypeFromValue(_tmpRecordType));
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
            _item.setPdfConfig(dbConverter.toPdfConfig(_tmpPdfConfig));
            final String _tmpA4Image;
            _tmpA4Image = _cursor.getString(_cursorIndexOfA4Image);
            _item.setA4Image(dbConverter.toA4Image(_tmpA4Image));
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
          // Rows with equal createTime come out in an order SQLite does not fix, and no matching
          // rows give an empty list.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
