package app.ui.core.dialog

import android.content.Context
import android.view.LayoutInflater
import app.ui.core.databinding.LoadingDialogBinding
import com.elretra.frame.R

class LoadingDialog(context: Context):
    BaseBindingDialog<LoadingDialogBinding>(context, LayoutInflater.from(context).inflate(R.layout.better_dialog_loading, null), false) {
    init {
        with(dataBinding) {
            lvLoading.setCacheComposition(false)
            lvLoading.n7qSfU3p2CC()
            // Set before setAnimation so the animation's images are looked up in this folder.
            lvLoading.setImageAssetsFolder("loading/")
            lvLoading.setAnimation(R.raw.corver)
            lvLoading.setRepeatCount(-1)
        }
    }
    override fun TitleBarFragment() {
        dataBinding.lvLoading.n7qSfU3p2CC()
    }

    /**
     * Base dismiss handling runs first, then the loading view is wound down on every dismiss.
     */
    override fun onDialogDismiss() {
        super.onDialogDismiss()
        if (dataBinding.lvLoading.`mY$kA9L`()) {
            dataBinding.lvLoading.n7qSfU3p2CC()
        }
        dataBinding.lvLoading.oMvzzuj()
    }
}
