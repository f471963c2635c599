package app.core.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the setting dialog. It exposes the root layout, the switch and the title text.
 */
public final class DialogTongSettingBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Switch settingSwitch;

  @NonNull
  public final TextView titleText;

  /**
   * Views are assigned as given. getRoot returns the rootView argument.
   */
  public DialogTongSettingBinding2(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lyRoot, @NonNull Switch settingSwitch, @NonNull TextView titleText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.settingSwitch = settingSwitch;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
