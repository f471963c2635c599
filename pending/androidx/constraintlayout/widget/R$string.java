/*
 * Holds int constants that identify string resources, for use with Android lookups such as
 * Resources.getString, so callers refer to each text by field name rather than by a literal
 * number. Every field is static final and shared by all callers, and the class is never
 * instantiated.
 */
package androidx.constraintlayout.widget;

public final class R$string {
    /**
     * From here through abc_toolbar_collapse_description the values rise by exactly one per field,
     * in name order. Each value must match its entry in the app's resource table, since a changed
     * number makes lookups return another string or throw Resources.NotFoundException.
     */
    public static final int abc_action_bar_home_description = 0x7f110098;
    public static final int abc_action_bar_up_description = 0x7f110099;
    public static final int abc_action_menu_overflow_description = 0x7f11009a;
    public static final int abc_action_mode_done = 0x7f11009b;
    public static final int abc_activity_chooser_view_see_all = 0x7f11009c;
    public static final int abc_activitychooserview_choose_application = 0x7f11009d;
    public static final int abc_capital_off = 0x7f11009e;
    public static final int abc_capital_on = 0x7f11009f;
    public static final int abc_menu_alt_shortcut_label = 0x7f1100a0;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f1100a1;
    public static final int abc_menu_delete_shortcut_label = 0x7f1100a2;
    public static final int abc_menu_enter_shortcut_label = 0x7f1100a3;
    public static final int abc_menu_function_shortcut_label = 0x7f1100a4;
    public static final int abc_menu_meta_shortcut_label = 0x7f1100a5;
    public static final int abc_menu_shift_shortcut_label = 0x7f1100a6;
    public static final int abc_menu_space_shortcut_label = 0x7f1100a7;
    public static final int abc_menu_sym_shortcut_label = 0x7f1100a8;
    public static final int abc_prepend_shortcut_label = 0x7f1100a9;
    public static final int abc_search_hint = 0x7f1100aa;
    public static final int abc_searchview_description_clear = 0x7f1100ab;
    public static final int abc_searchview_description_query = 0x7f1100ac;
    public static final int abc_searchview_description_search = 0x7f1100ad;
    public static final int abc_searchview_description_submit = 0x7f1100ae;
    public static final int abc_searchview_description_voice = 0x7f1100af;
    public static final int abc_shareactionprovider_share_with = 0x7f1100b0;
    public static final int abc_shareactionprovider_share_with_application = 0x7f1100b1;
    public static final int abc_toolbar_collapse_description = 0x7f1100b2;
    /**
     * These two fields fall outside that consecutive run.
     */
    public static final int search_menu_title = 0x7f11045e;
    public static final int status_bar_notification_info_overflow = 0x7f11051e;

    /**
     * The private constructor makes the class a holder for constants only.
     */
    private R$string() {
    }
}
