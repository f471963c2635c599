/*
 * Function object that only finishes the given activity when invoked, without opening another
 * screen.
 */
package com.elretra.cameratranslator.router

import androidx.appcompat.app.AppCompatActivity

class MeasureArLengthFinish(private val context: AppCompatActivity) : () -> Unit {
    override fun invoke() {
        context.finish()
    }
}
