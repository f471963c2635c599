/*
 * Locks the crop pager when given true and unlocks it when given false, through setLocked on the
 * binding.
 */
package com.elretra.cameratranslator.ui.fragment

import app.core.main.binding.CropMoreBinding

    internal class PagerLockListener(
        private val dataBinding: CropMoreBinding
    ) : Function1<Boolean, Unit> {
        override fun invoke(p1: Boolean) {
            dataBinding.vpCropMore.setLocked(p1)
        }
    }
