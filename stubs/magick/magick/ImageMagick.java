/*
 * Stand-in for android-lib-magick's magick.ImageMagick (ImageMagick for Android, native, not served):
 * keeps the folder the library is told to use for its temporary files.
 */
package magick;

public final class ImageMagick {
    private static String tempPath;

    private ImageMagick() {}

    public static void init(String tempPath) {
        ImageMagick.tempPath = tempPath;
    }

    public static String getTempPath() {
        return tempPath;
    }
}
