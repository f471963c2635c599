package app.prefs

import com.elretra.cameratranslator.model.bean.RCOcrResultBean

/**
 * The pages (OCR results) of the records, in t_ocr_result. Every member suspends.
 */
interface DataDao {
    /** Inserts or replaces the pages (by id) in one transaction. */
    suspend fun insert(vararg bean: RCOcrResultBean)

    /** Removes the pages (matched by id) in one transaction. */
    suspend fun delete(vararg bean: RCOcrResultBean)

    /** The pages of a record, by sortIndex. */
    suspend fun queryByRecordId(rid: String): List<RCOcrResultBean>

    /** The pages with the given ids. */
    suspend fun getByIds(ids: List<String>): List<RCOcrResultBean>

    /** The pages of a record, by sortIndex. */
    suspend fun getByRecordId(rid: String): List<RCOcrResultBean>
}
