package com.elretra.cameratranslator.model.bean

/**
 * If the 25x35 size is in millimetres, 295x413 is that size at 300 dpi, since 25 / 25.4 × 300 ≈
 * 295.
 */
object OneInchSpecInfo : SpecInfo(
    1,
    1,
    "一寸照",
    imgSplitWidth = 295,
    imgSplitHeight = 413,
    imgWidth = 25,
    imgHeight = 35,
)
