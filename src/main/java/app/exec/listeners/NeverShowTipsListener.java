/*
 * Confirm listener that, when the dialog is confirmed, saves the fragment's never-show checkbox
 * state through the preference manager singleton. The dialog argument itself is not used.
 */
package app.exec.listeners;

import android.app.Dialog;

import app.translate.core.ui.common.dialog.ConfirmDialogFragment.ConfirmListener;

import com.hd.trans.network.PreferenceMgr;

public final class NeverShowTipsListener implements ConfirmListener {
    public final SimulTranslateFragment fragment;

    public NeverShowTipsListener(SimulTranslateFragment simulTranslateFragment) {
        this.fragment = simulTranslateFragment;
    }

    @Override
    public final void OnComfrim(Dialog dialog) {
        PreferenceMgr.getInstance().setNeverShowThisTips(this.fragment.getNeverShowChecked());
    }
}
