package app.data.remote

import com.elretra.cameratranslator.imagecount.ModelManager
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCRecordType
import com.elretra.cameratranslator.model.bean.RCShareBean
import com.elretra.cameratranslator.model.bean.RCShareType
import com.elretra.cameratranslator.model.bean.RCSign
import com.elretra.cameratranslator.model.bean.SpecInfo
import java.util.ArrayList
import java.util.LinkedHashMap

/** 本地持久化、记录与分享 */
public interface LocalRepository {
    /**
     * start and end are plain Strings, so the caller must format them the way the implementation
     * expects.
     */
    suspend fun getRecords(type: RCOcrType, start: String, end: String): List<RCOcrRecordBean>?
    suspend fun loadSpecs(): List<SpecInfo>?
    suspend fun clearCache()
    /**
     * Takes an Array while loadSpecs returns a List, so callers convert between the two.
     */
    suspend fun saveSpecs(specs: Array<SpecInfo>)
    suspend fun addRecord(
        projectId: String,
        isDraft: Boolean,
        imagePaths: List<String>
    ): RCOcrRecordBean?

    suspend fun getSignatures(): List<RCSign>?
    suspend fun saveRecord(result: RCOcrResultBean, updateStats: Boolean): RCOcrRecordBean?
    suspend fun queryRecords(
        type: RCRecordType?,
        startTime: String,
        useLocalApi: Boolean,
        page: String,
        pageSize: String
    ): List<RCOcrRecordBean>?

    suspend fun getSpecFields(fileType: String, specInfo: SpecInfo): LinkedHashMap<String, String>?
    suspend fun resolveModelPaths(taskId: String, model: RCOcrResultBean, modelVersion: ModelManager.ModelBean): Pair<String, String>?
    suspend fun saveSign(sign: RCSign)
    /**
     * Requires an ArrayList of image paths; other List types must be copied into one first.
     */
    suspend fun createRecord(imagePaths: ArrayList<String>, type: RCOcrType): RCOcrRecordBean?

    suspend fun countRecords(projectId: RCOcrType): Int?

    suspend fun buildFileName(curRecord: RCOcrRecordBean, fileType: String): String?

    suspend fun getResults(recordUid: String): List<RCOcrResultBean>?

    suspend fun updateRecord(
        record: RCOcrRecordBean,
        startPage: Boolean,
        includeResults: Boolean,
        lastRecords: Array<RCOcrResultBean>
    )

    /**
     * Only changes the flag; markSynced marks the given results separately.
     */
    suspend fun setSyncEnabled(sync: Boolean)
    suspend fun markSynced(lastRecords: Array<RCOcrResultBean>)
    /**
     * updateFileOnly selects a narrower update; a null return means no record came back.
     */
    suspend fun renameRecord(record: RCOcrRecordBean, updateFileOnly: Boolean): RCOcrRecordBean?
    suspend fun getRecordsByType(projectId: RCOcrType): List<RCOcrRecordBean>?
    suspend fun createShare(
        prefix: String,
        recordType: RCShareType,
        daysStr: String,
        content: String
    ): RCShareBean?

    suspend fun updateResults(records: List<RCOcrResultBean>)
    /**
     * The delete calls return nothing, so the caller gets no result to check.
     */
    suspend fun deleteSign(sign: RCSign)
    suspend fun deleteResults(records: Array<RCOcrResultBean>)
    suspend fun deleteRecords(records: Array<RCOcrRecordBean>)
    /**
     * projectId here is a String, while countRecords and getRecordsByType take an RCOcrType.
     */
    suspend fun searchRecords(projectId: String,startTime: String): List<RCOcrRecordBean>?
    suspend fun getSpecs(type: String): List<SpecInfo?>?
}
