/*
 * Builds data-binding objects for this module's layouts: a layout resource id is turned into a
 * small local id, and the root view's tag must then equal the matching "layout/<name>_0" string
 * before a binding is made. getLayoutId maps such a tag string back to its resource id, and
 * convertBrIdToString turns a numeric binding id into its name. For layouts not registered here
 * getDataBinder returns null, and collectDependencies names two more mappers.
 * INTERNAL_LAYOUT_ID_LOOKUP, the switch cases and InnerLayoutIdLookup must all list the same five
 * layouts.
 */
package com.elretra.album;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.text.concat.BindingMessages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import album.ui.data.binding.AlbumActivityBinding;
import album.ui.data.binding.GuideImageBinding;
import album.ui.data.binding.ImageButtonBindingImpl;
import album.ui.data.binding.PhotoItemBinding;
import album.ui.data.binding.VideoPlayerItemBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run 1, 5, 6, 7, 8 with gaps; they only need to be distinct and above zero, because
   * zero means "not found" in getDataBinder.
   */
  private static final int LAYOUT_ALBUMFRAGMENTIMAGEPREVIEW = 1;

  private static final int LAYOUT_ALBUMVMCHECK = 5;

  private static final int LAYOUT_ALBUMVMMEDIA = 6;

  private static final int LAYOUT_DIALOGGUIDEIMAGE = 7;

  private static final int LAYOUT_FRAGMENTVIDEOPREVIEW = 8;

  // The module's other layouts (album_pop, album_vh_record_empty, album_vm) wait with their
  // bindings and screens in pending/.

  /**
   * Maps R.layout ids to the local ids above; its entries match the cases in getDataBinder.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.album_fragment_image_preview, LAYOUT_ALBUMFRAGMENTIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.album_vm_check, LAYOUT_ALBUMVMCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.album_vm_media, LAYOUT_ALBUMVMMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_guide_image, LAYOUT_DIALOGGUIDEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_preview, LAYOUT_FRAGMENTVIDEOPREVIEW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call returns a fresh list holding the base-adapters mapper and the frame module's
    // mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elretra.frame.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for a missing key, which is why the test is "> 0"; a layout from
    // another module yields 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A missing tag is an error for any known layout, and it is checked before the tag's value
      // is compared.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ALBUMFRAGMENTIMAGEPREVIEW: {
          // Calling equals on the constant means a non-String tag simply fails the match and
          // reaches the IllegalArgumentException, whose message includes the tag that was
          // received.
          if ("layout/album_fragment_image_preview_0".equals(tag)) {
            return new AlbumActivityBinding(component, view);
          }
          throw new IllegalArgumentException(BindingMessages.concat("The tag for album_fragment_image_preview is invalid. Received: ", tag));
        }
        case  LAYOUT_ALBUMVMCHECK: {
          if ("layout/album_vm_check_0".equals(tag)) {
            return new ImageButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException(BindingMessages.concat("The tag for album_vm_check is invalid. Received: ", tag));
        }
        case  LAYOUT_ALBUMVMMEDIA: {
          if ("layout/album_vm_media_0".equals(tag)) {
            return new PhotoItemBinding(component, view);
          }
          throw new IllegalArgumentException(BindingMessages.concat("The tag for album_vm_media is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGGUIDEIMAGE: {
          if ("layout/dialog_guide_image_0".equals(tag)) {
            return new GuideImageBinding(component, view);
          }
          throw new IllegalArgumentException(BindingMessages.concat("The tag for dialog_guide_image is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTVIDEOPREVIEW: {
          if ("layout/fragment_video_preview_0".equals(tag)) {
            return new VideoPlayerItemBinding(component, view);
          }
          throw new IllegalArgumentException(BindingMessages.concat("The tag for fragment_video_preview is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for layouts missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; after that the method returns null for every layout,
      // so only a missing tag throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Guards the unboxing: "layout/album_vm_check_0" gives R.layout.album_vm_check, and any other
    // string gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so 1 gives "clicks", while 2 gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clicks");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Its keys are exactly the tag strings that getDataBinder compares against.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/album_fragment_image_preview_0", R.layout.album_fragment_image_preview);
      sKeys.put("layout/album_vm_check_0", R.layout.album_vm_check);
      sKeys.put("layout/album_vm_media_0", R.layout.album_vm_media);
      sKeys.put("layout/dialog_guide_image_0", R.layout.dialog_guide_image);
      sKeys.put("layout/fragment_video_preview_0", R.layout.fragment_video_preview);
    }
  }
}
