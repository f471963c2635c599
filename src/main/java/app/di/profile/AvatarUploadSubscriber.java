/*
 * Handles the avatar upload result for the edit-profile screen. On code 10000 it stores the
 * returned download URL in the activity's libProfile and loads that URL into headImage with Glide;
 * any other code, or an error, shows a short failure toast. The callback must be a
 * RectificationEditDataActivity.AvatarCallback, because every branch casts it to reach the
 * activity.
 */
package app.di.profile;

import android.widget.Toast;

import com.hd.rectificationlib.base.BaseSubscriber;
import com.hd.rectificationlib.model.UploadImage;
import com.elretra.cameratranslator.ui.activity.RectificationEditDataActivity;

public class AvatarUploadSubscriber extends BaseSubscriber {
    public final ProfilePresenter.ProfileCallback callback;

    public AvatarUploadSubscriber(ProfilePresenter presenter, ProfilePresenter.ProfileCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(Object o) {
        UploadImage uploadImage = (UploadImage) o;
        super.onNext(uploadImage);

        if (uploadImage.getCode() == 10000) {
            String downurl = uploadImage.getDownurl();
            RectificationEditDataActivity.AvatarCallback avatarCallback =
                    (RectificationEditDataActivity.AvatarCallback) callback;
            // The URL is stored before the Glide request starts, so libProfile holds it whether or
            // not the image later loads.
            avatarCallback.activity.libProfile.setHeadUrl(downurl);
            com.bumptech.glide.Glide.with(avatarCallback.activity).asBitmap().load(downurl)
                    .into(avatarCallback.activity.headImage);
        } else {
            Toast.makeText(((RectificationEditDataActivity.AvatarCallback) callback).activity, "上传头像失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Toast.makeText(((RectificationEditDataActivity.AvatarCallback) callback).activity, "上传头像失败", Toast.LENGTH_SHORT).show();
    }
}
