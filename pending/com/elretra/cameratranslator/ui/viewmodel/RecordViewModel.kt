package com.elretra.cameratranslator.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.remote.LocalRepository
import com.elretra.cameratranslator.model.bean.RCA4Image
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.local.BitmapUtils
import com.elretra.cameratranslator.model.local.LocalHelper
import com.elretra.frame.base.BaseViewModel
import kotlinx.coroutines.launch

/**
 * Each public call below only starts a coroutine and hands off to a matching *Block function.
 * Results come back through the LiveData fields or the optional callbacks.
 */
class RecordViewModel(val mLocalRepository: LocalRepository) : BaseViewModel() {

    val recordLiveData = MutableLiveData<RCOcrRecordBean>()
    val recordResult: LiveData<RCOcrRecordBean> = recordLiveData
    val recordListSource = MutableLiveData<List<RCOcrRecordBean>>()
    /**
     * This starts as the same object as recordListSource. Because it is a var, assigning a new
     * value here would stop it seeing values posted to recordListSource.
     */
    var recordListLiveData: MutableLiveData<List<RCOcrRecordBean>> = recordListSource
    val pdfRecordSource = MutableLiveData<RCOcrRecordBean?>()
    val pdfRecordResult: LiveData<RCOcrRecordBean?> = pdfRecordSource
    val booleanSource = MutableLiveData<Boolean>()
    val booleanResult: LiveData<Boolean> = booleanSource

    val recordSizeLiveData: MutableLiveData<Int> = MutableLiveData()
    val typeListLiveData: MutableLiveData<List<RCOcrType>> = MutableLiveData()

    fun queryRecordByCorType(
        rcOcrType: RCOcrType,
        sortField: String = "createTime",
        sort: String = "DESC",
        onlyId: Boolean = false,
        onlyFolder: Boolean = false
    ) {
        launch {
            queryRecordByCorTypeBlock(this, rcOcrType, sortField, sort, onlyFolder, onlyId)
        }
    }

    fun queryRecord(
        parentId: String = "",
        sortField: String = "createTime",
        sort: String = "DESC"
    ) {
        viewModelScope.launch {
            queryRecordBlock(
                this,
                parentId,
                sortField, sort
            )
        }
    }

    fun deleteResult(ocrResultBean: List<RCOcrResultBean>, record: RCOcrRecordBean, block: (() -> Unit)?) {
        viewModelScope.launch {
            deleteResultBlock(this, ocrResultBean, record, block)
        }
    }

    fun getRecordById(
        id: String, isLite: Boolean = false, listIds: List<String> = arrayListOf()
    ) {
        viewModelScope.launch {
            getRecordByIdBlock(
                this, id, isLite, listIds
            )
        }
    }

    fun image2Pdf(
        record: RCOcrRecordBean,
        ocrResultList: List<RCOcrResultBean>? = null,
        block: ((RCOcrRecordBean) -> Unit)? = null
    ) {
        launch {
            image2PdfBlock(this, record, ocrResultList, block)
        }
    }

    fun shareFile(ocrRecordBean: RCOcrRecordBean, block: (String?) -> Unit) {
        viewModelScope.launch {
            shareFileBlock(
                this,
                ocrRecordBean,
                block
            )
        }
    }

    fun saveCorpFile2Album(ocrRecordBean: RCOcrRecordBean) {
        viewModelScope.launch {
            saveCorpFile2AlbumBlock(
                this,
                ocrRecordBean
            )
        }
    }

    fun shareOriginFile(
        ocrRecordBean: RCOcrRecordBean?,
        block: ((String) -> Unit)?
    ) {
        val a4LocalUrl = ocrRecordBean?.ocrResult
        // Returns without launching when the record is null or has no ocrResult. In that case the
        // block is never called.
        if (a4LocalUrl.isNullOrEmpty()) return
        launch {
            shareOriginFileBlock(this, ocrRecordBean, block)
        }
    }

