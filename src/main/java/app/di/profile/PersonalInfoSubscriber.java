/*
 * Applies a basic-info response to the edit-profile screen. On code 10000 it writes the gender
 * label and birthday to the activity's gender and birthday items and to libProfile. Other codes do
 * nothing beyond super.onNext, and errors go to BaseSubscriber's own onError.
 */
package app.di.profile;

import com.hd.rectificationlib.base.BaseSubscriber;
import com.hd.rectificationlib.model.PersonalInfo;
import com.elretra.cameratranslator.ui.activity.RectificationEditDataActivity;

public class PersonalInfoSubscriber extends BaseSubscriber {

    public final ProfilePresenter presenter;

    public PersonalInfoSubscriber(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        PersonalInfo bean = (PersonalInfo) o;
        super.onNext(bean);

        if (bean.getCode() == 10000) {
            PersonalInfo.BasicInfo basicinfo = bean.getBasicinfo();
            RectificationEditDataActivity.ProfileListener listener =
                    (RectificationEditDataActivity.ProfileListener) presenter.view;
            String sex;
            // Only gender 1 gives 男; every other value, including 0, gives 女.
            if (basicinfo.getGender() == 1) {
                sex = "男";
            } else {
                sex = "女";
            }
            listener.activity.genderItem.setItem_right(sex);
            listener.activity.birthdayItem.setItem_right(basicinfo.getBirthday());
            listener.activity.libProfile.setSex(sex);
            listener.activity.libProfile.setBirthday(basicinfo.getBirthday());
        }
    }
}
