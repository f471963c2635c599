/*
 * Shows a centred tips dialog with a title, a confirm button and an optional cancel button, set up
 * from a TipsDlgData value. A caller fills a TipsDlgData.Builder, builds TipsDlgData from it and
 * passes it to newInstance, which puts it into the dialog's arguments. initDialog later reads it
 * back to fill the views and set the cancel behaviour. onClick dismisses the dialog before running
 * the confirm or cancel action.
 */
package com.elretra.cameratranslator.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.hd.rectificationlib.R;
import android.text.TextUtils;
import com.hd.trans.framework.click.SingleClick;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.core.common.ui.dialog.BaseAppDialog;

public class TipsNormalDlg extends BaseAppDialog implements View.OnClickListener {

    /**
     * Parcelable settings for the dialog. writeToParcel and the Parcel constructor must keep the
     * same field order, or values are read back into the wrong fields.
     */
    public static class TipsDlgData implements Parcelable {
        public String title;
        public String confirmText;
        public String cancelText;

        public boolean canceledOnTouchOutside;
        public boolean cancelable;

        public boolean cancelVisible;

        /**
         * Holds only the text the caller chooses and the touch-outside flag. Touch-outside is true
         * unless the caller changes it.
         */
        public static final class Builder {

            public String title;
            public String confirmText;
            public String cancelText;

            public boolean canceledOnTouchOutside = true;
        }

        /**
         * Copies the builder's values. cancelable and cancelVisible are not on the builder, so
         * they always start as true: the dialog can be cancelled and shows its cancel button
         * unless these fields are changed afterwards.
         */
        public TipsDlgData(Builder builder) {
            this.title = builder.title;
            this.confirmText = builder.confirmText;
            this.cancelText = builder.cancelText;

            this.canceledOnTouchOutside = builder.canceledOnTouchOutside;
            this.cancelable = true;
            this.cancelVisible = true;
        }

        @Override
        public int describeContents() {
            return 0;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.confirmText);
            dest.writeString(this.cancelText);
            // Each boolean is written as one byte, 1 for true and 0 for false.
            dest.writeByte(this.canceledOnTouchOutside ? (byte) 1 : (byte) 0);
            dest.writeByte(this.cancelable ? (byte) 1 : (byte) 0);
            dest.writeByte(this.cancelVisible ? (byte) 1 : (byte) 0);
        }

        public TipsDlgData(Parcel in) {
            this.title = in.readString();
            this.confirmText = in.readString();
            this.cancelText = in.readString();
            // Any nonzero byte reads back as true, which matches the 1/0 written above.
            this.canceledOnTouchOutside = in.readByte() != 0;
            this.cancelable = in.readByte() != 0;
            this.cancelVisible = in.readByte() != 0;
        }

        /**
         * Lets the platform rebuild a TipsDlgData when initDialog calls getParcelable on the
         * arguments.
         */
        public static final Creator<TipsDlgData> CREATOR = new Creator<TipsDlgData>() {
            @Override
            public TipsDlgData createFromParcel(Parcel source) {
                return new TipsDlgData(source);
            }

            @Override
            public TipsDlgData[] newArray(int size) {
                return new TipsDlgData[size];
            }
        };
    }

    public TextView cancelButton, confirmButton;

    /** A dialog showing [data], kept in the arguments under "arg_tips_data". */
    public static TipsNormalDlg newInstance(TipsDlgData data) {
        // The data goes into the arguments Bundle under the same key that initDialog reads, rather
        // than into a field of the dialog.
        TipsNormalDlg dialog = new TipsNormalDlg();
        Bundle args = new Bundle();
        args.putParcelable("arg_tips_data", data);
        dialog.setArguments(args);
        return dialog;
    }

    public TextView titleView;

    @Override
    public int getAnimStyle() {
        return com.elretra.cameratranslator.R.style.TipsDialogAnim;
    }

    @Override
    public void initDialog(Dialog dialog) {
        setDialogGravity(Gravity.CENTER);
        View v = inflateContentView(com.elretra.cameratranslator.R.layout.dialog_tips_normal);

        // Views are looked up and listeners attached before the arguments are read, so both
        // buttons respond even when no data was supplied.
        titleView = v.findViewById(R.id.tv_ivp_title);

        confirmButton = v.findViewById(R.id.tv_confirm);
        cancelButton = v.findViewById(R.id.tv_cancel);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        final Bundle data = this.getArguments();
        if (data != null) {
            TipsDlgData tipsDlgData = data.getParcelable("arg_tips_data");
            if (tipsDlgData != null) {
                // A null or empty string leaves the layout's own text in place. For example, data
                // with only a title keeps the layout's default button labels.
                if (!TextUtils.isEmpty(tipsDlgData.title)) {
                    titleView.setText(tipsDlgData.title);
                }

                if (!TextUtils.isEmpty(tipsDlgData.confirmText)) {
                    confirmButton.setText(tipsDlgData.confirmText);
                }

                if (!TextUtils.isEmpty(tipsDlgData.cancelText)) {
                    cancelButton.setText(tipsDlgData.cancelText);
                }
                // GONE rather than INVISIBLE, so a hidden cancel button takes no space in the
                // layout.
                cancelButton.setVisibility(tipsDlgData.cancelVisible ? View.VISIBLE : View.GONE);

                // These flags are applied only when data is present; otherwise the dialog keeps
                // its current cancel settings.
                setCancelable(tipsDlgData.cancelable);
                setCanceledOnTouchOutside(tipsDlgData.canceledOnTouchOutside);
            }
        }
        dialog.setContentView(v);
    }

    @SingleClick
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            // Both branches dismiss first and then run their action. Confirm runs clickAction and
            // cancel runs callback, each only if it is non-null.
            dismiss();
            if (clickAction != null) {
                clickAction.run();
            }
        } else if (v.getId() == R.id.tv_cancel) {
            dismiss();
            if (callback != null) {
                callback.call();
            }
        }
        // Reached for every click, including a view id that matches neither branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
