package com.hd.trans.framework.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** Edits a text in a dialog; the changed text goes to the listener when confirmed. */
public class EditorDlg extends DialogFragment {

    public interface OnTextChangedListener {
        void onTextChanged(String newText);
    }

    private OnTextChangedListener listener;

    public static EditorDlg newInstance(String text) {
        EditorDlg dialog = new EditorDlg();
        Bundle args = new Bundle();
        args.putString("text", text);
        dialog.setArguments(args);
        return dialog;
    }

    public EditorDlg setOnInputChangedListener(OnTextChangedListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText editText = new EditText(requireContext());
        String text = getArguments() == null ? "" : getArguments().getString("text", "");
        editText.setText(text);
        editText.setSelection(editText.getText().length());
        return new AlertDialog.Builder(requireContext())
                .setView(editText)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    String changed = editText.getText().toString();
                    // Only a real change is passed on.
                    if (listener != null && !changed.trim().isEmpty() && !changed.equals(text)) {
                        listener.onTextChanged(changed);
                    }
                })
                .create();
    }
}
