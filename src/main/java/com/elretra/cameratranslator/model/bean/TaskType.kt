/*
 * Holds the task-type strings that fixUploadBean in TransformInterfaceDataProvider writes into an
 * upload bean's tasktype field, one per kind of conversion, OCR, translation or transcription job.
 */
package com.elretra.cameratranslator.model.bean

/**
 * With source retention and no StringDef, the annotation is dropped from compiled classes and
 * checks no values; it only marks intent on types.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class TaskType {
    companion object{
        const val img2jpg = "img2jpg"
        /**
         * 语音转文字
         */
        const val voice2Text = "voice2text"
        /**
         * pdf翻译
         */
        const val translate = "fanyi"

        /**
         * ocr
         */
        const val ocr = "ocr"

        /***pdf转excel
         */
        const val pdf2Excel = "pdf2excel"

        /**
         * ppt转pdf
         */
        const val ppt2Pdf = "ppt2pdf"

        /**
         * pdf转ppt
         */
        const val pdf2PPT = "pdf2ppt"

        /**
         * excel转pdf
         */
        const val excel2Pdf = "excel2pdf"

        /**
         * word转pdf
         */
        const val word2Pdf = "word2pdf"

        /**
         * pdf转图片
         */
        const val pdf2Image = "pdf2jpg"

        /**
         * pdf2Txt
         */
        const val pdf2Txt= "pdf2txt"

        /**
         * Chosen for RCOcrType.Pdf2Html, whose output extension is the HTML suffix.
         */
        const val pdf2Html = "pdf2html"

    }
}
