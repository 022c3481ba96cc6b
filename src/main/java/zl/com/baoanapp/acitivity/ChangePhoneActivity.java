/*
 * Changes the account's phone number in two steps: the user requests an SMS code for a number,
 * then submits that number together with the code. Tapping tv_yzm starts a countdown on that view
 * and asks the presenter for a code, which returns through GetYzmCode. The submit button compares
 * the typed number and code on the device before calling RegisterPhoneNum. ChangeUserInfo then
 * logs the user out the same way the password screen does: push alias removed, preferences
 * cleared, location service stopped and the login screen opened.
 */
package zl.com.baoanapp.acitivity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;

import zl.com.baoanapp.R;
import zl.com.baoanapp.base.BaseActivity;
import zl.com.baoanapp.presenter.ChangePhonePresent;
import zl.com.baoanapp.service.MLocationService;
import zl.com.baoanapp.utils.MyActivityManager;
import zl.com.baoanapp.utils.PhoneUtils;
import zl.com.baoanapp.utils.SPUtils;
import zl.com.baoanapp.utils.SmsTimeUtils;
import zl.com.baoanapp.utils.Static;
import zl.com.baoanapp.view.ChangePhoneView;

public class ChangePhoneActivity extends BaseActivity<ChangePhoneView, ChangePhonePresent> implements ChangePhoneView{
    @Bind(R.id.edt_phonenum)
    EditText edt_phonenum;
    @Bind(R.id.tv_yzm)
    TextView tv_yzm;
    @Bind(R.id.edt_message)
    EditText edt_message;
    @Bind(R.id.tv_czmm)
    TextView tv_czmm;
    @Bind(R.id.rel_back)
    RelativeLayout rel_back;

    /**
     * Code last returned by the presenter. It is empty until GetYzmCode runs, and each new request
     * replaces it.
     */
    private  String MessageCode   = "";
    //验证码发往的手机号
    private  String MessagePhone  = "";
    /**
     * Number currently on record, read in initView; submitting it unchanged is rejected.
     */
    private  String phone           ="";

    @Override
    protected ChangePhonePresent createPresenter() {
        return new ChangePhonePresent(this);
    }

    @Override
    public void initView() {
        super.initView();
        phone =(String) SPUtils.get(this,"telephone","");
    }

    @Override
    public void initListener() {
        super.initListener();

        edt_phonenum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only recolours the code button to show whether the number looks valid; the click
                // handler runs the same check again on its own.
                if(PhoneUtils.isMobileNumber(s.toString())) {
                    tv_yzm.setTextColor(getResources().getColor(R.color.color_2E89FB));
                }else{
                    tv_yzm.setTextColor(getResources().getColor(R.color.bottomitem_select));
                }
            }
        });

        rel_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_yzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PhoneUtils.isMobileNumber(edt_phonenum.getText().toString())) {
                    // A code is requested only while the button shows its idle label "获取验证码" (get
                    // code). startCountdown is called on this same view, so taps that find another
                    // label send nothing.
                    if (tv_yzm.getText().toString().equals("获取验证码")) {
                        SmsTimeUtils.startCountdown(tv_yzm);
                        // The number is captured when the code is requested. If the number is
                        // edited after sending, the later check fails even with the correct code.
                        MessagePhone = edt_phonenum.getText().toString();
                        mPresenter.getMessageInfo(edt_phonenum.getText().toString());
                    }
                }
            }
        });

        tv_czmm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: number unchanged, number not a valid mobile number,
                // then the code. Example: after a code is sent for number A, typing number B with
                // that correct code still shows "验证码有误" (code wrong), because B differs from
                // MessagePhone.
                if(edt_phonenum.getText().toString().equals(phone)){
                    Toast.makeText(ChangePhoneActivity.this,"请输入要更换的手机号码",Toast.LENGTH_SHORT).show();
                }else{
                    if(!PhoneUtils.isMobileNumber(edt_phonenum.getText().toString())){
                        Toast.makeText(ChangePhoneActivity.this,"手机号码输入不正确",Toast.LENGTH_SHORT).show();
                    }else{
                        // no code received yet: an empty input must not pass the check
                        if(MessageCode.equals("") || !edt_message.getText().toString().equals(MessageCode)
                                || !edt_phonenum.getText().toString().equals(MessagePhone)){
                            Toast.makeText(ChangePhoneActivity.this,"验证码有误!",Toast.LENGTH_SHORT).show();
                        }else{
                            // The activity itself is passed along as the context for the request.
                            mPresenter.RegisterPhoneNum(edt_phonenum.getText().toString(),ChangePhoneActivity.this);
                        }
                   }
                }
            }
        });

    }

    @Override
    public void GetYzmCode(String code) {
        // The code is kept only for the comparison on submit. Nothing here clears it, so it stays
        // usable until another request replaces it.
        MessageCode = code;
        Toast.makeText(this,"已发送",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void ChangeUserInfo(String msg) {
        Toast.makeText(this,"修改成功",Toast.LENGTH_SHORT).show();
        //手机修改成功，退出登录，注销推送ID
        JPushInterface.deleteAlias(this, 1);
        SPUtils.clear(this);
        if (Static.isServiceRunning(this, MLocationService.class.getName())) {
            stopService(new Intent(this, MLocationService.class));
            Static.StartServiceON = false;
        }
        // Activities are closed before LoginActivity starts, so the new login screen is not one of
        // those finished.
        MyActivityManager.finishAllActivity();
        startActivity(new Intent(this,LoginActivity.class));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_changephone;
    }
}
