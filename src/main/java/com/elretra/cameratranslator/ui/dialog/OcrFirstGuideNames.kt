package com.elretra.cameratranslator.ui.dialog

import app.ui.binding2.ButtonIconBinding

// The names OcrFirstGuideDialog reads on its binding (dialog_ocr_first_guide: one picture, one close button).
internal val ButtonIconBinding.iv1 get() = imageView
internal val ButtonIconBinding.btnClose get() = button
