package app.ui.binding.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hd.trans.widgets.VoicePlayView;
import com.elretra.cameratranslator.ui.view.layout.BgLinearLayout;

/**
 * Base of the text result binding (activity_text_tran_result_new, TextFileTranResultNewActivity,
 * whose Impl is MainPageBinding): the language bar, the original and translated text, and the
 * copy, share and read-aloud buttons. The variable "click" is set on the nine clickable views.
 */
public abstract class ContentBinding extends ViewDataBinding {

	@Nullable
	protected android.view.View.OnClickListener mClick;

	public final ImageView ivBack;
	public final ImageView ivCopy;
	public final ImageView ivShare;
	public final TextView etOrigin;
	public final TextView etResult;
	public final ImageView ivFrom;
	public final ImageView ivSwitch;
	public final ImageView ivTo;
	public final LinearLayout buttonGroup;
	public final BgLinearLayout layoutText;
	public final LinearLayout lyFrom;
	public final RelativeLayout layoutTitle;
	public final LinearLayout lyTo;
	public final ScrollView svResult;
	public final ScrollView svOrigin;
	public final RelativeLayout layoutResultBar;
	public final View viewTop;
	public final View viewBottom;
	public final View viewDivider;
	public final TextView tvFrom;
	public final TextView tvTo;
	public final VoicePlayView ivSpeakResult;

	/**
	 * All view arguments are positional: reordering parameters here or in the subclass call
	 * compiles cleanly but wires the wrong views.
	 */
	public ContentBinding(Object bindingComponent, View root, int localFieldCount
		, ImageView ivBack, ImageView ivCopy, ImageView ivShare
		, TextView etOrigin, TextView etResult, ImageView ivFrom, ImageView ivSwitch
		, ImageView ivTo, LinearLayout buttonGroup, BgLinearLayout layoutText, LinearLayout lyFrom
		, RelativeLayout layoutTitle, LinearLayout lyTo, ScrollView svResult, ScrollView svOrigin
		, RelativeLayout layoutResultBar, View viewTop, View viewBottom, View viewDivider
		, TextView tvFrom, TextView tvTo, VoicePlayView ivSpeakResult) {
    super(bindingComponent, root, localFieldCount);
		this.ivBack = ivBack;
		this.ivCopy = ivCopy;
		this.ivShare = ivShare;
		this.etOrigin = etOrigin;
		this.etResult = etResult;
		this.ivFrom = ivFrom;
		this.ivSwitch = ivSwitch;
		this.ivTo = ivTo;
		this.buttonGroup = buttonGroup;
		this.layoutText = layoutText;
		this.lyFrom = lyFrom;
		this.layoutTitle = layoutTitle;
		this.lyTo = lyTo;
		this.svResult = svResult;
		this.svOrigin = svOrigin;
		this.layoutResultBar = layoutResultBar;
		this.viewTop = viewTop;
		this.viewBottom = viewBottom;
		this.viewDivider = viewDivider;
		this.tvFrom = tvFrom;
		this.tvTo = tvTo;
		this.ivSpeakResult = ivSpeakResult;
	}

	public abstract void setClick(@Nullable android.view.View.OnClickListener click);

	@Nullable
	public android.view.View.OnClickListener getClick() {
		return mClick;
	}
}
