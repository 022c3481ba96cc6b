/*
 * Shows the signed-in user's profile page, built from values read through SPUtils under keys such
 * as username, deptname, baoanId, policeId, IsFzr and IsDz. initView fills labels and shows or
 * hides rows by role: an empty baoanId marks the police branch and a non-empty one the
 * security-guard branch. IsFzr, IsDz and the "master" intent extra switch further rows. For
 * baoanId users, initData posts a query to WanService.SHLIST and shows the returned count as a
 * badge. initListener sends row taps to other activities. Logout stops the location service,
 * deletes the JPush alias, clears SPUtils, closes all activities and opens LoginActivity.
 */
package zl.com.baoanapp.acitivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import cn.jpush.android.api.JPushInterface;

import zl.com.baoanapp.R;
import zl.com.baoanapp.api.WanService;
import zl.com.baoanapp.base.BaseActivity;
import zl.com.baoanapp.base.BasePresenter;
import zl.com.baoanapp.entity.ShenHeEntity;
import zl.com.baoanapp.service.MLocationService;
import zl.com.baoanapp.utils.MyActivityManager;
import zl.com.baoanapp.utils.SPUtils;
import zl.com.baoanapp.utils.Static;

public class MineActivity extends BaseActivity {

    @Bind(R.id.rel_qingbao)
    RelativeLayout rel_qingbao;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_depapent)
    TextView tv_depapent;
    @Bind(R.id.tv_depapent2)
    TextView tv_depapent2;
    @Bind(R.id.img_back)
    RelativeLayout img_back;
    @Bind(R.id.tv_logout)
    TextView tv_logout;
    @Bind(R.id.tv_dw)
    TextView tv_dw;
    @Bind(R.id.rel_bacharge)
    RelativeLayout rel_bacharge;
    @Bind(R.id.rel_changemm)
    RelativeLayout rel_changemm;
    @Bind(R.id.rel_danwei)
    RelativeLayout rel_danwei;
    @Bind(R.id.tv_duizhang)
    TextView tv_duizhang;
    @Bind(R.id.rel_baoansh)
    RelativeLayout rel_baoansh;
    @Bind(R.id.tv_number)
    TextView tv_number;
    @Bind(R.id.rv_banben)
    TextView rv_banben;
    @Bind(R.id.img_fwdw)
    ImageView img_fwdw;
    @Bind(R.id.rel_myinfo)
    RelativeLayout rel_myinfo;
    @Bind(R.id.rel_xlxl)
    RelativeLayout rel_xlxl;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine;
    }

    @Override
    public void initView() {
        //设置版本号
        try {
            // Reads versionName for this app's own package. If NameNotFoundException is thrown,
            // the trace is printed and rv_banben keeps whatever text the layout gives it.
            rv_banben.setText("当前版本号：" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tv_name.setText((String) SPUtils.get(this, "username", ""));
        // deptname is read once here and reused for the second department label and for the
        // patrol-track check below.
        String deptname = (String) SPUtils.get(this, "deptname", "");
        tv_depapent2.setText(deptname);

        //治安支队的民警显示巡逻轨迹入口
        if (deptname.equals("治安支队") && !TextUtils.isEmpty((String) SPUtils.get(this, "policeId", ""))) {
            rel_xlxl.setVisibility(View.VISIBLE);
        } else {
            rel_xlxl.setVisibility(View.GONE);
        }

        //判断显示情报列表
        boolean master = getIntent().getBooleanExtra("master", false);
        if (master) {
            rel_qingbao.setVisibility(View.GONE);
        } else {
            rel_qingbao.setVisibility(View.VISIBLE);
        }

        //判断是否显示单位
        boolean isFzr = (boolean) SPUtils.get(this, "IsFzr", false);
        if (isFzr) {
            rel_baoansh.setVisibility(View.VISIBLE);
            rel_danwei.setVisibility(View.GONE);
            img_fwdw.setVisibility(View.GONE);
        } else {
            rel_baoansh.setVisibility(View.GONE);
            rel_danwei.setVisibility(View.VISIBLE);
            img_fwdw.setVisibility(View.VISIBLE);
        }
        //判断显示所属/服务单位
        if (TextUtils.isEmpty((String) SPUtils.get(this, "baoanId", ""))) {
            tv_dw.setText("所属单位");
            tv_depapent.setText((String) SPUtils.get(this, "deptname", ""));
            img_fwdw.setVisibility(View.GONE);
        } else {
            tv_dw.setText("服务单位");
            tv_depapent.setText((String) SPUtils.get(this, "ssdwNanme", ""));
        }

        if (!TextUtils.isEmpty((String) SPUtils.get(this, "baoanId", ""))) {
            //判断显示的哪个长
            int isDz = (int) SPUtils.get(this, "IsDz", -1);
            if (isDz == 0) {
                tv_duizhang.setVisibility(View.GONE);
                rel_bacharge.setVisibility(View.GONE);
            } else if (isDz == 1) {
                tv_duizhang.setVisibility(View.VISIBLE);
                tv_duizhang.setText("分队长");
                rel_bacharge.setVisibility(View.GONE);
            } else if (isDz == 2) {
                rel_bacharge.setVisibility(View.VISIBLE);
                tv_duizhang.setVisibility(View.VISIBLE);
                tv_duizhang.setText("中队长");
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The count request is sent only for users with a stored baoanId. The request is tagged
        // with this activity, and asks for page 1 with 10 rows and ischeck=2.
        if (!TextUtils.isEmpty((String) SPUtils.get(this, "baoanId", ""))) {
            //显示中队长审核个数
            OkGo.<String>post(WanService.BASE_URL + WanService.SHLIST).tag(this)
                    .params("mjid", (String) SPUtils.get(this, "baoanId", ""))
                    .params("page", "1")
                    .params("ischeck", "2")
                    .params("rows", "10")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Log.i("Tag", "onSuccess: " + response);
                            // The response body is parsed into ShenHeEntity. The badge changes
                            // only when code is "0". A count of 0 hides tv_number, and any other
                            // count is written as text; for example, count 3 shows "3". Any other
                            // code leaves the badge as the layout set it.
                            ShenHeEntity shenHeEntity = new Gson().fromJson(response.body(), ShenHeEntity.class);
                            if (shenHeEntity.getCode().equals("0")) {
                                if (shenHeEntity.getCount() == 0) {
                                    tv_number.setVisibility(View.GONE);
                                } else {
                                    tv_number.setText(shenHeEntity.getCount() + "");
                                }
                            }
                        }
                    });
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created for this screen. Its single network call is made directly with
        // OkGo in initData.
        return null;
    }

    @Override
    public void initListener() {
        rel_xlxl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MineActivity.this, ForBaoAnTackMap.class);
                startActivity(intent);
            }
        });
        rel_qingbao.setOnClickListener(view -> {
            // Both branches send the id under the extra key "baoanId". A police user with an empty
            // baoanId sends their policeId under that key, so IntelligenceInformationListActivity
            // reads one key for either role.
            if (TextUtils.isEmpty((String) SPUtils.get(this, "baoanId", ""))) {
                Intent intent = new Intent(this, IntelligenceInformationListActivity.class);
                intent.putExtra("baoanId", (String) SPUtils.get(this, "policeId", ""));
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, IntelligenceInformationListActivity.class);
                intent.putExtra("baoanId", (String) SPUtils.get(this, "baoanId", ""));
                startActivity(intent);
            }

        });
        tv_logout.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("您将退出此次登录,是否确定?");
            builder.setNegativeButton("取消", (dialogInterface, i) -> {
                dialogInterface.dismiss();
            });
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    //关闭服务
                    if (Static.isServiceRunning(MineActivity.this, "zl.com.baoanapp.service.MLocationService")) {
                        Intent serviceLocation = new Intent(MineActivity.this, MLocationService.class);
                        stopService(serviceLocation);
                        Static.StartServiceON = false;
                    }
                    //删除别名
                    JPushInterface.deleteAlias(MineActivity.this, 1);
                    // SPUtils is cleared before all activities are finished and LoginActivity is
                    // started. By the time the login screen opens, the stored user values this
                    // screen reads are already gone.
                    SPUtils.clear(MineActivity.this);
                    MyActivityManager.finishAllActivity();
                    Intent intent = new Intent(MineActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            });
            builder.show();
        });
        rel_myinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MineActivity.this, MyInfoActivity.class);
                startActivity(intent);
            }
        });
        img_back.setOnClickListener(view -> {
            finish();
        });
        rel_bacharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MineActivity.this, BaoAnMasterActivity.class);
                startActivity(intent);
            }
        });
        rel_changemm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MineActivity.this, ChangePasswordActivity.class);
                startActivity(intent);
            }
        });
        rel_baoansh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MineActivity.this, BaoAnAuditActivity.class);
                startActivity(intent);
            }
        });
        rel_danwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //是保安就更换单位
                if (!TextUtils.isEmpty((String) SPUtils.get(MineActivity.this, "baoanId", "")))
                {
                    Intent intent = new Intent(MineActivity.this, ChangeUserInActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

}
