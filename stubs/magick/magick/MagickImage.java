/*
 * Stand-in for android-lib-magick's magick.MagickImage (ImageMagick for Android, native, not served).
 * Reads what Android's BitmapFactory decodes and writes by the file name's extension: JPEG, PNG and WebP
 * with Android's encoders, BMP and GIF (ImageMagick's own built-in coders) with the JDK's ImageIO; any
 * other target format (HEIC, raw camera formats...) fails as ImageMagick fails without a delegate for it.
 */
package magick;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.awt.image.BufferedImage;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

import fakeawt.Dimension;

import javax.imageio.ImageIO;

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
        else if (name.endsWith(".bmp") || name.endsWith(".gif")) format = null;
        else throw new MagickException("no encode delegate for this image format: " + fileName);
        Bitmap bitmap = BitmapFactory.decodeFile(source);
        if (bitmap == null) throw new MagickException("unable to read image: " + source);
        try (FileOutputStream out = new FileOutputStream(fileName)) {
            if (format == null) {
                int w = bitmap.getWidth(), h = bitmap.getHeight();
                int[] pixels = new int[w * h];
                bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
                BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
                image.setRGB(0, 0, w, h, pixels, 0, w);
                return ImageIO.write(image, name.substring(name.length() - 3), out);
            }
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            throw new MagickException(e.getMessage());
        } finally {
            bitmap.recycle();
        }
    }
}
