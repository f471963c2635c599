package app.recognition.text;

/**
 * What a camera frame's bytes are: an NV21 picture of width by height, to be turned by rotation
 * quarter turns (0..3) to stand upright on the screen.
 */
public class FrameMetadata {
    public final int width;
    public final int height;
    public final int rotation;

    public FrameMetadata(int width, int height, int rotation) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }
}
