package app.text.concat

/**
 * Position in a centred, cropped texture of a point at [pos] in the visible view: the hidden part
 * before the view is (total - visible) / divisor. Named by `CameraFocusListener`; nothing held it.
 */
fun calcCropOffset(total: Float, visible: Float, divisor: Float, pos: Float): Float =
    (total - visible) / divisor + pos
