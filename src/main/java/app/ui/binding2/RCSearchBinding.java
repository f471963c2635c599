package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding base for the search layout. Subclasses supply setClick, and the stored view fields are
 * final once constructed.
 */
public abstract class RCSearchBinding extends ViewDataBinding {
  public RCSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, EditText keyword, ImageView leftIcon, LinearLayout llHistory,
      LinearLayout llResult, RecyclerView rvHistory, RecyclerView rvResult, ImageView search,
      TextView tvClear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancel;
    this.searchInput = keyword;
    this.resultLayout = llResult;
    this.historyList = rvHistory;
    this.resultList = rvResult;
    // The view passed as search is kept as clearIcon, and tvClear as emptyText. Here the field
    // names do not follow the parameter names.
    this.clearIcon = search;
    this.emptyText = tvClear;
  }

  public abstract void setClick(@Nullable View.OnClickListener clickListener);

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TextView emptyText;

  @Nullable
  public View.OnClickListener clickListener;
}
