/*
 * Stand-in for android-lib-magick's magick.ImageInfo (ImageMagick for Android, native, not served):
 * names the image file to read.
 */
package magick;

public class ImageInfo {
    final String fileName;

    public ImageInfo(String fileName) throws MagickException {
        this.fileName = fileName;
    }
}
