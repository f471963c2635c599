/*
 * Converts the typed text into a spoken video through AiSparringManager and plays the resulting
 * file. initActivity inflates the layout, prefills a greeting and registers a listener. Progress
 * and failure messages are posted through mXHandler, while onSuccess updates the views directly,
 * stores videoPath and starts playback. Tapping btnText2Voice records startTime and starts a task;
 * btnStart replays the stored video when it is not already playing.
 */
package com.hd.trans.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.util.CommonUtils
import com.hd.trans.R
import com.hd.trans.databinding.ActivityText2VoiceBinding
import com.hd.trans.framework.click.SingleClick
import com.hd.trans.network.component.AiSparringListener
import com.hd.trans.network.component.AiSparringManager
import com.hd.trans.ui.base.BaseActivity
import com.hd.trans.utils.ToastUtils

@SuppressLint("SetTextI18n")
class Text2VoiceActivity : BaseActivity(), View.OnClickListener {
    /** 视频路径 */
    private var videoPath: String? = null

    /** 开始生成的时间 */
    private var startTime = 0L

    private lateinit var dataBinding: ActivityText2VoiceBinding

    /** ai陪练管理器*/
    lateinit var sparringManager: AiSparringManager

    /**
     * Read-only access to the binding created in initActivity; reading it earlier throws because
     * dataBinding is lateinit.
     */
    val binding: ActivityText2VoiceBinding
        get() = dataBinding


    override fun initActivity(savedInstanceState: Bundle?) {
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_text_2_voice)
        dataBinding.setClick(this)

        sparringManager = AiSparringManager()

        binding.etContent.setText("您好，我是AI口语陪练，请问有什么可以帮到您吗？")

        sparringManager.setAiSparringListener(object : AiSparringListener {
            // Elapsed time uses whole seconds by integer division, so 12.8 s shows as 12.
            override fun onSuccess(msg: String, filePath: String) {
                videoPath = filePath
                binding.tvResult.text =
                    "耗时：" + ((System.currentTimeMillis() - startTime) / 1000).toString() + "秒"
                binding.btnText2Voice.setText("生成口语视频")
                CommonUtils.setVisible(binding.videoView, true)
                CommonUtils.setVisible(binding.btnStart, true)
                binding.videoView.resume()
                binding.videoView.setVideoPath(filePath)
                binding.videoView.start()
            }

            // Updates go through mXHandler.post so they run on that handler's thread, not the
            // caller's.
            override fun onProgress(msg: String, progress: Int) {
                mXHandler.post { binding.tvResult.text = msg }
            }

            override fun onFail(code: Int, msg: String) {
                mXHandler.post {
                    binding.tvResult.text = msg
                    binding.btnText2Voice.setText("生成口语视频")
                }
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_text_2_voice
    }

    @SingleClick
    override fun onClick(v: View?) {
        if (v == binding.btnText2Voice) {
            val txt = binding.etContent.text.toString()
            // Empty input shows a toast and starts no task.
            if (txt == null || txt.isEmpty()) {
                ToastUtils.showNormal("请输入内容")
                return
            }
            // Taken just before the task starts, so the time shown in onSuccess covers the whole
            // generation.
            startTime = System.currentTimeMillis()
            binding.btnText2Voice.setText("正在生成中...")
            sparringManager.createText2VoiceTask(txt)
        } else if (v == binding.btnStart) {
            //未播放状态再播放
            if (videoPath != null && videoPath!!.isNotEmpty() && !binding.videoView.isPlaying) {
                // Replays only after a video path has been delivered by onSuccess.
                binding.videoView.start()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the manager when the screen closes, after the base class cleanup.
        sparringManager.destroy()
    }
}
