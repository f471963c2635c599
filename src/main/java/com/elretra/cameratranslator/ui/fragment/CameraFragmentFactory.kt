/*
 * Supplies a new CameraFragment on every invoke, for use as a factory function.
 */
package com.elretra.cameratranslator.ui.fragment

import com.elretra.album.camerax.CameraFragment

object CameraFragmentFactory : Function0<CameraFragment> {
    override fun invoke(): CameraFragment = CameraFragment()
}
