package pdf

import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView

/*
 * The tests in src/test/java/pdfedit are in package pdf: the file screen (ScanFragment, as pdf.ScanFileTest shows)
 * leaves state that makes later start.* and tools.* tests fail, so these run with the pdf tests, after them.
 */
object Screens {
    /** Ends the file screen's endless scanning animation, which would otherwise run on into the tests after. */
    fun stopAnimations(view: View) {
        if (view is LottieAnimationView) view.cancelAnimation()
        if (view is ViewGroup) for (i in 0 until view.childCount) stopAnimations(view.getChildAt(i))
    }
}
