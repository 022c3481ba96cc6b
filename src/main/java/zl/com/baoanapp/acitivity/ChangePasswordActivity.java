/*
 * Lets a logged-in user set a new password. initView picks the user id from stored preferences,
 * and the submit button checks the three inputs on the device. Only when every check passes does
 * the presenter send the request. The presenter answers through OnError or ChangePwSuccess.
 * Success logs the user out: it removes the push alias, wipes stored preferences, stops the
 * location service if it is running and opens the login screen.
 */
package zl.com.baoanapp.acitivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;

import zl.com.baoanapp.R;
import zl.com.baoanapp.base.BaseActivity;
import zl.com.baoanapp.presenter.ChangePassWordPresent;
import zl.com.baoanapp.service.MLocationService;
import zl.com.baoanapp.utils.MyActivityManager;
import zl.com.baoanapp.utils.SPUtils;
import zl.com.baoanapp.utils.Static;
import zl.com.baoanapp.view.ChangePassWordView;

public class ChangePasswordActivity extends BaseActivity<ChangePassWordView, ChangePassWordPresent>
        implements ChangePassWordView {

    @Bind(R.id.img_back)
    RelativeLayout img_back;
    @Bind(R.id.edt_oldpw)
    EditText edt_oldpw;
    @Bind(R.id.edt_newpw)
    EditText edt_newpw;
    @Bind(R.id.edt_repeat)
    EditText edt_repeat;
    @Bind(R.id.tv_login)
    TextView tv_login;

    /**
     * Id sent with the change request; only initView sets it, so it stays null until then.
     */
    private String userid;

    @Override
    protected ChangePassWordPresent createPresenter() {
        return new ChangePassWordPresent(this);
    }


    @Override
    public void initView() {
        // The "baoanId" entry is used when it is non-empty. Otherwise "policeId" is used, and that
        // one defaults to "" when it is absent.
        if(!TextUtils.isEmpty((String)SPUtils.get(ChangePasswordActivity.this,"baoanId",""))){
            userid = (String)SPUtils.get(ChangePasswordActivity.this,"baoanId","");
        }else{
            userid = (String)SPUtils.get(ChangePasswordActivity.this,"policeId","");
        }
    }

    @Override
    public void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String O_pw = edt_oldpw.getText().toString();
                String N_pw = edt_newpw.getText().toString();
                String Rp_pw = edt_repeat.getText().toString();
                // The checks run in order and stop at the first failure, each showing one toast:
                // old password empty, old password differs from the copy stored under "password",
                // new password empty, new password equals the old one, repeat does not match.
                // Nothing is trimmed, so a single space counts as input. Example: old "a1" and new
                // "a1" fail at the fourth check even when the repeat matches.
                if(O_pw.equals("")){
                    Toast.makeText(ChangePasswordActivity.this,"请输入原密码",Toast.LENGTH_SHORT).show();
                }else if(!O_pw.equals(SPUtils.get(ChangePasswordActivity.this,"password",""))){
                    Toast.makeText(ChangePasswordActivity.this,"原密码输入错误",Toast.LENGTH_SHORT).show();
                } else if (N_pw.equals("")){
                    Toast.makeText(ChangePasswordActivity.this,"请输入新密码",Toast.LENGTH_SHORT).show();
                } else if (O_pw.equals(N_pw)){
                    Toast.makeText(ChangePasswordActivity.this,"新密码不能与原密码一致",Toast.LENGTH_SHORT).show();
                } else if(!N_pw.equals(Rp_pw)){
                    Toast.makeText(ChangePasswordActivity.this,"两次输入的新密码不一致",Toast.LENGTH_SHORT).show();
                } else {
                    changePw(N_pw);
                }
            }
        });
    }

    private void changePw(String npw){
        // Only the new password and userid go to the presenter; the old password was checked on
        // the device alone.
        mPresenter.ChangePassword(userid,npw);
    }

    @Override
    public void OnError(String errorinfo) {
        Toast.makeText(this,errorinfo,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void ChangePwSuccess() {
        Toast.makeText(this,"修改密码成功!",Toast.LENGTH_SHORT).show();
        //密码修改成功，退出登录，注销推送ID
        JPushInterface.deleteAlias(this, 1);
        SPUtils.clear(this);
        // The service is stopped only if it is running, and Static.StartServiceON is reset to
        // match.
        if (Static.isServiceRunning(this, MLocationService.class.getName())) {
            stopService(new Intent(this, MLocationService.class));
            Static.StartServiceON = false;
        }
        // finishAllActivity runs before startActivity, so the login screen is not among the
        // activities it closes.
        MyActivityManager.finishAllActivity();
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_changepassword;
    }

}
