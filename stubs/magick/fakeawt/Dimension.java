/*
 * Stand-in for android-lib-magick's fakeawt.Dimension (ImageMagick for Android, a native library not served):
 * an image's width and height.
 */
package fakeawt;

public class Dimension {
    public int width;
    public int height;

    public Dimension(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }
}
