package app.core.base.analytics;

/**
 * The entry the next cashier page was opened from, as the cashier's analytics report it.
 */
public final class VipCashierConfig {
    public static String cashierName = "";
    public static String cashierTitle = "";
    public static String subitem = "";

    private VipCashierConfig() {
    }
}
