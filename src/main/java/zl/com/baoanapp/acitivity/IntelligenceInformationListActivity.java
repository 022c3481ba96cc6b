/*
 * Shows a paged, pull-to-refresh list of QbListEntity rows for the id passed in the "baoanId"
 * intent extra, fetched through the presenter, and treats a batch of fewer than ten rows as the
 * last page. The page field is shared state: initData and refresh set it to 1, loadMore advances
 * it, and the presenter answers through GetListData or OnError, which read it to decide whether to
 * replace or append rows. Tapping a row or the add button opens another screen for a result, and
 * any return reloads page 1.
 */
package zl.com.baoanapp.acitivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import zl.com.baoanapp.adapter.IntelligenceInfomationAdapter;
import zl.com.baoanapp.base.BaseActivity;
import zl.com.baoanapp.entity.QbListEntity;
import zl.com.baoanapp.presenter.IntelligenceInformationPresent;
import zl.com.baoanapp.utils.SPUtils;
import zl.com.baoanapp.utils.Utils;
import zl.com.baoanapp.view.IntelligenceInformationView;

public class IntelligenceInformationListActivity extends BaseActivity<IntelligenceInformationView, IntelligenceInformationPresent> implements IntelligenceInformationView, BaseQuickAdapter.RequestLoadMoreListener {

    @Bind(R.id.rv_addequip_list)
    RecyclerView recyclerView;
    @Bind(R.id.img_add)
    ImageView img_add;


    @Bind(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @Bind(R.id.loading)
    LoadingLayout mLoadingLayout;
    @Bind(R.id.img_back)
    RelativeLayout img_back;

    private IntelligenceInfomationAdapter adapter;
    private ArrayList<String> datas;
    /**
     * Last page requested, starting at 1; it is the only signal GetListData and OnError use to
     * tell a first load from a later page.
     */
    private int page = 1;
    /**
     * Sent with every list request and forwarded as "userid" to the detail screen.
     */
    private String BaoAnId = "";

    @Override
    public void initView() {
        BaoAnId = getIntent().getStringExtra("baoanId");
        // The add button depends on the id stored through SPUtils, not on the intent extra: with
        // no stored id it is hidden.
        String baoanId = (String) SPUtils.get(IntelligenceInformationListActivity.this, "baoanId", "");
        if (TextUtils.isEmpty(baoanId)) {
            img_add.setVisibility(View.GONE);
        } else {
            img_add.setVisibility(View.VISIBLE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts without data and gets rows only from GetListData; initListener uses
        // this adapter, so it must run after initView.
        adapter = new IntelligenceInfomationAdapter(null);
        recyclerView.setAdapter(adapter);
        // Pulling down, or autoRefresh from the retry and result paths, runs refresh, which
        // restarts at page 1.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refresh(refreshLayout));
        adapter.setOnLoadMoreListener(this, recyclerView);

    }

    @Override
    protected IntelligenceInformationPresent createPresenter() {
        return new IntelligenceInformationPresent(this);
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QbListEntity.DataBean dataBean = (QbListEntity.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(IntelligenceInformationListActivity.this, IntelligenceInformationDetailActivity.class);
                intent.putExtra("Zj", dataBean.getZj());
                // The detail screen gets the row's own Bsrzj under "baoanId", while this screen's
                // id travels as "userid".
                intent.putExtra("baoanId", dataBean.getBsrzj());
                intent.putExtra("userid", BaoAnId);
                startActivityForResult(intent, 2);
            }
        });
        img_add.setOnClickListener(view -> {
            if (Utils.isFastClick()) {
                startActivityForResult(new Intent(IntelligenceInformationListActivity.this, AddIntelligenceInActivity.class), 2);
            }
        });
        mLoadingLayout.setRetryListener(view -> {
            // Hides the error view first; autoRefresh then shows the pull indicator and fires the
            // refresh listener to reload page 1.
            mLoadingLayout.showContent();
            mRefreshLayout.autoRefresh();
        });
        img_back.setOnClickListener(view -> {
            finish();
        });
    }


    @Override
    public void initData() {
        mLoadingLayout.showLoading();
        page = 1;
        mPresenter.GetListData(BaoAnId,page);
    }

    private void refresh(RefreshLayout refreshlayout) {
        page = 1;
        mPresenter.GetListData(BaoAnId,page);
    }

    private void loadMore() {
        // Page is advanced before the request; OnError steps it back if the request fails.
        page++;
        mPresenter.GetListData(BaoAnId,page);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_intelligence_information_list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request and result codes are ignored, so returning from either started screen for any
        // reason reloads page 1.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void OnError(String msg) {
        // A failed later page keeps the rows shown and steps back, so the same page is asked again.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        } else {
            // The pull indicator must be stopped here too, and the error view's retry listener
            // restarts from page 1.
            mRefreshLayout.finishRefresh();
            mLoadingLayout.showError();
        }
    }

    @Override
    public void GetListData(QbListEntity qbListEntity) {
        mLoadingLayout.showContent();
        // For example, page 1 with 7 rows replaces the list, ends the refresh and calls
        // loadMoreEnd; page 3 with 0 rows appends nothing and also ends load-more.
        if (qbListEntity.getData().size() < 10) {
            // Returns early, so the adapter keeps whatever rows it had behind the empty view.
            if (qbListEntity.getCount() == 0 && page == 1) {
                mRefreshLayout.finishRefresh();
                mLoadingLayout.showEmpty();
                return;
            }
            if (page == 1) {
                adapter.setNewData(qbListEntity.getData());
                mRefreshLayout.finishRefresh();
            } else {
                adapter.addData(qbListEntity.getData());
            }
            adapter.loadMoreEnd();
        } else {
            // Ten or more rows may have more behind them, so load-more stays enabled; page 2 with
            // 10 rows appends them and calls loadMoreComplete.
            if (page == 1) {
                adapter.setNewData(qbListEntity.getData());
                mRefreshLayout.finishRefresh();
            } else {
                adapter.addData(qbListEntity.getData());
            }
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        loadMore();
    }
}
