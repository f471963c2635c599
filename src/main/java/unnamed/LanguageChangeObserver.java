/*
 * Mirrors a changed HuDunLanguage value into CameraHomeNewActivity's data-bound language labels,
 * with mode choosing the source or target views. A null value leaves everything unchanged. For the
 * target language it also stores on the activity whether that language has a file recognition
 * code, before updating the labels.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.hd.trans.db.bean.HuDunLanguage;
import com.hd.trans.limit4Use.Limit4UseListenner;
import com.elretra.cameratranslator.ui.activity.CameraHomeNewActivity;

import java.util.Objects;

public final class LanguageChangeObserver<T> implements Observer {
    // 0 updates the source language views, 1 the target language views
    public final int mode;
    /**
     * Kept as Object and cast to CameraHomeNewActivity on each non-null change, so any other type
     * throws ClassCastException there.
     */
    public final Object activity;

    /**
     * Any int is accepted here; only 0 and 1 are handled by onChanged.
     */
    public LanguageChangeObserver(int i, Object obj) {
        this.mode = i;
        this.activity = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch(mode) {
            case 0:
                HuDunLanguage from = (HuDunLanguage)obj;
                if (from != null) {
                    // The default and horizontal labels both get the same name, so whichever
                    // layout is showing stays current.
                    TextView textView = ((CameraHomeNewActivity)this.activity).getMDataBinding().tvFrom;
                    Intrinsics.checkExpressionValueIsNotNull(textView, "mDataBinding.tvFrom");
                    textView.setText(from.getName());
                    TextView textView2 = ((CameraHomeNewActivity)this.activity).getMDataBinding().tvFromHorizontal;
                    Intrinsics.checkExpressionValueIsNotNull(textView2, "mDataBinding.tvFromHorizontal");
                    textView2.setText(from.getName());
                    return;
                }
                return;
            case 1:
                HuDunLanguage to = (HuDunLanguage)obj;
                if (to != null) {
                    CameraHomeNewActivity cameraHomeNewActivity = (CameraHomeNewActivity)this.activity;
                    Limit4UseListenner listenner = CameraHomeNewActivity.limitListener;
                    Objects.requireNonNull(cameraHomeNewActivity);
                    // TextUtils.isEmpty treats a null and a zero-length code alike, so either one
                    // sets the flag to false.
                    cameraHomeNewActivity.supportsFileRecognition = !TextUtils.isEmpty(to.getFileRecognitionCode());
                    TextView textView3 = ((CameraHomeNewActivity)this.activity).getMDataBinding().tvTo;
                    Intrinsics.checkExpressionValueIsNotNull(textView3, "mDataBinding.tvTo");
                    textView3.setText(to.getName());
                    TextView textView4 = ((CameraHomeNewActivity)this.activity).getMDataBinding().tvToHorizontal;
                    Intrinsics.checkExpressionValueIsNotNull(textView4, "mDataBinding.tvToHorizontal");
                    textView4.setText(to.getName());
                    return;
                }
                return;
            default:
                // Any mode other than 0 or 1 throws a NullPointerException on the first change,
                // even for a null value.
                throw null;
        }
    }
}
