/*
 * Shows a paged list of instructions for the id passed in the intent, with pull-to-refresh and
 * load-more. The page field links each request to its response: refresh and initData reset it to
 * 1, loadMore increments it before asking the presenter, and GetListData reads it to choose
 * between replacing and appending. A page with fewer than 10 items is treated as the last one.
 * Tapping an item opens the details screen for a result, and any return from that screen triggers
 * a full refresh.
 */
package zl.com.baoanapp.acitivity;

import android.content.Intent;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import ezy.ui.layout.LoadingLayout;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;

import zl.com.baoanapp.R;
import zl.com.baoanapp.adapter.InstructionsAdapter;
import zl.com.baoanapp.base.BaseActivity;
import zl.com.baoanapp.entity.ZlStatusEntity;
import zl.com.baoanapp.presenter.InstructionListPresent;
import zl.com.baoanapp.view.InstructionListView;

public class InstructionListActivity extends BaseActivity<InstructionListView, InstructionListPresent> implements InstructionListView, BaseQuickAdapter.RequestLoadMoreListener {
    @Bind(R.id.instruction_list)
            RecyclerView recyclerView;
    @Bind(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @Bind(R.id.loading)
    LoadingLayout mLoadingLayout;
    @Bind(R.id.img_back)
    RelativeLayout img_back;
    private ArrayList<String> datas;
    private InstructionsAdapter instructionsAdapter;
    private String BaoAnId = "";
    /**
     * Page number of the request in flight; GetListData reads it when the response arrives, so it
     * must not change in between.
     */
    private int page = 1;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_instruction_list;
    }

    @Override
    protected InstructionListPresent createPresenter() {
        return new InstructionListPresent(this);
    }

    @Override
    public void initView() {
        // getStringExtra yields null when the caller passes no baoanId, and that null is then sent
        // with every request.
        BaoAnId = getIntent().getStringExtra("baoanId");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        instructionsAdapter = new InstructionsAdapter(null);
        recyclerView.setAdapter(instructionsAdapter);
        // autoRefresh calls from the retry button and onActivityResult also arrive here.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refresh(refreshLayout));
        instructionsAdapter.setOnLoadMoreListener(InstructionListActivity.this, recyclerView);
    }

    @Override
    public void initListener() {
        mLoadingLayout.setRetryListener(v -> {
            mLoadingLayout.showContent();
            mRefreshLayout.autoRefresh();
        });
        instructionsAdapter.setOnItemClickListener((adapter, view, position) -> {
            ZlStatusEntity.DataBean dataBean = instructionsAdapter.getData().get(position);
            Intent intent = new Intent(InstructionListActivity.this, InstructionsDetailsActivity.class);
            // The details screen receives the item's zj value under datadetailId; request code 1
            // is not checked when the result comes back.
            intent.putExtra("datadetailId", dataBean.getZj());
            startActivityForResult(intent, 1);
        });
        img_back.setOnClickListener(v -> {
            Intent intent = new Intent();
            // Reports RESULT_OK with an empty intent to the screen that started this one.
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    //下拉刷新
    private void refresh(RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.GetListData(BaoAnId, page);
    }

    //上拉加载
    private void loadMore() {
        // The page is advanced before the request, so its response is appended. For example, after
        // page 1 returns 10 items, load-more asks for page 2.
        page++;
        mPresenter.GetListData(BaoAnId, page);
    }


    @Override
    public void initData() {
        // The loading state stays up until GetListData calls showContent.
        mLoadingLayout.showLoading();
        page = 1;
        mPresenter.GetListData(BaoAnId, page);
    }

    @Override
    public void GetListData(ZlStatusEntity dataBean) {
        mLoadingLayout.showContent();
        // Fewer than 10 items means there is no further page. For example, 7 items on page 1
        // replace the list and end load-more, while exactly 10 items keep load-more open for page
        // 2.
        if (dataBean.getData().size() < 10) {
            if (page == 1) {
                mRefreshLayout.finishRefresh();
            }
            // An empty first page (count 0) shows the empty state and returns before loadMoreEnd;
            // finishRefresh has already run above.
            if (dataBean.getCount() == 0 && page == 1) {
                mLoadingLayout.showEmpty();
                return;
            }
            if (page == 1) {
                instructionsAdapter.setNewData(dataBean.getData());
            } else {
                instructionsAdapter.addData(dataBean.getData());
            }
            instructionsAdapter.loadMoreEnd();
        } else {
            if (page == 1) {
                instructionsAdapter.setNewData(dataBean.getData());
                mRefreshLayout.finishRefresh();
            } else {
                instructionsAdapter.addData(dataBean.getData());
            }
            instructionsAdapter.loadMoreComplete();
        }
    }

    @Override
    public void OnError(String message) {

    }

    @Override
    public void onLoadMoreRequested() {
        loadMore();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any result, whatever its codes, reloads from page 1 through the refresh listener.
        mRefreshLayout.autoRefresh();
    }
}
