package app.prefs

import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCRecordType

/**
 * Every member suspends, so calls must come from a coroutine or another suspend function.
 */
interface OcrRecordDao {
    suspend fun insert(record: RCOcrRecordBean)

    /**
     * The vararg parameter takes any number of records, including none, and a spread array passes
     * many.
     */
    suspend fun insertAll(vararg record: RCOcrRecordBean)

    /**
     * Takes the same vararg shape as insertAll, so one array can be spread into either.
     */
    suspend fun replaceAll(vararg record: RCOcrRecordBean)

    suspend fun queryByTypeAndRecord(type: RCOcrType, recordType: RCRecordType): List<RCOcrRecordBean>

    suspend fun queryByPathAndType(path: String, recordType: RCRecordType, flag: Boolean): List<RCOcrRecordBean>

    suspend fun queryByNameAndType(
        name: String,
        text: String,
        recordType: RCRecordType,
        flag: Boolean
    ): List<RCOcrRecordBean>

    suspend fun queryNames(path: String, name: String, text: String): List<String>

    suspend fun queryByPath(path: String): List<RCOcrRecordBean>

    suspend fun countByPath(path: String): Int

    suspend fun queryByRecordType(recordType: RCRecordType, path: String): List<RCOcrRecordBean>

    suspend fun countByRecordType(recordType: RCRecordType, flag: Boolean): Int

    suspend fun queryByName(name: String): List<RCOcrRecordBean>

    suspend fun queryByFile(path: String): List<RCOcrRecordBean>

    suspend fun queryByTypes(type: RCOcrType, recordType: RCRecordType): List<RCOcrRecordBean>

    suspend fun queryByKeyword(path: String): List<RCOcrRecordBean>

    suspend fun queryByTag(tag: String): List<RCOcrRecordBean>

    suspend fun queryByText(text: String): List<RCOcrRecordBean>

    suspend fun countByTypes(recordType: RCRecordType, type: RCOcrType, flag: Boolean): Int

    suspend fun queryRecent(type: RCOcrType, recordType: RCRecordType): List<RCOcrRecordBean>

    suspend fun queryLatest(type: RCOcrType, recordType: RCRecordType): List<RCOcrRecordBean>

    suspend fun findByTypes(type: RCOcrType, recordType: RCRecordType): List<RCOcrRecordBean>

    suspend fun loadByTypes(type: RCOcrType, recordType: RCRecordType): List<RCOcrRecordBean>

    suspend fun queryByType(type: RCOcrType, flag: Boolean): List<RCOcrRecordBean>

    suspend fun queryAll(): List<RCOcrRecordBean>

    /**
     * Unlike the other lookups, this returns one non-null record rather than a list.
     */
    suspend fun findByKey(key: String): RCOcrRecordBean

    suspend fun deleteAll(force: Boolean)
}
