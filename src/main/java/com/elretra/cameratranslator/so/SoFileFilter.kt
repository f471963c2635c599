package com.elretra.cameratranslator.so

// Accepts every file name
internal object SoFileFilter : (String) -> Boolean {
    override fun invoke(fileName: String): Boolean {
        return true
    }
}
