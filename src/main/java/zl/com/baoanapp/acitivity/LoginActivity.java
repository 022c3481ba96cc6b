/*
 * Handles sign-in for BaoAn and police users and checks for an app update before any automatic
 * login. initView fills the account and password fields from saved preferences, then asks the
 * presenter for version data. GetVistion either starts a forced update download or, when a phone
 * number is saved, logs in with the saved credentials. The login button sends the typed values
 * instead. The presenter answers through OnError, LoginBaoAnSuccess or LoginPoliceSuccess; each
 * success saves user details to preferences and static fields, opens the matching screen and
 * finishes this activity.
 */
package zl.com.baoanapp.acitivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import zl.com.baoanapp.R;
import zl.com.baoanapp.base.BaseActivity;
import zl.com.baoanapp.entity.BaoAnEntity;
import zl.com.baoanapp.entity.PoliceEntity;
import zl.com.baoanapp.entity.VersionEntity;
import zl.com.baoanapp.presenter.ILoginPresenter;
import zl.com.baoanapp.utils.ExampleUtil;
import zl.com.baoanapp.utils.SPUtils;
import zl.com.baoanapp.utils.Static;
import zl.com.baoanapp.utils.TzPermissionUtils;
import zl.com.baoanapp.utils.Utils;
import zl.com.baoanapp.view.ILoginView;
import zl.com.baoanapp.widget.ProgressDialog;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity<ILoginView, ILoginPresenter> implements ILoginView {
    @Bind(R.id.rv_register)
    TextView rv_register;
    @Bind(R.id.tv_login)
    TextView tv_login;
    @Bind(R.id.edt_shjm)
    EditText edt_shjm;
    @Bind(R.id.edt_password)
    EditText edt_password;
    @Bind(R.id.lin_account)
    LinearLayout lin_account;
    @Bind(R.id.tv_yanzhengma)
    TextView tv_yanzhengma;
    /**
     * Created in initView, before any presenter callback can dismiss it; the login click also uses
     * isShowing to block a second request while one is pending.
     */
    private ProgressDialog progressDialog;
    @Bind(R.id.rv_banben)
    TextView rv_banben;
    //更新文件的地址
    private String ApkPath = "";

    //当前输入的是否是密码
    private Boolean IsLoginType = true;
    @Bind(R.id.tv_missmm)
    TextView tv_missmm;

    @Override
    protected ILoginPresenter createPresenter() {
        // The presenter gets this activity as its view, so its results come back through the
        // ILoginView methods below.
        return new ILoginPresenter(this);
    }

    @Override
    public void initView() {
        edt_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        progressDialog = new ProgressDialog(this);
        // Both reads default to "", so on a first launch the fields stay empty; the casts expect
        // the stored values to be strings.
        edt_shjm.setText((String) SPUtils.get(this, "phone", ""));
        edt_password.setText((String) SPUtils.get(this, "password", ""));
        // The version check comes first, and the automatic login only happens from its GetVistion
        // callback.
        GetVisitionState();
    }

    /**
     * Asks the system to exclude this package from battery optimization; any failure to start that
     * screen is printed and otherwise ignored.
     */
    public void requestIgnoreBatteryOptimizations() {
        try {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void GetVisitionState() {
        mPresenter.GetVistion();
    }

    @Override
    public void initContentView() {
        super.initContentView();
    }

    @Override
    public void initListener() {
        // Runtime permissions are requested only when TzPermissionUtils reports permission open;
        // otherwise the user is sent to its settings screen.
        if (TzPermissionUtils.isPermissionOpen(this)) {
            getPermissions();
        } else {
            TzPermissionUtils.openPermissionSetting(this);
        }
        //忘记密码
        tv_missmm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The forgot-password screen opens only when Utils.isFastClick returns true.
                if (Utils.isFastClick()) {
                    Intent intent = new Intent(LoginActivity.this, MissPasswordActivity.class);
                    startActivity(intent);
                }
            }
        });
    }


    @SuppressLint("CheckResult")
    private void getPermissions() {
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission
                .READ_PHONE_STATE};
        RxPermissions rxPermission = new RxPermissions(this);
        // RxPermissions emits one combined Boolean that is true only when every requested
        // permission is granted; a false result only shows a toast and blocks nothing.
        rxPermission.request(permissions).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Boolean aBoolean) {
                if (!aBoolean)
                    Toast.makeText(LoginActivity.this, "拒绝权限", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.rv_register, R.id.tv_login, R.id.tv_yanzhengma})
    public void OnClick(View view) {

        // One handler serves all three bound views, and it dispatches on the clicked view's id.
        switch (view.getId()) {
            //注册
            case R.id.rv_register:
                if (Utils.isFastClick())
                    startActivity(new Intent(LoginActivity.this, BaoAnRegisterActivity.class));
                break;
            //登录
            case R.id.tv_login:
                // The visible dialog works as a pending-request lock: a second tap while it shows
                // returns without calling the presenter again.
                if (progressDialog.isShowing())
                    return;
                progressDialog.show();
                mPresenter.ToLoginUser(edt_shjm.getText().toString(), edt_password.getText().toString());
                // The phone is saved when the request is made, whatever the outcome, so it
                // prefills the field next time; the password is saved only in the success
                // callbacks.
                SPUtils.put(LoginActivity.this, "phone", edt_shjm.getText().toString());
                break;
            case R.id.tv_yanzhengma:
                // Each tap flips the account row between gone and visible, and IsLoginType is true
                // when the row was last made visible (its starting value).
                if (IsLoginType) {
                    lin_account.setVisibility(View.GONE);
                    IsLoginType = false;
                } else {
                    lin_account.setVisibility(View.VISIBLE);
                    IsLoginType = true;
                }
                break;
        }
    }


    @Override
    public void OnError(String error) {
        progressDialog.dismiss();
        Toast.makeText(LoginActivity.this, error, Toast.LENGTH_SHORT).show();
        // Besides the toast, an error containing "审核未通过" opens the registration screen with
        // isRefuse set to true.
        if (error.contains("审核未通过")) {
            Intent intent = new Intent(LoginActivity.this, BaoAnRegisterActivity.class);
            intent.putExtra("isRefuse", true);
            startActivity(intent);
        }
    }

    /**
     * 登录保安成功的接口
     */
    @Override
    public void LoginBaoAnSuccess(BaoAnEntity baoAnEntity) {
        //设置极光推送Id
        JPushInterface.setAlias(LoginActivity.this, 1, baoAnEntity.getData().getBaxx().getId()
                .replaceAll("-", ""));
        // The push alias set above uses the BaoAn id with every dash removed, so "a-b" becomes
        // "ab". The entity is also kept in Static for other screens.
        Static.baoAnEntity = baoAnEntity;
        // Together with the phone saved at click time, this gives GetVistion the credentials for
        // its automatic login.
        SPUtils.put(LoginActivity.this, "password", edt_password.getText().toString());
        try {
            // The card id is written only when it is non-empty, so an earlier stored value stays
            // otherwise.
            if (!TextUtils.isEmpty(baoAnEntity.getData().getBaxx().getBa_card())) {
                SPUtils.put(LoginActivity.this, "baoAnCardId", baoAnEntity.getData().getBaxx().getBa_card());
            }
            SPUtils.put(LoginActivity.this, "telephone", baoAnEntity.getData().getBaxx().getLxdh());
            SPUtils.put(LoginActivity.this, "username", baoAnEntity.getData().getBaxx().getXm());
            SPUtils.put(LoginActivity.this, "baoanId", baoAnEntity.getData().getBaxx().getId());
            SPUtils.put(LoginActivity.this, "deptname", baoAnEntity.getData().getBaxx().getFwdwname());
            SPUtils.put(LoginActivity.this, "ssdwNanme", baoAnEntity.getData().getBaxx().getSsdwname());
            // policeId is cleared so that values from an earlier police login do not remain;
            // LoginPoliceSuccess clears the BaoAn keys in the same way.
            SPUtils.put(LoginActivity.this, "policeId", "");
            if (baoAnEntity.getData().getBaxx().getIsjf().equals("1")) {
                SPUtils.put(LoginActivity.this, "IsSn", true);
            } else {
                SPUtils.put(LoginActivity.this, "IsSn", false);
            }
            // With the constant first, a null isfzr stores false instead of throwing.
            if ("1".equals(baoAnEntity.getData().getBaxx().getIsfzr())) {
                SPUtils.put(LoginActivity.this, "IsFzr", true);
            } else {
                SPUtils.put(LoginActivity.this, "IsFzr", false);
            }
            //保存保安卡和姓名，是否接防
        } catch (Exception e) {
            // An exception in any of these saves only shows a toast; the navigation below still
            // runs.
            Toast.makeText(LoginActivity.this, "用户数据出错，请联系管理员", Toast.LENGTH_SHORT).show();
        }
        // An Isdz of 0 or 1 opens the main screen with the status extra, and 2 opens it without.
        // Any other value stores no IsDz and opens nothing, yet the dialog is still dismissed and
        // the activity finished.
        if (baoAnEntity.getData().getBaxx().getIsdz() == 0) {
            SPUtils.put(LoginActivity.this, "IsDz", 0);
            Intent intent = new Intent(LoginActivity.this, BaoAnMainActivity.class);
            intent.putExtra("state", baoAnEntity.getData().getBaxx().getStatus());
            startActivity(intent);
        } else if (baoAnEntity.getData().getBaxx().getIsdz() == 1) {
            SPUtils.put(LoginActivity.this, "IsDz", 1);
            Intent intent = new Intent(LoginActivity.this, BaoAnMainActivity.class);
            intent.putExtra("state", baoAnEntity.getData().getBaxx().getStatus());
            startActivity(intent);
        } else if (baoAnEntity.getData().getBaxx().getIsdz() == 2) {
            SPUtils.put(LoginActivity.this, "IsDz", 2);
            startActivity(new Intent(LoginActivity.this, BaoAnMainActivity.class));
        }

        progressDialog.dismiss();
        finish();
    }

    @Override
    public void LoginPoliceSuccess(PoliceEntity policeEntity) {
        //设置极光推送Id
        JPushInterface.setAlias(LoginActivity.this, 1, policeEntity.getData().getYhxx().getId()
                .replaceAll("-", ""));
        // The user details come from getUser, while the id used for the alias and policeId comes
        // from getYhxx.
        SPUtils.put(LoginActivity.this, "deptname", policeEntity.getData().getUser().getDeptname());
        SPUtils.put(LoginActivity.this, "username", policeEntity.getData().getUser().getUsername());
        SPUtils.put(LoginActivity.this, "policeId", policeEntity.getData().getYhxx().getId());
        SPUtils.put(LoginActivity.this, "baoanId", "");
        SPUtils.put(LoginActivity.this, "baoAnCardId", "");
        SPUtils.put(LoginActivity.this, "sfzh", policeEntity.getData().getUser().getUsernumber());
        SPUtils.put(LoginActivity.this, "telephone", policeEntity.getData().getUser().getTelephone());
        SPUtils.put(LoginActivity.this, "password", edt_password.getText().toString());
        // PoliceLot takes the user's fax value and PoliceLat the address value, exactly as the
        // entity supplies them.
        Static.PoliceLot = policeEntity.getData().getUser().getFax();
        Static.PoliceLat = policeEntity.getData().getUser().getAddress();
        startActivity(new Intent(LoginActivity.this, PoliceMapActivity.class));
        progressDialog.dismiss();
        finish();
    }

    @Override
    public void GetVistion(List<VersionEntity.DataBean> dataBeans) {
        // Only the first entry is read, so the list must have at least one element.
        VersionEntity.DataBean bean = dataBeans.get(0);
        // Both versions are compared as doubles, so "1.10" counts as 1.1 and is older than "1.9";
        // a value like "1.2.1" throws NumberFormatException.
        if (Double.parseDouble(bean.getNew_version()) > Double.parseDouble(ExampleUtil.GetVersion(LoginActivity.this))) {
            ApkPath = bean.getApk_file_url();
            DownloadApk(bean);
            // When an update is found the method returns without the automatic login, and the
            // forced upgrade decides what happens next.
            return;
        } else {
            // The automatic login runs only when a phone was saved, and it does not show
            // progressDialog the way the button path does.
            if (!"".equals(SPUtils.get(LoginActivity.this, "phone", "")))
                mPresenter.ToLoginUser(SPUtils.get(LoginActivity.this, "phone", "").toString(), SPUtils.get(LoginActivity.this, "password", "").toString());
        }
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean isIgnoringBatteryOptimizations() {
        // Stays false when no PowerManager is available.
        boolean isIgnoring = false;
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(getPackageName());
        }
        return isIgnoring;
    }

    @SuppressLint("ResourceAsColor")
    public void DownloadApk(VersionEntity.DataBean bean) {

        // The forced upgrade hides the cancel button, so the user cannot skip the update from this
        // dialog.
        UpdateConfiguration configuration = new UpdateConfiguration()
                .setJumpInstallPage(true)
                .setDialogProgressBarColor(Color.parseColor("#E743DA"))
                .setDialogButtonTextColor(Color.WHITE)
                .setShowNotification(true)
                .setShowBgdToast(true)
                //设置为强制更新,取消按钮将不会显示
                .setForcedUpgrade(true);
        // ApkPath, set in GetVistion just before this call, supplies the download URL, and the
        // version code, name, size and log all come from the same bean.
        DownloadManager manager = DownloadManager.getInstance(this);
        manager.setApkName("宁波保安智慧调度APP.apk")
                .setApkUrl(ApkPath)
                .setSmallIcon(R.mipmap.logo)
                .setConfiguration(configuration)
                .setApkVersionCode(bean.getVersioncode())
                .setApkVersionName(bean.getNew_version())
                .setApkSize(bean.getTarget_size())
                .setApkDescription(bean.getUpdate_log())
                .download();

    }

}
