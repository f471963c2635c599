/*
 * Converts a stored RCFileItem row, together with its list of origin images, into an
 * RCOcrRecordBean holding RCOcrResultBean items. The ocrType text first picks a record type by
 * substring test. A per-type branch then reads the item's path fields (filePath, txtPath, pdfPath,
 * xlsPath, recordTxtPath, fileName) through parseStringList, which accepts either a JSON string
 * array or one plain value. Result items whose image files are missing on disk are skipped, and
 * text bodies are read from files through FileUtils.
 */
package app.db

import android.text.TextUtils
import app.common.file.util.isFileExists
import app.service.error.ContextProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elretra.cameratranslator.db.RCFileItem
import com.elretra.cameratranslator.model.bean.RCLangType
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCTranLangType
import com.elretra.cameratranslator.model.bean.UIDataProvider
import com.elretra.cameratranslator.utils.FileUtils
import java.io.File
import java.util.UUID

fun nonNullText(text: String?): String {
    return if (TextUtils.isEmpty(text)) "" else text!!
}

fun RCFileItem.toOcrRecordBean(listSource: ArrayList<RCOriginImageBean>): RCOcrRecordBean {
    val o1Json = Gson().toJson(this)
    val listJson = Gson().toJson(listSource)
    val record = RCOcrRecordBean(
        id = recordRealname,
    )
    record.createTime = time
    // The tests run in order on substrings, so the first hit wins. For example, DB_PDFTICKET
    // matches the ticket branch before the DB_PDF test is reached, and any unmatched value falls
    // back to CameraWords.
    record.ocrType = if (ocrType.contains("DB_TRANSLATION")) {
        RCOcrType.CameraTranslate
    } else if (ocrType.contains("DB_TICKET") || ocrType.contains(
            "DB_PDFTICKET"
        ) || ocrType.contains("DB_LISTTICKET")
    ) {
        RCOcrType.PapersIdForeground
    } else if (ocrType.contains("DB_TOWORD") || ocrType.contains("DB_WORD")) {
        RCOcrType.Image2Word
    } else if (ocrType.contains("DB_EXCEL")) {
        RCOcrType.Image2Excel
    } else if (ocrType.contains("DB_PPT")) {
        RCOcrType.Pdf2PPT
    } else if (ocrType.contains("DB_SCAN")) {
        RCOcrType.CameraScan
    } else if (ocrType.contains("DB_PDF")) {
        RCOcrType.PicToPDF
    } else {
        RCOcrType.CameraWords
    }
    record.read = true
    record.langtype = if (langType == null) {
        RCLangType.CHN_ENG
    } else {
        // Both a null langType and a value with no matching RCLangType end as CHN_ENG.
        RCLangType.values().firstOrNull { it.value == langType } ?: RCLangType.CHN_ENG
    }
    val isMulti = record.ocrType == RCOcrType.CameraScan
    record.multigraph = isMulti
    // 兼容处理 string's list
    val imageList = filePath.parseStringList()
    val txtFileList = txtPath.parseStringList()
    val resList = ArrayList<RCOcrResultBean>()
    when (record.ocrType) {
        RCOcrType.PapersIdForeground -> {
            if (imageList.size > 0) {
                var dbOcrType = ocrType
                // Refines the certificate kind from ocrType substrings; idcardfront, idcardback
                // and unmatched values all end as PapersIdForeground.
                val setOcrType = if (dbOcrType.contains("jpg2idcardfront")) {
                    RCOcrType.PapersIdForeground
                } else if (dbOcrType.contains("jpg2idcardback")) {
                    RCOcrType.PapersIdForeground
                } else if (dbOcrType.contains("jpg2bankcard")) {
                    RCOcrType.PagersBankCard
                } else if (dbOcrType.contains("jpg2drivinglicense")) {
                    RCOcrType.PagersDriver
                } else if (dbOcrType.contains("jpg2vehiclelicense")) {
                    RCOcrType.PagersDriving
                } else if (dbOcrType.contains("jpg2businesslicence")) {
                    RCOcrType.PagersBusiness
                } else if (dbOcrType.contains("jpg2passport")) {
                    RCOcrType.PagersPassport
                } else {
                    RCOcrType.PapersIdForeground
                }
                // The record type is overwritten before any item is built, so every item below
                // carries the refined type.
                record.ocrType = setOcrType
                //  记录对照 图片 剪切 原图
                imageList.forEach { cropItem ->
                    if (!isFileExists(cropItem)) {
                        return@forEach
                    }
                    val resItem =
                        RCOcrResultBean(ocrType = record.ocrType, parentId = record.id)
                    resItem.cropFile = cropItem

                    // Finds the crop path in listSource to recover its uncropped source. A blank
                    // initpath or the literal text "null" is ignored, and if several entries
                    // match, the last one wins.
                    listSource.forEach {
                        if (cropItem == it.path && !TextUtils.isEmpty(it.initpath) && it.initpath != "null") {
                            resItem.originalFile = it.initpath
                        }
                    }
                    // 如果图片找不到图片原图，
                    if (TextUtils.isEmpty(resItem.originalFile)) {
                        resItem.originalFile = cropItem
                    }
                    resList.add(resItem)
                }
            }
        }

        RCOcrType.Image2Excel,
        RCOcrType.Image2Word,
        RCOcrType.Pdf2PPT -> {
            var txtFilePath = ""
            // pdfPath is preferred as the shared download file; xlsPath is used only when pdfPath
            // is blank or the text "null".
            if (!TextUtils.isEmpty(pdfPath) && pdfPath != "null") {
                txtFilePath = pdfPath
            } else {
                txtFilePath = xlsPath
            }
            // Nothing is produced unless the download file exists; otherwise there is one item per
            // existing image, all pointing at the same download file.
            if (!TextUtils.isEmpty(txtFilePath) && isFileExists(txtFilePath) && imageList.size > 0) {
                imageList.forEach { cropItem ->
                    if (isFileExists(cropItem)) {
                        val resItem =
                            RCOcrResultBean(ocrType = record.ocrType, parentId = record.id)
                        resItem.cropFile = cropItem
                        resItem.downloadFile = txtFilePath
                        resList.add(resItem)
                    }
                }
            }
        }

        RCOcrType.CameraTranslate -> {
            if (!TextUtils.isEmpty(txtPath)) {
                if (File(txtPath).exists() && imageList.size > 0) {
                    // At most one item is made, from the first image, with txtPath's file contents
                    // as the smart text and fileName stored as the translated content.
                    val resItem = RCOcrResultBean(ocrType = record.ocrType, parentId = record.id)
                    resItem.cropFile = if (imageList.size > 0) {
                        imageList[0]
                    } else {
                        ""
                    }
                    resItem.txtContentSmart = FileUtils.instance.readFileToString(txtPath)
                    resItem.translateContent = fileName
                    // EN is only the default. The loop replaces it with the last listed language
                    // whose localized name string equals recordExpression, so a name stored under
                    // another locale keeps EN.
                    resItem.translateLangType = RCTranLangType.EN
                    UIDataProvider.getTranLangTypeList(true).forEach {
                        var transLangType = it
                        // 兼容 处理名字
                        val dbstring = recordExpression
                        val curString = ContextProvider.context.resources.getString(it.nameRes)
                        if (dbstring != curString) {
                            return@forEach
                        }
                        resItem.translateLangType = transLangType
                    }
                    resList.add(resItem)
                }
            }
        }

        RCOcrType.PicToPDF -> {
            // Items are made only when the PDF exists, one per existing image, each linking to
            // that PDF.
            if (!TextUtils.isEmpty(pdfPath) && isFileExists(pdfPath)) {
                if (imageList.size > 0) {
                    imageList.forEach {
                        if (!isFileExists(it)) {
                            return@forEach
                        }
                        val item = RCOcrResultBean(ocrType = record.ocrType, parentId = record.id)
                        item.cropFile = it
                        item.downloadFile = pdfPath
                        resList.add(item)
                    }
                }
            }
        }

        RCOcrType.CameraWords -> {
            // This branch always yields exactly one item, even with no image or text, since
            // neither blank value is filtered out.
            val resItem = RCOcrResultBean(ocrType = record.ocrType, parentId = record.id)
            resItem.cropFile = if (imageList.size > 0) {
                imageList[0]
            } else {
                ""
            }
            resItem.downloadUrl
            // Here fileName carries the smart text itself, while pdfPath carries the path of a
            // file holding the line text.
            val smartResults = fileName.parseStringList()
            resItem.txtContentSmart = if (smartResults.size > 0) {
                smartResults[0]
            } else ""
            val lineResults = pdfPath.parseStringList()
            var txtContent = ""
            if (lineResults.size > 0) {
                if (File(lineResults[0]).exists()) {
                    txtContent = FileUtils.instance.readFileToString(lineResults[0])
                }
            }
            resItem.txtContentLine = txtContent
            // Items get a fresh random taskTag only when smart text is present.
            if (!TextUtils.isEmpty(resItem.txtContentSmart)) {
                val key = UUID.randomUUID().toString()
                resItem.taskTag = key
            }
            resList.add(resItem)
        }

        RCOcrType.CameraScan -> {
            // fileName holds the page indexes as "[1,2,3]"
            val indexList = ArrayList<Int>()
            // For example, "[1,2,3]" becomes [1, 2, 3]; a value without brackets leaves indexList
            // empty.
            if (fileName.startsWith("[") && fileName.endsWith("]")) {
                val indexText = fileName.substring(1, fileName.length - 1)
                val indexArray = indexText.split(",").toTypedArray()
                for (indexItem in indexArray) {
                    indexList.add(Integer.valueOf(indexItem))
                }
            }
            // Per-page text comes from two parallel lists: the recordTxtPath entry is read when
            // that file exists, otherwise the pdfPath entry at the same position.
            val editTxts: ArrayList<String> = if (!TextUtils.isEmpty(recordTxtPath) && recordTxtPath != "null") {
                recordTxtPath.parseStringList()
            } else {
                ArrayList()
            }
            val oldTxts: ArrayList<String> = if (!TextUtils.isEmpty(pdfPath) && pdfPath != "null") {
                pdfPath.parseStringList()
            } else {
                ArrayList()
            }
            if (imageList.size > 0) {
                // The image position indexes indexList, editTxts and oldTxts alike, so those lists
                // are expected to have at least as many entries as imageList.
                imageList.forEachIndexed { index, cropItem ->
                    if (!isFileExists(cropItem)) {
                        return@forEachIndexed
                    }
                    val resItem = RCOcrResultBean(ocrType = record.ocrType, parentId = record.id)
                    resItem.cropFile = cropItem
                    // An entry applies only if it belongs to this item's id and its index equals
                    // indexList at this image position. The original is its initpath when the
                    // paths match and initpath is usable; otherwise it is the crop itself.
                    for (scanItem in listSource) {
                        if (id == scanItem.fileId) {
                            if (indexList[index] == scanItem.index) {
                                if (cropItem == scanItem.path
                                    && !TextUtils.isEmpty(scanItem.initpath)
                                    && scanItem.initpath != "null"
                                ) {
                                    resItem.originalFile = scanItem.initpath
                                } else {
                                    resItem.originalFile = cropItem
                                }
                            }
                        }
                    }
                    // Text is loaded only when both path lists are non-empty; otherwise the item
                    // keeps empty text and gets no taskTag.
                    if (oldTxts.size > 0 && editTxts.size > 0) {
                        val txtContent = if (File(editTxts[index]).exists()) {
                            FileUtils.instance.readFileToString(
                                editTxts[index]
                            )
                        } else {
                            FileUtils.instance.readFileToString(
                                oldTxts[index]
                            )
                        }
                        resItem.txtContentSmart = txtContent
                        // 纯文字 没有分段排版
                        resItem.txtContentLine = resItem.txtContentSmart
                    }
                    if (!TextUtils.isEmpty(resItem.txtContentSmart) && !TextUtils.isEmpty(resItem.txtContentLine)) {
                        val key = UUID.randomUUID().toString()
                        resItem.taskTag = key
                    }
                    resList.add(resItem)
                }
            }
        }

        else -> {
        }
    }
    // Any type without a branch above ends with an empty result list.
    record.ocrResult = resList
    return record
}

/**
 * Only text starting with [" and ending with "] is parsed as a JSON string array. Anything else,
 * including a blank string, becomes a one-element list holding the text itself. That is why the
 * size checks above pass for single paths, and the per-file existence checks do the filtering.
 */
fun String.parseStringList(): ArrayList<String> {
    val imageList = if (startsWith("[\"") && endsWith("\"]")) {
        Gson().fromJson<ArrayList<String>>(
            this,
            object : TypeToken<ArrayList<String>>() {}.type
        )
    } else {
        ArrayList<String>().apply {
            add(this@parseStringList)
        }
    }
    return imageList
}
