/*
 * Shows three tabbed pages of the same fragment type, each told by its "itemName" argument which
 * list to show: all, audited or awaiting audit. initView fills the titles and then builds one
 * fragment per title in the same order, so titles and fragments line up by index. initListener
 * hands both lists to the pager adapter and links the tab strip to the pager, so it relies on
 * initView having run first. No presenter is used; createPresenter returns null.
 */
package zl.com.baoanapp.acitivity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import zl.com.baoanapp.R;
import zl.com.baoanapp.adapter.ChannelPagerAdapter;
import zl.com.baoanapp.base.BaseActivity;
import zl.com.baoanapp.fragment.BaoAnAuditFragment;
import zl.com.baoanapp.presenter.BaoAnAuditPresent;

public class BaoAnAuditActivity extends BaseActivity {
    @Bind(R.id.rel_back)
    RelativeLayout rel_back;
    @Bind(R.id.tab_channel)
    TabLayout tab_channel;
    @Bind(R.id.vp_content)
    ViewPager mVpContent;

    private ChannelPagerAdapter mChannelPagerAdapter;
    private List<String> channels = new ArrayList<>();
    private List<Fragment> mChannelFragments = new ArrayList<>();


    @Override
    public void initView() {
        super.initView();
        initChannels();
        initFragments();
    }

    /**
     * The order here sets the tab order, and each title is also the value each page receives as
     * its "itemName" argument.
     */
    private void initChannels() {
        channels.add("全部");
        channels.add("已审核");
        channels.add("待审核");
    }

    //创建fragment
    private void initFragments() {
        // One fragment per title, added in title order so the fragment at index i belongs to the
        // tab titled channels[i].
        for (String title : channels) {
            BaoAnAuditFragment fragment = new BaoAnAuditFragment();
            Bundle bundle = new Bundle();
            bundle.putString("itemName", title);
            fragment.setArguments(bundle);
            mChannelFragments.add(fragment);
        }

    }

    @Override
    public void initListener() {
        super.initListener();
        mChannelPagerAdapter = new ChannelPagerAdapter(mChannelFragments, channels, getSupportFragmentManager(), this);
        mVpContent.setAdapter(mChannelPagerAdapter);
        // With three pages, a limit of 3 keeps every page alive when switching tabs, so none is
        // rebuilt.
        mVpContent.setOffscreenPageLimit(3);
        // Tab labels are taken from the pager's adapter, so they follow the channels list.
        tab_channel.setupWithViewPager(mVpContent);

        rel_back.setOnClickListener(d->{
            finish();
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_baoanaudit;
    }

    @Override
    protected BaoAnAuditPresent createPresenter() {
        // No presenter is created; nothing in this activity calls one.
        return null;
    }
}
