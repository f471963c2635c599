/*
 * Keeps the clarity label, the fragment's quality and every image item's quality in step with the
 * seek bar, then redraws the list; only progress changes are handled.
 */
package app.camera.translator.ui.fragment

import android.widget.SeekBar
import app.ui.binding2.ImageConvertBinding
import app.ui.binding2.tvClarity
import com.elretra.cameratranslator.ui.fragment.ImageConvertFragment

class ClarityChangeListener(
    val binding: ImageConvertBinding,
    val fragment: ImageConvertFragment,
    binding2: ImageConvertBinding
) : SeekBar.OnSeekBarChangeListener {
    override fun onStopTrackingTouch(seekBar: SeekBar?) {}

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Progress starts at 0, quality at 1
        var level = progress + 1
        // For example, progress 49 gives level 50, shown as "50%".
        binding.tvClarity.text = "$level%"
        fragment.quality = level
        for (image in fragment.imageVm.items) {
            image.quality = level
        }
        // The range spans every item, so each row rebinds with the new quality.
        fragment.imageVm.notifyItemRangeChanged(0, fragment.imageVm.itemCount)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
}
