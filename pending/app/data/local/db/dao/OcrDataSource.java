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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elretra.cameratranslator.model.bean.RCA4Image;
import com.elretra.cameratranslator.model.bean.RCLangType;
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean;
import com.elretra.cameratranslator.model.bean.RCPdfConfig;
import com.elretra.cameratranslator.model.local.DbConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

// Room data access for the OCR records stored in t_ocr_table.
public final class OcrDataSource implements OcrRecordDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<RCOcrRecordBean> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<RCOcrRecordBean> deletionAdapter;
    public final SharedSQLiteStatement sharedStatement;
    public final DbConverter dbConverter = new DbConverter();

    public OcrDataSource(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<RCOcrRecordBean>(database) {
            @Override
            public String createQuery() {
                // Column order here must match the bind indices 1 to 21 below. OR REPLACE means a
                // row that conflicts on a key is overwritten instead of making the insert fail.
                return "INSERT OR REPLACE INTO `t_ocr_table` (`recordName`,`ocrType`,`langtype`,`cloudState`,`parentId`,`recordType`,`uid`,`createTime`,`cover`,`isRead`,`multigraph`,`id`,`childSize`,`pdfConfig`,`a4Image`,`isMarked`,`updateTime`,`firstLetter`,`isInTranslation`,`formLang`,`toLang`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RCOcrRecordBean bean) {
                // Nullable text fields are stored as SQL NULL rather than an empty string. Every
                // optional string column below follows the same pattern.
                if (bean.getRecordName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, bean.getRecordName());
                }

                // Enum-like fields are stored as integers. The reader must decode them with the
                // matching dbConverter method, toOcrType here, or rows will not read back the
                // same.
                statement.bindLong(2, (long) dbConverter.fromOcrType(bean.getOcrType()));
                RCLangType langType = bean.getLangtype();
                // langtype itself must be non-null and this call throws if it is null. Only its
                // string value is stored, and a null value becomes NULL.
                Intrinsics.checkNotNullParameter(langType, "data");
                String value = langType.getValue();
                if (value == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value);
                }

                statement.bindLong(4, (long) bean.getCloudState());
                if (bean.getParentId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, bean.getParentId());
                }

                statement.bindLong(6, (long) dbConverter.fromRecordType(bean.getRecordType()));
                if (bean.getUid() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, bean.getUid());
                }

                statement.bindLong(8, bean.getCreateTime());
                if (bean.getCover() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, bean.getCover());
                }

                // Booleans are stored as 1 or 0. The reader treats any nonzero value as true.
                statement.bindLong(10, (long) (bean.isRead() ? 1 : 0));
                statement.bindLong(11, (long) (bean.getMultigraph() ? 1 : 0));
                if (bean.getId() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, bean.getId());
                }

                statement.bindLong(13, (long) bean.getChildSize());
                // pdfConfig and a4Image must be non-null and are stored as Gson JSON text. Columns
                // 14 and 15 therefore always receive a string. They are read back with toPdfConfig
                // and toA4Image.
                RCPdfConfig pdfConfig = bean.getPdfConfig();
                Intrinsics.checkNotNullParameter(pdfConfig, "data");
                value = dbConverter.getGson().toJson(pdfConfig);
                Intrinsics.checkNotNullExpressionValue(value, "gson.toJson(data)");
                statement.bindString(14, value);
                RCA4Image a4Image = bean.getA4Image();
                Intrinsics.checkNotNullParameter(a4Image, "data");
                String a4ImageJson = dbConverter.getGson().toJson(a4Image);
                Intrinsics.checkNotNullExpressionValue(a4ImageJson, "gson.toJson(data)");
                statement.bindString(15, a4ImageJson);
                statement.bindLong(16, (long) (bean.isMarked() ? 1 : 0));
                statement.bindLong(17, bean.getUpdateTime());
                if (bean.getFirstLetter() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, bean.getFirstLetter());
                }

                statement.bindLong(19, (long) (bean.isInTranslation() ? 1 : 0));
                if (bean.getFormLang() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, bean.getFormLang());
                }

                if (bean.getToLang() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, bean.getToLang());
                }

            }
        };
        // Deletion matches on id alone. A bean with a null id binds NULL, and `id = NULL` matches
        // no row in SQL, so nothing is deleted.
        deletionAdapter = new EntityDeletionOrUpdateAdapter<RCOcrRecordBean>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, RCOcrRecordBean bean) {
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
        // Bulk delete keyed on the isInTranslation flag. Because it is a SharedSQLiteStatement,
        // the compiled statement is reused across calls, and the flag value is bound each time it
        // runs.
        sharedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM t_ocr_table where isInTranslation = ?";
            }
        };
    }


    @Override
    public Object getRecordsByParentId(final String parentId, Continuation<? super List<RCOcrRecordBean>> continuation) {
        String sql = "SELECT * FROM t_ocr_table Where parentId =? ORDER BY recordType DESC, updateTime DESC";
        // The acquired query is pooled and must be released. That happens in the finally block
        // below.
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(sql, 1);

        // A null parentId binds NULL. Since `parentId = NULL` is never true in SQL, this yields an
        // empty list, not the top-level records.
        if (parentId == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, parentId);
        }

        final CancellationSignal cancellationSignal = new CancellationSignal();
        // Runs the read off the calling thread without a transaction. The signal lets coroutine
        // cancellation stop the work.
        return  CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<List<RCOcrRecordBean>>() {

            @Override
            public List<RCOcrRecordBean> call() throws Exception {

                Cursor cursor = DBUtil.query(database, roomQuery, false, null);
                List<RCOcrRecordBean> arrayList;

                try {
                    // Column indices are resolved once from the result set and reused for every
                    // row.
                    int columnIndex1 = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(cursor, "recordName");
                    int columnIndex2 = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(cursor, "ocrType");
                    int columnIndex3 = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(cursor, "langtype");
                    int columnIndex4 = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(cursor, "cloudState");
                    int columnIndex5 = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(cursor, "parentId");
                    int columnIndex6 = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(cursor, "recordType");
                    int columnIndex7 = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(cursor, "uid");
                    int columnIndex8 = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(cursor, "createTime");
                    int columnIndex9 = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(cursor, "cover");
                    int columnIndex10 = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(cursor, "isRead");
                    int columnIndex11 = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(cursor, "multigraph");
                    int columnIndex12 = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(cursor, "id");
                    int columnIndex13 = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(cursor, "childSize");
                    int columnIndex14 = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(cursor, "pdfConfig");
                    int columnIndex15 = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(cursor, "a4Image");
                    int columnIndex16 = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(cursor, "isMarked");
                    int columnIndex17 = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(cursor, "updateTime");
                    int columnIndex18 = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(cursor, "firstLetter");
                    int columnIndex19 = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(cursor, "isInTranslation");
                    int columnIndex20 = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(cursor, "formLang");
                    int columnIndex21 = AppCompatDelegateImpl.Hyh0Y0PoKug.jEiJ5v9U1(cursor, "toLang");
                    // Sized to the row count up front, so an empty result gives an empty list,
                    // never null.
                    arrayList = new ArrayList<RCOcrRecordBean>(cursor.getCount());

                    while (cursor.moveToNext()) {
                        boolean flag;
                        RCOcrRecordBean rCOcrRecordBean = new RCOcrRecordBean();
                        rCOcrRecordBean.setRecordName(cursor.getString(columnIndex1));
                        // Cursor.getInt returns 0 for a NULL column. A NULL numeric field
                        // therefore decodes as if 0 had been stored.
                        rCOcrRecordBean.setOcrType(dbConverter.toOcrType(cursor.getInt(columnIndex2)));
                        rCOcrRecordBean.setLangtype(dbConverter.toLangType(cursor.getString(columnIndex3)));
                        rCOcrRecordBean.setCloudState(cursor.getInt(columnIndex4));
                        rCOcrRecordBean.setParentId(cursor.getString(columnIndex5));
                        rCOcrRecordBean.setRecordType(dbConverter.toRecordType(cursor.getInt(columnIndex6)));
                        rCOcrRecordBean.setUid(cursor.getString(columnIndex7));
                        rCOcrRecordBean.setCreateTime(cursor.getLong(columnIndex8));
                        rCOcrRecordBean.setCover(cursor.getString(columnIndex9));
                        // Starts true and is cleared only when the stored flag is exactly 0. This
                        // matches the nonzero-is-true rule used for the other flags.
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
                    // The cursor is closed and the pooled query released even when a converter
                    // throws partway through the rows.
                    cursor.close();
                    roomQuery.release();
                }

                return arrayList;
            }
        }, continuation);
    }


}
