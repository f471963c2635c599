package app.ui.scroll.tabs;

/**
 * Title-bar callbacks a Tab hands to its listener; BetterBaseFragment implements them. The right
 * view's click (TabClickListener) calls onNetworkError.
 */
public interface TabListener {

    void onRefresh();

    void onLoadingComplete();

    void onNetworkError();

    void onEmptyData();
}
