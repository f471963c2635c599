/*
 * Registers launcher shortcuts on Android 7.1 (API 25) and later, where ShortcutManager exists;
 * older versions get none. It builds voice, camera and text-translation shortcuts and adds a
 * red-highlighted cashier shortcut only for users who are not VIP. The list is then assigned as
 * the dynamic shortcuts, replacing whatever set was published before.
 */
package app.analytics

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Color
import android.graphics.drawable.Icon
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import app.prefs.AppSettings
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.activity.TextHomeNewActivity
import com.elretra.cameratranslator.ui.activity.shortcuts.CameraTransActivity
import com.elretra.cameratranslator.ui.activity.shortcuts.CashierActivity
import com.elretra.cameratranslator.ui.activity.shortcuts.VoiceTransActivity

    //快捷方式
fun  setupShortcuts(context: Context) {
    if (Build.VERSION.SDK_INT >= 25) {
        val manager = context.getSystemService(ShortcutManager::class.java)
        val infos = ArrayList<ShortcutInfo>()

        val intent4 = Intent(context, VoiceTransActivity::class.java)
        // ShortcutInfo.Builder requires a shortcut intent to carry an action, and ACTION_VIEW
        // satisfies that.
        intent4.action = Intent.ACTION_VIEW
        val voice = ShortcutInfo.Builder(context, "static4")
            .setShortLabel(context.getString(R.string.voice_short))
            .setLongLabel(context.getString(R.string.voice_short))
            .setIcon(Icon.createWithResource(context, R.mipmap.logo_voice))
            .setIntent(intent4)
            .build()
        infos.add(voice)

        val intent3 = Intent(context, CameraTransActivity::class.java)
        intent3.action = Intent.ACTION_VIEW
        val camera = ShortcutInfo.Builder(context, "static3")
            .setShortLabel(context.getString(R.string.camera_short))
            .setLongLabel(context.getString(R.string.camera_short))
            .setIcon(Icon.createWithResource(context, R.mipmap.logo_camera))
            .setIntent(intent3)
            .build()
        infos.add(camera)

        val intent2 = Intent(context, TextHomeNewActivity::class.java)
        intent2.action = Intent.ACTION_VIEW
        val textTrans = ShortcutInfo.Builder(context, "static2")
            .setShortLabel(context.getString(R.string.text_translation))
            .setLongLabel(context.getString(R.string.text_translation))
            .setIcon(Icon.createWithResource(context, R.mipmap.logo_glk))
            .setIntent(intent2)
            .build()
        infos.add(textTrans)

        //非vip商城快捷方式
        if (!AppSettings.UserSessionManager.currentUser.isVip()) {
            // Because the whole list is replaced, calling this again after the user becomes VIP
            // removes the cashier shortcut.
            val intent = Intent(context, CashierActivity::class.java)
            intent.action = Intent.ACTION_VIEW
            val msp = ForegroundColorSpan(Color.RED)
            val str = context.resources.getString(R.string.shortcuts_cashier)
            val ssb = SpannableStringBuilder(str)
            // Colours the characters at indices 2 to 5 red; the string resource must be at least
            // six characters long or setSpan throws.
            ssb.setSpan(msp, 2, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            val shipin = ShortcutInfo.Builder(context, "static1")
                .setShortLabel(ssb)
                .setLongLabel(ssb)
                .setIcon(Icon.createWithResource(context, R.drawable.ic_vip_cart))
                .setIntent(intent)
                .build()
            infos.add(shipin)
        }

        // The ids static1 to static4 are the same on every call, so each shortcut keeps its
        // identity when the set is replaced.
        manager.dynamicShortcuts = infos
    }
}
