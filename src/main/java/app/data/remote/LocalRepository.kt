/*
 * Declares the storage contract for OCR records, their results, signatures, spec infos and share
 * files, and wraps the abstract operations in default methods under further names. Every default
 * body forwards its arguments, in order, to one abstract member, so an implementation supplies
 * only the abstract block and all other names follow from it. A wrapper's parameter names often
 * differ from its target's, and the target's names are the ones that say what each value becomes.
 * Several wrappers declare a nullable result even though the abstract target returns non-null. The
 * companion's clear works on the cache folder alone and touches no record.
 */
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
     * Passes start as the target's type argument and end as its name argument.
     */
    suspend fun getRecords(type: RCOcrType, start: String, end: String): List<RCOcrRecordBean>? = queryRecordByCorType(type, start, end)
    /**
     * The nullable result only widens getAllSpecInfos' non-null list, so the null that callers
     * check for cannot come from this path.
     */
    suspend fun loadSpecs(): List<SpecInfo>? = getAllSpecInfos()
    /**
     * Calls the no-argument saveRecord, as loadData also does; the saveRecord overloads with none,
     * two and four arguments are told apart by their arguments alone.
     */
    suspend fun clearCache() = saveRecord()
    /**
     * The spread operator unpacks the array into the vararg; an unspread array would not match a
     * vararg of SpecInfo.
     */
    suspend fun saveSpecs(specs: Array<SpecInfo>) = saveSpecInfos(*specs)
    /**
     * isDraft fills getRecordById's isLite slot and imagePaths fills listIds, so the defaults
     * there (false and an empty list) never apply on this path.
     */
    suspend fun addRecord(
        projectId: String,
        isDraft: Boolean,
        imagePaths: List<String>
    ): RCOcrRecordBean? = getRecordById(projectId, isDraft, imagePaths)

    suspend fun getSignatures(): List<RCSign>? = getSigns()
    /**
     * Two arguments select saveImage rather than insertOrUpdateRecord, and updateStats is passed
     * as isCreateRecord.
     */
    suspend fun saveRecord(result: RCOcrResultBean, updateStats: Boolean): RCOcrRecordBean? = saveImage(result, updateStats)
    /**
     * Arguments pass in order: startTime as args, useLocalApi as isFilterImg, page as type and
     * pageSize as name. A null type is allowed because queryRecord takes RCRecordType?.
     */
    suspend fun queryRecords(
        type: RCRecordType?,
        startTime: String,
        useLocalApi: Boolean,
        page: String,
        pageSize: String
    ): List<RCOcrRecordBean>? = queryRecord(type, startTime, useLocalApi, page, pageSize)

    /**
     * fileType is passed as specStr. The LinkedHashMap keeps its entries in insertion order.
     */
    suspend fun getSpecFields(fileType: String, specInfo: SpecInfo): LinkedHashMap<String, String>? = buildSpecParams(fileType, specInfo)
    /**
     * taskId is passed as imgPath and modelVersion as filterMaster, and the pair comes back
     * unchanged.
     */
    suspend fun resolveModelPaths(taskId: String, model: RCOcrResultBean, modelVersion: ModelManager.ModelBean): Pair<String, String>? = processOcrImage(taskId, model, modelVersion)


    /**
     * fileType is handed to puzzlePic as newPicSavePath; shareFile and createLongPic with a record
     * make the same call.
     */
    suspend fun buildFileName(curRecord: RCOcrRecordBean, fileType: String): String? = puzzlePic(curRecord, fileType)

    suspend fun getResults(recordUid: String): List<RCOcrResultBean>? = getOcrResults(recordUid)

    /**
     * This four-argument overload goes to insertOrUpdateRecord, while the two-argument
     * updateRecord is the abstract one. startPage becomes isAddNew and includeResults becomes
     * isFilterImg.
     */
    suspend fun updateRecord(
        record: RCOcrRecordBean,
        startPage: Boolean,
        includeResults: Boolean,
        lastRecords: Array<RCOcrResultBean>
    ) = insertOrUpdateRecord(record, startPage, includeResults, *lastRecords)

    /**
     * The same call as refresh and updateRecords.
     */
    suspend fun setSyncEnabled(sync: Boolean) = setAllRecordsFlag(sync)
    suspend fun markSynced(lastRecords: Array<RCOcrResultBean>) = saveOcrResults(*lastRecords)
    /**
     * Two arguments resolve to the abstract updateRecord, with updateFileOnly passed as
     * isPdfReName.
     */
    suspend fun renameRecord(record: RCOcrRecordBean, updateFileOnly: Boolean): RCOcrRecordBean? = updateRecord(record, updateFileOnly)
    /**
     * The argument is an RCOcrType, so this picks the one-argument searchRecord overload.
     */
    suspend fun getRecordsByType(projectId: RCOcrType): List<RCOcrRecordBean>? = searchRecord(projectId)
    /**
     * prefix becomes fileName, recordType becomes fileType, daysStr becomes text and content
     * becomes ext.
     */
    suspend fun createShare(
        prefix: String,
        recordType: RCShareType,
        daysStr: String,
        content: String
    ): RCShareBean? = createShareFile(prefix, recordType, daysStr, content)

    suspend fun updateResults(records: List<RCOcrResultBean>) = saveOcrResultList(records)
    suspend fun deleteResults(records: Array<RCOcrResultBean>) = deleteOcrResults(*records)
    suspend fun deleteRecords(records: Array<RCOcrRecordBean>) = deleteRecord(*records)
    /**
     * projectId is passed as searchKey and startTime as parentId, which selects the two-string
     * searchRecord.
     */
    suspend fun searchRecords(projectId: String,startTime: String): List<RCOcrRecordBean>? = searchRecord(projectId, startTime)
    /**
     * List is covariant, so getSpecInfos' List<SpecInfo> fits this wider type; callers see
     * nullable elements although the target's type has none.
     */
    suspend fun getSpecs(type: String): List<SpecInfo?>? = getSpecInfos(type)

    // The functions LocalRepositoryImpl implements; the ones above are the same operations under the
    // names other screens use.

    suspend fun getRecordById(id: String, isLite: Boolean = false, listIds: List<String> = emptyList()): RCOcrRecordBean
    suspend fun countRecords(ocrType: RCOcrType): Int
    suspend fun queryOcrTypes(): List<RCOcrType>
    /**
     * recordType may be null; queryRecords passes its other arguments through unchanged.
     */
    suspend fun queryRecord(recordType: RCRecordType?, args: String, isFilterImg: Boolean, type: String, name: String): List<RCOcrRecordBean>
    /**
     * The vararg accepts zero or more results, and the wrappers that take arrays spread theirs
     * into it.
     */
    suspend fun insertOrUpdateRecord(ocrRecord: RCOcrRecordBean, isAddNew: Boolean, isFilterImg: Boolean, vararg ocrResults: RCOcrResultBean)
    suspend fun searchRecord(searchKey: String, parentId: String): List<RCOcrRecordBean>
    suspend fun searchRecord(ocrType: RCOcrType): List<RCOcrRecordBean>
    /**
     * isPdfReName defaults to false; insertRecord and createFolderDefault pass only the record and
     * rely on this default.
     */
    suspend fun updateRecord(ocrRecord: RCOcrRecordBean, isPdfReName: Boolean = false): RCOcrRecordBean
    suspend fun deleteRecord(vararg recodrd: RCOcrRecordBean)
    suspend fun setAllRecordsFlag(value: Boolean)
    suspend fun createRecord(images: ArrayList<String>, ocrType: RCOcrType): RCOcrRecordBean
    suspend fun saveOcrResults(vararg ocrResult: RCOcrResultBean)
    suspend fun getOcrResults(recordId: String): MutableList<RCOcrResultBean>
    /**
     * This takes a List, while saveOcrResults takes a vararg. The List overloads of saveRecords,
     * saveOcrResults, saveResults and insertResults all end here.
     */
    suspend fun saveOcrResultList(data: List<RCOcrResultBean>)
    suspend fun processOcrImage(imgPath: String, ocrResult: RCOcrResultBean, filterMaster: ModelManager.ModelBean): Pair<String, String>
    suspend fun deleteOcrResults(vararg ocrRecordItem: RCOcrResultBean)
    suspend fun getSigns(): MutableList<RCSign>
    suspend fun saveSign(rcSign: RCSign)
    suspend fun deleteSign(rcSign: RCSign)
    suspend fun buildSpecParams(specStr: String, specInfo: SpecInfo): LinkedHashMap<String, String>
    suspend fun getAllSpecInfos(): List<SpecInfo>
    suspend fun saveSpecInfos(vararg specInfo: SpecInfo)
    suspend fun getSpecInfos(key: String): List<SpecInfo>
    suspend fun saveImage(resultBean: RCOcrResultBean, isCreateRecord: Boolean): RCOcrRecordBean
    /**
     * Reached by clearCache and loadData.
     */
    suspend fun saveRecord()
    suspend fun createShareFile(fileName: String, fileType: RCShareType, text: String, ext: String): RCShareBean
    suspend fun puzzlePic(bean: RCOcrRecordBean, newPicSavePath: String): String
    suspend fun queryRecordByCorType(ocrType: RCOcrType, type: String, name: String): List<RCOcrRecordBean>

    // The same operations under the names further screens call them by.
    suspend fun saveResult(resultBean: RCOcrResultBean, isCreateRecord: Boolean): RCOcrRecordBean = saveImage(resultBean, isCreateRecord)
    /**
     * saveOcrRecord, saveOcrRecords, updateRecordRead, saveRecord, saveRecordResults and
     * saveRecordWithResults each pass their two flags, in order, as isAddNew and isFilterImg,
     * whatever the flags are named.
     */
    suspend fun saveOcrRecord(ocrRecord: RCOcrRecordBean, isAddNew: Boolean, isFilterImg: Boolean, vararg ocrResults: RCOcrResultBean) =
        insertOrUpdateRecord(ocrRecord, isAddNew, isFilterImg, *ocrResults)
    suspend fun saveOcrRecords(ocrRecord: RCOcrRecordBean, isAddNew: Boolean, isFilterImg: Boolean, vararg ocrResults: RCOcrResultBean) =
        insertOrUpdateRecord(ocrRecord, isAddNew, isFilterImg, *ocrResults)
    suspend fun updateRecordRead(record: RCOcrRecordBean, dupRecord: Boolean, dupCache: Boolean, vararg results: RCOcrResultBean) =
        insertOrUpdateRecord(record, dupRecord, dupCache, *results)
    suspend fun saveRecord(record: RCOcrRecordBean, isAddNew: Boolean, isFilterImg: Boolean, vararg results: RCOcrResultBean) =
        insertOrUpdateRecord(record, isAddNew, isFilterImg, *results)
    suspend fun saveRecordResults(record: RCOcrRecordBean, isNewScan: Boolean, shouldDelete: Boolean, vararg results: RCOcrResultBean) =
        insertOrUpdateRecord(record, isNewScan, shouldDelete, *results)
    /**
     * Takes an array rather than a vararg, so it spreads the array into the call.
     */
    suspend fun saveRecordWithResults(record: RCOcrRecordBean, save: Boolean, isLocal: Boolean, results: Array<RCOcrResultBean>) =
        insertOrUpdateRecord(record, save, isLocal, *results)
    suspend fun loadRecord(id: String, isLite: Boolean, listIds: List<String>): RCOcrRecordBean = getRecordById(id, isLite, listIds)
    suspend fun getRecordResults(recordId: String): MutableList<RCOcrResultBean> = getOcrResults(recordId)
    suspend fun getOcrResult(recordId: String): MutableList<RCOcrResultBean> = getOcrResults(recordId)
    suspend fun saveBeans(vararg ocrResult: RCOcrResultBean) = saveOcrResults(*ocrResult)
    suspend fun saveRecords(results: Array<RCOcrResultBean>) = saveOcrResults(*results)
    /**
     * Overloads the Array version above; a List argument resolves to this one and goes to
     * saveOcrResultList.
     */
    suspend fun saveRecords(results: List<RCOcrResultBean>) = saveOcrResultList(results)
    /**
     * Sits beside the abstract vararg saveOcrResults; a List cannot match that vararg, so a List
     * argument always resolves here.
     */
    suspend fun saveOcrResults(results: List<RCOcrResultBean>) = saveOcrResultList(results)
    suspend fun saveResults(results: List<RCOcrResultBean>) = saveOcrResultList(results)
    suspend fun insertResults(results: List<RCOcrResultBean>) = saveOcrResultList(results)
    suspend fun rename(record: RCOcrRecordBean, isPdfReName: Boolean): RCOcrRecordBean = updateRecord(record, isPdfReName)
    /**
     * Passes only the record, so updateRecord uses isPdfReName = false.
     */
    suspend fun insertRecord(record: RCOcrRecordBean): RCOcrRecordBean = updateRecord(record)
    suspend fun createFolderDefault(record: RCOcrRecordBean): RCOcrRecordBean = updateRecord(record)
    suspend fun shareFile(bean: RCOcrRecordBean, newPicSavePath: String): String = puzzlePic(bean, newPicSavePath)
    suspend fun createLongPic(bean: RCOcrRecordBean, newPicSavePath: String): String = puzzlePic(bean, newPicSavePath)
    /**
     * Four arguments select createShareFile; the two-argument shareFile goes to puzzlePic.
     */
    suspend fun shareFile(fileName: String, fileType: RCShareType, text: String, ext: String): RCShareBean = createShareFile(fileName, fileType, text, ext)
    suspend fun shareToPath(fileName: String, fileType: RCShareType, text: String, ext: String): RCShareBean = createShareFile(fileName, fileType, text, ext)
    suspend fun createTextShare(fileName: String, fileType: RCShareType, text: String, ext: String): RCShareBean = createShareFile(fileName, fileType, text, ext)
    /**
     * recordName is passed as imgPath.
     */
    suspend fun countImage(recordName: String, ocrResult: RCOcrResultBean, model: ModelManager.ModelBean): Pair<String, String> =
        processOcrImage(recordName, ocrResult, model)
    suspend fun loadData() = saveRecord()
    suspend fun refresh(value: Boolean) = setAllRecordsFlag(value)
    suspend fun updateRecords(value: Boolean) = setAllRecordsFlag(value)
    suspend fun searchSpecs(key: String): List<SpecInfo> = getSpecInfos(key)
    suspend fun loadLocalSpecs(): List<SpecInfo> = getAllSpecInfos()
    suspend fun insertSign(sign: RCSign) = saveSign(sign)

    /**
     * Holds the cache cleanup, which can be called without a repository instance.
     */
    companion object {
        /**
         * Empties the pictures earlier sessions left in the app's cache folder, as a home opens;
         * with [all], every file there.
         */
        fun clear(context: android.content.Context, all: Boolean) {
            // listFiles returns null when cacheDir cannot be listed, and the safe call then skips
            // the loop. Only direct children are listed, so files inside subfolders stay.
            context.cacheDir.listFiles()?.forEach {
                // isFile leaves folders in place even when all is true. The extension is
                // lowercased first, so with all false a.PNG is deleted and notes.txt is kept. The
                // result of delete is not checked, so a file that cannot be removed is skipped
                // silently.
                if (it.isFile && (all || it.extension.lowercase() in setOf("jpg", "jpeg", "png", "webp"))) it.delete()
            }
        }
    }
}
