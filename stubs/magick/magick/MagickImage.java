/*
 * Stand-in for android-lib-magick's magick.MagickImage (ImageMagick for Android, native, not served).
 * Reads and writes with Android's own Bitmap decoders and encoders: it reads what BitmapFactory decodes and
 * writes JPEG, PNG and WebP, chosen by the file name's extension; any other target format (BMP, GIF, HEIC,
 * raw camera formats...) fails as ImageMagick fails on a format it has no delegate for.
 */
package magick;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

import fakeawt.Dimension;

public class MagickImage {
    private final String source;
    private String fileName;

    public MagickImage(ImageInfo info) throws MagickException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(info.fileName, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new MagickException("no decode delegate for this image format: " + info.fileName);
        }
        this.source = info.fileName;
        this.fileName = info.fileName;
    }

    public Dimension getDimension() throws MagickException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source, bounds);
        return new Dimension(bounds.outWidth, bounds.outHeight);
    }

    public String getFileName() { return fileName; }

    public void setFileName(String fileName) { this.fileName = fileName; }

    /** Writes the image to {@link #getFileName()} in the format its extension names. */
    public boolean writeImage(ImageInfo info) throws MagickException {
        String name = fileName.toLowerCase(Locale.ROOT);
        Bitmap.CompressFormat format;
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) format = Bitmap.CompressFormat.JPEG;
        else if (name.endsWith(".png")) format = Bitmap.CompressFormat.PNG;
        else if (name.endsWith(".webp")) format = Bitmap.CompressFormat.WEBP;
        else throw new MagickException("no encode delegate for this image format: " + fileName);
        Bitmap bitmap = BitmapFactory.decodeFile(source);
        if (bitmap == null) throw new MagickException("unable to read image: " + source);
        try (FileOutputStream out = new FileOutputStream(fileName)) {
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            throw new MagickException(e.getMessage());
        } finally {
            bitmap.recycle();
        }
    }
}
