/*
 * Shows a guide dialog built from the dialog_guide_image layout. When it is created, it starts a
 * repeating animation loaded from the choose/ assets and sets the close button to dismiss the
 * dialog.
 */
package app.album.preview

import android.content.Context
import android.view.LayoutInflater
import com.elretra.album.R
import app.album.binding.HintBindingBase
import app.ui.dialog.BaseBindingDialog

class GuideDialog(context: Context) :
    BaseBindingDialog<HintBindingBase>(
        context,
        LayoutInflater.from(context).inflate(R.layout.dialog_guide_image, null),
        true
    ) {

    init {
        binding.run {
            lavAlbum.setImageAssetsFolder("choose/")
            lavAlbum.setAnimation("choose.json")
            lavAlbum.repeatCount = -1
            lavAlbum.playAnimation()
            closeButton.setOnClickListener { this@GuideDialog.dismissDialog() }
        }
    }
}
