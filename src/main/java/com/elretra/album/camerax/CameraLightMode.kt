package com.elretra.album.camerax

/**
 * Flash-light modes of the camera, in the order the light popups index them (off, torch, on, auto).
 */
enum class CameraLightMode {
    CLOSE,
    ALWAYS,
    OPEN,
    AUTO
}
