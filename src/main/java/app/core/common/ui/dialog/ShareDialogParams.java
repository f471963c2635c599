/*
 * Input for the share sheet. items starts empty, so the sheet uses its defaults unless entries are
 * added, and in grid mode they are replaced anyway.
 */
package app.core.common.ui.dialog;

import com.elretra.cameratranslator.model.bean.ShareItemBean;

import java.util.ArrayList;

public class ShareDialogParams {
    public ShareDialogFragment.OnItemClickListener listener;
    public ArrayList<ShareItemBean> items = new ArrayList<>();
    public int type;
}
