package app.prefs

import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCRecordType

/**
 * Every member suspends, so calls must come from a coroutine or another suspend function.
 */
interface OcrRecordDao {
    /** Inserts or replaces one record (by id). */
    suspend fun insert(record: RCOcrRecordBean)

    /**
     * The vararg parameter takes any number of records, including none, and a spread array passes
     * many.
     */
    suspend fun insertAll(vararg record: RCOcrRecordBean)

    /**
     * Takes the same vararg shape as insertAll, so one array can be spread into either. Removes the
     * given records (matched by id) in one transaction.
     */
    suspend fun replaceAll(vararg record: RCOcrRecordBean)

    /** Records of one record type, oldest first. */
    suspend fun queryRecordsByType(recordType: RCRecordType): List<RCOcrRecordBean>

    /** Records of an OCR type and record type, by createTime ascending. */
    suspend fun queryByTypeAndRecord(type: RCOcrType, recordType: RCRecordType): List<RCOcrRecordBean>

    /** Records of a record type whose name contains the text, by in-translation flag. */
    suspend fun queryByPathAndType(path: String, recordType: RCRecordType, flag: Boolean): List<RCOcrRecordBean>

    /** Records in a folder of a record type whose name contains the text, by in-translation flag. */
    suspend fun queryByNameAndType(
        name: String,
        text: String,
        recordType: RCRecordType,
        flag: Boolean
    ): List<RCOcrRecordBean>

    /** Ids of the other records (id != the given one) with this name in the folder. */
    suspend fun queryNames(path: String, name: String, text: String): List<String>

    /** Children of a folder, folders first, by createTime descending. */
    suspend fun queryByPath(path: String): List<RCOcrRecordBean>

    /** Number of children of a folder. */
    suspend fun countByPath(path: String): Int

    suspend fun queryByRecordType(recordType: RCRecordType, path: String): List<RCOcrRecordBean>

    suspend fun countByRecordType(recordType: RCRecordType, flag: Boolean): Int

    /** Children of a folder, folders first, by firstLetter ascending. */
    suspend fun queryByName(name: String): List<RCOcrRecordBean>

    /** Children of a folder, folders first, by createTime ascending. */
    suspend fun queryByFile(path: String): List<RCOcrRecordBean>

    /** Records of an OCR type and record type, by updateTime ascending. */
    suspend fun queryByTypes(type: RCOcrType, recordType: RCRecordType): List<RCOcrRecordBean>

    /** Children of a folder, folders first, by updateTime descending. */
    suspend fun queryByKeyword(path: String): List<RCOcrRecordBean>

    /** Children of a folder, folders first, by updateTime ascending. */
    suspend fun queryByTag(tag: String): List<RCOcrRecordBean>

    /** Children of a folder, folders first, by firstLetter descending. */
    suspend fun queryByText(text: String): List<RCOcrRecordBean>

    suspend fun countByTypes(recordType: RCRecordType, type: RCOcrType, flag: Boolean): Int

    /** The OCR types of the records of a record type, each once, in the order of their values. */
    suspend fun queryOcrTypes(recordType: RCRecordType, flag: Boolean): List<RCOcrType>

    /** Records of an OCR type and record type, by createTime descending. */
    suspend fun queryRecent(type: RCOcrType, recordType: RCRecordType): List<RCOcrRecordBean>

    /** Records of an OCR type and record type, by updateTime descending. */
    suspend fun queryLatest(type: RCOcrType, recordType: RCRecordType): List<RCOcrRecordBean>

    /** Records of an OCR type and record type, by firstLetter ascending. */
    suspend fun findByTypes(type: RCOcrType, recordType: RCRecordType): List<RCOcrRecordBean>

    /** Records of an OCR type and record type, by firstLetter descending. */
    suspend fun loadByTypes(type: RCOcrType, recordType: RCRecordType): List<RCOcrRecordBean>

    suspend fun queryByType(type: RCOcrType, flag: Boolean): List<RCOcrRecordBean>

    suspend fun queryAll(): List<RCOcrRecordBean>

    /**
     * Unlike the other lookups, this returns one non-null record rather than a list.
     */
    suspend fun findByKey(key: String): RCOcrRecordBean

    /** Deletes every record whose in-translation flag equals the value. */
    suspend fun deleteAll(force: Boolean)
}
