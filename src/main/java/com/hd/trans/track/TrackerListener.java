package com.hd.trans.track;

/**
 * Analytics events of the translation module, forwarded to the host app.
 */
public interface TrackerListener {
    void view(String title);

    void click(String title, String controlName);

    void click(String title, String tableName, String controlName);

    void count(String title, String controlName);
}
