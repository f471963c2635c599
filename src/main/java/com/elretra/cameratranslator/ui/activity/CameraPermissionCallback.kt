/*
 * Serves as a no-argument function value of type () -> Unit.
 */
package com.elretra.cameratranslator.ui.activity

// 空回调，不做任何处理
internal object CameraPermissionCallback : () -> Unit {
    override fun invoke() {
    }
}
