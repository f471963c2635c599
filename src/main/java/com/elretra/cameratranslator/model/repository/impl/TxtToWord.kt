/*
 * Writes the given string as a single run in one paragraph of a new .docx at outPath and returns
 * outPath, after pointing POI's StAX factories at Aalto.
 */
package com.elretra.cameratranslator.model.repository.impl

import java.io.FileOutputStream
import java.io.IOException
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.apache.poi.xwpf.usermodel.XWPFRun

fun txtToWord(path: String, outPath: String): String {

    // These properties must be in place before POI builds its XML factories for them to take
    // effect.
    System.setProperty("org.apache.poi.javax.xml.stream.XMLInputFactory", "com.fasterxml.aalto.stax.InputFactoryImpl")
    System.setProperty("org.apache.poi.javax.xml.stream.XMLOutputFactory", "com.fasterxml.aalto.stax.OutputFactoryImpl")
    System.setProperty("org.apache.poi.javax.xml.stream.XMLEventFactory", "com.fasterxml.aalto.stax.EventFactoryImpl")

    try {
        // 创建 XWPFDocument 对象
        val document = XWPFDocument()

        // path is the text itself, not a file to read.
        val text = path

        // 将文本内容添加到文档中
        val paragraph = document.createParagraph()
        val run: XWPFRun = paragraph.createRun()
        run.setText(text)

        // 将文档保存到文件中
        FileOutputStream(outPath).use { fos ->
            document.write(fos)
        }

    } catch (e: IOException) {
        // Only IOException is caught, logged and rethrown; the file stream is closed by use either
        // way.
        e.printStackTrace()
        throw e
    }
    return outPath
}
