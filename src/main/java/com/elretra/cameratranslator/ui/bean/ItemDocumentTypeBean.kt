/*
 * Holds a document type label and whether it is selected. New items start unselected.
 */
package com.elretra.cameratranslator.ui.bean

data class ItemDocumentTypeBean(var text:String, var isSelected:Boolean = false)
