package app.ui.binding2

/*
 * The names the image conversion screen and its image rows use for their bindings' views. The decompiled
 * bindings (ImageConvertBinding, ConvertImageItemBinding) carry generic names; these follow the compiler's
 * alphabetical field order, which the Impl's slots and the ids agree with. Which of the two clickable texts
 * is the format box and which the start button is read from their order in the layout (a guess).
 */
val ImageConvertBinding.tvConvert get() = titleText
val ImageConvertBinding.tvFormat get() = unitText
val ImageConvertBinding.llQuality get() = leftPanel
val ImageConvertBinding.llResize get() = rightPanel
val ImageConvertBinding.rbCompressMode get() = modeGroup
val ImageConvertBinding.rbCustom get() = modeButton1
val ImageConvertBinding.rlFormat get() = seekBarContainer!!
val ImageConvertBinding.sbQuality get() = touchSeekBar
val ImageConvertBinding.sbClarity get() = touchSeekBar
val ImageConvertBinding.sbResize get() = seekBar
val ImageConvertBinding.tvClarity get() = valueText
val ImageConvertBinding.tvProgressResize get() = hintText

val ConvertImageItemBinding.flContent get() = itemLayout
val ConvertImageItemBinding.ivAdd get() = checkImage
val ConvertImageItemBinding.ivDelete get() = deleteImage
val ConvertImageItemBinding.ivPreview get() = thumbnail
val ConvertImageItemBinding.llInfo get() = infoLayout
val ConvertImageItemBinding.tvCompressedLength get() = dateText
val ConvertImageItemBinding.tvModifySize get() = nameText
val ConvertImageItemBinding.tvOriginLength get() = sizeText
val ConvertImageItemBinding.tvOriginSize get() = statusText

// The single-image screen's names for EditFormBinding (fragment_single_image_convert), in the same alphabetical order.
val EditFormBinding.btnStart get() = submitButton
val EditFormBinding.etHeight get() = nameInput
val EditFormBinding.etTargetSize get() = phoneInput
val EditFormBinding.etWidth get() = addressInput
val EditFormBinding.ivAdd get() = clearNameButton
val EditFormBinding.ivDelete get() = clearPhoneButton
val EditFormBinding.ivImage get() = clearAddressButton
val EditFormBinding.rlCompress get() = nameRow
val EditFormBinding.rlFormat get() = phoneRow
val EditFormBinding.rlResize get() = addressRow
val EditFormBinding.titleBar get() = titleLayout
val EditFormBinding.tvFormat get() = cancelButton
val EditFormBinding.tvSize get() = confirmButton
