/*
 * Resets a password through an SMS code. Tapping tv_yzm with a valid mobile number starts a
 * countdown on that label, records the number, and asks the presenter for a code. The presenter's
 * GetYzmCode callback stores the received code. tv_czmm checks the phone format, the code, the
 * phone number and a non-empty password in that order, then calls RegisterPassWord. On success the
 * screen closes; errors from the presenter are shown as toasts.
 */
package zl.com.baoanapp.acitivity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import zl.com.baoanapp.R;
import zl.com.baoanapp.base.BaseActivity;
import zl.com.baoanapp.presenter.MissPassWordPresent;
import zl.com.baoanapp.utils.PhoneUtils;
import zl.com.baoanapp.utils.SmsTimeUtils;
import zl.com.baoanapp.view.MissPassWordView;

public class MissPasswordActivity extends BaseActivity<MissPassWordView, MissPassWordPresent> implements MissPassWordView {

    @Bind(R.id.edt_phonenum)
    EditText edt_phonenum;
    @Bind(R.id.tv_yzm)
    TextView tv_yzm;
    @Bind(R.id.tv_czmm)
    TextView tv_czmm;
    @Bind(R.id.edt_message)
    EditText edt_message;
    @Bind(R.id.edt_password)
    EditText edt_password;
    @Bind(R.id.rel_back)
    RelativeLayout rel_back;
    /**
     * Stays empty until GetYzmCode runs, and the reset handler rejects an empty value. A reset
     * tapped before any code arrives therefore always fails the code check.
     */
    private String MessageCode = "";
    //验证码发往的手机号
    private String MessagePhone = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_misspassword;
    }

    @Override
    protected MissPassWordPresent createPresenter() {
        return new MissPassWordPresent(this);
    }

    @Override
    public void initListener() {
        edt_phonenum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only recolors tv_yzm as a hint. Whether the request is actually sent is decided
                // again in the click handler.
                if (PhoneUtils.isMobileNumber(editable.toString())) {
                    tv_yzm.setTextColor(getResources().getColor(R.color.color_2E89FB));
                } else {
                    tv_yzm.setTextColor(getResources().getColor(R.color.bottomitem_select));
                }
            }
        });

        //获取验证码
        tv_yzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label check makes taps do nothing whenever tv_yzm's text differs from its
                // initial text, for example while the countdown is running.
                if (PhoneUtils.isMobileNumber(edt_phonenum.getText().toString()) && tv_yzm.getText().toString().equals("获取验证码")) {
                    //开始计时
                    SmsTimeUtils.startCountdown(tv_yzm);
                    // The number is recorded when the code is requested, not when it arrives. The
                    // reset check compares the phone field against this recorded number.
                    MessagePhone = edt_phonenum.getText().toString();
                    //获取验证码
                    mPresenter.getMessageInfo(edt_phonenum.getText().toString());
                }
            }
        });
        tv_czmm.setOnClickListener(view -> {
            if (!PhoneUtils.isMobileNumber(edt_phonenum.getText().toString())) {
                Toast.makeText(this, "手机号码输入不正确", Toast.LENGTH_SHORT).show();
                return;
            }
            // All three must hold: a code was received, the typed code matches it, and the phone
            // field still holds the number the code was sent to. For example, requesting a code
            // for one number and then editing the phone field to another fails with the code-error
            // toast.
            if (MessageCode.isEmpty() || !edt_message.getText().toString().equals(MessageCode)
                    || !edt_phonenum.getText().toString().equals(MessagePhone)) {
                Toast.makeText(this, "验证码有误!", Toast.LENGTH_SHORT).show();
                return;
            }
            // Only an exactly empty password is rejected; a password of spaces passes this check.
            if (edt_password.getText().toString().equals(""))
            {
                Toast.makeText(this, "请输入新密码!", Toast.LENGTH_SHORT).show();
                return;
            }
            mPresenter.RegisterPassWord(edt_phonenum.getText().toString(),edt_password.getText().toString());
        });
        rel_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MissPasswordActivity.this.finish();
            }
        });
    }

    @Override
    public void GetYzmCode(String code) {
        // Keeps the code the presenter received so the reset handler can compare it with the
        // user's input.
        MessageCode = code;
        Toast.makeText(MissPasswordActivity.this, "已发送", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void ChangePassWordSuccuss(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        // The activity closes only after the success message is shown. On error it stays open so
        // the user can retry.
        finish();
    }

    @Override
    public void onError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }
}
