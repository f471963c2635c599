package com.elretra.cameratranslator.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.ui.main.binding.ImageListBinding
import com.elretra.cameratranslator.R
import com.elretra.frame.base.BaseActivity
import app.ui.util.screen.DimenUtils

class PictureTransFreeTrialActivity : BaseActivity() {
    lateinit var binding: ImageListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar is adjusted before the layout is bound.
        DimenUtils.adjustForStatusBar(this)
        DimenUtils.setStatusBarLight(this, true)
        // Inflates image_list and assigns binding. Reading binding before this line throws, since
        // it is lateinit.
        binding = DataBindingUtil.setContentView(this, R.layout.image_list)
        setContentView(binding.root)

    }
}
