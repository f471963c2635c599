/*
 * Backs the record screens: each public method runs LocalRepository work inside request in a
 * coroutine, then reports back by setting one of the LiveData fields or by calling the caller's
 * block. Listing, counting, reading, saving, moving, copying, renaming and deleting records go
 * straight to the repository. createA4, image2Pdf and picToPDF first build an A4 image or a PDF
 * from a record's pages and then save the record. uniqueRecordName is the shared naming rule for
 * records that land in a folder. Several methods change the passed record object (isRead,
 * childSize, parentId, recordName, pdfPath) before saving it, so the caller's object carries those
 * changes.
 */
package com.elretra.cameratranslator.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.remote.LocalRepository
import com.elretra.cameratranslator.model.bean.RCA4Image
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCRecordType
import app.service.error.ContextProvider
import java.util.UUID
import com.elretra.cameratranslator.model.local.BitmapUtils
import com.elretra.cameratranslator.model.local.LocalHelper
import com.elretra.frame.base.BaseViewModel
import kotlinx.coroutines.launch
import android.text.TextUtils
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.local.LocalPicToPDF
import com.elretra.cameratranslator.utils.save2Gallery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

open class RecordViewModel(val mLocalRepository: LocalRepository) : BaseViewModel() {

    /** The repository under the name the helpers and subclasses read it by. */
    val repository: LocalRepository
        get() = mLocalRepository

    val recordLiveData = MutableLiveData<RCOcrRecordBean>()
    /**
     * Read-only view of recordLiveData, which getRecordById and image2Pdf write.
     */
    val recordResult: LiveData<RCOcrRecordBean> = recordLiveData
    val recordListSource = MutableLiveData<List<RCOcrRecordBean>>()
    /**
     * A var that starts as the same object as recordListSource; both queries write
     * recordListSource, so assigning a new LiveData here cuts this field off from their results.
     */
    var recordListLiveData: MutableLiveData<List<RCOcrRecordBean>> = recordListSource
    /**
     * createFolder is the only writer here, and it sets the newly saved folder.
     */
    val pdfRecordSource = MutableLiveData<RCOcrRecordBean?>()
    val pdfRecordResult: LiveData<RCOcrRecordBean?> = pdfRecordSource
    /**
     * saveCorpFile2Album sets this to true once save2Gallery returns inside its request.
     */
    val booleanSource = MutableLiveData<Boolean>()
    val booleanResult: LiveData<Boolean> = booleanSource

    /**
     * queryAllRecordSize fills this and typeListLiveData with postValue.
     */
    val recordSizeLiveData: MutableLiveData<Int> = MutableLiveData()
    val typeListLiveData: MutableLiveData<List<RCOcrType>> = MutableLiveData()

    fun queryRecordByCorType(
        rcOcrType: RCOcrType,
        sortField: String = "createTime",
        sort: String = "DESC",
        onlyId: Boolean = false,
        onlyFolder: Boolean = false
    ) {
        // onlyFolder keeps the records still in translation; onlyId also reports the count.
        launch {
            request {
                repository.queryRecordByCorType(rcOcrType, sortField, sort)
            }.onSuccess {
                if (!onlyFolder) {
                    recordListSource.value = it.filter { record -> !record.isInTranslation }
                } else {
                    recordListSource.value = it
                }
                // The toast uses the size of the unfiltered list, so it can be larger than the
                // number of records shown when onlyFolder is false.
                if (onlyId) {
                    ContextProvider.showToast("共${it.size}个文档")
                }
            }
        }
    }

    fun queryRecord(
        parentId: String = "",
        sortField: String = "createTime",
        sort: String = "DESC"
    ) {
        viewModelScope.launch {
            request {
                repository.queryRecord(null, parentId, false, sortField, sort)
            }.onSuccess {
                // Unlike queryRecordByCorType, there is no switch here: records still in
                // translation are always left out.
                recordListSource.value = it.filter { data -> !data.isInTranslation }
            }
        }
    }

    fun deleteResult(ocrResultBean: List<RCOcrResultBean>, record: RCOcrRecordBean, block: (() -> Unit)?) {
        viewModelScope.launch {
            request {
                repository.deleteOcrResults(*ocrResultBean.toTypedArray())
                // childSize drops by the number of deleted pages on the caller's record before it
                // is written; for example, 3 pages minus 3 deleted gives 0, so the record is
                // deleted rather than updated.
                record.childSize -= ocrResultBean.size
                // A record left without pages goes too.
                if (record.childSize <= 0) {
                    repository.deleteRecord(record)
                } else {
                    repository.updateRecord(record)
                }
            }
            // block is called after request returns, outside onSuccess, so it is not tied to a
            // successful result.
            block?.invoke()
        }
    }

