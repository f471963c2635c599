package com.elretra.cameratranslator.so

import android.content.Context
import dXRmcNkL.yto4xR4cUoA.lPIkr_i_2
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.pqpo.smartcropperlib.SmartCropper

object SoFileManager {
    fun initWithSo(context: Context) {
        GlobalScope.launch {
            withContext(lPIkr_i_2.`sR$38Ll`) {
                SmartCropper.init(context)
            }
        }
    }
}
