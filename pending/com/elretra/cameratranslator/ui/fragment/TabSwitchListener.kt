/*
 * Swaps two panels when a tab is picked. LEFT shows flContent and hides llOrigin, and any other
 * tab does the reverse.
 */
package com.elretra.cameratranslator.ui.fragment

import app.ui.main.binding.PlayerPanelBinding
import app.widget.kit.core.view.ext.visibility.setVisible
import com.elretra.cameratranslator.ui.view.CustomToggleButton

class TabSwitchListener(
    private val binding: PlayerPanelBinding
) : (CustomToggleButton.Tab) -> Unit {

    override fun invoke(tab: CustomToggleButton.Tab) {
        val isOne = tab == CustomToggleButton.Tab.LEFT
        binding.flContent.setVisible(isOne)
        binding.llOrigin.setVisible(!isOne)
        // Only on LEFT does it stop a playing audio or video player, by clicking that player's
        // play control.
        if (isOne) {
            if (binding.audioPlayer.isPlaying) {
                binding.audioPlayer.playView.performClick()
            }
            if (binding.videoPlayer.isPlaying) {
                binding.videoPlayer.playView.performClick()
            }
        }
    }
}
