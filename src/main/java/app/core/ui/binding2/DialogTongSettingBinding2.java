/*
 * Holds the views of the dialog_tong_setting layout without data binding. inflate builds the tree,
 * finds four child views by id and passes them with the root to the constructor, and getRoot hands
 * the root to callers.
 */
package app.core.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elretra.cameratranslator.R;

public final class DialogTongSettingBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Switch settingSwitch;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout lyRoot;

  @NonNull
  public final TextView tvTitle;

  public DialogTongSettingBinding2(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lyRoot, @NonNull Switch settingSwitch, @NonNull TextView titleText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.settingSwitch = settingSwitch;
    this.titleText = titleText;
    this.lyRoot = lyRoot;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogTongSettingBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false still uses parent to build layout params. Because the
    // view is added by hand afterwards, a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_tong_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root must be a RelativeLayout. The lookups follow constructor parameter order, so lyRoot
    // comes before settingSwitch.
    return new DialogTongSettingBinding2((RelativeLayout) root, root.findViewById(R.id.ly_root),
        root.findViewById(R.id.setting_switch), root.findViewById(R.id.title_text), root.findViewById(R.id.tv_title));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
