/*
 * Builds a white title bar in code from three children: a padded back icon at the start, a
 * centered title, and a padded text at the end. It fills them from a Tab. setTitlConfig stores the
 * tab and registers the bar as the tab's attributes, so later calls through the TabAttributes
 * methods update the shown views. It also wires the end text's click to the tab and posts a
 * TopBarLayoutRunnable to run on the UI thread afterwards. The back icon needs no setup: it walks
 * the view's context up to its Activity and asks it to go back.
 */
package com.elretra.frame.views.title;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.scroll.tabs.Tab;
import app.ui.scroll.tabs.TabAttributes;
import app.ui.scroll.tabs.TabClickListener;
import app.ui.scroll.tabs.TopBarLayoutRunnable;

/**
 * The title bar BetterBaseFragment builds from a Tab: a back icon on the left (tab.id), the title in
 * the middle and a text on the right (tab.subtitle). The left icon goes back; a click on the right
 * view reaches the tab's listener through TabClickListener.
 */
public class CstTopBar extends RelativeLayout implements TabAttributes {
    public static int defaultValue = 0;

    public ImageView leftView;
    public TextView titleView;
    public TextView rightView;
    public RelativeLayout.LayoutParams leftLayoutParams;
    public RelativeLayout.LayoutParams rightLayoutParams;
    public Tab tab;

    public CstTopBar(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        // Shared 12dp padding converted to pixels for the current density and truncated to int; at
        // density 3.0 it is 36 px. The icon gets it on all sides, the end text only on the left
        // and right.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());

        leftView = new ImageView(context);
        leftView.setPadding(pad, pad, pad, pad);
        // Full bar height plus padding around the icon makes the clickable area larger than the
        // image itself.
        leftLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        leftLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(leftView, leftLayoutParams);
        // Unwraps ContextWrapper layers until an Activity is found; if the chain ends without one,
        // the click does nothing.
        leftView.setOnClickListener(v -> {
            // A Hilt fragment's views carry its context wrapper; the activity stands under it.
            Context c = getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
            if (c instanceof Activity) ((Activity) c).onBackPressed();
        });

        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Centered in the whole bar rather than between the side views, so the title stays in the
        // middle whatever the widths of the icon and end text.
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(titleView, titleParams);

        rightView = new TextView(context);
        rightView.setTextColor(Color.BLACK);
        rightView.setGravity(Gravity.CENTER);
        rightView.setPadding(pad, 0, pad, 0);
        rightLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        rightLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(rightView, rightLayoutParams);
    }

    /**
     * Shows the tab and keeps it; later changes to the tab's text or icon reach this bar.
     */
    public void setTitlConfig(Tab tab) {
        this.tab = tab;
        tab.attributes = this;
        // Zero means no icon resource, so the icon keeps what it showed; a fresh bar shows none.
        if (tab.id != 0) setIconRes(tab.id);
        titleView.setText(tab.title);
        // Also hides the end text when the subtitle is null or empty.
        setSubtitle(tab.subtitle);
        // Zero keeps the constructor's black for both texts.
        if (tab.textColor != 0) setTextColor(tab.textColor);
        rightView.setOnClickListener(new TabClickListener(tab));
        // post queues the runnable on the UI thread, so it runs after the views set above have
        // been updated.
        post(new TopBarLayoutRunnable(this));
    }

    @Override
    public void setTextColor(int color) {
        titleView.setTextColor(color);
        rightView.setTextColor(color);
    }

    @Override
    public void setIconUrl(String iconUrl) {
    }

    @Override
    public void setSubtitle(String subtitle) {
        rightView.setText(subtitle);
        // GONE rather than INVISIBLE, so an empty end text takes no space and receives no clicks.
        rightView.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setIconRes(int resId) {
        leftView.setImageResource(resId);
    }

    @Override
    public void updateTitle(String title) {
        titleView.setText(title);
    }
}
