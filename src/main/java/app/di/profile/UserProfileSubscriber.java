/*
 * Applies a member-profile response to the edit-profile screen. On code 10000 it copies the
 * nickname and head-portrait URL into the activity's libProfile, shows the nickname in nameItem
 * and loads the portrait into headImage with Glide. Other codes change nothing, and errors go to
 * BaseSubscriber.
 */
package app.di.profile;

import android.text.TextUtils;

import com.hd.rectificationlib.base.BaseSubscriber;
import com.hd.rectificationlib.model.UserInfoApi;
import com.elretra.cameratranslator.ui.activity.RectificationEditDataActivity;

public class UserProfileSubscriber extends BaseSubscriber {

    public final ProfilePresenter presenter;

    public UserProfileSubscriber(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        UserInfoApi bean = (UserInfoApi) o;
        super.onNext(bean);

        if (bean.getCode() == 10000) {
            UserInfoApi.UserInfo userinfo = bean.getUserinfo();
            RectificationEditDataActivity.ProfileListener listener =
                    (RectificationEditDataActivity.ProfileListener) presenter.view;
            String nickname = userinfo.getNickname();
            // Keep the current nickname when the server returns none
            String shownNickname = TextUtils.isEmpty(nickname) ? listener.activity.nickName : nickname;
            listener.activity.libProfile.setNickName(shownNickname);
            // The head URL is stored as returned; unlike the nickname, an empty value is not
            // swapped for the current one.
            listener.activity.libProfile.setHeadUrl(userinfo.getHead_portrait());
            RectificationEditDataActivity activity = listener.activity;
            // This shows shownNickname, so the item matches the stored profile nickname.
            activity.nameItem.setItem_right(shownNickname);
            com.bumptech.glide.Glide.with(listener.activity).load(userinfo.getHead_portrait())
                    .into(listener.activity.headImage);
        }
    }
}
