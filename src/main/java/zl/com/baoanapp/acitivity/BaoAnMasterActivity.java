/*
 * Screen that shows the signed-in user's name and unit from stored preferences, a staff total and
 * a status count, above three tabbed list pages titled all, 上班中 and 下班中. initView reads
 * preferences and builds the tab titles and one list fragment per title. initListener then hands
 * both lists to the pager adapter and links the tab strip. initData asks the presenter for the
 * full staff list, and baoAnListData writes the two counters. A "refresh" event on the event bus
 * repeats that request; the subscription lasts from initView until onDestroy.
 */
package zl.com.baoanapp.acitivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zl.com.baoanapp.R;
import zl.com.baoanapp.adapter.ChannelPagerAdapter;
import zl.com.baoanapp.base.BaseActivity;
import zl.com.baoanapp.entity.BaoAnListEntity;
import zl.com.baoanapp.entity.EventBusEntity;
import zl.com.baoanapp.fragment.BaoAnListFragment;
import zl.com.baoanapp.presenter.BaoAnMasterPresent;
import zl.com.baoanapp.utils.SPUtils;
import zl.com.baoanapp.view.BaoAnMasterView;

public class BaoAnMasterActivity extends BaseActivity<BaoAnMasterView, BaoAnMasterPresent> implements BaoAnMasterView {
    @Bind(R.id.tab_channel)
    TabLayout tab_channel;
    @Bind(R.id.vp_content)
    ViewPager mVpContent;
    @Bind(R.id.tv_name)
    TextView tv_name;  //姓名
    @Bind(R.id.tv_time)
    TextView tv_time;  //所属单位名称
    @Bind(R.id.img_next)
    ImageView img_next;//负责人才显示按钮
    @Bind(R.id.tv_banum)
    TextView tv_banum;
    @Bind(R.id.tv_sgbanum)
    TextView tv_sgbanum;
    @Bind(R.id.rel_title)
    RelativeLayout rel_title;
    @Bind(R.id.img_back)
    RelativeLayout img_back;

    /**
     * Tab titles; index i here matches index i of mChannelFragments, because initFragments walks
     * this list in order.
     */
    private List<String> channels = new ArrayList<>();
    private List<Fragment> mChannelFragments = new ArrayList<>();
    private ChannelPagerAdapter mChannelPagerAdapter;

    /**
     * Read from preferences in initView and passed with every list request; it stays empty if no
     * baoanId was stored.
     */
    private String BaoAnId = "";

    @Override
    protected BaoAnMasterPresent createPresenter() {
        return new BaoAnMasterPresent(this);
    }


    @Override
    public void OnError(String error) {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_baoanmaster;
    }

    @Override
    public void initView() {
        super.initView();
        registerEventBus(this);
        // When IsFzr is stored as true, the title bar is hidden and the button to MineActivity is
        // shown, otherwise the reverse; the cast expects a Boolean preference.
        boolean isFzr = (Boolean) SPUtils.get(this, "IsFzr", false);
        if (isFzr) {
            rel_title.setVisibility(View.GONE);
            img_next.setVisibility(View.VISIBLE);
        } else {
            rel_title.setVisibility(View.VISIBLE);
            img_next.setVisibility(View.GONE);
        }

        String name = (String) SPUtils.get(this, "username", "");
        BaoAnId = (String) SPUtils.get(this, "baoanId", "");
        tv_name.setText("欢迎你  " + name);
        tv_time.setText((String) SPUtils.get(this, "ssdwNanme", ""));

        // Channels must be filled before initFragments, which creates one BaoAnListFragment per
        // title and passes the title as its itemName argument.
        initChannels();
        initFragments();

    }

    private void initChannels() {
        channels.add("全部");
        channels.add("上班中");
        channels.add("下班中");
    }

    private void initFragments() {
        for (String name : channels) {
            BaoAnListFragment listFragment = new BaoAnListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("itemName", name);
            listFragment.setArguments(bundle);
            mChannelFragments.add(listFragment);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        mChannelPagerAdapter = new ChannelPagerAdapter(mChannelFragments, channels, getSupportFragmentManager(), this);
        mVpContent.setAdapter(mChannelPagerAdapter);
        // With three pages, no page is more than two positions from another, so a limit of 3 keeps
        // every fragment alive once created.
        mVpContent.setOffscreenPageLimit(3);
        tab_channel.setupWithViewPager(mVpContent);
        img_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BaoAnMasterActivity.this, MineActivity.class);
                intent.putExtra("master", true); //管理员显示
                startActivity(intent);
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
    public void initData() {
        // The second and third arguments are empty; baoAnListData is the view callback that shows
        // this list's figures.
        mPresenter.getAllYgList(BaoAnId, "", "");
    }

    @Override
    public void baoAnListData(BaoAnListEntity baoAnListEntity) {
        tv_banum.setText(baoAnListEntity.getCount() + "");

        // tv_banum shows getCount from the response as given, while this loop counts only entries
        // whose status is exactly "0"; null and other values are skipped. For example, statuses
        // "0", "1", null, "0" give 2.
        int onDutyCount = 0;
        for (BaoAnListEntity.DataBean databean : baoAnListEntity.getData()) {
            if (databean.getStatus() != null && databean.getStatus().equals("0")) {
                onDutyCount++;
                Log.i("MMM", "数字是：" + onDutyCount);

            }
        }
        tv_sgbanum.setText(onDutyCount + "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetEventMessage(EventBusEntity code) {
        // Any message other than "refresh" is ignored.
        if (code.getMessage().equals("refresh")) {
            initData();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerEventBus in initView, so the bus stops delivering events to this
        // activity after it is destroyed.
        unregisterEventBus(this);
    }
}