    fun getRecordById(
        id: String, isLite: Boolean = false, listIds: List<String> = arrayListOf()
    ) {
        viewModelScope.launch {
            request {
                repository.getRecordById(id, isLite, listIds)
            }.onSuccess {
                recordLiveData.value = it
            }
        }
    }





    /**
     * Returns name if no record in list has it, otherwise name plus connectChar plus the first
     * free index; with list holding "Doc" and "Doc_1", the call ("Doc", 0, "_") tries "Doc", then
     * "Doc_1", and returns "Doc_2".
     */
    fun uniqueRecordName(
        name: String,
        index: Int,
        connectChar: String,
        list: List<RCOcrRecordBean>?
    ): String {
        val newName = if (index == 0) name else "${name}${connectChar}$index"
        // With a null list there is nothing to clash with, so the first candidate is returned.
        list?.forEach {
            if (it.recordName == newName) {
                // Each clash recurses with the next index and rescans the whole list.
                return uniqueRecordName(name, index + 1, connectChar, list)
            }
        }
        return newName
    }

    fun queryAllRecordSize(rcOcrType: RCOcrType) {
        // The two requests run one after the other in the same coroutine, so the count is posted
        // before the type list.
        launch {
            request {
                repository.countRecords(rcOcrType)
            }.onSuccess {
                recordSizeLiveData.postValue(it)
            }
            // the type strip: every record first, then each type the records hold
            request {
                listOf(RCOcrType.OCR_ALL) + repository.queryOcrTypes()
            }.onSuccess {
                typeListLiveData.postValue(it)
            }
        }
    }


    fun updateRecordRead(
        record: RCOcrRecordBean,
        ocrResultBean: Array<RCOcrResultBean> = arrayOf(),
        block: (() -> Unit)? = null
    ) {
        // This is set on the caller's object before the coroutine starts, so the flag is already
        // true whatever happens to the save.
        record.isRead = true
        viewModelScope.launch {
            request {
                repository.insertOrUpdateRecord(record, false, false, *ocrResultBean)
            }
            block?.invoke()
        }
    }


    fun saveRecord(
        record: RCOcrRecordBean,
        ocrResultList: List<RCOcrResultBean>,
        block: (() -> Unit)?
    ) {
        viewModelScope.launch {
            request {
                repository.insertOrUpdateRecord(record, true, true, *ocrResultList.toTypedArray())
            }
            block?.invoke()
        }
    }



    /**
     * Suspends in the caller's coroutine with no request wrapper, so failures from the repository
     * or the bitmap step reach the caller. It saves each page, draws the A4 image into the
     * record's a4Image, and returns the saved record, or null after a message when the list is
     * empty.
     */
    suspend fun createA4(
        ocrResultBeans: List<RCOcrResultBean?>,
        ocrRecordBean: RCOcrRecordBean?
    ): RCOcrRecordBean? {
        if (ocrResultBeans.isEmpty()) {
            showMessage("无效的资源文件")
            return null
        }
        // Each non-null page is saved on its own first; nulls are skipped here and filtered out
        // again before the final insert.
        ocrResultBeans.forEach {
            if (it != null) mLocalRepository.saveRecord(it, false)
        }
        val resultBean = ocrResultBeans.last()
        // The last element alone decides the type and must be non-null, or !! throws.
        val type = resultBean!!.ocrType
        var resultRecordBean = ocrRecordBean
        if (resultRecordBean == null) {
            // With no record passed in, a new one is named with dateFormatTime from the type's
            // des.
            resultRecordBean = RCOcrRecordBean(
                LocalHelper.dateFormatTime(
                    type.des
                ),
                type
            )
        }
        var topImg: String? = null
        val bottomImg: String
        // For these two types, three or more pages give top = third and bottom = second, two pages
        // give top = second and bottom = first, and a single page leaves both empty.
        if (type === RCOcrType.PapersIdBackground || type === RCOcrType.PapersIdForeground) {
            if (ocrResultBeans.size > 2) {
                topImg = ocrResultBeans[2]!!.displayImage
                bottomImg = ocrResultBeans[1]!!.displayImage
            } else if (ocrResultBeans.size == 2) {
                topImg = ocrResultBeans[1]!!.displayImage
                bottomImg = ocrResultBeans[0]!!.displayImage
            } else {
                bottomImg = ""
            }
        } else if (ocrResultBeans.size > 1) {
            bottomImg = ocrResultBeans[1]!!.displayImage
        } else if (ocrResultBeans.size == 1) {
            bottomImg = ocrResultBeans[0]!!.displayImage
        } else bottomImg = ""
        val a4Image: RCA4Image = resultRecordBean.a4Image
        val imgWidth: Int
        val imgHeight: Int
        // size of the card image on the A4 page, chosen by the position of the ocr type
        when (type.ordinal) {
            7 -> {
                imgWidth = 1800
                imgHeight = 2448
            }
            8 -> {
                imgWidth = 1250
                imgHeight = 1700
            }
            else -> {
                imgWidth = 856
                imgHeight = 540
            }
        }
        BitmapUtils.saveA4Bitmap(
            2100,
            2970,
            topImg,
            bottomImg,
            imgWidth,
            imgHeight,
            a4Image
        )
        // The record is saved with an empty pdfPath alongside the new A4 image, so it no longer
        // carries its earlier PDF path.
        resultRecordBean.pdfConfig.pdfPath = ""
        val resultBeanArray = ocrResultBeans.filterNotNull().toTypedArray()
        mLocalRepository.insertOrUpdateRecord(
            resultRecordBean,
            true,
            true,
            *resultBeanArray
        )
        return resultRecordBean
    }


