/*
 * Glide request listener that leaves every outcome to Glide's default handling by returning false.
 */
package app.service.util.image;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.target.Target;

public class LoadListener implements com.bumptech.glide.request.RequestListener {
    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Bitmap bitmap = (Bitmap) resource;
        // Returning false lets Glide go on and set the resource on the target.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // Returning false lets Glide apply its usual failure handling to the target.
        return false;
    }
}
