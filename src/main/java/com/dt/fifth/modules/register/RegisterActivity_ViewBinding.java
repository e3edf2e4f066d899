/*
 * Connects RegisterActivity's @BindView fields to the views of its inflated layout and later
 * releases them. The constructor finds each field's view by its id and casts it to the field's
 * type. unbind reverses this by setting every field back to null. One binding object belongs to
 * one activity and can be unbound only once.
 */
package com.dt.fifth.modules.register;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dt.fifth.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Searches from the window's decor view, so the layout must already be set as the content view
   * or the lookups fail.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name only labels that error.
    target.mPwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'mPwd'", EditText.class);
    target.mPwdHidden = Utils.findRequiredViewAsType(source, R.id.pwd_hidden, "field 'mPwdHidden'", CheckBox.class);
    target.mConfirmPwd = Utils.findRequiredViewAsType(source, R.id.confirm_pwd, "field 'mConfirmPwd'", EditText.class);
    target.mPwdConfirmHidden = Utils.findRequiredViewAsType(source, R.id.confirm_pwd_hidden, "field 'mPwdConfirmHidden'", CheckBox.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", EditText.class);
    target.mXieYi = Utils.findRequiredViewAsType(source, R.id.xieyi, "field 'mXieYi'", TextView.class);
    target.mCountryAddress = Utils.findRequiredViewAsType(source, R.id.country_address, "field 'mCountryAddress'", TextView.class);
    target.mRegister = Utils.findRequiredViewAsType(source, R.id.register, "field 'mRegister'", Button.class);
    target.mCity = Utils.findRequiredViewAsType(source, R.id.city, "field 'mCity'", EditText.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mRegisterTypeGroup = Utils.findRequiredViewAsType(source, R.id.register_type_group, "field 'mRegisterTypeGroup'", RadioGroup.class);
    target.mEmailBtn = Utils.findRequiredViewAsType(source, R.id.email_btn, "field 'mEmailBtn'", RadioButton.class);
    target.mPhoneBtn = Utils.findRequiredViewAsType(source, R.id.phone_btn, "field 'mPhoneBtn'", RadioButton.class);
    target.mCodeLayout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'mCodeLayout'", RelativeLayout.class);
    target.mImgCodeLayout = Utils.findRequiredViewAsType(source, R.id.img_code_layout, "field 'mImgCodeLayout'", LinearLayout.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", EditText.class);
    target.mImgCodeEt = Utils.findRequiredViewAsType(source, R.id.img_code_et, "field 'mImgCodeEt'", EditText.class);
    target.mSendCode = Utils.findRequiredViewAsType(source, R.id.send_code, "field 'mSendCode'", TextView.class);
    target.mBirthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'mBirthday'", TextView.class);
    target.mImgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'mImgCode'", ImageView.class);
    target.mAgreenRadiobtn = Utils.findRequiredViewAsType(source, R.id.agreen_radiobtn, "field 'mAgreenRadiobtn'", RadioButton.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every reference lets the views be freed even while the activity object is still
    // held.
    target.mPwd = null;
    target.mPwdHidden = null;
    target.mConfirmPwd = null;
    target.mPwdConfirmHidden = null;
    target.mEmail = null;
    target.mXieYi = null;
    target.mCountryAddress = null;
    target.mRegister = null;
    target.mCity = null;
    target.mRadioGroup = null;
    target.mRegisterTypeGroup = null;
    target.mEmailBtn = null;
    target.mPhoneBtn = null;
    target.mCodeLayout = null;
    target.mImgCodeLayout = null;
    target.mCode = null;
    target.mImgCodeEt = null;
    target.mSendCode = null;
    target.mBirthday = null;
    target.mImgCode = null;
    target.mAgreenRadiobtn = null;
  }
}
