package app.service.util.image;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import mY$kA9L.$G1UfW.yto4xR4cUoA.Vo3U9bJ1Cor.A34AWr.$G1UfW;

/**
 * Both callbacks return false in every case. The Bitmap cast throws ClassCastException for any
 * other resource type.
 */
public class LoadListener implements mY$kA9L.$G1UfW.yto4xR4cUoA.Vo3U9bJ1Cor.$Hyh0Y0PoKug {
    @Override
    public boolean oMvzzuj(Object resource, Object model, $G1UfW target, DataSource dataSource, boolean isFirstResource) {
        Bitmap bitmap = (Bitmap) resource;
        return false;
    }

    @Override
    public boolean mY$kA9L(GlideException e, Object model, $G1UfW target, boolean isFirstResource) {
        return false;
    }
}
