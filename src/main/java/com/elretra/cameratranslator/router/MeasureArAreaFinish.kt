/*
 * Function object that closes the given activity when invoked, opening nothing else.
 */
package com.elretra.cameratranslator.router

import androidx.appcompat.app.AppCompatActivity

class MeasureArAreaFinish(private val context: AppCompatActivity) : () -> Unit {
    override fun invoke() {
        context.finish()
    }
}
