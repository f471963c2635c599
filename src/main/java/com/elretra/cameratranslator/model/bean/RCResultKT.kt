/*
 * Sealed result where Success needs non-null data and Error uses Nothing.
 */
package com.elretra.cameratranslator.model.bean

/** 「成功/失败」结果 */
sealed class RCResultKT<out T> {
    data class Success<out T : Any>(val data: T) : RCResultKT<T>()
    data class Error(val exception: Exception) : RCResultKT<Nothing>()

    override fun toString(): String {
        /**
         * Covers both subclasses, so no else branch is needed.
         */
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }
}
