/*
 * Creates a new MultipleImageVm on each call, taking no arguments.
 */
package com.elretra.cameratranslator.ui.fragment

object ImageVmFactory : () -> MultipleImageVm {
    override fun invoke(): MultipleImageVm = MultipleImageVm()
}
