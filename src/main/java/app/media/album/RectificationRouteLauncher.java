/*
 * Zero-argument action that opens the photo picker from the edit activity. It passes an
 * AvatarCropLauncher as the result callback, so a picked photo goes on to cropping.
 */
package app.media.album;

import com.elretra.cameratranslator.router.RouterUtils;
import com.elretra.cameratranslator.ui.activity.RectificationEditDataActivity;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class RectificationRouteLauncher implements Function0 {
    public final RectificationEditDataActivity activity;

    @Override
    public final Object invoke() {
        RectificationEditDataActivity rectificationEditDataActivity = this.activity;
        Objects.requireNonNull(rectificationEditDataActivity);
        RouterUtils routerUtils = RouterUtils.INSTANCE;
        // The crop launcher is bound to the same activity, so the crop is started from it and its
        // result comes back to it.
        AvatarCropLauncher avatarCropLauncher = new AvatarCropLauncher(rectificationEditDataActivity);
        // Pick one photo, then hand it to the avatar crop screen
        routerUtils.selectPhotosWithPermission(rectificationEditDataActivity, 1, new java.util.ArrayList<>(), 1, false, null, null, avatarCropLauncher);
        // Returns null because the caller needs no value.
        return null;
    }

    public RectificationRouteLauncher(RectificationEditDataActivity rectificationEditDataActivity) {
        this.activity = rectificationEditDataActivity;
    }
}
