/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender and birthday. onCreate
 * fills the screen from the values cached in LibProfile, then loadProfile starts background
 * requests for the server time, personal info and user info. Taps on the rows open bottom or
 * centred dialogs whose listeners write the changes back. Avatar and nickname editing are
 * reachable only for phone-number logins. Every request gets its own ProfilePresenter from
 * newProfileClient, runs on the io scheduler and reports back on the main thread.
 */
package com.elretra.cameratranslator.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hd.rectificationlib.R;
import com.hd.rectificationlib.base.ActivityStackManager;
import com.hd.rectificationlib.config.AppConfig;
import com.hd.rectificationlib.config.LibProfile;
import com.hd.rectificationlib.config.RectificationConfig;
import com.hd.rectificationlib.model.ApiEntity;
import com.hd.rectificationlib.model.UploadImage;
import com.hd.rectificationlib.model.UtcTimeEntity;
import com.hd.rectificationlib.util.PermissionUtils;
import com.hd.rectificationlib.util.ProjectUtil;
import com.hd.rectificationlib.view.MyDialog;
import com.hd.rectificationlib.view.RectificationCommItemView;
import com.elretra.cameratranslator.utils.PermissionHelper;
import com.elretra.frame.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.di.profile.ApiClient;
import app.di.profile.ApiResultSubscriber;
import app.di.profile.AvatarUploadSubscriber;
import app.di.profile.PersonalInfoSubscriber;
import app.di.profile.ProfileApi;
import app.di.profile.ProfilePresenter;
import app.di.profile.UserProfileSubscriber;
import app.di.profile.UtcTimeSubscriber;
import app.media.album.DialogDismissListener;
import app.media.album.FemaleGenderClickListener;
import app.media.album.MaleGenderClickListener;
import app.media.album.DismissDialogClickListener;
import app.media.album.NicknameSaveClickListener;
import app.media.album.CancelDialogClickListener;
import app.main.core.di.activity.DatePickerConfirmListener;
import app.media.album.RectificationRouteLauncher;
import app.main.core.di.activity.RectificationNoopSupplier;
import com.rectification.edit.ui.listener.NameCharFilter;
import com.rectification.edit.ui.listener.SpecialCharFilter;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 修改个人信息
 */
public class RectificationEditDataActivity extends BaseActivity {


    /**
     * Row and header views are looked up in loadProfile, so they stay null until onCreate has
     * called it.
     */
    public View headContainer;
    public RectificationCommItemView genderItem;
    public RectificationCommItemView birthdayItem;
    public RectificationCommItemView nameItem;
    public ImageView headImage;
    public TextView hintText;


    /**
     * Created in onCreate before loadProfile runs; loadProfile and the gender and nickname dialogs
     * read the cached profile values from it.
     */
    public LibProfile libProfile;
    /**
     * Taken from the launching intent's "nick_name" extra; it is null when the extra is absent.
     */
    public String nickName;
    public final static int DEFAULT_VALUE = 0;


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed on to PermissionUtils as well, after the default handling.
        PermissionUtils.INSTANCE.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a null intent ends here with no upload.
        if (resultCode == RESULT_OK && data != null) {
            // Request code 1001 is the one this screen treats as an album crop result; other codes
            // are ignored.
            if (requestCode == 1001) {
                ArrayList<String> imgList = data.getStringArrayListExtra("AlbumCrop.KEY_OUTPUT_IMAGE_LIST");
                // An empty or missing list means nothing was picked. When several paths arrive,
                // only the first one is uploaded.
                if (imgList != null && imgList.size() > 0) {
                    ProfilePresenter profileClient = newProfileClient();
                    String bitmapPath = imgList.get(0);
                    // The upload subscriber reaches this screen through this callback.
                    ProfilePresenter.ProfileCallback callback = new AvatarCallback(this) {
                    };
                    Map<String, Object> paramMap = new HashMap<>();
                    paramMap.put("account", AppConfig.getAccount());
                    paramMap.put("usertoken", AppConfig.getUserToken());
                    paramMap.put("isaudit", 1);
                    // The account, token and audit fields go through ProjectUtil.initParam, which
                    // builds the final parameter map sent with the upload.
                    Map<String, Object> initParam = ProjectUtil.initParam(paramMap);
                    File file = new File(bitmapPath);
                    // The picked file goes up as a raw octet-stream body, with the parameters sent
                    // separately.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                    Observable<UploadImage> observable = profileClient.retrofit.create(ProfileApi.class)
                            .changephoto(initParam, requestBody);
                    Scheduler io = Schedulers.io();
                    // The upload runs and is disposed on the io scheduler, and results are
                    // delivered on the main thread so the subscriber can touch views.
                    observable.subscribeOn(io).unsubscribeOn(io)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new AvatarUploadSubscriber(profileClient, callback));
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rectification_edit_data);
        Window window = getWindow();
        // Together these lines draw the layout under a transparent status bar with dark
        // (light-bar) icons.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Registers this screen with the shared activity stack.
        ActivityStackManager.getInstance().pushOneActivity(this);
        libProfile = new LibProfile(this);
        nickName = getIntent().getStringExtra("nick_name");
        // loadProfile must follow setContentView and the libProfile assignment, because it looks
        // up views and reads libProfile.
        loadProfile();
    }

