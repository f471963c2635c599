/*
 * Scan mode tags; each value string equals the constant name.
 */
package com.elretra.cameratranslator.model.bean

enum class RCScanType(var value: String) {
    DB_SCAN("DB_SCAN"),
    FULL_SCAN("FULL_SCAN");
}
