/*
 * Posts and cancels the app's ongoing microphone notification and prompts the user to turn
 * notifications on. One shared instance is reached through getInstance. showMicrophoneNotification
 * checks isNotificationEnable and creates the channel on Android 8.0 and later, then posts under
 * ID_MICROPHONE; hideMicrophoneNotification cancels that same id. checkNotification may show the
 * bottom dialog built by showNotificationDialog. checkNotification, showMicrophoneNotification and
 * hideMicrophoneNotification do nothing on Huawei devices.
 */
package com.hd.trans.utils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.util.CommonUtils;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hd.trans.R;
import com.hd.trans.network.PreferenceMgr;
import com.hd.trans.ui.base.APP;
import com.hd.trans.ui.base.TransInit;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.ui.dialog.listener.CloseNotificationClickListener;
import app.ui.dialog.listener.NotificationSettingClickListener;

public class NotificationUtil {
    /**
     * A fixed id, so each post replaces the previous microphone notification and a cancel removes
     * it.
     */
    public static final int ID_MICROPHONE = 1;
    private static final String CHANNEL_MICROPHONE = "channel_microphone";


    public static NotificationUtil getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The holder class is initialized on the first getInstance call, which creates the instance
     * lazily and only once under class-initialization rules.
     */
    public static class InstanceHolder {
        public static NotificationUtil instance = new NotificationUtil();
    }

