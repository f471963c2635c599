/*
 * Abstract data-binding base for a settings-style layout. Its constructor fixes the order and
 * types of twenty-four view arguments that a concrete binding must supply.
 */
package app.ui.binding.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSettingsBinding extends ViewDataBinding {

	/**
	 * Only bindingComponent, root and localFieldCount are handed to ViewDataBinding. The class
	 * declares no fields of its own, so any access to these views goes through a subclass.
	 */
	public BaseSettingsBinding(Object bindingComponent, View root, int localFieldCount
		, AppCompatImageView image1, AppCompatImageView imageLanguage, AppCompatImageView imageLogo
		, LinearLayout layoutStatus, ProgressBar languageLoadingView, SeekBar progressBar, AppCompatImageButton pllay1
		, AppCompatImageButton pllay2, TextView textLabel, TextView textLanguage, AppCompatImageView tvAd
		, LinearLayout tvAdLayout, RelativeLayout tvAdParent, ProgressBar pBar, AppCompatImageView imageCheck1
		, TextView textCheck, TextView textTitle, LinearLayout layoutDetection, AppCompatImageView imageCheck2
		, LinearLayout layoutQuality, FrameLayout frameLayout, TextView textLabel1, TextView textLabel2
		, TextView textLanguage1) {
    super(bindingComponent, root, localFieldCount);
	}

}
