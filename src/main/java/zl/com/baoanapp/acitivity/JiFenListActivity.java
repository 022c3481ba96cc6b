/*
 * Shows a paged list of JfListEntity rows for the id in the "baoanId" intent extra, loaded through
 * the presenter and extended by scrolling to the end. The page field links the request methods to
 * the two presenter callbacks, which use it to choose between replacing and appending rows. There
 * is no pull-to-refresh: a reload from page 1 happens only at startup or through the loading
 * layout's retry listener. Leaving through the back button reports RESULT_OK to the caller.
 */
package zl.com.baoanapp.acitivity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;

import ezy.ui.layout.LoadingLayout;

import zl.com.baoanapp.R;
import zl.com.baoanapp.adapter.JiFenListAdapter;
import zl.com.baoanapp.base.BaseActivity;
import zl.com.baoanapp.entity.JfListEntity;
import zl.com.baoanapp.presenter.JiFenListPresent;
import zl.com.baoanapp.view.JiFenListView;

public class JiFenListActivity extends BaseActivity<JiFenListView, JiFenListPresent> implements JiFenListView, BaseQuickAdapter.RequestLoadMoreListener {

    @Bind(R.id.instruction_list)
    RecyclerView recyclerView;
    private JiFenListAdapter jiFenListAdapter;
    @Bind(R.id.loading)
    LoadingLayout mLoadingLayout;
    @Bind(R.id.img_back)
    RelativeLayout img_back;

    @Bind(R.id.tv_jfsm)
    TextView tv_jfsm;

    private String BaoAnId = "";
    /**
     * Last page requested, starting at 1; the success and failure callbacks read it to tell the
     * first load from later pages.
     */
    private int page = 1;


    @Override
    protected JiFenListPresent createPresenter() {
        return new JiFenListPresent(this);
    }

    @Override
    public void initView() {
        BaoAnId = getIntent().getStringExtra("baoanId");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // The adapter starts without data; initListener and onLoadMoreRequested rely on it, so
        // initView must run first.
        jiFenListAdapter = new JiFenListAdapter(null);
        recyclerView.setAdapter(jiFenListAdapter);
        jiFenListAdapter.setOnLoadMoreListener(this, recyclerView);
    }

    @Override
    public void initListener() {
        mLoadingLayout.setRetryListener(view -> {
            mLoadingLayout.showContent();
            // Reloads from page 1; a successful answer then replaces the rows through setNewData.
            refresh();
        });
        img_back.setOnClickListener(view -> {
            setResult(RESULT_OK, new Intent());
            finish();
        });
        tv_jfsm.setOnClickListener(view -> {
            // Opens WebJfActivity without asking for a result.
            startActivity(new Intent(JiFenListActivity.this, WebJfActivity.class));
        });
    }


    private void refresh() {
        page = 1;
        mPresenter.GetListData(BaoAnId, page);
    }

    private void loadMore() {
        // Page is incremented before the request; JiFenListFaile steps it back if it fails.
        page++;
        mPresenter.GetListData(BaoAnId, page);
    }

    @Override
    public void initData() {
        mLoadingLayout.showLoading();
        page = 1;
        mPresenter.GetListData(BaoAnId, page);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_jifenlist;
    }

    @Override
    public void JiFenListSuccess(JfListEntity jfListEntity) {
        mLoadingLayout.showContent();
        // Fewer than ten rows is the last page: page 1 with 4 rows replaces the list and calls
        // loadMoreEnd; page 2 with 0 rows appends nothing and ends load-more.
        if (jfListEntity.getData().size() < 10) {
            // An empty first page with a zero total shows the empty view and leaves the adapter's
            // rows and load-more state untouched.
            if (jfListEntity.getCount() == 0 && page == 1) {
                mLoadingLayout.showEmpty();
            } else {
                if (page == 1) {
                    jiFenListAdapter.setNewData(jfListEntity.getData());
                } else {
                    jiFenListAdapter.addData(jfListEntity.getData());
                }
                jiFenListAdapter.loadMoreEnd();
            }
        } else {
            // Ten or more rows keep load-more enabled; page 2 with 10 rows appends them and calls
            // loadMoreComplete.
            if (page == 1) {
                jiFenListAdapter.setNewData(jfListEntity.getData());
            } else {
                jiFenListAdapter.addData(jfListEntity.getData());
            }
            jiFenListAdapter.loadMoreComplete();
        }
    }

    @Override
    public void JiFenListFaile() {
        // A failed first page shows the empty view rather than an error view, so the retry
        // listener is not offered here; a failed later page keeps the rows and steps back, so the
        // same page is asked again.
        if (page > 1) {
            page--;
            jiFenListAdapter.loadMoreFail();
        } else {
            mLoadingLayout.showEmpty();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        loadMore();
    }

}
