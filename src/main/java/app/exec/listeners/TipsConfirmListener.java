/*
 * On confirm, saves the never-show choice collected by NeverShowCheckListener and stops the
 * fragment's work with stopAll. It then leaves in one of two ways: the whole activity finishes
 * when homeActivity.hasLanguageExtras is set, otherwise only the top back-stack entry is popped.
 */
package app.exec.listeners;

import android.app.Dialog;

import com.hd.trans.network.PreferenceMgr;

import app.translate.core.ui.common.dialog.ConfirmDialogFragment;

/**
 * 提示对话框确认监听器
 * 保存不再显示偏好
 */
public final class TipsConfirmListener implements ConfirmDialogFragment.ConfirmListener {
    public final SimulTranslateFragment f;

    public TipsConfirmListener(SimulTranslateFragment fragment) {
        this.f = fragment;
    }

    @Override
    public final void OnComfrim(Dialog dialog) {
        PreferenceMgr.getInstance().setNeverShowThisTips(f.getNeverShowChecked());
        f.stopAll();
        if (f.homeActivity.hasLanguageExtras) {
            f.homeActivity.finish();
        } else {
            f.homeActivity.getSupportFragmentManager().popBackStack();
        }
    }
}
