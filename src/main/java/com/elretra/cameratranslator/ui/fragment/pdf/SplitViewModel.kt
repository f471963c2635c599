/*
 * Turns a PDF file into page images and later deletes them. getPdfPages renders on the IO
 * dispatcher inside request(true), gathers the image paths through an OcrCallback, and posts them
 * to pages. deleteTempFile deletes whatever paths pages currently holds, so it only has files to
 * remove after getPdfPages has posted a list.
 */
package com.elretra.cameratranslator.ui.fragment.pdf

import android.os.ParcelFileDescriptor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.service.error.ContextProvider
import app.prefs.OcrCallback
import app.prefs.PdfToJpegCallback
import app.data.remote.LocalRepository
import base.library.common.core.util.ext.coroutine.withIO
import com.hudun.pdfkits.pdfiumcore.PdfPasswordException
import com.hudun.pdfkits.pdfiumwraper.PdfiumWraper
import com.elretra.cameratranslator.model.ex.OcrException
import com.elretra.cameratranslator.utils.FileUtils
import com.elretra.frame.base.BaseViewModel
import java.io.File
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class SplitViewModel(private val mLocalRepository: LocalRepository) : BaseViewModel() {
    /**
     * Only set through postValue from the IO coroutine, while observers read it through pages.
     */
    private val mutablePages=MutableLiveData<List<String>>()
    val pages:LiveData<List<String>> = mutablePages

    fun deleteTempFile(){
        viewModelScope.launch {
            withIO {
                // If no list was ever posted, value is null and nothing is deleted. Only the
                // listed files are removed, not the split_image directory.
                pages.value?.forEach {
                    FileUtils.deleteFile(it)
                }
            }
        }
    }

    // Renders every page of the PDF into the "split_image" cache directory and publishes the image paths.
    fun getPdfPages(path:String,pwd:String?){
        viewModelScope.launch {
            request(true){
                withIO {
                    val dstPath= FileUtils.getCacheSubDirectory("split_image").absolutePath
                    val photoList=ArrayList<String>()
                    withIO {
                        val listener = object : OcrCallback {
                            // Every failure path ends here. The message is ignored and
                            // OcrException is thrown, so callers get the same error code whatever
                            // went wrong.
                            override fun onError(message: String?) {
                                throw OcrException(20012)
                            }

                            override fun onSuccess(list: ArrayList<String>) {
                                photoList.addAll(list)
                            }

                            override fun onProgress(progress: Int) {

                            }
                        }
                        val file = File(path)
                        // A mutable int box that starts at zero and is handed to
                        // PdfToJpegCallback, which can update it during rendering.
                        val pageCounter = Ref.IntRef()
                        pageCounter.element = 0
                        val wraper = PdfiumWraper(ContextProvider.application)
                        try {
                            // Set before renderAllPage2 so the resolution applies to every page
                            // rendered.
                            wraper.dpi = 180
                            wraper.renderAllPage2(
                                ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY),
                                pwd,
                                // The callback collects into its own list and hands it over once at the end (onSuccess);
                                // giving it photoList as well listed every page twice.
                                PdfToJpegCallback(listener,pageCounter,dstPath,arrayListOf(),wraper)
                            )
                        } catch (e: PdfPasswordException) {
                            listener.onError("密码错误")
                        } catch (e: Exception) {
                            // Any other exception is reported the same way as a wrong password.
                            listener.onError("密码错误")
                            e.printStackTrace()
                        }

                    }
                    // If rendering returns without onSuccess adding any path, this throws rather
                    // than posting an empty list.
                    if(photoList.isEmpty()){
                        throw OcrException(20012)
                    }

                    // Uses postValue because this runs off the main thread.
                    mutablePages.postValue(photoList)

                }
            }
        }
    }
}
