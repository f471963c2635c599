package app.core.main.ui.holder;

import android.view.View;

/**
 * Despite its name, this is a plain ItemViewHolder with no click handling added.
 */
public class DefaultClickListener extends ItemViewHolder {
    public DefaultClickListener(View itemView) {
        super(itemView);
    }
}
