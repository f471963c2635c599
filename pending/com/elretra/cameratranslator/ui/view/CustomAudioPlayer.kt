package com.elretra.cameratranslator.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import cn.jzvd.JzvdStd
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.elretra.cameratranslator.R
import player.util.TimeFormatUtils

class CustomAudioPlayer(context: Context?, attrs: AttributeSet?) : JzvdStd(context, attrs) {
    private var playButton: AppCompatImageView? = null
    private var voiceAnimation: LottieAnimationView? = null
    private var progressBar: CircleSeekBar? = null

    var isPlaying = false

    override fun onClick(v: View) {
        // Clicks on this view are not passed on to the player
        if (v.id == 2131298040) {
            return
        }
        super.onClick(v)
    }

    override fun getLayoutId(): Int {
        return R.layout.custom_audio_player
    }

    override fun `mY$kA9L`(context: Context) {
        super.`mY$kA9L`(context)


        playButton = findViewById(R.id.audio_play)
        progressBar = findViewById(R.id.progress_cir)
        voiceAnimation = findViewById(R.id.lottieView)

        // Matches the 0–100 progress passed to SW4rTFQga and the 100 and 0 set below.
        progressBar?.maxProgress = 100
        // The play button forwards to FUGp2zLek, so both controls share one click path.
        playButton?.setOnClickListener { FUGp2zLek.performClick() }

        voiceAnimation?.imageAssetsFolder = "voices/"
        voiceAnimation?.setAnimation("voices.json")
        voiceAnimation?.repeatCount = LottieDrawable.INFINITE
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            // Only user drags act here: states -1 and 0 call Rk7IF75w5ctl(), states 3 to 6 only
            // preview the time label, and other states are ignored.
            when (`$Hyh0Y0PoKug`) {
                -1, 0 -> Rk7IF75w5ctl()
                in 3..6 -> {
                    val duration = duration
                    // progress is a 0–100 percent, multiplied before dividing so integer division
                    // keeps precision; e.g. progress 25 of duration 200000 gives 50000.
                    val newPosition = (progress * duration / 100).toLong()
                    currentTimeTextView.text = TimeFormatUtils.formatTime(newPosition)
                }
            }
        }
    }

    override fun Afw_amg() {
        // Sets state 4 without calling super, then U6OZf97_ switches the icon and animation to
        // playing.
        `$Hyh0Y0PoKug` = 4
        A34AWr.start()
        U6OZf97_()
    }

    override fun SW4rTFQga(progress: Int, position: Long, duration: Long) {
        super.SW4rTFQga(progress, position, duration)
        progressBar?.progress = progress
    }

    override fun n7qSfU3p2CC() {
        // Intentionally does nothing
    }

    override fun BDRE3Ni() {
        super.BDRE3Ni()
        updatePlayState(false)
        `Eo5xaiN6X$Sg`()
    }

    override fun U6OZf97_() {
        super.U6OZf97_()
        updatePlayState(true)
    }

    override fun `yrLK5E$q`() {
        super.`yrLK5E$q`()
        updatePlayState(false)
    }

    override fun MkrY1_rZ() {
        super.MkrY1_rZ()
        updatePlayState(true)
    }

    override fun Vo3U9bJ1Cor() {
        super.Vo3U9bJ1Cor()
        updatePlayState(false)
        `Eo5xaiN6X$Sg`()
    }

    override fun FUGp2zLek() {
        super.FUGp2zLek()
        voiceAnimation?.n7qSfU3p2CC()
        // Eo5xaiN6X$Sg runs after this and sets progress back to 0, so 0 is what remains.
        progressBar?.progress = 100
        updatePlayState(false)
        `Eo5xaiN6X$Sg`()
    }

    override fun `Eo5xaiN6X$Sg`() {
        super.`Eo5xaiN6X$Sg`()
        progressBar?.progress = 0
    }

    fun updatePlayState(isPlaying: Boolean) {
        this.isPlaying = isPlaying
        if (isPlaying) {
            // Throws if called before `mY$kA9L` has looked up the views.
            playButton!!.setImageResource(R.drawable.vector_drawable_video_pause)
        } else {
            playButton!!.setImageResource(R.drawable.vector_drawable_video_play)
        }
        if (isPlaying) {
            voiceAnimation?.oMvzzuj()
        } else {
            voiceAnimation?.n7qSfU3p2CC()
        }
    }
}
