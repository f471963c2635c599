package com.elretra.cameratranslator.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import cn.jzvd.JZUtils
import cn.jzvd.JzvdStd
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.elretra.cameratranslator.R

class CustomAudioPlayer(context: Context?, attrs: AttributeSet?) : JzvdStd(context, attrs) {
    private var playButton: AppCompatImageView? = null
    private var voiceAnimation: LottieAnimationView? = null
    private var progressBar: CircleSeekBar? = null

    var isPlaying = false

    override fun onClick(v: View) {
        // Clicks on this view are not passed on to the player
        if (v.id == R.id.camera_frame) {
            return
        }
        super.onClick(v)
    }

    override fun getLayoutId(): Int {
        return R.layout.custom_audio_player
    }

    override fun init(context: Context) {
        super.init(context)


        playButton = findViewById(R.id.audio_play)
        progressBar = findViewById(R.id.progress_cir)
        voiceAnimation = findViewById(R.id.lottieView)

        // Matches the 0–100 progress passed to SW4rTFQga and the 100 and 0 set below.
        progressBar?.maxProgress = 100
        // The play button forwards to startButton, so both controls share one click path.
        playButton?.setOnClickListener { startButton.performClick() }

        voiceAnimation?.imageAssetsFolder = "voices/"
        voiceAnimation?.setAnimation("voices.json")
        voiceAnimation?.repeatCount = LottieDrawable.INFINITE
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            // Only user drags act here: states -1 and 0 call startVideo(), states 3 to 6 only
            // preview the time label, and other states are ignored.
            when (state) {
                -1, 0 -> startVideo()
                in 3..6 -> {
                    val duration = duration
                    // progress is a 0–100 percent, multiplied before dividing so integer division
                    // keeps precision; e.g. progress 25 of duration 200000 gives 50000.
                    val newPosition = (progress * duration / 100)
                    currentTimeTextView.text = JZUtils.stringForTime(newPosition)
                }
            }
        }
    }

    override fun onPrepared() {
        // Sets state 4 without calling super, then onStatePlaying switches the icon and animation to
        // playing.
        state = 4
        mediaInterface.start()
        onStatePlaying()
    }

    override fun onProgress(progress: Int, position: Long, duration: Long) {
        super.onProgress(progress, position, duration)
        progressBar?.progress = progress
    }

    override fun dissmissControlView() {
        // Intentionally does nothing
    }

    override fun onStateAutoComplete() {
        super.onStateAutoComplete()
        updatePlayState(false)
        resetProgressAndTime()
    }

    override fun onStatePlaying() {
        super.onStatePlaying()
        updatePlayState(true)
    }

    override fun onStatePreparing() {
        super.onStatePreparing()
        updatePlayState(false)
    }

    override fun onStatePause() {
        super.onStatePause()
        updatePlayState(false)
    }

    override fun onStateError() {
        super.onStateError()
        updatePlayState(false)
        resetProgressAndTime()
    }

    override fun onStateNormal() {
        super.onStateNormal()
        voiceAnimation?.cancelAnimation()
        // resetProgressAndTime runs after this and sets progress back to 0, so 0 is what remains.
        progressBar?.progress = 100
        updatePlayState(false)
        resetProgressAndTime()
    }

    override fun resetProgressAndTime() {
        super.resetProgressAndTime()
        progressBar?.progress = 0
    }

    fun updatePlayState(isPlaying: Boolean) {
        this.isPlaying = isPlaying
        if (isPlaying) {
            // Throws if called before `init` has looked up the views.
            playButton!!.setImageResource(R.drawable.vector_drawable_video_pause)
        } else {
            playButton!!.setImageResource(R.drawable.vector_drawable_video_play)
        }
        if (isPlaying) {
            voiceAnimation?.playAnimation()
        } else {
            voiceAnimation?.cancelAnimation()
        }
    }
}
