/*
 * Maps this module's layouts to their binding classes in both directions. getDataBinder turns a
 * layout resource id into a private case number through INTERNAL_LAYOUT_ID_LOOKUP, checks that the
 * inflated root carries the matching tag, and constructs the binding. getLayoutId goes from that
 * tag back to the resource id. Both answer 0 or null for layouts outside the module, so the caller
 * can try other mappers; collectDependencies supplies the base adapters mapper for that chain.
 */
package com.hd.trans;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The translation module's binding mapper: its layouts' resource ids and root tags to their binding
 * classes. The app mapper names it among its dependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Private case numbers for the switch below. They only need to be positive and distinct,
     * because 0 is what the lookup returns for an unknown layout; their order and gaps carry no
     * meaning.
     */
    private static final int LAYOUT_LAYOUTVOICEPLAYVIEW = 1;
    private static final int LAYOUT_DIALOGLANGUAGE = 2;
    private static final int LAYOUT_DIALOGRECORDMENU = 3;
    private static final int LAYOUT_DIALOGRENAME = 4;
    private static final int LAYOUT_ACTIVITYTEXT2VOICE = 5;
    private static final int LAYOUT_ACTIVITYCAMERAHOME = 20;
    private static final int LAYOUT_LAYOUTHISTORYTITLE = 6;
    private static final int LAYOUT_ACTIVITYPICTURETRANSHISTORY = 7;
    private static final int LAYOUT_ACTIVITYPICTURETRANSRESULT = 21;

    /**
     * Initial capacity 1 is only a hint; the array grows to hold all nine entries.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hd.trans.R.layout.layout_voice_play_view, LAYOUT_LAYOUTVOICEPLAYVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hd.trans.R.layout.dialog_language, LAYOUT_DIALOGLANGUAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hd.trans.R.layout.dialog_record_menu, LAYOUT_DIALOGRECORDMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hd.trans.R.layout.dialog_rename, LAYOUT_DIALOGRENAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hd.trans.R.layout.activity_text_2_voice, LAYOUT_ACTIVITYTEXT2VOICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hd.trans.R.layout.activity_camera_home, LAYOUT_ACTIVITYCAMERAHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hd.trans.R.layout.layout_history_title, LAYOUT_LAYOUTHISTORYTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hd.trans.R.layout.activity_picture_trans_history, LAYOUT_ACTIVITYPICTURETRANSHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hd.trans.R.layout.activity_picture_trans_result, LAYOUT_ACTIVITYPICTURETRANSRESULT);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get gives 0 for a layout not registered here, so the method falls through
        // to null and the caller can ask another mapper.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The root must carry the layout name plus _0 as its tag. A null tag is treated as an
            // error rather than a miss, because the layout id already matched this module.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_LAYOUTVOICEPLAYVIEW: {
                    if ("layout/layout_voice_play_view_0".equals(tag)) {
                        return new com.hd.trans.databinding.LayoutVoicePlayViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_voice_play_view is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGLANGUAGE: {
                    if ("layout/dialog_language_0".equals(tag)) {
                        return new com.hd.trans.databinding.DialogLanguageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_language is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGRECORDMENU: {
                    if ("layout/dialog_record_menu_0".equals(tag)) {
                        return new com.hd.trans.databinding.DialogRecordMenuBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_record_menu is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGRENAME: {
                    // For dialog_rename the lookup gives 4, and the tag must equal
                    // layout/dialog_rename_0. Any other tag, such as one from another layout,
                    // throws instead of returning a wrong binding.
                    if ("layout/dialog_rename_0".equals(tag)) {
                        return new com.hd.trans.databinding.DialogRenameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_rename is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYTEXT2VOICE: {
                    if ("layout/activity_text_2_voice_0".equals(tag)) {
                        return new com.hd.trans.databinding.ActivityText2VoiceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_text_2_voice is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYCAMERAHOME: {
                    if ("layout/activity_camera_home_0".equals(tag)) {
                        return new com.hd.trans.databinding.ActivityCameraHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_camera_home is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTHISTORYTITLE: {
                    if ("layout/layout_history_title_0".equals(tag)) {
                        return new com.hd.trans.databinding.LayoutHistoryTitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_history_title is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYPICTURETRANSHISTORY: {
                    if ("layout/activity_picture_trans_history_0".equals(tag)) {
                        return new com.hd.trans.databinding.ActivityPictureTransHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_picture_trans_history is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYPICTURETRANSRESULT: {
                    if ("layout/activity_picture_trans_result_0".equals(tag)) {
                        return new com.hd.trans.databinding.ActivityPictureTransResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_picture_trans_result is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag answers 0 like an unknown one, so callers need only one check.
        if (tag == null) {
            return 0;
        }
        // HashMap.get returns null for a tag outside this module; unboxing that null would throw,
        // hence the explicit 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0, named _all, is registered; any other id returns null from SparseArray.get.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Each call builds a fresh list and a fresh base adapters mapper.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Nested holders are initialized on first use of their sKeys, so these tables are built only
     * when ids or tags are actually converted.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            // Keys must match the tags checked in getDataBinder exactly. A new layout needs an
            // entry here, one in INTERNAL_LAYOUT_ID_LOOKUP with a new case number, and a case in
            // the switch.
            sKeys.put("layout/layout_voice_play_view_0", com.hd.trans.R.layout.layout_voice_play_view);
            sKeys.put("layout/dialog_language_0", com.hd.trans.R.layout.dialog_language);
            sKeys.put("layout/dialog_record_menu_0", com.hd.trans.R.layout.dialog_record_menu);
            sKeys.put("layout/dialog_rename_0", com.hd.trans.R.layout.dialog_rename);
            sKeys.put("layout/activity_text_2_voice_0", com.hd.trans.R.layout.activity_text_2_voice);
            sKeys.put("layout/activity_camera_home_0", com.hd.trans.R.layout.activity_camera_home);
            sKeys.put("layout/layout_history_title_0", com.hd.trans.R.layout.layout_history_title);
            sKeys.put("layout/activity_picture_trans_history_0", com.hd.trans.R.layout.activity_picture_trans_history);
            sKeys.put("layout/activity_picture_trans_result_0", com.hd.trans.R.layout.activity_picture_trans_result);
        }
    }
}
