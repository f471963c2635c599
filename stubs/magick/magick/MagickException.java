/*
 * Stand-in for android-lib-magick's magick.MagickException (ImageMagick for Android, native, not served).
 */
package magick;

public class MagickException extends Exception {
    public MagickException(String message) { super(message); }
}
