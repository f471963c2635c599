/*
 * Callback run after the photo picker returns. It closes the picker and, when at least one path
 * came back, starts the Durban crop screen for a result on the host activity, using only the first
 * path. RectificationRouteLauncher creates it and hands it to
 * RouterUtils.selectPhotosWithPermission.
 */
package app.media.album;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.elretra.cameratranslator.ui.activity.RectificationEditDataActivity;
import com.yanzhenjie.durban.Controller;
import com.yanzhenjie.durban.DurbanActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import kotlin.jvm.functions.Function2;

public final class AvatarCropLauncher implements Function2 {
    /**
     * Host activity: the crop Intent is built against it, and the reflective start call runs on
     * it.
     */
    public final RectificationEditDataActivity activity;

    @Override
    public final Object invoke(Object album, Object pickedPaths) {
        Activity hostActivity = this.activity;
        Activity albumActivity = (Activity) album;
        ArrayList selectedPaths = (ArrayList) pickedPaths;
        Objects.requireNonNull(hostActivity);
        // The picker is finished before anything else, so it closes even when nothing was picked
        // or the crop launch fails.
        albumActivity.finish();
        if (!selectedPaths.isEmpty()) {
            // Crop the first selected image into a square avatar
            Intent intent = new Intent(hostActivity, DurbanActivity.class);
            intent.putExtra("AlbumCrop.KEY_INPUT_TITLE", "编辑头像");
            intent.putExtra("AlbumCrop.KEY_INPUT_STATUS_COLOR", Color.parseColor("#393939"));
            intent.putExtra("AlbumCrop.KEY_INPUT_TOOLBAR_COLOR", Color.parseColor("#393939"));
            // Only index 0 is cropped, so ["a.jpg", "b.jpg"] becomes ["a.jpg"].
            String[] paths = {(String) selectedPaths.get(0)};
            ArrayList<String> pathList = new ArrayList<>();
            Collections.addAll(pathList, paths);
            intent.putStringArrayListExtra("AlbumCrop.KEY_INPUT_PATH_ARRAY", pathList);
            intent.putExtra("AlbumCrop.KEY_INPUT_DIRECTORY", hostActivity.getExternalCacheDir().getAbsolutePath());
            // Output is capped at 200 by 200 pixels, and the 1:1 ratio on the next line keeps it
            // square.
            intent.putExtra("AlbumCrop.KEY_INPUT_MAX_WIDTH_HEIGHT", new int[]{200, 200});
            intent.putExtra("AlbumCrop.KEY_INPUT_ASPECT_RATIO", new float[]{1.0F, 1.0F});
            intent.putExtra("AlbumCrop.KEY_INPUT_COMPRESS_FORMAT", 0);
            intent.putExtra("AlbumCrop.KEY_INPUT_COMPRESS_QUALITY", 90);
            intent.putExtra("AlbumCrop.KEY_INPUT_GESTURE", 1);
            Controller.Builder controllerOptions = Controller.newBuilder();
            controllerOptions.enable(false);
            controllerOptions.rotation(true);
            controllerOptions.rotationTitle(true);
            intent.putExtra("AlbumCrop.KEY_INPUT_CONTROLLER", controllerOptions.build());
            // The request code travels in the Intent and is read back below, so the started
            // activity gets 1001; the fallback of 1 applies only if the extra is absent.
            intent.putExtra("requestCode", 1001);
            // Start the crop screen for a result through reflection
            try {
                // getMethod also finds public methods inherited from Activity, looked up on the
                // runtime class.
                Method method = hostActivity.getClass().getMethod("startActivityForResult", Intent.class, int.class);
                if (!method.isAccessible()) {
                    method.setAccessible(true);
                }
                method.invoke(hostActivity, intent, intent.getIntExtra("requestCode", 1));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public AvatarCropLauncher(RectificationEditDataActivity rectificationEditDataActivity) {
        this.activity = rectificationEditDataActivity;
    }
}
