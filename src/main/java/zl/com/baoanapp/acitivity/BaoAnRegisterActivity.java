/*
 * Registration form for a new guard record. initData asks the presenter for two unit lists, which
 * come back through GetCompanyList and GetFwCompanyList and feed the two autocomplete fields. On
 * submit, OnClick checks that name, phone and certificate number are filled and maps each typed
 * unit name to its id by exact match. It then builds a Baxx and hands it to the presenter while a
 * progress dialog shows. RegisterSuccess and OnError both dismiss that dialog, show a toast and
 * close the screen.
 */
package zl.com.baoanapp.acitivity;

import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import zl.com.baoanapp.R;
import zl.com.baoanapp.adapter.ArrayAdapterChange;
import zl.com.baoanapp.base.BaseActivity;
import zl.com.baoanapp.entity.Baxx;
import zl.com.baoanapp.entity.DwNameList;
import zl.com.baoanapp.entity.XQEntity;
import zl.com.baoanapp.presenter.IRegistPresenter;
import zl.com.baoanapp.view.IRegistView;
import zl.com.baoanapp.widget.ProgressDialog;

public class BaoAnRegisterActivity extends BaseActivity<IRegistView, IRegistPresenter> implements IRegistView {


    @Bind(R.id.img_back)
    RelativeLayout img_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_register)
    TextView tv_register;
    @Bind(R.id.edt_name)
    EditText edt_name;
    @Bind(R.id.edt_lxdh)
    EditText edt_lxdh; //电话号码
    @Bind(R.id.rel_suoshudanwei)
    RelativeLayout rel_suoshudanwei;
    @Bind(R.id.edt_ssdw)
    AutoCompleteTextView tv_ssdw; //所属单位

    @Bind(R.id.rel_fwdw)
    RelativeLayout rel_fwdw;
    @Bind(R.id.edt_fwdw)
    AutoCompleteTextView auto_fwdw; //服务单位
    @Bind(R.id.tv_info)
    TextView tv_info;
    @Bind(R.id.edt_bazh)
    EditText edt_bazh; //保安证号
    private String AreaString = "";
    private String PoliceString = "";

    private ProgressDialog progressDialog;
    /**
     * Set by the lookup in OnClick and cleared just before each lookup, so a match from an earlier
     * attempt cannot carry over.
     */
    private String CompanyId = "";  //所属单位id
    private String CompanyString = "";//所属单位名称

    private String FwCompanyId = "";  //服务单位id
    private String FwCompanyString = "";//服务单位名称
    /**
     * Full records from the last list callback, kept so that names typed into the autocomplete
     * fields can be mapped back to ids; each callback replaces the list rather than merging.
     */
    private List<DwNameList.DataBean> DwNameListData = new ArrayList<>();
    private List<XQEntity.DataBean> XqEntityList = new ArrayList<>();

    @Override
    protected IRegistPresenter createPresenter() {
        return new IRegistPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_baoanregister;
    }

    @Override
    public void OnError(String error) {
        // Any error reported to this view closes the whole form and discards what was typed; the
        // dialog is created in initView, which must run first.
        progressDialog.dismiss();
        Toast.makeText(BaoAnRegisterActivity.this, error, Toast.LENGTH_SHORT).show();
        finish();
    }


    @Override
    public void initView() {
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);//强制隐藏输入法
        tv_title.setText("保安注册");
        progressDialog = new ProgressDialog(this);
        // Anchoring the dropdown to the surrounding row aligns the suggestion list with that row
        // instead of the bare text field.
        tv_ssdw.setDropDownAnchor(R.id.rel_suoshudanwei);//设置指定view作为自动提示的锚点
        tv_ssdw.setDropDownBackgroundResource(R.color.grey_3);//设置自动填充框布局背景颜色

        auto_fwdw.setDropDownAnchor(R.id.rel_fwdw);//设置指定view作为自动提示的锚点
        auto_fwdw.setDropDownBackgroundResource(R.color.grey_3);//设置自动填充框布局背景颜色


        // With the isRefuse extra absent or false, tv_info stays hidden.
        boolean IsRefuse = getIntent().getBooleanExtra("isRefuse", false);
        if (IsRefuse) {
            tv_info.setVisibility(View.VISIBLE);
        } else {
            tv_info.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // Both lists load asynchronously; until their callbacks run the name lists are empty, and
        // pressing register then finds no unit.
        mPresenter.CommpanyListData();

        mPresenter.FwCommpanyListData();
    }

    @OnClick({R.id.img_back, R.id.tv_register
    })
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_register:
                // Checks run in the order name, phone, certificate number, and only the first
                // empty field is reported; text is not trimmed, so a single space passes.
                if (edt_name.getText().toString().equals("")) {
                    Toast.makeText(BaoAnRegisterActivity.this, "请输入姓名后提交", Toast.LENGTH_SHORT).show();
                } else if (edt_lxdh.getText().toString().equals("")) {
                    Toast.makeText(BaoAnRegisterActivity.this, "请输入电话号码后提交", Toast.LENGTH_SHORT).show();
                } else if (edt_bazh.getText().toString().equals("")) {
                    Toast.makeText(BaoAnRegisterActivity.this, "请输入保安证号后提交", Toast.LENGTH_SHORT).show();

                } else {

                    //按所属单位名称查找id
                    CompanyId = "";
                    // The match is exact and case-sensitive, and if several entries share a name
                    // the last one wins. A partial name such as the first half of a listed unit
                    // leaves CompanyId empty and stops the submit.
                    for (DwNameList.DataBean dataBean : DwNameListData) {
                        if (dataBean.getDwmc().equals(tv_ssdw.getText().toString())) {
                            CompanyString = dataBean.getDwmc();
                            CompanyId = dataBean.getId();
                        }
                    }


                    // This relies on CompanyId holding the empty literal set before the lookup.
                    if (CompanyId == null || CompanyId == "") {
                        Toast.makeText(BaoAnRegisterActivity.this, "输入所属单位名称无效!", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    //按服务单位名称查找id
                    FwCompanyId = "";
                    // The same lookup against the service-unit list; it runs only after the owning
                    // unit was found.
                    for (XQEntity.DataBean dataBean : XqEntityList) {
                        if (dataBean.getDwmc().equals(auto_fwdw.getText().toString())) {
                            FwCompanyString = dataBean.getDwmc();
                            FwCompanyId = dataBean.getId();
                        }
                    }


                    if (FwCompanyId == null || FwCompanyId == "") {
                        Toast.makeText(BaoAnRegisterActivity.this, "输入服务单位名称无效!", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    Baxx baxx = new Baxx();
                    baxx.setXm(edt_name.getText().toString());
                    baxx.setLxdh(edt_lxdh.getText().toString());

                    baxx.setSxqname(AreaString);
                    baxx.setPcsname(PoliceString);

                    baxx.setSsdwid(CompanyId);
                    baxx.setSsdwname(CompanyString);

                    baxx.setFwdwid(FwCompanyId);
                    baxx.setFwdwname(FwCompanyString);

                    baxx.setBa_card(edt_bazh.getText().toString());
                    // A dialog still showing means an earlier submit has not been answered, so a
                    // second one is dropped; only RegisterSuccess or OnError dismisses it.
                    if (progressDialog.isShowing()) {
                        return;
                    }
                    progressDialog.show();
                    mPresenter.RegisterUser(baxx);

                }
                break;

        }
    }

    @Override
    public void GetCompanyList(List<DwNameList.DataBean> mListData) {
        List<String> dwnameList = new ArrayList<>();

        for (DwNameList.DataBean dataBean : mListData) {
            dwnameList.add(dataBean.getDwmc());
        }
        // The stored records and the adapter's strings share the same order, one name per record,
        // but the adapter only offers text; ids come from the lookup on submit.
        this.DwNameListData = mListData;

        ArrayAdapterChange adapter = new ArrayAdapterChange<>(this, android.R.layout.simple_list_item_1, dwnameList);
        tv_ssdw.setAdapter(adapter);

    }

    @Override
    public void GetFwCompanyList(List<XQEntity.DataBean> mListData) {
        List<String> dwnameList = new ArrayList<>();

        for (XQEntity.DataBean dataBean : mListData) {
            dwnameList.add(dataBean.getDwmc());
        }
        this.XqEntityList = mListData;
        // 建立适配器对象，对应AutoCompleteTextView中的条目，
        //如果对同一个AutoCompleteTextView的AutoCompleteTextView.setAdapter()，后面的设置会把前面的覆盖掉，此时只有最后一个设置起作用。
        ArrayAdapterChange adapter = new ArrayAdapterChange<>(this, android.R.layout.simple_list_item_1, dwnameList);
        auto_fwdw.setAdapter(adapter);

    }

    @Override
    public void RegisterSuccess(String msg) {
        // Dismissing before finish closes the dialog along with the screen.
        progressDialog.dismiss();
        Toast.makeText(this, "注册成功,密码默认为身份证后6位！", Toast.LENGTH_SHORT).show();
        finish();
    }
}