    /**
     * 创建channel 8.0以上需要
     */
    private void initNotificationChannel(String channelId, String channelName, int importance) {
        // Channels exist only from Android 8.0; on earlier versions the builder ignores the
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            NotificationManager notificationManager = (NotificationManager) APP.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel whose id already exists adds no second channel, so this can run
            // before every post.
            notificationManager.createNotificationChannel(channel);
        }
    }

    public void checkNotification(Context context) {
        if (CommonUtils.INSTANCE.isHuaweiDevice()) {
            return;
        }
        try {
            // Prompts only when the stored preference allows it and notifications are off, then
            // records the time in the preference store. Exceptions from either step are printed
            // and swallowed.
            if (PreferenceMgr.getInstance().isNotificationDialogEnable() && !isNotificationEnable()) {
                showNotificationDialog(context);
                PreferenceMgr.getInstance().saveNotificationDialogTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels by the shared id; failures from the manager are printed, not thrown.
     */
    public void hideMicrophoneNotification() {
        if (CommonUtils.INSTANCE.isHuaweiDevice()) {
            return;
        }
        try {
            NotificationManager mNotificationManager = (NotificationManager) APP.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.cancel(ID_MICROPHONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * From Android 7.0 it asks NotificationManagerCompat directly. On earlier versions it reads
     * the hidden OP_POST_NOTIFICATION op by reflection and compares the mode with MODE_ALLOWED.
     */
    public boolean isNotificationEnable() {
        Context context = APP.getContext();
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        // Stays true when any reflective step fails, so an unknown state counts as enabled.
        boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = manager.areNotificationsEnabled();
        } else {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            try {
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE,
                        Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

                // The field is static, so the object passed to get is ignored.
                int value = (Integer) opPostNotificationValue.get(Integer.class);
                result = ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg)
                ) == AppOpsManager.MODE_ALLOWED;
            } catch (ClassNotFoundException | NoSuchMethodException
                    | NoSuchFieldException | InvocationTargetException
                    | IllegalAccessException | RuntimeException e) {
            }
        }


        return result;
    }

    public void openNotificationSetting(Context context) {

        Intent intent = new Intent();
        // Both branches open the app notification settings screen. Android 8.0 and later name the
        // package with the standard extra; older versions use the "app_package" and "app_uid"
        // extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        }
        context.startActivity(intent);
    }

    public void showMicrophoneNotification() {
        // Returns before building anything when notifications are off, so no channel is created in
        // that case.
        if (CommonUtils.INSTANCE.isHuaweiDevice() || !isNotificationEnable()) {
            return;
        }
        initNotificationChannel(CHANNEL_MICROPHONE, APP.getContext().getString(R.string.notification_channel), NotificationManager.IMPORTANCE_MAX);
        try {
            NotificationManager mNotificationManager = (NotificationManager) APP.getContext().getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(APP.getContext(), CHANNEL_MICROPHONE);


            // Ongoing, so the user can't swipe it away; it stays until cancelled, as
            // hideMicrophoneNotification does.
            mBuilder.setOngoing(true);
            mBuilder.setSmallIcon(R.drawable.icon_microphone);
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(APP.getContext().getResources(), TransInit.getAppIconResourceId()));
            CharSequence text = APP.getContext().getString(R.string.notification_using);
            // Caps the text at 5120 characters, e.g. a 6000-character string keeps its first 5120;
            // null passes through unchanged.
            text = text == null || text.length() <= 5120 ? text : text.subSequence(0, 5120);
            mBuilder.setContentText(text);
            long currentTime = System.currentTimeMillis();
            mBuilder.setWhen(currentTime);
            mBuilder.setPriority(Notification.PRIORITY_MAX);
            CharSequence contentTitle = getApplicationName(APP.getContext());
            // Same cap for the title, which is null when getApplicationName fails.
            contentTitle = contentTitle == null || contentTitle.length() <= 5120 ? contentTitle : contentTitle.subSequence(0, 5120);
            mBuilder.setContentTitle(contentTitle);
            Notification notification = mBuilder.build();
            mNotificationManager.notify(ID_MICROPHONE, notification);
            // Passes the same manager, id and notification to the analytics SDK's push tracking
            // helper after posting.
            PushAutoTrackHelper.onNotify(mNotificationManager,ID_MICROPHONE,notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void showNotificationDialog(Context context) {

        Dialog dialog = new Dialog(context, R.style.BottomDialogStyle);
        // inflate appearance
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.permission_tip_layout, null);
        LinearLayout notificationPermissionTipLayout = contentView.findViewById(R.id.common);
        TextView permissionTitleTv = contentView.findViewById(R.id.common_title_tv);
        TextView permissionTipsTv = contentView.findViewById(R.id.common_content_tv);
        notificationPermissionTipLayout.setVisibility(View.VISIBLE);
        permissionTitleTv.setText(context.getString(R.string.notification_permission));
        permissionTipsTv.setText(context.getString(R.string.notification_desc));

        // The "retry" text gets the settings listener with this instance and the context; the
        // "close" image gets a listener that holds only the dialog.
        TextView cancel = contentView.findViewById(R.id.retry);
        ImageView okContainer = contentView.findViewById(R.id.close);
        cancel.setOnClickListener(new NotificationSettingClickListener(this,dialog,context));
        okContainer.setOnClickListener(new CloseNotificationClickListener(dialog));
        dialog.setContentView(contentView);
        // show dialog
        dialog.show();

        //设置dialog尺寸
        Window window = dialog.getWindow();
        // Attributes are changed after show(). The dialog sits at the bottom at 90% of the full
        // screen width, e.g. 1080 px gives 972 px.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.9);
        dialog.getWindow().setAttributes(params);
    }

    // The label is read from the translation module's application context, not from the given one
    private CharSequence getApplicationName(Context context) {
        int stringId = 0;
        Context appContext = TransInit.getTransApplicationContext();

        try {
            // 获取APP包管理器
            PackageManager pm = appContext.getPackageManager();
            // 根据包名取包信息
            PackageInfo pi = pm.getPackageInfo(appContext.getPackageName(), 0);
            // 取包信息中的manifest信息
            ApplicationInfo ai = pi.applicationInfo;
            // 根据manifest取其中的应用名称
            stringId = ai.labelRes;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        // Resolves the manifest label's resource id through the module context's resources; a
        // name-not-found error has already returned null.
        return appContext.getResources().getString(stringId);
    }
}
