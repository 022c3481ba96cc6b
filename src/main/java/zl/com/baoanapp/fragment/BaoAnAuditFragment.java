/*
 * A paged list of records to audit, filtered by the tab name passed as the "itemName" argument
 * ("全部", "已审核" or "待审核"). initView reads the stored id and that name, then sets up the list and
 * the refresh and load-more listeners. loadData, refresh and loadMore each choose the presenter
 * call by the tab name and pass the current page. Results arrive in ShenHeListSuccess, which
 * replaces rows on page 1, appends them on later pages, and ends paging when fewer than 10 come
 * back. A row's tv_NoPass child opens an approve/reject dialog, and its success reloads from page
 * 1.
 */
package zl.com.baoanapp.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

import zl.com.baoanapp.R;
import zl.com.baoanapp.adapter.ShenHeAdapter;
import zl.com.baoanapp.base.BaseFragment;
import zl.com.baoanapp.entity.ShenHeEntity;
import zl.com.baoanapp.presenter.BaoAnAuditPresent;
import zl.com.baoanapp.utils.SPUtils;
import zl.com.baoanapp.view.BaoAnAuditView;

public class BaoAnAuditFragment extends BaseFragment<BaoAnAuditView, BaoAnAuditPresent> implements BaoAnAuditView {

    @Bind(R.id.rev_list)
    RecyclerView rev_list;
    @Bind(R.id.loading)
    LoadingLayout mLoadingLayout;
    @Bind(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;


    private ShenHeAdapter shenHeAdapter;
    /**
     * One-based page shared by the loaders; ShenHeListSuccess reads it to choose between replacing
     * and appending, so it must match the page last requested.
     */
    private int page = 1;
    /**
     * Stays "" until initView; any value other than the three tab names makes the loaders send no
     * request.
     */
    private String cannalName = "";
    private String baoAnId = "";
    /**
     * Read from the stored "baoanId" preference and passed to every list call and to AgreeUrlTo.
     */
    private String PoliceId = "";


    @Override
    protected BaoAnAuditPresent createPresenter() {
        return new BaoAnAuditPresent(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_baoanaudit;
    }

    @Override
    protected void loadData() {
        mLoadingLayout.showLoading();
        // A full reload always restarts paging, so the reply replaces the rows.
        page = 1;
        if (cannalName.equals("全部")) {
            mPresenter.GetAllData(page, PoliceId);
        } else if (cannalName.equals("已审核")) {
            mPresenter.GetAuditedData(page, PoliceId);
        } else if (cannalName.equals("待审核")) {
            mPresenter.GetPendingData(page, PoliceId);
        }
    }


    @Override
    public void initView(View view) {
        super.initView(view);
        PoliceId = (String) SPUtils.get(getActivity(), "baoanId", "");
        // The fragment must be created with an "itemName" argument, because the loaders call
        // equals on this value.
        cannalName = getArguments().getString("itemName");
        rev_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rev_list.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // Starts with no rows; ShenHeListSuccess fills it.
        shenHeAdapter = new ShenHeAdapter(null);
        rev_list.setAdapter(shenHeAdapter);
        // Reaching the end of the list triggers loadMore without a pull.
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshListener(layout -> refresh(layout));
        mRefreshLayout.setOnLoadMoreListener(layout -> loadMore(layout));
    }

    @Override
    public void initListener() {
        super.initListener();
        mLoadingLayout.setRetryListener(view -> {
            mLoadingLayout.showContent();
            // autoRefresh goes through refresh(), so a retry starts again at page 1.
            mRefreshLayout.autoRefresh();
        });

        shenHeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tv_NoPass child reacts, and the dialog gets that row's id.
                if (view.getId() == R.id.tv_NoPass) {
                    ShenHeEntity.DataBean dataBean = (ShenHeEntity.DataBean) adapter.getData().get(position);
                    ShowAgreenDialog(dataBean.getId());
                }
            }
        });
    }


    /**
     * 展示选择同意、拒绝dialog
     */
    private void ShowAgreenDialog(String baoanid) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示:");
        builder.setMessage("是否审核通过此人用户注册?");
        builder.setCancelable(true);
        builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // "1" approves and "2" rejects; both choices send the same record id and PoliceId.
                mPresenter.AgreeUrlTo(baoanid, PoliceId, "1");
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.AgreeUrlTo(baoanid, PoliceId, "2");
                dialog.dismiss();
            }
        });
        builder.show();

    }


    /**
     * 加载更多
     */
    private void loadMore(RefreshLayout layout) {
        // The page is raised before the request, so after page 1 a load-more asks for page 2, and
        // the reply is then appended.
        page++;
        if (cannalName.equals("全部")) {
            mPresenter.GetAllData(page, PoliceId);
        } else if (cannalName.equals("已审核")) {
            mPresenter.GetAuditedData(page, PoliceId);
        } else if (cannalName.equals("待审核")) {
            mPresenter.GetPendingData(page, PoliceId);
        }
    }

    /**
     * 刷新
     */
    private void refresh(RefreshLayout layout) {
        // Same request as loadData, but without switching to the loading view.
        page = 1;
        if (cannalName.equals("全部")) {
            mPresenter.GetAllData(page, PoliceId);
        } else if (cannalName.equals("已审核")) {
            mPresenter.GetAuditedData(page, PoliceId);
        } else if (cannalName.equals("待审核")) {
            mPresenter.GetPendingData(page, PoliceId);
        }
    }

    @Override
    public void OnError(String error) {

    }

    @Override
    public void ShenHeListSuccess(List<ShenHeEntity.DataBean> list) {
        // Content is shown first; the empty cases below switch to the empty view.
        mLoadingLayout.showContent();
        if (list != null) {
            // 10 is the full-page size. For example, 7 rows on page 2 are appended and paging
            // stops, while 10 rows keep load-more active.
            if (list.size() < 10) {
                // An empty first page ends the refresh and shows the empty view. An empty later
                // page is appended as nothing and ends paging.
                if (list.size() == 0 && page == 1) {
                    mRefreshLayout.finishRefreshWithNoMoreData();
                    mLoadingLayout.showEmpty();
                } else {
                    if (page == 1) {
                        shenHeAdapter.setNewData(list);
                        mRefreshLayout.finishRefreshWithNoMoreData();
                    } else {
                        shenHeAdapter.addData(list);
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            } else {
                if (page == 1) {
                    shenHeAdapter.setNewData(list);
                    mRefreshLayout.finishRefresh();
                } else {
                    shenHeAdapter.addData(list);
                    mRefreshLayout.finishLoadMore();
                }
            }
        } else {
            // A null first page ends the refresh and shows the empty view; a null later page ends
            // paging and keeps the rows shown.
            if (page == 1) {
                mRefreshLayout.finishRefreshWithNoMoreData();
                mLoadingLayout.showEmpty();
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void ShenHeAreenOrRejust() {
        // Reloads from page 1 so the list reflects the decision that was just sent.
        loadData();
        Toast.makeText(getActivity(), "审核成功", Toast.LENGTH_SHORT).show();
    }


}
