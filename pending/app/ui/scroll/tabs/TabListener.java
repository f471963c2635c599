package app.ui.scroll.tabs;

/**
 * Tab lifecycle callbacks; TabClickListener invokes onTabClick.
 */
public interface TabListener {

    void onTabSelected();

    void onTabUnselected();

    void onTabAdded();

    void onTabRemoved();

    void onTabClick();
}
