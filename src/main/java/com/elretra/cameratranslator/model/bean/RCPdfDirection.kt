/*
 * RCPdfConfig writes these constant names to parcels and reads them back.
 */
package com.elretra.cameratranslator.model.bean

/**
 * pdf的方向
 */
enum class RCPdfDirection{
    Horizontal,Vertical,Auto
}
