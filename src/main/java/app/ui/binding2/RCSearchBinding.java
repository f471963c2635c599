/*
 * Abstract data-binding holder for a search screen with a cancel text, a keyword field, history
 * and result areas that each have a RecyclerView, a search icon and a clear text. Subclasses
 * implement setClick for the listener kept in clickListener.
 */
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

public abstract class RCSearchBinding extends ViewDataBinding {
  public RCSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, EditText keyword, ImageView leftIcon, LinearLayout llHistory,
      LinearLayout llResult, RecyclerView rvHistory, RecyclerView rvResult, ImageView search,
      TextView tvClear) {
    super(_bindingComponent, _root, _localFieldCount);
    // cancel, a TextView, is stored as ivBack, and keyword becomes etSearch.
    this.ivBack = cancel;
    this.etSearch = keyword;
    this.llLabel = llHistory;
    this.resultLayout = llResult;
    // rvHistory becomes rvLabel and rvResult becomes recyclerView. Both are RecyclerView, so keep
    // this order when editing.
    this.rvLabel = rvHistory;
    this.recyclerView = rvResult;
    // Fields carry RCSearchFragment's names: search is its clear button, tvClear the chosen
    // category's label, the history area its category grid.
    this.searchClear = search;
    this.tvLabel = tvClear;
  }

  public abstract void setClick(@Nullable View.OnClickListener clickListener);

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final EditText etSearch;

  /** The category grid's container (the layout's history area). */
  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final TextView tvLabel;

  /**
   * Starts null, and nothing in this class assigns it.
   */
  @Nullable
  public View.OnClickListener clickListener;
}
