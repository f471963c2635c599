package app.ui.camera.media.album;

/**
 * The click handlers of the camera home screen (activity_camera_new_home), bound as its binding
 * variable; {@code CameraFragmentBinding} wires each view's click to one of them.
 */
public interface CameraHomeActions {
  void openSettings();

  void toggleFlash();

  void toggleLanguage();

  void showHelp();

  void zoomIn();

  void shareResult();

  void speakText();

  void copyText();

  void toggleOverlay();

  void switchCamera();

  void takePhoto();

  void showMenu();

  void showTranslation();

  void startCapture();

  void toggleGrid();

  void changeLanguage();

  void openHistory();

  void showSubtitle();

  void toggleHistory();

  void showCrop();

  void openGallery();

  void showOverlay();
}
