package zl.com.baoanapp.acitivity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import zl.com.baoanapp.R;
import zl.com.baoanapp.base.BaseActivity;
import zl.com.baoanapp.presenter.MyInfoPresent;
import zl.com.baoanapp.utils.PhoneUtils;
import zl.com.baoanapp.utils.SPUtils;
import zl.com.baoanapp.utils.SmsTimeUtils;
import zl.com.baoanapp.view.MyInfoView;

/**
 * 我的信息: the guard's phone and guard card number, filled in from the login data; saving needs
 * the SMS code sent to the phone typed, checked here against the code the server returned.
 */
public class MyInfoActivity extends BaseActivity<MyInfoView, MyInfoPresent> implements MyInfoView {
    @Bind(R.id.rel_back)
    RelativeLayout rel_back;
    @Bind(R.id.edt_phonenum)
    EditText edt_phonenum;
    @Bind(R.id.tv_yzm)
    TextView tv_yzm;
    @Bind(R.id.edt_message)
    EditText edt_message;
    @Bind(R.id.edt_bazh)
    EditText edt_bazh;
    @Bind(R.id.tv_czmm)
    TextView tv_czmm;

    /**
     * Code the server returned for the last request; it stays empty until GetYzmCode runs, and the
     * check on tv_czmm treats empty as no code.
     */
    private String MessageCode = "";
    //验证码发往的手机号
    private String MessagePhone = "";

    @Override
    protected MyInfoPresent createPresenter() {
        return new MyInfoPresent(this);
    }

    @Override
    public void initView() {
        super.initView();
        // A missing key gives the "" default, so the field shows empty.
        edt_phonenum.setText((String) SPUtils.get(this, "telephone", ""));
        edt_bazh.setText((String) SPUtils.get(this, "baoAnCardId", ""));
    }

    @OnClick({R.id.rel_back, R.id.tv_yzm, R.id.tv_czmm})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                finish();
                break;
            case R.id.tv_yzm:
                // An invalid number is ignored here without a message, unlike the submit button.
                if (PhoneUtils.isMobileNumber(edt_phonenum.getText().toString())) {
                    // A code is requested only while the button shows exactly 获取验证码; a tap with
                    // any other text does nothing.
                    if (tv_yzm.getText().toString().equals("获取验证码")) {
                        SmsTimeUtils.startCountdown(tv_yzm);
                        // The code only counts for this number: editing the phone after requesting
                        // makes the submit check fail.
                        MessagePhone = edt_phonenum.getText().toString();
                        mPresenter.getMessageInfo(edt_phonenum.getText().toString());
                    }
                }
                break;
            case R.id.tv_czmm:
                if (!PhoneUtils.isMobileNumber(edt_phonenum.getText().toString())) {
                    Toast.makeText(this, "手机号码输入不正确", Toast.LENGTH_SHORT).show();
                } else if (MessageCode.equals("") || !edt_message.getText().toString().equals(MessageCode)
                        || !edt_phonenum.getText().toString().equals(MessagePhone)) {
                    // no code received yet: an empty input must not pass the check
                    Toast.makeText(this, "验证码有误!", Toast.LENGTH_SHORT).show();
                } else {
                    mPresenter.RegisterMyInfo(edt_phonenum.getText().toString(), edt_bazh.getText().toString(), this);
                    // 已提交 means the request was sent; the server's answer arrives later through
                    // SubmitResult.
                    Toast.makeText(this, "已提交", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void GetYzmCode(String code) {
        // A later request replaces the stored code, so only the newest code passes.
        MessageCode = code;
        Toast.makeText(this, "已发送", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SubmitResult(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_myinfo;
    }
}