    fun updateResult(ocrResultBean: RCOcrResultBean, block: (() -> Unit)?) {
        viewModelScope.launch {
            request {
                repository.saveOcrResults(ocrResultBean)
            }
            block?.invoke()
        }
    }

    fun moveRecord(
        toRecord: RCOcrRecordBean,
        targetRecords: List<RCOcrRecordBean>,
        block: (() -> Unit)?
    ) {
        viewModelScope.launch {
            request(true) {
                // records already in the target folder, so moved ones get names that don't clash
                val records = repository.queryRecord(null, toRecord.id, false, "createTime", "DESC").toMutableList()
                targetRecords.forEach {
                    // Each moved record is added to records before the next is named, so moving
                    // two "Scan" records into a folder that already holds "Scan" gives "Scan_1"
                    // and then "Scan_2".
                    val recordName = uniqueRecordName(it.recordName, 0, "_", records)
                    // parentId and recordName change on the caller's objects before each update.
                    it.parentId = toRecord.id
                    it.recordName = recordName
                    records.add(it)
                    repository.updateRecord(it)
                }
            }.onSuccess {
                // block runs only after every record is saved.
                block?.invoke()
            }
        }
    }

    /**
     * Copies targetRecords, pages included, into toRecord under new ids, renaming copies whose
     * name is taken there.
     */
    fun copyRecord(
        toRecord: RCOcrRecordBean,
        targetRecords: List<RCOcrRecordBean>,
        block: (() -> Unit)?
    ) {
        viewModelScope.launch {
            request(true) {
                val records = repository.queryRecord(null, toRecord.id, false, "createTime", "DESC").toMutableList()
                var recordName: String
                for (target in targetRecords) {
                    recordName = uniqueRecordName(target.recordName, 0, "_", records)
                    // Only name, folder, creation time and id are replaced; every other field
                    // comes from target.
                    val record =
                        target.copy(
                            recordName = recordName,
                            parentId = toRecord.id,
                            createTime = System.currentTimeMillis(),
                            id = UUID.randomUUID().toString()
                        )
                    records.add(record)
                    // Pages are read by the original's id, then each gets a fresh id and points at
                    // the copy before the insert.
                    val results = repository.getOcrResults(target.id)
                    results.forEach {
                        it.id = UUID.randomUUID().toString()
                        it.recordId = record.id
                    }
                    // The copy is named against records, which now includes earlier copies, so
                    // copies never clash with each other.
                    repository.insertOrUpdateRecord(record, true, false, *results.toTypedArray())
                }
            }.onSuccess {
                block?.invoke()
            }
        }
    }

    /** A new folder of this name in the current folder; block gets whether it was made. */
    fun createFolder(name: String, block: ((Boolean) -> Unit)?) {
        // Built only from a name and the FOLDER type; updateRecord returns the saved folder.
        val record = RCOcrRecordBean(recordName = name, recordType = RCRecordType.FOLDER)
        viewModelScope.launch {
            request {
                repository.updateRecord(record)
            }.onSuccess {
                // The folder is set on pdfRecordSource before block runs.
                pdfRecordSource.value = it
                block?.invoke(true)
            }.onError {
                block?.invoke(false)
            }
        }
    }

