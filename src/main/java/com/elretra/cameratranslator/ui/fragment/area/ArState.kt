/*
 * States an AR session can report before measuring.
 */
package com.elretra.cameratranslator.ui.fragment.area

enum class ArState {
    AR_READY, AR_NOT_SUPPORT, AR_NEED_INSTALL_OR_UPDATE
}
