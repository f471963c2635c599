/*
 * Loads, creates and deletes signature images through the local repository, and saves OCR records
 * together with their signs. Each operation runs as a coroutine in viewModelScope and wraps its
 * repository work in the base class's request call. Loaded signs are written to mutableSigns and
 * read through signList or signs. insertSign and saveRecord call their optional callback once the
 * request block has returned.
 */
package com.elretra.cameratranslator.ui.viewmodel

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.remote.LocalRepository
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCSign
import com.elretra.cameratranslator.ui.view.graffiti.GraffitiView
import com.elretra.cameratranslator.utils.FileUtils
import com.elretra.frame.base.BaseViewModel
import java.io.File
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

open class BaseSignViewModel(private val localRepository: LocalRepository) : BaseViewModel() {
    private val mutableSigns = MutableLiveData<List<RCSign>?>()
    /**
     * signs reads whatever signList holds at the moment it is called, so reassigning signList
     * changes what signs returns.
     */
    var signList: LiveData<List<RCSign>?> = mutableSigns

    // The names the sign screens call these members by.
    val signs: LiveData<List<RCSign>?> get() = signList
    fun loadSigns() = getSigns()
    /**
     * Forwards to the main saveRecord with the first two arguments swapped to match its parameter
     * order.
     */
    fun saveRecord(localRecord: RCOcrRecordBean, ocrResultList: List<RCOcrResultBean>, function: (() -> Unit)?) =
        saveRecord(ocrResultList, localRecord, function)

    fun getSigns() {
        // The handler is registered under CoroutineExceptionHandler's key, so coroutines treats it
        // as the handler for uncaught failures, which it only prints.
        viewModelScope.launch(LoggingExceptionHandler(CoroutineExceptionHandler)) {
            val signsResult = request { localRepository.getSigns() }
            signsResult.onSuccess {
                // Keep only the signs whose image file is still on disk
                val list = it.filter { sign -> FileUtils.instance.fileExists(File(sign.path)) }
                // Setting value must happen on the main thread, which viewModelScope's default
                // dispatcher provides.
                mutableSigns.value = list
                list
            }
        }
    }

    fun deleteSign(sign: RCSign) {
        // The list is not reloaded here, so getSigns must be called again for signs to stop
        // showing the deleted sign.
        viewModelScope.launch {
            request { localRepository.deleteSign(sign) }
        }
    }

    fun insertSign(view: GraffitiView, function: (() -> Unit)?) {
        viewModelScope.launch(LoggingExceptionHandler(CoroutineExceptionHandler)) {
            request {
                // Renders the view at its current size into a new ARGB_8888 bitmap; a view that
                // has not been measured yet has zero width or height, and createBitmap throws on
                // that.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                view.layout(view.left, view.top, view.right, view.bottom)
                view.draw(canvas)
                val width = bitmap.width
                val height = bitmap.height
                // A sign is stored only when saveBitmap returned a path and that file exists; its
                // size is taken from the bitmap.
                FileUtils.instance.saveBitmap(bitmap, format = Bitmap.CompressFormat.PNG)?.let {
                    if (FileUtils.instance.fileExists(File(it))) {
                        localRepository.insertSign(RCSign(path = it, width = width, height = height))
                    }
                }
            }
            // Runs after request returns, whether or not a sign was inserted.
            function?.invoke()
        }
    }

    fun saveRecord(
        ocrResultList: List<RCOcrResultBean>,
        localRecord: RCOcrRecordBean,
        function: (() -> Unit)?
    ) {
        viewModelScope.launch {
            request {
                ocrResultList.forEach {
                    // Replaces each result's signs with a copy sorted by elf in ascending order,
                    // changing the caller's beans before they are saved.
                    it.signs = it.signs.sortedBy { sign -> sign.elf }
                }
                localRepository.saveRecord(
                    localRecord,
                    true,
                    true,
                    *ocrResultList.toTypedArray()
                )
            }
            function?.invoke()
        }
    }

    // Prints exceptions that escape the launched coroutines
    private class LoggingExceptionHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            println("Caught $exception")
        }
    }
}
