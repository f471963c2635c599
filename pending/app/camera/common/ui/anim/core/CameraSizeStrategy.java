package app.camera.common.ui.anim.core;

/**
 * Marker type only. startPreview casts it to CameraSizeSelector in photo mode.
 */
public interface CameraSizeStrategy {
}
