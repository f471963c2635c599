/*
 * Wheel view listing RCTranLangType items, each shown as the localized string from its name
 * resource.
 */
package com.elretra.cameratranslator.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.elretra.cameratranslator.model.bean.RCTranLangType;
import com.zyyoona7.wheel.WheelView;

public class LangWheelView extends WheelView {
    public LangWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LangWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected String getDataText(Object item) {
        // Any item of another type throws ClassCastException here.
        RCTranLangType type = (RCTranLangType) item;
        return getContext().getString(type.getNameRes());
    }
}
