/*
 * Dialog holding an animation view that is set up once in init. The animation plays in onShow and
 * is stopped in onDismissed.
 */
package app.ui.core.dialog

import android.content.Context
import android.view.LayoutInflater
import app.ui.core.databinding.LoadingDialogBinding
import app.ui.dialog.BaseBindingDialog
import com.elretra.frame.R

class LoadingDialog(context: Context):
    BaseBindingDialog<LoadingDialogBinding>(context, LayoutInflater.from(context).inflate(R.layout.better_dialog_loading, null), false) {
    init {
        with(dataBinding) {
            lvLoading.setCacheComposition(false)
            // Stops any running playback before the asset folder and the animation are set.
            lvLoading.cancelAnimation()
            lvLoading.setImageAssetsFolder("loading/")
            lvLoading.setAnimation(R.raw.corver)
            lvLoading.setRepeatCount(-1)
        }
    }
    override fun onShow() {
        dataBinding.lvLoading.playAnimation()
    }

    override fun onDismissed() {
        super.onDismissed()
        // cancelAnimation runs only while playback is active.
        if (dataBinding.lvLoading.isAnimating) {
            dataBinding.lvLoading.cancelAnimation()
        }
    }
}
