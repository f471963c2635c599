/*
 * Handles an Rx stream that emits a file path: on a value it may check a usage limit, then opens
 * the picture translation result screen. On error it restarts the camera preview. On error or
 * completion it deletes the file in translatedPath, which is read from the shared Ref at that
 * moment.
 */
package app.analytics

import android.app.Activity
import android.content.Intent
import android.text.TextUtils

import io.reactivex.observers.DisposableObserver
import com.hd.trans.db.DataBaseMgr
import com.hd.trans.limit4Use.Limit4UseListenner
import com.elretra.cameratranslator.ui.view.CustomCameraPreviewNew as CustomCameraPreview
import com.elretra.cameratranslator.utils.FileUtils
import com.elretra.cameratranslator.ui.activity.PictureTransResultNewActivity

import kotlin.jvm.internal.Ref

class TranslatedPathObserver(
    private val translatedPath: Ref.ObjectRef<String?>,
    host: TranslateRecordHost,
    name: String,
    private val activity: Activity,
    private val preview: CustomCameraPreview?,
    private val checkLimit: Boolean,
    private val listener: Limit4UseListenner?,
) : DisposableObserver<String>() {

    override fun onNext(filePath: String) {
        run {
            val doNotSubmit: Boolean
            if (!checkLimit) {
                // doNotSubmit is true only when a listener exists and its rule(1046) returns
                // false; with checkLimit true the check is skipped.
                doNotSubmit = !(listener == null || listener!!.rule(1046))

                if (doNotSubmit) {
                    val limit2Code = DataBaseMgr.getInstance().getLimit2Code(1046)
                    if (limit2Code != null && limit2Code.count > 0) {

                    } else {
                        // With no stored count left for 1046, the listener intercepts, and because
                        // run is inline this return leaves onNext, so no screen opens.
                        listener?.intercept(1046)
                        return
                    }
                }
            }
            val intent = Intent(activity, PictureTransResultNewActivity::class.java)
            intent.putExtra("filePath", filePath)
            intent.putExtra("createTime", 0)
            activity.startActivity(intent)
        }
    }

    override fun onError(e: Throwable) {
        val message = "onError:$e"
        preview?.getmCamera()?.startPreview()

        if (!TextUtils.isEmpty(translatedPath.element)) {
            FileUtils.deleteFile(translatedPath.element!!)
        }
    }

    override fun onComplete() {
        if (!TextUtils.isEmpty(translatedPath.element)) {
            FileUtils.deleteFile(translatedPath.element!!)
        }
    }
}