    fun uniqueRecordName(
        name: String,
        index: Int,
        connectChar: String,
        list: List<RCOcrRecordBean>?
    ): String {
        // Index 0 yields the bare name. For example, name "Doc", connectChar "-" and a list
        // holding "Doc" and "Doc-1" give "Doc-2".
        val newName = if (index == 0) name else "${name}${connectChar}$index"
        // Each clash restarts the whole scan with the next index. A null or empty list returns the
        // first candidate unchanged.
        list?.forEach {
            if (it.recordName == newName) {
                return uniqueRecordName(name, index + 1, connectChar, list)
            }
        }
        return newName
    }

    fun queryAllRecordSize(rcOcrType: RCOcrType) {
        launch {
            queryAllRecordSizeBlock(
                this, rcOcrType
            )
        }
    }


    fun updateRecordRead(
        record: RCOcrRecordBean,
        ocrResultBean: Array<RCOcrResultBean> = arrayOf(),
        block: (() -> Unit)? = null
    ) {
        // The flag is set on the caller's object before the coroutine runs, so it reads as true
        // right away, even before it is persisted.
        record.read = true
        viewModelScope.launch {
            updateRecordReadBlock(
                this, record, ocrResultBean, block
            )
        }
    }


    fun saveRecord(
        record: RCOcrRecordBean,
        ocrResultList: List<RCOcrResultBean>,
        block: (() -> Unit)?
    ) {
        viewModelScope.launch {
            saveRecordBlock(
                this, record, ocrResultList, block
            )
        }
    }

    fun picToPDF(record: RCOcrRecordBean, block: (String) -> Unit) {
        viewModelScope.launch {
            picToPdfBlock(
                this, record, block
            )
        }
    }


    suspend fun createA4(
        ocrResultBeans: List<RCOcrResultBean?>,
        ocrRecordBean: RCOcrRecordBean?
    ): RCOcrRecordBean? {
        // An empty list shows a message and returns null before anything is saved.
        if (ocrResultBeans.isEmpty()) {
            showMessage("无效的资源文件")
            return null
        }
        val recordBean = ocrRecordBean
        // Every result is saved before the record is built or updated.
        ocrResultBeans.forEach {
            mLocalRepository.saveResult(it, false)
        }
        val resultBean = ocrResultBeans.last()
        // The ocr type comes from the last element, which is assumed non-null.
        val type = resultBean!!.ocrType
        var resultRecordBean = recordBean
        if (resultRecordBean == null) {
            // Without a given record, a new one is named from a date-formatted string of the
            // type's des.
            resultRecordBean = RCOcrRecordBean(
                LocalHelper.dateFormatTime(
                    type.des
                ),
                type
            )
        }
        var topImg: String? = null
        val bottomImg: String
        // For the two id-card types, three or more entries use index 2 as top and 1 as bottom. Two
        // entries use 1 and 0. A single entry gives an empty bottom and a null top.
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
        val a4Image: RCA4Image? = resultRecordBean!!.a4Image
        // Reordering the RCOcrType constants changes which of these sizes a type gets.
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
        resultRecordBean.pdfConfig!!.pdfPath = ""
        val resultBeanArray = ocrResultBeans.toTypedArray()
        mLocalRepository.updateRecord(
            resultRecordBean,
            true,
            true,
            *resultBeanArray
        )
        return resultRecordBean
    }


    fun updateResult(ocrResultBean: RCOcrResultBean, block: (() -> Unit)?) {
        viewModelScope.launch {
            updateResultBlock(this, ocrResultBean, block)
        }
    }

    fun moveRecord(
        toRecord: RCOcrRecordBean,
        targetRecords: List<RCOcrRecordBean>,
        block: (() -> Unit)?
    ) {
        viewModelScope.launch {
            moveRecordBlock(
                this, toRecord, targetRecords, block
            )
        }
    }
}
