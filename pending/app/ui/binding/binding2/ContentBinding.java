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
 * Abstract binding base that keeps 14 of the 22 views it receives.
 */
public abstract class ContentBinding extends ViewDataBinding {

	/**
	 * Nothing in this class writes the listener. It is public and starts as null.
	 */
	public android.view.View.OnClickListener mClickListener;
	// views
	public final ImageView imageLeft;
	public final ImageView imageRight;
	public final ImageView imageCenter;
	public final TextView textTitle;
	public final TextView textSubtitle;
	public final ImageView imageMic;
	public final LinearLayout layoutLanguage;
	public final LinearLayout layoutVoice;
	public final View viewTop;
	public final View viewBottom;
	public final View viewDivider;
	public final TextView textAction;
	public final TextView textHint;
	public final VoicePlayView voicePlayView;

	/**
	 * Only some arguments are stored, and they go under other names. textLabel1 becomes textTitle,
	 * imageLanguage1 becomes imageMic, layoutExchange becomes layoutLanguage, and tvTitle becomes
	 * textHint. The imageMic, imageLanguage2, layoutTitle, layoutText, layoutText1, textTalk,
	 * textTalkTitle and textLabel arguments are dropped.
	 */
	public ContentBinding(Object bindingComponent, View root, int localFieldCount
		, ImageView imageLeft, ImageView imageRight, ImageView imageCenter
		, TextView textLabel1, TextView textLabel2, ImageView imageMic, ImageView imageLanguage1
		, ImageView imageLanguage2, LinearLayout layoutTitle, BgLinearLayout layoutText, LinearLayout layoutExchange
		, RelativeLayout layoutText1, LinearLayout layoutText2, ScrollView textTalk, ScrollView textTalkTitle
		, RelativeLayout textLabel, View view1, View view2, View view3
		, TextView btnFloatingAction, TextView tvTitle, VoicePlayView voicePlayView) {
    super(bindingComponent, root, localFieldCount);
		this.imageLeft = imageLeft;
		this.imageRight = imageRight;
		this.imageCenter = imageCenter;
		this.textTitle = textLabel1;
		this.textSubtitle = textLabel2;
		this.imageMic = imageLanguage1;
		this.layoutLanguage = layoutExchange;
		this.layoutVoice = layoutText2;
		this.viewTop = view1;
		this.viewBottom = view2;
		this.viewDivider = view3;
		this.textAction = btnFloatingAction;
		this.textHint = tvTitle;
		this.voicePlayView = voicePlayView;
	}


	public abstract void setClick(@Nullable android.view.View.OnClickListener click);

}
