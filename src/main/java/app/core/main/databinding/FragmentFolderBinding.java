package app.core.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The folder page's views (fragment_folder). Written: the first commit names it (RCFolderFragment)
 * and its Impl (the mapper's ButtonBarBinding3) only; fields are the fragment's uses.
 */
public abstract class FragmentFolderBinding extends ViewDataBinding {
    public View.OnClickListener mClick;

    public final ImageView btnBack;

    public final TextView btnManage;

    public final TextView btnSearch;

    public final RecyclerView recyclerView;

    public final TextView tvName;

    public FragmentFolderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack,
                                 TextView btnManage, TextView btnSearch, RecyclerView recyclerView, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnManage = btnManage;
        this.btnSearch = btnSearch;
        this.recyclerView = recyclerView;
        this.tvName = tvName;
    }

    public abstract void setClick(View.OnClickListener click);
}
