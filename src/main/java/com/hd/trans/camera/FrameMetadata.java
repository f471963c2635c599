package com.hd.trans.camera;

/**
 * One camera preview frame: its size, the crop origin, its rotation code (0-3 for 0-270 degrees),
 * the camera facing and the frame part to cut out of the rotated image.
 */
public class FrameMetadata {
    public static class CutFrame {
        public final int left, top, width, height;

        public CutFrame(int left, int top, int width, int height) {
            this.left = left;
            this.top = top;
            this.width = width;
            this.height = height;
        }

        public int getLeft() { return left; }

        public int getTop() { return top; }

        public int getWidth() { return width; }

        public int getHeight() { return height; }
    }

    private final int width, height, left, top, rotation, cameraFacing;
    private final CutFrame cutFrame;

    public FrameMetadata(int width, int height, int left, int top, int rotation, int cameraFacing, CutFrame cutFrame) {
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
        this.rotation = rotation;
        this.cameraFacing = cameraFacing;
        this.cutFrame = cutFrame;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public int getLeft() { return left; }

    public int getTop() { return top; }

    public int getRotation() { return rotation; }

    public int getCameraFacing() { return cameraFacing; }

    public CutFrame getCutFrame() { return cutFrame; }
}
