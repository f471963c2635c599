/*
 * Turns an OCR type into an upload request. fixUploadBean fills an RCUploadparBeanOld with task
 * type, output extension, languages and extra options, and getFileType gives the RCFileType of the
 * result. For the conversion types the two agree. For translation and audio types they differ:
 * fixUploadBean asks for DOCX, the source extension or TXT, while getFileType returns DOCX. A
 * change to one mapping should be checked against the other.
 */
package com.elretra.cameratranslator.model.bean

import android.text.TextUtils
import com.elretra.cameratranslator.utils.FileUtils
import common.util.text.convert.PasswordConverter

object TransformInterfaceDataProvider {

    /**
     * Builds a new bean on each call. preDocumentTranslateLanguage must be non-null for
     * translation and audio types, and postDocumentTranslateLanguage for translation types, or the
     * !! throws NullPointerException.
     */
    fun fixUploadBean(
        fileName: String,
        passWord: String?,
        ocrType: RCOcrType,
        preDocumentTranslateLanguage: RCTranLangType? = null,
        postDocumentTranslateLanguage: RCTranLangType? = null): RCUploadparBeanOld{
        val uploadParam = RCUploadparBeanOld(filename = fileName)
        // A null or empty password gives an empty list instead of going through PasswordConverter.
        uploadParam.fileopenpwd = if (TextUtils.isEmpty(passWord)) ArrayList() else PasswordConverter.toPasswordList(passWord)
        // Each branch sets tasktype and outputfileextension. Fields a branch leaves alone keep
        // whatever a new RCUploadparBeanOld starts with.
        when(ocrType){
            RCOcrType.DocumentsTranslate,
            RCOcrType.FILE_PDF_TRANS,
            RCOcrType.FILE_WORD_TRANS,
            RCOcrType.FILE_EXCEL_TRANS,
            RCOcrType.FILE_PPT_TRANS,
            RCOcrType.FILE_TXT_TRANS-> {
                uploadParam.tasktype = TaskType.translate
                uploadParam.fanyi_from = preDocumentTranslateLanguage!!.value
                uploadParam.fanyi_to = postDocumentTranslateLanguage!!.value
                uploadParam.parainfo = "maxlimit:char0page0"
                // A PDF source is translated into a DOCX. Other files keep the extension
                // FileUtils.getExtension reads from the name, so an xlsx stays xlsx.
                if (FileUtils.isPdfFile(fileName)) {
                    uploadParam.outputfileextension = RCFileType.DOCX.suffix
                } else {
                    uploadParam.outputfileextension = FileUtils.getExtension(fileName)
                }
            }
            RCOcrType.Word2Pdf -> {
                uploadParam.tasktype = TaskType.word2Pdf
                uploadParam.outputfileextension = RCFileType.PDF.suffix
            }
            RCOcrType.Excel2Pdf -> {
                uploadParam.tasktype = TaskType.excel2Pdf
                uploadParam.outputfileextension = RCFileType.PDF.suffix
            }
            RCOcrType.Ppt2Pdf -> {
                uploadParam.tasktype = TaskType.ppt2Pdf
                uploadParam.outputfileextension = RCFileType.PDF.suffix
            }
            RCOcrType.Pdf2Txt -> {
                uploadParam.tasktype = TaskType.pdf2Txt
                uploadParam.outputfileextension = RCFileType.TXT.suffix
            }
            RCOcrType.Pdf2Html -> {
                uploadParam.tasktype = TaskType.pdf2Html
                uploadParam.outputfileextension = RCFileType.HTML.suffix
            }
            RCOcrType.Pdf2Excel -> {
                uploadParam.tasktype = TaskType.pdf2Excel
                uploadParam.outputfileextension = RCFileType.XLSX.suffix
                // This replaces any parainfo value; only this branch and the translation branch
                // set one.
                uploadParam.parainfo = "pagecountperfile:1"
            }
            RCOcrType.Pdf2Image -> {
                uploadParam.tasktype = TaskType.pdf2Image
                uploadParam.outputfileextension = RCFileType.PNG.suffix
                //设置pdf转png的时候清晰度为高
                uploadParam.picturequality = "High"
            }
            RCOcrType.Pdf2PPT -> {
                uploadParam.tasktype = TaskType.pdf2PPT
                uploadParam.outputfileextension = RCFileType.PPTX.suffix
            }
            // All four audio types share the voice2text task with TXT output. Only the source
            // language is set here, so even the translate variants send no fanyi_to.
            RCOcrType.VideoVoice2Text,
            RCOcrType.VideoVoiceTranslate,
            RCOcrType.ImportAudio2Translate,
            RCOcrType.ImportAudio2Text,
            -> {
                uploadParam.outputfileextension = RCFileType.TXT.suffix
                uploadParam.tasktype = TaskType.voice2Text
                /**
                 * 音频文件源语言
                 */
                uploadParam.fanyi_from = preDocumentTranslateLanguage!!.value
            }
            else -> {
                // Every OCR type not matched above falls back to an ocr task with DOCX output and
                // fileversion 1.
                uploadParam.fileversion = "1"
                uploadParam.tasktype = TaskType.ocr
                uploadParam.outputfileextension = RCFileType.DOCX.suffix
            }
        }
        return uploadParam
    }

    /**
     * Maps each conversion type to its output format. Translation, audio and plain OCR types all
     * fall through to DOCX.
     */
    fun getFileType(ocrType: RCOcrType): RCFileType {
        return when(ocrType){
            RCOcrType.Word2Pdf -> RCFileType.PDF
            RCOcrType.Ppt2Pdf-> RCFileType.PDF
            RCOcrType.Excel2Pdf-> RCFileType.PDF
            RCOcrType.Pdf2PPT-> RCFileType.PPTX
            RCOcrType.Pdf2Image-> RCFileType.PNG
            RCOcrType.Pdf2Html-> RCFileType.HTML
            RCOcrType.Pdf2Excel-> RCFileType.XLSX
            RCOcrType.Pdf2Txt-> RCFileType.TXT
            else-> RCFileType.DOCX
        }
    }
}
