/*
 * Shows the staff list for the stored id, filtered by the tab name in the "itemName" argument.
 * "全部", "上班中" and "下班中" map to the status values "", "0" and "1". initData, the search icon and a
 * pull-to-refresh each call getAllYgList with that mapping. Replies arrive in baoAnListData, which
 * replaces all rows or shows the empty view, and failures arrive in OnError. Tapping a row opens
 * PlayCardListActivity, and tapping its img_location child opens BaoAnTackMapActivity; both pass
 * the row's id as "yhid".
 */
package zl.com.baoanapp.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import zl.com.baoanapp.R;
import zl.com.baoanapp.acitivity.BaoAnTackMapActivity;
import zl.com.baoanapp.acitivity.PlayCardListActivity;
import zl.com.baoanapp.adapter.BaoAnListAdapter;
import zl.com.baoanapp.base.BaseFragment;
import zl.com.baoanapp.entity.BaoAnListEntity;
import zl.com.baoanapp.entity.EventBusEntity;
import zl.com.baoanapp.presenter.BaoAnListPresent;
import zl.com.baoanapp.utils.SPUtils;
import zl.com.baoanapp.utils.Utils;
import zl.com.baoanapp.view.BaoAnListView;

public class BaoAnListFragment extends BaseFragment<BaoAnListView, BaoAnListPresent> implements BaoAnListView {

    @Bind(R.id.rev_list)
    RecyclerView rev_list;
    private BaoAnListAdapter baoAnListAdapter;
    private String cannalName = "";
    private String baoAnId = "";
    public static final int MESSAGE_NUMBER = 10;
    @Bind(R.id.loading)
    LoadingLayout mLoadingLayout;
    @Bind(R.id.edt_search)
    EditText edt_search;
    @Bind(R.id.img_search)
    ImageView img_search;
    @Bind(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;


    @Override
    protected BaoAnListPresent createPresenter() {
        return new BaoAnListPresent(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_baoanlist;
    }

    /**
     * Left empty; the first request is made by initData.
     */
    @Override
    protected void loadData() {

    }


    @Override
    public void initView(View view) {
        super.initView(view);
        baoAnId = (String) SPUtils.get(getActivity(), "baoanId", "");
        cannalName = getArguments().getString("itemName");
        rev_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rev_list.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        baoAnListAdapter = new BaoAnListAdapter(null);
        rev_list.setAdapter(baoAnListAdapter);
        // No load-more listener is set, so each reply carries the whole list.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setOnRefreshListener(layout -> refresh(layout));

    }

    private void refresh(RefreshLayout layout) {
        // The "refresh" event is posted on the default bus before the request, whatever the tab.
        EventBus.getDefault().post(new EventBusEntity("refresh"));
        if (cannalName.equals("全部")) {
            // The keyword is "" here, so a pull ignores the search box text.
            mPresenter.getAllYgList(baoAnId, "", "");
        } else if (cannalName.equals("上班中")) {
            mPresenter.getAllYgList(baoAnId, "0", "");
        } else if (cannalName.equals("下班中")) {
            mPresenter.getAllYgList(baoAnId, "1", "");
        }
    }

    @Override
    public void initData() {
        mLoadingLayout.showLoading();
        // Sends the current search text along with the tab's status.
        if (cannalName.equals("全部")) {
            mPresenter.getAllYgList(baoAnId, "", edt_search.getText().toString());
        } else if (cannalName.equals("上班中")) {
            mPresenter.getAllYgList(baoAnId, "0", edt_search.getText().toString());
        } else if (cannalName.equals("下班中")) {
            mPresenter.getAllYgList(baoAnId, "1", edt_search.getText().toString());
        }
    }

    @Override
    public void OnError(String error) {
        // Ends any pull in progress and shows the empty view in place of any rows already shown.
        mRefreshLayout.finishRefresh();
        mLoadingLayout.showEmpty();
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void baoAnListData(List<BaoAnListEntity.DataBean> data) {
        //查询成功回调
        mRefreshLayout.finishRefresh();
        // data must be non-null, since size() is called on it directly.
        if (data.size() == 0) {
            mLoadingLayout.showEmpty();
            return;
        }
        mLoadingLayout.showContent();
        // Replaces all rows, because the list is not paged.
        baoAnListAdapter.setNewData(data);
    }

    @Override
    public void initListener() {
        baoAnListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The detail screen opens only when Utils.isFastClick() returns true.
            if (Utils.isFastClick()) {
                BaoAnListEntity.DataBean dataBean = baoAnListAdapter.getData().get(position);
                Intent intent = new Intent(getActivity(), PlayCardListActivity.class);
                intent.putExtra("yhid", dataBean.getId());
                startActivity(intent);
            }
        });


        baoAnListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.img_location) {
                    BaoAnListEntity.DataBean dataBean = baoAnListAdapter.getData().get(position);
                    Intent intent = new Intent(getActivity(), BaoAnTackMapActivity.class);
                    intent.putExtra("yhid", dataBean.getId());
                    intent.putExtra("userName",dataBean.getXm());
                    startActivity(intent);
                }
            }
        });


        // Searches with the box text under the current tab and shows the loading view until a
        // reply arrives.
        img_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingLayout.showLoading();
                if (cannalName.equals("全部")) {
                    mPresenter.getAllYgList(baoAnId, "", edt_search.getText().toString());
                } else if (cannalName.equals("上班中")) {
                    mPresenter.getAllYgList(baoAnId, "0", edt_search.getText().toString());
                } else if (cannalName.equals("下班中")) {
                    mPresenter.getAllYgList(baoAnId, "1", edt_search.getText().toString());
                }
            }
        });

    }


}
