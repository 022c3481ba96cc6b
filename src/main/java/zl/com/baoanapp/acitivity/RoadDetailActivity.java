/*
 * Shows one patrol route's detail and drives the patrol actions for it. On each resume, when a
 * baoanId is stored, it asks the presenter for the detail and the patrol status; the presenter
 * answers through the RoadDetailView callbacks, which fill the text views, parse the route's
 * coordinates into list and set locusStatus. The click handlers then act on that stored state:
 * btn_start reads locusStatus, tv_road draws list, btn_feed reads data, and btn_road does whatever
 * the last point callback set. Clicks that come before the answers see the empty defaults.
 */
package zl.com.baoanapp.acitivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import zl.com.baoanapp.R;
import zl.com.baoanapp.adapter.RoadPeopleAdapter;
import zl.com.baoanapp.base.BaseActivity;
import zl.com.baoanapp.entity.BaoAnOldPointEntity;
import zl.com.baoanapp.entity.LngLatEntity;
import zl.com.baoanapp.entity.RoadDetailEntity;
import zl.com.baoanapp.presenter.RoadDetailPresent;
import zl.com.baoanapp.utils.SPUtils;
import zl.com.baoanapp.utils.TimeUtils;
import zl.com.baoanapp.utils.Utils;
import zl.com.baoanapp.view.RoadDetailView;
import zl.com.baoanapp.widget.DwyhChargeDialog;
import zl.com.baoanapp.widget.ShowLocusDialog;

