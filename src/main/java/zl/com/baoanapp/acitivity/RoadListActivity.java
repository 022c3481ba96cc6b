/*
 * Lists the patrol routes for the current user with pull-to-refresh, load-more and a loading
 * layout for the empty and error states. Each start of the screen and each refresh asks the
 * presenter for page 1, and load-more asks for the next page. The answer comes back to GetListData
 * or OnError, which use page and the row count to decide whether to replace rows, append them, or
 * end paging. Tapping a row opens RoadDetailActivity for that route.
 */
package zl.com.baoanapp.acitivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;

import zl.com.baoanapp.R;
import zl.com.baoanapp.adapter.RoadListAdapter;
import zl.com.baoanapp.base.BaseActivity;
import zl.com.baoanapp.entity.RoadListEntity;
import zl.com.baoanapp.presenter.RoadListPresent;
import zl.com.baoanapp.utils.SPUtils;
import zl.com.baoanapp.view.RoadListView;

public class RoadListActivity extends BaseActivity<RoadListView, RoadListPresent> implements BaseQuickAdapter.RequestLoadMoreListener, RoadListView {
    @Bind(R.id.rv_road_list)
    RecyclerView recyclerView;
    private ArrayList<String> datas = new ArrayList<>();
    private RoadListAdapter adapter;
    @Bind(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @Bind(R.id.loading)
    LoadingLayout mLoadingLayout;
    @Bind(R.id.img_back)
    RelativeLayout img_back;
    /**
     * 1-based page number; it returns to 1 on start and on refresh and goes up by one on each
     * load-more (and back down if that load-more fails).
     */
    private int page = 1;
    /**
     * Request id: the stored baoanId, or policeId when none is stored; read again on each onStart.
     */
    private String BaoAnId = "";
    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(RoadListActivity.this, LinearLayoutManager.VERTICAL, false));
        // Starts with no rows; rows come only from GetListData.
        adapter = new RoadListAdapter(null);
        recyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(layout -> refresh(layout));
        // The adapter calls onLoadMoreRequested on this activity when the list reaches its end.
        adapter.setOnLoadMoreListener(this, recyclerView);

    }

    @Override
    protected RoadListPresent createPresenter() {
        return new RoadListPresent(this);
    }
    @Override
    public void initListener() {
        // Retry shows the content and starts a refresh, which runs the refresh listener from
        // initView and asks for page 1 again.
        mLoadingLayout.setRetryListener(v -> {
            mLoadingLayout.showContent();
            mRefreshLayout.autoRefresh();
        });
        img_back.setOnClickListener(v -> finish());
        // Uses adapter, so initView must have created it before this runs.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(RoadListActivity.this,RoadDetailActivity.class);
                // The route id goes out as xlid, which RoadDetailActivity reads in its initView.
                intent.putExtra("xlid",RoadListActivity.this.adapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (TextUtils.isEmpty((String) SPUtils.get(this, "baoanId",""))){
            BaoAnId = (String) SPUtils.get(this, "policeId","");
        } else {
            BaoAnId = (String) SPUtils.get(this, "baoanId","");
        }
        // Runs on every start, including the return from a detail screen, so the list is reloaded
        // from page 1 behind the loading view.
        mLoadingLayout.showLoading();
        page = 1;
        mPresenter.GetListData(BaoAnId,page);
    }

    private void refresh(RefreshLayout layout) {
        page = 1;
        mPresenter.GetListData(BaoAnId,page);
    }

    private void loadMore() {
        // Raised before the request so that GetListData and OnError see the page being loaded.
        page++;
        mPresenter.GetListData(BaoAnId,page);
    }
    @Override
    public void onLoadMoreRequested() {
        loadMore();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_road_list;
    }

    @Override
    public void OnError(String error) {
        // A failed later page keeps the rows shown and steps back, so the same page is asked again.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        } else {
            // A failed first page stops the refresh spinner and shows the error view, whose retry
            // asks for page 1 again.
            mRefreshLayout.finishRefresh();
            mLoadingLayout.showError();
        }
    }

    @Override
    public void GetListData(RoadListEntity data) {
        mLoadingLayout.showContent();
        // Fewer than ten rows marks the last page. Example: 23 routes come as pages of 10, 10 and
        // 3; pages 1 and 2 call loadMoreComplete, and page 3 appends its 3 rows and calls
        // loadMoreEnd.
        if (data.getData().size() < 10){
            // Only an empty first page with count 0 shows the empty view; a short page with any
            // other count is still shown and ends paging.
            if (data.getCount() == 0&&page==1) {
                mRefreshLayout.finishRefresh();
                mLoadingLayout.showEmpty();
            } else {
                if (page == 1) {
                    mRefreshLayout.finishRefresh();
                    adapter.setNewData(data.getData());
                } else {
                    adapter.addData(data.getData());
                }
                adapter.loadMoreEnd();
            }
        } else {
            // A full first page replaces the rows; with exactly 20 routes, page 3 brings no rows
            // and ends paging through the short-page branch above.
            if (page == 1) {
                adapter.setNewData(data.getData());
                mRefreshLayout.finishRefresh();
            } else {
                adapter.addData(data.getData());
            }
            adapter.loadMoreComplete();
        }
    }
}
