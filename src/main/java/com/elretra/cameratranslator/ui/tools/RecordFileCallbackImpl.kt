/*
 * Records PCM audio for one task at a time and turns it into a saved simultaneous interpretation
 * record. createRecordFile opens a new timestamped PCM file and stores the task id,
 * writeByteToFile appends audio chunks, and saveRecord closes the stream, converts the audio to
 * WAV, posts the record and stores it. The three fields are the shared state, so calls must come
 * in that order, and a saveRecord with another id, or a repeated one, does nothing. savePcmToWav
 * is empty.
 */
package com.elretra.cameratranslator.ui.tools

import com.hd.trans.ui.component.RecordFileCallback
import com.hd.trans.utils.PcmToWav
import com.jeremyliao.liveeventbus.LiveEventBus
import com.elretra.cameratranslator.RecognizeApp
import com.elretra.cameratranslator.model.bean.RCEvent
import com.elretra.cameratranslator.model.bean.RCLangType
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.local.LocalHelper
import com.elretra.cameratranslator.utils.FileUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RecordFileCallbackImpl : RecordFileCallback {
    /**
     * Id of the task whose audio is being written; saveRecord ignores any other id, and it is
     * reset to null when opening the file fails.
     */
    private var taskId: String? = null
    private var outputStream: FileOutputStream? = null
    private var recordFile: File? = null

    override fun createRecordFile(taskId: String) {
        try {
            // An earlier stream is closed before being replaced, and its audio is never saved
            // because taskId moves to the new task.
            if (outputStream != null) {
                outputStream!!.close()
            }
            recordFile = File(
                FileUtils.instance.getPcmPath(
                    "${System.currentTimeMillis()}_recording"
                )
            )
            outputStream = FileOutputStream(recordFile)
            this.taskId = taskId
        } catch (e: Exception) {
            // With both fields cleared, later writes are skipped and saveRecord returns at the id
            // check.
            outputStream = null
            this.taskId = null
            e.printStackTrace()
        }
    }

    override fun writeByteToFile(bytes: ByteArray) {

        try {
            // Without an open stream the chunk is dropped; IO errors are swallowed, so a failed
            // write just leaves a gap in the PCM data.
            outputStream?.write(bytes)
        } catch (e: IOException) {
            e.toString()
        }
    }

    override fun saveRecord(
        taskId: String,
        origCode: String,
        transCode: String,
        origString: String,
        transString: String
    ) {
        if (taskId != this.taskId) return
        try {
            if (outputStream != null) {
                outputStream!!.close()
                // Nulling the stream limits saving to once per recording: a second saveRecord for
                // the same id finds no stream and does nothing.
                outputStream = null
                val wavFilePath = FileUtils.instance.getWavPath("tong_${System.currentTimeMillis()}")

                // Conversion runs on a plain thread that is not awaited, so the record and event
                // below refer to wavFilePath before the WAV may exist.
                val t = Thread {
                    PcmToWav.mergePCMFilesToWAVFile(listOf(recordFile!!.absolutePath), wavFilePath)
                }
                t.start()


                val type = RCOcrType.SimultaneousInterpretation

                val record = RCOcrRecordBean(
                    recordName = LocalHelper.dateFormatTime(
                        type.des
                    ),
                    ocrType = type,
                    langtype = RCLangType.CHN_ENG
                )


                val content = RCOcrResultBean(
                    ocrType = type,
                    recordId = record.id
                )
                content.downloadFile = wavFilePath ?: ""
                content.translateContent = transString
                // The recognized source text fills selectContent and both text-layout fields,
                // while the translation goes only to translateContent.
                content.selectContent = origString
                content.txtContentLine = origString
                content.txtContentSmart = origString
                content.fromLanguage = origCode
                content.toLanguage = transCode
                content.originalFile = wavFilePath ?: ""

                // Subscribers on this channel get the record and result at once, whether or not
                // the database save below succeeds.
                LiveEventBus.get<RCEvent.Recording>("KEY_TICKET_CROP")
                    .post(RCEvent.Recording(ocrRecordBean = record, ocrResultBean = content))

                // The save runs in GlobalScope, so it is not tied to any screen's lifetime, and a
                // failure is only printed.
                GlobalScope.launch {
                    try {
                        RecognizeApp.instance.mLocalRepository.saveOcrRecords(
                            record, true, true, content
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: IOException) {
            e.toString()
        }
    }

    override fun savePcmToWav(taskId: String) {
    }

}
