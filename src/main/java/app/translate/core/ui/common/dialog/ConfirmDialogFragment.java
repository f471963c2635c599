/*
 * A two-button confirm dialog built from a DialogParams object that the caller passes to the
 * constructor. onCreateView inflates the layout and copies the message, confirm label and
 * check-box state from the params. It then attaches CheckChangedListener, CancelClickListener and
 * ConfirmClickListener, and each of these reads the params back through this fragment when it
 * fires. onStart sizes the window. The remaining overrides forward lifecycle events to the
 * analytics tracker.
 */
package app.translate.core.ui.common.dialog;

import androidx.fragment.app.DialogFragment;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.elretra.cameratranslator.R;

public class ConfirmDialogFragment extends DialogFragment    {
    public TextView messageView;
    public TextView confirmButton,cancelButton,titleView;
    public CheckBox checkBox;
    public View checkBoxContainer;
    /**
     * Set only by the one-argument constructor and null after the system re-creates the fragment.
     * Every listener dereferences it.
     */
    public DialogParams dialogParams;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Rebuilt by the system (a recreate) through the no-argument constructor: its params and
        // their callbacks are gone, so it closes.
        if (dialogParams == null) { dismissAllowingStateLoss(); return null; }
        // The layout is inflated without a parent, so the returned root is used as the dialog's
        // whole content.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_confirm, null);
        Dialog dialog = getDialog();
        // A transparent window background lets the layout's own background show. With both cancel
        // flags off, the back key and outside touches do not close the dialog, so only the two
        // buttons do.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        messageView = root.findViewById(R.id.text);
        cancelButton = root.findViewById(R.id.tv_dialog_cancel);
        confirmButton = root.findViewById(R.id.tv_dialog_confirm);
        titleView=root.findViewById(R.id.title);
        checkBox=root.findViewById(R.id.cb_check);
        checkBoxContainer=root.findViewById(R.id.ll_check);
        // no title text is ever supplied, so the title stays hidden
        if(!TextUtils.isEmpty(null))
        {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(null);
        }else
        {
            titleView.setVisibility(View.GONE);
        }
        // An empty or null message keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(dialogParams.messageText)) {
            messageView.setText(dialogParams.messageText);
        }
        // no cancel text is ever supplied, so the default label stays
        if (!TextUtils.isEmpty(null)) {
            cancelButton.setText(null);
        }
        // As with the message, an empty confirmText leaves the layout's default label in place.
        if (!TextUtils.isEmpty(dialogParams.confirmText)) {
            confirmButton.setText(dialogParams.confirmText);
        }
        // When checkBoxVisible is false, the container keeps the visibility set in the layout and
        // the checked flag is not applied.
        if(dialogParams.checkBoxVisible)
        {
            checkBoxContainer.setVisibility(View.VISIBLE);
            // The checked state is set before the listener is attached on the next line, so this
            // initial value does not reach checkedChangeListener.
            checkBox.setChecked(dialogParams.checked);
        }
        checkBox.setOnCheckedChangeListener(new CheckChangedListener(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The width comes from the whole display, not from the activity window. For example, a
            // 1080-pixel-wide screen gives a dialog 810 pixels wide, and its height fits the
            // content.
            int width = Resources.getSystem().getDisplayMetrics().widthPixels;
            dialog.getWindow().setLayout((int) (width * 0.75), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Callers must use this constructor; without params the view closes itself as soon as it is
     * created.
     */
    public ConfirmDialogFragment(DialogParams params) {
        this.dialogParams = params;
    }

    /**
     * Needed by the framework to re-create the fragment. An instance made this way has null
     * params.
     */
    public ConfirmDialogFragment() {
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Both buttons call this with the fragment's dialog, before it closes.
     */
    public interface ConfirmListener {
        void OnComfrim(Dialog dialog);
    }
}
