/*
 * Each public method passes one flash mode to setFlashMode. That method reads the camera's
 * parameters, applies the mode only if it appears in the supported list, and writes the parameters
 * back.
 */
package com.hd.trans.utils;

import android.hardware.Camera;

import java.util.List;

/** The camera's flash: automatic, always on, or off, where the camera offers that mode. */
public class CamParaUtil {

    public static void turnAuto(Camera camera) {
        setFlashMode(camera, Camera.Parameters.FLASH_MODE_AUTO);
    }

    public static void turnOn(Camera camera) {
        setFlashMode(camera, Camera.Parameters.FLASH_MODE_ON);
    }

    public static void turnoff(Camera camera) {
        setFlashMode(camera, Camera.Parameters.FLASH_MODE_OFF);
    }

    private static void setFlashMode(Camera camera, String mode) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        // A null list or a mode missing from it leaves the camera's settings untouched, without
        // any error.
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }
}
