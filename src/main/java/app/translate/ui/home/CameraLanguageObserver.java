/*
 * Reacts to a new target language on the word translation screen. It shows the language name and
 * saves its translate code as a preference. When the code differs from the one in use, it stops
 * the camera preview, clears the overlay, translates again and reattaches the preview surface. The
 * activity's currentTranslateCode is the shared state that decides whether this camera reset runs.
 */
package app.translate.ui.home;

import android.hardware.Camera;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.hd.trans.db.bean.HuDunLanguage;
import com.hd.trans.network.PreferenceMgr;
import com.elretra.cameratranslator.ui.tools.activity.WordTranslateNewActivity;

import java.io.IOException;

/**
 * 文字翻译页语言观察 — 更新语言显示并保存翻译语言代码
 * 翻译语言代码变化时停止预览、重置界面并重新绑定相机预览
 */
public final class CameraLanguageObserver implements Observer {
    public final WordTranslateNewActivity activity;

    public CameraLanguageObserver(WordTranslateNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        HuDunLanguage inLanguage = (HuDunLanguage) o;
        // A null value is ignored, so the label, the preference and the camera are left as they
        // were.
        if (inLanguage != null) {
            activity.targetLangView.setText(inLanguage.getName());
            PreferenceMgr.getInstance().getTranslatePreference().saveWorTransCode(inLanguage.getTranslateCode());
            // 翻译语言代码未变化时不做处理, 否则重新设置相机预览
            String newTranslateCode = inLanguage.getTranslateCode();
            // A null or empty current code counts as a change, so the first language always
            // triggers the reset. For example, a current "en" with a new "en" does nothing, while
            // a new "fr" resets.
            if (!TextUtils.isEmpty(activity.currentTranslateCode) &&
                    activity.currentTranslateCode.equals(newTranslateCode)) {
            } else {
                // The new code is stored before the reset, so a repeat of the same code is skipped
                // next time.
                activity.currentTranslateCode = newTranslateCode;
                activity.cameraHelper.stopPreview();
                activity.resetOverlay();
                activity.translateInput();

                // The preview display is rebound only when a camera is open. An IOException here
                // is only logged.
                if (activity.cameraHelper != null && activity.cameraHelper.getCamera() != null) {
                    Camera camera = activity.cameraHelper.getCamera();
                    try {
                        camera.setPreviewDisplay(activity.cameraPreview.getSurfaceHolder());
                    } catch (IOException e) {
                        Log.d(activity.tag, "initViews IOException");
                    }
                }
            }
        }
    }
}