    public void onViewClick(View view) {
        // Taps that come too soon after the previous one are dropped.
        if (!ProjectUtil.isNotFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.left_image) {
            finish();
        } else if (id == R.id.civ_gender) {//修改性别
            final MyDialog myDialog = new MyDialog(this, R.style.Rectification_dialog_style_bottom);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.rectification_dialog_gender, null);
            TextView tvMan = (TextView) dialogView.findViewById(R.id.tv_man);
            TextView tvWoman = (TextView) dialogView.findViewById(R.id.tv_woman);
            tvMan.setOnClickListener(new MaleGenderClickListener(this, myDialog));
            tvWoman.setOnClickListener(new FemaleGenderClickListener(this, myDialog));
            TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
            tvCancel.setOnClickListener(new CancelDialogClickListener(this, myDialog));

            myDialog.setContentView(dialogView);
            myDialog.show();
            Window window = myDialog.getWindow();
            // The male option is highlighted when the cached sex equals this fixed string. Any
            // other value, including null or empty, highlights the female option.
            if ("\u7537".equals(libProfile.getSex())) {
                tvMan.setTextColor(ContextCompat.getColor(this, R.color.colorSexSelect));
                tvWoman.setTextColor(ContextCompat.getColor(this, R.color.colorSexUnSelect));
            } else {
                tvMan.setTextColor(ContextCompat.getColor(this, R.color.colorSexUnSelect));
                tvWoman.setTextColor(ContextCompat.getColor(this, R.color.colorSexSelect));
            }
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            // The system display width stretches the bottom dialog across the full screen.
            int width = Resources.getSystem().getDisplayMetrics().widthPixels;
            params.width = width;
            myDialog.getWindow().setAttributes(params);
        } else if (id == R.id.civ_birthday) {//生日修改
            final MyDialog myDialog = new MyDialog(this, R.style.Rectification_dialog_style_bottom);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.rectification_dialog_birthday, null);
            final DatePicker datePicker = (DatePicker) dialogView.findViewById(R.id.date_picker);

            // Dates after the moment the dialog opens cannot be picked.
            datePicker.setMaxDate(new Date().getTime());

            String rightItemStr = birthdayItem.itemRight();
            // With no stored birthday the picker keeps its default date. Otherwise the text must
            // have three dash-separated numbers, or parseInt throws.
            if (!rightItemStr.isEmpty()) {
                String[] array = rightItemStr.split("-");
                int year = Integer.parseInt(array[0]);
                // DatePicker months are zero-based. For example, "1990-05-07" gives year 1990,
                // month 4 and day 7.
                int month = Integer.parseInt(array[1]) - 1;
                int day = Integer.parseInt(array[2]);
                // No change listener is attached; the confirm listener reads the picker's date
                // when pressed.
                datePicker.init(year, month, day, null);
            }
            TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
            tvCancel.setOnClickListener(new DialogDismissListener(this, myDialog));

