/*
 * Immutable pair of Int values, icon and text, with data-class equality and copy.
 */
package com.elretra.cameratranslator.model.bean

data class RCMineFuncBean(val icon: Int, val text: Int)
