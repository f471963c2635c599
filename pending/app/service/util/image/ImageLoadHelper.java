/*
 * Loads an image path into an ImageView through a chained request that applies a circular crop,
 * and supplies two bitmap transformations for that kind of chain. CircleCrop cuts out the centred
 * square of the source and paints it through a circle. RoundedCorners first passes the source
 * through NcmVWbGGJPD_2.sR$38Ll with the requested output size, then paints it through a rounded
 * rectangle. Both draw into a bitmap taken from the supplied pool, or into a new one when the pool
 * returns null.
 */
package app.service.util.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mY$kA9L.$G1UfW.yto4xR4cUoA.Afw_amg.U6OZf97_.oMvzzuj;
import mY$kA9L.$G1UfW.yto4xR4cUoA.Afw_amg.dZr_HW.n7qSfU3p2CC.NcmVWbGGJPD_2;

public class ImageLoadHelper {
    /**
     * Public and mutable, so any caller can add to it or clear it. The static block fills it once,
     * when the class loads, with extensions written without a leading dot.
     */
    public static List<String> videoExtensions = new ArrayList<>();
    /*初始化视频格式*/
    static {
        videoExtensions.addAll(Arrays.asList(new String[]{ "mp4", "avi", "mov", "wmv", "m4v", "flv", "f4v" }));
    }


    /**
     * Does nothing for a null view. Otherwise it starts the chain from the view's context, passes
     * in path and resultId, attaches a new CircleCrop with the flag true, and finishes by handing
     * imageView to T$1tp3vsW1.
     */
    public static void load(ImageView imageView, String path, int resultId) {
        if(imageView == null) {
            return;
        }
        mY$kA9L.$G1UfW.yto4xR4cUoA.sR$38Ll.DVJYFsBr(imageView.getContext())
                .Afw_amg()
                .UxurGRDWf(path)
                .sR$38Ll(((mY$kA9L.$G1UfW.yto4xR4cUoA.Vo3U9bJ1Cor.mY$kA9L_2) ((mY$kA9L.$G1UfW.yto4xR4cUoA.Vo3U9bJ1Cor.mY$kA9L_2) ((mY$kA9L.$G1UfW.yto4xR4cUoA.Vo3U9bJ1Cor.mY$kA9L_2) mY$kA9L.mY$kA9L.yto4xR4cUoA.yto4xR4cUoA.yto4xR4cUoA.vveTcwVB_kiq(resultId))
                        .oMvzzuj(oMvzzuj.yto4xR4cUoA))
                        .NcmVWbGGJPD(new CircleCrop(), true))
                        .Afw_amg())
                .T$1tp3vsW1(imageView);
    }

    public static final class CircleCrop extends mY$kA9L.$G1UfW.yto4xR4cUoA.Afw_amg.dZr_HW.n7qSfU3p2CC.$Hyh0Y0PoKug {
        @Override
        public Bitmap n7qSfU3p2CC(mY$kA9L.$G1UfW.yto4xR4cUoA.Afw_amg.U6OZf97_.VXdTAQ7.Oed0nLkv8A pool, Bitmap toTransform, int outWidth, int outHeight) {
            if (toTransform == null) {
                return null;
            }
            // The result is always size by size, whatever outWidth and outHeight ask for. For
            // example, a 200x100 source gives size 100, x 50 and y 0, so the middle 100x100 square
            // is kept.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            int x = (toTransform.getWidth() - size) / 2;
            int y = (toTransform.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);
            // A pooled bitmap is used when one is returned; a null from the pool falls back to a
            // new ARGB_8888 bitmap of the same size.
            Bitmap result = pool.Oed0nLkv8A(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            Shader s = new BitmapShader(squared, Shader.TileMode.CLAMP,Shader.TileMode.CLAMP);
            paint.setShader(s);
            paint.setAntiAlias(true);
            // The circle is centred at (r, r) with radius r, so it touches all four edges of the
            // square. For size 100 that is centre 50,50 and radius 50, and pixels outside the
            // circle are not painted.
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public void sR$38Ll(MessageDigest messageDigest) {}
    }

    public static final class RoundedCorners extends mY$kA9L.$G1UfW.yto4xR4cUoA.Afw_amg.dZr_HW.n7qSfU3p2CC.$Hyh0Y0PoKug {
        /**
         * Static field: each constructor call overwrites it. Drawing uses the radius kept by
         * each instance.
         */
        public static float radius = 0f;

        /**
         * Radius used when drawing; unlike the static field, later instances cannot change it.
         */
        private final float cornerRadius;

        public RoundedCorners(int radius) {
            this.radius = radius;
            this.cornerRadius = radius;
        }

        @Override
        public Bitmap n7qSfU3p2CC(mY$kA9L.$G1UfW.yto4xR4cUoA.Afw_amg.U6OZf97_.VXdTAQ7.Oed0nLkv8A pool, Bitmap toTransform, final int outWidth, final int outHeight) {
            Bitmap source= NcmVWbGGJPD_2.sR$38Ll(pool,toTransform, outWidth, outHeight);
            Bitmap result = pool.Oed0nLkv8A(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            Shader s = new BitmapShader(source, Shader.TileMode.CLAMP,Shader.TileMode.CLAMP);
            paint.setShader(s);
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            // The rectangle covers the whole source, so each corner is rounded by cornerRadius in
            // both x and y. For example, RoundedCorners(12) rounds the corners of a 100x60 source
            // with a 12-pixel radius.
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
            return result;
        }

        @Override
        public void sR$38Ll(MessageDigest messageDigest) {}
    }
}
