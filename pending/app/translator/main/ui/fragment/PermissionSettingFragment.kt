package app.translator.main.ui.fragment

import android.Manifest
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.common.view.ext.ViewUtils
import app.core.ui.base.BaseBindingFragment
import app.translator.main.databinding.HeaderBarBinding
import app.translator.main.ui.common.util.ActivityUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.fragment.PermSettingClick1
import com.elretra.cameratranslator.ui.fragment.PermSettingClick2
import com.elretra.cameratranslator.ui.fragment.PermSettingClick3
import com.elretra.cameratranslator.ui.fragment.PermSettingClick4
import com.elretra.cameratranslator.ui.fragment.PermSettingClick5

/**
 * 权限问题跳设置页面
 */
@Route(path = "/app/permissionSetting")
class PermissionSettingFragment : BaseBindingFragment() {
    override val isImmersive: Boolean
        get() = false

    override val layoutId: Int
        get() = R.layout.header_bar

    /**
     * Granted shows grey "已允许", missing shows blue "去设置" so the row reads as a link to settings.
     */
    fun setPermissionText(textView: TextView, hasPermission: Boolean) {
        if (hasPermission) {
            textView.text = "已允许"
            textView.setTextColor(Color.parseColor("#666666"))
        } else {
            textView.text = "去设置"
            textView.setTextColor(Color.parseColor("#4f8dff"))
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun initView(binding: ViewDataBinding) {
        ViewUtils.setOnClick((this.binding as HeaderBarBinding).btnToSetting1, PermSettingClick1(this))
        ViewUtils.setOnClick((this.binding as HeaderBarBinding).btnToSetting2, PermSettingClick2(this))
        ViewUtils.setOnClick((this.binding as HeaderBarBinding).btnToSetting3, PermSettingClick3(this))
        ViewUtils.setOnClick((this.binding as HeaderBarBinding).btnToSetting4, PermSettingClick4(this))
        ViewUtils.setOnClick((this.binding as HeaderBarBinding).btnBack, PermSettingClick5(this))

    }

    /**
     * Statuses are re-read on every resume, so a change made in system settings shows once the
     * user comes back.
     */
    override fun onResume() {
        super.onResume()

        (binding as HeaderBarBinding).tvCamera.apply {
            setPermissionText(
                this,
                ActivityUtils.hasPermission(requireBetterActivity(), Manifest.permission.CAMERA)
            )
        }

        (binding as HeaderBarBinding).tvStrorae.apply {
            setPermissionText(
                this,
                ActivityUtils.hasPermission(
                    requireBetterActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        }
        // All-files access exists only from API 30 (Android 11); below that its row is disabled
        // and tvManage keeps whatever text it had.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            (binding as HeaderBarBinding).btnToSetting3.apply {
                ViewUtils.setViewEnabled(this,true)
            }
            (binding as HeaderBarBinding).tvManage.apply {
                setPermissionText(
                    this,
                    Environment.isExternalStorageManager()
                )
            }
        }else{
            (binding as HeaderBarBinding).btnToSetting3.apply {
                ViewUtils.setViewEnabled(this,false)
            }
        }
        (binding as HeaderBarBinding).tvMic.apply {
            setPermissionText(
                this,
                ActivityUtils.hasPermission(
                    requireBetterActivity(),
                    Manifest.permission.RECORD_AUDIO
                )
            )
        }

    }
}
