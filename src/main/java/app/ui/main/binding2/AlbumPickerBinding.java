/*
 * Wraps the album picker layout. bind looks up its one required RecyclerView under the given root
 * and keeps both, and getRoot returns that root.
 */
package app.ui.main.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elretra.cameratranslator.R;

/**
 * View binding of the plain layout album_picker (the album folder list of the album screen).
 */
public final class AlbumPickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private AlbumPickerBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumPickerBinding bind(@NonNull View rootView) {
    // A missing view fails at once with a NullPointerException naming the resource, rather than
    // returning a binding whose list is null.
    RecyclerView recyclerView = rootView.findViewById(R.id.album_recycler_view);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.album_recycler_view));
    }
    return new AlbumPickerBinding(rootView, recyclerView);
  }
}
