/*
 * Copies a tab's id, title, type, subtitle and text colour from its constructor and builds a Tab
 * from them. Sort order is zero, and the view, layout params, icon URL and tag are left null.
 */
package app.ui.scroll.tabs;

import android.view.View;
import android.widget.RelativeLayout;

public final class ViewTabBuilder {
    public int id;
    public String title;
    public int type;
    public String subtitle;
    public int textColor;
    public ViewTabBuilder(int id, String title, int type, String subtitle, View view, RelativeLayout.LayoutParams layoutParams, int textColor, String iconUrl) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.subtitle = subtitle;
        this.textColor = textColor;
    }

    public Tab build(){
        return new Tab(id,title,type,subtitle,null,null,textColor,null,0,null);
    }
}
