/*
 * Abstract data-binding holder for a phone login form with buttons, an agreement checkbox, three
 * input fields, layouts and text links. Most views are stored under names unlike their parameters,
 * and subclasses implement setClick for the listener kept in clickListener.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.ui.view.PhoneEditTextView;

public abstract class PhoneLoginBinding extends ViewDataBinding {
  public PhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton clear, AppCompatImageView back, TextView btnSendSms,
      Button btnLogin, AppCompatImageView pwdEye, AppCompatCheckBox checkAgreement,
      EditText etCode, PhoneEditTextView etPhone, EditText etPwd, LinearLayout llLoginInput,
      LinearLayout llPwd, AppCompatImageView showPwd, TextView tvGetcode, RelativeLayout headerBar,
      TextView tvReadAgreement, TextView tvRegister, TextView tvForgetPwd,
      TextView tvPrivacyPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    // clear becomes ivBack and back becomes ivImageCode, so callers must use the field names.
    this.ivBack = clear;
    this.ivImageCode = back;
    this.btnSendSms = btnSendSms;
    this.btnLogin = btnLogin;
    this.btnWeChatLogin = pwdEye;
    this.cbPrivacy = checkAgreement;
    // etCode, etPhone and etPwd fill etImgCodeSaf, etNumberSaf and etSmsCodeSaf. The two plain
    // EditText arguments can be swapped without a compile error.
    this.etImgCodeSaf = etCode;
    this.etNumberSaf = etPhone;
    this.etSmsCodeSaf = etPwd;
    // tvPrivacyAgreement holds a LinearLayout despite its text-view prefix.
    this.tvPrivacyAgreement = llPwd;
    // showPwd is stored as oldLoginWx and pwdEye as btnWeChatLogin. They are two distinct views, so
    // keep this mapping when reordering the parameters.
    this.oldLoginWx = showPwd;
    // tvPrivacyPolicy takes the view passed in as tvGetcode.
    this.tvPrivacyPolicy = tvGetcode;
    this.rlImgCodeLogin = headerBar;
    // tvReadAgreement, tvRegister and tvForgetPwd fill tvUserProtocol, tvErrorPhone and
    // tvShowImage, in that order.
    this.tvUserProtocol = tvReadAgreement;
    this.tvErrorPhone = tvRegister;
    this.tvShowImage = tvForgetPwd;
  }

  public abstract void setClick(@Nullable View.OnClickListener clickListener);

  @NonNull
  public final AppCompatImageButton ivBack;

  @NonNull
  public final AppCompatImageView ivImageCode;

  @NonNull
  public final TextView btnSendSms;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final AppCompatImageView btnWeChatLogin;

  @NonNull
  public final AppCompatCheckBox cbPrivacy;

  @NonNull
  public final EditText etImgCodeSaf;

  @NonNull
  public final PhoneEditTextView etNumberSaf;

  @NonNull
  public final EditText etSmsCodeSaf;

  @NonNull
  public final LinearLayout tvPrivacyAgreement;

  @NonNull
  public final AppCompatImageView oldLoginWx;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlImgCodeLogin;

  @NonNull
  public final TextView tvUserProtocol;

  @NonNull
  public final TextView tvErrorPhone;

  @NonNull
  public final TextView tvShowImage;

  @Nullable
  public View.OnClickListener clickListener;
}
