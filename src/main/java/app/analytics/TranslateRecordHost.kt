/*
 * Opens a translation record in PictureTransResultNewActivity or starts processing a picked photo.
 * The example path builds a FileTranslateRecord from bundled or bean-supplied files, stores it in
 * the database and passes its createTime to the activity. The photo path decodes and EXIF-rotates
 * the image, then runs PhotoCompressSubscriber on the io scheduler and delivers to
 * TranslatedPathObserver on the main thread, both holding the same filePath holder.
 */
package app.analytics

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Log
import app.service.error.ExampleFilePaths
import com.hd.trans.db.DataBaseMgr
import com.hd.trans.db.bean.FileTranslateRecord
import com.hd.trans.limit4Use.Limit4UseListenner
import com.hd.trans.network.PreferenceMgr
import com.elretra.cameratranslator.ui.activity.PictureTransResultNewActivity
import com.elretra.cameratranslator.ui.bean.MediaAlbumNewFreeBean
import com.elretra.cameratranslator.utils.FileUtils
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import java.io.File

object TranslateRecordHost {
    fun openRecord(
        activity: Activity,
        imagePath: String?,
        isExample: Boolean,
        bean: MediaAlbumNewFreeBean? = null,
        preview: Any?,
        listenner: Limit4UseListenner? = null,
        hdSubitem: String = ""
    ) {
        if (isExample) {
            val recorder = FileTranslateRecord()
            // The same createTime is saved in preferences, used as updateTime, formatted into the
            // file name and sent as the intent extra.
            recorder.createTime = System.currentTimeMillis()
            PreferenceMgr.getInstance().saveExampleCreateTime(recorder.createTime)
            recorder.updateTime = recorder.createTime
            recorder.fileName = "拍照翻译_${ExampleFilePaths.formatTime(recorder.createTime)}"
            // Languages are looked up by display name, and the text and file pairs use the same
            // source and target.
            recorder.textLanguageFrom = com.hd.trans.db.DataBaseMgr.getInstance().getLanguageByName("英语")
            recorder.textLanguageTo = com.hd.trans.db.DataBaseMgr.getInstance().getLanguageByName("中文（简体）")
            recorder.fileLanguageFrom = com.hd.trans.db.DataBaseMgr.getInstance().getLanguageByName("英语")
            recorder.fileLanguageTo = com.hd.trans.db.DataBaseMgr.getInstance().getLanguageByName("中文（简体）")
            if (bean == null) {
                // Order matters: entries 0 to 5 are assigned to the record fields below by index.
                val exampleFiles = arrayListOf(
                    "file_origin_example.png",
                    "file_trans_example.png",
                    "file_origin_example.untrans",
                    "file_trans_example.trans",
                    "file_inpainted_example.jpg",
                    "file_trans_example.meta"
                )
                for (fileName in exampleFiles) {
                    val destFile = File(ExampleFilePaths.filesDir() + fileName)
                    // Each asset under example/ is copied only when its target file is absent, so
                    // later calls reuse existing copies.
                    if (!destFile.exists()) {
                        val am = activity.assets
                        FileUtils.copyAssetIfMissing(am, "example/$fileName", ExampleFilePaths.filesDir() + fileName)
                    }
                }
                recorder.originalFilePath = "${ExampleFilePaths.filesDir()}${exampleFiles[0]}"
                recorder.translateFilePath = "${ExampleFilePaths.filesDir()}${exampleFiles[1]}"
                recorder.originalText = "${ExampleFilePaths.filesDir()}${exampleFiles[2]}"
                recorder.translateText = "${ExampleFilePaths.filesDir()}${exampleFiles[3]}"
                recorder.inpaintedFilePath = "${ExampleFilePaths.filesDir()}${exampleFiles[4]}"
                recorder.metaFilePath = "${ExampleFilePaths.filesDir()}${exampleFiles[5]}"
            } else {
                // Only four paths are set here. The inpainted and meta paths stay unset. The
                // untranslated text file holds the original, the translated one the translation.
                recorder.originalFilePath = bean.originExamplePath
                recorder.translateFilePath = bean.transExamplePath
                recorder.originalText = bean.unTransTextPath
                recorder.translateText = bean.transTextPath
            }
            // The record is stored before the activity is launched with its createTime.
            DataBaseMgr.getInstance().addFileTranslateRecord(recorder)
            val intent = Intent(activity, PictureTransResultNewActivity::class.java)
            intent.putExtra("createTime", recorder.createTime)
            intent.putExtra("hdSubitem", hdSubitem)
            activity.startActivity(intent)
        } else {
            // A null or empty imagePath does nothing in this branch.
            if (imagePath != null && !TextUtils.isEmpty(imagePath)) {
                // Ref.ObjectRef holders are passed as objects, so a value one receiver writes into
                // filePath.element is seen by the other receiver holding the same holder.
                val bitmap = Ref.ObjectRef<Bitmap?>()
                bitmap.element = BitmapFactory.decodeFile(imagePath)
                // A nonzero EXIF rotation replaces the decoded bitmap with a rotated one before
                // the size check.
                val degree = ExampleFilePaths.exifRotation(imagePath)
                if(degree != 0) {
                    bitmap.element = ExampleFilePaths.rotateBitmap(bitmap.element, degree)
                }
                // A failed decode or an image under 30 px wide aborts, and ImageErrorToastRunnable runs
                // on the UI thread.
                if (bitmap.element == null || bitmap.element!!.width < 30) {
                    activity.runOnUiThread(com.elretra.cameratranslator.ui.activity.ImageErrorToastRunnable)
                    return
                }
                val filePath = Ref.ObjectRef<String?>()
                filePath.element = ""
                // bitmap.element is non-null past the check above, which the unchecked cast to
                // Ref.ObjectRef<Bitmap> depends on; the work runs on Schedulers.io and results
                // arrive on the main thread.
                @Suppress("UNCHECKED_CAST")
                Observable.create(PhotoCompressSubscriber<String>(bitmap as Ref.ObjectRef<Bitmap>, filePath, this, imagePath, activity, null, isExample, listenner))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(TranslatedPathObserver(filePath, this, imagePath, activity, null, isExample, listenner))
            }
        }
    }
}
