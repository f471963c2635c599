/*
 * Holds a tab's title, subtitle, colour and ordering data. Each attribute change is passed to an
 * optional TabAttributes delegate before it is stored locally. The delegate and the TabListener
 * are public fields the owner sets after construction; while attributes is null, the setters only
 * update the fields.
 */
package app.ui.scroll.tabs;

import android.view.View;
import android.widget.RelativeLayout;

public class Tab implements TabAttributes {
    public int id;
    public String title;
    public int type;
    public String subtitle;
    public View view;
    public int textColor;
    public String iconUrl;
    public int sortOrder;
    public String tag;

    public RelativeLayout.LayoutParams layoutParams;
    public TabListener listener;
    public TabAttributes attributes;


    public Tab(int id, String title, int type, String subtitle, View view, RelativeLayout.LayoutParams layoutParams, int textColor, String iconUrl, int sortOrder, String tag) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.subtitle = subtitle;
        this.view = null;
        this.textColor = textColor;
        this.iconUrl = null;
        this.sortOrder = sortOrder;
        this.tag = null;
        this.layoutParams = null;
    }

    @Override
    public void setTextColor(int color) {
        // Forwarding happens before the field is updated, so the delegate receives the new colour
        // while textColor still holds the old one.
        if (this.attributes != null) {
            this.attributes.setTextColor(color);
        }
        this.textColor = color;
    }

    @Override
    public void setIconUrl(String iconUrl) {
        if (this.attributes != null) {
            this.attributes.setIconUrl(iconUrl);
        }
        this.iconUrl = iconUrl;
    }

    @Override
    public void setSubtitle(String subtitle) {
        if (this.attributes != null) {
            this.attributes.setSubtitle(subtitle);
        }
        this.subtitle = subtitle;
    }

    @Override
    public void setIconRes(int resId) {
        // No field keeps the resource id; without a delegate this call has no effect.
        if (this.attributes != null) {
            this.attributes.setIconRes(resId);
        }
    }


    @Override
    public void updateTitle(String title) {
        if (this.attributes != null) {
            this.attributes.updateTitle(title);
        }
        this.title = title;
    }
}
