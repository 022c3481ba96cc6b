/*
 * Edits which two organisations the user belongs to, using two auto-complete fields filled with
 * names fetched by the presenter. initData requests both lists. GetCompanyList and
 * GetFwCompanyList keep the returned entries and turn their dwmc names into drop-down suggestions.
 * On submit, each typed text is matched back to an entry to find its id, and a confirmation dialog
 * sends both ids to ChangeUserInfo. SubmitSuccess then closes the activities and opens the login
 * screen.
 */
package zl.com.baoanapp.acitivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import zl.com.baoanapp.R;
import zl.com.baoanapp.adapter.ArrayAdapterChange;
import zl.com.baoanapp.base.BaseActivity;
import zl.com.baoanapp.entity.DwNameList;
import zl.com.baoanapp.entity.XQEntity;
import zl.com.baoanapp.presenter.IChangeUserPresenter;
import zl.com.baoanapp.utils.MyActivityManager;
import zl.com.baoanapp.utils.SPUtils;
import zl.com.baoanapp.view.IChangeUserView;

public class ChangeUserInActivity extends BaseActivity<IChangeUserView, IChangeUserPresenter> implements IChangeUserView {


    @Bind(R.id.edt_ssdw)
    AutoCompleteTextView tv_ssdw;

    @Bind(R.id.edt_fwdw)
    AutoCompleteTextView auto_fwdw;

    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.tv_register)
    TextView tv_register;

    @Bind(R.id.img_back)
    RelativeLayout img_back;

    private String BaoAnCardId = "";
    /**
     * Entries behind tv_ssdw's suggestions, replaced each time GetCompanyList runs. While the list
     * is still empty, every submit fails the name check.
     */
    List<DwNameList.DataBean> DwNameListData = new ArrayList<>();

    List<XQEntity.DataBean> XqEntityList = new ArrayList<>();

    /**
     * Names shown when the screen opens, read from preferences. Submit uses them to reject a
     * request in which nothing changed.
     */
    String fwdwName;
    String ssdwName;

    /**
     * Results of the name lookups done on submit. Each id is reset to "" just before its lookup,
     * so an id from an earlier click is not sent again.
     */
    String CompanyString = "";
    String CompanyId = "";
    String FwCompanyString = "";
    String FwCompanyId = "";

    @Override
    protected IChangeUserPresenter createPresenter() {
        return new IChangeUserPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("单位信息");
        tv_ssdw.setDropDownAnchor(R.id.rel_suoshudanwei);
        tv_ssdw.setDropDownBackgroundResource(R.color.grey_3);
        auto_fwdw.setDropDownAnchor(R.id.rel_fwdw);
        auto_fwdw.setDropDownBackgroundResource(R.color.grey_3);
        // The keys "deptname" and "ssdwNanme" are read exactly as spelled here; a different
        // spelling reads the default "".
        fwdwName = (String) SPUtils.get(ChangeUserInActivity.this, "deptname", "");
        ssdwName = (String) SPUtils.get(ChangeUserInActivity.this, "ssdwNanme", "");
        tv_ssdw.setText(ssdwName);
        auto_fwdw.setText(fwdwName);
    }

    @Override
    public void initData() {
        // Both lists are only requested here, and until they arrive no typed name can match.
        mPresenter.CommpanyListData();
        mPresenter.FwCommpanyListData();
    }

    @Override
    public void GetCompanyList(List<DwNameList.DataBean> dwNameList) {
        // The adapter gets names only, in the same order as the entries. The submit handler maps
        // the chosen text back to its id by name, not by position.
        List<String> CompanyList = new ArrayList<String>();
        for (DwNameList.DataBean dataBean : dwNameList) {
            CompanyList.add(dataBean.getDwmc());
        }
        DwNameListData = dwNameList;
        ArrayAdapterChange<String> adapter = new ArrayAdapterChange<String>(this, android.R.layout.simple_list_item_1, CompanyList);
        tv_ssdw.setAdapter(adapter);
    }

    //获取服务单位列表
    @Override
    public void GetFwCompanyList(List<XQEntity.DataBean> FwCompanyList) {
        List<String> list = new ArrayList<String>();
        for (XQEntity.DataBean dataBean : FwCompanyList) {
            list.add(dataBean.getDwmc());
        }
        XqEntityList = FwCompanyList;
        ArrayAdapterChange<String> adapter = new ArrayAdapterChange<String>(this, android.R.layout.simple_list_item_1, list);
        auto_fwdw.setAdapter(adapter);
    }

    @Override
    public void SubmitSuccess(String message) {
        Toast.makeText(this, "基本信息修改成功", Toast.LENGTH_SHORT).show();
        // Unlike the password and phone screens, this clears no stored data and stops no service
        // before returning to login.
        MyActivityManager.finishAllActivity();
        startActivity(new Intent(this, LoginActivity.class));

    }

    @Override
    public void OnError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void initListener() {
        tv_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompanyId = "";
                // Exact, case-sensitive match on the whole text. If names repeat, the last
                // matching entry wins; if nothing matches, CompanyId stays "". Example: entries
                // "A" and "B" with "A " typed (trailing space) find nothing and show the
                // invalid-name toast.
                for (DwNameList.DataBean dataBean : DwNameListData) {
                    if (dataBean.getDwmc().equals(tv_ssdw.getText().toString())) {
                        CompanyString = dataBean.getDwmc();
                        CompanyId = dataBean.getId();
                    }
                }
                if (CompanyId == null || CompanyId == "") {
                    Toast.makeText(ChangeUserInActivity.this, "输入所属单位名称无效!", Toast.LENGTH_SHORT).show();
                } else {
                    FwCompanyId = "";
                    for (XQEntity.DataBean dataBean : XqEntityList) {
                        if (dataBean.getDwmc().equals(auto_fwdw.getText().toString())) {
                            FwCompanyString = dataBean.getDwmc();
                            FwCompanyId = dataBean.getId();
                        }
                    }
                    if (FwCompanyId == null || FwCompanyId == "") {
                        Toast.makeText(ChangeUserInActivity.this, "输入服务单位名称无效!", Toast.LENGTH_SHORT).show();
                    } else {
                        // Both names must resolve, and at least one must differ from the names
                        // shown on entry. Otherwise the hint asks the user to change something
                        // first.
                        if (fwdwName.equals(auto_fwdw.getText().toString()) && ssdwName.equals(tv_ssdw.getText().toString())) {
                            Toast.makeText(ChangeUserInActivity.this, "请修改后提交！", Toast.LENGTH_SHORT).show();
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(ChangeUserInActivity.this);
                            builder.setTitle("提示");
                            builder.setMessage("修改后需要重新审核，是否确认修改?");
                            builder.setPositiveButton("确定", (dialog, which) -> {
                                // The user id is read from preferences when the user confirms. The
                                // two ids come from the lookups above, in the order service id
                                // first, then own-organisation id.
                                mPresenter.ChangeUserInfo((String) SPUtils.get(ChangeUserInActivity.this, "baoanId", ""), FwCompanyId, CompanyId);
                                dialog.dismiss();
                            });
                            builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                            builder.show();
                        }
                    }
                }
            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_changeuserinfo;
    }
}
