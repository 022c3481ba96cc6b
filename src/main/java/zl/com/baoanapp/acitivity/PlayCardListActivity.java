package zl.com.baoanapp.acitivity;

import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

import zl.com.baoanapp.R;
import zl.com.baoanapp.adapter.PlayCardListAdapter;
import zl.com.baoanapp.base.BaseActivity;
import zl.com.baoanapp.entity.PlayCardListEntity;
import zl.com.baoanapp.presenter.PlayCardPresent;
import zl.com.baoanapp.view.PlayCardView;

/**
 * 打卡记录 of one guard, whose id comes in the extra "yhid".
 */
public class PlayCardListActivity extends BaseActivity<PlayCardView, PlayCardPresent> implements PlayCardView {

    @Bind(R.id.rv_playcard_list)
    RecyclerView recyclerView;
    @Bind(R.id.loading)
    LoadingLayout mLoadingLayout;
    @Bind(R.id.img_back)
    RelativeLayout img_back;
    private PlayCardListAdapter playCardListAdapter;
    private String yhid = "";

    @Override
    protected PlayCardPresent createPresenter() {
        return new PlayCardPresent(this);
    }

    @Override
    public void initView() {
        // Without the extra, yhid becomes null rather than "", and goes to the presenter as is.
        yhid = getIntent().getStringExtra("yhid");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // The list starts empty; rows only come from setNewData.
        playCardListAdapter = new PlayCardListAdapter(null);
        recyclerView.setAdapter(playCardListAdapter);
    }

    @Override
    public void initListener() {
        img_back.setOnClickListener(view -> finish());
    }

    @Override
    public void initData() {
        // The loading view stays up until platCardListData or OnError answers.
        mLoadingLayout.showLoading();
        mPresenter.GetPlayCardList(yhid);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_playcardlist;
    }

    @Override
    public void platCardListData(List<PlayCardListEntity.DataBean> list) {
        // list must be non-null; an empty list shows the empty state and leaves the old rows in
        // the adapter.
        if (list.size() == 0) {
            mLoadingLayout.showEmpty();
            return;
        }
        mLoadingLayout.showContent();
        playCardListAdapter.setNewData(list);
    }

    @Override
    public void OnError(String msg) {
        // A failed request looks like an empty record list, plus the message.
        mLoadingLayout.showEmpty();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
