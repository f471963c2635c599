/*
 * Wraps helper.clearPhotos() as a no-argument function object so it can be passed wherever a plain
 * callback is expected.
 */
package com.elretra.cameratranslator.ui.fragment

class ClearPhotosAction(
    private val helper: PageHelper
) : () -> Unit {
    override fun invoke() {
        helper.clearPhotos()
    }
}
