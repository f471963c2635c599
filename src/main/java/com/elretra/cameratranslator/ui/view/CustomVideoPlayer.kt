package com.elretra.cameratranslator.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.SeekBar
import cn.jzvd.JZUtils
import cn.jzvd.JzvdStd
import com.elretra.cameratranslator.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CustomVideoPlayer(context: Context?, attrs: AttributeSet?) : JzvdStd(context, attrs) {
    // Jzvd's full screen leaves a copy of the player in its place, made through this constructor.
    constructor(context: Context) : this(context, null)

    private var playPauseButton: ImageButton? = null
    private var centerStartButton: ImageButton? = null
    var isPlaying: Boolean = false

    override fun init(context: Context) {
        super.init(context)
        playPauseButton = findViewById(R.id.custom_play_pause)
        centerStartButton = findViewById(R.id.center_start)

        playPauseButton?.setOnClickListener(ControlClickListener(this))
        centerStartButton?.setOnClickListener(ControlClickListener(this))
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            // Only user drags act here. At state -1 or 0 the drag calls startVideo, at 3 to 6 it
            // only updates the time label, and other states ignore it.
            when (this.state) {
                -1, 0 -> {
                    startVideo()
                }
                in 3..6 -> {
                    val duration = duration
                    // Progress is a percentage of the duration, so progress 25 with a duration of
                    // 200000 shows 50000.
                    this.currentTimeTextView.text = JZUtils.stringForTime(progress * duration / 100)
                }
            }
        }
    }

    // 根据状态更新 UI
    fun updatePlayState(isPlaying: Boolean) {
        // Throws NullPointerException if init found either button missing from the layout.
        this.isPlaying = isPlaying
        if (isPlaying) {
            playPauseButton!!.setImageResource(R.drawable.baseline_play_circle_outline_white_24)
            centerStartButton!!.visibility = View.GONE
        } else {
            playPauseButton!!.setImageResource(R.drawable.baseline_pause_circle_outline_white_24)
            centerStartButton!!.visibility = View.VISIBLE
        }
    }

    override fun onPrepared() {
        // State 4 falls in the 3..6 range that onProgressChanged handles. onStatePlaying then switches
        // the controls to the playing look.
        this.state = 4
        mediaInterface.start()
        onStatePlaying()
    }

    /**
     * Both control buttons forward to startButton.performClick, so they share its click handling. An
     * owner that is not a CustomVideoPlayer throws NullPointerException.
     */
    private class ControlClickListener(private val owner: Any) : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View) {
            when (owner) {
                is CustomVideoPlayer -> {
                    owner.startButton.performClick()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
                else -> throw NullPointerException()
            }
        }
    }

    override fun onStateNormal() {
        super.onStateNormal()
        updatePlayState(false)
        resetProgressAndTime()
    }

    override fun onStatePreparing() {
        super.onStatePreparing()
        updatePlayState(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_custom_video_player
    }

    override fun onStatePlaying() {
        super.onStatePlaying()
        updatePlayState(true)
    }

    override fun onStatePause() {
        super.onStatePause()
        updatePlayState(false)
    }

    override fun onStateAutoComplete() {
        super.onStateAutoComplete()
        updatePlayState(false)
        resetProgressAndTime()
    }

    override fun onStateError() {
        super.onStateError()
        updatePlayState(false)
        resetProgressAndTime()
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // The back button skips the parent's click handling and is only tracked.
        if (v.id == R.id.custom_go_back) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        } else {
            super.onClick(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    // 留空，不执行父类的默认处理
    override fun dissmissControlView() {
    }
}
