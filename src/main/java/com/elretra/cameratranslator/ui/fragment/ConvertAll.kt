/*
 * Converts every image of a request concurrently. Each item with a path gets one async ConvertItem
 * in the given scope, and the results are awaited in list order. Successful output paths are then
 * handed to the media scanner after progress is posted. If no item succeeded, an OcrException is
 * thrown instead.
 */
package com.elretra.cameratranslator.ui.fragment

import android.media.MediaScannerConnection
import app.service.error.ContextProvider
import com.elretra.cameratranslator.model.ex.OcrException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class ConvertAll(private val owner: ConvertRequest, private val scope: CoroutineScope) {

    internal suspend fun run(){
        val list = mutableListOf<Deferred<Pair<String, Boolean>>>()
        val count = owner.list.size
        val paths = ArrayList<String>()
        // Items whose path is null get no job, yet they are still counted in count.
        owner.list.forEach {
            if (it.path != null) {
                list += scope.async {
                    ConvertItem(
                        it,
                        owner
                    ).run()
                }
            }
        }
        list.forEach {
            it.await().let { conver ->
                if (conver.second) {
                    paths.add(conver.first)
                }
            }
        }
        if (paths.size > 0) {
            (count.toFloat() / count.toFloat() * 100).toInt().let { prog ->
                owner.model.mProgress.postValue(prog)
            }

            MediaScannerConnection.scanFile(ContextProvider.appContext, paths.toTypedArray(), null, null)
        } else {
            // Nothing succeeded, so the error code depends on the conversion type: types 3 and 5
            // each have their own code and every other type shares one.
            if (owner.imageConvertType == 3) {
                throw OcrException(20016)
            } else if (owner.imageConvertType == 5) {
                throw OcrException(20017)
            } else {
                throw OcrException(20012)
            }

        }
    }
}
