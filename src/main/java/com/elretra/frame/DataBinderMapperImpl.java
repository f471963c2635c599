/*
 * Finds the data-binding class for this module's layouts. A layout id is first mapped to a small
 * local case number, then the root view's tag is checked against the expected tag string before
 * the binding is built. getLayoutId does the reverse lookup from tag to layout id through
 * InnerLayoutIdLookup. Layouts not handled here give null or 0, and collectDependencies supplies
 * the base adapters mapper as this mapper's only dependency.
 */
package com.elretra.frame;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.common.databinding.LottieLoadingBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // The module's other layouts (better_fragment_module, better_fragment_web, rv_item_footer_*) have
  // no binding class anywhere and no screen in the build inflates them, so they have no case here.
  private static final int LAYOUT_BETTERDIALOGLOADING = 1;

  /**
   * Maps R.layout ids to the local case numbers. SparseIntArray.get returns 0 for a missing
   * key, so local numbers must start at 1 and 0 means the layout is not handled here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elretra.frame.R.layout.better_dialog_loading, LAYOUT_BETTERDIALOGLOADING);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.better_dialog_loading maps to 1, while any other layout id maps to 0
    // and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout handled here that has a null root tag throws instead of returning null, so a view
      // inflated without binding tags fails at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BETTERDIALOGLOADING: {
          // Only this exact tag builds a LottieLoadingBinding; any other tag on this layout
          // throws.
          if ("layout/better_dialog_loading_0".equals(tag)) {
            return new LottieLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for better_dialog_loading is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, and only the first view's tag is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same result as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so every other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/better_dialog_loading_0", com.elretra.frame.R.layout.better_dialog_loading);
    }
  }
}
