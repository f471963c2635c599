/*
 * Enumerates the two crop choices, SMART and FULL, carrying no extra data.
 */
package com.elretra.cameratranslator.ui.view

enum class CropMode {
    SMART, FULL
}