public class RoadDetailActivity extends BaseActivity<RoadDetailView, RoadDetailPresent> implements RoadDetailView {
    @Bind(R.id.btn_start)
    Button btn_start;
    @Bind(R.id.btn_road)
    Button btn_road;
    @Bind(R.id.btn_feed)
    Button btn_feed;
    @Bind(R.id.tv_roadname)
    TextView tv_roadname;
    @Bind(R.id.tv_stime)
    TextView tv_stime;
    @Bind(R.id.tv_etime)
    TextView tv_etime;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_pcs)
    TextView tv_pcs;
    @Bind(R.id.tv_road)
    TextView tv_road;
    @Bind(R.id.rv_roadpeople)
    RecyclerView rv_roadpeople;
    @Bind(R.id.img_back)
    ImageView img_back;
    @Bind(R.id.tv_xlry)
    TextView tv_xlry;
    @Bind(R.id.rel_btn)
    RelativeLayout rel_btn;
    private RoadPeopleAdapter adapter;
    /**
     * Id sent with every request: the stored baoanId, or policeId when no baoanId is stored;
     * chosen once in initView.
     */
    private String yhid = "";
    private String xlid = "";
    private RoadDetailEntity.DataBean data;
    /**
     * route_baxx_id from the last detail; used for getBaRoad and passed on to StartLocusActivity.
     */
    private String baxxid = "";
    private ShowLocusDialog dialog;
    /**
     * Set to "ba" only when a baoanId is stored; unless it is "ba", onResume requests nothing and
     * getDetail skips getBaRoad and the feedback label.
     */
    private String batag = "";
    /**
     * Empty until noLocus or onLocus runs; while it matches neither "noLocus" nor "onLocus", a tap
     * on btn_start does nothing.
     */
    private String locusStatus = "";
    /**
     * Polyline groups parsed from the detail's route_data; keeps its previous value (empty at
     * first) when route_data is empty.
     */
    private List<List<LngLatEntity>> list = new ArrayList<>();

    @Override
    protected RoadDetailPresent createPresenter() {
        return new RoadDetailPresent(this);
    }

    @Override
    public void initView() {
        xlid = getIntent().getStringExtra("xlid");
        // A non-empty baoanId wins over policeId, and only that case marks the user with batag.
        if (TextUtils.isEmpty((String) SPUtils.get(this, "baoanId", ""))) {
            yhid = (String) SPUtils.get(this, "policeId", "");
        } else {
            batag = "ba";
            yhid = (String) SPUtils.get(this, "baoanId", "");
        }
    }

    @Override
    public void initListener() {
        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click goes on only when Utils.isFastClick returns true.
                if (Utils.isFastClick()) {
                    Date date = new Date();
                    String time = tv_etime.getText().toString();
                    // compareDate compares now with the end time shown on screen; on "true",
                    // "noLocus" starts a patrol through the presenter, and "onLocus" opens
                    // StartLocusActivity directly with the same extras startSuccess uses.
                    if (TimeUtils.compareDate(date, time, RoadDetailActivity.this).equals("true")) {
                        if (locusStatus.equals("noLocus")) {
                            mPresenter.goStart(yhid, xlid);
                        } else if (locusStatus.equals("onLocus")) {
                            Intent intent = new Intent(RoadDetailActivity.this, StartLocusActivity.class);
                            intent.putExtra("xlid", xlid);
                            intent.putExtra("locusStatus", locusStatus);
                            intent.putExtra("baxxid", baxxid);
                            intent.putExtra("endtime", tv_etime.getText().toString());
                            startActivity(intent);
                        }
                    } else if (TimeUtils.compareDate(new Date(), tv_etime.getText().toString(), RoadDetailActivity.this).equals("false")) {
                        Toast.makeText(RoadDetailActivity.this, "已超出巡逻结束时间", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        tv_road.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    // Shows the planned route only when route_data gave at least one group;
                    // otherwise it toasts that there is nothing to show.
                    if (list.size() != 0) {
                        dialog = new ShowLocusDialog(RoadDetailActivity.this);
                        dialog.clearMap();
                        dialog.setBaselist(list);
                        dialog.show();
                    } else {
                        Toast.makeText(RoadDetailActivity.this, "改巡逻路线无可展示数据", Toast.LENGTH_SHORT).show();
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
        btn_feed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the dialog from the last detail's feedback status, content and time, so
                // getDetail must have run first.
                DwyhChargeDialog fkDialog = new DwyhChargeDialog(RoadDetailActivity.this, data.getFkStatus(), data.getFkContent(), data.getFkTime());
                // Only status "0" attaches a submit listener; for any other status no submit
                // action is set.
                if (data.getFkStatus().equals("0")) {
                    fkDialog.setOnDialogClick(new DwyhChargeDialog.DialogSubMitListener() {
                        @Override
                        public void DialogSubmit(String text) {
                            // Empty text is rejected with a toast, and the dialog closes either
                            // way, so the user must reopen it to try again.
                            if (text.equals("")) {
                                Toast.makeText(RoadDetailActivity.this, "请填写内容", Toast.LENGTH_SHORT).show();
                            } else {
                                mPresenter.feedBack(yhid, xlid, text);
                            }
                            fkDialog.dismiss();
                        }
                    });
                }
                fkDialog.show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from StartLocusActivity reloads the detail and the
        // status.
        if (batag.equals("ba")) {
            mPresenter.getDetail(yhid, xlid);
            mPresenter.getStatus(yhid, xlid);
        }
    }

    @Override
    public void OnError(String error) {
        Toast.makeText(RoadDetailActivity.this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getDetail(RoadDetailEntity.DataBean dataBean) {
        // Kept for the feedback dialog that btn_feed opens.
        data = dataBean;
        tv_roadname.setText(dataBean.getRoute_name());
        tv_stime.setText(dataBean.getStart_time());
        tv_etime.setText(dataBean.getEnd_time());
        tv_name.setText(dataBean.getUser_name());
        tv_pcs.setText(dataBean.getPcs_name());
        baxxid = dataBean.getRoute_baxx_id();
        if (batag.equals("ba")) {
            // baxxid was updated just above, so this request uses the value from this detail.
            mPresenter.getBaRoad(yhid, baxxid);
            // Status "0" labels the button for writing feedback and "1" for viewing it; any other
            // value leaves the label unchanged.
            if (dataBean.getFkStatus().equals("0")) {
                btn_feed.setText("点击反馈");
            } else if (dataBean.getFkStatus().equals("1")) {
                btn_feed.setText("查看反馈");
            }
        }
        if (!TextUtils.isEmpty(dataBean.getRoute_data())) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the nested generic type, so Gson builds
            // List<List<LngLatEntity>> rather than plain maps.
            Type type = new TypeToken<List<List<LngLatEntity>>>() {
            }.getType();
            list = gson.fromJson(dataBean.getRoute_data(), type);
        }
        // The people header and list are shown only for a non-null, non-empty baxxList; otherwise
        // they keep the visibility set in the layout.
        if (dataBean.getBaxxList() != null) {
            if (dataBean.getBaxxList().size() > 0) {
                tv_xlry.setVisibility(View.VISIBLE);
                rv_roadpeople.setVisibility(View.VISIBLE);
                // A new layout manager and adapter are made on each detail load, so the reload
                // after feedSuccess replaces the rows.
                rv_roadpeople.setLayoutManager(new LinearLayoutManager(RoadDetailActivity.this, LinearLayoutManager.VERTICAL, false));
                adapter = new RoadPeopleAdapter(dataBean.getBaxxList());
                rv_roadpeople.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Reads the row from the activity's adapter field, not the callback
                        // parameter; only a person with status "2" triggers a request for that
                        // person's route points.
                        String status = RoadDetailActivity.this.adapter.getData().get(position).getStatus();
                        if (status.equals("2")) {
                            mPresenter.getRoad(RoadDetailActivity.this.adapter.getData().get(position).getId(), RoadDetailActivity.this.adapter.getData().get(position).getRoute_baxx_id());
                        }
                    }
                });
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Only the btn_look child opens a dialog, and no submit listener is
                        // attached to it here.
                        if (view.getId() == R.id.btn_look) {
                            DwyhChargeDialog fkdialog = new DwyhChargeDialog(RoadDetailActivity.this, RoadDetailActivity.this.adapter.getData().get(position).getFkStatus(), RoadDetailActivity.this.adapter.getData().get(position).getFkContent(), RoadDetailActivity.this.adapter.getData().get(position).getFkTime());
                            fkdialog.show();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void startSuccess() {
        // Passes the route id, locusStatus, baxxid and the shown end time; locusStatus is whatever
        // the status callbacks last set.
        Intent intent = new Intent(RoadDetailActivity.this, StartLocusActivity.class);
        intent.putExtra("xlid", xlid);
        intent.putExtra("locusStatus", locusStatus);
        intent.putExtra("baxxid", baxxid);
        intent.putExtra("endtime", tv_etime.getText().toString());
        startActivity(intent);
    }

    @Override
    public void noLocus() {
        // Ready to start: btn_start is shown and a tap calls goStart.
        locusStatus = "noLocus";
        btn_start.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLocus() {
        // A patrol is running: a tap on btn_start opens StartLocusActivity instead of starting
        // again.
        locusStatus = "onLocus";
        btn_start.setVisibility(View.VISIBLE);
        btn_start.setText("正在巡逻");
    }

    @Override
    public void finishLocus() {
        // Hides the start button and shows rel_btn; locusStatus keeps its earlier value.
        btn_start.setVisibility(View.GONE);
        rel_btn.setVisibility(View.VISIBLE);
    }

    @Override
    public void getoldpoint(List<BaoAnOldPointEntity.DataBean> pointlist) {
        // Each call builds a new dialog, overwriting the dialog field, and draws the planned route
        // together with the given points.
        dialog = new ShowLocusDialog(RoadDetailActivity.this);
        dialog.clearMap();
        dialog.setBaoAnlist(list, pointlist);
        dialog.show();
    }

    @Override
    public void getbaoldpoint(final List<BaoAnOldPointEntity.DataBean> pointlist) {
        // Replaces btn_road's listener so later taps show these points on the route; until this or
        // noBaPoint runs, btn_road has no listener set in this class.
        btn_road.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new ShowLocusDialog(RoadDetailActivity.this);
                dialog.clearMap();
                dialog.setBaoAnlist(list, pointlist);
                dialog.show();
            }
        });
    }

    @Override
    public void noBaPoint() {
        // Replaces btn_road's listener so taps only toast that no points were received.
        btn_road.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(RoadDetailActivity.this, "未获取到巡逻点位", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void feedSuccess() {
        // Reloading the detail relabels btn_feed, because getDetail reads the new feedback status.
        mPresenter.getDetail(yhid, xlid);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_roaddetail;
    }
}
