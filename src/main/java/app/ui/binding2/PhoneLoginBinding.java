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

/**
 * Binding base for the phone login layout. Each non-null view field is assigned once in the
 * constructor, so callers can read the fields without null checks after construction.
 */
public abstract class PhoneLoginBinding extends ViewDataBinding {
  public PhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton clear, AppCompatImageView back, TextView titleText,
      Button loginButton, AppCompatImageView pwdEye, AppCompatCheckBox checkAgreement,
      EditText etCode, PhoneEditTextView etPhone, EditText etPwd, LinearLayout llLoginInput,
      LinearLayout llPwd, AppCompatImageView showPwd, TextView tvGetcode, RelativeLayout headerBar,
      TextView tvReadAgreement, TextView tvRegister, TextView tvForgetPwd,
      TextView tvPrivacyPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clear;
    this.backButton = back;
    this.titleText = titleText;
    this.loginButton = loginButton;
    this.passwordToggle = pwdEye;
    this.agreementCheckBox = checkAgreement;
    this.codeInput = etCode;
    this.phoneInput = etPhone;
    this.passwordInput = etPwd;
    this.passwordLayout = llPwd;
    // showPwd is stored as rightIcon and pwdEye as passwordToggle. They are two distinct views, so
    // keep this mapping when reordering the parameters.
    this.rightIcon = showPwd;
    this.sendCodeText = tvGetcode;
    this.containerLayout = headerBar;
    this.agreementText = tvReadAgreement;
    this.registerText = tvRegister;
    this.forgotText = tvForgetPwd;
  }

  /**
   * Subclasses implement this. The annotation allows a null listener.
   */
  public abstract void setClick(@Nullable View.OnClickListener clickListener);

  @NonNull
  public final AppCompatImageButton clearButton;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final AppCompatImageView passwordToggle;

  @NonNull
  public final AppCompatCheckBox agreementCheckBox;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final PhoneEditTextView phoneInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final TextView sendCodeText;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final TextView forgotText;

  /**
   * Declared nullable, so readers must handle the case where no listener has been supplied.
   */
  @Nullable
  public View.OnClickListener clickListener;
}