    /** Saves the record's new name; block gets whether the name was taken. */
    fun rename(record: RCOcrRecordBean, block: ((Boolean) -> Unit)?) {
        viewModelScope.launch {
            // The result is kept so that success and failure can both be checked after the
            // request.
            val result = request {
                repository.updateRecord(record, true)
            }
            result.onSuccess {
                block?.invoke(true)
            }
            // A non-null exception means the rename failed, so the callback gets false.
            if (result.exception != null) {
                block?.invoke(false)
            }
        }
    }

    /** Saves the record as it stands (a new name, a new folder). */
    fun update(record: RCOcrRecordBean) {
        viewModelScope.launch {
            request {
                repository.updateRecord(record)
            }
        }
    }

    fun delete(record: RCOcrRecordBean, block: (() -> Unit)? = null) {
        // block runs after request returns, the same as in the list overload below.
        viewModelScope.launch {
            request {
                repository.deleteRecord(record)
            }
            block?.invoke()
        }
    }

    fun delete(recordList: List<RCOcrRecordBean>, block: (() -> Unit)? = null) {
        viewModelScope.launch {
            request {
                repository.deleteRecord(*recordList.toTypedArray())
            }
            block?.invoke()
        }
    }

    /** Saves the record's pages as its PDF; the saved record goes to recordLiveData, block gets [record]. */
    fun image2Pdf(
        record: RCOcrRecordBean,
        ocrResultList: List<RCOcrResultBean>? = null,
        block: ((RCOcrRecordBean) -> Unit)? = null
    ) {
        launch {
            request(true) {
                val config = record.pdfConfig
                // An explicit list replaces the record's own pages; picToPDF uses this to pass
                // only the pages still on disk.
                val ocrResult = ocrResultList ?: record.ocrResult
                // config is the record's own pdfConfig, so the new path is also visible on the
                // record that block receives.
                config.pdfPath = LocalPicToPDF.ocrResultList2Pdf(ocrResult, config, record.recordName)
                repository.updateRecord(record)
            }.onSuccess {
                // recordLiveData gets the record returned by the repository, while block gets the
                // record that was passed in.
                recordLiveData.value = it
                block?.invoke(record)
            }
        }
    }

    /** Resolves the file to share for the record's type and hands its path to block. */
    fun shareFile(ocrRecordBean: RCOcrRecordBean, block: (String) -> Unit) {
        viewModelScope.launch {
            request(true) {
                // Runs inside request(true), so its work follows the same request handling as the
                // other calls.
                shareFileContent(ocrRecordBean, block)
            }
        }
    }

    /** Every page's shown image goes to the gallery in one call, in page order. */
    fun saveCorpFile2Album(ocrRecordBean: RCOcrRecordBean) {
        viewModelScope.launch {
            request(false) {
                // Images go in page order; true is posted only if this call returns without
                // throwing.
                save2Gallery(ocrRecordBean.ocrResult.map { it.displayImage }.toTypedArray())
                booleanSource.postValue(true)
            }
        }
    }

    /** Shares the original images: one image as it is, more as a zip kept per record name. */
    fun shareOriginFile(
        ocrRecordBean: RCOcrRecordBean?,
        block: ((String) -> Unit)?
    ) {
        val a4LocalUrl = ocrRecordBean?.ocrResult
        // Returns before launching when the record is null or has no pages, so block is never
        // called.
        if (a4LocalUrl.isNullOrEmpty()) return
        launch {
            request(false) {
                shareOriginFileContent(ocrRecordBean, block)
            }
        }
    }

    /** The record's PDF from the page images still on disk; block only ever gets a non-empty path. */
    fun picToPDF(record: RCOcrRecordBean, block: (String) -> Unit) {
        viewModelScope.launch {
            showLoading()
            // The file checks run on the IO dispatcher, and the result comes back to the launching
            // coroutine.
            val list = withContext(Dispatchers.IO) {
                // keep only the results whose display image is still on disk
                record.ocrResult.filter { File(it.displayImage).exists() }
            }
            // When no page image exists, loading is hidden and no PDF is attempted.
            if (list.isEmpty()) {
                hideLoading()
                showMessageRes(R.string.convert_fail)
            } else {
                // hideLoading runs inside image2Pdf's callback, that is, after the PDF path has
                // been saved on the record.
                image2Pdf(record, list) {
                    hideLoading()
                    val path = it.pdfConfig.pdfPath
                    // An empty pdfPath means no PDF was produced.
                    if (TextUtils.isEmpty(path)) {
                        showMessageRes(R.string.image_not_found)
                    } else {
                        block.invoke(path)
                    }
                }
            }
        }
    }
}
