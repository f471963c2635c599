/*
 * After suspending for 250 ms, marks every word position in the box info selected and passes it to
 * the box view.
 */
package com.elretra.cameratranslator.ui.fragment

import app.trans.ui.binding2.CameraImageBinding
import app.di.fragment.BoxToChoseFragment
import kotlinx.coroutines.delay

suspend fun BoxToChoseFragment.initViewDelayed(dataBinding: CameraImageBinding) {
    delay(250)
    getBoxInfo().wordsPosition.forEach { it.isSelected = true }
    dataBinding.boxView.setUp(getBoxInfo())
}
