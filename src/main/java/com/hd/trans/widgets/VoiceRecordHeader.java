package com.hd.trans.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/** Pull header of the voice records: pulling down offers to clear them. */
public class VoiceRecordHeader extends TextView implements RefreshHeader {

    public VoiceRecordHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
        setText("下拉清空记录");
    }

    @Override
    public View getView() {
        return this;
    }
}