            TextView tvConfirm = (TextView) dialogView.findViewById(R.id.tv_confirm);
            tvConfirm.setOnClickListener(new DatePickerConfirmListener(this, myDialog, datePicker));
            myDialog.setContentView(dialogView);
            myDialog.show();
            Window window = myDialog.getWindow();

            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            int width = Resources.getSystem().getDisplayMetrics().widthPixels;
            params.width = width;
            myDialog.getWindow().setAttributes(params);
        }
        // Every id handled below needs a phone-number login, matching the rows loadProfile hides
        // for other login types.
        if (AppConfig.getLoginType() != RectificationConfig.LoginType.PHONE_NUMBER) {
            return;
        }

        if (id == R.id.cv_head) {//修改头像
            // Storage access is requested first. The launcher passed here runs the next step, and
            // permission results arrive through onRequestPermissionsResult.
            PermissionHelper.INSTANCE.requestStoragePermission(this, new RectificationRouteLauncher(this), RectificationNoopSupplier.INSTANCE, false);
        } else if (id == R.id.civ_name) {//修改昵称
            final MyDialog myDialog = new MyDialog(this, R.style.Rectification_dialog_style);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.rectification_dialog_name_rename, null);
            final EditText etRename = (EditText) dialogView.findViewById(R.id.et_rename);
            //限制昵称字符和长度
            if (etRename != null) {
                // The filters run in array order: two character filters, then a cap of 14
                // characters.
                InputFilter[] filters = {NameCharFilter.INSTANCE, SpecialCharFilter.INSTANCE, new InputFilter.LengthFilter(14)};
                etRename.setFilters(filters);
            }

            // The dialog opens with the cached nickname, not the nick_name intent extra.
            etRename.setText(libProfile.getNickName());
            TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
            tvCancel.setOnClickListener(new DismissDialogClickListener(this, myDialog));
            TextView tvConfirm = (TextView) dialogView.findViewById(R.id.tv_confirm);
            tvConfirm.setOnClickListener(new NicknameSaveClickListener(this, myDialog, etRename));
            myDialog.setContentView(dialogView);
            myDialog.show();
            WindowManager.LayoutParams params = myDialog.getWindow().getAttributes();
            int width = Resources.getSystem().getDisplayMetrics().widthPixels;
            // The rename dialog is centred at 85% of the screen width; on a 1080-pixel screen that
            // is (int)(1080 * 0.85) = 918.
            params.width = (int) (width * 0.85);
            myDialog.getWindow().setAttributes(params);
        }
    }


    public void loadProfile() {
        headImage = (ImageView) findViewById(R.id.iv_head);
        hintText = (TextView) findViewById(R.id.textView);
        headContainer = findViewById(R.id.cv_head);
        nameItem = (RectificationCommItemView) findViewById(R.id.civ_name);
        genderItem = (RectificationCommItemView) findViewById(R.id.civ_gender);
        birthdayItem = (RectificationCommItemView) findViewById(R.id.civ_birthday);
        // 在这里根据第三方登陆的结果来设置某个控件的显示或隐藏
        if (AppConfig.getLoginType() == RectificationConfig.LoginType.PHONE_NUMBER) {
            headContainer.setVisibility(View.VISIBLE);
            hintText.setVisibility(View.VISIBLE);
            nameItem.setVisibility(View.VISIBLE);

        } else {
            headContainer.setVisibility(View.GONE);
            hintText.setVisibility(View.GONE);
            nameItem.setVisibility(View.GONE);
        }

        // Each row is filled from the cache only when its value is non-empty, so empty values keep
        // the layout's default text.
        String birthday = libProfile.getBirthday();
        if (!TextUtils.isEmpty(birthday)) {
            birthdayItem.setItem_right(birthday);
        }
        String nickName = libProfile.getNickName();
        if (!TextUtils.isEmpty(nickName)) {
            nameItem.setItem_right(nickName);
        }
        String sex = libProfile.getSex();
        if (!TextUtils.isEmpty(sex)) {
            genderItem.setItem_right(sex);
        }
        String headUrl = libProfile.getHeadUrl();
        // Glide loads the avatar URL into the header image asynchronously, tied to this activity's
        // lifecycle.
        if (!TextUtils.isEmpty(headUrl)) {
            Glide.with(this)
                    .load(headUrl)
                    .into(headImage);
        }


        // Server time is requested on each load; its subscriber gets the presenter and nothing
        // else from here.
        ProfilePresenter profileClient = newProfileClient();
        Observable<UtcTimeEntity> utcTimeObservable = profileClient.retrofit.create(ProfileApi.class).getUTCTime();
        Scheduler io = Schedulers.io();
        utcTimeObservable.subscribeOn(io).unsubscribeOn(io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UtcTimeSubscriber(profileClient));


        //提前获取个人信息资料数据
        ProfilePresenter profileClient1 = newProfileClient();
        Map<String, Object> personInfoParams = new HashMap<>();
        personInfoParams.put("usertoken", AppConfig.getUserToken());
        // The token map goes through initParam and is then serialised with Gson into a JSON body.
        String personInfoJson = new Gson().toJson(ProjectUtil.initParam(personInfoParams));
        RequestBody personInfoBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), personInfoJson);
        // This runs at the same time as the other two requests, with no ordering between their
        // results.
        profileClient1.retrofit.create(ProfileApi.class).getPersonalInfo(personInfoBody)
                .subscribeOn(io).unsubscribeOn(io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PersonalInfoSubscriber(profileClient1));

        //提前获取userinfo
        ProfilePresenter profileClient2 = newProfileClient();
        Map<String, Object> params = new HashMap<>();
        params.put("account", AppConfig.getAccount());
        params.put("usertoken", AppConfig.getUserToken());
        // Same JSON shape as the personal-info request, plus the account field.
        String userInfoJson = new Gson().toJson(ProjectUtil.initParam(params));
        RequestBody userInfoBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), userInfoJson);
        profileClient2.retrofit.create(ProfileApi.class).getUserInfo(userInfoBody)
                .subscribeOn(io).unsubscribeOn(io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserProfileSubscriber(profileClient2));


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        int themeColor = AppConfig.getThemeColor();
        // Toolbar colour comes from the configured theme color, not from the layout.
        toolbar.setBackgroundColor(themeColor);
    }


    public final ProfilePresenter newProfileClient() {
        // Each call builds a new presenter against the configured base URL, with a listener that
        // holds this activity.
        ProfilePresenter profileClient = new ProfilePresenter(this, AppConfig.getBaseUrl(), new ProfileListener(this) {
        });

        return profileClient;
    }

    /**
     * Sends one field change (infotitle and infovalue) to the server. The row shows label only
     * after the server reports success, so a failed request leaves the old text in place.
     */
    public final void submitInfo(String infotitle, String infovalue, final String label, final RectificationCommItemView item) {
        ProfilePresenter profileClient = newProfileClient();
        ApiClient.ResultCallback callback = new ApiClient.ResultCallback() {
            @Override
            public void onSucceed() {
                // Runs on the main thread because the request observes on
                // AndroidSchedulers.mainThread.
                item.setItem_right(label);
            }

            @Override
            public void onFailure(int code) {

            }
        };
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("usertoken", AppConfig.getUserToken());
        paramMap.put("infotitle", infotitle);
        paramMap.put("infovalue", infovalue);
        Map<String, Object> initParam = ProjectUtil.initParam(paramMap);
        // The token, title and value pass through initParam and are sent as a JSON body.
        String toJson = new Gson().toJson(initParam);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, toJson);

        Observable<ApiEntity> observable = profileClient.retrofit.create(ProfileApi.class).changeBasicInfo(requestBody);
        Scheduler io = Schedulers.io();
        // Same threading as the other requests: network work on io, results on the main thread.
        observable.subscribeOn(io).unsubscribeOn(io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiResultSubscriber(profileClient, callback));
    }

    /**
     * The view handed to the profile client: the user-info and personal-info subscribers reach
     * this screen through it.
     */
    public static class ProfileListener implements ProfilePresenter.ProfileView {
        /**
         * Strong reference to the screen, kept for as long as the presenter keeps this listener.
         */
        public final RectificationEditDataActivity activity;

        public ProfileListener(RectificationEditDataActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * The callback of the avatar upload: the upload subscriber shows the new avatar on this
     * screen through it.
     */
    public static class AvatarCallback implements ProfilePresenter.ProfileCallback {
        /**
         * Strong reference to the screen, used to update it when the upload result comes back.
         */
        public final RectificationEditDataActivity activity;

        public AvatarCallback(RectificationEditDataActivity activity) {
            this.activity = activity;
        }
    }
}
