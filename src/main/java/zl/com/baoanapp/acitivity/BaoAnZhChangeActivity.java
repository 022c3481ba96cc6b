/*
 * Lets a user submit a new number in place of the one stored under "baoAnCardId". initView reads
 * the stored number; the confirm tap checks the input against it and, after a confirmation dialog,
 * hands it to the presenter. When the presenter reports success through ChangeUserInfo, the screen
 * logs the user out: it drops the push alias, clears stored preferences, stops the location
 * service, closes every activity and opens the login screen.
 */
package zl.com.baoanapp.acitivity;

import android.app.AlertDialog;
import android.content.Intent;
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
import zl.com.baoanapp.utils.SPUtils;
import zl.com.baoanapp.utils.Static;
import zl.com.baoanapp.utils.Utils;
import zl.com.baoanapp.view.ChangePhoneView;

public class BaoAnZhChangeActivity extends BaseActivity<ChangePhoneView, ChangePhonePresent> implements ChangePhoneView {
    @Bind(R.id.tv_czmm)
    TextView tv_czmm;
    @Bind(R.id.edt_phonenum)
    EditText edt_phonenum;
    @Bind(R.id.rel_back)
    RelativeLayout rel_back;
    /**
     * Stored number read in initView, defaulting to an empty string when nothing is stored; the
     * click handler compares the input against it.
     */
    String BaoAnCardId;

    @Override
    public void initView() {
        super.initView();
        BaoAnCardId = (String) SPUtils.get(this, "baoAnCardId", "");
    }

    @Override
    public void ChangeUserInfo(String data) {
        Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
        // Logout steps run in this order: push alias removed, preferences cleared, location
        // service stopped, all activities closed, login opened.
        JPushInterface.deleteAlias(this, 1);
        SPUtils.clear(this);
        // The location service is stopped when isServiceRunning reports it as running.
        if (Static.isServiceRunning(this, MLocationService.class.getName())) {
            stopService(new Intent(this, MLocationService.class));
            // The shared flag is reset together with the stop, so code that checks it sees the
            // service as off.
            Static.StartServiceON = false;
        }
        MyActivityManager.finishAllActivity();
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void GetYzmCode(String data) {

    }

    @Override
    protected ChangePhonePresent createPresenter() {
        return new ChangePhonePresent(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_bazhchange;
    }

    @Override
    public void initListener() {
        rel_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_czmm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole check runs only when Utils.isFastClick returns true; otherwise the tap
                // does nothing.
                if (Utils.isFastClick()) {
                    if (edt_phonenum.getText().toString().equals("")) {
                        Toast.makeText(BaoAnZhChangeActivity.this, "保安证号不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // An input equal to the stored number is refused before any dialog, so no
                    // request is sent for an unchanged number.
                    if (BaoAnCardId.equals(edt_phonenum.getText().toString())) {
                        Toast.makeText(BaoAnZhChangeActivity.this, "保安证号不能与原保安证号一致", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(BaoAnZhChangeActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("修改后需要重新审核，是否确认修改?");
                    builder.setPositiveButton("确定", (dialog, which) -> {
                        // The request is sent only from the dialog's confirm button; cancel just
                        // closes the dialog.
                        mPresenter.RegisterBaoAnNum(edt_phonenum.getText().toString(), BaoAnZhChangeActivity.this);
                        dialog.dismiss();
                    });
                    builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                    builder.show();
                }
            }
        });
    }
}
