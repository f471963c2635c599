/*
 * Fixed set of six PDF tool menu entries, each pairing a drawable resource id with its display
 * title.
 */
package com.elretra.cameratranslator.ui.fragment

import com.elretra.cameratranslator.R

/**
 * isSelect is mutable and starts false; each constant is a single shared instance, so a change
 * made anywhere is seen by every user of that entry.
 */
enum class PdfMenu(val icon:Int,val title:String,var isSelect:Boolean = false) {

    PdfAddWater(R.drawable.ic_bg_original_sign_format_png2,
        "添加水印"),
    PdfSecret(R.drawable.ic_waterprint_img,
        "PDF加密"),
    PdfSign(R.drawable.ic_bg_test_paity_png,
        "PDF签名"),
    PdfCompress(R.drawable.ic_compress_img,
        "PDF压缩"),
    PdfFixDirection(R.drawable.ic_direction_img,
        "PDF调方向"),
    PdfFixSize(R.drawable.ic_size_img,
        "PDF调尺寸"),

}
