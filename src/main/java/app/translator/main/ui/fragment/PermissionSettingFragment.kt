/*
 * Shows which permissions the app holds and links each row to a settings action. initView wires
 * four setting buttons and a back button to click handlers that receive this fragment. onResume
 * rechecks camera, storage, all-files access and microphone each time the fragment resumes, so the
 * rows change after the user comes back from system settings.
 */
package app.translator.main.ui.fragment

import android.Manifest
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.widget.TextView
import app.ui.util.ViewUtils
import com.elretra.cameratranslator.utils.PermissionHelper
import app.core.ui.base.BaseBindingFragment
import app.ui.binding2.FragmentPermSettingBinding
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
class PermissionSettingFragment : BaseBindingFragment<FragmentPermSettingBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_perm_setting

    /**
     * A granted permission shows the "allowed" text in grey #666666. A missing one shows the "go
     * to settings" text in blue #4f8dff.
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

    /**
     * Only the click handlers are set here; the permission labels are filled in by onResume.
     */
    override fun initView(binding: FragmentPermSettingBinding) {
        ViewUtils.setOnClick(binding.btnToSetting1, PermSettingClick1(this))
        ViewUtils.setOnClick(binding.btnToSetting2, PermSettingClick2(this))
        ViewUtils.setOnClick(binding.btnToSetting3, PermSettingClick3(this))
        ViewUtils.setOnClick(binding.btnToSetting4, PermSettingClick4(this))
        ViewUtils.setOnClick(binding.btnBack, PermSettingClick5(this))

    }

    /**
     * This runs on every resume, not once in initView, because permissions can change while the
     * user is in system settings.
     */
    override fun onResume() {
        super.onResume()

        binding.tvCamera.apply {
            setPermissionText(
                this,
                PermissionHelper.hasPermissions(requireBetterActivity(), arrayOf(Manifest.permission.CAMERA))
            )
        }

        binding.tvStrorae.apply {
            setPermissionText(
                this,
                PermissionHelper.hasPermissions(requireBetterActivity(), arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            )
        }
        // Environment.isExternalStorageManager exists only from Android 11 (API 30). Below that,
        // the all-files button is disabled and tvManage keeps its layout text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.btnToSetting3.apply {
                ViewUtils.setViewEnabled(this,true)
            }
            binding.tvManage.apply {
                setPermissionText(
                    this,
                    Environment.isExternalStorageManager()
                )
            }
        }else{
            binding.btnToSetting3.apply {
                ViewUtils.setViewEnabled(this,false)
            }
        }
        binding.tvMic.apply {
            setPermissionText(
                this,
                PermissionHelper.hasPermissions(requireBetterActivity(), arrayOf(Manifest.permission.RECORD_AUDIO))
            )
        }

    }
}
