/*
 * Shows the free trial layout under a status bar configured through DimenUtils, keeping the data
 * binding in binding.
 */
package com.elretra.cameratranslator.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.ui.binding2.ImageListBinding
import com.elretra.cameratranslator.R
import com.elretra.frame.base.BaseActivity
import app.common.utils.ui.DimenUtils

class PictureTransFreeTrialActivity : BaseActivity() {
    lateinit var binding: ImageListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Status bar setup runs before the content view is set.
        DimenUtils.setStatusBar(this)
        DimenUtils.setStatusBarDark(this, true)
        // Inflates activity_picture_trans_free_trial and assigns binding. Reading binding before this line throws, since
        // it is lateinit.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_picture_trans_free_trial)
        setContentView(binding.root)

    }
}
