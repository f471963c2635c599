package app.ui.scroll.tabs;

/**
 * Setters a Tab forwards to. Tab implements it too.
 */
public interface TabAttributes {
    void setTextColor(int i);

    void setIconUrl(String str);

    void setSubtitle(String str);

    void setIconRes(int i);

    /** Shows a new title in the bar. */
    void updateTitle(String title);
}
